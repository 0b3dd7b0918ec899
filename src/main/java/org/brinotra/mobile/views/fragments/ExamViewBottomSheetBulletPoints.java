/*
 * Shows an exam syllabus in a bottom sheet: a title, a subject line and, for each unit, a heading
 * followed by one bullet row for each non-empty topic. The unit list travels through the fragment
 * arguments as a string. newInstance writes it with Utils.writeString and a Gson TypeToken, and
 * onCreate reads it back with the same type, so it survives recreation along with the arguments.
 * The view is inflated in onCreateView, but it is filled only in onActivityCreated, after the
 * behavior callback is attached. Showing, state changes and dismissal are reported to an optional
 * BottomSheetStateListener.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.models.ExamSyllabusBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ExamViewActivity;

public class ExamViewBottomSheetBulletPoints extends BottomSheetDialogFragment implements View.OnClickListener {

    private LayoutInflater inflater;
    /**
     * Host activity, cast in onAttach and used as the Context for every view, font, colour and
     * drawable built below. A host that is not an ExamViewActivity makes onAttach throw
     * ClassCastException.
     */
    private ExamViewActivity activity;
    /**
     * Root of the inflated sheet layout. onActivityCreated reads its parent to reach the
     * BottomSheetBehavior, and setViewData looks up child views in it.
     */
    private View parentLayout;
    /**
     * Optional observer; every notification checks it for null. It is a plain field and not part
     * of the arguments.
     */
    private BottomSheetStateListener listener;

    private String title;
    private String subTitle;
    private ArrayList<ExamSyllabusBean.Unit> unitList;

    /**
     * Sent through the same onStateChanged as the BottomSheetBehavior states, when the dialog is
     * first shown.
     */
    public static final int STATE_DIALOG_OPEN = 101;

    /**
     * Attached to the sheet's behavior in onActivityCreated. It dismisses the fragment when the
     * sheet is dragged fully hidden and forwards every new state to the listener. onSlide does
     * nothing.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Hiding the sheet does not remove the fragment by itself, so dismiss() is called
            // here. That dismissal also reaches onDismiss, so on this path the listener can
            // receive STATE_HIDDEN twice.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Package-private factory. Title and subtitle are stored as plain strings. The units are
     * serialized under "data" using a TypeToken that keeps the generic list type.
     */
    static ExamViewBottomSheetBulletPoints newInstance(String title, String subTitle, ArrayList<ExamSyllabusBean.Unit> unitList) {
        ExamViewBottomSheetBulletPoints fragment = new ExamViewBottomSheetBulletPoints();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subTitle", subTitle);
        args.putString("data", Utils.writeString(unitList, new TypeToken<ArrayList<ExamSyllabusBean.Unit>>() {
        }.getType()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, title, subTitle and unitList stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            subTitle = bundle.getString("subTitle");
            // The same TypeToken as in newInstance restores an ArrayList of Unit, and the cast
            // gives the list back its generic type.
            unitList = (ArrayList<ExamSyllabusBean.Unit>) Utils.read(bundle.getString("data"), new TypeToken<ArrayList<ExamSyllabusBean.Unit>>() {
            }.getType());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ExamViewActivity) context;
    }

    /**
     * Must be set before show() for STATE_DIALOG_OPEN to arrive, because onShow reads this field
     * when the dialog appears.
     */
    public void setListener(BottomSheetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the dialog fragment places the returned view in the dialog
        // itself.
        parentLayout = inflater.inflate(R.layout.layout_bottomsheet_syllabus, container, false);
        return parentLayout;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // super returns a BottomSheetDialog because this class extends BottomSheetDialogFragment.
        // The cast is only needed to add the show listener.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (listener != null) listener.onStateChanged(STATE_DIALOG_OPEN);
            }
        });
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The inflated root's parent is the sheet container inside the dialog's CoordinatorLayout.
        // That container carries the BottomSheetBehavior and exists only after the dialog has
        // received the content view.
        View view = (View) parentLayout.getParent();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // setBottomSheetCallback keeps a single callback, so this replaces any earlier one on the
        // same behavior.
        if (behavior != null && (behavior instanceof BottomSheetBehavior)) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        setViewData();
    }

    /**
     * Sets the header fonts and texts and wires the close icon to onClick. It then appends one
     * unit block per list entry, in list order. unitList must be non-null here.
     */
    private void setViewData() {
        TextView textView_title = parentLayout.findViewById(R.id.text_title);
        textView_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        textView_title.setText(title);
        parentLayout.findViewById(R.id.image_cancel).setOnClickListener(this);

        TextView textView_subject = parentLayout.findViewById(R.id.textview_subject_name);
        textView_subject.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        textView_subject.setText(subTitle);

        LinearLayout container_linearlayout = parentLayout.findViewById(R.id.container_unit_topics);
        // The loop index becomes the unit number: index 0 is labelled Unit 1.
        for (int i = 0; i < unitList.size(); i++) container_linearlayout.addView(getUnitView(i, unitList.get(i)));
    }

    /**
     * Builds a vertical block with the unit heading first, then a bullet row per topic.
     * getTopicView returns null for empty topics and those rows are skipped, so a unit whose
     * topics are all empty shows only its heading.
     */
    private LinearLayout getUnitView(int count, final ExamSyllabusBean.Unit unit) {
        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);

        linearLayout.addView(getUnitTitleView(count, unit.getUnit()));

        ArrayList<String> topicList = unit.getTopicList();
        for (int i = 0; i < topicList.size(); i++) {
            RelativeLayout RelativeLayout = getTopicView(topicList.get(i));
            if (RelativeLayout != null)
                linearLayout.addView(RelativeLayout);
        }
        return linearLayout;
    }

    private TextView getUnitTitleView(int count, String unitName) {
        TextView textView = new TextView(activity);
        // For count 2 and unit name "Algebra" the text is "Unit 3: Algebra".
        textView.setText("Unit " + (count + 1) + ": " + unitName);
        textView.setTypeface(TypefaceUtils.getOpenSens(activity));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled
        // a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14));
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first unit gets a 10dp top margin and later units get 15dp.
        layoutParams.topMargin = Utils.dpToPx(count > 0 ? 15 : 10);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Returns null for a null or empty topic, since TextUtils.isEmpty treats both as empty.
     * Otherwise it returns a row with a 6dp dot and the topic text placed to the dot's right.
     */
    private RelativeLayout getTopicView(String topicName) {
        if (TextUtils.isEmpty(topicName)) return null;
        RelativeLayout layout = new RelativeLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(10), 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layout.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(activity);
        // The RIGHT_OF rule below needs this id. Each rule resolves only among the children of its
        // own RelativeLayout, so every row can reuse the same id.
        imageView.setId(R.id.DOT_ID);
        imageView.setAdjustViewBounds(true);
        imageView.setImageDrawable(getDrawable());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(Utils.dpToPx(6), Utils.dpToPx(6));
        layoutParams1.rightMargin = Utils.dpToPx(8);
        layoutParams1.topMargin = Utils.dpToPx(7);
        imageView.setLayoutParams(layoutParams1);
        layout.addView(imageView);

        TextView textView = new TextView(activity);
        textView.setTypeface(TypefaceUtils.getOpenSens(activity));
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14));
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.RIGHT_OF, R.id.DOT_ID);
        textView.setLayoutParams(layoutParams3);
        textView.setText(topicName);
        layout.addView(textView);

        return layout;
    }

    /**
     * mutate() gives this drawable its own state, so the colour change does not reach other
     * drawables loaded from shape_circle. The bounds match the 6dp dot, and the cast expects
     * shape_circle to be a shape drawable.
     */
    private GradientDrawable getDrawable() {
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_circle);
        drawable.mutate();
        drawable.setColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
        drawable.setUseLevel(false);
        drawable.setBounds(0, 0, Utils.dpToPx(6), Utils.dpToPx(6));
        return drawable;
    }

    /**
     * Reports STATE_HIDDEN on dismissal, both from the close icon and from the swipe-hidden path.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (listener != null) {
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Only the close icon is registered with this listener, in setViewData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }
}

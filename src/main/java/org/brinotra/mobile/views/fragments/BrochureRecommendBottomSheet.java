/*
 * Shows a bottom sheet that confirms a brochure was read and lists recommended colleges, each with
 * its own brochure button. The caller builds it through newInstance, which packs the campus list
 * and an action location into the arguments. onActivityCreated reads them back and fills the
 * sheet's LinearLayout with one inflated row per campus. Clicking a row's brochure area passes the
 * college id to CollegeBrochureHelper and closes the sheet. The sheet's BottomSheetBehavior states
 * and its final dismissal both go to an optional BottomSheetStateListener set through setListener.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.models.CollegeRelatedCampusBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class BrochureRecommendBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener{

    /**
     * Host activity, cast in onAttach; used as the Context for inflation, colors, typefaces and
     * the brochure helper.
     */
    private BaseActivity activity;
    /**
     * Built from the activity in onActivityCreated; handleRecommendations depends on it, so rows
     * can only be built after that point.
     */
    private LayoutInflater layoutInflater;
    private ArrayList<CollegeRelatedCampusBean> campusBeans;
    private TextView txtTitle;
    private ImageView imageCancel;
    private LinearLayout linearLayout;
    private BottomSheetStateListener listener;
    /**
     * Prefix for the brochure click's action location; it is an empty string when the argument is
     * missing.
     */
    private String actionLocation;
    /**
     * Root from onCreateView, kept so onActivityCreated can reach its parent, the sheet container
     * that holds the BottomSheetBehavior.
     */
    private View view;

    /**
     * Arguments survive fragment recreation, unlike constructor fields; the keys "bean" and
     * "action_location" must match those read in onActivityCreated.
     */
    public static BrochureRecommendBottomSheet newInstance(ArrayList<CollegeRelatedCampusBean> beans, String actionLocation) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bean", beans);
        bundle.putString("action_location", actionLocation);

        BrochureRecommendBottomSheet bottomSheetDialogFragment = new BrochureRecommendBottomSheet();
        bottomSheetDialogFragment.setArguments(bundle);
        return bottomSheetDialogFragment;
    }


    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) context;
        super.onAttach(context);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_exam_center_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        linearLayout = view.findViewById(R.id.linearLayout);
        txtTitle = view.findViewById(R.id.txtTitle);
        imageCancel = view.findViewById(R.id.cancel);

    }

    /**
     * Optional; with no listener, state changes and dismissal are simply not reported.
     */
    public void setListener(BottomSheetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments campusBeans stays null, so the sheet shows only the title.
        if (getArguments() != null) {
            campusBeans = getArguments().getParcelableArrayList("bean");
            actionLocation = getArguments().getString("action_location", "");
        }
        imageCancel.setOnClickListener(this);
        layoutInflater = (LayoutInflater.from(activity));
        // The inflated view sits inside the dialog's sheet container, whose CoordinatorLayout
        // params carry the BottomSheetBehavior; hooking its callback here lets drag and collapse
        // states reach the listener.
        View parent = (View) view.getParent();
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)parent.getLayoutParams()).getBehavior();
        if(behavior!=null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        txtTitle.setText("Brochure Read Successfully");
        txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_green_10));
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        // The header is added only when at least one campus exists, so an empty list shows the
        // title alone.
        if (campusBeans!=null && campusBeans.size()>0) {
            LinearLayout.LayoutParams params_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_tv.setMargins(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));
            TextView textView = new TextView(activity);
            textView.setText("Recommended Colleges for you");
            textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_grey));
            textView.setLayoutParams(params_tv);
            linearLayout.addView(textView);
        }
        // One LayoutParams object with 5dp margins is shared by every row; rows are inflated with
        // a null root, so they carry no params of their own and need these.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
        if (campusBeans != null) {
            for (CollegeRelatedCampusBean campusBean : campusBeans) {
                View view = handleRecommendations(campusBean);
                view.setLayoutParams(layoutParams);
                linearLayout.addView(view);
            }
        }
    }

    private View handleRecommendations(CollegeRelatedCampusBean campusBean) {
        // Inflating with a null root drops the layout's own root params; the caller assigns them
        // after this returns.
        final View view =layoutInflater.inflate(R.layout.layout_brochure_recommendation_view, null);

        TextView txtCollegeName = (TextView) view.findViewById(R.id.txtCollegeName);
        txtCollegeName.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        TextView txtLocation = (TextView) view.findViewById(R.id.txtLocation);
        txtLocation.setTypeface(TypefaceUtils.getOpenSens(activity));
        txtCollegeName.setText(campusBean.getCollegeName());
        txtLocation.setText(campusBean.getLocation());
        LinearLayout layout_brochure = view.findViewById(R.id.layout_brochure);
        TextView textview_brochure = view.findViewById(R.id.textview_brochure);
        textview_brochure.setTypeface(TypefaceUtils.getOpenSens(activity));

        layout_brochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollegeBrochureHelper collegeBrochureHelper = new CollegeBrochureHelper(activity);
                Bundle bundle = new Bundle();
                // For example, an action location of "listing" is sent as "listing-recomm-pop",
                // marking the click as coming from this popup.
                String actionLocationNew = actionLocation+"-recomm-pop";
                bundle.putString("Medium", "recommended_brochure");
                // Utils.getInt converts the campus's college id for the helper; the sheet is
                // dismissed right after the hand-off.
                collegeBrochureHelper.getCollegeCourseListing( Utils.getInt(campusBean.getCollegeId()), actionLocationNew, bundle);
                dismiss();

            }
        });
        return view;
    }



    /**
     * Reports STATE_HIDDEN on every dismissal, whether it comes from the cancel icon, a brochure
     * click or the dialog itself.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener!=null) {
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Passes every behavior state straight to the listener when one is set; slide offsets are
     * ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (listener!=null)
                listener.onStateChanged(newState);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onClick(View view) {
        // Only the cancel icon is registered with this listener, in onActivityCreated.
        if (view.getId()==R.id.cancel) {
            dismiss();
        }
    }
}

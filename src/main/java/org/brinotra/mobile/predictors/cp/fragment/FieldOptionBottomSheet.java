/*
 * Shows an instructions bottom sheet built in code from a list of field descriptions passed to
 * newInstance. Each entry becomes a bulleted title row followed by an indented description,
 * appended to the layout's LinearLayout. The host context must be a BaseActivity, since onAttach
 * casts it and every created view and drawable uses it. The cancel icon dismisses the sheet.
 */
package org.brinotra.mobile.predictors.cp.fragment;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.model.CPFieldDescBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class FieldOptionBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {


   private LinearLayout linearLayout;

    private TextView txtTitle;
    private ImageView imageCancel;
    private ArrayList<CPFieldDescBean> descBeanList;
    /**
     * Host activity, set in onAttach before any view is built; used as the Context for views,
     * fonts, colors and the bullet drawable.
     */
    private BaseActivity activity;

    public static FieldOptionBottomSheet newInstance(ArrayList<CPFieldDescBean> fieldDescBeans) {
        Bundle fieldOptionBundle = new Bundle();
        FieldOptionBottomSheet fieldOptionBottomSheet = new FieldOptionBottomSheet();
        fieldOptionBundle.putParcelableArrayList("bean", fieldDescBeans);
        fieldOptionBottomSheet.setArguments(fieldOptionBundle);
        return fieldOptionBottomSheet;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_exam_center_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearLayout = view.findViewById(R.id.linearLayout);
        txtTitle = view.findViewById(R.id.txtTitle);
        imageCancel = view.findViewById(R.id.cancel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the list that newInstance stored under "bean"; this runs after onViewCreated, so
        // the views it fills already exist.
        descBeanList = getArguments().getParcelableArrayList("bean");
        imageCancel.setOnClickListener(this);
        txtTitle.setText("Instructions");
        txtTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        handleData();

    }

    /**
     * Adds two children to linearLayout for each entry, a title row and then its description, so 3
     * entries give 6 children in that order.
     */
    private void handleData() {
        for (CPFieldDescBean bean : descBeanList) {
            TextView descText, textValue;
            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                    .WRAP_CONTENT);
            // The description sits 10dp in from each side, and with its 15dp left padding below,
            // its text starts 25dp from the left edge. That indents it past the title, which
            // starts 22dp in: an 8dp row margin, a 6dp dot and an 8dp gap.
            descParams.setMargins(Utils.dpToPx(10), Utils.dpToPx(0), Utils.dpToPx(10), Utils.dpToPx(0));

            textValue = new TextView(activity);
            textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textValue.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            textValue.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                    .WRAP_CONTENT);

            param.setMargins(Utils.dpToPx(8), Utils.dpToPx(10), 0, 0);
            param.gravity = Gravity.CENTER_VERTICAL;
            relativeLayout.setLayoutParams(param);
            ImageView imageView = new ImageView(activity);
            // Every row's dot reuses the same id; RIGHT_OF is resolved among the children of a
            // single RelativeLayout, so each title finds the dot in its own row.
            imageView.setId(R.id.DOT_ID);
            imageView.setAdjustViewBounds(true);
            imageView.setImageDrawable(getDrawable());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Utils.dpToPx(6), Utils.dpToPx(6));
            lp.rightMargin = Utils.dpToPx(8);
            lp.topMargin = Utils.dpToPx(7);
            imageView.setLayoutParams(lp);
            relativeLayout.addView(imageView);
            textValue.setText(bean.getDisplayName());
            RelativeLayout.LayoutParams paramText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout
                    .LayoutParams.WRAP_CONTENT);
            paramText.addRule(RelativeLayout.RIGHT_OF, R.id.DOT_ID);
            textValue.setLayoutParams(paramText);
            relativeLayout.addView(textValue);
            linearLayout.addView(relativeLayout);
            descText = new TextView(activity);
            descText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            descText.setLayoutParams(descParams);
            descText.setTypeface(TypefaceUtils.getOpenSens(activity));
            descText.setPadding(Utils.dpToPx(15), Utils.dpToPx(0), Utils.dpToPx(10), Utils.dpToPx(0));
            descText.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
            descText.setText(bean.getTermDesc());
            linearLayout.addView(descText);
        }
    }

    private GradientDrawable getDrawable() {

        // mutate() gives this drawable its own state, so setting the grey color does not change
        // other uses of shape_circle; each row gets its own mutated copy.
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_circle);
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
        gradientDrawable.setUseLevel(false);
        gradientDrawable.setBounds(0, 0, Utils.dpToPx(6), Utils.dpToPx(6));
        return gradientDrawable;
    }

    @Override
    public void onAttach(Context context) {

        // Casting before super.onAttach means a host that is not a BaseActivity fails here with
        // ClassCastException.
        activity = (BaseActivity) context;
        super.onAttach(context);

    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon is registered with this listener, so any other id is ignored.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}

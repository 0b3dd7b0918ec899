/*
 * Shows past exam dates in a bottom sheet, one two-column row per date entry, read from a
 * serialized overview bean. onAttach stores the host activity, which is used for typefaces,
 * colours and new views. onViewCreated looks up the views, and onActivityCreated then fills them,
 * so that order must hold. The title is singular for exactly one entry, and the cancel icon
 * dismisses the sheet.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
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
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ExamViewOverviewBeanNew;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class ExamViewPastDatesSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private LinearLayout linearLayout;
    private TextView txtTitle;
    private ImageView imageCancel;

    private BaseActivity activity;
    private ExamViewOverviewBeanNew overviewBean;

    public static ExamViewPastDatesSheetFragment newInstance(ExamViewOverviewBeanNew overviewBean) {
        Bundle args = new Bundle();
        // The bean goes into the arguments through Java serialization and is read back in
        // onActivityCreated.
        args.putSerializable("bean", overviewBean);
        ExamViewPastDatesSheetFragment fragment = new ExamViewPastDatesSheetFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_bottom_sheet_exam_dates_past, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linearLayout = view.findViewById(R.id.linearLayout);
        txtTitle = view.findViewById(R.id.txtTitle);
        imageCancel = view.findViewById(R.id.cancel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments, the bean and its past-date list must all be non-null here, or this
        // throws.
        overviewBean = (ExamViewOverviewBeanNew) getArguments().getSerializable("bean");
        // Any count other than one, including zero, gets the plural title.
        if (overviewBean.getPastDates().size() == 1) {
            txtTitle.setText("Previous Date");
        } else txtTitle.setText("Previous Dates");

        txtTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        imageCancel.setOnClickListener(this);
        // Each entry is a list of strings, and showDate reads its first two items.
        for (ArrayList<String> item : overviewBean.getPastDates()) {
            linearLayout.addView(showDate(item));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;

    }

    /**
     * Both columns have zero width, so the row's space is split by weight ratio 0.3 to 0.5, giving
     * about 37.5% and 62.5% before margins. arrayValues must hold at least two items, or get
     * throws IndexOutOfBoundsException.
     */
    private LinearLayout showDate(ArrayList<String> arrayValues) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.weight = 1;
        LinearLayout linearLayoutRow = new LinearLayout(activity);
        linearLayoutRow.setLayoutParams(linearParams);
        linearLayoutRow.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        param1.weight = 0.3f;
        param2.weight = 0.5f;
        param1.setMargins(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
        param2.setMargins(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));

        TextView textView1 = new TextView(activity);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView1.setTypeface(TypefaceUtils.getOpenSens(activity));
        textView1.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
        textView1.setPadding(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
        textView1.setText(arrayValues.get(0));
        textView1.setLayoutParams(param1);

        TextView textView2 = new TextView(activity);
        textView2.setText(arrayValues.get(1));
        textView2.setPadding(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
        textView2.setLayoutParams(param2);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView2.setTypeface(TypefaceUtils.getOpenSens(activity));
        textView2.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));

        linearLayoutRow.addView(textView1);
        linearLayoutRow.addView(textView2);

        return linearLayoutRow;

    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon registers this listener, so other ids are ignored.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}

/*
 * Bottom sheet listing the exam centres from a how-to-apply bean passed as a serializable
 * argument. onCreateView walks the bean's nested map, from exam key to centre to list of places.
 * getText builds a plain TextView for each line, and all of them go into one vertical layout. Each
 * exam gets an optional heading, then each centre a bold name and a regular line of its places
 * joined by commas. The host must be ExamViewActivity, which supplies the short exam name used in
 * headings.
 */
package org.brinotra.mobile.views.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ExamViewHowToApplyBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ExamViewActivity;

/**
 * Bottom sheet with all exam centres of the how-to-apply data: per exam (heading left out for type
 * "Exam") each centre with its places.
 */
public class ExamCenterBottomSheetFragment extends BottomSheetDialogFragment {

    public static ExamCenterBottomSheetFragment newInstance(ExamViewHowToApplyBean bean) {
        ExamCenterBottomSheetFragment fragment = new ExamCenterBottomSheetFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_exam_center_fragment, container, false);
        // The cast requires the sheet to be shown from ExamViewActivity; any other host throws
        // ClassCastException.
        ExamViewActivity activity = (ExamViewActivity) getActivity();
        ExamViewHowToApplyBean bean = (ExamViewHowToApplyBean) getArguments().getSerializable("bean");
        TextView title = root.findViewById(R.id.txtTitle);
        title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        title.setText("Exam Centers");
        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout layout = root.findViewById(R.id.linearLayout);
        // Type "Exam", in any letter case, drops the per-exam heading. Otherwise the heading is
        // the short name followed directly by the key with no separator, so short name "ABC" and
        // key "2" give "ABC2".
        boolean examType = "Exam".equalsIgnoreCase(bean.getExamCenterType());
        for (String examKey : bean.getExamCenters().keySet()) {
            if (!examType) layout.addView(getText(activity, activity.getExamShortName() + examKey, true));
            // The LinkedHashMap keeps the centres in the order the bean holds them.
            LinkedHashMap<String, ArrayList<String>> centers = bean.getExamCenters().get(examKey);
            for (String center : centers.keySet()) {
                layout.addView(getText(activity, center, true));
                layout.addView(getText(activity, TextUtils.join(", ", centers.get(center)), false));
            }
        }
        return root;
    }

    private TextView getText(ExamViewActivity activity, String text, boolean bold) {
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(bold ? TypefaceUtils.getOpenSensSemiBold(activity) : TypefaceUtils.getOpenSens(activity));
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
        // Bold lines get 10dp of top padding and regular lines none, so each centre name opens a
        // spaced block with its places directly below.
        textView.setPadding(Utils.dpToPx(10), Utils.dpToPx(bold ? 10 : 0), Utils.dpToPx(10), 0);
        textView.setText(text);
        return textView;
    }
}

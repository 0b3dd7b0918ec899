/*
 * Shows the exams a college accepts as fixed-width cards. Each card shows the exam's short name,
 * or its full name if there is no short name, a date split at its first colon, and an image loaded
 * through ImageLoader. Tapping a card reads the exam id from the card's tag and starts
 * ExamViewActivity with that id and the shared bundle. The constructor casts its Context to
 * CollegeViewActivity, so it must be given one.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CollegeExamBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.ExamViewActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegeExamsAcceptedAdapter extends RecyclerView.Adapter<CollegeExamsAcceptedAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * One bundle shared by every click. onClick writes launch_from into it each time before
     * copying its extras into the intent.
     */
    private Bundle bundle;
    private CollegeViewActivity mActivity;
    private ArrayList<CollegeExamBean> mExamsList;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout_parent;
        private ImageView imageView_college_icon;
        private TextView textView_exam_name, textView_exam_date;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_parent = (LinearLayout) itemView.findViewById(R.id.parent_layout);
            imageView_college_icon = (ImageView) itemView.findViewById(R.id.college_icon);

            textView_exam_name = (TextView) itemView.findViewById(R.id.exam_name);
            textView_exam_date = (TextView) itemView.findViewById(R.id.exam_date);

            // Draws a 1dp light-grey border with 4dp rounded corners around the card. The icon
            // gets the same border below.
            layout_parent.setBackground(new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_6))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(4))
                    .createShape(mActivity));
            layout_parent.setPadding(0, Utils.dpToPx(10), 0, Utils.dpToPx(10));

            imageView_college_icon.setBackground(new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_6))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(4))
                    .createShape(mActivity));

            textView_exam_name.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            textView_exam_date.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

            layout_parent.setOnClickListener(CollegeExamsAcceptedAdapter.this);

            // Each card is 65% of the display width; a 1080px-wide display gives 702px. This is
            // set once per holder, in its constructor.
            int scale = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.65);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout_parent.getLayoutParams();
            params.width = scale;
            layout_parent.setLayoutParams(params);
        }
    }

    public CollegeExamsAcceptedAdapter(Context context, ArrayList<CollegeExamBean> examList,
                                       Bundle bundle, ImageLoader imageLoader, DisplayImageOptions displayImageOptions) {
        mActivity = (CollegeViewActivity) context;
        mExamsList = examList;
        this.bundle = bundle;
        this.imageLoader = imageLoader;
        this.displayImageOptions = displayImageOptions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_exams_accepted_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollegeExamBean examData = mExamsList.get(position);
        // The short name is preferred whenever it is valid text.
        String exam_name = StringUtils.isTextValid(examData.getExamExamShortName())
                ? examData.getExamExamShortName() : examData.getExamExamName();
        holder.textView_exam_name.setText(exam_name);
        if (StringUtils.isTextValid(examData.getExamDate())) {
            String exam_date = examData.getExamDate();
            holder.textView_exam_date.setVisibility(View.VISIBLE);
            if (exam_date.contains(":")) {
                // Splits after the first colon and keeps the colon on the first line, so "Label:
                // value" becomes "Label:" and "value" on two lines. Surrounding spaces are
                // trimmed.
                String modifiedDateString = exam_date.substring(0, exam_date.indexOf(":") + 1).trim() + "\n" + exam_date.substring(exam_date.indexOf(":") + 1, exam_date.length()).trim();
                SpannableString modifiedSpanString = new SpannableString(modifiedDateString);
                // The grey span starts just after the colon and runs to the end, covering the line
                // break and the second part. The label keeps the view's own color.
                modifiedSpanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_grey)), modifiedDateString.indexOf(":") + 1, modifiedDateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.textView_exam_date.setText(modifiedSpanString);
            } else {
                holder.textView_exam_date.setText(exam_date);
            }
        } else {
            // The view is set GONE here and made visible again when a later row has a date.
            holder.textView_exam_date.setVisibility(View.GONE);
        }
        // onClick casts this tag to String, so the exam id stored here must be a String.
        holder.layout_parent.setTag(examData.getExamId());
        imageLoader.displayImage(examData.getExam_image_url(), holder.imageView_college_icon, displayImageOptions);
        // The last card gets a 10dp right margin. The params object is edited in place.
        if (position == getItemCount() - 1) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.layout_parent.getLayoutParams();
            params.rightMargin = Utils.dpToPx(10);
        }
    }

    @Override
    public int getItemCount() {
        return mExamsList.size();
    }

    @Override
    public void onClick(View view) {
        // The tag set in onBindViewHolder is converted to an int by Utils.getInt.
        int examId = Utils.getInt((String) view.getTag());
        Intent intent = new Intent(mActivity, ExamViewActivity.class);
        bundle.putString("launch_from", "College View - Home");
        intent.putExtra("exam_id", examId);
        intent.putExtras(bundle);
        // With CLEAR_TOP and SINGLE_TOP, an ExamViewActivity already in the task has the
        // activities above it cleared and receives this intent through onNewIntent instead of a
        // new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(intent);
    }
}

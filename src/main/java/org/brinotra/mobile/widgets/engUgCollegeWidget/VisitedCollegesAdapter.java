/*
 * Shows a list of colleges as RecyclerView cards with a compare checkbox, rank and exam rows, an
 * apply or brochure button and a status badge, and forwards taps on those controls to a listener.
 * The owning screen passes itself to the constructor, sets the click listener, then feeds rows
 * through updateList or empties them with clearAdapter. Each bind copies one UGCollegeBean into a
 * CollegesViewHolder and records its position, and the holder's onClick later uses that position
 * to read the same shared collegeList. Every tap also logs a Firebase event named
 * "college_of_interest_ug" with a key that tells which control was pressed.
 */
package org.brinotra.mobile.widgets.engUgCollegeWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class VisitedCollegesAdapter extends RecyclerView.Adapter<VisitedCollegesAdapter.CollegesViewHolder> {


    /**
     * Backing rows for the adapter; only updateList appends to it and only clearAdapter empties
     * it, and the view holders index it by their stored position.
     */
    List<UGCollegeBean> collegeList = new ArrayList<>();
    /**
     * Used as the Context for colours, drawables, the compare lookup and Firebase logging, both
     * here and inside the non-static view holder.
     */
    private VisitedShortListedCollegesActivity activity;

    private final DisplayImageOptions displayImageOptions;
    private final ImageLoader imageLoader;


    /**
     * Handed to each view holder when it is created, so it must be set before the RecyclerView
     * first creates holders; holders made earlier keep a null listener and ignore taps.
     */
    private VisitedAdapterItemClickListener clickListener;


    public VisitedCollegesAdapter(VisitedShortListedCollegesActivity activity) {
        this.activity = activity;
        this.displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.college_placeholder)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        this.imageLoader = ImageLoader.getInstance();
    }

    public void setAdapterItemClickListener(
            VisitedAdapterItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public CollegesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView, as the
        // adapter contract requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visted_colleges, parent, false);
        return new CollegesViewHolder(view, clickListener, this);
    }


    @Override
    public void onBindViewHolder(@NonNull CollegesViewHolder holder, int position) {
        // The position is stored after the views are filled so that a tap reads the college at the
        // index this holder was last bound to.
        setData(holder, collegeList.get(position), position);
        holder.setPosition(position);
    }


    @Override
    public int getItemCount() {
        return collegeList.size();
    }


    private void setData(CollegesViewHolder holder, UGCollegeBean data, int position) {

        // Comparing needs at least two colleges, so with a single row the checkbox is hidden;
        // INVISIBLE rather than GONE keeps the row's layout the same.
        holder.checkBoxCompare.setVisibility(collegeList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        // The checked state comes from the compare helper on every bind, so a recycled holder
        // never shows the previous college's tick; -1 is the course id passed for a college-level
        // check.
        holder.checkBoxCompare.setChecked(CompareWidgetHelper.isCollegeCourseAdded(activity, data.getId(), -1));
        holder.txtCollegeTitle.setText(data.getName());

        // The rank text goes into the view whose id is tv_nirf_value, while the tv_nirf_title view
        // is shown or hidden on the line after the exam text.
        holder.txtnirfLable.setText(data.getNirf_rank());
        holder.txtExamLabel.setText(data.getExams());


        // A null or empty rank hides the rank title, and a null or empty exam string hides both
        // exam views.
        holder.txtNirf.setVisibility(data.getNirf_rank() != null && !data.getNirf_rank().isEmpty() ? View.VISIBLE : View.GONE);
        holder.txtExamLabel.setVisibility(data.getExams() != null && !data.getExams().isEmpty() ? View.VISIBLE : View.GONE);
        holder.txtExam.setVisibility(data.getExams() != null && !data.getExams().isEmpty() ? View.VISIBLE : View.GONE);


        // This is only the default. A non-zero status further down can replace it. The label's
        // text and icon go back to the layout's (none), which a recycled status badge replaced.
        holder.txtFeaturedCollege.setVisibility(data.isFeaturedCollege() ? View.VISIBLE : View.GONE);
        holder.txtFeaturedCollege.setText("");
        holder.txtFeaturedCollege.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        holder.imgShortlisted.setVisibility(View.GONE);


        // The apply button needs a form status whose isApplied value is not -1 and whose formId is
        // not 0; with a null status or either sentinel the button is hidden.
        CPCollege.FormStatus formStatus = data.getForm_status();
        if (formStatus != null && formStatus.getIsApplied() != -1 && formStatus.getFormId() != 0) {
            holder.btnApply.setVisibility(View.VISIBLE);
            // An applied form gets the green check icon, the grey background, grey "Applied" text
            // and a disabled button, so it can't be tapped again; otherwise the red background and
            // white "Apply" text are used with no icon.
            holder.btnApply.setCompoundDrawablesWithIntrinsicBounds(formStatus.isApplied() ? R.drawable.icon_check_green : 0, 0, 0, 0);
            holder.btnApply.setBackground(formStatus.isApplied() ? holder.mCheckBackgroundDrawable : holder.mUncheckBackgroundDrawable);
            holder.btnApply.setEnabled(!formStatus.isApplied());
            holder.btnApply.setText(formStatus.isApplied() ? "Applied" : "Apply");
            holder.btnApply.setTextColor(ContextCompat.getColor(activity, formStatus.isApplied() ? R.color.color_grey : R.color.white_color));
        } else {
            holder.btnApply.setVisibility(View.GONE);
        }


        // Exactly one of apply and brochure is visible: a college with an open or applied form
        // shows apply, every other college shows brochure.
        holder.btnBrochure.setVisibility(holder.btnApply.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);



        // Status badge: 1 visited, 2 compared, 3 brochure, 4 shortlisted
        if (data.getStatus() != 0) {

            // Statuses 1 to 3 reuse the featured label as a badge with its own text and left icon,
            // overriding the featured default set above.
            if (data.getStatus() == 1) {
                holder.txtFeaturedCollege.setVisibility(View.VISIBLE);
                holder.txtFeaturedCollege.setText( "Visited");
                holder.imgShortlisted.setVisibility(View.GONE);
                holder.txtFeaturedCollege.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.drawable_qna_views_eye_icon), null, null, null);
            } else if (data.getStatus() == 2) {
                holder.txtFeaturedCollege.setVisibility(View.VISIBLE);
                holder.txtFeaturedCollege.setText( "Compared");
                holder.imgShortlisted.setVisibility(View.GONE);

                holder.txtFeaturedCollege.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.compare_icon), null, null, null);


            } else if (data.getStatus() == 3) {
                holder.txtFeaturedCollege.setVisibility(View.VISIBLE);
                holder.txtFeaturedCollege.setText( "Brochure");
                holder.imgShortlisted.setVisibility(View.GONE);
                holder.txtFeaturedCollege.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.checked_brochure), null, null, null);


            } else if (data.getStatus() == 4) {
                // Status 4 uses the star image instead of the label, so the label is hidden even
                // for a featured college; non-zero values with no branch keep the defaults set
                // above.
                holder.imgShortlisted.setVisibility(View.VISIBLE);
                holder.imgShortlisted.setBackgroundResource(R.drawable.icon_shortlist_fill);
                holder.txtFeaturedCollege.setVisibility(View.GONE);
            } else if (data.getStatus() == 5) {
            }

        }

    }

    /**
     * notifyDataSetChanged makes the RecyclerView drop and rebind every row, since positions are
     * not tracked individually here.
     */
    public void clearAdapter() {
        collegeList.clear();
        super.notifyDataSetChanged();
    }

    /**
     * A null list is ignored. New rows go after the existing ones: with 3 rows and 2 added,
     * lastIndex is 3 and rows 3 and 4 are reported as inserted, so earlier rows are not rebound.
     */
    public void updateList(List<UGCollegeBean> collegeList) {
        if (collegeList != null) {
            int lastIndex = this.collegeList.size();
            this.collegeList.addAll(collegeList);
            notifyItemRangeInserted(lastIndex, collegeList.size());
        }
    }


    /**
     * Not static, so it reads the adapter's activity and collegeList directly; all drawables and
     * typefaces are built once per holder in the constructor and only swapped in setData.
     */
    public class CollegesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private final TextView txtCollegeTitle, txtNirf, txtExam, txtnirfLable, txtExamLabel, txtFeaturedCollege;
        private final TextView btnApply, btnBrochure;
        private final Drawable mUncheckBackgroundDrawable;
        private final Drawable mCheckBackgroundDrawable;
        private final Drawable mCheckDrawable;
        private CheckBox checkBoxCompare;
        private ImageView imgShortlisted;
        private VisitedAdapterItemClickListener listener;
        private VisitedCollegesAdapter adapter;
        /**
         * Set from onBindViewHolder, so it is the index at the last bind; click handlers read
         * collegeList at this index.
         */
        private int position;

        public CollegesViewHolder(View itemView, VisitedAdapterItemClickListener listener, VisitedCollegesAdapter adapter) {
            super(itemView);
            this.listener = listener;
            this.adapter = adapter;
            Context context = itemView.getContext();
            checkBoxCompare = itemView.findViewById(R.id.btn_compare);
            imgShortlisted = itemView.findViewById(R.id.iv_shortlisted_star);
            txtCollegeTitle = itemView.findViewById(R.id.txt_college_title);

            txtNirf = itemView.findViewById(R.id.tv_nirf_title);
            txtExam = itemView.findViewById(R.id.tv_exam_title);

            txtnirfLable = itemView.findViewById(R.id.tv_nirf_value);
            txtExamLabel = itemView.findViewById(R.id.tv_exam_value);

            txtFeaturedCollege = itemView.findViewById(R.id.txt_featured_college);

            btnApply = itemView.findViewById(R.id.btn_apply);
            btnBrochure = itemView.findViewById(R.id.btn_brochure);

            // Starts from the layout's own background, cast to GradientDrawable, so btn_brochure's
            // background must be a GradientDrawable or this cast throws; it becomes a white fill
            // with a 1dp red border and 5dp corners.
            btnBrochure.setBackground(
                    new ShapeDrawable()
                            .setGradientDrawable(
                                    ((GradientDrawable) btnBrochure.getBackground()))
                            .shapeColor(ContextCompat.getColor(context, R.color.white_color))
                            .strokeColor(ContextCompat.getColor(context, R.color.color_red_17))
                            .strokeWidth(Utils.dpToPx(1))
                            .cornerRadius(Utils.dpToPx(5))
                            .createShape(context));

            // The two apply-button backgrounds are made once here and picked by setData: red for a
            // form not yet applied, grey once applied.
            mUncheckBackgroundDrawable = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(context, R.color.color_red_17))
                    .createShape(context);

            mCheckBackgroundDrawable = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(context, R.color.color_grey_3))
                    .createShape(context);
            mCheckDrawable = ContextCompat.getDrawable(context, R.drawable.icon_check_green);
            if (mCheckDrawable != null) {
                mCheckDrawable.setBounds(0, 0, 7, 7);
            }
            this.txtCollegeTitle.setTypeface(TypefaceUtils.getOpenSensBold(context));
            this.txtNirf.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
            this.txtExamLabel.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
            this.txtnirfLable.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
            this.txtExam.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
            this.txtFeaturedCollege.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
            this.btnApply.setTypeface(TypefaceUtils.getOpenSens(context));
            this.btnBrochure.setTypeface(TypefaceUtils.getOpenSens(context));
            this.checkBoxCompare.setTypeface(TypefaceUtils.getOpenSens(context));


            // All four tappable controls share this holder as listener, and onClick tells them
            // apart by view id.
            this.checkBoxCompare.setOnClickListener(this);
            this.txtCollegeTitle.setOnClickListener(this);
            this.btnBrochure.setOnClickListener(this);
            this.btnApply.setOnClickListener(this);
            // The badge gets a light grey rounded background with 2dp corners; setData changes
            // only its text, icon and visibility.
            this.txtFeaturedCollege.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(2))
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_light_grey_6))
                    .createShape(activity));

        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped when no listener was set before this holder was created.
            if (listener != null && adapter != null) {
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.btn_compare: {
                        // A CheckBox has already toggled when its click listener runs, so
                        // isChecked here is the new state the listener should apply.
                        CheckBox checkBox = (CheckBox) view;
                        // adapter.collegeList and the outer collegeList used in the other cases
                        // are the same list, because the adapter passes itself when creating the
                        // holder.
                        listener.onComparedCheckChanged(checkBox, adapter.collegeList.get(position), checkBox.isChecked());
                        bundle = new Bundle();
                        bundle.putString("college_of_interest_ug_compare", "college_compare");
                        FireBase.logEvent(activity, "college_of_interest_ug", bundle);
                        break;
                    }
                    case R.id.txt_college_title: {
                        listener.onCollegeTitelClick(collegeList.get(position));
                        bundle = new Bundle();
                        bundle.putString("college_of_interest_ug_title", "interested_college_title");
                        FireBase.logEvent(activity, "college_of_interest_ug", bundle);
                        break;
                    }

                    case R.id.btn_brochure: {
                        listener.onBrochureClick(collegeList.get(position));

                        bundle = new Bundle();
                        bundle.putString("college_of_interest_ug_brochure", "college_of_interest_ug_brochure");
                        FireBase.logEvent(activity, "college_of_interest_ug", bundle);
                        break;
                    }

                    case R.id.btn_apply: {
                        // Apply also passes the bound position along with the college.
                        listener.onApplyClicked(position, collegeList.get(position));

                        bundle = new Bundle();
                        bundle.putString("college_of_interest_ug_apply", "college_of_interest_ug_apply");
                        FireBase.logEvent(activity, "college_of_interest_ug", bundle);
                        break;
                    }

                }
            }
        }
    }

    /**
     * The adapter stores this interface without a type argument, so implementations receive each
     * college as the UGCollegeBean from collegeList.
     */
    public interface VisitedAdapterItemClickListener<T> {

        void onComparedCheckChanged(CompoundButton compoundButton, T college, boolean isChecked);

        void onCollegeTitelClick(T college);

        void onApplyClicked(int position, T college);

        void onBrochureClick(T college);


    }


}

/*
 * Shows one college's courses as a RecyclerView list, one row per course with its name, seats,
 * fee, duration, offering body, brochure link, shortlist icon and compare checkbox. Courses come
 * in through updateAdapter, which appends them. onBindViewHolder fills each row and stores the row
 * position as the tag of its clickable views. The adapter is the one click listener for every row:
 * onClick reads the tag to find the course, then hands it to the shortlist helper, the brochure
 * helper, the course view screen or the compare helper. onClick also records the clicked position,
 * which onSuccess later uses to refresh the shortlist icon.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.helper.ShortlistHelper;
import org.brinotra.mobile.models.CollegeCourseListBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeCourseViewActivity;

public class CollegeCourseListAdapter extends RecyclerView.Adapter<CollegeCourseListAdapter.ViewHolder> implements View.OnClickListener{

    private ArrayList<CollegeCourseListBean> courseList;
    private BaseActivity activity;
    private ShortlistHelper shortlistHelper;
    private CollegeBrochureHelper brochureHelper;
    private int domain;
    private int level;
    /**
     * Set on every click in onClick, whatever view was clicked, and read by onSuccess. It is 0
     * until the first click.
     */
    private int clickedPosition;
    private int college_id;
    private String college_name;
    /**
     * Stays null until setCompareWidgetHelper is called. The compare checkbox branch of onClick
     * uses it without a null check, so it must be set before a checkbox can be clicked.
     */
    private CompareWidgetHelper compareWidgetHelper;

    public CollegeCourseListAdapter(BaseActivity activity, ShortlistHelper shortlistHelper, CollegeBrochureHelper brochureHelper, int domain, int level, int college_id, String college_name){

        this.activity = activity;
        this.shortlistHelper = shortlistHelper;
        this.brochureHelper = brochureHelper;
        courseList = new ArrayList<>();
        this.domain = domain;
        this.level = level;
        this.college_id = college_id;
        this.college_name = college_name;
    }

    public void setCompareWidgetHelper(CompareWidgetHelper compareWidgetHelper){
        this.compareWidgetHelper = compareWidgetHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_college_course_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CollegeCourseListBean bean = courseList.get(position);
        holder.txtCourseName.setText(bean.getCourseName());

        // Seats are shown only for a positive intake. An intake of 0 hides both the label and the
        // value.
        if (bean.getApprovedIntake() > 0){
            holder.txtSeats.setVisibility(View.VISIBLE);
            holder.txtSeatsValue.setVisibility(View.VISIBLE);
            holder.txtSeatsValue.setText(String.valueOf(bean.getApprovedIntake()));
        }else {
            holder.txtSeats.setVisibility(View.GONE);
            holder.txtSeatsValue.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(bean.getCourseFee())){
            holder.txtFeesValue.setVisibility(View.VISIBLE);
            holder.txtFees.setVisibility(View.VISIBLE);
            holder.txtFeesValue.setText(String.valueOf(bean.getCourseFee()));
            // A small dot drawable goes at the end of the fee value only when seats are also
            // shown. For example, intake 60 with a fee gives the dot, while intake 0 with a fee
            // gives no dot and zero padding.
            if (bean.getApprovedIntake() > 0){
                holder.txtFeesValue.setCompoundDrawables(null,null, getDrawable(), null);
                holder.txtFeesValue.setCompoundDrawablePadding(Utils.dpToPx(4));
            }else {
                // Clearing the drawable matters because holders are recycled and may still carry
                // the dot from an earlier course.
                holder.txtFeesValue.setCompoundDrawables(null,null, null, null);
                holder.txtFeesValue.setCompoundDrawablePadding(Utils.dpToPx(0));
            }
        }else{
            holder.txtFeesValue.setVisibility(View.GONE);
            holder.txtFees.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(bean.getCourseDuration())){
            holder.txtDuration.setVisibility(View.VISIBLE);
            holder.txtDurationValue.setVisibility(View.VISIBLE);
            holder.txtDurationValue.setText(String.valueOf(bean.getCourseDuration()));
            // The duration gets the dot when either seats or fee is shown, so it appears whenever
            // duration has an entry beside it.
            if (bean.getApprovedIntake() > 0 || StringUtils.isTextValid(bean.getCourseFee())){
                holder.txtDurationValue.setCompoundDrawables(null,null, getDrawable(), null);
                holder.txtDurationValue.setCompoundDrawablePadding(Utils.dpToPx(4));
            }else {
                holder.txtDurationValue.setCompoundDrawables(null,null, null, null);
                holder.txtDurationValue.setCompoundDrawablePadding(Utils.dpToPx(0));
            }
        }else{
            holder.txtDuration.setVisibility(View.GONE);
            holder.txtDurationValue.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(bean.getOfferedBy())){
            holder.txtOffered.setVisibility(View.VISIBLE);
            holder.txtOfferedValue.setVisibility(View.VISIBLE);
            holder.txtOfferedValue.setText(bean.getOfferedBy());
        }else{
            holder.txtOffered.setVisibility(View.GONE);
            holder.txtOfferedValue.setVisibility(View.GONE);
        }

        // Each tag is the adapter position that onClick casts back to int. The brochure tag is
        // refreshed only when the brochure layout is visible, since a hidden layout cannot be
        // clicked.
        holder.imgShortlist.setTag(position);
        if (bean.getBrochureAvailable()){
            holder.layout_brochure.setVisibility(View.VISIBLE);
            holder.layout_brochure.setTag(position);
        }else {
            holder.layout_brochure.setVisibility(View.GONE);
        }
        holder.linearLayout.setTag(position);

        if (bean.isShortlisted()){
            holder.imgShortlist.setImageResource(R.drawable.icon_shortlist_fill);
        }else {
            holder.imgShortlist.setImageResource(R.drawable.icon_shortlist);
        }

        holder.checkBox_compare.setTag(position);
        // The checked state is read from the compare helper's stored selections, not from the
        // bean, so a rebound row shows the current compare list.
        holder.checkBox_compare.setChecked(CompareWidgetHelper.isCollegeCourseAdded(activity, college_id, bean.getId()));
    }

    /**
     * Appends to the existing list rather than replacing it, so repeated calls with the same
     * courses keep duplicates. All rows are then redrawn.
     */
    public void updateAdapter(ArrayList<CollegeCourseListBean> courseList){
        this.courseList.addAll(courseList);

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list. Changes made by the caller change what is shown, but the
     * adapter is not notified of them.
     */
    public ArrayList<CollegeCourseListBean> getCourseList(){
        return this.courseList;
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    @Override
    public void onClick(View view) {
        // Unboxes the tag set in onBindViewHolder. A listener view that was never bound would have
        // a null tag and fail here.
        int position = (int)view.getTag();
        clickedPosition = position;
        CollegeCourseListBean bean = courseList.get(position);
        switch (view.getId()){
            case R.id.imgShortlist:
                // Sends 0 to remove a course that is already shortlisted and 1 to add one. The
                // bean is left unchanged here, and onSuccess updates it once the helper reports
                // back.
                shortlistHelper.shortlistCourse(bean.isShortlisted() ? 0 : 1, "college-course-listing_widget", String.valueOf(bean.getId()));
                break;
            case R.id.layout_brochure:
                // Passes a bundle tagged with the listing medium along with the course id to the
                // brochure helper.
                Bundle bundle = new Bundle();
                bundle.putString("Medium", "course_listing");
                brochureHelper.getCollegeRecommendations(bean.getId(),"college-course-listing_widget", bundle);
                break;
            case R.id.linearLayout:
                CollegeCourseViewActivity.launchCourseView(activity, domain, level, bean.getId());
                break;
            case R.id.checkbox_compare:
                Object mobj = view.getTag();
                if (mobj != null){
                    CollegeCourseListBean mbean = courseList.get((int)mobj);
                    // A CheckBox toggles itself before its click listener runs, so isChecked gives
                    // the new state. That new state decides whether the course is added to or
                    // removed from the compare set.
                    compareWidgetHelper.addToCompare(((CheckBox) view).isChecked(), college_id, college_name, mbean.getId(), mbean.getCourseName());
                }
                break;
        }
    }

    /**
     * Updates only the bean at the last clicked position, and only when its id matches courseId as
     * a case-insensitive string. If another row was clicked in between, nothing changes. For
     * example, after clicking row 3 with id 42, onSuccess("42", 1) marks it shortlisted and
     * rebinds row 3. Any success value other than 1 marks it not shortlisted.
     */
    public void onSuccess(String courseId, int success) {
        CollegeCourseListBean bean = courseList.get(clickedPosition);
        if (String.valueOf(bean.getId()).equalsIgnoreCase(courseId)){
            bean.setShortlisted(success == 1);
            notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Builds the 4dp grey dot used as a separator.
     */
    private GradientDrawable getDrawable(){
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_circle);
        // mutate() lets the colour change apply to this copy only, not to other users of the
        // shared circle resource.
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
        gradientDrawable.setUseLevel(false);
        // Explicit bounds are required because setCompoundDrawables draws with the bounds it is
        // given. Without them the dot would have zero size.
        gradientDrawable.setBounds(0, 0, Utils.dpToPx(4), Utils.dpToPx(4));
        return gradientDrawable;
    }

    /**
     * Declared as an inner (non-static) class so it can use the adapter's activity for typefaces
     * and register the adapter itself as the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linearLayout;
        TextView txtDuration, txtDurationValue;
        TextView txtFees, txtFeesValue;
        TextView txtSeats, txtSeatsValue;
        TextView txtOffered, txtOfferedValue;
        LinearLayout layout_brochure;
        TextView textview_brochure;
        TextView txtCourseName;
        ImageView imgShortlist;
        CheckBox checkBox_compare;
        public ViewHolder(final View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            txtDuration = itemView.findViewById(R.id.txtDuration);
            txtDurationValue = itemView.findViewById(R.id.txtDurationValue);
            txtFees = itemView.findViewById(R.id.txtFees);
            txtFeesValue = itemView.findViewById(R.id.txtFeesValue);
            txtSeats = itemView.findViewById(R.id.txtSeats);
            txtSeatsValue = itemView.findViewById(R.id.txtSeatsValue);
            txtOffered = itemView.findViewById(R.id.txtOffered);
            txtOfferedValue = itemView.findViewById(R.id.txtOfferedValue);
            layout_brochure = itemView.findViewById(R.id.layout_brochure);
            textview_brochure = itemView.findViewById(R.id.textview_brochure);
            txtCourseName = itemView.findViewById(R.id.txtCourseName);
            imgShortlist = itemView.findViewById(R.id.imgShortlist);

            checkBox_compare = itemView.findViewById(R.id.checkbox_compare);

            // Typefaces are set once when a holder is created, not on every bind.
            txtCourseName.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            txtDuration.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtFees.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtSeats.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtDurationValue.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtFeesValue.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtSeatsValue.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtOffered.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtOfferedValue.setTypeface(TypefaceUtils.getOpenSens(activity));
            textview_brochure.setTypeface(TypefaceUtils.getOpenSens(activity));

            // All clickable views share the adapter's single onClick, which tells them apart by
            // view id.
            imgShortlist.setOnClickListener(CollegeCourseListAdapter.this);
            layout_brochure.setOnClickListener(CollegeCourseListAdapter.this);
            linearLayout.setOnClickListener(CollegeCourseListAdapter.this);

            checkBox_compare.setTypeface(TypefaceUtils.getOpenSens(activity));
            checkBox_compare.setOnClickListener(CollegeCourseListAdapter.this);
        }
    }
}

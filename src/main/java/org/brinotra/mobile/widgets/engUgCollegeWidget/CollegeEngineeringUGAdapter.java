/*
 * Binds a list of colleges into a RecyclerView and adds one trailing card that opens the
 * add-college filter screen. updateDataSet copies the given beans and then appends that card.
 * getItemViewType returns each bean's own type, so onCreateViewHolder and onBindViewHolder use the
 * card layout for type 0 and the college layout for every other type. College rows show the name,
 * NIRF rank, exams, a status badge, a compare checkbox and either an apply or a brochure button.
 * Their clicks go to a UGAdapterItemClickListener and are also logged as Firebase events.
 */
package org.brinotra.mobile.widgets.engUgCollegeWidget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college.activities.AddYourCollegeFilterActivity;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.WidgetListener;

public class CollegeEngineeringUGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Value 0 has two roles: it is the view type of the trailing card bean, and as mAdapterType it
     * makes that card show its no-feeds text.
     */
    public static final int ADAPTER_TYPE_ADD_NEW_EVENT = 0;
    public static final int ADAPTER_TYPE_COLLEGE_EVENT = 1;
    /**
     * Owned by the adapter and filled only through updateDataSet, which puts the trailing card
     * bean last, so getItemCount includes that card.
     */
    private final List<UGCollegeBean > mCollegeList;
    private WidgetListener mListener;
    private BaseActivity activity;
    private int mAdapterType;


    public CollegeEngineeringUGAdapter(BaseActivity baseActivity,int adapterType){
        this.activity = baseActivity;
        this.mAdapterType = adapterType;
        this.mCollegeList = new ArrayList<>();
    }


    /**
     * The listener argument is stored only after the list has been rebuilt and notified.
     */
    public void updateDataSet(List<UGCollegeBean > collegeBeanList, WidgetListener listener){
        if(collegeBeanList != null) {
            int originalSize = mCollegeList.size();
            mCollegeList.clear();
            // Reports the old positions as changed right after clearing, before the new items are
            // added.
            notifyItemRangeChanged(0, originalSize);
            mCollegeList.addAll(collegeBeanList);
        }
        // trailing "add college" card
        mCollegeList.add(new UGCollegeBean(ADAPTER_TYPE_ADD_NEW_EVENT));
        // A full refresh is needed here because the item count can differ from the old range
        // reported above.
        notifyDataSetChanged();
        this.mListener = listener;
    }
    /**
     * This is read only when a CollegeDetailViewHolder is created, so a listener set later never
     * reaches holders that already exist.
     */
    private UGAdapterItemClickListener clickListener;

    public void setAdapterItemClickListener(UGAdapterItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The layout follows the view type from getItemViewType. Type 0 inflates the add card, and any
     * other type inflates a college row that receives the current clickListener and this adapter.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == ADAPTER_TYPE_ADD_NEW_EVENT) {
            view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_new_colleges, parent, false);
            holder = new AddNewEventCardHolder(view);

        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout_engineering_ug_college, parent, false);
            holder = new CollegeDetailViewHolder(view, clickListener, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts match onCreateViewHolder because both branch on the same view type.
        if(holder.getItemViewType() != ADAPTER_TYPE_ADD_NEW_EVENT) {
            setCollegeData(position, (CollegeDetailViewHolder) holder);
        }else{
            setAddCollegeView((AddNewEventCardHolder)holder);
        }
    }

    private void setAddCollegeView(AddNewEventCardHolder holder) {
        // Only an adapter built with type 0 hides the image and replaces the card text; with any
        // other adapter type the card keeps the text from its layout.
        if (mAdapterType == ADAPTER_TYPE_ADD_NEW_EVENT) {
            if (holder.imageView != null) {
                holder.imageView.setVisibility(View.GONE);
            }
            holder.txtAddEvent.setText("Currently No Feeds Available");
        }

    }

        private void setCollegeData(int position, CollegeDetailViewHolder holder) {

        // The holder stores the bound position so that its click handler can look up the same bean
        // in mCollegeList.
        holder.setPosition(position);
        UGCollegeBean collegeModelResponse = mCollegeList.get(position);
        holder.collegeName.setText(collegeModelResponse.getName());
        holder.collegeName.setTypeface(TypefaceUtils.getOpenSensBold(activity));


        holder.nirfRank.setText(collegeModelResponse.getNirf_rank());
            holder.nirfRank.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));


            // A null or empty exams value hides both the title and the value, so a row never shows
            // an empty exam label.
            if(collegeModelResponse.getExams()!=null && !collegeModelResponse.getExams().isEmpty()) {

                holder.examName.setVisibility(View.VISIBLE);
                holder.examTitle.setVisibility(View.VISIBLE);

                holder.examName.setText(collegeModelResponse.getExams());
                holder.examName.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

            }else {

                holder.examName.setVisibility(View.GONE);
                holder.examTitle.setVisibility(View.GONE);

            }

            // Status 1 to 3 shows a text badge and hides the star, and 4 shows the filled star and
            // hides the badge. Any other status, including 0 and 5, hides both views.
            holder.txtFeaturedCollege.setVisibility(View.GONE);
            holder.shortlistedStar.setVisibility(View.GONE);
            if(collegeModelResponse.getStatus()!=0){

                if(collegeModelResponse.getStatus()==1){
                    holder.txtFeaturedCollege.setVisibility(View.VISIBLE);
                    holder.txtFeaturedCollege.setText("Visited");
                    holder.shortlistedStar.setVisibility(View.GONE);
                    holder.txtFeaturedCollege.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity, R.drawable.drawable_qna_views_eye_icon),
                            null, null, null);
                }else if(collegeModelResponse.getStatus()==2){
                    holder.txtFeaturedCollege.setVisibility(View.VISIBLE);
                    holder.txtFeaturedCollege.setText("Compared");
                    holder.shortlistedStar.setVisibility(View.GONE);
                    holder.txtFeaturedCollege.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity, R.drawable.drawable_qna_views_eye_icon),
                            null, null, null);
                }else if(collegeModelResponse.getStatus()==3){
                    holder.txtFeaturedCollege.setVisibility(View.VISIBLE);
                    holder.txtFeaturedCollege.setText("Brochure");
                    holder.shortlistedStar.setVisibility(View.GONE);
                    holder.txtFeaturedCollege.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity, R.drawable.checked_brochure),
                            null, null, null);
                }else if(collegeModelResponse.getStatus()==4){
                    holder.shortlistedStar.setVisibility(View.VISIBLE);
                    holder.shortlistedStar.setBackgroundResource(R.drawable.icon_shortlist_fill);
                    holder.txtFeaturedCollege.setVisibility(View.GONE);
                }else if(collegeModelResponse.getStatus()==5){
                }
            }

            // mCollegeList counts the trailing card. For example, one college plus the card gives
            // a size of 2, so the checkbox is visible. INVISIBLE keeps the row layout the same
            // size as when the checkbox is shown.
            holder.checkBoxCompare.setVisibility(mCollegeList.size()>1?View.VISIBLE:View.INVISIBLE);


            // The checked state is read again from CompareWidgetHelper on every bind, passing the
            // bean id and -1, so a recycled row does not carry over the check state of another
            // college.
            holder.checkBoxCompare.setChecked(CompareWidgetHelper.isCollegeCourseAdded(activity,
                    collegeModelResponse.getId(), -1));



            // A form status controls whether this row offers Apply or Brochure.
            CPCollege.FormStatus formStatus = collegeModelResponse.getForm_status();

            // Apply is shown only when all three checks pass: a form status exists, getIsApplied
            // is not -1, and the form id is not 0. Any other case hides Apply.
            if (formStatus != null && formStatus.getIsApplied() != -1 && formStatus.getFormId() != 0) {

                holder.btnApply.setVisibility(View.VISIBLE);

                holder.btnApply.setCompoundDrawablesWithIntrinsicBounds(
                        formStatus.isApplied() ? R.drawable.icon_check_green : 0, 0, 0, 0);

                // These backgrounds are built once in the holder constructor and reused on each
                // bind, not created again per row.
                holder.btnApply.setBackground(formStatus.isApplied() ? holder.mCheckBackgroundDrawable : holder.mUncheckBackgroundDrawable);

                // Once a form is applied, the button is disabled and greyed with the green check
                // icon, so only rows not yet applied can trigger onApplyClicked.
                holder.btnApply.setEnabled(!formStatus.isApplied());
                holder.btnApply.setText(formStatus.isApplied() ? "Applied" : "Apply");
                holder.btnApply.setTextColor(ContextCompat.getColor(activity, formStatus.isApplied() ? R.color.color_grey : R.color.white_color));
            } else {
                holder.btnApply.setVisibility(View.GONE);
            }
            // Brochure is shown exactly when Apply is hidden, so each row shows one of the two
            // buttons.
            holder.btnBrochure.setVisibility(holder.btnApply.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mCollegeList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's own type. The trailing card bean is built with type 0, while
        // college beans carry whatever type they were created with.
        return mCollegeList.get(position).getType();
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Holds the trailing add-college card.
     */
    private class AddNewEventCardHolder extends RecyclerView.ViewHolder{

        public android.widget.RelativeLayout parentLayout;
        public ImageView imageView;
        public TextView txtAddEvent;
        public CardView cardView;

        public AddNewEventCardHolder(@NonNull View itemView) {
            super(itemView);

            // The layout root must be a RelativeLayout or this cast throws.
            parentLayout = (RelativeLayout) itemView;

            // The params come from the RecyclerView parent passed to inflate, which is why the
            // cast to RecyclerView.LayoutParams holds.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parentLayout.getLayoutParams();
            int sWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // The margins are 25 raw pixels on the left and right, with no density conversion.
            layoutParams.setMargins(25, 0, 25, 0); //substitute parameters for left, top, right, bottom
            parentLayout.setLayoutParams(layoutParams);
            // Tapping anywhere on the card opens the filter screen and logs a college_card event
            // with the add_colleges key.
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddYourCollegeFilterActivity.start(activity);

                    Bundle bundle = new Bundle();
                    bundle.putString("add_colleges","add_college");
                    FireBase.logEvent(activity,"college_card",bundle);
                }
            });

            cardView = itemView.findViewById(R.id.cv_addNew);
            txtAddEvent = (TextView)itemView.findViewById(R.id.tv_add_exam_event);

            txtAddEvent.setTypeface(TypefaceUtils.getOpenSensBold(activity));
        }
    }


    /**
     * Holds one college row. It is a non-static inner class, so it reads the enclosing adapter's
     * activity and mCollegeList directly.
     */
    public class CollegeDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView collegeName;
        final TextView nirfTitle;
        final TextView nirfRank;
        final TextView examTitle;
        final TextView examName;
        final CardView cardView;
        final ImageView shortlistedStar;
        private ConstraintLayout mainView;
        private ImageView imgShortlisted;
        private final TextView txtFeaturedCollege;
        private CheckBox checkBoxCompare;
        private final TextView btnApply;
        private final TextView btnBrochure;

        private final Drawable mUncheckBackgroundDrawable;
        private final Drawable mCheckBackgroundDrawable;
        private final Drawable mCheckDrawable;
        private int position;
        private UGAdapterItemClickListener listener;
        private CollegeEngineeringUGAdapter adapter;

        /**
         * Views, listeners and drawables are set up once here. onBindViewHolder only fills in
         * per-row values.
         */
        public CollegeDetailViewHolder(@NonNull View itemView, UGAdapterItemClickListener clickListener, CollegeEngineeringUGAdapter adapter) {
            super(itemView);
            this.listener = clickListener;
            this.adapter = adapter;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // The main view width is the screen width minus Utils.dpToPx(50). For example, a
            // 1080-pixel screen where dpToPx(50) returns 150 gives a width of 930.
            int parentWidth = displayMetrics.widthPixels - Utils.dpToPx(50);

            mainView = (ConstraintLayout) itemView.findViewById(R.id.mainView);
            mainView.setLayoutParams(new Constraints.LayoutParams(parentWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            collegeName = (TextView) itemView.findViewById(R.id.tv_collegeName);
            collegeName.setOnClickListener(this);
            nirfTitle = (TextView) itemView.findViewById(R.id.tv_nirf_title);
            nirfRank = (TextView) itemView.findViewById(R.id.tv_nirf_value);
            examTitle = (TextView) itemView.findViewById(R.id.tv_exam_title);
            examName = (TextView) itemView.findViewById(R.id.tv_exam_value);

            cardView = itemView.findViewById(R.id.cardView);
            cardView.setOnClickListener(this);
            shortlistedStar = (ImageView) itemView.findViewById(R.id.iv_shortlisted_star);

            shortlistedStar.setVisibility(View.GONE);

            txtFeaturedCollege = itemView.findViewById(R.id.txt_featured_college);
            txtFeaturedCollege.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            // The badge gets a light grey rectangle background with 2dp corners; setCollegeData
            // later changes only its text, icon and visibility.
            txtFeaturedCollege.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(2)).shapeColor(ContextCompat.getColor(activity, R.color.color_light_grey_6))
                    .createShape(activity));

          checkBoxCompare = itemView.findViewById(R.id.btn_compare);
            btnApply = itemView.findViewById(R.id.btn_apply);
            btnBrochure = itemView.findViewById(R.id.btn_brochure);

            // This builds on the layout's existing background, so that background must be a
            // GradientDrawable or the cast fails. The result is white with a 1dp red_17 stroke and
            // 5dp corners.
            btnBrochure.setBackground(new ShapeDrawable().setGradientDrawable((GradientDrawable) btnBrochure.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_red_17))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(5))
                    .createShape(activity));

            // This is the Apply background for a form not yet applied: a red_17 rectangle with 4dp
            // corners. The checked version below is the same shape in grey_3.
            mUncheckBackgroundDrawable = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_red_17))
                    .createShape(activity);

            mCheckBackgroundDrawable = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_grey_3))
                    .createShape(activity);

            mCheckDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_check_green);

            if (mCheckDrawable != null) {
                mCheckDrawable.setBounds(0, 0, 7, 7);
            }


            btnApply.setTypeface(TypefaceUtils.getOpenSens(activity));
            btnBrochure.setTypeface(TypefaceUtils.getOpenSens(activity));
            checkBoxCompare.setTypeface(TypefaceUtils.getOpenSens(activity));
            // Compare, brochure, apply, the college name and the card all route to onClick below.
            checkBoxCompare.setOnClickListener(this);
            btnBrochure.setOnClickListener(this);
            btnApply.setOnClickListener(this);

        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Clicks are ignored when the holder was created without a listener.
            if (listener == null || adapter == null) {
                return;
            }

            // A click on the card view matches none of the cases, so it does nothing.
            switch (v.getId()) {

                case R.id.btn_apply:
                    // The position saved at bind time selects the bean, so it must match the bound
                    // row when the click happens.
                    listener.onApplyClicked(position, mCollegeList.get(position));

                    Bundle applyBundle = new Bundle();
                    applyBundle.putString("college_of_interest_ug_apply","college_of_interest_ug_apply");
                    FireBase.logEvent(activity,"college_of_interest_ug",applyBundle);
                    break;

                case R.id.btn_brochure:
                    listener.onBrochureClick(mCollegeList.get(position));

                    Bundle brochureBundle = new Bundle();
                    brochureBundle.putString("college_of_interest_ug_brochure","college_of_interest_ug_brochure");
                    FireBase.logEvent(activity,"college_of_interest_ug",brochureBundle);
                    break;

                case R.id.btn_compare:
                    CheckBox cb = (CheckBox) v;
                    // A CheckBox toggles before its click listener runs, so isChecked here is the
                    // new state.
                    listener.onComparedCheckChanged(cb,adapter.mCollegeList.get(position), cb.isChecked());

                    Bundle compareBundle = new Bundle();
                    compareBundle.putString("college_of_interest_ug_compare","college_compare");
                    FireBase.logEvent(activity,"college_of_interest_ug",compareBundle);
                    break;

                // A tap on the college name goes to onCollegeTitelClick and is logged as a
                // view_college event.
                case R.id.tv_collegeName:
                    listener.onCollegeTitelClick(mCollegeList.get(position));

                    Bundle viewCollegeBundle = new Bundle();
                    viewCollegeBundle.putString("view_college","view_college");
                    FireBase.logEvent(activity,"college_card",viewCollegeBundle);
                    break;

            }

        }
    }

    /**
     * The adapter uses this interface as a raw type, so T is not checked, and the objects passed
     * in are UGCollegeBean entries from mCollegeList.
     */
    public interface UGAdapterItemClickListener<T> {
        void onCollegeTitelClick(T object);
        void onComparedCheckChanged(CompoundButton buttonView, T object, boolean isChecked);
        void onBrochureClick(T object);
        void onApplyClicked(int position, T object);
    }
}

/*
 * Shows a horizontally scrolling list of undergraduate engineering colleges inside a feed row and
 * sends each item action (open details, brochure, compare toggle, apply) to a helper.
 * getViewHolder must run first, because it captures the hosting activity and builds the brochure
 * and compare helpers that the item callbacks use. onBindViewHolder then stores the listener,
 * points the adapter field at the holder's adapter and gives that adapter a copy of the bean's
 * college list. The apply flow saves the clicked college and position in fields, so the later
 * onApplySuccess callback can log the event, mark the form as applied and redraw the list.
 */
package org.brinotra.mobile.widgets.engUgCollegeWidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

/**
 * One instance acts as the row binder, the shortlist click listener, the item callback target and
 * the apply result listener, so all of these share the fields below and each bind overwrites them.
 */
public class CollegeEngineeringUGWidget implements Widget<WidgetListener, CollegeEngineeringUGWidget.EngineeringUGCollegeHolder,
        WidgetBean>, View.OnClickListener, CollegeEngineeringUGAdapter.UGAdapterItemClickListener<UGCollegeBean>,
        AdmissionBuddyHelper.ApplyListener {

    private CollegeEngineeringUGAdapter adapter;
    private WidgetListener mListener;
    private CollegeBrochureHelper brochureHelper;
    private CompareWidgetHelper compareWidgetHelper;
    private BaseActivity activity;
    /**
     * Holds the list read from the last bound bean and may be null. The adapter always gets a new
     * ArrayList built from it, so later changes to this list do not reach the adapter.
     */
    public List<UGCollegeBean> mData;
    private AdmissionBuddyHelper admissionBuddyHelper;
    /**
     * The college and position are saved by onApplyClicked and read back in onApplySuccess. A
     * second apply click before the first result arrives overwrites both.
     */
    private UGCollegeBean college;
    private int appliedPosition;

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the RecyclerView to sit in a BaseActivity; any other context throws
        // ClassCastException here.
        activity = (BaseActivity) parent.getContext();
        brochureHelper = new CollegeBrochureHelper(activity);
        compareWidgetHelper = new CompareWidgetHelper(activity);
        // Until the first bind this adapter is separate from the holder's adapter that actually
        // backs the list; onBindViewHolder replaces it with the holder's adapter.
        adapter = new CollegeEngineeringUGAdapter(activity, 0);
        View view =LayoutInflater.from(activity).inflate(R.layout.widget_layout_ug_college,
                parent, false);
        return new EngineeringUGCollegeHolder(view, activity, this);
    }

    @Override
    public void onBindViewHolder(WidgetListener widgetListener, CollegeEngineeringUGWidget.EngineeringUGCollegeHolder holder, WidgetBean beanObject, int position) {
        this.mListener = widgetListener;
        // After this swap, notifyDataSetChanged in the compare and apply callbacks redraws the
        // list that is actually on screen.
        adapter = holder.collegeEngineeringUGAdapter;
        // isEmpty stays true when the bean has no list or an empty one. In both cases the block
        // below still shows the container and loads the adapter, with an empty list when mData is
        // null.
        boolean isEmpty = true;
        if ((mData = beanObject.getEngineeringUGCollege()) != null) {
            if (holder.relativeLayout.getVisibility() == View.GONE) {
                holder.relativeLayout.setVisibility(View.VISIBLE);
            }
            if (!mData.isEmpty()) {
                isEmpty = false;
                holder.collegeEngineeringUGAdapter.updateDataSet(new ArrayList<>(mData),
                        this.mListener);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
        }
        if(isEmpty){
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.collegeEngineeringUGAdapter.updateDataSet(
                    mData != null ? new ArrayList<>(mData) : new ArrayList<UGCollegeBean>(), this.mListener);
            holder.recyclerView.setVisibility(View.VISIBLE);
        }
        // Both listeners are set again on every bind, so a recycled holder always reports to this
        // widget.
        holder.shortListedCollege.setOnClickListener(this);
        holder.collegeEngineeringUGAdapter.setAdapterItemClickListener(this);
    }

    @Override
    public void onViewAttachedToWindow(EngineeringUGCollegeHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(EngineeringUGCollegeHolder holder) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_shortlist_clg:
                // The listener, and so the bundle holding domain and education level, exists only
                // after a bind; before that the click does nothing.
                if (mListener == null) {
                    return;
                }
                // Missing bundle keys default to 0 here, while the item callbacks read their
                // values from preferences with a default of -1.
                VisitedShortListedCollegesActivity.start(view.getContext(),
                        mListener.getBundle().getInt("domain", 0),
                        mListener.getBundle().getInt("education_level", 0), false);
                Bundle bundle = new Bundle();
                bundle.putString("shortlist_college",
                        "shortList_college");
                FireBase.logEvent(activity, "shortlist_college", bundle);
                break;
        }
    }


    /**
     * call back methods implementations for each item
     **/

    @Override
    public void onCollegeTitelClick(UGCollegeBean item) {
        // The detail screen opens only when a network is available; otherwise the generic error
        // toast is shown.
        if(NetworkUtils.isNetworkAvailable(activity)) {
            CollegeViewActivity.launchCollegeView(activity, -1,
                    item.getId(),
                    PreferenceUtils.getInstance(activity).getInt("domain", -1),
                    PreferenceUtils.getInstance(activity).getInt("education_level", -1));
        }else{
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }

    }

    @Override
    public void onBrochureClick(UGCollegeBean item) {
        if(NetworkUtils.isNetworkAvailable(activity)) {
            brochureHelper.getCollegeCourseListing(item.getId(),
                    "college-list", getEventBundle());
        }else{
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    @Override
    public void onComparedCheckChanged(CompoundButton compoundButton, UGCollegeBean item, boolean isChecked) {
        // When addToCompare returns false, the whole list is redrawn from the adapter's data.
        if (!compareWidgetHelper.addToCompare(isChecked, item.getId(), item.getName(),
                -1, null)) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * These are the analytics parameters sent with brochure requests; the Medium value keeps its
     * trailing space.
     */
    private Bundle getEventBundle() {
        Bundle params = new Bundle();
        params.putString("Medium", "Home College Data ");
        return params;
    }

    /**
     * Does nothing unless the college has a form status with a non-null link type. An Internal
     * link type (case-insensitive) goes through the admission helper; any other type opens the
     * micro link directly, but only when it starts with http. For example, form 12 for college X
     * at position 3 logs campaign "12_X" and inventory "listing_3".
     */
    @Override
    public void onApplyClicked(int position, UGCollegeBean college) {
        this.college = college;
        appliedPosition=position;
        CPCollege.FormStatus form_status = college.getForm_status();
        if(form_status != null) {
            final String linkType = form_status.getLinkType();
            if (linkType != null) {
                Bundle bundle = new Bundle();
                int formId = form_status.getFormId();
                bundle.putString("campaign", formId + "_" + college.getName());
                bundle.putString("screen_name", "Home College Data ");
                bundle.putString("inventory", "listing_" + position);
                if (linkType.equalsIgnoreCase("Internal")) {
                    // The helper is created on the first internal apply, and the apply_click event
                    // is logged only at that creation, not on later clicks.
                    if(admissionBuddyHelper == null) {
                        User user = AppDBAdapter.getInstance(activity).getUser();
                        // With no stored user the helper stays null, so the next click tries to
                        // create it again.
                        if(user == null){
                            return;
                        }
                        admissionBuddyHelper = new AdmissionBuddyHelper(activity, this,
                                "https://app.admissions.example", "College Tuple",
                                "College Predictor", "",
                                PreferenceUtils.getInstance(activity).getInt("domain", -1),
                                user.getEducationLevel(), "Home College Data ");
                        FireBase.logEvent(activity, "apply_click", bundle);
                    }
                    admissionBuddyHelper.apply(formId,
                            "Listing_" + position,
                            "",""+college.getId(), college.getName(),
                            "listing_" + position);

                } else if (form_status.getMicroLink() != null && form_status.getMicroLink().startsWith("http")) {
                    FireBase.logEvent(activity, "apply_click_external", bundle);
                    AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(activity,
                            form_status.getMicroLink(), college.getName());
                }
            }
        }
    }

    /**
     * An external result opens the returned link. Otherwise the method logs signup_success with
     * the same campaign and inventory format as the click. Then, when the helper, college and form
     * status all exist, it sets isApplied to 1, shows the confirmation and redraws the list.
     */
    @Override
    public void onApplySuccess(boolean isExternalLink, String mLink) {
        if(isExternalLink) {
            AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(activity, mLink,
                    college != null ? college.getName() : "");
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("campaign", college.getForm_status().getFormId()
                    + "_" + college.getName());
            bundle.putString("screen_name", "Home College Data ");
            bundle.putString("inventory", "listing_" + appliedPosition);
            FireBase.logEvent(activity, "signup_success", bundle);
            if(admissionBuddyHelper != null && college != null
                    && college.getForm_status() != null) {
                college.getForm_status().setIsApplied(1);
                admissionBuddyHelper.showConfirmationDialog(college.getName());
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onApplyFailure() {

    }


    /**
     * Each holder builds its own adapter and horizontal layout manager once, in the constructor,
     * so binding only has to replace the data.
     */
    public static class EngineeringUGCollegeHolder extends RecyclerView.ViewHolder implements
            WidgetHolder {

        final RecyclerView recyclerView;
        final RelativeLayout relativeLayout;
        final TextView shortListedCollege, heading;
        private final Widget widget;
        private final CollegeEngineeringUGAdapter collegeEngineeringUGAdapter;

        EngineeringUGCollegeHolder(View view, BaseActivity activity, Widget widget) {
            super(view);
            this.widget = widget;
            this.recyclerView = view.findViewById(R.id.rv_ugCollegeList);
            this.relativeLayout = view.findViewById(R.id.containerLayout);
            this.heading = view.findViewById(R.id.widget_title);
            this.heading.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            this.collegeEngineeringUGAdapter = new CollegeEngineeringUGAdapter(activity, 1);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            this.recyclerView.setAdapter(this.collegeEngineeringUGAdapter);
            this.shortListedCollege = view.findViewById(R.id.txt_shortlist_clg);
            this.shortListedCollege.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        }

        @Override
        public Widget getWidget() {
            return this.widget;
        }
    }

}

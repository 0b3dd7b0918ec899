/*
 * Backs a RecyclerView of college departments. It shows one placeholder row when the list is null
 * or empty, and otherwise one card per bean. Each clickable view in a card carries its bind-time
 * position as a tag, and a single shared onClick uses that tag to open the college view, request a
 * shortlist, start an application or fetch a brochure. Shortlist and apply taps store the tapped
 * position in fields. The host later calls onSuccess, onApplySuccess or onApplyFailure, which use
 * that stored position to update the bean and redraw the list. Analytics events go through
 * FireBase and carry an inventory label built from the one-based position.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.helper.ShortlistHelper;
import org.brinotra.mobile.models.CollegeDepartmentBean;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeViewActivity;

public class CollegeDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private BaseActivity mActivity;
    private List<CollegeDepartmentBean> mList;
    private ShortlistHelper mShortlistHelper;
    private AdmissionBuddyHelper mAdmBuddyhelper;
    private CollegeBrochureHelper mBrochureHelper;
    /**
     * Prefix for the inventory analytics value, so position 0 is logged as "listing_1".
     */
    private String inventory = "listing_";

    /**
     * Position of the last tapped shortlist button, or -1 before any tap. onSuccess reads it and
     * does not reset it.
     */
    private int mShortlistClickedPosition = -1;
    /**
     * Position of the last tapped apply button. The value -1 means no application is pending, and
     * onApplySuccess then does nothing.
     */
    private int mAppliedPosition = -1;

    private int mDomainValue, mLevelValue;

    /**
     * Data rows use the default view type from super, which is 0, so this value keeps the
     * placeholder row's type distinct.
     */
    private static final int VIEW_TYPE_EMPTY = 1;

    public CollegeDepartmentAdapter(BaseActivity activity, int domainValue, int levelValue, ShortlistHelper shortlistHelper, CollegeBrochureHelper collegeBrochureHelper, AdmissionBuddyHelper admBuddyhelper) {
        mActivity = activity;
        mDomainValue = domainValue;
        mLevelValue = levelValue;
        mShortlistHelper = shortlistHelper;
        mBrochureHelper = collegeBrochureHelper;
        mAdmBuddyhelper = admBuddyhelper;
    }

    /**
     * Appends one page of beans and requires newList to be non-null. The first page, including the
     * first page after clearList, triggers a full refresh because the placeholder row has to go.
     * Later pages only notify the inserted range: 20 existing beans plus 10 new ones notify an
     * insert at 20 with a count of 10.
     */
    public void setData(List<CollegeDepartmentBean> newList) {
        if (mList == null) {
            mList = new ArrayList<CollegeDepartmentBean>();
        }
        int startOffset = mList.size();
        mList.addAll(startOffset, newList);
        if (startOffset == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startOffset, newList.size());
        }
    }

    /**
     * Dropping the list makes getItemCount report the single placeholder row, so a full refresh is
     * required.
     */
    public void clearList() {
        mList = null;
        notifyDataSetChanged();
    }

    /**
     * Completes an apply started in onClick. It marks the stored bean as applied (1) so the next
     * bind shows "Applied". It then either shows the helper's confirmation dialog or opens the
     * external link, logs apply_success and clears the pending position.
     */
    public void onApplySuccess(boolean isExternalForm, String external_link) {

        if (mAppliedPosition != -1) {
            CollegeDepartmentBean bean = mList.get(mAppliedPosition);
            bean.setIs_applied(1);
            String itemTitle = bean.getName();
            if (mAdmBuddyhelper != null) {
                if (!isExternalForm)
                    mAdmBuddyhelper.showConfirmationDialog(itemTitle);
                else
                    AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity, external_link, "");
            }
            // The inventory is built before mAppliedPosition is reset below. Resetting first would
            // log "listing_0".
            logFirebaseEvent("apply_success",
                    bean.getApplied_form_id(),
                    bean.getName(),
                    inventory + (mAppliedPosition + 1));
            mAppliedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing the pending position makes a later onApplySuccess a no-op.
     */
    public void onApplyFailure() {
        mAppliedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, the placeholder. This count must agree with
        // getItemViewType, or setListData would index into an empty list.
        return (mList == null || mList.isEmpty()) ? 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (mList == null || mList.isEmpty()) ? VIEW_TYPE_EMPTY : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The placeholder layout is paired with EmptyViewHolder, and every other type with
        // RecyclerViewHolder. onBindViewHolder's casts rely on this pairing.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.layout_admission_buddy_empty_view, parent, false));
        }
        return new RecyclerViewHolder(inflater.inflate(R.layout.layout_adapter_college_department_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() != VIEW_TYPE_EMPTY)
            setListData((RecyclerViewHolder) holder, position);
        else
            setEmptyViewData((EmptyViewHolder) holder);
    }

    /**
     * Fills one data row. Dot drawables are added but never cleared, so a recycled holder can keep
     * dot state from an earlier row.
     */
    private void setListData(@NonNull RecyclerViewHolder holder, final int position) {
        CollegeDepartmentBean bean = mList.get(position);

        // The bind-time position is stored as a tag on each clickable view so the shared onClick
        // can find the bean.
        holder.relativeLayout_container.setTag(position);

        holder.tv_colg_name.setText(bean.getName());

        holder.tv_address.setText(bean.getAddress());

        // A separator dot is drawn before a chip once an earlier chip is shown
        boolean drawDot = false;

        if (StringUtils.isTextValid(bean.getApproval_value())) {
            holder.tv_approval.setVisibility(View.VISIBLE);
            // An approval value "X" is displayed as "X College".
            holder.tv_approval.setText(bean.getApproval_value().concat(" College"));
            drawDot = true;
        } else {
            holder.tv_approval.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(bean.getOwnership())) {
            // Any ownership containing "public" in any letter case is shown as "Public", so
            // "public-aided" becomes "Public". Other values, such as "Private", are shown
            // unchanged.
            String value = bean.getOwnership().toLowerCase().contains("public") ? "Public" : bean.getOwnership();
            holder.tv_ownership.setVisibility(View.VISIBLE);
            holder.tv_ownership.setText(value);
            if (drawDot) {
                // The dot appears here only when the approval chip above is shown.
                holder.tv_ownership.setCompoundDrawables(getDrawable(), null, null, null);
                holder.tv_ownership.setCompoundDrawablePadding(Utils.dpToPx(4));
            }
            drawDot = true;
        } else {
            holder.tv_ownership.setVisibility(View.GONE);
        }

        // Course count gets a dot when either the approval chip or the ownership chip is shown. No
        // chip follows it, so drawDot is not updated.
        if (StringUtils.isTextValid(bean.getCourse_count())) {
            holder.tv_course_count.setVisibility(View.VISIBLE);
            holder.tv_course_count.setText(bean.getCourse_count());
            if (drawDot) {
                holder.tv_course_count.setCompoundDrawables(getDrawable(), null, null, null);
                holder.tv_course_count.setCompoundDrawablePadding(Utils.dpToPx(4));
            }
        } else {
            holder.tv_course_count.setVisibility(View.GONE);
        }

        holder.frame_shortlist.setTag(position);
        // A filled icon marks a shortlisted course, and an outline icon marks one that is not.
        if (bean.getIs_course_shortlist()) {
            holder.tv_shortlist.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.icon_shortlist_fill), null, null, null);
        } else {
            holder.tv_shortlist.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.icon_shortlist), null, null, null);
        }
        // An is_applied value of -1 hides the apply button and shows the brochure button. Any
        // other value shows the apply button, which is disabled as "Applied" only for 1. Whichever
        // button is visible is sized to 30% of UIHelper.SCREEN_SIZE.
        if (bean.getIs_applied() == -1) {
            holder.layout_apply_btn.setVisibility(View.GONE);
            holder.layout_brochure.setVisibility(View.VISIBLE);
            holder.layout_brochure.setTag(position);
            ((FrameLayout.LayoutParams) holder.layout_brochure.getLayoutParams()).width = (int) (UIHelper.SCREEN_SIZE * 0.3f);
        } else {
            holder.layout_brochure.setVisibility(View.GONE);
            holder.layout_apply_btn.setVisibility(View.VISIBLE);
            holder.layout_apply_btn.setTag(position);
            ((FrameLayout.LayoutParams) holder.layout_apply_btn.getLayoutParams()).width = (int) (UIHelper.SCREEN_SIZE * 0.3f);
            updateApplyButtonDesign(holder, bean.getIs_applied() != 1);
        }
    }

    private void setEmptyViewData(@NonNull EmptyViewHolder holder) {
        holder.textView_empty_msg.setText("No college found for selected filters");
    }

    /**
     * Builds a new 4dp grey dot on each call. mutate() keeps the color change from reaching other
     * drawables loaded from the same resource, which share constant state. setBounds is needed
     * because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws the drawable at
     * its own bounds. The cast assumes shape_circle inflates to a GradientDrawable.
     */
    private GradientDrawable getDrawable() {
        final GradientDrawable dot = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.shape_circle);
        dot.mutate();
        dot.setColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_2));
        dot.setUseLevel(false);
        dot.setBounds(0, 0, Utils.dpToPx(4), Utils.dpToPx(4));
        return dot;
    }

    /**
     * Enables or disables both the container and its label together, and switches between the
     * Apply text and the tick with the Applied text.
     */
    private void updateApplyButtonDesign(RecyclerViewHolder holder, boolean isApplyButtonAvailable) {
        holder.layout_apply_btn.setEnabled(isApplyButtonAvailable);
        holder.tv_btn_apply.setEnabled(isApplyButtonAvailable);

        if (isApplyButtonAvailable) {
            holder.drawable_tick.setVisibility(View.GONE);
            holder.tv_btn_apply.setText("Apply");
        } else {
            holder.drawable_tick.setVisibility(View.VISIBLE);
            holder.tv_btn_apply.setText("Applied");
        }
    }

    /**
     * Shortlist callback. Only isShortlist == 1 changes a bean; other values are only logged. The
     * stored position is range-checked because the list may have been cleared or shortened since
     * the tap.
     */
    public void onSuccess(String course_id, int isShortlist) {
        Utils.printLog("COLLEGE_DEPARTMENT_ADPATER", " course id " + course_id + " action " + isShortlist);
        if (mList != null && mShortlistClickedPosition >= 0 && mShortlistClickedPosition < mList.size()) {
            if (isShortlist == 1) {
                mList.get(mShortlistClickedPosition).setIs_course_shortlist(true);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = null;
        int id = view.getId();
        switch (id) {
            case R.id.relativeLayout_container: {
                tag = view.getTag();
                if (tag != null) {
                    // The tag is the boxed Integer set in setListData, and this cast unboxes it.
                    int position = (int) tag;
                    CollegeDepartmentBean bean = mList.get(position);
                    CollegeViewActivity.launchCollegeView(mActivity, -1, bean.getId(), mDomainValue, mLevelValue);
                }
                break;
            }
            case R.id.frame_shortlist: {
                tag = view.getTag();
                if (tag != null) {

                    int position = (int) tag;
                    if (mShortlistHelper != null) {
                        // Stored before the request so onSuccess knows which bean to mark as
                        // shortlisted.
                        mShortlistClickedPosition = position;
                        mShortlistHelper.getShortlistCourseList(String.valueOf(mList.get(position).getId()), "college-affiliated-listing_widget");
                    }
                }
                break;
            }
            case R.id.layout_apply_btn:
                tag = view.getTag();
                if (tag != null) {
                    // Stored so onApplySuccess or onApplyFailure can find this bean when the
                    // result arrives.
                    mAppliedPosition = (int) tag;
                    CollegeDepartmentBean bean = mList.get(mAppliedPosition);
                    String event_name = "apply_click";
                    // An "Internal" link type applies through the helper, passing a zero-based
                    // "Listing_" source and a one-based inventory, so position 2 gives "Listing_2"
                    // and "listing_3". An "External" type needs a link starting with "http" and
                    // opens it directly under a separate event name. Any other type only logs
                    // apply_click.
                    if (bean.getApplied_link_type() != null && bean.getApplied_link_type().equalsIgnoreCase("Internal")) {
                        mAdmBuddyhelper.apply(bean.getApplied_form_id(), "Listing_" + mAppliedPosition, "college", "" + bean.getId(), bean.getName(), ("listing_") + (mAppliedPosition + 1));
                    } else if (bean.getApplied_link_type() != null && bean.getApplied_link_type().equalsIgnoreCase("External") && StringUtils.isTextValid(bean.getApplied_micro_link()) && bean.getApplied_micro_link().startsWith("http")) {
                        AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity, bean.getApplied_micro_link(), null);
                        event_name = "apply_click_external";
                    }
                    // Runs in every branch, so the event is logged even when neither apply path is
                    // taken.
                    logFirebaseEvent(event_name,
                            bean.getApplied_form_id(),
                            bean.getName(),
                            inventory + (mAppliedPosition + 1));
                }
                break;
            case R.id.layout_brochure:
                tag = view.getTag();
                if (tag != null) {
                    int position = (int) tag;
                    CollegeDepartmentBean bean = mList.get(position);
                    Bundle bundle = new Bundle();
                    // Sent with the brochure request to identify this listing as the source.
                    bundle.putString("Medium", "departments_listing");
                    mBrochureHelper.getCollegeCourseListing(bean.getId(), "college-affiliated-listing_widget", bundle);
                }
                break;
        }

    }


    /**
     * Returns the adapter's own list reference, which is null before setData or after clearList.
     */
    public List<CollegeDepartmentBean> getList() {
        return mList;
    }

    /**
     * The campaign combines id and name, so id 12 with name "Arts" gives "12_Arts".
     */
    private void logFirebaseEvent(String eventName, int hId, String hName, String inventory) {
        Bundle b = new Bundle();
        b.putString("campaign", hId + "_" + hName);
        b.putString("screen_name", "departments_listing");
        b.putString("inventory", inventory);
        FireBase.logEvent(mActivity, eventName, b);
    }

    /**
     * An inner class so it can reach mActivity and register the adapter itself as the listener.
     * All four clickable views share that listener, and onClick dispatches on view id.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout relativeLayout_container;
        public TextView tv_colg_name;
        public TextView tv_address, tv_approval, tv_ownership, tv_course_count;
        public TextView tv_btn_apply, tv_brochure;
        public TextView tv_shortlist;
        public FrameLayout frame_shortlist;
        public LinearLayout layout_apply_btn, layout_brochure;
        public ImageView drawable_tick;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            relativeLayout_container = itemView.findViewById(R.id.relativeLayout_container);
            tv_colg_name = itemView.findViewById(R.id.tv_colg_name);
            tv_shortlist = itemView.findViewById(R.id.tv_shortlist);
            frame_shortlist = itemView.findViewById(R.id.frame_shortlist);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_approval = itemView.findViewById(R.id.tv_approval);
            tv_ownership = itemView.findViewById(R.id.tv_ownership);
            tv_course_count = itemView.findViewById(R.id.tv_course_count);
            layout_apply_btn = itemView.findViewById(R.id.layout_apply_btn);
            drawable_tick = itemView.findViewById(R.id.drawable_tick);
            tv_btn_apply = itemView.findViewById(R.id.textview_btn_apply);
            layout_brochure = itemView.findViewById(R.id.layout_brochure);
            tv_brochure = itemView.findViewById(R.id.textview_brochure);


            tv_colg_name.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_address.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_approval.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_ownership.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_course_count.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_btn_apply.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_brochure.setTypeface(TypefaceUtils.getOpenSens(mActivity));

            relativeLayout_container.setOnClickListener(CollegeDepartmentAdapter.this);
            frame_shortlist.setOnClickListener(CollegeDepartmentAdapter.this);
            layout_apply_btn.setOnClickListener(CollegeDepartmentAdapter.this);
            layout_brochure.setOnClickListener(CollegeDepartmentAdapter.this);
        }
    }

    /**
     * Holder for the single placeholder row. Its message is set in setEmptyViewData.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_empty_msg;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            textView_empty_msg = itemView.findViewById(R.id.textview_empty_msg);
            textView_empty_msg.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        }
    }

}

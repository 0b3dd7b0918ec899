/*
 * Shows a member's shortlisted college courses in a RecyclerView, with a single placeholder row
 * whenever the list is null or empty. Each bind stores the row position as a tag on three click
 * targets. The adapter is the click listener for all of them and dispatches by view id: it opens
 * the college, asks ShortlistHelper to change the shortlist, or starts an application. An apply
 * click records mAppliedPosition, which onApplySuccess needs in order to act; both onApplySuccess
 * and onApplyFailure reset it. setData appends pages of rows, and onShortlistSuccess removes rows
 * by course id.
 */
package org.brinotra.mobile.views.adapter;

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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.branch_io.BranchIoHelper;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.ShortlistHelper;
import org.brinotra.mobile.models.CollegeShortlistBean;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortlistCollegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private BaseActivity mActivity;
    private int mDomainValue;
    private int mLevelValue;
    private List<CollegeShortlistBean> mList;
    private static final int VIEW_TYPE_EMPTY = 1;
    private ShortlistHelper mShortlistHelper;
    private AdmissionBuddyHelper mAdmBuddyhelper;
    /**
     * Position of the row whose application is in progress; -1 means no apply click is pending,
     * and onApplySuccess then does nothing.
     */
    private int mAppliedPosition = -1;
    /**
     * Prefix for the 1-based analytics slot, so position 0 is reported as "listing_1".
     */
    private String inventory = "listing_";

    public ShortlistCollegeAdapter(BaseActivity activity, int domain, int level,
                                   ShortlistHelper shortlistHelper, AdmissionBuddyHelper admissionBuddyHelper) {
        this.mActivity = activity;
        this.mDomainValue = domain;
        this.mLevelValue = level;
        this.mShortlistHelper = shortlistHelper;
        this.mAdmBuddyhelper = admissionBuddyHelper;
    }

    /**
     * Appends rather than replaces. The first batch needs a full refresh because the empty
     * placeholder was counted as one item; a range insert would not match it. With 10 rows held
     * and 5 added, this notifies an insert at index 10 with a count of 5.
     */
    public void setData(List<CollegeShortlistBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        int count = mList.size();
        mList.addAll(count, list);
        if (count == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(count, list.size());
        }
    }

    /**
     * Marks the pending row as applied (is_applied 1, so it binds as a disabled "Applied" button)
     * and logs the success to Firebase. It then sends a Branch event built from the stored domain
     * and level preferences, and shows either the helper's confirmation dialog or the external
     * form at link.
     */
    public void onApplySuccess(boolean isNativeFormNeeded, String link) {
        if (mAppliedPosition != -1) {
            CollegeShortlistBean collegeShortlistBean = mList.get(mAppliedPosition);
            collegeShortlistBean.setIs_applied(1);
            String collegeName = collegeShortlistBean.getCollege_name();
            logFirebaseEvent("apply_success", collegeShortlistBean.getApplied_form_id(), collegeShortlistBean.getCollege_name(), inventory + (mAppliedPosition + 1));
            JSONObject jsonObject = new JSONObject();
            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(mActivity);
            String domainName = preferenceUtils.getString("domain_name", "");
            int levelId = preferenceUtils.getInt("education_level", 0);
            // If a put throws JSONException, the trace is printed and the Branch event is skipped;
            // the rest of the method still runs.
            try {
                jsonObject.put("Primary_Education_Interest", domainName);
                jsonObject.put("Education_Level", MappingUtils.getLevelString(levelId));
                BranchIoHelper.setCustomEvent(mActivity, "Leads_apply", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mAdmBuddyhelper != null) {
                if (!isNativeFormNeeded) {
                    mAdmBuddyhelper.showConfirmationDialog(collegeName);
                } else {
                    AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity, link, "");
                }
            }
            // Clearing the position before the full refresh keeps a later onApplySuccess from
            // re-marking the same row.
            mAppliedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Drops the pending position without changing any row, then redraws.
     */
    public void onApplyFailure() {
        mAppliedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * The campaign joins form id and college name, e.g. 42 and "ABC" give "42_ABC".
     */
    private void logFirebaseEvent(String event_name, int formId, String collegeName, String inventory) {
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("campaign", formId + "_" + collegeName);
        firebaseBundle.putString("screen_name", "departments_listing");
        firebaseBundle.putString("inventory", inventory);
        FireBase.logEvent(mActivity, event_name, firebaseBundle);
    }

    @Override
    public int getItemCount() {
        // Returns 1 when there is no data so the placeholder row is drawn.
        return mList != null && !mList.isEmpty() ? mList.size() : 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (mList != null && !mList.isEmpty()) {
            // The default type (0) differs from VIEW_TYPE_EMPTY (1), so every real row uses the
            // list layout.
            return super.getItemViewType(position);
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_EMPTY) {
            viewHolder = new EmptyViewHolder(inflater.inflate(R.layout.layout_admission_buddy_empty_view, parent, false));
        } else {
            viewHolder = new RecyclerViewHolder(inflater.inflate(R.layout.adapter_layout_shortlist_colleges, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type picks the cast, matching what onCreateViewHolder created for
        // it.
        if (holder.getItemViewType() != VIEW_TYPE_EMPTY) {
            setListData((RecyclerViewHolder) holder, position);
        } else {
            setEmptyViewData((EmptyViewHolder) holder);
        }
    }

    private void setEmptyViewData(EmptyViewHolder emptyViewHolder) {
        emptyViewHolder.textView_empty_msg.setText("Currently no College Course shortlisted");
    }

    private void setListData(RecyclerViewHolder holder, int position) {
        CollegeShortlistBean collegeShortlistBean = mList.get(position);

        // Tags are reset on every bind so that recycled holders report their current position to
        // onClick.
        holder.relativeLayout_container.setTag(position);

        holder.tv_colg_name.setText(collegeShortlistBean.getCollege_name());
        holder.tv_address.setText(collegeShortlistBean.getCollege_address());
        holder.tv_course_name.setText(collegeShortlistBean.getCourse_name());

        // An is_applied of -1 hides the button; 1 shows a disabled "Applied" button; any other
        // value shows an enabled "Apply" button.
        if (collegeShortlistBean.getIs_applied() == -1) {
            holder.layout_apply_btn.setVisibility(View.GONE);
        } else {
            float widthRatio = 0.3f;
            holder.layout_apply_btn.setVisibility(View.VISIBLE);
            holder.layout_apply_btn.setTag(position);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layout_apply_btn.getLayoutParams();
            // The button takes 30% of UIHelper.SCREEN_SIZE, e.g. 1080 gives 324.
            params.width = (int) (UIHelper.SCREEN_SIZE * widthRatio); // width vary with screen width
            // The flag is true when is_applied is not 1, and it decides whether the button is
            // enabled.
            boolean isApplied = collegeShortlistBean.getIs_applied() != 1;
            updateApplyButtonDesign(holder, isApplied);
        }
        holder.frame_shortlist.setTag(position);
    }

    /**
     * Enables or disables both the container and its label, and shows the tick only in the
     * disabled "Applied" state.
     */
    private void updateApplyButtonDesign(RecyclerViewHolder holder, boolean isApplicable) {
        holder.layout_apply_btn.setEnabled(isApplicable);
        holder.tv_btn_apply.setEnabled(isApplicable);
        if (isApplicable) {
            holder.drawable_tick.setVisibility(View.GONE);
            holder.tv_btn_apply.setText("Apply");
        } else {
            holder.drawable_tick.setVisibility(View.VISIBLE);
            holder.tv_btn_apply.setText("Applied");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_container:
                Object posId = view.getTag();
                if (posId != null) {
                    // Tags hold the boxed int position set in setListData.
                    int position = (int) posId;
                    CollegeShortlistBean collegeShortlistBean = mList.get(position);
                    CollegeViewActivity.launchCollegeView(mActivity, -1, collegeShortlistBean.getCollege_id(), mDomainValue, mLevelValue);
                }
                break;
            case R.id.frame_shortlist:
                Object data = view.getTag();
                if (data != null) {
                    int position = (int) data;
                    if (mShortlistHelper != null) {
                        CollegeShortlistBean collegeShortlistBean = mList.get(position);
                        // Passes 0, an empty string and the course id as text; removal of the row
                        // happens only when onShortlistSuccess is later called with that id.
                        mShortlistHelper.shortlistCourse(0, "", String.valueOf(collegeShortlistBean.getCourse_id()));
                    }
                }
                break;
            case R.id.layout_apply_btn:
                Object postId = view.getTag();
                String event_name = "";
                if (postId != null) {
                    // Recorded before applying so that onApplySuccess can find the row afterwards.
                    mAppliedPosition = (int) postId;
                    CollegeShortlistBean collegeShortlistBean = mList.get(mAppliedPosition);
                    // "Internal" links go through the helper with a 0-based source and a 1-based
                    // slot: position 2 sends "Listing_2" and "listing_3". "External" links open
                    // only when the micro link is valid text starting with "http". Any other case
                    // just logs "apply_click". In every case mAppliedPosition stays set.
                    if (collegeShortlistBean.getApplied_link_type() != null && collegeShortlistBean.getApplied_link_type().equalsIgnoreCase("Internal")) {
                        mAdmBuddyhelper.apply(collegeShortlistBean.getApplied_form_id(), "Listing_" + mAppliedPosition, "college", "" + collegeShortlistBean.getCollege_id(), collegeShortlistBean.getCollege_name(), "listing_" + (mAppliedPosition + 1));
                        event_name = "apply_click";
                    } else if (collegeShortlistBean.getApplied_link_type() != null && collegeShortlistBean.getApplied_link_type().equalsIgnoreCase("External") &&
                            StringUtils.isTextValid(collegeShortlistBean.getApplied_micro_link()) && collegeShortlistBean.getApplied_micro_link().startsWith("http")) {
                        AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity, collegeShortlistBean.getApplied_micro_link(), null);
                        event_name = "apply_click_external";
                    } else {
                        event_name = "apply_click";
                    }
                    logFirebaseEvent(event_name, collegeShortlistBean.getApplied_form_id(), collegeShortlistBean.getCollege_name(), inventory + (mAppliedPosition + 1));
                }
                break;
        }
    }

    public List<CollegeShortlistBean> getList() {
        return mList;
    }

    /**
     * Compares each row's course id as a string, ignoring case, with courseId. It removes each
     * matching row it finds and redraws after each removal.
     */
    public void onShortlistSuccess(String courseId, int position) {
        if (mList != null) {
            for (int index = 0; index < mList.size(); index++) {
                if (String.valueOf(mList.get(index).getCourse_id()).equalsIgnoreCase(courseId)) {
                    mList.remove(index);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Finds the row views, applies fonts, and registers the adapter once per holder as the
     * listener for the container, the shortlist frame and the apply button.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relativeLayout_container;
        public TextView tv_colg_name;
        public TextView tv_address;
        public TextView tv_course_name;
        public TextView tv_shortlist;
        public TextView tv_btn_apply;
        public FrameLayout frame_shortlist;
        public LinearLayout layout_apply_btn;
        public ImageView drawable_tick;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            relativeLayout_container = itemView.findViewById(R.id.relativeLayout_container);
            tv_colg_name = itemView.findViewById(R.id.tv_colg_name);
            tv_shortlist = itemView.findViewById(R.id.tv_shortlist);
            frame_shortlist = itemView.findViewById(R.id.frame_shortlist);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_course_name = itemView.findViewById(R.id.tv_course_name);
            layout_apply_btn = itemView.findViewById(R.id.layout_apply_btn);
            drawable_tick = itemView.findViewById(R.id.drawable_tick);
            tv_btn_apply = itemView.findViewById(R.id.textview_btn_apply);
            tv_colg_name.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            tv_address.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_course_name.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            tv_btn_apply.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            relativeLayout_container.setOnClickListener(ShortlistCollegeAdapter.this);
            frame_shortlist.setOnClickListener(ShortlistCollegeAdapter.this);
            layout_apply_btn.setOnClickListener(ShortlistCollegeAdapter.this);
        }
    }

    /**
     * Holder for the single placeholder row drawn when there is no data.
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

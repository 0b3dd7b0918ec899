/*
 * Shows a growing list of exams in a RecyclerView, one row per ExamListBean with name, level,
 * yearly frequency and an Apply button, and routes row and button taps from a single shared click
 * listener. Row taps open ExamViewActivity for the exam id stored in the row's tag, while Apply
 * taps remember the tapped position in appliedClickedPosition, start an internal or external apply
 * flow, and log an analytics event. The host later calls onApplySuccess or onApplyFailure, which
 * read and then reset that stored position, so those calls only act after an Apply tap. Pages of
 * data are appended through setData, and clearList empties the list.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.models.ExamListBean;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ExamViewActivity;

public class ExamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{
    private List<ExamListBean> mList;
    private BaseActivity mActivity;
    private AdmissionBuddyHelper admBuddyhelper;
    /**
     * Position of the row whose Apply button was last tapped, or -1 when no apply is pending;
     * onApplySuccess does nothing while it is -1.
     */
    private int appliedClickedPosition = -1;
    private int domain, level;
    private String firebase_screen_id = "";
    /**
     * Prefix for the analytics inventory name, which is followed by the 1-based row position, so
     * row 0 is logged as "listing_1".
     */
    private String inventory = "listing_";


    public ExamListAdapter(BaseActivity activity, AdmissionBuddyHelper adm_helper, int domain, int level, String firebaseScreenId)
    {
        mActivity = activity;
        admBuddyhelper = adm_helper;
        this.domain = domain;
        this.level = level;
        firebase_screen_id = firebaseScreenId;
    }

    public List<ExamListBean> getList()
    {
        return mList;
    }


    /**
     * Appends a page rather than replacing the list: with 20 items already shown and 10 more
     * passed in, the new items go at index 20 and notifyItemRangeInserted(20, 10) is called, while
     * the first page (prevSize 0) triggers a full refresh.
     */
    public void setData(List<ExamListBean> data)
    {
        if(mList == null)
        {
            mList = new ArrayList<>();
        }

        int prevSize = mList.size();

        mList.addAll(prevSize, data);

        if(prevSize == 0)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(prevSize, data.size());
    }

    public void clearList()
    {
        // Dropping the list makes getItemCount return 0, and the next setData call starts a fresh
        // list.
        mList = null;
        notifyDataSetChanged();
    }


    /**
     * Marks the pending row as applied, so it rebinds with a disabled "Applied" button, then
     * either shows the helper's confirmation dialog or opens the external form with micro_link,
     * depending on externalBuddy.
     */
    public void onApplySuccess(boolean externalBuddy, String micro_link)
    {
        if(appliedClickedPosition != -1)
        {
            ExamListBean bean = mList.get(appliedClickedPosition);
            bean.setIs_applied(1);
            String source = bean.getExamName();

            if (admBuddyhelper != null)
            {
                if (!externalBuddy)
                    admBuddyhelper.showConfirmationDialog(source);
                else
                    AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity, micro_link, "");
            }

            logFirebaseEvent("apply_success",
                    bean.getApplied_form_id(), bean.getExamName(), inventory + (appliedClickedPosition + 1));

            // Reset so a repeated success callback cannot re-apply to the same row, and refresh so
            // the button state is redrawn.
            appliedClickedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Only clears the pending position; the row keeps its previous applied state.
     */
    public void onApplyFailure()
    {
        appliedClickedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_exam_list, parent, false);

        return new RecycleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        RecycleViewHolder cheatItem = (RecycleViewHolder) holder;

        ExamListBean bean = mList.get(position);

        // Row taps read the exam id back from this tag in onClick, so it must be set on every bind
        // because holders are recycled.
        cheatItem.parent_layout.setTag(bean.getExamNid()); //examnid

        StringBuilder desc = new StringBuilder();
        desc.append(bean.getExamName());
        if(!TextUtils.isEmpty(bean.getExamShortName()))
            desc.append(" (").append(bean.getExamShortName()).append(")");
        cheatItem.textView_exam_name.setText(desc);


        // INVISIBLE rather than GONE, so the surrounding layout keeps the same spacing whether or
        // not a level is present.
        if(TextUtils.isEmpty(bean.getExamLevel()))
        {
            ((View)cheatItem.textView_level.getParent()).setVisibility(View.INVISIBLE);
        }
        else
        {
            ((View)cheatItem.textView_level.getParent()).setVisibility(View.VISIBLE);
            cheatItem.textView_level.setText(bean.getExamLevel());
        }

        if(TextUtils.isEmpty(bean.getExamFreq_of_conduct()))
        {
            ((View)cheatItem.textview_frequency.getParent()).setVisibility(View.INVISIBLE);
        }
        else
        {
            ((View)cheatItem.textview_frequency.getParent()).setVisibility(View.VISIBLE);
            // Only the first space-separated token is kept, so "2 times" becomes "2 times in a
            // year", and a value of "1" becomes "1 time in a year".
            String[] freqConducts = bean.getExamFreq_of_conduct().split(" ");

            String freqText = freqConducts[0] + (freqConducts[0].equals("1") ? " time in a year" : " times in a year");
            cheatItem.textview_frequency.setText(freqText);
        }

        // Is_applied of -1 hides the button entirely, 1 shows it disabled as "Applied", and any
        // other value shows an enabled "Apply".
        if (bean.getIs_applied() == -1)
        {
            cheatItem.layout_apply_btn.setVisibility(View.GONE);

        }
        else
        {
            cheatItem.layout_apply_btn.setVisibility(View.VISIBLE);
            // The position is stored on the button so onClick can find the bean without a holder
            // reference.
            cheatItem.layout_apply_btn.setTag(position);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) cheatItem.layout_apply_btn.getLayoutParams());
            // The button takes 30% of UIHelper.SCREEN_SIZE, so a value of 1080 gives a width of
            // 324.
            layoutParams.width = (int)(UIHelper.SCREEN_SIZE * .30f);

            updateApplyButtonDesign(cheatItem, bean.getIs_applied() != 1);
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)cheatItem.container_View.getLayoutParams();
        // The first row gets an 8dp top margin and the last row an 8dp bottom margin, while inner
        // rows get 4dp on top. A single-item list matches only the first branch, so it gets no
        // bottom margin.
        if(position == 0)
        {
            layoutParams.setMargins(Utils.dpToPx(10), Utils.dpToPx(8), Utils.dpToPx(10), 0);
        }
        else if(position == mList.size()-1)
        {
            layoutParams.setMargins(Utils.dpToPx(10), Utils.dpToPx(4), Utils.dpToPx(10), Utils.dpToPx(8));
        }
        else
        {
            layoutParams.setMargins(Utils.dpToPx(10), Utils.dpToPx(4), Utils.dpToPx(10), 0);
        }
        cheatItem.container_View.setLayoutParams(layoutParams);

    }

    @Override
    public int getItemCount()
    {
        return mList == null ? 0 : mList.size();
    }


    @Override
    public void onClick(View v)
    {
        Object tag;

        switch (v.getId())
        {
            case R.id.parent_layout:

                tag = v.getTag();
                if(tag != null)
                {
                    // The cast expects the Integer tag that was set in onBindViewHolder.
                    int exam_id = (int)tag;

                    Intent intent = new Intent(mActivity, ExamViewActivity.class);
                    intent.putExtra("exam_id", exam_id);

                    Bundle bundle = new Bundle();
                    bundle.putInt("domain", domain);
                    bundle.putInt("education_level", level);
                    bundle.putString("launch_from", "ExamsList Screen");
                    intent.putExtras(bundle);

                    // With SINGLE_TOP and CLEAR_TOP, an ExamViewActivity already on the back stack
                    // is brought forward and any activities above it are finished, instead of a
                    // new copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(intent);
                }
                break;

            case R.id.layout_apply_btn:

                if(v.getTag() != null)
                {
                    // Saved before the apply flow starts so that onApplySuccess can later find
                    // which row to mark as applied.
                    appliedClickedPosition = (int)v.getTag();
                    ExamListBean bean = mList.get((int)v.getTag());

                    String event_name;

                    // An "Internal" link type, matched case-insensitively, uses the in-app helper.
                    // Note that the source label passed here is 0-based ("Listing_0"), whereas the
                    // inventory name is 1-based ("listing_1").
                    if(bean.getApplied_link_type()!= null && bean.getApplied_link_type().equalsIgnoreCase("Internal"))
                    {
                        new CleverTapHelper(mActivity)
                                .setCustomProperty("exam", mList.get(appliedClickedPosition).getExamName())
                                .pushEvent("apply_now");

                        admBuddyhelper.apply
                                (bean.getApplied_form_id(), "Listing_"+appliedClickedPosition, "exam", bean.getExamNid()+"",
                                        bean.getExamName(), inventory + (appliedClickedPosition + 1));
                        event_name = "apply_click";
                    }
                    else if(bean.getApplied_link_type() != null && bean.getApplied_link_type().equalsIgnoreCase("External") && StringUtils.isTextValid(bean.getApplied_micro_link()) && bean.getApplied_micro_link().startsWith("http"))
                    {
                        AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity,bean.getApplied_micro_link(),null);
                        event_name = "apply_click_external";
                    }
                    else
                    {
                        event_name = "apply_click";
                    }

                    //Log Firebase Event.
                    logFirebaseEvent(event_name, bean.getApplied_form_id(), bean.getExamName(),
                            inventory + (appliedClickedPosition + 1));
                }
                break;
        }
    }


    /**
     * Campaign joins the form id and exam name, so form 12 for "JEE" is logged as "12_JEE", tagged
     * with the screen id given to the constructor.
     */
    private void logFirebaseEvent(String eventName, int formId, String examName, String inventoryName)
    {
        Bundle bundle = new Bundle();
        bundle.putString("campaign", formId + "_" + examName);
        bundle.putString("screen_name", firebase_screen_id);
        bundle.putString("inventory", inventoryName);
        FireBase.logEvent(mActivity, eventName, bundle);
    }

    /**
     * Both the container and its text are toggled so that the enabled and disabled styling applies
     * to each, and the tick icon appears only in the "Applied" state.
     */
    private void updateApplyButtonDesign(RecycleViewHolder viewHolder, boolean enable)
    {
        viewHolder.layout_apply_btn.setEnabled(enable);
        viewHolder.textView_btn_apply.setEnabled(enable);

        if(enable)
        {
            viewHolder.drawable_tick.setVisibility(View.GONE);
            viewHolder.textView_btn_apply.setText("Apply");
        }
        else
        {
            viewHolder.drawable_tick.setVisibility(View.VISIBLE);
            viewHolder.textView_btn_apply.setText("Applied");
        }
    }


    /**
     * Inner (non-static) class so that it can reach mActivity for fonts and register the enclosing
     * adapter as the click listener.
     */
    class RecycleViewHolder extends RecyclerView.ViewHolder
    {

        public RelativeLayout parent_layout, container_View;
        public TextView textView_exam_name, textView_level, textview_frequency;
        public LinearLayout layout_apply_btn;
        public TextView  textView_btn_apply;
        public ImageView drawable_tick;

        public RecycleViewHolder(View itemView)
        {
            super(itemView);

            container_View = (RelativeLayout)itemView.findViewById(R.id.container_view);
            parent_layout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
            textView_exam_name = (TextView) itemView.findViewById(R.id.textview_exam_name);
            textView_level = (TextView) itemView.findViewById(R.id.textview_level);
            textview_frequency = (TextView) itemView.findViewById(R.id.textview_frequency);
            layout_apply_btn = (LinearLayout) itemView.findViewById(R.id.layout_apply_btn);
            drawable_tick = (ImageView) itemView.findViewById(R.id.drawable_tick);
            textView_btn_apply = (TextView) itemView.findViewById(R.id.textview_btn_apply);


            //Set Font
            textView_exam_name.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            textView_level.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            textview_frequency.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            textView_btn_apply.setTypeface(TypefaceUtils.getOpenSens(mActivity));

            //Set Click Listeners.
            parent_layout.setOnClickListener(ExamListAdapter.this);
            layout_apply_btn.setOnClickListener(ExamListAdapter.this);
        }
    }
}

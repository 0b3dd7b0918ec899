/*
 * Shows a list of admission forms, each row with a college logo, a form name and an Apply button,
 * and turns Apply taps into apply requests, external form openings and analytics events. Rows come
 * from setData, which appends; each bound row's button carries its position as a tag, so the one
 * shared onClick can find the tapped bean. An Internal tap stores the row index in
 * appliedClickedPosition and asks AdmissionBuddyHelper to apply; the caller then reports the
 * outcome through onApplySuccess or onApplyFailure, which use and clear that index. On success the
 * bean is marked applied both in memory and in the local database, and its row redraws as Applied.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.models.AdmBuddyScreenWidgetBean;
import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class AdmissionBuddyScreenWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<AdmissionBuddyListBean> mList;
    private BaseActivity mActivity;
    private DisplayImageOptions displayImageOptions;
    private ImageLoader imageLoader;
    /**
     * Row index of the pending Internal apply, or -1 when none is pending; only onClick sets it,
     * and both onApplySuccess and onApplyFailure reset it.
     */
    private int appliedClickedPosition = -1;
    private AdmissionBuddyHelper admBuddyhelper;
    private int mDomainValue;
    private int mLevelValue;
    private AdmBuddyScreenWidgetBean helperBean;
    private String firebase_screen_id = "";
    /**
     * Prefix for the one-based slot name sent to analytics, so row 0 is logged as
     * right_hand_block_1.
     */
    private String inventory = "right_hand_block_";
    public AdmissionBuddyScreenWidgetAdapter(BaseActivity mActivity, AdmissionBuddyHelper admBuddyhelper, AdmBuddyScreenWidgetBean helperBean, int mDomainValue, int mLevelValue, String firebase_screen_id) {
        this.mActivity = mActivity;
        this.admBuddyhelper = admBuddyhelper;
        this.helperBean = helperBean;
        this.mDomainValue = mDomainValue;
        this.mLevelValue = mLevelValue;
        this.firebase_screen_id = firebase_screen_id;
        initializeImageLoaderConfig();
    }

    /**
     * Builds the image options used for every row's logo, using a grey rectangle as the
     * placeholder.
     */
    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so changing its colour does not recolour other
        // drawables loaded from the same resource.
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.black_color15));
        gradientDrawable.setUseLevel(false);
        // The same grey rectangle shows while loading, for an empty URI and on failure; RGB_565
        // stores two bytes per pixel instead of four, and IN_SAMPLE_INT downsamples by a
        // whole-number factor while decoding.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(gradientDrawable)
                .showImageForEmptyUri(gradientDrawable).showImageOnFail(gradientDrawable)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        displayImageOptions = builder.build();
    }

    public List<AdmissionBuddyListBean> getList() {
        return mList;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each item twice. getList
     * returns null before the first call, and getItemCount returns 0.
     */
    public void setData(List<AdmissionBuddyListBean> admBuddyList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(admBuddyList);
        notifyDataSetChanged();
    }

    /**
     * Does nothing unless an Internal apply is pending. The index is read before it is cleared, so
     * the bean, the database update and the logged slot all refer to the tapped row.
     */
    public void onApplySuccess(boolean isExternal, String url) {
        if (appliedClickedPosition != -1) {
            AdmissionBuddyListBean bean = mList.get(appliedClickedPosition);
            bean.setApply_status(true);
            // Stores the applied flag under the form id, so it is kept outside this adapter's list
            // too.
            AppDBAdapter.getInstance(mActivity).updateAdmissionBuddyEntry(bean.getForm_id(), bean.isApply_status());
            String collegeName = bean.getForm_name();
            if (admBuddyhelper != null) {
                // A non-external success shows a confirmation naming the college, with an empty
                // name when the form name is null or empty; an external success opens the given
                // url instead. With no helper, neither happens, but the logging and reset below
                // still run.
                if (!isExternal)
                    admBuddyhelper.showConfirmationDialog(TextUtils.isEmpty(collegeName) ? "" : collegeName);
                else
                    AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity, url, "");
            }
            logFirebaseEvent("apply_success", bean.getForm_id(), bean.getForm_name(),inventory+(appliedClickedPosition+1));
            // Clearing the index before redrawing makes a repeated success callback, with no new
            // tap, fall to the guard above.
            appliedClickedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Only clears the pending index and redraws; apply_status is left unchanged, so the button
     * keeps its Apply state.
     */
    public void onApplyFailure() {
        appliedClickedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_adm_buddy_screen_widget, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecycleViewHolder recycleViewHolder = (RecycleViewHolder) holder;
        setListCardData(recycleViewHolder, position);
    }

    /**
     * Fills one row from the bean at the same position; the button state is recomputed on every
     * bind, so recycled views show the right label.
     */
    private void setListCardData(final RecycleViewHolder holder, int position) {
        AdmissionBuddyListBean bean = mList.get(position);
        holder.getTextView_form_name.setText(bean.getForm_name());
        imageLoader.displayImage(bean.getColg_logo(), holder.image_colg_logo, displayImageOptions);

        // onClick reads this tag to map the shared listener back to a list index.
        holder.layout_apply_btn.setTag(position);

        // The inversion enables the button only while the form is not applied yet.
        updateApplyButtonDesign(holder, !bean.isApply_status());

        // Hides the divider on the last row only; INVISIBLE keeps its space, so every row has the
        // same height.
        if (position == mList.size() - 1)
            holder.view_divider.setVisibility(View.INVISIBLE);
        else
            holder.view_divider.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        String firebaseEventName = "";
        switch (view.getId()) {
            case R.id.layout_apply_btn:
                if (view.getTag() != null) {
                    // Only the Internal path records the index and calls apply, which can lead to
                    // onApplySuccess.
                    int clickedPosition = (int) view.getTag();
                    AdmissionBuddyListBean clickedBean = mList.get(clickedPosition);
                    // The microsite type is compared ignoring case. A null or unknown type falls
                    // through to a plain apply_click event and no other action.
                    if (clickedBean.getMicrosite_type() != null && clickedBean.getMicrosite_type().equalsIgnoreCase("Internal")) {
                        appliedClickedPosition = clickedPosition;
                        new CleverTapHelper(mActivity)
                                .setCustomProperty("college", clickedBean.getForm_name())
                                .pushEvent("apply_now");
                        firebaseEventName = "apply_click";
                        if (admBuddyhelper != null) {
                            // The location uses the zero-based index, while the inventory is
                            // one-based: for row 2 the location is the prefix followed by 2, and
                            // the inventory is right_hand_block_3.
                            admBuddyhelper.apply(clickedBean.getForm_id(), helperBean.getAction_location_prefix()+appliedClickedPosition,
                                    "", "", clickedBean.getForm_name(),inventory+(appliedClickedPosition+1));
                        }
                    }else if(clickedBean.getMicrosite_type() != null && clickedBean.getMicrosite_type().equalsIgnoreCase("External")){
                        // The external form opens only for a URL that StringUtils accepts and that
                        // starts with http, which also covers https; otherwise only apply_click is
                        // logged.
                        if (StringUtils.isTextValid(clickedBean.getMicrosite_url()) && clickedBean.getMicrosite_url().startsWith("http")) {
                            AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity, clickedBean.getMicrosite_url(), null);
                            firebaseEventName = "apply_click_external";
                        } else
                            firebaseEventName = "apply_click";
                    } else
                        firebaseEventName = "apply_click";

                    // Each tag-bearing tap logs exactly one event, using the tapped position
                    // rather than appliedClickedPosition, so External taps are logged too.
                    logFirebaseEvent(firebaseEventName, clickedBean.getForm_id(), clickedBean.getForm_name(), inventory +(clickedPosition+1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Combines the form id and name into one campaign value, for example id 42 and name Foo give
     * 42_Foo.
     */
    private void logFirebaseEvent(String event, int id, String name,String inventory) {
        Bundle bundle = new Bundle();
        bundle.putString("campaign", id + "_" + name);
        bundle.putString("screen_name", firebase_screen_id);
        bundle.putString("inventory",inventory);
        FireBase.logEvent(mActivity, event, bundle);
    }

    /**
     * isApply true means the form can still be applied to: the button is enabled, the tick is
     * hidden and the label reads Apply. false disables the button, shows the tick and reads
     * Applied.
     */
    private void updateApplyButtonDesign(RecycleViewHolder holder, boolean isApply) {
        holder.layout_apply_btn.setEnabled(isApply);
        holder.textView_btn_apply.setEnabled(isApply);
        if (isApply) {
            holder.drawable_tick.setVisibility(View.GONE);
            holder.textView_btn_apply.setText("Apply");
        } else {
            holder.drawable_tick.setVisibility(View.VISIBLE);
            holder.textView_btn_apply.setText("Applied");
        }
    }

    /**
     * Looks up the row's views once per holder and registers the adapter itself as the click
     * listener, so all rows share onClick.
     */
    class RecycleViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_colg_logo, drawable_tick;
        public TextView getTextView_form_name;
        public LinearLayout layout_apply_btn;
        public TextView textView_btn_apply;
        public View view_divider;

        public RecycleViewHolder(View view) {
            super(view);
            image_colg_logo = (ImageView) view.findViewById(R.id.image_view);
            getTextView_form_name = (TextView) view.findViewById(R.id.textview_form_name);
            layout_apply_btn = (LinearLayout) view.findViewById(R.id.layout_apply_btn);
            drawable_tick = (ImageView) view.findViewById(R.id.drawable_tick);
            textView_btn_apply = (TextView) view.findViewById(R.id.textview_btn_apply);
            view_divider = view.findViewById(R.id.divider);

            getTextView_form_name.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            textView_btn_apply.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            layout_apply_btn.setOnClickListener(AdmissionBuddyScreenWidgetAdapter.this);
        }
    }
}

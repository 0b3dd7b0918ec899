/*
 * Shows admission-form cards in a swipeable ViewPager with dot indicators and runs the apply flow
 * for them. onBindViewHolder takes the card list from the WidgetBean and the Bundle from the
 * listener, then builds a fresh pager adapter and dots. When the bundle carries apply_success and
 * an apply is pending, it marks that card as applied instead of rebuilding. A card tap opens a
 * bottom sheet, and an apply tap either goes through a lazily created AdmissionBuddyHelper
 * (Internal) or opens an external form (External). The helper reports back through onApplySuccess
 * and onApplyFailure, which use the shared appliedPosition to find the card, so the click
 * callbacks depend on fields set by an earlier bind.
 */
package org.brinotra.mobile.widgets.admission_buddy;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.branch_io.BranchIoHelper;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyListActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.AdmissionBuddyBottomSheetFragment;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance acts as the widget, the click listener for the pager adapter and "view more", the
 * apply-result listener for the helper and the sheet's update listener, so every callback shares
 * the fields below.
 */
public class AdmissionBuddyWidget implements Widget<WidgetListener, AdmissionBuddyWidget.AdmissionBuddyHolder, WidgetBean>,
        View.OnClickListener, AdmissionBuddyPagerAdapter.OnClickedListener, AdmissionBuddyHelper.ApplyListener,
        AdmissionBuddyBottomSheetFragment.UpdateAdpaterListener {

    /**
     * Replaced on every bind with the bean's list; the holder's page listener, the click handlers
     * and the apply callbacks all read whatever list was bound last.
     */
    public List<AdmissionBuddyListBean> admissionBuddyBeanList;
    /**
     * Set in getViewHolder from the parent's context, which is cast to BaseActivity, so the widget
     * must be inflated inside one.
     */
    private BaseActivity activity;
    private AdmissionBuddyPagerAdapter adapter;
    /**
     * The listener's Bundle from the last non-empty bind; it supplies domain and education_level
     * for the helper and is forwarded whole as extras by "view more". It is null until such a bind
     * happens.
     */
    private Bundle bundle;
    /**
     * Created on the first card tap or Internal apply and then reused, so the sheet and direct
     * applies share one helper.
     */
    private AdmissionBuddyHelper buddyApply;
    /**
     * -1 means no apply is pending. It is set before an Internal apply or by the sheet through
     * updateAppliedPositionData, and reset after success, failure or an apply_success rebind.
     */
    private int appliedPosition = -1;
    /**
     * Form name from the last apply click, reused for the confirmation dialog when an
     * apply_success bind arrives.
     */
    private String collegeName = "";
    /**
     * Nothing here resets this flag, so the apply_success Firebase and Branch events fire at most
     * once per widget instance.
     */
    private boolean isFiredSuccessEvent = false;

    @Override
    public void onViewAttachedToWindow(AdmissionBuddyHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(AdmissionBuddyHolder holder) {

    }

    class AdmissionBuddyHolder extends RecyclerView.ViewHolder implements WidgetHolder {
        public ViewPager viewPager_admission_buddy;
        public LinearLayout dots_container;
        private ImageView imageView_icon;
        private TextView textView_widget_title;
        private TextView textView_viewAll;
        private RelativeLayout parentLayout;
        private Widget mWidget;

        public AdmissionBuddyHolder(final BaseActivity activity, View itemView, Widget mWidget) {
            super(itemView);
            this.mWidget = mWidget;

            parentLayout = (RelativeLayout) itemView.findViewById(R.id.containerLayout);
            imageView_icon = (ImageView) itemView.findViewById(R.id.image_admission_buddy);
            // The background must be a GradientDrawable. Calling mutate() before setColor keeps
            // the tint from spreading to other views that share the same drawable resource.
            GradientDrawable background = (GradientDrawable) imageView_icon.getBackground();
            background.mutate();
            background.setColor(ContextCompat.getColor(activity, R.color.color_red_10_percent));
            imageView_icon.setBackground(background);

            viewPager_admission_buddy = (ViewPager) itemView.findViewById(R.id.viewPager_admission_buddy);
            textView_widget_title = (TextView) itemView.findViewById(R.id.widget_title);
            textView_widget_title.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            textView_viewAll = (TextView) itemView.findViewById(R.id.txt_view_more);
            textView_viewAll.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            // Routed to the widget's onClick, which picks the action by view id.
            textView_viewAll.setOnClickListener(AdmissionBuddyWidget.this);


            dots_container = (LinearLayout) itemView.findViewById(R.id.viewPagerCountDots);
            viewPager_admission_buddy.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Loops over the list size rather than the dot count, so the null check skips
                    // indexes that have no dot. Every dot first reverts to a 5x5 dp grey oval.
                    for (int i = 0; i < admissionBuddyBeanList.size(); i++) {
                        ImageView imageView = (ImageView) dots_container.getChildAt(i);
                        if (imageView != null) {
                            imageView.setImageDrawable(getIndicatorDrawable(GradientDrawable.OVAL, ContextCompat.getColor(activity, R.color.color_grey_50), Utils.dpToPx(5), Utils.dpToPx(5), 0));
                        }
                    }
                    // The selected page's dot then becomes a 15x5 dp pill with a 5 dp corner
                    // radius. For example, selecting page 2 turns child 2 into the pill while the
                    // rest stay ovals.
                    ImageView imageView = (ImageView) dots_container.getChildAt(position);
                    if (imageView != null) {
                        imageView.setImageDrawable(getIndicatorDrawable(GradientDrawable.RECTANGLE, ContextCompat.getColor(activity, R.color.color_black_5), Utils.dpToPx(15), Utils.dpToPx(5), Utils.dpToPx(5)));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        @Override
        public Widget getWidget() {
            return mWidget;
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field because the holder, adapters, dialogs and intents built later all need
        // this activity.
        activity = (BaseActivity) parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_widget_admission_budy, parent, false);
        return new AdmissionBuddyHolder(activity, itemView, this);
    }

    @Override
    public void onBindViewHolder(WidgetListener listener, AdmissionBuddyHolder holder, WidgetBean data, int position) {
        // A null bean hides the whole widget rather than showing an empty pager.
        if (data == null) {
            holder.parentLayout.setVisibility(View.GONE);
            return;
        }

        admissionBuddyBeanList = data.getAdmissionBuddyCollegeBeans();


        if (admissionBuddyBeanList == null || admissionBuddyBeanList.isEmpty()) {
            holder.parentLayout.setVisibility(View.GONE);
            return;
        }

        // Read only after the list check, so an empty widget never touches the bundle.
        bundle = listener.getBundle();


        // With apply_success and a valid pending position, the code shows the confirmation, marks
        // the card applied, refreshes the existing adapter and returns without rebuilding, so the
        // pager keeps its state. This path needs an adapter from an earlier bind. Without a
        // pending position it falls through to a normal rebuild.
        boolean applySuccess = bundle.getBoolean("apply_success", false);
        if (applySuccess) {
            if (admissionBuddyBeanList != null && (appliedPosition > -1 && appliedPosition < admissionBuddyBeanList.size())) {
                if (buddyApply != null)
                    buddyApply.showConfirmationDialog(collegeName);

                Utils.printLog("ADMISSION_BUDDY_CARD", " setIsApplied ");
                admissionBuddyBeanList.get(appliedPosition).setApply_status(true);
                adapter.updateDataSet(admissionBuddyBeanList);

                appliedPosition = -1;
                return;
            }
        }


        // Restores visibility because a recycled holder may have been hidden by an earlier empty
        // bind.
        holder.parentLayout.setVisibility(View.VISIBLE);
        setViewPagerData(holder);

    }


    @Override
    public void onClick(View v) {
        // Only the "view more" text registers this listener, so only that id is handled.
        switch (v.getId()) {
            case R.id.txt_view_more: {
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "widget_click", "Admission Buddy_view more");
                Intent intent = new Intent(activity, AdmissionBuddyListActivity.class);
                intent.putExtras(bundle);
                // SINGLE_TOP with CLEAR_TOP reuses an existing list screen and drops activities
                // above it instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
        }
    }

    private void setViewPagerData(AdmissionBuddyHolder admissionBuddyHolder) {

        if (admissionBuddyBeanList == null) {
            return;
        }

        // A new adapter on each bind, wired to this widget so that card and apply taps call
        // onItemClicked and onApplyClicked.
        adapter = new AdmissionBuddyPagerAdapter(activity);
        adapter.setOnClickedListener(this);

        adapter.updateDataSet(admissionBuddyBeanList);
        Utils.printLog("ADMISSION_BUDDY", " size of admission buddy list " + admissionBuddyBeanList.size());

        admissionBuddyHolder.viewPager_admission_buddy.setCurrentItem(0);
        admissionBuddyHolder.viewPager_admission_buddy.setAdapter(adapter);
        // Setting the offscreen limit to the list size keeps every card page alive, so swiping
        // never recreates pages.
        admissionBuddyHolder.viewPager_admission_buddy.setOffscreenPageLimit(admissionBuddyBeanList.size());

        // The dot count comes from the adapter's count, while onPageSelected walks the list size.
        addIndicators(admissionBuddyHolder, adapter.getCount());


    }


    @Override
    public void onItemClicked(View view, int position) {

        // Out-of-range positions are ignored. Cards with no valid highlights text open nothing.
        if (position > -1 && position < admissionBuddyBeanList.size()) {
            AdmissionBuddyListBean admissionBuddyListBean = admissionBuddyBeanList.get(position);

            if (StringUtils.isTextValid(admissionBuddyListBean.getHighlights())) {

                if (adapter == null) {
                    return;
                }


                // The helper's domain and education level come from the bound bundle and default
                // to 0 when absent.
                if (buddyApply == null)
                    buddyApply = new AdmissionBuddyHelper(activity, this, "https://app.portal.example", "App Home", "Right Hand Block", "", bundle.getInt("domain", 0), bundle.getInt("education_level", 0), "home");

                // The sheet gets the shared helper and this widget as its update listener. The tag
                // "adm_buddy_sheet" is what onApplySuccess and onApplyFailure look up to forward
                // results.
                AdmissionBuddyBottomSheetFragment admissionBuddyBottomSheetFragment = AdmissionBuddyBottomSheetFragment.newInstance("", position, "RHB_" , admissionBuddyListBean);
                admissionBuddyBottomSheetFragment.setBuddyHelper(buddyApply);
                admissionBuddyBottomSheetFragment.setUpdateAdapterListener(this);
                admissionBuddyBottomSheetFragment.show(activity.getSupportFragmentManager(), "adm_buddy_sheet");
            }
        }
    }

    @Override
    public void onApplyClicked(View mainView, View subView, int position) {

        if (position > -1 && position < admissionBuddyBeanList.size()) {
            AdmissionBuddyListBean admissionBuddyListBean = admissionBuddyBeanList.get(position);
            // Stored before branching so the confirmation dialog can name the college later.
            collegeName = admissionBuddyListBean.getForm_name();
            // This local bundle holds analytics parameters and shadows the field. For position 0
            // with form id 12 and name X, campaign is "12_X" and inventory is
            // "right_hand_block_1".
            Bundle bundle = new Bundle();
            bundle.putString("campaign", admissionBuddyListBean.getForm_id() + "_" + admissionBuddyListBean.getForm_name());
            bundle.putString("screen_name", "home");
            bundle.putString("inventory", "right_hand_block_" + (position + 1));

            // The microsite type is compared ignoring case. Any value other than Internal or
            // External only updates collegeName.
            if (admissionBuddyListBean.getMicrosite_type().equalsIgnoreCase("Internal")) {

                new CleverTapHelper(activity)
                        .setCustomProperty("college", collegeName)
                        .pushEvent("apply_now");


                // Recorded before apply() so onApplySuccess knows which card to mark.
                appliedPosition = position;
                if (buddyApply == null && buddyApply == null)
                    buddyApply = new AdmissionBuddyHelper(activity, this, "https://app.portal.example", "App Home", "Right Hand Block", "", this.bundle.getInt("domain", 0), this.bundle.getInt("education_level", 0), "home");


                FireBase.logEvent(activity, "apply_click", bundle);

                // The source tag uses the zero-based position ("RHB_0"), while the inventory uses
                // the one-based one.
                buddyApply.apply(admissionBuddyListBean.getForm_id(), "RHB_" + position, "", "0", admissionBuddyListBean.getForm_name(), "right_hand_block_" + (position + 1));

            } else if (admissionBuddyListBean.getMicrosite_type().equalsIgnoreCase("External")) {
                // Returns without logging or opening anything when no pager has been built.
                if (adapter == null) {
                    return;
                }

                FireBase.logEvent(activity, "apply_click_external", bundle);
                // This path never sets appliedPosition, so this widget marks no card as applied
                // for it.
                AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(activity, admissionBuddyListBean.getMicrosite_url(), collegeName);

            }
        }
    }

    @Override
    public void onApplySuccess(boolean isExternal, String micrositeUrl) {

        // Forwards the result to the bottom sheet only if it is currently shown.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("adm_buddy_sheet");
        if (fragment != null) {
            AdmissionBuddyBottomSheetFragment admissionBuddyBottomSheetFragment = (AdmissionBuddyBottomSheetFragment) fragment;
            admissionBuddyBottomSheetFragment.onApplySuccess(isExternal, micrositeUrl);
        }

        if (admissionBuddyBeanList != null) {
            if (appliedPosition > -1 && appliedPosition < admissionBuddyBeanList.size()) {
                Utils.printLog("ADMISSION_BUDDY_CARD", " setIsApplied ");

                AdmissionBuddyListBean admissionBuddyListBean = admissionBuddyBeanList.get(appliedPosition);
                // Marks the card in the shared list, which the adapter refresh and the database
                // update below both read.
                admissionBuddyListBean.setApply_status(true);
                Bundle bundle = new Bundle();
                bundle.putString("campaign", admissionBuddyListBean.getForm_id() + "_" + admissionBuddyListBean.getForm_name());
                bundle.putString("screen_name", "home");
                bundle.putString("inventory", "right_hand_block_" + (appliedPosition + 1));
                if (!isFiredSuccessEvent) {
                    isFiredSuccessEvent = true;
                    Utils.printLog("FIREBASE_EVENT", " on SUcceesss");
                    FireBase.logEvent(activity, "apply_success", bundle);


                    JSONObject prop = new JSONObject();
                    // The Branch properties come from stored preferences, not from the bound
                    // bundle.
                    String domianName = PreferenceUtils.getInstance(activity).getString("domain_name", "");
                    int eduLevel = PreferenceUtils.getInstance(activity).getInt("education_level", 0);
                    try {
                        prop.put("Primary_Education_Interest", domianName);
                        prop.put("Education_Level", MappingUtils.getLevelString(eduLevel));


                        BranchIoHelper.setCustomEvent(activity, "Leads_apply", prop);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (buddyApply != null) {
                    // An internal success shows the confirmation dialog, while an external one
                    // opens the returned microsite URL with an empty college name.
                    if (!isExternal) {
                        buddyApply.showConfirmationDialog(admissionBuddyListBean.getForm_name());
                    } else {
                        AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(activity, micrositeUrl, "");
                    }
                }
                adapter.updateDataSet(admissionBuddyBeanList);

                // Saves the applied state in the local database by form id, so it survives a
                // reload of the list.
                AppDBAdapter.getInstance(activity).updateAdmissionBuddyEntry(admissionBuddyListBean.getForm_id(), admissionBuddyListBean.isApply_status());
                // Clearing the pending position stops a later apply_success bind from marking the
                // same card again.
                appliedPosition = -1;
            }
        }

    }

    @Override
    public void onApplyFailure() {
        // Clears the pending position before notifying the sheet, so a later success cannot mark
        // this card.
        appliedPosition = -1;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("adm_buddy_sheet");
        if (fragment != null) {
            AdmissionBuddyBottomSheetFragment admissionBuddyBottomSheetFragment = (AdmissionBuddyBottomSheetFragment) fragment;
            admissionBuddyBottomSheetFragment.onApplyFailure();
        }
    }

    @Override
    public void updateAppliedPositionData(int appliedPosition, boolean isSuccess, String collegeName) {
        // Only the position is kept. isSuccess and collegeName are not used here.
        this.appliedPosition = appliedPosition;
    }

    private void addIndicators(AdmissionBuddyHolder admissionBuddyHolder, int size) {

        // Removes the old dots so a rebind does not append a second set.
        admissionBuddyHolder.dots_container.removeAllViews();

        // With no pages the container is hidden. Nothing here shows it again for a later non-empty
        // list.
        if (size <= 0) {
            admissionBuddyHolder.dots_container.setVisibility(View.GONE);
        }

        for (int index = 0; index < size; index++) {
            ImageView imageView = new ImageView(activity);
            imageView.setImageDrawable(getIndicatorDrawable(GradientDrawable.OVAL, ContextCompat.getColor(activity, R.color.color_grey_50),
                    Utils.dpToPx(5),
                    Utils.dpToPx(5),
                    0));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(Utils.dpToPx(2), 0, Utils.dpToPx(2), 0);
            admissionBuddyHolder.dots_container.addView(imageView, layoutParams);
        }


        // Starts the first dot as the selected pill to match page 0.
        ImageView imageViewFirst = (ImageView) admissionBuddyHolder.dots_container.getChildAt(0);
        imageViewFirst.setImageDrawable(getIndicatorDrawable(GradientDrawable.RECTANGLE, ContextCompat.getColor(activity, R.color.color_black_5),
                Utils.dpToPx(15),
                Utils.dpToPx(5),
                Utils.dpToPx(5)));

    }


    /**
     * shapeType OVAL is used for the unselected dots and RECTANGLE for the selected pill; width
     * and height are in pixels, already converted from dp.
     */
    private GradientDrawable getIndicatorDrawable(int shapeType, int shapeColor, int width, int height, int radius) {
        // Builds the shape through the builder, applying type, color, size and corner radius, and
        // createShape uses the activity.
        ShapeDrawable shapeDrawable = new org.brinotra.mobile.views.uicomponent.ShapeDrawable();
        GradientDrawable gd = shapeDrawable.shapeType(shapeType)
                .shapeColor(shapeColor)
                .width(width)
                .cornerRadius(radius)
                .height(height)
                .createShape(activity);
        // Dithering is turned on for the drawable before it is returned.
        gd.setDither(true);
        return gd;
    }

}

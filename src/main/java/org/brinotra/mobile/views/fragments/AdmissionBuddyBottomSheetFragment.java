/*
 * Shows one college's details in a bottom sheet: its name, highlights rendered from HTML, a logo
 * and an Apply button that reflects the item's apply status. The host creates the sheet with
 * newInstance for a list position, then supplies an AdmissionBuddyHelper and an adapter callback
 * through setters. An Apply click branches on the microsite type. It either starts the helper's
 * apply flow, opens an external form URL, or only logs, and every branch logs a Firebase event.
 * When the host reports success through onApplySuccess, the bean, the button and the list row at
 * the same position are updated.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTHtml;
import com.onegravity.rteditor.api.format.RTSpanned;
import com.onegravity.rteditor.converter.ConverterHtmlToSpanned;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class AdmissionBuddyBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private String firebase_screen_id = "";
    /**
     * Prefix for the reported inventory slot, which is numbered from 1. Position 2, for example,
     * gives "right_hand_block_3".
     */
    private String inventory = "right_hand_block_";
    private BaseActivity activity;
    private BottomSheetStateListener listener;
    /**
     * Lets the list that opened this sheet refresh the row at position after a successful apply.
     */
    private UpdateAdpaterListener adapterListener;
    private View parentLayout;
    private AdmissionBuddyListBean bean;
    private int position;
    private DisplayImageOptions dOptions;
    private LinearLayout layout_apply_btn;
    private String action_location_prefix;
    private ImageLoader imageLoader;
    /**
     * Injected by the host through setBuddyHelper. When it is null, an internal apply click sends
     * the analytics events but starts no apply request.
     */
    private AdmissionBuddyHelper admissionBuddyHelper;
    private String screen_id = "";

    public static AdmissionBuddyBottomSheetFragment newInstance(String firebase_screen_id, int pos, String action, AdmissionBuddyListBean bean) {
        AdmissionBuddyBottomSheetFragment fragment = new AdmissionBuddyBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("firebase_screen_id", firebase_screen_id);
        bundle.putInt("position", pos);
        bundle.putString("action_location", action);
        bundle.putParcelable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            firebase_screen_id = bundle.getString("firebase_screen_id");
            bean = bundle.getParcelable("data");
            // Defaults to 0 when absent; this 0-based list index feeds both the action location
            // and the inventory slot.
            position = bundle.getInt("position");
            action_location_prefix = bundle.getString("action_location");
        }
    }

    public void setListener(BottomSheetStateListener listener) {
        this.listener = listener;
    }

    public void setUpdateAdapterListener(UpdateAdpaterListener listener) {
        this.adapterListener = listener;
    }

    public void setBuddyHelper(AdmissionBuddyHelper admissionBuddyHelper) {
        this.admissionBuddyHelper = admissionBuddyHelper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        imageLoader = ImageLoader.getInstance();
        // mutate() gives this drawable its own state, so recolouring it does not change other
        // users of the same shape resource.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_rectangle);
        drawable.mutate();
        drawable.setColor(ContextCompat.getColor(activity, R.color.black_color15));
        drawable.setUseLevel(false);
        // One grey placeholder serves for loading, empty URLs and failures. Images are cached in
        // memory and on disk, decoded as RGB_565 at 2 bytes per pixel instead of 4, and subsampled
        // by an integer factor.
        dOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentLayout = inflater.inflate(R.layout.layout_bottom_sheet_admission_buddy, container);
        return parentLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView textView = parentLayout.findViewById(R.id.text_title);
        textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        // bean must be non-null here, since its fields are read without checks.
        textView.setText(bean.getForm_name());
        parentLayout.findViewById(R.id.image_cancel).setOnClickListener(this);

        // Reaching the BottomSheetBehavior through the parent's CoordinatorLayout params needs the
        // view to be attached to the dialog, which it is by onActivityCreated.
        final CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) parentLayout.getParent()).getLayoutParams();
        final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior)
                    .setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        // setViewData must run before any call to updateApplyButtonDesign, because that method
        // uses the layout_apply_btn it assigns.
        setViewData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A swipe-hide dismisses the sheet, and every state, including hidden, is also
            // forwarded to the listener.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
            if (listener != null)
                listener.onStateChanged(newState);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    private void setViewData() {
        layout_apply_btn = (LinearLayout) parentLayout.findViewById(R.id.layout_apply_btn);
        TextView textView_btn_apply = (TextView) parentLayout.findViewById(R.id.textview_btn_apply);
        TextView textView_highlights = (TextView) parentLayout.findViewById(R.id.textview_highlights);

        // With empty or invalid highlights, the view is removed from the layout rather than left
        // blank.
        if (StringUtils.isTextValid(bean.getHighlights())) {
            textView_highlights.setTypeface(TypefaceUtils.getOpenSens(activity));
            textView_highlights.setText(getSpannedString(bean.getHighlights()));
        } else {
            textView_highlights.setVisibility(View.GONE);
        }

        textView_btn_apply.setTypeface(TypefaceUtils.getOpenSens(activity));

        layout_apply_btn.setOnClickListener(this);
        // The argument is the negated status: a college not yet applied to gets an enabled button.
        updateApplyButtonDesign(!bean.isApply_status());
        ImageView imageView = (ImageView) parentLayout.findViewById(R.id.image_view);
        imageLoader.displayImage(bean.getColg_logo(), imageView, dOptions);


    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every close path, so a swipe-hide notifies the listener twice: once from the
        // behaviour callback and once here.
        if (listener != null)
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
    }

    private Spanned getSpannedString(String source) {
        // The rich-text API is set up before the HTML is converted
        new RTApi(activity, new RTProxyImpl(activity));
        RTHtml htmlRoadMap = new RTHtml(source);
        // HTML is parsed into the editor's span model, then converted to the SPANNED format so its
        // text can be shown directly in a TextView.
        RTSpanned htmlSpanned = new ConverterHtmlToSpanned().convert(htmlRoadMap);
        RTSpanned spanned = (RTSpanned) htmlSpanned.convertTo(RTFormat.SPANNED);
        return (Spanned) spanned.getText();
    }

    private void updateApplyButtonDesign(boolean state) {
        TextView textView_btn_apply = (TextView) parentLayout.findViewById(R.id.textview_btn_apply);
        ImageView imageView_drawable_tick = (ImageView) layout_apply_btn.findViewById(R.id.drawable_tick);
        // Disabling both the container and the label makes an applied item unclickable.
        layout_apply_btn.setEnabled(state);
        textView_btn_apply.setEnabled(state);

        if (state) {
            imageView_drawable_tick.setVisibility(View.GONE);
            textView_btn_apply.setText("Apply Now");
        } else {
            imageView_drawable_tick.setVisibility(View.VISIBLE);
            textView_btn_apply.setText("Applied");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_cancel:
                dismiss();
                break;
            case R.id.layout_apply_btn:
                String action_location_suffix = "";

                // The match ignores case, so "internal" also qualifies, and a null type falls to
                // the last branch.
                if (bean.getMicrosite_type() != null && bean.getMicrosite_type().equalsIgnoreCase("Internal")) {
                    new CleverTapHelper(activity).setCustomProperty("college", bean.getForm_name())
                            .pushEvent("apply_now");
                    if (admissionBuddyHelper != null) {
                        // The action location uses the 0-based position while inventory uses
                        // position+1. With position 2, the call gets prefix+"2" and
                        // "right_hand_block_3".
                        admissionBuddyHelper.apply(bean.getForm_id(), action_location_prefix + (position), "", "", bean.getForm_name(),inventory+(position+1));
                    }
                    action_location_suffix = "apply_click";
                } else if (bean.getMicrosite_type() != null && bean.getMicrosite_type().equalsIgnoreCase("External")
                        && StringUtils.isTextValid(bean.getMicrosite_url()) && bean.getMicrosite_url().startsWith("http")) {
                    AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(activity, bean.getMicrosite_url(), null);
                    action_location_suffix = "apply_click_external";
                } else {
                    // No apply starts in this branch, yet the event is logged under the same name
                    // as the internal apply.
                    action_location_suffix = "apply_click";
                }
                logFirebaseEvent(action_location_suffix, bean.getForm_id(), bean.getForm_name(),inventory+(position+1));
                break;
        }
    }

    private void logFirebaseEvent(String action_location, int id, String name,String inventory) {
        Bundle params = new Bundle();
        // Joins id and name with an underscore, so id 15 and name "ABC" become "15_ABC".
        params.putString("campaign", String.format("%1$s_%2$s", id, name));
        params.putString("screen_name", firebase_screen_id);
        params.putString("inventory", inventory);
        FireBase.logEvent(activity, action_location, params);
    }


    public void onApplySuccess(boolean redirect, String urlToRedirect) {
        // The status is set before the button is redrawn, so the button shows "Applied" disabled
        // with the tick. The view must already exist, because layout_apply_btn is dereferenced.
        bean.setApply_status(true);
        updateApplyButtonDesign(!bean.isApply_status());
        if (adapterListener != null)
            adapterListener.updateAppliedPositionData(position, redirect, urlToRedirect);
    }

    public void onApplyFailure() {

    }

    /**
     * Implemented by the list owner to refresh the row at the given position and act on the
     * optional redirect.
     */
    public interface UpdateAdpaterListener {
        void updateAppliedPositionData(int pos, boolean redirect, String urlToRedirect);
    }
}

/*
 * Shows a bottom sheet that lists admission colleges read from the local database, with a "View
 * All" link that opens the full list screen. newInstance packs the screen id, domain, education
 * level and a widget bean into arguments, and onCreate reads them. onActivityCreated builds an
 * AdmissionBuddyHelper from the bean and shares it with the list adapter. The fragment forwards
 * the helper's resume and stop lifecycle calls. Apply results come back through onActivityResult
 * and the ApplyListener methods, which hand them to the adapter.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.models.AdmBuddyScreenWidgetBean;
import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyListActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.adapter.AdmissionBuddyScreenWidgetAdapter;

/**
 * The host must be a BaseActivity, because onAttach casts the context to it.
 */
public class AdmBuddyScreenWidgetBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, AdmissionBuddyHelper.ApplyListener {
    private BaseActivity activity;
    private BottomSheetStateListener listener;
    private View parentLayout;
    private AdmBuddyScreenWidgetBean bean;
    /**
     * Defaults to an empty string. onCreate overwrites it, and it becomes null if the argument was
     * never put.
     */
    private String firebase_screen_id = "";
    private int mDomainValue, mLevelValue;
    private AdmissionBuddyScreenWidgetAdapter adapter;
    private AdmissionBuddyHelper admissionBuddyHelper;

    public static AdmBuddyScreenWidgetBottomSheet newInstance(String firebase_screen_id, int pageId, int level, AdmBuddyScreenWidgetBean bean) {
        AdmBuddyScreenWidgetBottomSheet fragment = new AdmBuddyScreenWidgetBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("firebase_screen_id", firebase_screen_id);
        bundle.putInt("domain", pageId);
        bundle.putInt("education_level", level);
        bundle.putParcelable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(BottomSheetStateListener listener) {
        this.listener = listener;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity throws ClassCastException here.
        activity = (BaseActivity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            firebase_screen_id = bundle.getString("firebase_screen_id");
            // -1 marks a domain or level missing from the arguments; these values are passed
            // unchanged to the helper, the adapter and the View All intent.
            mDomainValue = bundle.getInt("domain", -1);
            mLevelValue = bundle.getInt("education_level", -1);
            // bean must be present, because onActivityCreated reads its page URL and UTM fields
            // without a null check.
            bean = bundle.getParcelable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentLayout = inflater.inflate(R.layout.layout_adm_buddy_widget_bottom_sheet, container);
        return parentLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView textView = parentLayout.findViewById(R.id.text_title);
        textView.setTypeface(TypefaceUtils.getOpenSens(activity));
        textView.setText("Admission Open Now");
        TextView viewAll = parentLayout.findViewById(R.id.textview_adm_bdy_viewAll);
        viewAll.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        viewAll.setOnClickListener(this);

        // The cast assumes the inflated layout's parent sits in a CoordinatorLayout, which is how
        // the dialog hosts its content. Only then can a BottomSheetBehavior be found and given the
        // state callback.
        final CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) parentLayout.getParent()).getLayoutParams();
        final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior)
                    .setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        RecyclerView mRecyclerView = parentLayout.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // One helper instance drives apply requests for every row through the adapter. The
        // fragment is passed as its ApplyListener, and the trailing argument is an empty string.
        admissionBuddyHelper = new AdmissionBuddyHelper(activity,this,bean.getPage_url(),bean.getUtm_medium(),bean.getUtm_source(), bean.getUtm_campaign(), mDomainValue, mLevelValue, "");
        // The list comes from local storage, not the network, so it shows whatever colleges were
        // last saved.
        List<AdmissionBuddyListBean> list = AppDBAdapter.getInstance(activity).getAdmissionBuddyColleges();
        Utils.printLog("AdmissionBuddy", " listing size " + list.size());
        adapter = new AdmissionBuddyScreenWidgetAdapter(activity
                , admissionBuddyHelper
                ,bean
                , mDomainValue
                , mLevelValue
                , firebase_screen_id);
        // Data is set before the adapter is attached to the RecyclerView, so the first layout pass
        // already has the rows.
        adapter.setData(list);
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        if(admissionBuddyHelper != null){
            // The null check covers resume calls that can arrive before onActivityCreated has
            // built the helper.
            admissionBuddyHelper.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(admissionBuddyHelper != null){
            admissionBuddyHelper.onStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only apply results with a non-null intent whose "apply_success" extra is true reach the
        // adapter; resultCode is not checked. Redirect defaults to false, and the URL may be null.
        if (requestCode == AdmissionBuddyHelper.REQUEST_CODE_APPLY && data != null) {
            if (data.getBooleanExtra("apply_success", false)) {
                onApplySuccess(data.getBooleanExtra("is_to_redirect", false), data.getStringExtra("redirect_url"));
            }
        }
            super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * A swipe that hides the sheet dismisses it with state loss allowed, then forwards every state
     * to the listener. A hidden sheet therefore reports STATE_HIDDEN both here and again from
     * onDismiss.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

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

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers closes that bypass the behaviour callback, such as back press, touch outside or
        // dismiss().
        notifyStateListener();
    }

    private void notifyStateListener() {
        if (listener != null)
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onClick(View v) {

            switch (v.getId()) {
                case R.id.textview_adm_bdy_viewAll:
                    // The list screen receives the same domain and level under the same keys,
                    // including -1 when they were missing.
                    Intent intent = new Intent(activity, AdmissionBuddyListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("domain", mDomainValue);
                    bundle.putInt("education_level", mLevelValue);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // The sheet closes 30 ms after the launch, through a Handler on the calling
                    // thread's looper, instead of in the same click handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 30);
                    break;
            }

        }

    @Override
    public void onApplySuccess(boolean redirect, String redirectUrl) {
            // adapter is null until onActivityCreated runs, so results that arrive earlier are
            // dropped.
            if(adapter != null){
                adapter.onApplySuccess(redirect,redirectUrl);
            }
    }

    @Override
    public void onApplyFailure() {
            if(adapter != null){
                adapter.onApplyFailure();
            }
    }

}

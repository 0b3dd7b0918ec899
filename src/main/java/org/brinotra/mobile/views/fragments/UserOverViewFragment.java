/*
 * Shows the user's dashboard as a vertical list of package items and sends each tapped item to its
 * own screen. The host must be a BaseActivity: onAttach builds the presenter from the stored
 * tokens, and onActivityCreated attaches an empty adapter, posts the dashboard request and may
 * open the address form. The presenter reports back through onResponse, with request code 1 for
 * the dashboard and 7 for a counselling location update, and through startProgress, stopProgress
 * and onError. Tapping an offline counselling item opens a location dialog. The choice comes back
 * in onSubmited, which sends the location update; a successful reply redraws that one row.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CompanionProductDetailParser;
import org.brinotra.mobile.algo.CounsellingUpdateLocationParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.BtechProduct;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.models.CompanionLocationModel;
import org.brinotra.mobile.models.PackageItem;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AddressActivity;
import org.brinotra.mobile.views.AlmanacAddressActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CareerXpressActivity;
import org.brinotra.mobile.views.CompanionEbookListActivity;
import org.brinotra.mobile.views.MockTestWebActivity;
import org.brinotra.mobile.views.NeetPredictorActivity;
import org.brinotra.mobile.views.NewsArticleActivity;
import org.brinotra.mobile.views.PrepbuddyWebViewActivity;
import org.brinotra.mobile.views.WebinarListingActivity;
import org.brinotra.mobile.views.adapter.ProfileOverViewAdapter;
import org.brinotra.mobile.views.fragments.dialogfragments.LocationDialog;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONObject;

/**
 * One instance serves as adapter click listener, presenter callback, retry-button listener and
 * location-dialog callback, so all four flows read and write the same fields below.
 */
public class UserOverViewFragment extends Fragment
        implements ProfileOverViewAdapter.OnItemClickLisner,
        ResponseListener, View.OnClickListener,
        LocationDialog.LocationDialogInterfce {

    public static final String TAG = UserOverViewFragment.class.getName();
    /**
     * Sent with the screen analytics event and passed to Utils.onViewError when a request fails.
     */
    private static final String SCREEN_ID = "my_dashboard";
    /**
     * Set only by a dashboard response with status 5; the ebooks item and the location-update JSON
     * read its pid, so both need the dashboard to have loaded first.
     */
    private BtechProduct userDashboardItem;
    private RecyclerView recyclerItemList;
    private BaseActivity activity;
    private CustomProgressDialog progressDialog;
    private String launchFrom = "";
    /**
     * Starts empty and is then replaced by the list from the response; onItemClick indexes it with
     * adapter positions, so it has to stay the same list the adapter was given.
     */
    private List<PackageItem> itemsList;
    private int level;
    private String title;
    /**
     * Kept so onActivityResult can replay the same tap once the address form (request 1234)
     * returns OK.
     */
    private int selectedPosition;
    private int domain;
    private LinkedHashMap<String, String> packList;
    /**
     * The offline counselling row being relocated; set before the dialog opens and changed in
     * place when the server accepts the new location.
     */
    private PackageItem currentCounselling;
    /**
     * Location picked in the dialog, held from onSubmited until the response to request 7 writes
     * it into the row.
     */
    private CompanionLocationModel currentLocationModel;
    private Button errorButton;
    /**
     * Inflated from its ViewStub on the first error and reused on later errors.
     */
    private View layoutError;
    private BtechProductPresenter mPresenter;

    public UserOverViewFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter needs the activity's preferences for its tokens, so it is built as soon as
        // the context is known; any other host type fails at once.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            mPresenter = new BtechProductPresenterImpl(new TokenService(PreferenceUtils.getInstance(activity).getTokens()),
                    this);
        } else {
            throw new RuntimeException("context is not instance of BaseActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_over_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerItemList = view.findViewById(R.id.layout_parent_id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, launch_from stays the empty string and is sent that way with the
            // screen event.
            launchFrom = getArguments().getString("launch_from", "");
        }
        String product = "btech";
        // Cached with default 0; isMbbsCompanion on this value picks the mbbs or btech label here
        // and in onItemClick.
        domain = PreferenceUtils.getInstance(activity).getInt("domain", 0);
        if (CompanionUtils.isMbbsCompanion(domain)) {
            product = "mbbs";
        }
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", product, launchFrom);
        level = PreferenceUtils.getInstance(activity).getInt("education_level", 0);
        itemsList = new ArrayList<>();
        // The adapter is attached with the empty list before the request, and onResponse later
        // fetches it back through getAdapter() to swap in the real items.
        ProfileOverViewAdapter ProfileOverViewAdapter = new ProfileOverViewAdapter(activity, this);
        recyclerItemList.setLayoutManager(new LinearLayoutManager(activity));
        recyclerItemList.setAdapter(ProfileOverViewAdapter);
        ProfileOverViewAdapter.updateDataSet(itemsList);
        createDashboardRequest();
        // With no product named, this call only opens the address form when the companion asks
        // for an address popup.
        callAddressScreen("");
    }


    private void launchNeetPredictor(int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        Intent intent = new Intent(activity, NeetPredictorActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Domain and level are read again from preferences with default -1 rather than from the cached
     * fields; the fragment's own startActivityForResult sends the result to this fragment's
     * onActivityResult.
     */
    public void launchCollegePredictorActivity(int requestCode) {


        Bundle bundle = new Bundle();
        bundle.putInt("domain", PreferenceUtils.getInstance(activity).getInt("domain", -1));
        bundle.putInt("education_level", PreferenceUtils.getInstance(activity).getInt("education_level", -1));
        bundle.putString("paid", "paid");
        Intent intent = new Intent(activity, CollegePredictorActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 1234 comes from the address form in callAddressScreen: on RESULT_OK the saved
        // position is tapped again, so a tap on the almanac row at position 3 reruns that row's
        // flow. Request 999 comes from launchAddressDialog, and only its error result is handled,
        // by toasting the error_msg extra.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                onItemClick(selectedPosition);
            }
        } else if (requestCode == 999
                && resultCode == AlmanacAddressActivity.RESULT_ERROR) {
            String message = data.getStringExtra("error_msg");
            activity.setToastMethod(message);
        }
    }

    @Override
    public void onItemClick(int position) {
        // An empty or missing list ignores the tap, so a click before the dashboard loads does
        // nothing.
        if (itemsList == null || itemsList.size() == 0)
            return;
        PackageItem packageItem = itemsList.get(position);
        if (packageItem == null) return;
        selectedPosition = position;
        String itemTitle = packageItem.getItem_title();
        // The analytics label is the product prefix plus the item title; with an MBBS domain and
        // title "Ebooks" it sends "mbbs_Ebooks" under the MBBS category.
        String product = "btech_";
        String category = CompanionLandingActivity.EVENT_CATEGORY;
        if (CompanionUtils.isMbbsCompanion(domain)) {
            product = "mbbs_";
            category = CompanionLandingActivity.EVENT_CATEGORY_MBBS;
        }

        GTMUtils.gtmButtonClickEvent(activity, category, "button_click", product + itemTitle);
        // Items are routed by their id string; an id not listed below gets only the analytics
        // event.
        switch (packageItem.getItem_id()) {

            case "webinars":
                Intent intent = new Intent(activity, WebinarListingActivity.class);
                Bundle bundle = new Bundle();
                // Domain 17 sends product_nid "7" and every other domain sends "6".
                bundle.putString("product_nid", String.valueOf(domain == 17 ? 7 : 6));
                intent.putExtras(bundle);
                activity.startActivity(intent);

                break;
            case "prep_buddy":
                intent = new Intent(activity, PrepbuddyWebViewActivity.class);
                activity.startActivity(intent);
                break;
            case "mock_test":
                // The intent comes from MockTestWebActivity with the item's own URL and is started
                // through the fragment rather than the activity.
                intent = MockTestWebActivity.getIntent(getActivity(), packageItem.getItem_url());
                startActivity(intent);
                break;
            case "expert_counselling":
                intent = new Intent(activity, CareerXpressActivity.class);
                bundle = new Bundle();
                bundle.putString("launch_from", "push");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;

            case "offline_counsellings":
                // Remembered before the dialog opens so onSubmited and the request-7 response know
                // which row to compare and update.
                currentCounselling = packageItem;
                showLocationDialog(packageItem.getCompanionLocationModels());
                break;
            case "almanac":
                callAddressScreen("almanac");
                break;
            case "planner":
                callAddressScreen("planner");
                break;
            case "college_predictor":
                launchCollegePredictorActivity(688);
                break;
            case "ebooks":
                intent = new Intent(activity, CompanionEbookListActivity.class);
                // Both ids come from the loaded dashboard item; domain and level go in a separate
                // bundle.
                intent.putExtra("companion_pid", userDashboardItem.getPid());
                intent.putExtra("companion_pack_id", userDashboardItem.getPack_id());
                bundle = new Bundle();
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", level);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "updates":
                intent = new Intent(activity, NewsArticleActivity.class);
                intent.putExtra("IS_TAG_ACTIVE", false);
                intent.putExtra("title", itemsList.get(position).getItem_title());
                intent.putExtra("launch_from", "my_dashboard");
                intent.putExtra("isFeatured", true);
                // getBundle adds the domain and education_level extras read from preferences.
                intent.putExtras(getBundle());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                break;
        }
    }

    private void showLocationDialog(ArrayList<CompanionLocationModel> companionLocationModels) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The dialog gets this fragment as its callback, so the chosen location arrives in
        // onSubmited.
        LocationDialog dialogFragment = LocationDialog.getInstance(activity, this, companionLocationModels);
        dialogFragment.show(fragmentManager, "Search location");
    }

    /**
     * Opens the address screen with product_name "almanac" when isAlmanac is true, else "planner";
     * without network it only toasts. The result comes back to onActivityResult as request 999.
     */
    private void launchAddressDialog(boolean isAlmanac) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, AlmanacAddressActivity.class);
            // A fresh copy of getBundle so the domain and level extras are added alongside
            // product_name.
            Bundle bundle = new Bundle(getBundle());
            intent.putExtra("product_name", isAlmanac ? "almanac" : "planner");
            intent.putExtras(bundle);
            // Skips the launch when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                startActivityForResult(intent, 999);
            }
        } else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    /**
     * This does nothing when there is no companion for the stored domain. A companion that asks
     * for an address popup gets the address form; otherwise a named product opens its almanac
     * address screen.
     */
    private void callAddressScreen(String product) {
        // Domain is read here with default -1, unlike the cached field.
        Companion companion =
                CompanionUtils.getCompanion(activity,
                        PreferenceUtils.getInstance(activity).getInt("domain", -1));
        if (companion == null) return;
        if (companion.getAddress_popup()) {
            Intent intent = new Intent(getContext(), AddressActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The result returns as request 1234, which replays the saved tap on RESULT_OK.
            startActivityForResult(intent, 1234);
        } else if (!product.isEmpty()) {
            // Any non-empty product other than "almanac" opens the planner variant; for example
            // "planner" gives false and so product_name "planner".
            launchAddressDialog(product.equals("almanac"));
        }
    }

    /**
     * Reads domain and education_level from preferences on every call, both with default -1.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", PreferenceUtils.getInstance(activity).getInt("domain", -1));
        bundle.putInt("education_level", PreferenceUtils.getInstance(activity).getInt("education_level", -1));
        return bundle;
    }

    /**
     * A null or blank JSON sends nothing. When offline it shows the error layout instead, whose
     * retry button calls this method again; the response comes back as request code 1.
     */
    private void createDashboardRequest() {
        String requestJson = createDashboardJson();
        if (requestJson == null || requestJson.trim().length() == 0)
            return;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            mPresenter.getDashboardItems(requestJson, 1);
        } else {
            showErrorLayout(activity.getString(R.string.generalError1));
        }
    }

    /**
     * Uses the location chosen in onSubmited; the response is routed back as request code 7.
     */
    private void updateLocationForCom() {
        String requestJson = createUpdateLocationJson(currentLocationModel);
        if (requestJson == null || requestJson.trim().length() == 0)
            return;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            mPresenter.updateLocation(requestJson, 7, true);
        } else {
            showErrorLayout(activity.getString(R.string.generalError1));
        }
    }

    /**
     * Any exception while building the object yields null, and updateLocationForCom then sends
     * nothing.
     */
    private String createUpdateLocationJson(CompanionLocationModel currentLocationModel) {
        JSONObject app = new JSONObject();
        try {
            app.put("pid", userDashboardItem.getPid());
            app.put("user_counselling_location_id", currentLocationModel.getLocationId());
            app.put("education_level", PreferenceUtils.getInstance(activity).getInt("education_level", -1));
            app.put("app_version", GTMUtils.getVersionName(activity));
            Utils.printLog(TAG, "json: " + app.toString());
        } catch (Exception ex) {
            return null;
        }
        return app.toString();
    }

    /**
     * Same null-on-exception rule as the location JSON; os_version is always the literal
     * "android".
     */
    private String createDashboardJson() {
        JSONObject app = new JSONObject();
        try {
            app.put("domain", PreferenceUtils.getInstance(activity).getInt("domain", -1));
            app.put("education_level", PreferenceUtils.getInstance(activity).getInt("education_level", -1));
            app.put("app_version", GTMUtils.getVersionName(activity));
            app.put("os_version", "android");
            Utils.printLog("DashboardJson", "json: " + app.toString());
        } catch (Exception ex) {
            return null;
        }
        return app.toString();
    }

    /**
     * The dialog is created once and reused; it is shown, non-cancelable, only when it has a
     * window, is not already showing and the activity is not finishing.
     */
    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);

        }
        if (progressDialog.getWindow() != null && !progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        // The request code picks the parser: 1 is the dashboard, 7 is the location update, and any
        // other code is ignored. In both cases only parser status 5 leads to any change.
        switch (requestCode){
            case 1:
                CompanionProductDetailParser parser = new CompanionProductDetailParser();
                int status = parser.parseDashboardResponse(activity, reader);
                if (status == 5) {
                    userDashboardItem = parser.getCompanionDashItem();
                    // A missing dashboard item or an empty item list leaves the rows already shown
                    // untouched.
                    if (userDashboardItem == null) return;
                    itemsList = userDashboardItem.getItems_list();
                    if (itemsList == null || itemsList.isEmpty()) {
                        return;
                    }
                    // The new list is handed to the adapter through runOnUiThread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProfileOverViewAdapter profileAdapter = (ProfileOverViewAdapter) recyclerItemList.getAdapter();
                            profileAdapter.updateDataSet(itemsList);
                        }
                    });
                }
                break;
            case 7 :
                CounsellingUpdateLocationParser counsellingUpdateLocationParser = new CounsellingUpdateLocationParser();
                int updateLocationStatus = counsellingUpdateLocationParser.parseData(activity, reader);
                if(updateLocationStatus == 5){
                    // The row text changes to the chosen location only when the parser reports a
                    // true result; the server message is logged and toasted either way.
                    if(counsellingUpdateLocationParser.isResult()){
                        currentCounselling.setItem_description(currentLocationModel.getLocation());
                        ProfileOverViewAdapter profileAdapter = (ProfileOverViewAdapter) recyclerItemList.getAdapter();
                        // The row is found by looking up the remembered item in itemsList, so only
                        // that position is redrawn.
                        profileAdapter.notifyItemChanged(itemsList.indexOf(currentCounselling));
                    }
                    Utils.printLog(TAG,counsellingUpdateLocationParser.getMessage());
                    activity.showLongToast(counsellingUpdateLocationParser.getMessage());
                }
                break;
        }

    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... errorRequestCode) {
        // The first extra argument is cast to String and passed to Utils.onViewError, whose
        // message fills the error layout.
        showErrorLayout(Utils.onViewError(activity, e, SCREEN_ID, (String) errorRequestCode[0]));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the dialog while paused; onResume shows it again while the presenter says it is
        // not unsubscribed.
        stopProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null && !mPresenter.isUnSubscribe()) {
            startProgress();
        }
    }

    private void showErrorLayout(String message) {
        if (layoutError == null) {
            // Needs the fragment's view to exist, since the stub is looked up through getView().
            layoutError = ((ViewStub) getView().findViewById(R.id.stub_error)).inflate();
            errorButton = layoutError.findViewById(R.id.error_button);
            errorButton.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            errorButton.setOnClickListener(this);
        }

        TextView errorTextView = layoutError.findViewById(R.id.error_msg);
        errorTextView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        errorTextView.setText(message);
        layoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The retry button hides the error layout and sends the dashboard request again.
        if (v == errorButton) {
            layoutError.setVisibility(View.GONE);
            createDashboardRequest();
        }
    }

    @Override
    public void onSubmited(CompanionLocationModel locationModel) {
        // Picking the location already shown on the row sends nothing; a different one is stored
        // and sent as request 7.
        if (currentCounselling.getItem_description().equals(locationModel.getLocation())) { /* do nothing */
            return;
        } else {
            currentLocationModel = locationModel;
            updateLocationForCom();
        }
    }
}

/*
 * Shows a paged list of colleges matching the filter bundle passed in the arguments, with results
 * fetched through a presenter that calls back onResponse or onError. onActivityCreated reads the
 * arguments, wires the adapter, scroll listener and presenter, and sends the first request.
 * Scrolling to the last row requests the next page, and the host activity pushes sort changes,
 * checkbox updates and resets through updateFragment. currentPage, totalPages, loadMore and
 * bestFitCollegeListBean are shared between request building, response handling and paging. The
 * host must be a BestFitCollegesResultActivity, because getActivity() is cast to it.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.BestFitCollegeListParser;
import org.brinotra.mobile.helper.GetContactHelper;
import org.brinotra.mobile.helper.RatingPromptHelperNew;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.BestFitCollegeDetailsBean;
import org.brinotra.mobile.models.BestFitCollegeListBean;
import org.brinotra.mobile.presenters.BestFitPresenter;
import org.brinotra.mobile.presenters.impl.BestFitPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BestFitCollegesResultActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.adapter.BestfitCollegeListAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.SnackBarHandler;

public class BestFitCollegeListFragment extends Fragment implements ResponseListener, BestfitCollegeListAdapter.AdapterItemClickListener, RecyclerViewScrollListener.OnScrollChangeListener, BestFitCollegesResultActivity.FragmentListener {
    private BestFitPresenter presenter;
    private String sortValue;
    private ArrayList<BestFitCollegeDetailsBean> bestFitCollegeList;
    private BestfitCollegeListAdapter bestfitCollegeListAdapter;
    private Bundle filterBundle;
    private int domain;
    private int eduLevel;
    private CustomProgressDialog progressDialog;
    private BestFitCollegeListBean bestFitCollegeListBean;
    private BestFitCollegesResultActivity activity;
    public static final String SCREEN_ID = "Best Fit - Matched College list";
    /**
     * Counts the pages loaded successfully. getJsonString sends it as page_no, so the first
     * request carries 0.
     */
    private int currentPage = 0;
    private int totalPages = 0;
    /**
     * True while a scroll-triggered request is in flight, so repeated scroll events don't send
     * duplicates. onResponse and onError clear it.
     */
    private boolean loadMore = false;
    private GetContactHelper getContactHelper;
    private RecyclerView listCollege;
    private SnackBarHandler snackBarHandler;
    private RatingPromptHelperNew promptHelper;
    private final String DIALOG_TAG = "bfl_error_dialog";
    /**
     * Holds -1 when no apply is recorded. onApplyClick sets it for internal links, and a non-OK
     * activity result clears it.
     */
    private int appliedPosition = -1;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bestfit_college_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listCollege = (RecyclerView) view.findViewById(R.id.list_college);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BestFitCollegesResultActivity) getActivity();

        // Must run before the GetContactHelper is built and before requestCall, since both read
        // domain, eduLevel and filterBundle. The arguments must contain filter_data, because
        // getJsonString reads from it without a null check.
        setInitData(getArguments());

        bestfitCollegeListAdapter = new BestfitCollegeListAdapter(activity);
        getContactHelper = new GetContactHelper(activity, domain, eduLevel);
        bestfitCollegeListAdapter.setGetContactHelper(getContactHelper);
        snackBarHandler = new SnackBarHandler(activity, activity.findViewById(android.R.id.content));

        bestfitCollegeListAdapter.setAdapterItemClickListener(this);
        listCollege.setLayoutManager(new LinearLayoutManager(activity));
        listCollege.setAdapter(bestfitCollegeListAdapter);
        listCollege.addOnScrollListener(new RecyclerViewScrollListener(this));

        presenter = new BestFitPresenterImpl(this);
        // Set before the first request because getJsonString writes it into the body. It matches
        // the default in updateFragment, so an update without a sort key does not trigger a
        // reload.
        sortValue = "popularity";
        requestCall();
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");
        promptHelper = new RatingPromptHelperNew(activity, "best_fit", 0, domain, eduLevel);

    }

    /**
     * Refreshes totalPages from each parsed page, which loadDataOnScroll uses as its upper bound,
     * then hands the page's list to the adapter.
     */
    private void createList(BestFitCollegeListBean bestFitCollegeListBean) {
        totalPages = bestFitCollegeListBean.getTotalPages();

        bestFitCollegeList = bestFitCollegeListBean.getBestFitCollegeDetailsList();
        bestfitCollegeListAdapter.updateAdapter(bestFitCollegeList);

    }

    private void setInitData(Bundle data) {
        domain = data.getInt("domain");
        eduLevel = data.getInt("education_level");
        filterBundle = data.getBundle("filter_data");
    }

    private void requestCall() {
        // Requests only when nothing has been loaded yet or the last result was empty. For that
        // reason, updateFragment(null) after a successful load sends nothing.
        if (bestFitCollegeListBean == null || (bestFitCollegeListBean != null && bestFitCollegeListBean.getBestFitCollegeDetailsList().size() == 0)) {
            String jsonString = getJsonString(domain, eduLevel, filterBundle, sortValue);
            activity.hideAllView();
            // The first load differs from the paging call only in its second argument: true here,
            // false in loadDataOnScroll.
            presenter.getBestFitCollegeList(jsonString, true, 1);
        }
    }

    private void loadDataOnScroll() {
        // currentPage - 1 < totalPages - 1 is the same as currentPage < totalPages. With
        // totalPages 3, it loads after 2 pages (2 < 3) and stops after 3.
        if (bestFitCollegeList.size() > 0 && currentPage - 1 < totalPages - 1) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // Set before the request goes out, so scroll events arriving before the reply skip
                // loadDataOnScroll.
                loadMore = true;
                activity.showProgress();
                presenter.getBestFitCollegeList(getJsonString(domain, eduLevel, filterBundle, sortValue), false, 1);
            } else {
                activity.setToastMethod(getString(R.string.generalError1));
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int scrollY, int lastItem, int totalItem) {
        // The counter appears only once there are at least 5 records. Example: lastItem 9 with
        // totalRecord 40 shows "10 of 40 colleges".
        if (snackBarHandler != null && (bestFitCollegeListBean != null && bestFitCollegeListBean.getTotalRecord() >= 5)) {
            snackBarHandler.onScroll((lastItem + 1) + " of " + bestFitCollegeListBean.getTotalRecord() + " colleges");
        }
        // lastItem is zero-based, so lastItem + 1 == totalItem means the final row is visible.
        if (lastItem + 1 == totalItem && !loadMore) {
            loadDataOnScroll();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        if (snackBarHandler != null && (bestFitCollegeListBean != null && bestFitCollegeListBean.getTotalRecord() >= 5)) {
            snackBarHandler.onScrollStateChanged(scrollState);
        }
    }

    /**
     * Builds the request body with Gson's JsonWriter and writes the numeric fields as strings.
     * Degree and course are sent when isDegree is set, otherwise exam_nids. State is omitted when
     * empty or equal to "all" in any case. Ownership is sent only when isFromOwnership is set and
     * the value is valid text. On an IOException it returns the empty string it started with.
     */
    private String getJsonString(int domain, int eduLevel, Bundle filterBundle, String sort) {
        final StringWriter stringWriter = new StringWriter();
        final JsonWriter jsonWriter = new JsonWriter(stringWriter);
        final String TAG = "Response";
        String jsonString = "";
        try {
            jsonWriter.beginObject();

            jsonWriter.name("domain").value(domain + "");
            jsonWriter.name("education_level").value(eduLevel + "");
            jsonWriter.name("page_no").value(currentPage + "");
            jsonWriter.name("sort").value(sort);
            boolean isDegree = filterBundle.getBoolean("isDegree");
            if (isDegree) {
                jsonWriter.name("degree").value(filterBundle.getString("degree"));
                jsonWriter.name("course").value(filterBundle.getString("course"));
            } else {
                jsonWriter.name("exam_nids").value(filterBundle.getString("exam_nids"));
            }
            String states = filterBundle.getString("state");
            if (StringUtils.isTextValid(states) && !states.equalsIgnoreCase("all")) {
                jsonWriter.name("state").value(states);
            }
            boolean isFromOwnership = filterBundle.getBoolean("isFromOwnership");
            if (isFromOwnership) {
                String ownership = filterBundle.getString("ownership");
                if (StringUtils.isTextValid(ownership)) {
                    jsonWriter.name("ownership").value(ownership);
                }
            }

            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");

            jsonWriter.endObject();

            jsonWriter.close();
            jsonString = stringWriter.toString();

        } catch (IOException e) {
            Utils.printLog(TAG, "Error in create form json=" + e.toString());
            e.printStackTrace();
        }
        Utils.printLog(SCREEN_ID, "json - " + jsonString);

        return jsonString;
    }

    @Override
    public void onResponse(Reader response, int requestType) {
        // Parsing runs on the thread that delivers the response. UI changes are posted with
        // runOnUiThread.
        final BestFitCollegeListParser bestFitCollegeListParser = new BestFitCollegeListParser(activity);
        int responseType = bestFitCollegeListParser.parseCollegeListJson(response, activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideProgress();
                activity.hideErrorLayout();
                activity.showAllView();
            }
        });

        // Only code 5 updates the list. Any other code leaves the list and page counters
        // unchanged, but still hides the progress and error views.
        switch (responseType) {
            // parsed successfully
            case 5:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        bestFitCollegeListBean = bestFitCollegeListParser.getCollegeList();
                        // Incremented only after a successful parse, so the next getJsonString
                        // asks for the following page. The counter in the activity also receives
                        // this value.
                        currentPage++;
                        activity.updateCollegeCounter(currentPage, bestFitCollegeListBean.getPerPageRecord(), bestFitCollegeListBean.getTotalRecord());
                        createList(bestFitCollegeListBean);
                        activity.createWidgetForPreference();

                    }
                });

                break;
        }
        // Cleared for every response code so that paging can resume.
        loadMore = false;

    }

    private void showErrorDialog() {
        AlertDataModel alertDataModel = AlertDataModel.getInstance();
        alertDataModel.setTitle("Error");
        alertDataModel.setMessage(activity.getString(R.string.error_msg));
        alertDataModel.setPositiveBtnText("CLOSE");
        alertDataModel.setTitleBgColor(ContextCompat.getColor(activity, R.color.color_blue_2));
        alertDataModel.setNegativeBtnVisibility(false);
        alertDataModel.setOnTouchCancel(false);
        Utils.showErrorDialog(activity.getSupportFragmentManager(), DIALOG_TAG, alertDataModel);
    }

    /**
     * Creates a non-cancelable dialog once and reuses it. It is shown only when it has a window,
     * the activity is not finishing and it is not already visible.
     */
    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        if (progressDialog.getWindow() != null && !activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed here. onResume shows it again while the first page is still
        // pending.
        stopProgress();
        if (getContactHelper != null) {
            getContactHelper.onPause();
        }

    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... objects) {
        // objects[0] must be a String, because it is cast without a check.
        String message = Utils.onViewError(activity, e, SCREEN_ID, (String) objects[0]);
        activity.hideProgress();
        activity.showAllView();
        // A list that already has items gets only a toast. An empty list gets the activity's full
        // error screen.
        if (bestFitCollegeList != null && bestFitCollegeList.size() > 0) {
            activity.setToastMethod(message);
        } else {
            activity.onActivityError(message, SCREEN_ID);
        }
        loadMore = false;
    }

    @Override
    public void onAdapterItemClick(String nodeId) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (nodeId != null) {
                CollegeViewActivity.launchCollegeView(activity, Utils.getInt(nodeId), -1, domain, eduLevel);
            }
        } else {
            activity.setToastMethod(getString(R.string.generalError1));
        }
    }

    /**
     * Null args retry the first load through requestCall's guard. When isOnSaveInstance is true,
     * everything else is ignored. Otherwise a checkbox-widget update wins over a reset, and a
     * reset wins over a sort change.
     */
    @Override
    public void updateFragment(Bundle args) {
        if (args == null) {
            requestCall();
        } else {
            boolean isFormWidget = args.getBoolean("isFormWidget", false);
            boolean isReset = args.getBoolean("isReset", false);
            boolean isOnSaveInstance = args.getBoolean("isOnSaveInstance");

            if (!isOnSaveInstance) {
                if (isFormWidget) {
                    String nodeId = args.getString("college_nid");
                    boolean isSelected = args.getBoolean("isChecked");
                    if (bestfitCollegeListAdapter != null) {
                        bestfitCollegeListAdapter.setItemChecked(nodeId, isSelected);

                    }
                } else if (isReset) {
                    bestfitCollegeListAdapter.resetChecked(true);
                } else {
                    String lastSort = args.getString("sort", "popularity");
                    // The comparison ignores case. With sortValue "popularity", a sort of
                    // "Popularity" causes no reload.
                    if (lastSort != null && !lastSort.equalsIgnoreCase(sortValue)) {
                        sortValue = lastSort;
                        if (bestfitCollegeListAdapter != null) {
                            bestfitCollegeListAdapter.resetAdapter();
                        }
                        // Nulling the bean lets requestCall pass its guard. Zeroing currentPage
                        // restarts page_no at 0.
                        bestFitCollegeListBean = null;
                        currentPage = totalPages = 0;
                        if (bestFitCollegeList != null) {
                            bestFitCollegeList.clear();
                        }
                        requestCall();
                    }
                }
            }
        }
    }

    @Override
    public boolean onBackPressHandle() {
        boolean isBackHandled = false;
        // The back press is consumed to show the rating prompt only when the list has items and
        // the prompt is active. Otherwise it returns false so the host handles it.
        if (bestFitCollegeList != null && bestFitCollegeList.size() > 0 && promptHelper.getIsActive()) {
            promptHelper.showPrompt();
            return true;
        }
        return isBackHandled;
    }

    @Override
    public void onApplyClick(final int position, BestFitCollegeDetailsBean collegeDetailsBean) {
        if (StringUtils.isTextValid(collegeDetailsBean.getLinkType())) {
            // Link types are compared case-insensitively. Only an internal link records the
            // clicked position.
            if (collegeDetailsBean.getLinkType().equalsIgnoreCase("Internal")) {
                appliedPosition = position;
            } else if (collegeDetailsBean.getLinkType().equalsIgnoreCase("External") && collegeDetailsBean.getMicroLink() != null) {
                boolean isDirectLink = collegeDetailsBean.getMicroLink().startsWith("http");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (promptHelper != null) {
            promptHelper.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress dialog reappears only while no page has loaded and the presenter does not
        // report itself unsubscribed.
        if (currentPage == 0 && presenter != null && !presenter.isUnSubscribe()) {
            startProgress();
        }
        // getContactHelper is created in onActivityCreated, which precedes onResume, so it is set
        // by the time this line runs.
        getContactHelper.registerBroadCast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Any non-OK result clears the recorded apply position, and an
        // OK result keeps it.
        if (resultCode != Activity.RESULT_OK) {
            appliedPosition = -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContactHelper.unRegisterBroadCast();

        if (progressDialog != null) {
            progressDialog.destroy();
        }
        // Dropping the reference makes a later startProgress build a new dialog instead of reusing
        // the destroyed one.
        progressDialog = null;

    }
}

/*
 * Shows one tab of NEET predictor results, picked by its position (0, 1 or 2), in a paged list.
 * The host activity calls initServiceParam with a presenter and a JSON request body. The fragment
 * fills in the tab's result_type and page before asking the presenter for results. The presenter
 * answers through onResponse or onError, which fill the adapter or show the empty text, a toast or
 * a lazily inflated error layout. Scrolling to the end asks for the next page, a filter result
 * rebuilds the request from page 0, and follow updates from the activity or a local broadcast
 * refresh the shown beans.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.NeetPredictorParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.models.NeetPredictorResultBean;
import org.brinotra.mobile.presenters.NeetPredictorPresenter;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.NeetPredictorResultActivity;
import org.brinotra.mobile.views.adapter.NeetPredictorResultAdapter;
import org.brinotra.mobile.views.uicomponent.SnackBarHandler;
import org.json.JSONException;
import org.json.JSONObject;

public class NeetPredictorResultFragment extends Fragment implements RecyclerViewScrollListener.OnScrollChangeListener
        , NeetPredictorResultActivity.NotifyFragment, View.OnClickListener {
    /**
     * Passed to NeetPredictorParser as its screen name before each parse.
     */
    private String SCREEN_ID = "NeetPredictor ";
    /**
     * Remembered so initServiceParam can restore the activity's filter button when the tab is
     * shown again; cleared when the tab shows the empty text or the offline error.
     */
    private boolean mIsFilterButtonVisible = true;
    private RecyclerView mRecyclerView;
    private View rootView;
    private SnackBarHandler mBarHandler;
    private TextView mTextView_emptyScreen;
    private RelativeLayout mErrorLayout;
    private Button mRetryButton;
    private TextView mErrorMessage;
    /**
     * The title is only read from the arguments. The position is the tab index and is also used as
     * the presenter's service type and as the request code checked in onResponse.
     */
    private String mFragmentTitle;
    private int mFragmentPosition;

    private NeetPredictorResultActivity mActivity;
    private NeetPredictorPresenter mPresenter;
    private NeetPredictorResultAdapter mAdapter;
    /**
     * Request body for the presenter, adopted only on the first initServiceParam call and then
     * rewritten by updateJsonString and by filter results.
     */
    private String jsonString;
    private boolean isFilterApplied;
    private AppDBAdapter appDBAdapter;
    /**
     * True while a next-page request is in flight, so onScrolled does not start a second one;
     * reset on each response and on paging errors.
     */
    private boolean loadMore;
    /**
     * Zero-based index of the last page asked for, checked against totalPages from the parser; 0
     * means no "page" key is sent.
     */
    private int totalPages;
    private int totalRecords;
    private int pageValue;
    private int mDomainValue;
    private int mLevelValue;

    /**
     * Packs the values into the argument bundle so onCreate can read them back when the fragment
     * is recreated.
     */
    public static NeetPredictorResultFragment newInstance(int domain, int level, String title, int position) {
        NeetPredictorResultFragment fragment = new NeetPredictorResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putInt("KEY_POSITION", position);
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFragmentTitle = bundle.getString("KEY_TITLE");
            // -1 marks a missing position, which matches no tab in getResultType, so result_type
            // would be put as null.
            mFragmentPosition = bundle.getInt("KEY_POSITION", -1);
            mDomainValue = bundle.getInt("domain");
            mLevelValue = bundle.getInt("education_level");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout manager uses the container's context, so container must be non-null here.
        rootView = inflater.inflate(R.layout.layout_fragment_neet_predictor_result_view, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.neetPred_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(container.getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        mTextView_emptyScreen = (TextView) rootView.findViewById(R.id.neetPredictor_emptyText);
        mTextView_emptyScreen.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be NeetPredictorResultActivity; any other host throws
        // ClassCastException here.
        mActivity = (NeetPredictorResultActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has read the domain and level and after onCreateView has built
        // mRecyclerView, so the adapter gets both. Until this point mAdapter is null and
        // initServiceParam will not issue the first request.
        appDBAdapter = AppDBAdapter.getInstance(mActivity);
        mAdapter = new NeetPredictorResultAdapter(mActivity, mDomainValue, mLevelValue, appDBAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mBarHandler = new SnackBarHandler(mActivity, mActivity.findViewById(android.R.id.content));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and unregistered only in onDestroy.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(followUpdateListener,
                new IntentFilter("org.brinotra.mobile.action.updated"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 101 is the filter screen's request code; the result is applied only to the tab whose
        // position matches FILTER_CLICKED_FROM.
        if (requestCode == 101) {
            int filterClickPosition = data.getIntExtra("FILTER_CLICKED_FROM", -1);
            if (filterClickPosition == mFragmentPosition) {
                try {
                    /* Get filters value */
                    JSONObject jAppliedFilterValue = new JSONObject(jsonString);
                    String filterCourse = data.getStringExtra("filter_chance");
                    String filterSort = data.getStringExtra("sort");

                    /* Update json with selected filter values */
                    if (StringUtils.isTextValid(filterCourse)) {
                        jAppliedFilterValue.put("filter_chance", filterCourse);
                    }
                    if (StringUtils.isTextValid(filterSort)) {
                        jAppliedFilterValue.put("sort", filterSort);
                    }
                    // The page key is dropped so a filtered request starts at the first page.
                    jAppliedFilterValue.remove("page");
                    /* Check filter is applied or not */
                    boolean isFilterApply = checkFilterApplied(jsonString, jAppliedFilterValue.toString());
                    if (isFilterApply) {
                        pageValue = 0;
                        totalPages = 0;
                        jsonString = jAppliedFilterValue.toString();
                        isFilterApplied = true;
                        mAdapter.clearData();
                        requestService(mFragmentPosition, true);
                    }
                } catch (Exception e) {
                    // Any failure, such as a null jsonString or a missing Intent, is only logged,
                    // and the current results stay as they are.
                    Utils.printLog("tag", "onActivityResult exception: " + e.toString());
                }
            }
        }
    }

    /**
     * Both arguments are turned into JSON string primitives, so the check compares the raw texts.
     * Any textual difference counts, including the removed "page" key. For example,
     * {"a":1,"page":2} against {"a":1} reports a change even though the filter values are the
     * same.
     */
    private boolean checkFilterApplied(String jsonOne, String jsonTwo) {
        Utils.printLog("tag", "checkFilterApplied() JSON_1: " + jsonOne);
        Utils.printLog("tag", "checkFilterApplied() JSON_2: " + jsonTwo);
        Gson gson = new GsonBuilder().create();
        JsonElement element1 = gson.toJsonTree(jsonOne);
        JsonElement element2 = gson.toJsonTree(jsonTwo);
        return !element1.equals(element2);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisiblePosition, int lastVisiblePosition, int totalCount) {
        // The "N of total" position snackbar is shown only for lists of at least 5 records.
        if (mBarHandler != null && totalRecords >= 5) {
            mBarHandler.onScroll((lastVisiblePosition + 1) + " of " + totalRecords);
        }

        // Next-page loading starts when the last adapter item is visible, the list is not empty,
        // no page is loading and pageValue has not reached totalPages - 1. With totalPages = 3,
        // pages 1 and 2 are asked for; at pageValue 2 the check 2 < 2 fails and loading stops.
        if (lastVisiblePosition + 1 == totalCount && totalCount != 0) {
            if (!loadMore && mAdapter != null && mAdapter.getList() != null && mAdapter.getList().size() > 0) {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    if (pageValue < (totalPages - 1)) {
                        pageValue += 1;
                        Utils.printLog("tag", " onScrolled() pageValue " + pageValue + " totalPages : " + totalPages);
                        loadMore = true;
                        mActivity.setProgressVisibility(View.VISIBLE, mFragmentPosition);
                        // The page is bumped before updateJsonString writes it into the body;
                        // onResponse and onError roll it back on failure.
                        updateJsonString();
                        requestService(mFragmentPosition, false);
                    }
                } else {
                    mActivity.setToastMethod(getResources().getString(R.string.generalError1));
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (mBarHandler != null && totalRecords >= 5) {
            mBarHandler.onScrollStateChanged(newState);
        }
    }

    @Override
    public void onNodeFollowSuccess(int nid, String url, int isFollow, int followCount, int type) {
        if (mAdapter == null) {
            return;
        }
        int nodePosition = mAdapter.getBeanPositionForNid(nid);
        if (nodePosition == -1) {
            return;
        }

        NeetPredictorResultBean predictorResultBean = mAdapter.getItem(nodePosition);
        predictorResultBean.setIsFollow(isFollow);
        predictorResultBean.setFollowCount(followCount);
        mAdapter.updateBeanAtPos(nodePosition, predictorResultBean);
        if (appDBAdapter.isFollowEntryExist(predictorResultBean.getColgId())) {
            appDBAdapter.updateFollowEntry(nid + "", followCount, isFollow);
        }
        mActivity.shouldSendUpdateBroadCast = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initServiceParam(NeetPredictorResultActivity activity, NeetPredictorPresenter presenter, String jsonString) {
        mActivity = activity;
        mPresenter = presenter;
        // Only the first body is adopted, so a filter or page applied to this tab survives later
        // calls.
        if (this.jsonString == null) {
            this.jsonString = jsonString;
            updateJsonString();
        }

        Utils.printLog("tag", " initServiceParam : "+this.jsonString);
        // The first request is made only while nothing has been loaded or shown yet: no adapter
        // list, no error layout inflated and the empty text still hidden. Otherwise the tab's last
        // filter button state is restored.
        if (mAdapter != null && mAdapter.getList() == null && mErrorLayout == null &&
                mTextView_emptyScreen != null && mTextView_emptyScreen.getVisibility() == View.GONE) {
            if (mFragmentPosition == 0) {
                mActivity.updateScreen(-1, View.GONE, View.GONE, "");
            }
            requestService(mFragmentPosition, true);
        } else {
            mActivity.setFilterButtonVisibility((mIsFilterButtonVisible) ? View.VISIBLE : View.GONE);
        }
        // Keeps the activity's progress bar in step with a page load that may still be running for
        // this tab.
        mActivity.setProgressVisibility(loadMore ? View.VISIBLE : View.GONE, mFragmentPosition);
    }

    private void requestService(int serviceType, final boolean isLoadingFirstTime) {
        Utils.printLog("tag", " requestService() jsonString : "+jsonString);
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            // The request is made only when the presenter's isUnSubscribe returns true for this
            // service type.
            if (mPresenter != null && mPresenter.isUnSubscribe(serviceType)) {
                mPresenter.requestResultList(isLoadingFirstTime, jsonString, serviceType);
            }
        } else {
            // When offline, a tab with data gets a toast. An empty, unfiltered first tab lets the
            // activity update its screen, and any other empty tab shows the in-fragment error and
            // hides the filter button.
            if (mAdapter.getList() != null && !mAdapter.getList().isEmpty()) {
                mActivity.setToastMethod(getResources().getString(R.string.generalError1));
            } else {
                if (serviceType == 0 && !isFilterApplied) {
                    mActivity.updateScreen(-1, View.GONE, View.GONE, "");
                } else {
                    showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
                    mIsFilterButtonVisible = false;
                    mActivity.setFilterButtonVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResponse(final Reader json, final int requestCode) {
        Utils.printLog("tag", " onResponse() : "+json.toString());
        // Parsing runs on the calling thread before the UI work is posted, and the status picks
        // the branch.
        final NeetPredictorParser parser =  new NeetPredictorParser(mActivity);
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseResult(json, appDBAdapter);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.setProgressVisibility(View.GONE, mFragmentPosition);
                loadMore = false;
                switch (status) {
                    case 5 :
                        // Success data is applied only if the response was requested for this
                        // tab's position. The empty (0) and failure (3) branches do not check
                        // requestCode.
                        if (requestCode == mFragmentPosition) {
                            totalPages = parser.getTotalPages();
                            totalRecords = parser.getTotalRecord();
                            List<NeetPredictorResultBean> appendList = parser.getResultList();
                            mAdapter.setAdapterData(appendList);
                            mActivity.updateScreen(5, View.VISIBLE, View.VISIBLE, "");
                            mIsFilterButtonVisible = true;
                        }
                        break;

                    case 0 :
                        mActivity.stopProgress();
                        mActivity.updateScreen(5, View.VISIBLE, View.GONE, "");
                        mTextView_emptyScreen.setVisibility(View.VISIBLE);
                        mIsFilterButtonVisible = false;
                        break;

                    case 3 :
                        mActivity.stopProgress();
                        // A failed page load goes back to the previous page and shows a toast, so
                        // the shown list stays. A failed first load is shown by the activity for
                        // tab 0 and in this fragment for the other tabs.
                        if (pageValue > 0) {
                            pageValue -= 1;
                            mActivity.setProgressVisibility(View.GONE, mFragmentPosition);
                            mActivity.setToastMethod(getString(R.string.follow_error));
                        } else if (mFragmentPosition == 0) {
                            mActivity.updateScreen(status, View.GONE, View.GONE, getString(R.string.follow_error));
                        } else {
                            showErrorLayout(View.VISIBLE, getString(R.string.follow_error));
                        }
                        break;

                    default :
                        break;
                }
            }
        });
    }

    @Override
    public void onError(int status, String message) {
        // Same rollback as the failure status in onResponse. When nothing was paged, status 0 lets
        // the activity show the message and other statuses use the in-fragment error layout.
        if (pageValue > 0) {
            pageValue -= 1;
            loadMore = false;
            mActivity.setProgressVisibility(View.GONE, mFragmentPosition);
            mActivity.setToastMethod(message);
        } else if (status == 0) {
            mActivity.stopProgress();
            mActivity.updateScreen(3, View.GONE, View.GONE, message);
        } else {
            showErrorLayout(View.VISIBLE, message);
        }
    }

    private void showErrorLayout(final int visibility, final String message) {
        // The stub is inflated once. The non-null mErrorLayout that results also stops
        // initServiceParam from issuing another first request.
        if (mErrorLayout == null) {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.stub_error);
            mErrorLayout = (RelativeLayout) stub.inflate();
            mErrorMessage = (TextView) mErrorLayout.findViewById(R.id.error_msg);
            mRetryButton = (Button) mErrorLayout.findViewById(R.id.error_button);
            mErrorMessage.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            mRetryButton.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            mRetryButton.setOnClickListener(this);
        }
        mErrorLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            // Retry does nothing while offline. When online it hides the error and requests again
            // as a first load, keeping the current pageValue.
            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                showErrorLayout(View.GONE, "");
                requestService(mFragmentPosition, true);
            }
        }
    }

    private void updateJsonString() {
        JSONObject object;
        try {
            object = new JSONObject(jsonString);
            object.put("result_type", getResultType());
            // Only the state tab (position 2) keeps exam_state. A page key is written only for
            // pages after the first; on a JSON error the body is left unchanged.
            if (mFragmentPosition != 2) {
                object.remove("exam_state");
            }
            if (pageValue != 0) {
                object.put("page", pageValue);
            }
            jsonString = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the tab position to the result_type sent to the server; any other position gives null.
     */
    private String getResultType() {
        switch (mFragmentPosition) {
            case 0 :
                return "all_india";

            case 1 :
                return "deemed";

            case 2 :
                return "state";

            default: return null;
        }
    }

    /**
     * Refreshes the list when a local follow-update broadcast arrives, so follow states changed
     * elsewhere are redrawn.
     */
    private BroadcastReceiver followUpdateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equalsIgnoreCase("org.brinotra.mobile.action.updated")
                        && mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in onResume; mActivity is needed for the
        // LocalBroadcastManager instance.
        if (followUpdateListener != null && mActivity != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(followUpdateListener);
        }
        super.onDestroy();
    }
}

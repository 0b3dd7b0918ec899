/*
 * Shows a PathFinder result in two pager tabs, one for colleges and one for analysis. onCreate
 * parses the first page, reuses or creates the two fragments, and then either restores the saved
 * analysis from preferences or requests it. Scrolling to the end of the list asks for the next
 * page: the request is collegeJson with a new page number. Replies are appended to the shared
 * colleges list, and isLoading keeps one page request in flight at a time. The filter screen
 * replaces both the request and the first page through onActivityResult, which restarts paging.
 * showGraph passes the analysis to its fragment once that fragment's view exists.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.PathFinder;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.CollegeListener;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.PathFinderCollege;
import org.brinotra.mobile.models.PathFinderGraph;
import org.brinotra.mobile.presenters.PathResultPresenter;
import org.brinotra.mobile.presenters.impl.PathResultPresenterImpl;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.PathCollegeListFragment;
import org.brinotra.mobile.views.fragments.PathResultFragment;

/**
 * PathFinder results: the matching colleges (paged, filterable) and the analysis of the user's
 * profile against other users. Opened with the first page ("result_college", a PathFinder in
 * JSON), the request that produced it ("college_json"), and the exam extras.
 */
public class PathFinderCollegeActivity extends BaseActivity implements ResponseListener, CollegeListener,
        RecyclerViewScrollListener.OnScrollChangeListener, View.OnClickListener {

    /**
     * Used as the label for errors passed to Utils.onViewError.
     */
    private static final String SCREEN_ID = "Pathfinder Result";
    /**
     * Preference key under which the analysis is stored as Gson JSON across launches.
     */
    private static final String GRAPH_KEY = "pathfinder_graph";
    /** Response codes: the analysis graph and a page of colleges. */
    private static final int REQUEST_ANALYSIS = 1, REQUEST_COLLEGES = 2;
    /**
     * The filter screen's page is only taken when it returns RESULT_FILTER, so RESULT_OK from it
     * is ignored.
     */
    private static final int REQUEST_FILTER = 3, RESULT_FILTER = 969;

    private PathResultPresenter presenter;
    private PathCollegeListFragment listFragment;
    private PathResultFragment resultFragment;
    private ViewPager viewPager;
    private TextView textViewRecord;
    /**
     * The same list object is put in the list fragment's arguments and passed to updateAdapter,
     * and load-more appends to it.
     */
    private ArrayList<PathFinderCollege> colleges;
    private PathFinderGraph graph;
    /**
     * isGraphShown makes the analysis go to its fragment once per activity instance. isLoading is
     * set while a page request is pending.
     */
    private boolean isGraphShown, isLoading;
    /**
     * page is 0 for the first page taken from the extras and rises by one with each appended page.
     * totalRecord stops paging once that many colleges are loaded.
     */
    private int totalRecord, page, examNid, domainValue, levelValue;
    private String collegeJson, examName, examStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pathfinder_college);
        Toolbar toolbar = (Toolbar) findViewById(R.id.pathcollege_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        textViewRecord = (TextView) findViewById(R.id.textViewRecord);

        // The extras are read without a null check. domain and education_level default to -1 and
        // exam_nid to 0.
        Bundle extras = getIntent().getExtras();
        examNid = extras.getInt("exam_nid");
        domainValue = extras.getInt("domain", -1);
        levelValue = extras.getInt("education_level", -1);
        examName = extras.getString("exam_name", "");
        examStatus = extras.getString("status", "");
        collegeJson = extras.getString("college_json");
        ((TextView) findViewById(R.id.pathcollege_toolbarTitle)).setText(getString(R.string.infopath).concat("-" + examName));
        // Runs before the fragments are built, because listArgs needs colleges.
        showColleges(extras.getString("result_college"));

        Bundle listArgs = new Bundle();
        listArgs.putParcelableArrayList("college_list", colleges);
        listArgs.putString("exam_status", examStatus);
        // A recreated screen keeps the pages that were restored with it, so a result or the saved
        // analysis handed to them before the pager lays out is shown.
        listFragment = (PathCollegeListFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.path_view_pager + ":0");
        if (listFragment == null) {
            // Only a new list fragment gets this activity as its scroll listener and the
            // arguments, because a restored one keeps its own.
            listFragment = PathCollegeListFragment.newInstance(this, new RecyclerViewScrollListener(this));
            listFragment.setArguments(listArgs);
        }
        resultFragment = (PathResultFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.path_view_pager + ":1");
        if (resultFragment == null)
            resultFragment = PathResultFragment.newInstance();

        viewPager = (ViewPager) findViewById(R.id.path_view_pager);
        // The adapter calls getItem only when no fragment is stored under a page's tag. The
        // instantiateItem override records whichever fragment is really used, restored or new, so
        // later calls reach the attached one.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? listFragment : resultFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Colleges" : "Analysis";
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0)
                    listFragment = (PathCollegeListFragment) fragment;
                else
                    resultFragment = (PathResultFragment) fragment;
                return fragment;
            }
        });
        // Every page change retries showGraph, so an analysis that arrived before its fragment had
        // a view is shown later.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showGraph();
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        findViewById(R.id.button_filter).setOnClickListener(this);

        presenter = new PathResultPresenterImpl(this);
        // The analysis is kept until the form is analysed again.
        String savedGraph = PreferenceUtils.getInstance(this).getString(GRAPH_KEY, null);
        // A saved analysis is used without any request. Without one and without a network, no
        // analysis is requested and the tab stays empty.
        if (savedGraph != null)
            graph = new Gson().fromJson(savedGraph, PathFinderGraph.class);
        else if (NetworkUtils.isNetworkAvailable(this))
            presenter.pathAnalysis(collegeJson);
    }

    /** Takes the first page of a result in PathFinder JSON and starts paging over. */
    private void showColleges(String resultCollege) {
        // page is reset to 0, so the next load-more asks for page 1. totalRecord comes from the
        // same result.
        PathFinder pathFinder = new Gson().fromJson(resultCollege, PathFinder.class);
        colleges = pathFinder.getCollegeList();
        totalRecord = pathFinder.getTotalRecord();
        page = 0;
        updateRecordText();
    }

    private void updateRecordText() {
        // For example, a totalRecord of 37 shows "37 Colleges".
        textViewRecord.setText(totalRecord + " Colleges");
    }

    private void showGraph() {
        // Needs an analysis, no earlier hand-over and a created fragment view, so the call is
        // skipped safely and retried on the next page change.
        if (graph != null && !isGraphShown && resultFragment.getView() != null) {
            isGraphShown = true;
            resultFragment.updateView(graph, viewPager, this, examStatus, examName);
        }
    }

    @Override
    public void onCompleted() {
        // Called through CollegeListener. An empty result turns on the no-data text through the
        // fragment's public field.
        if (colleges.isEmpty())
            listFragment.txtNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisibleItem, int lastVisibleItem, int totalCount) {
        // Example: totalRecord 25 with 20 loaded, and the last visible index 19 out of a count of
        // 20, requests page 1. After those 5 are appended the size equals 25 and paging stops.
        if (lastVisibleItem + 1 == totalCount && !isLoading && colleges.size() < totalRecord
                && NetworkUtils.isNetworkAvailable(this)) {
            try {
                // Starting from collegeJson keeps the current filters, and only the page number
                // changes.
                JSONObject request = new JSONObject(collegeJson);
                request.put("page", page + 1);
                // Set before the request, so later scroll callbacks send no duplicate. It is
                // cleared in onResponse or onError.
                isLoading = true;
                listFragment.updateLoadMoreVisibility(View.VISIBLE);
                presenter.pathCollegesbyTag(request.toString(), false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, PathFinderFilterActivity.class);
        intent.putExtra("domain", domainValue);
        intent.putExtra("education_level", levelValue);
        intent.putExtra("exam_nid", examNid);
        // The current request is passed on, so the filter screen starts from the filters now in
        // force.
        intent.putExtra("college_json", collegeJson);
        intent.putExtra("status", examStatus);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen fetches the filtered first page itself and hands it back.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_FILTER && data != null) {
            // Replacing collegeJson makes later pages follow the filter, and showColleges resets
            // page and totalRecord for the new result.
            collegeJson = data.getStringExtra("college_json");
            showColleges(data.getStringExtra("result_college"));
            listFragment.updateAdapter(colleges);
            // Switches back to the list tab to show the filtered result.
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onResponse(Reader data, int requestId) {
        if (requestId == REQUEST_ANALYSIS) {
            final PathFinderGraph result = new PathFinder().getPathFinderGraph(data, this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Status 0 keeps, saves and shows the analysis. Status 1 leaves the tab
                    // unchanged, and any other status shows the error view.
                    if (result.getStatus() == 0) {
                        graph = result;
                        // A later onCreate reads this saved analysis instead of requesting it
                        // again.
                        PreferenceUtils.getInstance(PathFinderCollegeActivity.this).saveString(GRAPH_KEY, new Gson().toJson(result));
                        showGraph();
                    } else if (result.getStatus() != 1) {
                        resultFragment.showErrorView(getString(R.string.generalError3));
                    }
                }
            });
        } else if (requestId == REQUEST_COLLEGES) {
            final PathFinder pathFinder = new PathFinder();
            // The parser is given examNid and the database adapter along with the reply.
            final int status = pathFinder.getPathFinderCollegeData(data, this, examNid, AppDBAdapter.getInstance(this));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loading state is cleared on every reply so that scrolling can ask again.
                    isLoading = false;
                    listFragment.updateLoadMoreVisibility(View.GONE);
                    // Only status 2 appends and advances page, so a failed page is asked for again
                    // on the next scroll to the end.
                    if (status == 2) {
                        page++;
                        colleges.addAll(pathFinder.getCollegeList());
                        listFragment.updateAdapter(colleges);
                    }
                }
            });
        }
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // Errors also clear the loading state, and an empty shouldHandle array gives an empty
        // context string.
        isLoading = false;
        listFragment.updateLoadMoreVisibility(View.GONE);
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, shouldHandle.length > 0 ? String.valueOf(shouldHandle[0]) : ""));
    }

    @Override
    public void startProgress() {
        // The presenter's progress is shown as the load-more spinner.
        findViewById(R.id.progress_load_more).setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        findViewById(R.id.progress_load_more).setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter's subscriptions are released before the base class tears down.
        presenter.unSubscribe();
        super.onDestroy();
    }
}

/*
 * Runs college searches as the user types, shows the results in a list, and returns the tapped
 * row's id and name to the caller. Two request kinds share one listener: a search, sent for
 * queries of three or more trimmed characters, and an optional suggestion request sent once at
 * start. onResponse picks the parser method by request id and stores the parsed list in
 * collegeList. onItemClicked reads that field by adapter position, so the field and the adapter
 * contents have to be updated together.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeSearchDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.presenters.CollegeSearchPresenter;
import org.brinotra.mobile.presenters.impl.CollegeSearchPresenterImpl;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.views.adapter.SearchAdapter;

/**
 * College search of the counselling chat-bot. The picked college goes back as "nid",
 * "college_name" and "searched_college". "pre_college_nid" (the college already picked for a
 * comparison) is left out of the results, and "suggested_flag" first lists colleges suggested
 * for it.
 */
public class UniversalSearchActivity extends BaseActivity implements ResponseListener,
        SearchView.OnQueryTextListener, SearchAdapter.OnClickedListener {

    private static final String SCREEN_ID = "Universal Search";
    /**
     * Request ids come back into onResponse, where they choose both the parser method and the list
     * getter.
     */
    private static final int REQUEST_SEARCH = 1;
    private static final int REQUEST_SUGGESTED = 2;

    private CollegeSearchPresenter presenter;
    private SearchAdapter adapter;
    private RecyclerView recyclerView;
    private View searchProgress;
    private List<SearchBean> collegeList;
    private String preCollegeNid;
    /**
     * Read from the "domain" extra, -1 when absent, and sent with every search.
     */
    private int domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();

        domain = getIntent().getIntExtra("domain", -1);
        preCollegeNid = getIntent().getStringExtra("pre_college_nid");

        searchProgress = findViewById(R.id.search_progress);
        adapter = new SearchAdapter(this, SearchAdapter.FOR_SEARCH_UNIVERSAL);
        adapter.setOnItemClickedListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        SearchView searchView = findViewById(R.id.search_view);
        searchView.setQueryHint("Search Colleges");
        // Opened expanded so the field takes input at once.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(this);

        presenter = new CollegeSearchPresenterImpl(this);
        // Suggestions are fetched only when the flag is set, a previous college id is present and
        // the network is up; otherwise the list stays empty until the user types.
        if (getIntent().getBooleanExtra("suggested_flag", false) && preCollegeNid != null
                && NetworkUtils.isNetworkAvailable(this)) {
            presenter.getSuggestedCollege(preCollegeNid, REQUEST_SUGGESTED);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Example: "ab " trims to 2 characters and does nothing, "iit" (3) sends a search, and "
        // " clears the list. Every qualifying keystroke sends a new request.
        if (newText.trim().length() >= 3) {
            if (NetworkUtils.isNetworkAvailable(this))
                presenter.getUniversalCollegeBySearch(newText.trim(), domain, REQUEST_SEARCH);
            else
                setToastMethod(getString(R.string.generalError1));
        } else if (newText.trim().isEmpty()) {
            adapter.clear();
        }
        // Returning false also lets the SearchView apply its default handling.
        return false;
    }

    @Override
    public void onItemClicked(View view) {
        // The position comes from the RecyclerView and is bounds-checked against collegeList, so a
        // tap that maps to no stored row does nothing.
        int position = recyclerView.getChildAdapterPosition(view);
        if (collegeList == null || position < 0 || position >= collegeList.size())
            return;
        SearchBean bean = collegeList.get(position);
        Intent intent = new Intent();
        intent.putExtra("nid", bean.getPair().first);
        intent.putExtra("college_name", bean.getPair().second);
        // The name goes out under two keys, so a caller reading either one gets it.
        intent.putExtra("searched_college", bean.getPair().second);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResponse(Reader reader, final int requestId) {
        final CollegeSearchDataParser parser = new CollegeSearchDataParser();
        parser.setScreenName(SCREEN_ID);
        // The status is worked out on the calling thread; preCollegeNid goes to parseColleges so
        // that college is left out of the search results.
        final int status = requestId == REQUEST_SUGGESTED ? parser.parseSuggestedColleges(this, reader)
                : parser.parseColleges(this, reader, preCollegeNid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchProgress.setVisibility(View.GONE);
                // Status 5 is the only one that loads rows: the list for this request kind
                // replaces collegeList and the adapter contents. Status 0 on a search clears the
                // list, and any other status leaves it as it is.
                if (status == 5) {
                    collegeList = requestId == REQUEST_SUGGESTED ? parser.getSuggestedList() : parser.getCollegeSearchList();
                    adapter.updateItems(collegeList);
                } else if (status == 0 && requestId == REQUEST_SEARCH) {
                    adapter.clear();
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... params) {
        searchProgress.setVisibility(View.GONE);
        setToastMethod(getString(R.string.generalError1));
    }

    @Override
    public void startProgress() {
        searchProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        searchProgress.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hideSoftKeyboard();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is unsubscribed after the base class's teardown.
        presenter.unSubscribe();
    }
}

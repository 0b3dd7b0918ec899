/*
 * Shows a paged list of ranked colleges for one domain and education level. onCreate reads those
 * values and calls loadFilters; the filter response (REQUEST_FILTER) stores queryStr and starts
 * loadPage(1). Each list response (REQUEST_LIST) either replaces the rows, totals and year list
 * (page 1) or appends rows (later pages). Scrolling to the end asks for the next page, and
 * choosing another year reloads page 1. The fields page, loading, selectedYear and queryStr are
 * written before a request and read again when its response or error arrives.
 */
package org.brinotra.mobile.ranking.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CRFilterParser;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.ranking.adapters.CRListAdapter;
import org.brinotra.mobile.ranking.model.CRBean;
import org.brinotra.mobile.ranking.parser.CRDataParser;
import org.brinotra.mobile.ranking.presenter.CRFilterPresenter;
import org.brinotra.mobile.ranking.presenter.CRPresenter;
import org.brinotra.mobile.ranking.presenter.impl.CRFilterPresenterImpl;
import org.brinotra.mobile.ranking.presenter.impl.CRPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * College ranking: loads the ranking filters (with their query string), then the ranked colleges
 * page by page for the chosen year. A row opens the college; its checkbox adds it to the compare
 * list.
 */
public class CRListActivity extends BaseActivity implements ResponseListener, View.OnClickListener,
        CRListAdapter.AdapterItemClickListener<CRBean>, RecyclerViewScrollListener.OnScrollChangeListener,
        AdapterView.OnItemSelectedListener {

    /**
     * Request ids that onResponse uses to tell the filter response from a ranking page.
     */
    private static final int REQUEST_FILTER = 1;
    private static final int REQUEST_LIST = 2;

    private CRPresenter presenter;
    private CRFilterPresenter filterPresenter;
    private CRListAdapter adapter;
    private CompareWidgetHelper compareWidgetHelper;
    private Spinner yearSpinner;
    private TextView txtNoData, txtCollegeRecord;
    private View progressBar, mErrorLayout;
    private int domain, level;
    /**
     * page is the last page asked for, and failures step it back. totalPages and totalRecords are
     * taken only from page 1's response.
     */
    private int page = 1, totalPages, totalRecords;
    /**
     * While true, the scroll listener asks for no further page, so one page is in flight at a
     * time.
     */
    private boolean loading;
    /**
     * queryStr stays null until a filter response succeeds; the retry button uses this to choose
     * between the filters and the page. selectedYear is null until page 1 returns a year list.
     */
    private String queryStr, selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_rank);
        // The intent extra wins, then the stored preference, and -1 if neither is set.
        domain = getIntent().getIntExtra("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
        level = getIntent().getIntExtra("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));

        Toolbar toolbar = findViewById(R.id.college_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbarTitle)).setText(R.string.nav_college_ranking);
        txtNoData = findViewById(R.id.txtNoData);
        txtCollegeRecord = findViewById(R.id.txtCollegeRecord);
        progressBar = findViewById(R.id.empty);
        yearSpinner = findViewById(R.id.yearSpinner);
        findViewById(R.id.filter_down).setOnClickListener(this);
        progressDialog = new CustomProgressDialog(this);

        adapter = new CRListAdapter(this);
        adapter.setAdapterItemClickListener(this);
        RecyclerView list = findViewById(R.id.list_college);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerViewScrollListener(this));
        compareWidgetHelper = new CompareWidgetHelper(this);

        TokenService service = new TokenService(PreferenceUtils.getInstance(this).getTokens());
        presenter = new CRPresenterImpl(this, service);
        filterPresenter = new CRFilterPresenterImpl(this, service);
        // The ranking list waits for the filters: the first loadPage call comes from the filter
        // response.
        loadFilters();
    }

    private void loadFilters() {
        // Offline, a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("domain", domain);
        params.put("education_level", level);
        filterPresenter.getFilters(params, REQUEST_FILTER);
    }

    private void loadPage(int pageNo) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        // page is set before the body is built, so getRankJson writes it and the response handler
        // knows which page it answers.
        page = pageNo;
        loading = true;
        // Only later pages show the bottom progress bar; page == 1 is also passed to the presenter
        // together with the body.
        if (page > 1)
            progressBar.setVisibility(View.VISIBLE);
        presenter.getCollegeRank(getRankJson(), page == 1, REQUEST_LIST);
    }

    /**
     * Builds the ranking request body. For example, domain 3, level 1, page 2, no year yet and
     * query "q" gives {"domain":3,"education_level":1,"page":2,"query_str":"q"}. year and
     * query_str are left out while they are null.
     */
    private String getRankJson() {
        StringWriter writer = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("education_level").value(level);
            jsonWriter.name("page").value(page);
            if (selectedYear != null)
                jsonWriter.name("year").value(selectedYear);
            if (queryStr != null)
                jsonWriter.name("query_str").value(queryStr);
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            // A write failure is only logged, and whatever text was written so far is returned.
            e.printStackTrace();
        }
        return writer.toString();
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        if (requestId == REQUEST_FILTER) {
            final CRFilterParser parser = new CRFilterParser();
            // Parsing runs on the calling thread; the fields and views change only inside the
            // posted Runnable.
            final int status = parser.parse(this, reader);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only parser status 5 counts as success. Any other status leaves queryStr
                    // null and loads no page.
                    if (status == 5) {
                        queryStr = parser.getQueryStr();
                        loadPage(1);
                    }
                }
            });
            return;
        }
        final CRDataParser parser = new CRDataParser(this);
        final int status = parser.parseCollegeRankList(reader, this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // loading is cleared on every outcome, so a later scroll can ask again.
                loading = false;
                progressBar.setVisibility(View.GONE);
                if (status != 5) {
                    // A failed later page steps page back so the next scroll asks for it again: if
                    // page 3 fails, page becomes 2 and the next scroll requests 3.
                    if (page > 1)
                        page--;
                    return;
                }
                // Page 1 comes from the first load, a new year or a retry, so old rows are dropped
                // and totals and years are taken again; later pages only append.
                if (page == 1) {
                    adapter.clearAdapter();
                    totalPages = parser.getTotalPages();
                    totalRecords = parser.getTotalRecords();
                    setYears(parser.getYearList(), parser.getSelectedYear());
                }
                adapter.updateList(parser.getCollegeRankBeanList());
                txtNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // Compares the rows loaded so far with the server total, for example "20 of 134
                // colleges".
                txtCollegeRecord.setText(adapter.getItemCount() + " of " + totalRecords + " colleges");
            }
        });
    }

    private void setYears(List<String> years, String year) {
        // With no years, the spinner and selectedYear are left as they were.
        if (years.isEmpty())
            return;
        selectedYear = year != null ? year : years.get(0);
        // The listener is detached while the adapter and selection change, so setting them here
        // does not call onItemSelected and start another load.
        yearSpinner.setOnItemSelectedListener(null);
        yearSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
        // indexOf gives -1 when the chosen year is missing from the list; Math.max then falls back
        // to the first entry.
        yearSpinner.setSelection(Math.max(0, years.indexOf(selectedYear)), false);
        yearSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String year = (String) parent.getItemAtPosition(position);
        // Picking the current year again does nothing. A new year restarts at page 1 and keeps the
        // same queryStr.
        if (!year.equals(selectedYear)) {
            selectedYear = year;
            loadPage(1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisibleItem,
                           int lastVisibleItem, int totalCount) {
        // Asks only when the last row is visible, nothing is loading and pages remain; with
        // totalPages 5 and page 5, nothing more is requested.
        if (!loading && lastVisibleItem + 1 == totalCount && page < totalPages)
            loadPage(page + 1);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onAdapterItemClick(CRBean bean) {
        if (NetworkUtils.isNetworkAvailable(this))
            CollegeViewActivity.launchCollegeView(this, -1, bean.getCollegeId(), domain, level);
        else
            setToastMethod(getString(R.string.generalError1));
    }

    @Override
    public void onComparedCheckChanged(CompoundButton buttonView, CRBean bean, boolean isChecked) {
        // When addToCompare returns false, every row is bound again from the adapter's data,
        // including the checkbox that was just toggled.
        if (!compareWidgetHelper.addToCompare(isChecked, bean.getCollegeId(), bean.getCollegeName(), -1, null))
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.filter_down) {
            // The arrow beside the spinner opens the year dropdown.
            yearSpinner.performClick();
        } else if (view.getId() == R.id.error_button) {
            mErrorLayout.setVisibility(View.GONE);
            // The error layout appears only after a failure while page is 1, so this reloads
            // either the filters or page 1.
            if (queryStr == null)
                loadFilters();
            else
                loadPage(page);
        }
    }

    @Override
    public void onError(Throwable t, Object... params) {
        loading = false;
        progressBar.setVisibility(View.GONE);
        String message = Utils.onViewError(this, t, "College Ranking", String.valueOf(params[0]));
        // A failed later page keeps the rows already shown, steps page back and only shows a
        // toast.
        if (page > 1) {
            page--;
            setToastMethod(message);
            return;
        }
        // The error view is inflated from its stub the first time it is needed and is reused after
        // that.
        if (mErrorLayout == null) {
            ViewStub viewStub = findViewById(R.id.stub_error_layout);
            mErrorLayout = UIHelper.getErrorView(this, viewStub, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, message);
    }

    @Override
    public void startProgress() {
        // Not shown while the activity is finishing or while the dialog is already up.
        if (progressDialog != null && !isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unSubscribe();
        filterPresenter.unSubscribe();
    }
}

/*
 * Shows sort and filter options for the college listing. It reads them from the local database
 * first, and asks the server through the presenter when the stored lists are missing or both
 * empty. A server reply is parsed, cached back into the database, and then shown as pages, the
 * same way as the database path. Apply builds a filtered JSON from the incoming "json" extra,
 * opens the college list with the domain and education level, and closes this screen. Failures
 * close the activity with RESULT_ERROR and an "error" extra for the caller.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.FilterDataParser;
import org.brinotra.mobile.college.activities.CollegeListActivity;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.presenters.CollegeFilterPresenter;
import org.brinotra.mobile.presenters.impl.CollegeFilterPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;

/**
 * Filter Activity for college listing screen.
 */

public class CollegeFilterActivity extends FilterActivity {

    /**
     * Result code sent back through setResult just before finish on every failure path: empty
     * lists, parse status 3, or onError.
     */
    public static final int RESULT_ERROR = 666;
    private final String SCREEN_FILTER = "College Filter Screen";
    /**
     * The -1 defaults stay when the extras are absent, and they are then sent unchanged in the
     * query JSON.
     */
    private int domainId = -1;
    private int eduLevel = -1;
    private String jsonString = "";
    private CollegeFilterPresenter mPresenter;
    private boolean isFromHomeCollege;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before fetchData, because fetchData and createQueryJson read domainId, eduLevel
        // and isFromHomeCollege.
        receivedIntentData();
        setPresenter(mPresenter = new CollegeFilterPresenterImpl(CollegeFilterActivity.this));
        fetchData();

        GTMUtils.gtmScreenTypeEvent(this, SCREEN_FILTER, MappingUtils.getDomainString(domainId, this),
                MappingUtils.getLevelString(eduLevel), "", "");
    }

    private void receivedIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            jsonString = getIntent().getStringExtra("json");
            previousJsonString = getIntent().getStringExtra("filtered_json");

            Bundle b = intent.getExtras();
            if (b != null) {
                domainId = b.getInt("domain", -1);
                eduLevel = b.getInt("education_level", -1);
                isFromHomeCollege = b.getBoolean("isFromHomeCollege", false);
            }

        }
    }

    private void fetchData() {
        String filterIdentify = "college_filter_type";

        ArrayList<ArrayList<FilterBean>> list = AppDBAdapter.getInstance(this).getFilterData(filterIdentify);

        // Index 0 holds the sort entries and index 1 the filter entries; a non-null list is
        // assumed to have both.
        if (list == null || (list.get(0).size() == 0 && list.get(1).size() == 0)) {
            //In case no data found in database, request server.

            hideLayouts();
            // Layouts stay hidden until onResponse gets a usable reply and calls showLayouts.
            mPresenter.getCollegeFilter(createQueryJson(), 1);
        } else {
            sortList = list.get(0);
            filterList = list.get(1);

            // Opened from the home college screen, the first filter entry is dropped when the list
            // is non-empty. The same removal is repeated after a server load.
            if (isFromHomeCollege && !filterList.isEmpty())
                filterList.remove(0);

            createPages(null, filterList);
        }
    }

    /**
     * Produces an object such as
     * {"domain":3,"education_level":2,"app_version":…,"os_version":"android"}; because the return
     * is in finally, a write failure returns whatever was buffered so far.
     */
    private String createQueryJson() {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);

        try {

            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domainId);
            jsonWriter.name("education_level").value(eduLevel);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            String jsonquery = writer.toString();
            Utils.printLog("Response", "jsonquery=" + jsonquery);
            return jsonquery;
        }
    }

    @Override
    public void onApplyClick() {
        // Without a network the user only gets a toast and stays on this screen.
        if (NetworkUtils.isNetworkAvailable(CollegeFilterActivity.this)) {

            String filteredJSON = getFilteredJsonString(jsonString);

            GTMUtils.gtmButtonClickEvent(this, SCREEN_FILTER, "apply_click");

            Intent intent = new Intent(this, CollegeListActivity.class);

            Bundle b = new Bundle();
            b.putInt("domain", domainId);
            b.putInt("education_level", eduLevel);

            intent.putExtras(b);
            intent.putExtra("json", filteredJSON);
            // Passing "" yields the selection alone; the list screen can send it back as
            // "filtered_json", which becomes previousJsonString the next time this screen opens.
            intent.putExtra("filtered_json", getFilteredJsonString(""));
            startActivity(intent);
            finish();

        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    private void saveFilterBeans(ArrayList<FilterBean> sortList, ArrayList<FilterBean> filterList) {
        String filterIdentify = "college_filter_type";
        // Note the argument order here: filters are passed before sort.
        AppDBAdapter.getInstance(this).insertFilterData(filterIdentify, filterList, sortList);
    }

    /**
     * Left empty with no super call, so no persistable state is written.
     */
    @Override
    public void onSaveInstanceState(Bundle b, PersistableBundle persistableBundle) {
    }

    /**
     * Left empty with no super call, so nothing from this screen is saved for recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onResponse(Reader response, int requestType) {

        final FilterDataParser listDataParser = new FilterDataParser(this);
        listDataParser.setScreenName(SCREEN_FILTER)
                .hideErrorDialog(true);

        // Parsing runs on the calling thread; all view and lifecycle changes are posted to the UI
        // thread below.
        final int status = listDataParser.parseFilters(CollegeFilterActivity.this, response);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Only status 5 and status 3 are handled; any other value leaves the screen as it
                // is, with the layouts still hidden.
                if (status == 5) {
                    showLayouts();
                    filterList = listDataParser.getFilterList();
                    sortList = listDataParser.getSortList();

                    if (filterList.size() > 0 || sortList.size() > 0) {
                        // The list is cached before the first filter is removed, so the stored
                        // copy keeps it, and fetchData drops it again on each later read.
                        saveFilterBeans(sortList, filterList);

                        if (isFromHomeCollege && !filterList.isEmpty()) {
                            filterList.remove(0);
                        }

                        createPages(null, filterList);
                    } else {
                        // A reply that parses but has no sort or filter entries is treated as an
                        // error.
                        Intent intent = new Intent();
                        intent.putExtra("error", getString(R.string.error_msg));
                        setResult(RESULT_ERROR, intent);
                        finish();
                    }
                } else if (status == 3) {

                    Intent intent = new Intent();
                    intent.putExtra("error", getString(R.string.error_msg));
                    setResult(RESULT_ERROR, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onError(Throwable error, Object... parameters) {
        Intent intent = new Intent();
        // The message comes from Utils.onViewError, given the screen name and the original "json"
        // extra.
        intent.putExtra("error", Utils.onViewError(CollegeFilterActivity.this, error,
                SCREEN_FILTER, jsonString));
        setResult(RESULT_ERROR, intent);
        finish();
    }

}

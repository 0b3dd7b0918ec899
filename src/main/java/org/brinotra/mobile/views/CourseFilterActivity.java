/*
 * Supplies course filter and sort options for one domain to the shared FilterActivity screen. They
 * come from the local database cache when present and otherwise from the server through
 * FilterPresenter. onCreate reads the intent extras first, since the domain picks both the cache
 * key and the request body. A server reply with data is cached under the same key and turned into
 * pages, while an empty reply or an error ends the screen with RESULT_ERROR and an error message.
 * Apply opens CourseListingActivity with the chosen filters.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.FilterDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.presenters.FilterPresenter;
import org.brinotra.mobile.presenters.impl.FilterPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;

public class CourseFilterActivity extends FilterActivity{
    /**
     * Result code sent back to the caller, with an "error" extra, when no filters can be shown.
     */
    public final static int RESULT_ERROR = 667;
    public static final String JSON_STRING = "updatedjsonString";
    private String jsonString;
    private final String SCREEN_ID = "CourseFilterActivity";
    private FilterPresenter filterPresenter;
    /**
     * Set from the "domain" extra: -1 if that extra is absent, 0 if there are no extras at all; it
     * is part of the cache key and the request.
     */
    private int domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiveIntentData();
        fetchCourse();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // No instance state is saved for this screen.
    }

    private void fetchCourse() {
        // For domain 3 the cache key is "course_filter_type3"; saveFilterBeans writes under the
        // same key.
        ArrayList<ArrayList<FilterBean>> filterListMain = AppDBAdapter.getInstance(CourseFilterActivity.this).getFilterData("course_filter_type" + domain);
        // Index 0 holds the sort list and index 1 the filter list; a null result or two empty
        // lists counts as no cache, so the server is asked instead.
        if (filterListMain == null || (filterListMain.get(0).size() == 0 && filterListMain.get(1).size() == 0)) {
            Utils.printLog(SCREEN_ID, "calling response");
            hideLayouts();
            // The presenter is created only on this network path and registered with the base
            // class through setPresenter.
            filterPresenter = new FilterPresenterImpl(this);
            setPresenter(filterPresenter);
            filterPresenter.getCourseFilter(createJsonString(),"Loading Filter...");
        } else {
            Utils.printLog(SCREEN_ID, "from DB");
            sortList = filterListMain.get(0);
            filterList = filterListMain.get(1);
            createPages(sortList, filterList);
        }
    }

    private String createJsonString() {
        String jsonString = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            // Builds e.g. {"domain":3,"app_version":"...","os_version":"android"} with
            // android.util.JsonWriter; on an IOException the empty string is returned.
            writer.name("domain").value(domain);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            jsonString = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.printLog(SCREEN_ID, "Json - " + jsonString);
        return jsonString;
    }

    @Override
    public void onApplyClick() {
        if (NetworkUtils.isNetworkAvailable(CourseFilterActivity.this)) {
            // The incoming JSON with the chosen filters applied goes out under JSON_STRING, and
            // the filters alone under "filtered_json", the key receiveIntentData reads into
            // previousJsonString.
            String json = getFilteredJsonString(jsonString);
            Utils.printLog(SCREEN_ID, "updated json " + json);
            Intent intent = new Intent(this, CourseListingActivity.class);
            intent.putExtra(JSON_STRING, json);
            intent.putExtra("filtered_json", getFilteredJsonString(""));
            startActivity(intent);
            // Finishing here removes this screen, so going back from the listing skips it.
            finish();
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }


    private void receiveIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            domain = bundle.getInt("domain", -1);
            jsonString = bundle.getString(JSON_STRING);
            previousJsonString = bundle.getString("filtered_json");
        }

    }

    @Override
    public void onResponse(Reader output, int id) {
        FilterDataParser listDataParser = new FilterDataParser(CourseFilterActivity.this);
        listDataParser.setScreenName(SCREEN_ID);
        final int status = listDataParser.parseFilters(this, output);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 5 is acted on; other parser results leave the screen as it is.
                if (status == 5) {
                    filterList = listDataParser.getFilterList();
                    sortList = listDataParser.getSortList();
                    // No sort and no filter entries at all means nothing to show, so the caller
                    // gets RESULT_ERROR with a generic message.
                    if (filterList.size() <= 0 && sortList.size() <= 0) {
                        Intent intent = new Intent();
                        intent.putExtra("error", getString(R.string.error_msg));
                        setResult(RESULT_ERROR, intent);
                        finish();
                    } else {
                        saveFilterBeans(sortList, filterList);
                        createPages(sortList, filterList);
                    }
                }
            }
        });
    }

    private void saveFilterBeans(ArrayList<FilterBean> sortList, ArrayList<FilterBean> filterList) {
        AppDBAdapter.getInstance(CourseFilterActivity.this).insertFilterData("course_filter_type" + domain, filterList, sortList);
    }

    @Override
    public void onError(Throwable error, Object... optionalParams) {
        // optionalParams must hold at least one element and it must be a String, or the index or
        // the cast throws.
        String errorMsg = Utils.onViewError(this, error, SCREEN_ID, (String) optionalParams[0]);
        Intent intent = new Intent();
        intent.putExtra("error", errorMsg);
        setResult(RESULT_ERROR, intent);
        finish();
    }
}

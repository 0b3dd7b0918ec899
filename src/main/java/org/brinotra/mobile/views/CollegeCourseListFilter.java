/*
 * Loads the filter and sort options for one college's course list and hands them to FilterActivity
 * to build its pages. onCreate reads the college id, the previously applied filter JSON and the
 * tab to preselect, hides the layouts and requests the filters. A reply with at least one filter
 * or sort option shows the layouts and builds the pages. An empty reply, a failed parse or a
 * network error finishes with RESULT_ERROR and a message. Apply returns the chosen filters with
 * RESULT_OK.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.FilterDataParser;
import org.brinotra.mobile.presenters.CollegePresenterNew;
import org.brinotra.mobile.presenters.impl.CollegePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

/**
 * Filters of one college's course list. Returns the chosen filters as "filtered_json", or result
 * code 666 with an "error" extra when they cannot be loaded.
 */
public class CollegeCourseListFilter extends FilterActivity {

    private static final String SCREEN_ID = "Course List Filter";
    /**
     * A distinct code, so the caller can tell a load failure apart from RESULT_OK and
     * RESULT_CANCELED.
     */
    private static final int RESULT_ERROR = 666;
    private CollegePresenterNew presenter;
    private int collegeId;
    private int selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            collegeId = bundle.getInt("id", -1);
            // Stored in the inherited previousJsonString field. It stays null when there are no
            // extras.
            previousJsonString = bundle.getString("filtered_json");
            selectedTab = bundle.getInt("SELECTED_TAB", -1);
        }
        presenter = new CollegePresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        // The layouts stay hidden until onResponse finds options to show.
        hideLayouts();
        presenter.getCourseListFilter(getFilterJson(), 1, true);
    }

    private String getFilterJson() {
        StringWriter writer = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.beginObject();
            jsonWriter.name("id").value(collegeId);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return writer.toString();
    }

    /**
     * Opens the filter the caller asked for (e.g. degree or branch) once the filter tab is ready.
     */
    @Override
    public void fragmentCreated(int type) {
        // The selection is applied only for fragment type 1 with a non-negative tab, so the -1
        // default leaves the fragment's own default. It runs before the superclass handles the
        // event.
        if (type == 1 && filterFragment != null && selectedTab >= 0)
            filterFragment.updateDefaultSelection(selectedTab);
        super.fragmentCreated(type);
    }

    @Override
    public void onApplyClick() {
        Intent intent = new Intent();
        intent.putExtra("filtered_json", getFilteredJsonString(""));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        final FilterDataParser parser = new FilterDataParser(this);
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseFilters(this, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 5 with both lists empty, or status 3, ends the screen with an error. Any
                // other status does nothing.
                if (status == 5 && (parser.getFilterList().size() > 0 || parser.getSortList().size() > 0)) {
                    showLayouts();
                    createPages(parser.getSortList(), parser.getFilterList());
                } else if (status == 5 || status == 3) {
                    finishWithError(getString(R.string.error_msg));
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... params) {
        // String.valueOf accepts a null or non-string first argument without failing.
        finishWithError(Utils.onViewError(this, t, SCREEN_ID, String.valueOf(params[0])));
    }

    /**
     * The caller reads the "error" extra when the result code is RESULT_ERROR.
     */
    private void finishWithError(String message) {
        Intent intent = new Intent();
        intent.putExtra("error", message);
        setResult(RESULT_ERROR, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unSubscribe();
    }
}

/*
 * Shows a domain's courses in a list. onCreate reads the domain and any filter request from the
 * intent, builds a default request when no valid one came, and asks the presenter for page 1 only
 * when the network is up. onResponse parses the reply on the thread that calls it, then moves to
 * the UI thread to refresh the adapter and the no-data text. The filter button hands the current
 * request and selection to CourseFilterActivity, and only an error result from it is handled here.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CourseDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.CourseListBean;
import org.brinotra.mobile.presenters.CoursePresenter;
import org.brinotra.mobile.presenters.impl.CoursePresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.CourseListAdapter;

/**
 * Course list of a domain; CourseFilterActivity reopens it with the filtered request in
 * CourseFilterActivity.JSON_STRING and the bare selection in "filtered_json".
 */
public class CourseListingActivity extends BaseActivity implements ResponseListener,
        CourseListAdapter.AdapterItemClickListener, View.OnClickListener {

    private static final String SCREEN_ID = "Course Listing";
    /**
     * -1 when the intent has no "domain" extra; that -1 then goes into the default request and on
     * to the filter screen.
     */
    private int domain;
    private String jsonString;
    /**
     * This screen never reads filteredJson itself; it only passes the value through to the filter
     * screen, and it is null when the extra is absent.
     */
    private String filteredJson;
    private ProgressBar progressBar;
    private CourseListAdapter adapter;
    private CoursePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_listing);
        domain = getIntent().getIntExtra("domain", -1);
        jsonString = getIntent().getStringExtra(CourseFilterActivity.JSON_STRING);
        filteredJson = getIntent().getStringExtra("filtered_json");
        // getJson needs domain, so domain must be read before this fallback runs.
        if (!StringUtils.isTextValid(jsonString)) {
            jsonString = getJson();
        }
        setSupportActionBar((Toolbar) findViewById(R.id.courselist_toolbar));
        displayBackButtonOnToolbar();
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
        progressBar = findViewById(R.id.progressBar);
        RecyclerView recyclerView = findViewById(R.id.course_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseListAdapter(this, recyclerView, AppDBAdapter.getInstance(this), SCREEN_ID);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.fab_filter).setOnClickListener(this);
        presenter = new CoursePresenterImpl(this);
        // Offline, nothing is requested and only a toast appears; the no-data text is set only in
        // onResponse, so it is not shown here.
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.getCourseList(jsonString, 1);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    /**
     * Builds the default request, e.g. domain 3 gives
     * {"domain":3,"app_version":...,"os_version":"android"}. On an IOException the trace is
     * printed and whatever was written so far is returned.
     */
    private String getJson() {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return writer.toString();
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        final CourseDataParser parser = new CourseDataParser();
        // Parsing stays on the calling thread; only the view changes are posted to the UI thread.
        final int status = parser.getCourseListStatus(this, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 5 replaces the rows. Any other status keeps the current rows, and
                // the no-data text then follows whatever the adapter still holds.
                if (status == 5) {
                    adapter.updateAdapter(parser.getList());
                }
                findViewById(R.id.txtNoData).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // The request body goes along with the error into Utils.onViewError, and the text it
        // returns is shown as a toast.
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, jsonString));
    }

    @Override
    public void startProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAdapterItemClick(CourseListBean listItem) {
        GTMUtils.gtmButtonClickEvent(this, SCREEN_ID, "course_click", listItem.getCourseName());
    }

    @Override
    public void onClick(View v) {
        // The extras use the same keys that onCreate reads, so the filter screen gets the request
        // and selection in the form this screen expects.
        Intent intent = new Intent(this, CourseFilterActivity.class);
        intent.putExtra("domain", domain);
        intent.putExtra(CourseFilterActivity.JSON_STRING, jsonString);
        intent.putExtra("filtered_json", filteredJson);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_ERROR with data is handled, by toasting its "error" extra; any other result
        // is ignored.
        if (resultCode == CourseFilterActivity.RESULT_ERROR && data != null) {
            setToastMethod(data.getStringExtra("error"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

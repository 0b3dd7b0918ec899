/*
 * Loads the shortlist for the intent's domain and education level and hands the rows to
 * ShortlistCollegeAdapter, which is given a ShortlistHelper and an AdmissionBuddyHelper, both
 * constructed with this activity. The activity implements their listener interfaces and relays the
 * callbacks to the adapter: a successful removal updates the row and shows the un-shortlist
 * message, and apply results go to the adapter's onApplySuccess or onApplyFailure. The list
 * request is sent once from onCreate, only when a network is available, and its body is kept in
 * jsonString for error reporting.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ShortlistDataParser;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.ShortlistHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ShortlistPresenter;
import org.brinotra.mobile.presenters.impl.ShortlistPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.ShortlistCollegeAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * The user's shortlisted college courses (drawer "My Shortlisted Colleges"): open, remove from the
 * shortlist, or apply.
 */
public class ShortlistCollegeListActivity extends BaseActivity implements ResponseListener,
        ShortlistHelper.ShortlistListener, AdmissionBuddyHelper.ApplyListener {

    private static final String SCREEN_ID = "Shortlisted Colleges";
    private int domain;
    private int level;
    private String jsonString;
    private ShortlistCollegeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_shortlist_college_list);
        // Missing extras become -1 and are passed on to the adapter, both helpers and the request
        // body.
        domain = getIntent().getIntExtra("domain", -1);
        level = getIntent().getIntExtra("education_level", -1);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.nav_my_shortlisted_colleges));
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
        // The dialog is created before any request, so the progress callbacks have one to show; it
        // cannot be cancelled.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both helpers are given this activity, which implements ShortlistListener and
        // ApplyListener.
        adapter = new ShortlistCollegeAdapter(this, domain, level, new ShortlistHelper(this, this),
                new AdmissionBuddyHelper(this, this, "", SCREEN_ID, "Shortlist", "", domain, level, SCREEN_ID));
        recyclerView.setAdapter(adapter);

        jsonString = getJson();
        ShortlistPresenter presenter = new ShortlistPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.getShortlistCollegeList(jsonString, 1, true);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    /**
     * Builds the body, e.g.
     * {"domain":1,"education_level":2,"app_version":...,"os_version":"android"} for domain 1 and
     * level 2; unlike the review list there is no page number.
     */
    private String getJson() {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("education_level").value(level);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            // An IOException is only logged, and the text written so far is returned.
            e.printStackTrace();
        }
        return writer.toString();
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        // Parsing runs on the delivering thread; only setData is posted to the UI thread.
        final ShortlistDataParser parser = new ShortlistDataParser();
        // 2 means at least one shortlisted course; otherwise the adapter keeps its empty row.
        if (parser.parseShortlistCollegeList(this, reader) == 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setData(parser.getmList());
                }
            });
        }
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // Errors surface as a toast built with the saved request body.
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, jsonString));
    }

    @Override
    public void startProgress() {
        startProgressBar(progressDialog);
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    public void onSuccess(String courseId, int action) {
        // The action code from the helper is ignored; -1 is always passed to the adapter for the
        // removed course.
        adapter.onShortlistSuccess(courseId, -1);
        // Every success shows the un-shortlist message, whatever the action.
        setToastMethod(getString(R.string.un_shortlist_message_course_page));
    }

    @Override
    public void onAllShortlisted() {
    }

    @Override
    public void onApplySuccess(boolean isToRedirect, String redirectUrl) {
        // Apply outcomes are handed straight to the adapter, with the redirect flag and URL
        // unchanged.
        adapter.onApplySuccess(isToRedirect, redirectUrl);
    }

    @Override
    public void onApplyFailure() {
        adapter.onApplyFailure();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

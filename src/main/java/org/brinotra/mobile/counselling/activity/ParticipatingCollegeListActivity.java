/*
 * Shows the full, paged list of colleges for one exam. onCreate fills the adapter with the page
 * passed in the "list_data" extra. A scroll listener then asks the presenter for page mPage + 1
 * whenever the last item is visible, no request is pending and fewer than mTotal items are shown.
 * onResponse appends a non-empty page and advances mPage; otherwise it caps mTotal at the current
 * count so no more pages are asked for. isLoading is shared by the listener, onResponse and
 * onError, so only one page request is outstanding at a time.
 */
package org.brinotra.mobile.counselling.activity;

import android.os.Bundle;
import android.util.JsonWriter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ParticipatingCollegeParser;
import org.brinotra.mobile.counselling.adapter.ExamFlowCollegeListAdapter;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.GetContactHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ParticipatingCollegeBean;
import org.brinotra.mobile.presenters.ParticipatingClgPresenter;
import org.brinotra.mobile.presenters.impl.ParticipatingClgPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Full list of the colleges admitting through the chat-bot's exam. It starts with the page the
 * chat already loaded ("list_data") and asks for the next page when the list is scrolled to its
 * end, until "visible_option" (the total) colleges are shown.
 */
public class ParticipatingCollegeListActivity extends BaseActivity implements ResponseListener {
    private ExamFlowCollegeListAdapter mAdapter;
    private ParticipatingClgPresenter mPresenter;
    private Bundle mBundle;
    /**
     * mTotal is the item count at which paging stops: it starts from "visible_option" and is
     * lowered to the shown count when a reply is not status 2 or is empty. mPage is the number of
     * the last page appended; it starts at 0, so the first request asks for page 1.
     */
    private int mDomain, mLevel, mTotal, mPage;
    /**
     * Set before a page request and cleared in both onResponse and onError, so repeated scroll
     * callbacks do not send the same page twice.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_participating_colg_list);
        mBundle = getIntent().getExtras();
        mDomain = mBundle.getInt("domain");
        mLevel = mBundle.getInt("education_level");
        mTotal = mBundle.getInt("visible_option");

        ((Toolbar) findViewById(R.id.screen_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.screen_toolbar_title)).setText(mBundle.getString("exam_name"));
        findViewById(R.id.layout_state_dropdown).setVisibility(View.GONE);
        // The progress bar is hidden at start because the first page is already in the extras.
        stopProgress();

        mAdapter = new ExamFlowCollegeListAdapter(this, mDomain, mLevel, "");
        mAdapter.setGetContactHelper(new GetContactHelper(this, mDomain, mLevel));
        // The first page comes from the extras with true as the second argument, while later pages
        // are passed with false in onResponse.
        mAdapter.setAdapterData((ArrayList<ParticipatingCollegeBean>) mBundle.getSerializable("list_data"), true);
        mPresenter = new ParticipatingClgPresenterImpl(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int count = mAdapter.getItemCount();
                // Example: with mTotal 25 and 10 items shown, scrolling until position 9 is the
                // last visible one sends page 1. Once 25 items are shown, or mTotal has been
                // lowered to the count, nothing more is requested.
                if (!isLoading && count < mTotal && layoutManager.findLastVisibleItemPosition() == count - 1) {
                    isLoading = true;
                    mPresenter.getParticipatingCollegeList(getCollegeJsonString(mPage + 1), 1);
                }
            }
        });
    }

    /**
     * Same request as the chat-bot's first page, for the given page number; "All" states leave
     * college_state out.
     */
    private String getCollegeJsonString(int page) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        String state = mBundle.getString("college_state", "All");
        try {
            writer.beginObject();
            writer.name("domain").value(mDomain);
            writer.name("exam_nid").value(mBundle.getInt("exam_nid"));
            writer.name("page_no").value(page);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            // Bundle.getString with a default gives "All" when the extra is absent or null, so
            // state is never null here; "All" in any casing leaves college_state out.
            if (!state.equalsIgnoreCase("All")) {
                writer.name("college_state").value(state);
            }
            writer.name("filter").value("participating");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    @Override
    public void onResponse(Reader data, int requestId) {
        final ParticipatingCollegeParser parser = new ParticipatingCollegeParser();
        final int status = parser.getParticipatingCollegeList(this, data, true, AppDBAdapter.getInstance(this));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared before the outcome check. The next scroll may then ask for the following
                // page after a success, or ask nothing once mTotal is capped to the count.
                isLoading = false;
                if (status == 2 && parser.getParticipatingCollegeList().size() > 0) {
                    mPage++;
                    mAdapter.setAdapterData(parser.getParticipatingCollegeList(), false);
                } else {
                    // Nothing more to show: stop asking for further pages.
                    mTotal = mAdapter.getItemCount();
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        isLoading = false;
        setToastMethod(getString(R.string.generalError1));
    }

    @Override
    public void startProgress() {
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }
}

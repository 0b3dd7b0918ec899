/*
 * Requests the first page of college reviews for the domain and education level taken from the
 * intent and shows them in a RecyclerView backed by ReviewListAdapter. onCreate builds the JSON
 * body once and keeps it in jsonString so onError can pass it to Utils.onViewError; the body is
 * sent only when a network is available. onResponse fills the adapter and toggles the no-data
 * text, and onAdapterItemClick forwards a review with the same domain and level to
 * CollegeViewReviewDetailActivity.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeViewReviewDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ReviewsBean;
import org.brinotra.mobile.presenters.CollegeViewReviewsPresenter;
import org.brinotra.mobile.presenters.impl.CollegeViewReviewPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.ReviewListAdapter;
import org.brinotra.mobile.views.fragments.CollegeViewReviewListDetailFragment;

/**
 * List of college reviews for the "domain" and "education_level" extras; a tapped review opens in
 * CollegeViewReviewDetailActivity.
 */
public class ReviewListingActivity extends BaseActivity implements ResponseListener {

    private static final String SCREEN_ID = "Review Listing";
    private int domain;
    private int level;
    private String jsonString;
    private ReviewListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_listing);
        // Missing extras fall back to -1, which is then written into the request body as is.
        domain = getIntent().getIntExtra("domain", -1);
        level = getIntent().getIntExtra("education_level", -1);
        setSupportActionBar((Toolbar) findViewById(R.id.reviewlist_toolbar));
        displayBackButtonOnToolbar();
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
        RecyclerView recyclerView = findViewById(R.id.review_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReviewListAdapter(this);
        recyclerView.setAdapter(adapter);
        jsonString = getJson();
        CollegeViewReviewsPresenter presenter = new CollegeViewReviewPresenterImpl(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.getReviewList(jsonString, 1);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    private String getJson() {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("education_level").value(level);
            // The page number is fixed at 1, so only the first page is requested. For domain 3 and
            // level 2 the body reads
            // {"domain":3,"education_level":2,"page_no":1,"app_version":...,"os_version":"android"}.
            jsonWriter.name("page_no").value(1);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            // On an IOException the text written so far is returned.
            e.printStackTrace();
        }
        return writer.toString();
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        final CollegeViewReviewDataParser parser = new CollegeViewReviewDataParser();
        // The reader is parsed on the calling thread; only the view updates are posted to the UI
        // thread.
        final int status = parser.getReviewListStatus(this, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == 5) {
                    adapter.updateAdapter(parser.getList());
                }
                // Checked on every response: a status other than 5 leaves the adapter as it was,
                // and the no-data text shows whenever the adapter holds no items.
                findViewById(R.id.txtNoData).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Passes the tapped bean under the detail fragment's LIST_DETAIL key, together with its
     * college name and this screen's domain and level.
     */
    public void onAdapterItemClick(ReviewsBean bean, int viewId) {
        Intent intent = new Intent(this, CollegeViewReviewDetailActivity.class);
        intent.putExtra(CollegeViewReviewDetailActivity.KEY_VIEW_TYPE, CollegeViewReviewDetailActivity.KEY_TYPE_REVIEW_LIST_DETAIL);
        intent.putExtra(CollegeViewReviewListDetailFragment.LIST_DETAIL, bean);
        intent.putExtra("colg_name", bean.getCollegeName());
        intent.putExtra("domain", domain);
        intent.putExtra("education_level", level);
        startActivity(intent);
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, jsonString));
    }

    @Override
    public void startProgress() {
        // Progress is an inline bar in the layout rather than a dialog.
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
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

/*
 * Lists the users behind a question or answer, a page at a time. start puts nid, type and vote
 * into the intent; onCreate reads them, sets up the list and requests page 0. requestPage builds
 * the JSON body and calls the presenter, and onResponse parses the reply, appends the followers
 * and advances pageNo only on success. onScrolled asks for the next page once the last row is
 * visible. loadMore is true from each request until its response or error arrives, so scrolling
 * sends no second request in the meantime.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.JsonWriter;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.QnAFollowerDataParser;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.Follower;
import org.brinotra.mobile.presenters.QnAFollowerPresenter;
import org.brinotra.mobile.presenters.impl.QnAFollowerPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.QnAFollowerAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Users who follow a question, or who voted on an answer, a page at a time.
 */
public class QnAFollowerActivity extends BaseActivity implements ResponseListener,
        RecyclerViewScrollListener.OnScrollChangeListener, View.OnClickListener {
    private static final String SCREEN_ID = "QnA Followers";

    private QnAFollowerPresenter mPresenter;
    private QnAFollowerAdapter mAdapter;
    private View progressLoadMore, errorLayout;
    /**
     * pageNo is the next page to request and equals the number of pages loaded so far. totalPages
     * comes from the last successful reply. Both start at 0, so onScrolled asks for nothing until
     * the first page has arrived.
     */
    private int nid, vote, pageNo, totalPages;
    private String type;
    private boolean loadMore;

    /**
     * A vote of 0 means the request body carries no vote field.
     */
    public static void start(BaseActivity activity, int nid, String type) {
        start(activity, nid, type, 0);
    }

    public static void start(BaseActivity activity, int nid, String type, int vote) {
        Intent intent = new Intent(activity, QnAFollowerActivity.class);
        intent.putExtra("nid", nid);
        intent.putExtra("type", type);
        intent.putExtra("vote", vote);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qna_follower);
        nid = getIntent().getIntExtra("nid", 0);
        type = getIntent().getStringExtra("type");
        vote = getIntent().getIntExtra("vote", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        toolbar.setNavigationOnClickListener(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("question".equals(type) ? "Followers" : "Upvotes");

        progressLoadMore = findViewById(R.id.progress_load_more);
        progressLoadMore.setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        mAdapter = new QnAFollowerAdapter(this, new ArrayList<Follower>());
        recyclerView.setAdapter(mAdapter);

        mPresenter = new QnAFollowerPresenterImpl(this);
        requestPage();
    }

    private void requestPage() {
        // Without a network, the error layout with its retry button is shown and no request is
        // made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.generalError1));
            return;
        }
        String json = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("nid").value(nid);
            writer.name("type").value(type);
            // The vote is added only when it is nonzero.
            if (vote != 0) {
                writer.name("vote").value(vote);
            }
            writer.name("page").value(pageNo);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            json = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set before the call so onScrolled cannot send another request until this one is
        // answered.
        loadMore = true;
        mPresenter.getFollowers(json, 1);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisibleItem, int lastVisibleItem, int totalCount) {
        // Example: 20 rows are shown, lastVisibleItem is 19, pageNo is 1 and totalPages is 3, so
        // page 1 is requested. Pages sent to the server count from 0.
        if (lastVisibleItem + 1 == totalCount && totalCount != 0 && !loadMore && pageNo < totalPages) {
            progressLoadMore.setVisibility(View.VISIBLE);
            requestPage();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void startProgress() {
        // The blocking dialog is used only for the first page; later pages use the footer
        // progressLoadMore.
        if (pageNo > 0) return;
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Shown only when the dialog has a window, the activity is not finishing and the dialog is
        // not already showing.
        if (progressDialog.getWindow() != null && !isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Reader response, int requestCode) {
        final QnAFollowerDataParser parser = new QnAFollowerDataParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parse(this, response);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadMore = false;
                progressLoadMore.setVisibility(View.GONE);
                // Status 5 is the success case. Any other status leaves the list and pageNo
                // unchanged, so the next request asks for the same page again.
                if (status == 5) {
                    totalPages = parser.getTotalPages();
                    mAdapter.addItemDataSet(parser.getFollowers());
                    pageNo++;
                }
            }
        });
    }

    @Override
    public void onError(Throwable e, Object... args) {
        // The message is built on the calling thread from the first extra argument; only the view
        // changes are posted.
        final String message = Utils.onViewError(this, e, SCREEN_ID, String.valueOf(args[0]));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadMore = false;
                progressLoadMore.setVisibility(View.GONE);
                // If the first page fails, the screen is replaced by the error layout with retry.
                // Later failures only show a toast, so rows already loaded stay visible.
                if (pageNo == 0) {
                    showError(message);
                } else {
                    setToastMethod(message);
                }
            }
        });
    }

    private void showError(String message) {
        // The stub is inflated once; later calls reuse the same layout and just replace its
        // message.
        if (errorLayout == null) {
            errorLayout = ((ViewStub) findViewById(R.id.stub_error)).inflate();
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        ((TextView) errorLayout.findViewById(R.id.error_msg)).setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Retry hides the error and asks again for the current pageNo. Any other click, here the
        // toolbar navigation, goes back.
        if (v.getId() == R.id.error_button) {
            errorLayout.setVisibility(View.GONE);
            requestPage();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen destroyed before the presenter was created.
        if (mPresenter != null) mPresenter.unSubscribe();
        super.onDestroy();
    }
}

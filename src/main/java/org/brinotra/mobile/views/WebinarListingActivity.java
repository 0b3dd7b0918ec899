/*
 * Shows the webinars of one product page by page: the presenter fetches a page, the parser reads
 * it and each parsed page is appended to the adapter. pageNo and loading are shared by the scroll
 * listener, request and the response callbacks. request sets loading, and onResponse and onError
 * clear it. The scroll listener advances pageNo only while no request is pending and totalPages
 * says more pages remain. A failed first page shows the inflated error layout with a retry button,
 * while a failed later page steps pageNo back and shows a toast.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.WebinarListParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.WebinarListAdapter;

/**
 * Paged webinars of a companion pack ("product_nid", GET webinar-listing) from the user's
 * dashboard; a row's video plays in YoutubePlayerActivity.
 */
public class WebinarListingActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * Screen name handed to the parser and to Utils.onViewError.
     */
    private static final String SCREEN_ID = "Webinar Listing";
    private BtechProductPresenter presenter;
    private WebinarListAdapter adapter;
    private View errorLayout;
    private String productNid;
    /**
     * pageNo counts from zero. totalPages stays 0 until the first good response, so the scroll
     * check 0 + 1 < 0 fails and no second page is asked for before the first one arrives.
     */
    private int pageNo, totalPages;
    /**
     * Blocks a second request while one is pending. request sets it, and both onResponse and
     * onError clear it.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_webinar);
        productNid = getIntent().getStringExtra("product_nid");
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.txtToolBar)).setText("Webinars");
        adapter = new WebinarListAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.listWebinar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The next page is asked for once the end of the list is reached.
                if (!loading && !rv.canScrollVertically(1) && pageNo + 1 < totalPages) {
                    // Example: with totalPages 3, pages 0, 1 and 2 are fetched. At pageNo 2 the
                    // check 3 < 3 fails and scrolling stops asking.
                    pageNo++;
                    request();
                }
            }
        });
        // The presenter reports back to this activity through ResponseListener: onResponse,
        // onError, startProgress and stopProgress.
        presenter = new BtechProductPresenterImpl(new TokenService(PreferenceUtils.getInstance(this).getTokens()), this);
        request();
    }

    private void request() {
        // With no network nothing is sent, the error layout is shown and loading is left as it
        // was.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.generalError1));
            return;
        }
        loading = true;
        // Sends productNid and the current pageNo; the other two arguments are 1 and true for
        // every page.
        presenter.getWebinarData(productNid, 1, pageNo, true);
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        // Parsing runs on the thread that delivered the response. Only the view updates below are
        // posted to the UI thread.
        final WebinarListParser parser = new WebinarListParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseList(this, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // A page counts only with parser status 2 and a non-null list. totalPages is
                // refreshed from every good page, and its items go to the adapter.
                if (status == 2 && parser.getWebinarList() != null) {
                    totalPages = parser.getTotalPages();
                    adapter.updateList(parser.getWebinarList());
                } else if (pageNo == 0) {
                    showError(getString(R.string.error_msg));
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... args) {
        loading = false;
        // The first extra argument is cast to String and passed with the throwable to
        // Utils.onViewError, whose result is the message shown.
        String message = Utils.onViewError(this, t, SCREEN_ID, (String) args[0]);
        // For a later page, pageNo is stepped back so that the next scroll to the end asks for the
        // same page again. The list stays visible and the message goes to a toast.
        if (pageNo > 0) {
            pageNo--;
            setToastMethod(message);
        } else {
            showError(message);
        }
    }

    private void showError(String message) {
        // The ViewStub is inflated on the first error only. Later errors reuse that layout and
        // change only its text.
        if (errorLayout == null) {
            errorLayout = ((ViewStub) findViewById(R.id.stub_error_layout)).inflate();
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        ((TextView) errorLayout.findViewById(R.id.text_error_subheading)).setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            errorLayout.setVisibility(View.GONE);
            // Retry asks again for the current pageNo, which is still 0 after a first-page
            // failure.
            request();
        }
    }

    @Override
    public void startProgress() {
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

    @Override
    protected void onDestroy() {
        // Releases the presenter's subscription before the activity goes away.
        presenter.unSubscribe();
        super.onDestroy();
    }
}

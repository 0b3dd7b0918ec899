/*
 * Shows a paged, scrolling list of YouTube videos for the user's domain. onCreate wires up the
 * toolbar, adapter, presenter and scroll listener, then requests page 0. The presenter answers
 * through onResponse or onError, which append the parsed videos to videoList and the adapter,
 * advance currentPage and clear loadMore. Scrolling until the last item is the first visible one
 * asks for the next page, gated by loadMore, currentPage and totalPages. Failures show a lazily
 * inflated error layout whose button restarts from page 0, and an "id" extra opens that video in
 * the player once the first page has arrived.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.EngUGYoutubeVideoPresenter;
import org.brinotra.mobile.presenters.impl.EngUGYoutubeVideoPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.YoutubePlayerActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.SnackBarHandler;

/**
 * Implements ResponseListener for the presenter's progress and result callbacks, OnClickListener
 * for the error layout's button, and OnScrollChangeListener for the list's scroll events.
 */
public class YoutubeVideoListActivity extends BaseActivity implements ResponseListener, View.OnClickListener, RecyclerViewScrollListener.OnScrollChangeListener
{
    public static final String SCREEN_ID = "Home_Youtube_Video";

    private final String LOG_TAG = "YoutubeVideoActivity";
    private YoutubeVideoListAdapter youtubeVideoListAdapter;
    private EngUGYoutubeVideoPresenter youtubeVideoPresenter;
    private PreferenceUtils preferenceUtils;
    private int mDomain;
    private CustomProgressDialog mProgressDialog;
    private Toolbar toolbar;
    private String videoId;
    private TextView txtVideoRecord, txtNoData;
    private SnackBarHandler snackBarHandler;
    private ProgressBar progressBar;
    private RelativeLayout relativeLayoutError;
    private TextView mTextError;
    private RecyclerView recycler_videos;
    /**
     * Read from the "isPushedData" extra that start() sets; when true, going back rebuilds
     * HomeActivity instead of returning to the previous screen.
     */
    private boolean isPush;

    /**
     * currentPage counts the pages received so far and is also the index of the next page to
     * request; totalRecord, perPageRecord and totalPages are only taken from a response that
     * arrives while currentPage is 0.
     */
    private int totalRecord, totalPages, perPageRecord, currentPage = 0;
    /**
     * True while a page request is in flight. It starts true, so scrolling cannot trigger a load
     * before the first page has answered.
     */
    private boolean loadMore = true;

    /**
     * Mirrors the adapter's rows; its size decides whether the empty text shows and whether scroll
     * loading is allowed at all.
     */
    private List<VideosBean> videoList = new ArrayList<>();

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an instance already at the top instead of stacking
     * a new one, and removes any activities above an existing instance.
     */
    public static void start(Context context , boolean isPushed)
    {
        Intent starter = new Intent(context, YoutubeVideoListActivity.class);
        starter.putExtra("isPushedData", isPushed);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video_list);
        initToolbar();
        initImplement();
    }

    private void initToolbar()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this , R.color.color_blue_16));
        ((TextView)toolbar.findViewById(R.id.toolbarTitle)).setText("Watch Videos");
        ((TextView)toolbar.findViewById(R.id.toolbarTitle)).setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(ContextCompat.getColor(this , R.color.color_blue_17));
        if (getSupportActionBar() != null)
        {
            displayBackButtonOnToolbar();
        }
    }

    @Override
    public void onBackPressed() {
        // When home needs a refresh or the screen came from a push, back starts HomeActivity in a
        // new, cleared task with "key.is_first_launch" false, rather than returning to whatever
        // lies beneath.
        if(Utils.SHOULD_REFRESH_HOME || isPush) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("key.is_first_launch",false);
            startActivity(intent);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            // The toolbar's up arrow goes through onBackPressed, so the same push and refresh rule
            // applies to it.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initImplement()
    {
        if(getIntent() != null) {
            // Optional video id; that video is opened in the player as soon as the first page has
            // loaded.
            videoId = getIntent().getStringExtra("id");
        }
        youtubeVideoListAdapter = new YoutubeVideoListAdapter(this);
        youtubeVideoPresenter = new EngUGYoutubeVideoPresenterImpl(this,new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        txtNoData = (TextView)findViewById(R.id.txtNoData);
        txtVideoRecord = (TextView)findViewById(R.id.txtVideoRecord);
        snackBarHandler = new SnackBarHandler(this,findViewById(android.R.id.content));
        progressBar = (ProgressBar)findViewById(R.id.empty);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this , R.color.color_red_3), PorterDuff.Mode.SRC_IN);
        recycler_videos  = (RecyclerView)findViewById(R.id.list_videos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_videos.setLayoutManager(linearLayoutManager);
        recycler_videos.setAdapter(youtubeVideoListAdapter);
        // The listener is given this activity, so scroll events arrive in onScrolled and
        // onScrollStateChanged.
        recycler_videos.addOnScrollListener(new RecyclerViewScrollListener(this));

        // Reads the stored domain, or -1 when none is saved, and maps it before it is used as the
        // portfolio id in every request.
        mDomain =  MappingUtils.oldToNewDomainMapping(PreferenceUtils.getInstance(this).getInt("domain", -1));
        isPush = getIntent().getBooleanExtra("isPushedData",false);
        // The first request asks for page 0 with firstLaunch true; currentPage is still 0, so the
        // response takes the reset branch.
        makeRequest(mDomain, 0,1, true);
    }

    @Override
    public void startProgress()
    {
        // The dialog is created once and reused. It is not cancelable, so the user cannot dismiss
        // it while a request runs.
        if (mProgressDialog == null)
        {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        if (mProgressDialog != null && mProgressDialog.getWindow() != null)
        {
            // Showing is skipped when the dialog is already visible or the activity is finishing,
            // since attaching a dialog window to a finishing activity can throw.
            if (!mProgressDialog.isShowing() && !isFinishing())
                mProgressDialog.show();
        }
    }

    @Override
    public void stopProgress()
    {
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
    }

    private void makeRequest(int portfolioId, int page, int pageSize,  boolean firstLaunch)
    {
        // When offline, only the error layout is shown; no request is sent, and loadMore and the
        // progress bar are left as they are.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
            return;
        }
        if (youtubeVideoPresenter != null)
        {
            // The outcome comes back asynchronously through onResponse or onError.
            youtubeVideoPresenter.getYoutubeVideoList(portfolioId, page, pageSize, firstLaunch);
        }
    }

    @Override
    public void onResponse(Reader reader, int requestType)
    {
        YouTubeListDataParser dataParser = new YouTubeListDataParser();
        // Only request type 1 is handled. A parser status other than 2 or 3 leaves the screen,
        // loadMore and the progress bar unchanged.
        if (requestType == 1) {
            switch (dataParser.getYoutubeVideos(this, reader)) {
                case 2:
                    // View changes are posted with runOnUiThread, which runs them on the main
                    // thread whichever thread delivered the response.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            showAllLayout();
                            List<VideosBean> videosBeans = dataParser.getVideosBeans();
                            Utils.printLog(LOG_TAG, "fetched size : " + (videosBeans == null ? 0 : videosBeans.size()));
                            if (videosBeans != null)
                            {
                                // Page 0 (the first load or a retry) clears the list and the
                                // adapter and records the totals; later pages only append.
                                if (currentPage == 0)
                                {
                                    videoList.clear();
                                    youtubeVideoListAdapter.clearAdapter();
                                    totalRecord = dataParser.getTotalRecord();
                                    perPageRecord = dataParser.getPerPageRecord();
                                    totalPages = dataParser.getTotalPages();
                                }
                                videoList.addAll(videosBeans);
                            }
                            // currentPage is advanced even when the parser returned no list, so
                            // the next request still moves on by one page.
                            currentPage++;
                            progressBar.setVisibility(View.GONE);
                            // updateList ignores null, so a page without a list adds no rows.
                            youtubeVideoListAdapter.updateList(videosBeans);
                            txtVideoRecord.setVisibility(View.GONE);
                            showVideoCount();
                            loadMore = false;
                            // The empty text depends on all pages accumulated so far, not only on
                            // this one.
                            txtNoData.setVisibility(videoList.size() == 0 ? View.VISIBLE : View.GONE);
                            if (videoId != null)
                            {
                                startActivity(new Intent(YoutubeVideoListActivity.this, YoutubePlayerActivity.class).putExtra("id", videoId));
                                // The id is cleared after the first launch so that later pages do
                                // not reopen the player.
                                videoId = null;
                            }
                        }
                    });
                    break;
            case 3:
                // The error layout appears only when the parser has no list. The progress bar is
                // hidden and loadMore is cleared either way, so a later scroll can try again.
                if (dataParser.getVideosBeans() == null) {
                    Utils.printLog(LOG_TAG, "Show Error");
                    showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
                }
                progressBar.setVisibility(View.GONE);
                loadMore = false;
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error, Object... extraData)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Resets the same state as a failed parse, so scrolling can trigger a new attempt.
                progressBar.setVisibility(View.GONE);
                loadMore = false;
                showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
            }
        });
    }

    private void showErrorLayout(int visibility, String errorMessage)
    {
        // The error layout is inflated from its ViewStub on first use and then cached. After
        // inflation the stub leaves the hierarchy and findViewById returns null for it, which is
        // why the cached view is checked first. If neither exists, the call silently shows
        // nothing.
        if (null == relativeLayoutError)
        {
            ViewStub stubErrorLayout = (ViewStub) findViewById(R.id.stub_error_layout);
            if (stubErrorLayout == null)
            {
                return;
            }
            relativeLayoutError = (RelativeLayout) stubErrorLayout.inflate();
            TextView errorHeading = (TextView) relativeLayoutError.findViewById(R.id.text_error_heading);
            errorHeading.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            mTextError = (TextView) relativeLayoutError.findViewById(R.id.text_error_subheading);
            mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            TextView button = (TextView) relativeLayoutError.findViewById(R.id.error_button);
            button.setTypeface(TypefaceUtils.getRobotoMedium(this));
            GradientDrawable noData = (GradientDrawable) button.getBackground();
            // mutate gives this button its own drawable state, so the new stroke and colour do not
            // change other views sharing the same background resource.
            noData.mutate();
            noData.setStroke(Utils.dpToPx(2), ContextCompat.getColor(this,R.color.color_blue_16));
            noData.setColor(ContextCompat.getColor(this,R.color.color_blue_16));
            button.setOnClickListener(this);
        }
        relativeLayoutError.setVisibility(visibility);
        // The message is set only when showing; hiding leaves the old text in place.
        if (visibility == View.VISIBLE){
            mTextError.setVisibility(View.VISIBLE);
            mTextError.setText(errorMessage);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.error_button:
                showErrorLayout(View.GONE, "");
                // Resetting currentPage to 0 makes the next response clear the list and reload the
                // totals before refilling.
                currentPage = 0;
                makeRequest(mDomain, 0, 1, true);
                break;
        }

    }

    private void showVideoCount()
    {
        // Shows pages received times page size, capped at the total. For example, with
        // perPageRecord 10 and totalRecord 25, page 2 gives "20 of 25 Videos"; after page 3, 30
        // exceeds 25, so the text becomes "25 of 25 Videos".
        if(currentPage * perPageRecord <= totalRecord)
        {
            Utils.printLog(LOG_TAG,"Video Count" + (currentPage * perPageRecord));
            txtVideoRecord.setText((currentPage * perPageRecord)+" of "+totalRecord+" Videos");
        }
        else
        {
            Utils.printLog(LOG_TAG,"Video Count" + totalRecord);
            txtVideoRecord.setText(totalRecord+" of "+totalRecord+" Videos");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int lastVisibleItem, int firstVisibleItem, int totalItems)
    {
        // The position snackbar is used only when there are at least 5 records; its label is
        // 1-based, so the first visible index 0 reads "1 of N".
        if(snackBarHandler != null && totalRecord >= 5)
        {
            snackBarHandler.onScroll((firstVisibleItem +1) + " of " + totalRecord + " Videos");
        }
        // Loading triggers when the first visible position is the last item; for example, with 10
        // items that is first visible index 9.
        if((firstVisibleItem + 1) == totalItems)
        {
            if (!loadMore)
            {
                Utils.printLog(LOG_TAG, "Loading on scroll ");
                loadDataOnScroll();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        if(snackBarHandler != null && totalRecord >= 5)
        {
            snackBarHandler.onScrollStateChanged(newState);
        }
    }

    private void loadDataOnScroll()
    {
        if(videoList.size() > 0)
        {
            Utils.printLog(LOG_TAG,"Test - current page " +currentPage + ", total page " + totalPages);
            // Loading stops once currentPage reaches the totalPages reported with page 0.
            if(currentPage < totalPages )
            {
                if(NetworkUtils.isNetworkAvailable(this))
                {
                    // loadMore is set before the request, so further scroll events send no
                    // duplicates until a response or error clears it.
                    loadMore = true;
                    progressBar.setVisibility(View.VISIBLE);
                    // currentPage is passed as the page index: after page 0 arrives it is 1, so
                    // the next request is for page 1.
                    makeRequest(mDomain, currentPage,1,false);
                }
                else
                {
                    // When offline, a toast is shown and loadMore stays false, so the next scroll
                    // to the end tries again.
                    setToastMethod(getString(R.string.generalError1));
                }
            }
        }
    }

    private void showAllLayout()
    {
        // Makes the toolbar visible and keeps the record-count text hidden when a page arrives.
        toolbar.setVisibility(View.VISIBLE);
        txtVideoRecord.setVisibility(View.GONE);
    }
}

/*
 * Shows a paged list of companion ebooks and lets the adapter download them. Extras give domain,
 * education level, companion ids and whether download buttons appear; initScreen wires the
 * RecyclerView, downloader and presenter and asks for page 0 when the adapter is empty. Each
 * request sends a JSON body from getJsonString; onResponse parses the reply and, on the UI thread,
 * appends the page or shows the error or empty view, while onError steps the page number back for
 * later pages. Scrolling to the end asks for the next page while mPageNo is below mTotalPages - 1,
 * guarded by mLoadMore. Download callbacks from FileDownloader refresh the adapter and clear
 * stored download records.
 */
package org.brinotra.mobile.views;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CompanionEbookParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FileDownloader;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.CompanionEbookBean;
import org.brinotra.mobile.presenters.EBookPresenter_old;
import org.brinotra.mobile.presenters.impl.EBookPresenterImpl_old;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PermissionHelper;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.CompanionEbookListAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.SnackBarHandler;

public class CompanionEbookListActivity  extends BaseActivity implements ResponseListener, View.OnClickListener, RecyclerViewScrollListener.OnScrollChangeListener, FileDownloader.DownloadProgressListener{

    public static final String KEY_COMPANION_PID = "companion_pid";
    public static final String KEY_COMPANION_PACK_ID = "companion_pack_id";
    /**
     * Defaults to true when the extra is absent, so download buttons show unless the caller turns
     * them off.
     */
    public static final String KEY_SHOW_DOWNLOAD = "show_download";

    private int mCompanionId;
    private int mCompanionPackId;
    private boolean mShowDownloadButton;

    private static final String SCREEN_ID = "";
    private CompanionEbookListAdapter mAdapter;
    private RelativeLayout mEmptyViewLayout;
    private EBookPresenter_old mPresenter;
    private int mDomainValue;
    private int mLevelValue;
    private ProgressBar mProgressBar;
    /**
     * True from the moment a further page is requested until its response or error arrives;
     * onScrolled starts no new request while it is set.
     */
    private boolean mLoadMore;
    /**
     * Zero-based index of the last page requested; it is also the page re-sent by the retry
     * button.
     */
    private int mPageNo = 0;
    /**
     * Page count and record count as reported by the parser on the last successful page;
     * totalRecords also gates the scroll snackbar.
     */
    private int mTotalPages;
    private int totalRecords;
    private SnackBarHandler mBarHandler;
    private RelativeLayout mErrorLayout;
    private TextView mErrorMessage;
    private Button mRetryButton;
    private FileDownloader mDownloader;
    private AppDBAdapter appDBAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companion_ebook_list);

        getBundleData();
        initScreen();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                mDomainValue = bundle.getInt("domain", -1);
                mLevelValue = bundle.getInt("education_level", -1);
            }
            // These are read even when there are no extras, falling back to -1, -1 and true.
            mCompanionId = intent.getIntExtra(KEY_COMPANION_PID, -1);
            mCompanionPackId = intent.getIntExtra(KEY_COMPANION_PACK_ID, -1);
            mShowDownloadButton = intent.getBooleanExtra(KEY_SHOW_DOWNLOAD, true);
        }
    }

    private void initScreen() {
        setToolbar();
        appDBAdapter = AppDBAdapter.getInstance(this);
        mDownloader = new FileDownloader(this);
        mDownloader.registerProgressUpdateCallback(this);

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recycler_ebook);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        mAdapter = new CompanionEbookListAdapter(this, mShowDownloadButton, mDownloader, this);
        recyclerView.setAdapter(mAdapter);

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.color_red_3), PorterDuff.Mode.SRC_IN);

        mEmptyViewLayout = (RelativeLayout) findViewById(R.id.listEmptyView);
        TextView tv_emptyText = (TextView)mEmptyViewLayout.findViewById(R.id.emptyText1);
        tv_emptyText.setTypeface(TypefaceUtils.getRobotoLight(this));
        mBarHandler = new SnackBarHandler(this, findViewById(android.R.id.content));

        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(this);
        TokenService tokenService = new TokenService(preferenceUtils.getTokens());
        mPresenter = new EBookPresenterImpl_old(tokenService, this);
        // The first request runs only while the adapter has no list, so page 0 is fetched once per
        // adapter.
        if(mAdapter.getEbookList() == null)
            requestService(mPageNo);
    }

    private void requestService(int pageNo) {
        if(mPresenter != null){
            // Every request is made with response code 1, the only code onResponse handles.
            if (NetworkUtils.isNetworkAvailable(this))
                mPresenter.getEBooks(getJsonString(pageNo), 1);
            else {
                // Offline with nothing shown yet puts up the full error layout; offline with a
                // list on screen only shows a toast, so the list stays visible.
                if(mAdapter.getEbookList() == null)
                    showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
                else
                    setToastMethod(getResources().getString(R.string.generalError1));
            }
        }
    }

    public void setToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_blue_15));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        tv_toolbarTitle.setTypeface(TypefaceUtils.getRobotoMedium(this));
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the blocking dialog only while on page 0 and while the presenter reports it is
        // still subscribed.
        if (mPageNo == 0 && mPresenter != null && !mPresenter.isUnSubscribe())
            startProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 102 is the same request code the popup below asks with, so a repeat answer lands here
        // again.
        if (requestCode == 102 && grantResults != null &&  grantResults.length >0) {
            // On grant the adapter's onDownloadClicked handles the download step.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mAdapter.onDownloadClicked();

            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // A denial with no rationale to show records the permission as never-ask-again;
                // otherwise a popup explains why storage access is needed and asks again.
                PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(this);
                preferenceUtils.putPermissionNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            }
            else {
                PermissionHelper.showPopupForPermission(this, "Permission Alert", getString(R.string.alert_msg_permission_ebook),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102, true, null);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { //Called when home icon on tool bar is clicked
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void startProgress() {
        // progressDialog is created lazily, once, and made non-cancelable so the user cannot
        // dismiss it during loading.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Show is skipped when the dialog is already up or the activity is finishing, so no dialog
        // is shown for an activity on its way out.
        if(progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing())
            progressDialog.show();
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onResponse(Reader data, int responseCode) {
        // Parsing runs on the calling thread, and only the view changes are posted with
        // runOnUiThread.
        if(responseCode == 1) {
            final CompanionEbookParser parser = new CompanionEbookParser();
            parser.setScreenName(SCREEN_ID);
            final int parseStatus = parser.parseCompanionEbookList(this, data);
            // Cleared before the UI work, so a parse of any status lets the next scroll request
            // again.
            mLoadMore = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any status other than 5, 3 or 0 changes no views and leaves the progress bar
                    // as it is.
                    switch (parseStatus) {
                        case 5://success
                            View v = findViewById(R.id.parentLayout);
                            if(v != null)
                                v.setVisibility(View.VISIBLE);

                            ArrayList<CompanionEbookBean> updateList = parser.getEbookList();
                            mTotalPages = parser.getTotalPages();
                            totalRecords = parser.getTotalRecord();
                            // New items are appended through the adapter, so each page adds to
                            // those already shown.
                            mAdapter.addAdapterData(updateList);
                            mProgressBar.setVisibility(View.GONE);
                            break;


                        case 3://parsing error
                            // A parse failure on a later page keeps the list and only hides the
                            // progress bar; the error layout appears only when nothing has loaded.
                            if (mAdapter.getEbookList() == null)
                                showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
                            mProgressBar.setVisibility(View.GONE);
                            break;

                        case 0://empty state
                            mEmptyViewLayout.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onError(Throwable e, Object... params) {
        // params[0] is cast to String and passed to Utils.onViewError, which yields the message
        // shown below.
        final String errorMsg = Utils.onViewError(this, e, SCREEN_ID, (String)params[0]);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For a later page the failed page number is undone: a failure loading page 2
                // returns mPageNo to 1, so the next scroll asks for page 2 again, and the error
                // shows as a toast. A failure on page 0 shows the error layout with the message.
                if(mPageNo > 0) {
                    mPageNo--;
                    mLoadMore = false;
                    mProgressBar.setVisibility(View.GONE);
                    setToastMethod(errorMsg);
                }
                else
                    showErrorLayout(View.VISIBLE, errorMsg);
            }
        });
    }

    @Override
    protected void onStop() {
        // The dialog is dismissed before the activity stops so it is not left attached to a hidden
        // window.
        stopProgress();
        super.onStop();
    }

    private void showErrorLayout(int visibility, String message) {
        // The ViewStub is inflated only on the first call; later calls reuse the inflated layout
        // and just change its visibility.
        if(mErrorLayout == null){
            ViewStub stub = (ViewStub) findViewById(R.id.stub_errorLayout);
            mErrorLayout = (RelativeLayout) stub.inflate();
            mErrorMessage = (TextView) mErrorLayout.findViewById(R.id.error_msg);
            mRetryButton = (Button) mErrorLayout.findViewById(R.id.error_button);
            mErrorMessage.setTypeface(TypefaceUtils.getRobotoRegular(this));
            mRetryButton.setTypeface(TypefaceUtils.getRobotoRegular(this));
            mRetryButton.setOnClickListener(this);
        }
        mErrorLayout.setVisibility(visibility);
        // The message text is updated only when showing; hiding leaves the old text in place.
        if (visibility == View.VISIBLE) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(message);
        }
    }

    /**
     * Builds the request body, e.g.
     * {"domain":2,"education_level":1,"page_no":0,"companion_pid":"15","companion_pack_id":7,"app_version":...,"os_version":"android"};
     * companion_pid is written as a string while the pack id is a number.
     */
    private String getJsonString(int pageNO) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(mDomainValue);
            jsonWriter.name("education_level").value(mLevelValue);
            jsonWriter.name("page_no").value(pageNO);
            jsonWriter.name("companion_pid").value(""+mCompanionId);
            jsonWriter.name("companion_pack_id").value(mCompanionPackId);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException the trace is printed and whatever the writer holds so far is returned.
        String jsonString = stringWriter.toString();
        Utils.printLog(CompanionEbookListActivity.class.getSimpleName(), " json String : " + jsonString);
        return jsonString;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.error_button:
                 // Retry re-requests the current mPageNo and hides the error layout; offline, the
                 // click does nothing and the layout stays.
                 if (NetworkUtils.isNetworkAvailable(this)){
                     mPresenter.getEBooks(getJsonString(mPageNo), 1);
                     showErrorLayout(View.GONE, "");
                 }
                 break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int pastVisibleItems, int visibleItemCount, int totalItemCount) {
        if(mBarHandler != null){
            // The position snackbar appears only for lists of 5 or more records; with
            // visibleItemCount 4 and 20 records it reads "5 of 20".
            if(totalRecords >=5){
                mBarHandler.onScroll((visibleItemCount+1)+" of "+ totalRecords);
            }
        }
        // Paging starts when visibleItemCount + 1 equals totalItemCount, the list is non-empty and
        // no load is pending.
        if ((((visibleItemCount + 1) == totalItemCount)) && (totalItemCount != 0) && !mLoadMore && mAdapter != null) {
            if(mAdapter.getEbookList() != null && mAdapter.getEbookList().size() > 0){
                // Offline, a toast appears only while the item count differs from totalRecords, so
                // a fully loaded list gives no message.
                if(NetworkUtils.isNetworkAvailable(this)) {
                    // With mTotalPages 3, pages 1 and 2 are requested in turn; at mPageNo 2 the
                    // test 2 < 2 fails and paging stops.
                    if (mPageNo < (mTotalPages-1)) {
                        mPageNo++;
                        mLoadMore = true;
                        mProgressBar.setVisibility(View.VISIBLE);
                        requestService(mPageNo);
                    }
                }
                else if(totalItemCount != totalRecords)
                    setToastMethod(getResources().getString(R.string.generalError1));
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (mBarHandler != null) {
            if(totalRecords >=5){
                // Uses the same 5-record threshold as onScrolled, so scroll state changes reach
                // the snackbar only for lists of that size.
                mBarHandler.onScrollStateChanged(newState);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops the presenter once the activity is gone; onResume reads the
        // same subscription state.
        if(mPresenter != null)
            mPresenter.unSubscribe();
    }

    @Override
    public void onDownloadPending() {

    }

    @Override
    public void onDownloadRunning(int downloadTriggerId, int progress, int progressTotal) {

    }

    @Override
    public void onDownloadPaused() {

    }

    @Override
    public void onDownloadStart(int downloadTriggerId) {

        // The adapter refresh is posted 40 ms later on a Handler bound to the calling thread's
        // looper rather than run at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        }, 40);
    }

    @Override
    public void onDownloadSuccess(String url) {

        Utils.printLog("DownloadSuccess", url);

        // The adapter maps the URL back to its ebook nid; -1 means no match, and the database is
        // left alone.
        int ebookNId = mAdapter.getDownloadedEbookNid(url);

        if(appDBAdapter != null && ebookNId != -1) {
            // The stored download id for that nid is looked up, and its download preference is
            // removed once the file has arrived.
            int downloadID = appDBAdapter.getDownloadId(String.valueOf(ebookNId));
            appDBAdapter.removeDownloadPreference(downloadID);
        }

        mAdapter.closeAlertDialog();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadFailed(int errorCode) {

        // Error code 1006 gets the storage-space message; every other code reports the file as
        // removed.
        if (errorCode == 1006){
            setToastMethod("Insufficient space in device.");
        }else
            setToastMethod("File removed.");

        // Both outcomes close the adapter's dialog and redraw the list.
        mAdapter.closeAlertDialog();
        mAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows one e-book fetched by id and manages the download of its PDF. onCreate works out the id
 * and calls request; the response fills the page through setData. updateDownloadView then checks
 * the file on disk and the downloads table to choose between Download, the progress bar with
 * Cancel, or Read and Delete. Download, cancel, failure, success and delete each change the file
 * or the table and then call updateDownloadView again, while FileDownloader callbacks move the
 * progress bar. bean stays null until the first successful response, and every download path reads
 * it.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.stream.JsonWriter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.EBookDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FileDownloader;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.EBookDownload;
import org.brinotra.mobile.models.EbookDetailBean;
import org.brinotra.mobile.presenters.EbookPresenter;
import org.brinotra.mobile.presenters.impl.EbookPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.FileUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * One e-book (POST ebook-detail): cover, description, votes, review flags and reviews. Download
 * saves the PDF through DownloadManager (tracked in the downloads table, so
 * DownloadBroadcastReceiver reports it), then Read opens it and Delete removes it; the first
 * finished download asks for a review in EbookReviewActivity.
 */
public class EbookDetailActivity extends BaseActivity implements ResponseListener, View.OnClickListener,
        FileDownloader.DownloadProgressListener {
    private static final String SCREEN_ID = "ebook_detail";
    private EbookPresenter presenter;
    private FileDownloader downloader;
    private AppDBAdapter dbAdapter;
    private EbookDetailBean bean;
    private View content, errorLayout;
    private ProgressBar progress;
    /**
     * Stays 0 without extras. Otherwise it comes from ebook_id, or from nid when ebook_id is
     * missing or not positive. Its text form is the key of the e-book's row in the downloads
     * table.
     */
    private int ebookId;
    /**
     * When true, Back goes to the landing screen instead of the previous one.
     */
    private boolean isPushedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_ebook_detail_page);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ebookId = extras.getInt("ebook_id", -1);
            // The sticky banner names the e-book by its nid.
            if (ebookId <= 0 && StringUtils.isTextValid(extras.getString("nid")))
                ebookId = Integer.parseInt(extras.getString("nid"));
            isPushedData = extras.getBoolean("isPushedData", false);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        displayBackButtonOnToolbar();
        ViewGroup coordinator = findViewById(R.id.coordinator_layout);
        content = getLayoutInflater().inflate(R.layout.content_ebook_detail, coordinator, false);
        coordinator.addView(content);
        // The content stays hidden until a detail response fills it.
        content.setVisibility(View.GONE);
        progress = findViewById(R.id.progress);
        findViewById(R.id.button_download).setOnClickListener(this);
        findViewById(R.id.button_cancel).setOnClickListener(this);
        findViewById(R.id.button_read).setOnClickListener(this);
        findViewById(R.id.button_delete).setOnClickListener(this);
        dbAdapter = AppDBAdapter.getInstance(this);
        downloader = new FileDownloader(this);
        // Progress callbacks arrive in the onDownload* methods below.
        downloader.registerProgressUpdateCallback(this);
        presenter = new EbookPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
        request();
    }

    private void request() {
        // Offline shows the error layout, whose retry button calls request again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.generalError1));
            return;
        }
        // Body for id 42: {"ebook_id":42,"app_version":<version name>,"os_version":"android"}.
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            writer.name("ebook_id").value(ebookId);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // onResponse ignores the request code, so every response is treated as the detail.
        presenter.getEbookDetail(sw.toString(), 1, true);
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        final EBookDataParser parser = new EBookDataParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseEbookDetailPage(this, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 2 with a bean fills the page. Status 2 without a bean, or status 3, shows
                // a generic error. Any other status leaves the screen unchanged.
                if (status == 2 && parser.getEbookDetailBean() != null) {
                    bean = parser.getEbookDetailBean();
                    setData();
                } else if (status == 2 || status == 3) {
                    showError(getString(R.string.error_msg));
                }
            }
        });
    }

    private void setData() {
        content.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle(bean.getEbook_title());
        ((TextView) content.findViewById(R.id.textview_ebook_title)).setText(bean.getEbook_title());
        ((TextView) content.findViewById(R.id.textview_ebook_desc)).setText(bean.getEbook_desc());
        ((TextView) content.findViewById(R.id.textview_vote_count)).setText(bean.getEbook_vote_counts() + " Upvotes");
        ((TextView) content.findViewById(R.id.textview_download_count)).setText(bean.getEbook_download_counts() + " Downloads");
        ImageLoader.getInstance().displayImage(bean.getEbook_img_url(), (ImageView) content.findViewById(R.id.img_ebook_src));
        ViewGroup flags = content.findViewById(R.id.review_flag_container);
        // The containers are emptied first, so filling them again after a retry does not duplicate
        // rows.
        flags.removeAllViews();
        if (bean.getReview_flag_map() != null) {
            for (Map.Entry<String, Integer> flag : bean.getReview_flag_map().entrySet()) {
                View row = getLayoutInflater().inflate(R.layout.layout_ebook_detail_review_flag, flags, false);
                ((TextView) row.findViewById(R.id.textview_flag_name)).setText(flag.getKey());
                ((TextView) row.findViewById(R.id.textview_vote_count)).setText(String.valueOf(flag.getValue()));
                flags.addView(row);
            }
        }
        ViewGroup reviews = content.findViewById(R.id.container_review_list);
        reviews.removeAllViews();
        // A null list hides the reviews card; an empty list keeps the card with its heading and no
        // rows.
        if (bean.getReviewsList() == null) {
            content.findViewById(R.id.card_ebook_reviews).setVisibility(View.GONE);
        } else {
            ((TextView) content.findViewById(R.id.textview_title_reviews)).setText("Reviews");
            for (EbookDetailBean.ReviewBean review : bean.getReviewsList()) {
                View row = getLayoutInflater().inflate(R.layout.layout_adapter_ebook_review_list, reviews, false);
                ((TextView) row.findViewById(R.id.textview_user_name)).setText(review.getUserName());
                ((TextView) row.findViewById(R.id.textview_date)).setText(
                        DateUtils.getFormattedDateFromSecond(review.getCreated_timestamp(), "dd MMM yyyy"));
                ((TextView) row.findViewById(R.id.textview_suggestion)).setText(review.getSuggestion());
                ImageLoader.getInstance().displayImage(review.getUser_img_url(), (ImageView) row.findViewById(R.id.img_user_pic));
                reviews.addView(row);
            }
        }
        // The download state is set only once bean exists, because it reads the PDF URL.
        updateDownloadView();
    }

    /** The downloaded file, where FileDownloader puts it. */
    private File getEbookFile() {
        // Path inside the downloads directory: the e-book root folder plus the name that
        // StringUtils.getFileNameFromUrl takes from the PDF URL.
        String path = FileUtils.getEBookRootFolder() + File.separator + StringUtils.getFileNameFromUrl(bean.getEbook_pdf_url());
        // Only on API level 29 exactly is the app's own external downloads directory used; every
        // other level uses the public Downloads directory. This must match where FileDownloader
        // saves, or Read and Delete never appear.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
            return new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), path);
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), path);
    }

    /** Shows Download, the running download (with Cancel) or Read and Delete. */
    private void updateDownloadView() {
        String nid = String.valueOf(ebookId);
        // A file on disk wins over a table row: the table is checked only when the file is absent.
        // Without a PDF URL the file counts as absent.
        boolean present = StringUtils.isTextValid(bean.getEbook_pdf_url()) && getEbookFile().exists();
        boolean running = !present && dbAdapter.isDownloadInProgress(nid);
        // Re-attaches progress polling to a download that is already running, for example one
        // started before the screen was reopened.
        if (running)
            downloader.startDownloadingUpdate(dbAdapter.getDownloadId(nid), this);
        findViewById(R.id.container_download_view).setVisibility(running ? View.VISIBLE : View.GONE);
        // For example, a running download shows only the progress bar and Cancel, and a finished
        // file shows only Read and Delete.
        findViewById(R.id.button_download).setVisibility(running || present ? View.GONE : View.VISIBLE);
        findViewById(R.id.layout_read_delete).setVisibility(present ? View.VISIBLE : View.GONE);
    }

    private void download() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        // Without a PDF URL the button does nothing.
        if (!StringUtils.isTextValid(bean.getEbook_pdf_url()))
            return;
        GTMUtils.gtmButtonClickEvent(this, SCREEN_ID, "button_click", "download");
        long downloadId = downloader.download(bean.getEbook_pdf_url(), bean.getEbook_title(), FileUtils.getEBookRootFolder());
        // The row is stored only when the downloader returns a positive id; otherwise the views
        // stay as they were. It is keyed by the id's text so updateDownloadView and Cancel can
        // find it.
        if (downloadId > 0) {
            dbAdapter.updateDownloadPreference(new EBookDownload(String.valueOf(ebookId), "", downloadId,
                    SCREEN_ID, "ebook", "download", ""));
            updateDownloadView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_download:
                download();
                break;
            case R.id.button_cancel:
                // The id is read before its row is removed. Polling stops before the download and
                // its row go, and the view falls back to Download.
                long id = dbAdapter.getDownloadId(String.valueOf(ebookId));
                downloader.cancelTimer();
                downloader.remove(id);
                dbAdapter.removeDownloadPreference(id);
                updateDownloadView();
                break;
            case R.id.button_read:
                IntentLauncher.launchPdf(this, getEbookFile(), 1221);
                break;
            case R.id.button_delete:
                showRemoveDialog();
                break;
            // This listener is attached to the error button in showError.
            case R.id.error_button:
                errorLayout.setVisibility(View.GONE);
                request();
                break;
        }
    }

    private void showRemoveDialog() {
        View view = getLayoutInflater().inflate(R.layout.alert_remove_e_book, null);
        ((TextView) view.findViewById(R.id.alert_msg)).setText(R.string.ebook_remove_alert_msg);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.remove_ebook_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of delete is not checked; updateDownloadView looks at the disk again,
                // so a file that stays keeps Read and Delete visible.
                getEbookFile().delete();
                updateDownloadView();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.remove_ebook_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDownloadStart(int progressValue) {
        progress.setProgress(progressValue);
    }

    @Override
    public void onDownloadRunning(int bytes_downloaded, int bytes_total, int dl_progress) {
        progress.setProgress(dl_progress);
    }

    @Override
    public void onDownloadPending() {
    }

    @Override
    public void onDownloadPaused() {
    }

    @Override
    public void onDownloadFailed(int reason) {
        // Reason 1006 gets the space message; every other reason gets the general error.
        setToastMethod(reason == 1006 ? "Insufficient space in device." : getString(R.string.generalError1));
        // Removing the row sends the view back to Download, so the next try starts a new download.
        dbAdapter.removeDownloadPreference(dbAdapter.getDownloadId(String.valueOf(ebookId)));
        updateDownloadView();
    }

    @Override
    public void onDownloadSuccess(String filePath) {
        // The table entry stays for DownloadBroadcastReceiver, which reports the download and clears it.
        updateDownloadView();
        // The flag is set only on this bean, so within this screen a second finished download does
        // not open the review screen again.
        if (!bean.isHasReviewGiven()) {
            bean.setHasReviewGiven(true);
            startActivity(new Intent(this, EbookReviewActivity.class).putExtra("ebook_id", ebookId));
        }
    }

    private void showError(String message) {
        if (errorLayout == null) {
            // The stub is inflated once, and the retry listener is attached at that moment.
            errorLayout = ((ViewStub) findViewById(R.id.stub_error_layout)).inflate();
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        ((TextView) errorLayout.findViewById(R.id.text_error_subheading)).setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable t, Object... args) {
        showError(Utils.onViewError(this, t, SCREEN_ID, (String) args[0]));
    }

    @Override
    public void startProgress() {
        // The dialog is created the first time progress starts.
        if (progressDialog == null)
            progressDialog = new CustomProgressDialog(this);
        startProgressBar(progressDialog);
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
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
    public void onBackPressed() {
        // Opened from a push there may be no screen below, so the landing screen is shown instead.
        if (isPushedData) {
            // The activity finishes first, and then the landing screen is chosen for this screen
            // id.
            finish();
            LandingScreenDecision.redirectUserToScreen(this, SCREEN_ID, -1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Polling stops before the screen is torn down.
        downloader.cancelTimer();
        presenter.unSubscribe();
        super.onDestroy();
    }
}

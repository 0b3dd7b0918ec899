/*
 * Drives a scholarship list screen. It pages scholarship data from the presenter into a
 * RecyclerView adapter and lets each row apply online, open a saved PDF, or download a form
 * through FileDownloader. The loadMore flag keeps one list request in flight at a time; onResponse
 * appends parsed rows on the UI thread and reports to the optional ScholarshipHelperListener. One
 * active download is tracked in the preference "scholarship_download_id" as "downloadId,nid",
 * where "0,0" means none. onStart re-reads that preference to resume progress updates and rescans
 * the scholarship folder, so the adapter can mark rows as downloaded. The host must forward its
 * lifecycle and permission callbacks here.
 */
package org.brinotra.mobile.helper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ScholarshipParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ScholarshipListBean;
import org.brinotra.mobile.presenters.ScholarshipPresenter;
import org.brinotra.mobile.presenters.impl.ScholarshipPresenterImpl;
import org.brinotra.mobile.util.FileUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PermissionHelper;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.adapter.ScholarshipListAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class ScholarshipHelper implements ScholarshipListAdapter.AdapterItemClickListener, ResponseListener,
        FileDownloader.DownloadProgressListener {

    private final String LOG_TAG = "ScholarshipHelper";
    private BaseActivity activity;
    private RecyclerView recyclerView;
    private Fragment fragment;
    private ScholarshipListAdapter scholarshipListAdapter;
    private ScholarshipPresenter presenter;
    /**
     * When false, startProgress and onResume never show the shared progress dialog, though
     * stopProgress still dismisses it.
     */
    public boolean isProgressDialog;
    /**
     * currentPage is only stored for callers through its setter and getter. totalPages is updated
     * from each reply whose status is 5.
     */
    private int currentPage = 0;
    private int totalPages = 0;
    /**
     * True while a list request is pending. getScholarship ignores calls until onResponse or
     * onError resets it.
     */
    private boolean loadMore = false;
    private ArrayList<ScholarshipListBean> scholarshipList;
    private FileDownloader downloader;
    private PreferenceUtils preference;
    private String SCREEN_ID;
    /**
     * The row last clicked. downloadFrom and onDownloadStart read it, so a retry after a
     * permission grant downloads that same row.
     */
    private ScholarshipListBean scholarShipBean;
    private int viewType;
    /**
     * Nid of the row whose download was started; onDownloadStart passes it to the adapter.
     */
    private String nId = "";
    /**
     * Names of the files in the scholarship folder, which the adapter uses to mark rows as
     * downloaded.
     */
    private ArrayList<String> files = new ArrayList<>();
    private AlertDialog alertDialog;
    private long downloadId;
    private ScholarshipHelperListener helperListener;

    public ScholarshipHelper(BaseActivity activity, RecyclerView recyclerView, String appScreenId,
                             int domainId, int levelId, int viewType) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        downloader = new FileDownloader(activity);
        downloader.registerProgressUpdateCallback(this);
        preference = PreferenceUtils.getInstance(activity);

        this.SCREEN_ID = appScreenId;
        this.viewType = viewType;
        presenter = new ScholarshipPresenterImpl(this);
        this.scholarshipList = new ArrayList<>();
        // The adapter gets the same list object that onResponse appends to; changeAdapterDataSet
        // replaces that reference.
        scholarshipListAdapter = new ScholarshipListAdapter(scholarshipList, activity,
                AppDBAdapter.getInstance(activity), domainId, levelId, viewType);
        scholarshipListAdapter.setAdapterItemClickListener(this);
        recyclerView.setAdapter(scholarshipListAdapter);
    }

    /**
     * When offline, loadMore is left false, so a later call can retry.
     */
    public void getScholarship(String nid) {
        if (loadMore)
            return;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            presenter.getScholarshipList(nid, true, 1);
            loadMore = true;
        } else {
            // Without a listener, the offline case shows nothing.
            if( helperListener != null) {
                helperListener.onScholarshipError(activity.getResources().getString(R.string.generalError1));
                loadMore = false;
            }
        }
    }

    public void changeAdapterDataSet(ArrayList<ScholarshipListBean> scholarshipList) {
        if (scholarshipList != null && scholarshipListAdapter != null) {
            this.scholarshipList = scholarshipList;
            scholarshipListAdapter.changeDataSet(scholarshipList);
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startProgress() {
        if (isProgressDialog) {
            // The dialog lives on the activity so other users of it share one instance; it is
            // created lazily and cannot be cancelled.
            if (activity.progressDialog == null) {
                activity.progressDialog = new CustomProgressDialog(activity);
                activity.progressDialog.setCancelable(false);
            }
            // The dialog is not shown while the activity is finishing.
            if (activity.progressDialog != null
                    && activity.progressDialog.getWindow() != null
                    && !activity.isFinishing()
                    && !activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }

        }
    }

    public void onPause() {
        stopProgress();
    }

    @Override
    public void stopProgress() {
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();

        }
    }

    @Override
    public void onResponse(Reader responseString, int responseCode) {
        // Parsing runs on the calling thread; only the list and adapter updates are posted to the
        // UI thread.
        final ScholarshipParser parser = new ScholarshipParser(activity);
        final int status = parser.parseScholarshipListView(responseString);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 5 appends rows. Any other status still clears loadMore and calls
                // onScholarshipSuccess, leaving the list unchanged.
                if (status == 5) {
                    scholarshipList.addAll(parser.getScholarshipList());
                    scholarshipListAdapter.changeDataSet(scholarshipList);
                    totalPages = parser.getTotalPages();
                }
                loadMore = false;
                if( helperListener != null) {
                    helperListener.onScholarshipSuccess();
                }
            }
        });
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public void onError(Throwable error, Object... data) {
        loadMore = false;
        if( helperListener != null) {
            // The first extra data item is cast to String and passed with the screen id to build
            // the error text.
            helperListener.onScholarshipError(Utils.onViewError(activity, error, SCREEN_ID, (String) data[0]));
        }
    }

    @Override
    public void onApplyClicked(View view, View buttonView) {
        // getChildAdapterPosition returns -1 for a view with no adapter position, and the check
        // below skips that case.
        int position = recyclerView.getChildAdapterPosition(view);
        Utils.printLog(LOG_TAG, "position: " + position);
        if (scholarshipList != null && position >= 0) {
            scholarShipBean = scholarshipList.get(position);

            if (scholarShipBean != null) {
                // The branch is chosen by the button's visible label, compared ignoring case, so
                // the label text decides the action.
                String btnAction = ((TextView) buttonView).getText().toString();
                if (btnAction.equalsIgnoreCase("Apply Online")) {
                    String url = scholarShipBean.getApplyLink();
                    // Only links starting with "http" are opened, which covers https as well.
                    if (url != null && url.startsWith("http"))
                        IntentLauncher.launchBrowser(activity, url);

                } else if (btnAction.equalsIgnoreCase("Read")) {
                    File savedFile = new File(FileUtils.getDownloadsFolder(activity),
                            FileUtils.getScholarshipFolder() + File.separator +
                            scholarShipBean.getFileName());
                    // When the file is missing, nothing happens.
                    if (savedFile.exists()) {
                        IntentLauncher.launchPdf(activity, savedFile, 1221);
                    }
                } else if (btnAction.equalsIgnoreCase("Download Form")) {
                    downloadFrom();
                }
            }
        }
    }

    /**
     * Checks run in order: permission, network, free space, Download Manager enabled, and no other
     * download pending. A failing check shows a message and stops. When permission is missing,
     * PermissionHelper takes over with request code 102, and onRequestPermissionsResult calls this
     * method again.
     */
    private void downloadFrom() {

        if (!PermissionHelper.isPermissionGranted(activity, fragment,
                activity.getString(R.string.alert_msg_permission_ebook),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .READ_EXTERNAL_STORAGE}, 102, null))
            return;

        File sdCard = FileUtils.getDownloadsFolder(activity);
        long availableSpaceInMB = sdCard.getFreeSpace();

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
            return;
        }

        // The download is refused unless free space exceeds the file size parsed from the bean; a
        // non-numeric size throws NumberFormatException.
        if (availableSpaceInMB <= Integer.parseInt(scholarShipBean.getFileSize())) {
            activity.setToastMethod(activity.getResources().getString(R.string.error_storage));
            return;
        }
        if (!Utils.isApplicationEnabled(activity, "com.android.providers.downloads")) {
            showAlertDialog(activity.getResources().getString(R.string
                    .ebook_download_manger_disabled_alert_msg), (short) 3);
        } else if (Long.parseLong(preference.getString("scholarship_download_id",
                "0,0").split(",")[0]) > 0) {
            // A stored id above zero means an earlier download has not yet reported success or
            // failure, both of which remove the key.
            activity.setToastMethod("You can download one file at a time");
        } else {
            if (StringUtils.isTextValid(scholarShipBean.getDownloadLink())) {
                String downloadUrl = scholarShipBean.getDownloadLink();
                nId = scholarShipBean.getNid();

                // The URL is the download link with the file name appended. Only a positive id is
                // saved, paired with the row's nid.
                downloadId = downloader.download(downloadUrl + scholarShipBean.getFileName(),
                        scholarShipBean.getTitle(), FileUtils.getScholarshipFolder());
                if (downloadId > 0)
                    preference.saveString("scholarship_download_id",
                            downloadId + "," + nId);
            }
        }
    }

    /**
     * Only the first grant result is checked. A grant retries downloadFrom for the last clicked
     * row. A denial with no rationale to show records never-ask-again; otherwise a popup explains
     * and asks again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 102) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFrom();
                } else {
                    if( !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PreferenceUtils.getInstance(activity).putPermissionNeverAskAgain
                                (Manifest.permission.WRITE_EXTERNAL_STORAGE, true );
                    } else {
                        PermissionHelper.showPopupForPermission(activity, "Permission Alert",
                                activity.getString(R.string.alert_msg_permission_ebook),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                102, true, null);
                    }
                }
            }
        }
    }

    /**
     * A forWhich of zero or below shows nothing. Any existing dialog is closed first, so only one
     * is kept.
     */
    private void showAlertDialog(String message, final short forWhich) {
        if (forWhich <= 0)
            return;

        if (alertDialog != null) {
            closeAlertDialog();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Reuses the e-book removal layout; for case 3 its yes and no buttons are relabelled.
        View dialogLayout = inflater.inflate(R.layout.alert_remove_e_book, null);
        TextView alertMsg = (TextView) dialogLayout.findViewById(R.id.alert_msg);
        TextView enable = (TextView) dialogLayout.findViewById(R.id.remove_ebook_yes);
        TextView cancel = (TextView) dialogLayout.findViewById(R.id.remove_ebook_no);

        alertMsg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        enable.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        cancel.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        alertMsg.setText(message);
        builder.setView(dialogLayout);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        // 3: download manager is disabled
        if (forWhich == 3) {
            enable.setText("Enable");
            cancel.setText("Cancel");
        }

        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forWhich == 3) {
                    IntentLauncher.launchAppDetailSetting(activity, "com.android.providers.downloads");
                }
                closeAlertDialog();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAlertDialog();
            }
        });

        if (alertDialog.getWindow() != null && !alertDialog.isShowing()) {
            if (activity != null && !activity.isFinishing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Resets the field to null even when the dialog is not showing, so showAlertDialog always
     * builds a fresh one.
     */
    private void closeAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    /**
     * Re-shows the progress dialog that onPause dismissed, but only while the presenter still has
     * a subscription.
     */
    public void onResume() {
        if (isProgressDialog && presenter != null && !presenter.isUnSubscribe())
            startProgress();
    }

    public void onStart() {
        changeDownloadSetOnStart(null);
    }

    /**
     * Stops the downloader's timer; onStart calls changeDownloadSetOnStart, which restarts updates
     * when a download id is stored.
     */
    public void onStop() {
        if( downloader != null) {
            downloader.cancelTimer();
        }
        closeAlertDialog();
    }

    @Override
    public void onAdapterItemClick(View view) {

    }

    @Override
    public void onDownloadStart(int totalSize) {
        // A null scholarShipBean means no row was clicked in this instance, so the adapter is not
        // updated here.
        if (scholarshipListAdapter != null && scholarShipBean != null) {
            scholarshipListAdapter.changeDownloadAndNid(downloader.getDownloadId(), nId);
        }
    }

    @Override
    public void onDownloadPending() {

    }

    @Override
    public void onDownloadPaused() {

    }

    @Override
    public void onDownloadRunning(int progress, int totalSize, int speed) {

    }

    /**
     * Clearing the stored id allows a new download. The finished file name is then appended to
     * files without rescanning the folder.
     */
    @Override
    public void onDownloadSuccess(String fileName) {
        if (preference != null) {
            preference.remove("scholarship_download_id");
        }
        closeAlertDialog();
        changeDownloadSetOnStart(fileName);
    }

    @Override
    public void onDownloadFailed(int status) {
        // Status 1006 gets the storage message and any other status the removal message; both
        // clear the stored id and redraw the rows.
        if (status == 1006) {
            activity.setToastMethod("Insufficient space in device.");
        } else {
            activity.setToastMethod("File removed.");
        }
        closeAlertDialog();
        if (preference != null) {
            preference.remove("scholarship_download_id");
        }
        if (scholarshipListAdapter != null) {
            scholarshipListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits the stored pair; the default "0,0" gives id 0 and nid "0". For example, "42,1234"
     * resumes tracking of download 42 and hands "1234" to the adapter. With a null fileName the
     * folder is rescanned; otherwise that name is appended.
     */
    private void changeDownloadSetOnStart(String fileName) {
        String scholarshipDownloadDetail = "";

        if (scholarshipList != null && preference != null && downloader != null) {
            String[] downloadArray = preference.getString("scholarship_download_id", "0,0").split(",");
            downloadId = Long.parseLong(downloadArray[0]);
            scholarshipDownloadDetail = downloadArray[1];

            if (downloadId > 0) {
                downloader.startDownloadingUpdate(downloadId, this);
            }
        }

        if (fileName != null) {
            files.add(fileName);
        } else {
            File sdCard = new File(FileUtils.getDownloadsFolder(activity),
                    FileUtils.getScholarshipFolder());
            if (files != null)
                files.clear();
            else
                files = new ArrayList<>();
            // list() returns null when the folder is missing or unreadable, which leaves files
            // empty.
            String[] data = sdCard.list();
            if (data != null) {
                files.addAll(Arrays.asList(data));
            }
        }

        if (scholarshipListAdapter != null)
            scholarshipListAdapter.changeDownloadSet(files, downloadId, scholarshipDownloadDetail);

    }

    /**
     * Ends the presenter subscription; onResume checks isUnSubscribe before showing progress
     * again.
     */
    public void onDestroy() {
        if( presenter != null) {
            presenter.unSubscribe();
        }
    }

    /**
     * onScholarshipSuccess fires after each reply, even when nothing was added. onScholarshipError
     * fires when offline and on request errors.
     */
    public interface ScholarshipHelperListener{
        void onScholarshipSuccess();
        void onScholarshipError(String error);
    }

    public void setScholarshipHelperListener(ScholarshipHelperListener helperListener) {
        this.helperListener = helperListener;
    }

    public ScholarshipListAdapter getScholarshipAdapter() {
        return scholarshipListAdapter;
    }
}

/*
 * Downloads a file through the system DownloadManager and reports its progress to a listener.
 * download() deletes any earlier final or temp file, enqueues a request that writes to a name
 * ending in TEMP_EXTENSION, and starts polling if a listener is already set. Each poll runs on a
 * Timer thread and queries the row for the id. It stores status and byte counts in fields, then
 * posts the matching callback to the UI thread. On success, the temp file is renamed to its final
 * name. registerProgressUpdateCallback must come before download() for polling to start there;
 * otherwise startDownloadingUpdate starts it later for a known id.
 */
package org.brinotra.mobile.helper;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class FileDownloader{

    private static final String TAG = "FileDownloader";
    /**
     * Written by the timer thread on each poll and read within the same poll.
     */
    private int status,
            bytes_downloaded,
            bytes_total;
    private Timer timer;
    /**
     * Replaced by each call to download(), so it holds the most recent request.
     */
    public DownloadManager.Request request;
    private long downloadId;
    private DownloadProgressListener listener;
    private DownloadManager downloadManager;
    private BaseActivity activity;
    /**
     * Added to the name while downloading and removed with String.replace on success, which strips
     * every occurrence in the path.
     */
    public static final String TEMP_EXTENSION = ".temp360temp";
    /**
     * The callbacks are always posted with runOnUiThread, so implementations run on the main
     * thread.
     */
    public interface DownloadProgressListener {
        /**
         *
         * progress = 0 - 100
         */
        void onDownloadStart(int progress);
        void onDownloadRunning(int bytes_downloaded, int bytes_total, int dl_progress);
        void onDownloadPending();
        void onDownloadPaused();
        void onDownloadFailed(int reason);
        void onDownloadSuccess(final String filePath);
    }

    public FileDownloader(BaseActivity activity) {
        this.activity = activity;
        this.downloadManager=(DownloadManager)activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Forwards the ids to DownloadManager.remove and returns its count of removed downloads.
     */
    public int remove(long... downloadId){
        int rectRemove = 0;
        rectRemove = downloadManager.remove(downloadId);
        return rectRemove;
    }

    /**
     * Returns 0 for an empty url or any exception, else the enqueued id. If the URL yields file
     * name N, the download goes to folderPath/N.temp360temp under the Downloads directory, and
     * later becomes folderPath/N.
     */
    public long download(String url, String title, String folderPath){
        try {
            if (TextUtils.isEmpty(url)) {
                return 0;
            }
            File file = new File(folderPath + File.separator + StringUtils.getFileNameFromUrl(url));
            // Old final and temp files are deleted first, so the new download does not collide and
            // the rename target is free.
            if (file.exists()) {
                file.delete();
            }
            file = new File(folderPath + File.separator + StringUtils.getFileNameFromUrl(url) + TEMP_EXTENSION);
            if (file.exists()) {
                file.delete();
            }
            String temp_destinationInExternalFilesDir = folderPath + File.separator + StringUtils.getFileNameFromUrl(url) + TEMP_EXTENSION;

            Uri Download_Uri = Uri.parse(url);
            request = new DownloadManager.Request(Download_Uri);
            request.setAllowedOverRoaming(true);
            // Both Wi-Fi and mobile data are allowed, and roaming is allowed too.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(title);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);

            // Only API level 29 exactly takes this branch. It adds a MediaStore Downloads row and
            // writes under the app's own external files directory. Every other level writes to the
            // public Downloads directory.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, temp_destinationInExternalFilesDir);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.android.package-archive");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS+temp_destinationInExternalFilesDir);
                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, temp_destinationInExternalFilesDir);
            }else{
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,temp_destinationInExternalFilesDir);
            }

            // The id is kept for getDownloadId and is used for polling.
            downloadId = downloadManager.enqueue(request);
            // Polling starts only if a listener was registered before this call.
            updateProgress(downloadId);
            Utils.printLog(TAG, "downloadId: " + downloadId);
            return downloadId;
        }catch (Exception e){
            Utils.printLog(TAG, "Exception: " + e.toString());
            return 0;
        }
    }

    public long getDownloadId() {
        return downloadId;
    }

    private void updateProgress(final long downloadId) {
        // Needs a listener and a positive id. The earlier timer is cancelled, so only one poll
        // loop runs at a time.
        if(listener!=null && downloadId>0) {
            listener.onDownloadStart(0);
            cancelTimer();
            timer = new Timer();
            // The poll starts with no delay and repeats every 1 ms on the Timer's background
            // thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Cursor cursor = null;
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);
                    cursor = downloadManager.query(q);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        switch (status) {

                            case DownloadManager.STATUS_PAUSED:
                            case DownloadManager.STATUS_PENDING:
                                updateOnUiStatusBased(status);
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                // The long cast keeps bytes_downloaded*100 from overflowing an int
                                // above about 21 MB. For example, 2,500,000 of 10,000,000 bytes
                                // gives 25. A total of 0 gives 0 instead of dividing by zero.
                                final int dl_progress = bytes_total != 0 ? (int) ((long) bytes_downloaded * 100 / bytes_total) : 0;
                                updateProgressOnUi(bytes_downloaded, bytes_total, dl_progress);
                                break;
                            case DownloadManager.STATUS_SUCCESSFUL:
                                // Cancelling first stops any further polls; the current run still
                                // finishes and reports.
                                cancelTimer();
                                final Uri localUri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                                updateUiOnSuccess(localUri);
                                break;
                            case DownloadManager.STATUS_FAILED: {
                                cancelTimer();
                                int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                                updateOnFailed(reason);
                                break;
                            }
                        }
                        cursor.close();
                    } else {
                        // An id that is no longer found, for example after remove(), is reported
                        // once as a failure with reason 0, and polling stops.
                        cancelTimer();
                        updateOnFailed(0);
                    }
                    // Closes the cursor in the else path, where it may be non-null with zero rows.
                    if (cursor != null && !cursor.isClosed()) cursor.close();
                }
            }, 0, 1);
        }
    }

    /**
     * Only the paused and pending states are mapped; other values post nothing.
     */
    private void updateOnUiStatusBased(final int status){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(listener!=null ) {
                    switch (status){
                        case DownloadManager.STATUS_PAUSED:
                            listener.onDownloadPaused();
                            break;
                        case DownloadManager.STATUS_PENDING:
                            listener.onDownloadPending();
                            break;
                    }
                }
            }
        });
    }
    private void updateProgressOnUi(final int bytes_downloaded, final int bytes_total, final int dl_progress){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(listener!=null ) {
                    listener.onDownloadRunning(bytes_downloaded,bytes_total,dl_progress);
                }
            }
        });
    }

    /**
     * Renames the finished temp file to its final name and hands the listener only the file name
     * after the last "/". If the rename fails, the temp file is kept and its name is reported
     * instead.
     */
    private void updateUiOnSuccess(final Uri localUri){
        // The rename runs on the UI thread inside the posted Runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(listener!=null ) {
                    if (localUri != null) {
                        final String uriPathString = localUri.getPath();
                        if(uriPathString!=null) {
                            File from = new File(uriPathString);
                            File to = new File(uriPathString.replace(TEMP_EXTENSION,""));
                            boolean renamed = from.renameTo(to);
                            String fileName = renamed ? to.getAbsolutePath() : from.getAbsolutePath();
                            if (renamed && from.exists()) {
                                from.delete();
                            }
                            // The reported name is the final file when the rename worked, else
                            // the temp file that still holds the data.
                            listener.onDownloadSuccess(fileName.substring(fileName.lastIndexOf("/")+1, fileName.length()));
                        }
                    } else
                        listener.onDownloadSuccess(null);
                }
            }
        });
    }
    /**
     * Reason comes from COLUMN_REASON, or is 0 when the id was not found.
     */
    private void updateOnFailed(final int reason){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(listener!=null ) {
                    listener.onDownloadFailed(reason);
                }
            }
        });
    }


    /**
     * Sets the listener, then starts polling the given id. Nothing starts if the id is 0 or less,
     * or the listener is null.
     */
    public void startDownloadingUpdate(long downloadId, DownloadProgressListener listener) {
        this.listener = listener;
        updateProgress(downloadId);
    }


    /**
     * Once the timer is cleared, further calls do nothing.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Only stores the listener. Call it before download() so that download() starts polling.
     */
    public void registerProgressUpdateCallback(DownloadProgressListener listener) {
        this.listener = listener;
    }
}

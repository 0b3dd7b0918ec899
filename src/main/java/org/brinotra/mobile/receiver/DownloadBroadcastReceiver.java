/*
 * Handles DownloadManager completion broadcasts. For ids that AppDBAdapter records as the app's
 * own downloads, it loads the EBookDownload record, reports it through
 * EbookPresenterImpl.postPdfUpdateCount unless the entity type is "college-brochure", posts a
 * notification, and removes the stored id; a missing record or a "chat-bot" screen name gets
 * neither report nor notification. Any other id is compared with the "scholarship_download_id"
 * preference, whose file loses its ".temp360temp" suffix, and showNotification is called for it.
 * showNotification looks up the file's local URI and builds a pending intent that opens a PDF.
 */
package org.brinotra.mobile.receiver;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.StringWriter;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.EBookDownload;
import org.brinotra.mobile.presenters.impl.EbookPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.PdfReaderActivity;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

    final String TAG = "BroadcastReceiver";
    public static final String ACTION_DOWNLOAD = "org.brinotra.mobile.receiver.DOWNLOAD_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to 0 when the extra is absent, and 0 still goes through both lookups below.
        long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        Utils.printLog(TAG, "downloadId " + downloadID);
        try
        {
            AppDBAdapter dbAdapter = AppDBAdapter.getInstance(context);
            if (dbAdapter.isMyDownload(downloadID)) {
                Utils.printLog(TAG, "if block " + intent.getIntExtra(DownloadManager.COLUMN_STATUS, 0));
                EBookDownload ebookDownload = dbAdapter.getEBookDownloadByDownloadId(downloadID);

                // A missing record or a "chat-bot" screen name skips both the report and the
                // notification, but the id is still removed below.
                if (ebookDownload != null && !"chat-bot".equalsIgnoreCase(ebookDownload.getScreenName())) {
                    // A null entity type throws here and falls to the catch at the end, so
                    // removeDownloadPreference is not reached.
                    if(!ebookDownload.getEntityType().equalsIgnoreCase("college-brochure")) {
                        // Both branches post the same request, so the screen-name check does not
                        // change what is sent.
                        if (!StringUtils.isTextValid(ebookDownload.getScreenName())) {
                            new EbookPresenterImpl(null, new TokenService(PreferenceUtils.getInstance(context).getTokens())).postPdfUpdateCount
                                    (getJsonForEBook(ebookDownload, context), 2);

                        } else {
                            new EbookPresenterImpl(null, new TokenService(PreferenceUtils.getInstance(context).getTokens())).postPdfUpdateCount
                                    (getJsonForEBook(ebookDownload, context), 2);
                        }
                    }
                    showNotification(context, downloadID, ebookDownload.getnId());
                }
                // Removing the id means a repeat broadcast for it takes the else branch.
                dbAdapter.removeDownloadPreference(downloadID);

            } else {
                PreferenceUtils pref = PreferenceUtils.getInstance(context);
                // The preference holds comma-separated values, and only the first is compared. A
                // non-numeric value makes parseLong throw, and the outer catch then skips the
                // notification.
                String[] download = pref.getString("scholarship_download_id", "0,0").split(",");
                if (Long.parseLong(download[0]) == downloadID) {
                    // With the default "0,0" and a broadcast lacking an id, 0 matches 0; this
                    // check skips the file work, but the preference is still removed and
                    // showNotification still runs.
                    if (downloadID > 0) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        String path = null;
                        query.setFilterById(downloadID);
                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        Cursor cursor = downloadManager.query(query);

                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                            if (uri != null) {
                                path = uri.getPath();
                            }
                        }

                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }

                        if (path != null) {
                            File temp = new File(path);
                            // Every occurrence of the suffix is removed, so
                            // "/d/form.pdf.temp360temp" becomes "/d/form.pdf".
                            File renamed = new File(path.replace(".temp360temp", ""));
                            boolean renamedOk = temp.renameTo(renamed);
                            // The temporary file is deleted only after a successful rename; if the
                            // rename fails, it is kept.
                            if (renamedOk && temp.exists() && !temp.equals(renamed))
                                temp.delete();
                        }
                    }
                    // Cleared whenever the first id matched, whether or not the rename succeeded.
                    pref.remove("scholarship_download_id");
                }
                // Runs for every id not found in the database, scholarship download or not.
                showNotification(context, downloadID, "");
            }
        }
        catch (Exception e){
            Utils.printLog(TAG,"Exception: "+e.toString());
        }
    }

    /**
     * Builds a JSON body from nid, fid, and uid and domain from preferences (0 when unset), plus
     * the app version. Any exception is swallowed, so a failure returns an empty string, which is
     * still logged.
     */
    private String createJsonForCompanionEbook(EBookDownload ebookDownload, Context context) {
        String jsonRequest = "";
        StringWriter out;
        try {
            out = new StringWriter();

            JsonWriter writer = new JsonWriter(out);
            writer.beginObject();

            writer.name("nid").value(ebookDownload.getnId());
            writer.name("fid").value(ebookDownload.getfId());
            writer.name("uid").value(PreferenceUtils.getInstance(context).getInt("uid",0));
            writer.name("domain").value(PreferenceUtils.getInstance(context).getInt("domain",0));
            writer.name("app_version").value(GTMUtils.getVersionName(context));
            writer.endObject();
            writer.close();

            jsonRequest = out.toString();
        } catch (Exception e) {
        }
        Utils.printLog(TAG, "Request download script: " + jsonRequest);
        return jsonRequest;
    }

    /**
     * Builds the JSON body for postPdfUpdateCount from the download record and the app version.
     * JsonWriter writes a JSON null for a null string field. A failure is swallowed and yields an
     * empty string.
     */
    private String getJsonForEBook(EBookDownload ebookDownload, Context context) {
        String jsonRequest = "";
        StringWriter out;
        try {
            out = new StringWriter();

            JsonWriter writer = new JsonWriter(out);
            writer.beginObject();

            writer.name("ebook_id").value(ebookDownload.getnId());
            writer.name("screen_name").value(ebookDownload.getScreenName());
            writer.name("entity_type").value(ebookDownload.getEntityType());
            writer.name("action").value(ebookDownload.getAction());
            writer.name("brochure_type").value(ebookDownload.getBrochureType());
            writer.name("app_version").value(GTMUtils.getVersionName(context));
            writer.endObject();
            writer.close();

            jsonRequest = out.toString();
        } catch (Exception e) {
        }
        Utils.printLog(TAG, "Request download script: " + jsonRequest);
        return jsonRequest;
    }


    /**
     * Posts a "Download Completed." notification for one download. The notification title is the
     * file name taken from DownloadManager's local URI, and tapping it opens the file from a
     * folder under external storage. Any failure, including a FileProvider path outside the
     * configured roots, is printed and no notification is shown.
     */
    private void showNotification(Context context, long downloadId, String nId) {
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            //set the query filter to our previously Enqueued download
            query.setFilterById(downloadId);
            
            Cursor cursor = downloadManager.query(query);

            if(cursor != null && cursor.getCount() > 0) {
                Utils.printLog(TAG, "cursor move: " + cursor.moveToFirst());
                String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                Utils.printLog(TAG, "File: " + uri);

                File dir = new File(uri.replace(".temp360temp", ""));
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);

                String filePath = "Careers360/eBooks";
                // Any path containing "brochure" selects the brochure folder; every other path
                // uses the eBooks folder.
                if (dir.getPath().contains("brochure")) {
                    filePath = "Careers360/brochure";
                }


                String fileNamePath = dir.getAbsolutePath();
                // The name is the text after the last "/", for example "guide.pdf" from
                // ".../x/guide.pdf".
                String fileName = fileNamePath.substring(fileNamePath.lastIndexOf("/") + 1);
                Utils.printLog(TAG, "fileName=" + fileName);

                // The viewer is pointed at this rebuilt location under external storage, not at
                // the path DownloadManager reported.
                File newFilePath = new File(new File(Environment.getExternalStorageDirectory(), filePath), fileName);
                Utils.printLog(TAG, "newFilePath=" + newFilePath);
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths; the catch below then skips the notification.
                Uri uriForFile = FileProvider.getUriForFile(context, "org.brinotra.mobile.provider", newFilePath);
                intent.setDataAndType(uriForFile, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent pendingIntent = Intent.createChooser(intent, "Open File");

                PackageManager packageManager = context.getPackageManager();

                // When no installed activity can view the PDF, the pending intent opens
                // PdfReaderActivity without the file instead of the chooser.
                List<ResolveInfo> infoList = packageManager.queryIntentActivities(intent, 0);

                PendingIntent pending;
                if (infoList.size() > 0)
                    pending = PendingIntent.getActivity(context, 1, pendingIntent, PendingIntent.FLAG_ONE_SHOT);
                else
                    pending = PendingIntent.getActivity(context, 1, new Intent(context, PdfReaderActivity.class), PendingIntent.FLAG_ONE_SHOT);

                // Notification channels exist only from API 26; creating one again with the same
                // id leaves the existing channel in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("c360_channel", "Careers360 Channel", NotificationManager.IMPORTANCE_MIN);
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.createNotificationChannel(notificationChannel);
                }

                Notification notification = new NotificationCompat.Builder(context, "c360_channel")
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(fileName.toString())
                        .setContentText("Download Completed.")
                        .setContentIntent(pending)
                        .setAutoCancel(true)
                        .setChannelId("c360_channel")
                        .build();

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The download id narrowed to int is the notification id, so each download gets
                // its own notification unless two ids share the same low 32 bits.
                manager.notify((int) downloadId, notification);
                cursor.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

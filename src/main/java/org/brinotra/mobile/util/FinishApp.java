/*
 * Tears down a user session. Every call to finishView cancels pending network calls, drops the
 * stored token and stops tracked downloads. The one-time part runs only while the static isLogout
 * flag is false: signing out of the login provider, relaunching the splash screen in a fresh task,
 * wiping stored data and finishing the activity. The flag is reset only when getInstance creates a
 * new instance, so calling setFinishInstance(null) is what allows another full logout.
 */
package org.brinotra.mobile.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.brinotra.mobile.OkHttpClientBuilder;
import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.GPlusSignInHelper;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.SplashActivity;

public class FinishApp {
    private static FinishApp finishInstance;
    private static final String LOG_TAG = "FinishApp";
    private static boolean isLogout;


    private FinishApp() {
    }

    public static void setFinishInstance(FinishApp finishInstance) {
        FinishApp.finishInstance = finishInstance;
    }

    public static FinishApp getInstance() {
        if (finishInstance == null) {
            finishInstance = new FinishApp();
            isLogout = false;
        }
        return finishInstance;
    }

    /**
     * Method to call when Session is expired to perform unauthorize action
     *
     * @param callingOrigin activity in which Session is expired
     * @param activity object of BaseActivity
     */
    public synchronized void finishView(String callingOrigin, BaseActivity activity) {

        // The analytics event and the toast below are both skipped for a blank or "null" origin
        // and for "Setting Screen", compared ignoring case.
        if (isTextValid(callingOrigin) && !callingOrigin.equalsIgnoreCase("Setting Screen")) {
            GTMUtils.gtmButtonClickEvent(activity, "Logs", "Unauthorize", callingOrigin);
        }

        // These cleanup steps also run on calls made after the one-time logout has already
        // happened.
        OkHttpClientBuilder.getInstance(PreferenceUtils.getInstance(activity).getTokens()).cancelRequest();
        if (PreferenceUtils.getInstance(activity).contains("token")) {
            PreferenceUtils.getInstance(activity).remove("token");
        }

        stopDownloading(activity);

        // Only the first login flag found true is acted on, checked in the order Facebook, Google,
        // then the app's own login, which only logs a message.
        if (!isLogout) {
            isLogout = true;
            if (isTextValid(callingOrigin) && !callingOrigin.equalsIgnoreCase("Setting Screen")) {
                activity.showToast(activity.getResources().getString(R.string.sessionError));
            }
            //Disconnecting from Facebook
            if (PreferenceUtils.getInstance(activity).getBoolean("login_fb", false)) {
                if (FacebookSdk.isInitialized()) {
                    LoginManager.getInstance().logOut();
                }
            }
            //Disconnecting from Google Plus
            else if (PreferenceUtils.getInstance(activity).getBoolean("login_gplus", false)) {
                Utils.printLog(LOG_TAG, "Disconnecting from Google");
                GPlusSignInHelper.getInstance(activity).signOut();
            }
            //Disconnecting from Careers360
            else if (PreferenceUtils.getInstance(activity).getBoolean("login_c360", false)) {
                Utils.printLog(LOG_TAG, "Disconnecting from C360 App");
            }

            Intent intent = new Intent(activity, SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the splash
            // screen becomes its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            Utils.printLog("DB_CLEAR","clearing db data finish view");
            clearRecord(activity);
            GPlusSignInHelper.resetInstance();
            activity.finish();
        }
    }

    /**
     * Treats null, blank text and the word "null" in any case, after trimming, as missing.
     */
    private boolean isTextValid(String text) {
        return (text != null && !text.trim().equals("") && !text.trim().equalsIgnoreCase("null"));
    }

    /**
     * Wipes the database tables first, then stops the image loader and empties its memory cache,
     * and clears all preferences last.
     */
    public void clearRecord(Context context) {
        Utils.printLog(LOG_TAG, "record clear");

        deleteContent(context);

        //clear memory cache
        Utils.printLog("FINISH_APP"," clear record : clearing memory cache");
        ImageLoader.getInstance().stop();
        ImageLoader.getInstance().clearMemoryCache();

        PreferenceUtils.getInstance(context).clearAll();
    }

    private void deleteContent(Context context) {
        AppDBAdapter dbadapter = AppDBAdapter.getInstance(context);
        dbadapter.deleteAll(true);        // clean all the tables data in db
        dbadapter.deleteAllArticleBookmark();
        dbadapter.deleteUserTable();
    }

    /**
     * Removes from DownloadManager every download id recorded in the database, plus the separately
     * stored scholarship id, where 0 means none, then forgets them. Any exception is printed and
     * ignored, so the logout continues.
     */
    private void stopDownloading(Context context) {
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            AppDBAdapter dbAdapter = AppDBAdapter.getInstance(context);
            long[] ids = dbAdapter.getAllDownloadIds();
            if (ids != null) {
                downloadManager.remove(ids);
                dbAdapter.deleteDownloadTable();
            }

            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(context);
            long savedScholarshipDownloadId = preferenceUtils.getLong("scholarship_download_id", 0);
            if (savedScholarshipDownloadId > 0) {
                downloadManager.remove(savedScholarshipDownloadId);
                preferenceUtils.remove("scholarship_download_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs the brochure flow for a college course on behalf of a host BaseActivity. Requests are small
 * JSON bodies sent through the presenter with api type 1 (course listing) or 2 (brochure and
 * recommendations). onResponse parses them and, on the UI thread, either opens
 * ShortlistCourseActivity for a result, opens brochures in a viewer, hands recommendations back to
 * a ShortlistCourseActivity host, or shows a recommendation bottom sheet. The host must forward
 * onActivityResult, onRequestPermissionResult, onPause and onResume, because the stored course id,
 * action location, event bundle and pending recommendation lists are only consumed through those
 * callbacks.
 */
package org.brinotra.mobile.helper;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ShortlistDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.CollegeRelatedCampusBean;
import org.brinotra.mobile.presenters.CollegePresenterNew;
import org.brinotra.mobile.presenters.impl.CollegePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PermissionHelper;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ShortlistCourseActivity;
import org.brinotra.mobile.views.fragments.BrochureRecommendBottomSheet;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Serves as the presenter's ResponseListener, the FileDownloader's progress listener and the
 * bottom sheet's state listener, so all three report back into the fields below.
 */
public class CollegeBrochureHelper implements ResponseListener, FileDownloader.DownloadProgressListener, BottomSheetStateListener {

    private static final String LOG_TAG = "BrochureHelper";
    private BaseActivity activity;
    private FileDownloader fileDownloader;
    private AppDBAdapter dbAdapter;
    private CollegePresenterNew presenter;
    private CustomProgressDialog progressDialog;
    private BrochureRecommendBottomSheet bottomSheet;
    private long mDownloadId;
    private int courseNid;
    private AlertDialog mDialog;
    /**
     * Recommendations from a "link" brochure response, shown when the viewer started with request
     * code 102 returns; they are not cleared, so every later 102 result shows them again.
     */
    private ArrayList<CollegeRelatedCampusBean> recommendations;
    /**
     * Recommendations from a "pdf" brochure response, held only when the PDF viewer was launched,
     * shown once when request code 1221 returns, then cleared.
     */
    private ArrayList<CollegeRelatedCampusBean> pdfRecommendations;
    /**
     * Set true by downloadBrochure when it opens a viewer; onResponse clears it just before the
     * pdf download so the flag tells whether that call opened one.
     */
    private boolean pdfViewerOpened;
    private String actionLocation;
    private Bundle eventBundle;

    public CollegeBrochureHelper(BaseActivity aActivity) {
        activity = aActivity;
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        dbAdapter = AppDBAdapter.getInstance(activity);
        // The presenter reports to this object as its ResponseListener, using a TokenService built
        // from the tokens stored in preferences when the helper is constructed.
        presenter = new CollegePresenterImpl(this, new TokenService(preferenceUtils.getTokens()));
        progressDialog = new CustomProgressDialog(activity);
        // Back presses cannot dismiss the spinner; only stopProgress, also called from onPause,
        // does.
        progressDialog.setCancelable(false);
        fileDownloader = new FileDownloader(activity);
        fileDownloader.registerProgressUpdateCallback(this);
    }

    /**
     * Sends an api type 1 request carrying only the course id as "id". Unlike
     * getCollegeRecommendations, it neither stores courseNid nor checks presenter.isUnSubscribe().
     */
    public void getCollegeCourseListing(int courseNid, String actionLocation, Bundle bundle) {
        this.actionLocation = actionLocation;
        this.eventBundle = bundle;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            String jsonString = getJsonString(courseNid, "", -1, true);
            presenter.downloadBrochure(jsonString, 1);
        } else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    /**
     * Stores the course id, location and event bundle first so that a permission grant for request
     * 102 can replay this exact call.
     */
    public void getCollegeRecommendations(int courseNid, String actionLocation,Bundle bundle) {
        this.courseNid = courseNid;
        this.actionLocation = actionLocation;
        this.eventBundle = bundle;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            FireBase.logEvent(activity, "download_brochure", bundle);
            // The request goes out only when presenter.isUnSubscribe() is true; otherwise the call
            // ends after logging the event, and nothing is sent.
            if (presenter.isUnSubscribe()) {
                String jsonString = getJsonString(-1, actionLocation, courseNid, false);
                presenter.downloadBrochure(jsonString, 2);
            }
        } else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    /**
     * Builds the request body with Gson's JsonWriter. With isStatus true only courseId is written,
     * as "id"; otherwise course_id and locationName are written. For example, isStatus false,
     * course_id 42 and "home" give
     * {"course_id":42,"action_location":"home","app_version":...,"os_version":"android"}. An
     * IOException yields an empty string, which callers still send.
     */
    private String getJsonString(int courseId, String locationName, int course_id, boolean isStatus) {
        StringWriter stringWriter = new StringWriter();

        com.google.gson.stream.JsonWriter jsonWriter = new com.google.gson.stream.JsonWriter(stringWriter);
        String jsonString;
        try {
            jsonWriter.beginObject();
            if (isStatus) {
                jsonWriter.name("id").value(courseId);
            } else {
                jsonWriter.name("course_id").value(course_id);
                jsonWriter.name("action_location").value(locationName);
            }
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonString = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
            jsonString = "";
        }
        Utils.printLog(LOG_TAG, "jsonString=" + jsonString);
        return jsonString;
    }

    @Override
    public void startProgress() {
        // Skips showing when the dialog is already up, has no window, or the activity is
        // finishing.
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Only request code 102 is handled. A grant replays getCollegeRecommendations with the
     * arguments stored by the last call.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 102:
                if (grantResults != null && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getCollegeRecommendations(courseNid, actionLocation, eventBundle);
                    } else {
                        // After a denial, false here means the user chose not to be asked again,
                        // so that choice is recorded in preferences; otherwise a popup explains
                        // the need and re-requests with code 102.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PreferenceUtils.getInstance(activity).putPermissionNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    true);
                        } else {
                            PermissionHelper.showPopupForPermission(activity, "Permission Alert",
                                    activity.getResources().getString(R.string.alert_msg_permission_ebook),
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    102, true, null);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Parsing runs on the calling thread, and only the UI work is posted with runOnUiThread. Only
     * a parser result of 2 leads to any action; other results are dropped.
     */
    @Override
    public void onResponse(final Reader reader, int apiType) {
        final ShortlistDataParser parser = new ShortlistDataParser();
        if (apiType == 1) {
            if (parser.parseShortlistCourseList(activity, reader) == 2) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(activity, ShortlistCourseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("College_count", parser.getCollegeCount());
                        bundle.putParcelableArrayList("course_list", parser.getShortlistCourseData());
                        bundle.putString("action_location", actionLocation);
                        bundle.putBoolean("is_shortlist",false);
                        bundle.putBundle("event_bundle", eventBundle);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, ShortlistCourseActivity.REQ_CODE_BROCHURE);
                    }
                });
            }
        } else if (apiType == 2) {
            if (parser.parseRecommendationResponse(reader, activity) == 2) {
                // courseNid is replaced by the id from the response, and both the failure lookup
                // and the file names use it. With courseNid 500, the c360 brochure is named "501"
                // and the official PDF "502".
                courseNid = parser.getCourseId();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The c360 brochure is opened independently of the official one below, so
                        // one response can launch both.
                        if (StringUtils.isTextValid(parser.getBrochurec360())) {
                            onDownloadClicked(parser.getBrochurec360(), String.valueOf(courseNid + 1));
                        }
                        // A "link" official brochure opens with request code 102. A
                        // ShortlistCourseActivity host returns the recommendations to its caller
                        // and finishes. Any other host stores them until onActivityResult sees
                        // 102.
                        if (StringUtils.isTextValid(parser.getOfficialBrochureType()) &&
                                parser.getOfficialBrochureType().equalsIgnoreCase("link")
                                && (StringUtils.isTextValid(parser.getBrochureOfficial()))) {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(parser.getBrochureOfficial()));
                            activity.startActivityForResult(intent, 102);
                            if (activity instanceof ShortlistCourseActivity){
                                Intent mIntent = new Intent();
                                mIntent.putParcelableArrayListExtra("recommend",parser.getRecommendedColleges());
                                activity.setResult(Activity.RESULT_OK,mIntent);
                                activity.finish();
                            }else {
                                recommendations = parser.getRecommendedColleges();
                            }
                        } else if (StringUtils.isTextValid(parser.getOfficialBrochureType()) &&
                                parser.getOfficialBrochureType().equalsIgnoreCase("pdf")
                                && (StringUtils.isTextValid(parser.getBrochureOfficial()))) {
                            // When the user is missing, unverified or offline, onDownloadClicked
                            // opens nothing and the flag stays false.
                            pdfViewerOpened = false;
                            onDownloadClicked(parser.getBrochureOfficial(), String.valueOf(courseNid + 2));
                            if (activity instanceof ShortlistCourseActivity){
                                Intent mIntent = new Intent();
                                mIntent.putParcelableArrayListExtra("recommend",parser.getRecommendedColleges());
                                activity.setResult(Activity.RESULT_OK,mIntent);
                                activity.finish();
                            }else if (pdfViewerOpened) {
                                pdfRecommendations = parser.getRecommendedColleges();
                            }else {
                                launchBottomSheet(parser.getRecommendedColleges());
                            }
                        } else if(activity instanceof ShortlistCourseActivity){
                            Intent mIntent = new Intent();
                            mIntent.putParcelableArrayListExtra("recommend",parser.getRecommendedColleges());
                            activity.setResult(Activity.RESULT_OK,mIntent);
                            activity.finish();
                        } else {
                            launchBottomSheet(parser.getRecommendedColleges());
                        }
                    }
                });

            }
        }
    }

    /**
     * An existing sheet is reused, and the passed list is then not applied. A sheet with the new
     * list is built only after onStateChanged has cleared the old one.
     */
    private void launchBottomSheet(ArrayList<CollegeRelatedCampusBean> recommendedColleges) {
        if (bottomSheet == null) {
            bottomSheet = BrochureRecommendBottomSheet.newInstance(recommendedColleges,actionLocation);
            bottomSheet.setListener(this);
        }
        showBottomSheet();
    }

    /**
     * REQ_CODE_BROCHURE with RESULT_OK expects data holding the "recommend" list that a
     * ShortlistCourseActivity host sets in onResponse. Code 102 is the link viewer returning,
     * whatever its result code. Code 1221 is the PDF viewer returning, and its list is cleared so
     * it shows only once.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == ShortlistCourseActivity.REQ_CODE_BROCHURE && resultCode ==
                Activity.RESULT_OK){
            launchBottomSheet(data.getParcelableArrayListExtra("recommend"));
        }else if (requestCode == 102){
            if (recommendations !=null){
                launchBottomSheet(recommendations);
            }
        }else if (requestCode == 1221 && pdfRecommendations != null){
            launchBottomSheet(pdfRecommendations);
            pdfRecommendations = null;
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable error, Object... objects) {
    }

    /**
     * The bottomSheet field is not cleared here, so a later launchBottomSheet shows the same sheet
     * again.
     */
    public void onPause() {
        stopProgress();
        if (bottomSheet != null && bottomSheet.isVisible())
            bottomSheet.dismiss();
    }

    /**
     * Re-shows the spinner that onPause hid while the presenter still reports isUnSubscribe false.
     */
    public void onResume() {
        if (presenter != null && !presenter.isUnSubscribe()) {
            startProgress();
        }
    }

    /**
     * Any exception from show is logged instead of propagating.
     */
    private void showBottomSheet() {
        if (bottomSheet != null && !bottomSheet.isVisible() && !activity.isFinishing()) {
            try {
                bottomSheet.show(activity.getSupportFragmentManager(), "brochure_bottom_sheet");
            } catch (Exception e) {
                Utils.printLog(LOG_TAG, "exception=" + e.toString());
            }
        }
    }

    @Override
    public void onDownloadStart(int requestId) {
    }

    @Override
    public void onDownloadRunning(int statusCode, int progress, int index) {
    }

    @Override
    public void onDownloadSuccess(String resultFilePath) {
    }

    /**
     * Picks the toast by DownloadManager error code, removes the download entry found under the
     * current courseNid, and closes any open alert dialog.
     */
    @Override
    public void onDownloadFailed(int errorCode) {
        if (errorCode == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
            activity.setToastMethod("Insufficient space in device.");
        } else {
            activity.setToastMethod("File removed.");
        }
        if (dbAdapter != null) {
            dbAdapter.removeDownloadPreference(dbAdapter.getDownloadId(String.valueOf(courseNid)));
        }
        if (mDialog != null) {
            closeAlertDialog();
        }
    }

    @Override
    public void onDownloadPaused() {
    }

    @Override
    public void onDownloadPending() {
    }

    private void onDownloadClicked(String fileURL, String fileName) {
        startDownloadBrochure(fileURL, fileName);
    }

    /**
     * A non-positive forWhich shows nothing. A value of 3 relabels the buttons Enable and Cancel
     * and makes Enable open the download provider's app settings; any other positive value makes
     * both buttons only close the dialog. Any earlier dialog is closed first, so only one is held.
     */
    private void showAlertDialog(String msg, final short forWhich) {
        if (forWhich <= 0) {
            return;
        }

        if (mDialog != null) {
            closeAlertDialog();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = activity.getLayoutInflater().inflate(R.layout.alert_remove_e_book, null);

        final TextView txtMsg = v.findViewById(R.id.alert_msg);
        final TextView txtYes = v.findViewById(R.id.remove_ebook_yes);
        final TextView txtNo = v.findViewById(R.id.remove_ebook_no);

        txtMsg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        txtYes.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        txtNo.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        txtMsg.setText(msg);
        builder.setView(v);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        if (forWhich == 3) {
            txtYes.setText("Enable");
            txtNo.setText("Cancel");
        }

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forWhich == 3) {
                    // open the system download manager's app settings
                    IntentLauncher.launchAppDetailSetting(activity, "com.android.providers.downloads");
                }
                closeAlertDialog();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAlertDialog();
            }
        });

        if (mDialog.getWindow() != null
                && !mDialog.isShowing()
                && !activity.isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * mDialog is nulled even when it was not showing, so other code can treat null as meaning no
     * dialog.
     */
    public void closeAlertDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    private boolean isStoragePermissionGranted() {
        return false;
    }

    /**
     * Proceeds only for a stored user whose verified status is 1 and when a network is available;
     * an unverified user gets no feedback.
     */
    private void startDownloadBrochure(String urlPath, String fileName) {
        if (dbAdapter.getUser() == null) {
            return;
        }
        if (dbAdapter.getUser().getVerifiedStatus(activity) == 1) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                downloadBrochure(urlPath, fileName);
            } else {
                activity.setToastMethod(activity.getResources ().getString(R.string.generalError1));
            }
        }
    }

    /**
     * Request code 1221 is matched in onActivityResult to show the held PDF recommendations.
     */
    private void downloadBrochure(String urlPath, String fileName) {
        if (StringUtils.isTextValid(urlPath)) {
            IntentLauncher.launchPdf2(activity,urlPath,1221);
            pdfViewerOpened = true;
        }
    }

    /**
     * On hide the sheet is dismissed, ignoring errors, and the field is cleared so the next
     * launchBottomSheet builds a new sheet with the current list.
     */
    @Override
    public void onStateChanged(int state) {
        if (state == BottomSheetBehavior.STATE_HIDDEN && bottomSheet != null) {
            try {
                bottomSheet.dismiss();
            } catch (Exception e) {
            }
            bottomSheet = null;
        }
    }

}

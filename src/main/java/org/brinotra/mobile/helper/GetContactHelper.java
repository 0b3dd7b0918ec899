/*
 * Runs a three-request "get contact" flow for one college. apply opens the form dialog and may
 * fetch course interests (request 1). A submitted form sends the user's details (request 3). A
 * success then shows the contact details dialog and saves the profile with the phone marked
 * verified (request 2). Presenter results come back through onResponse and onError, keyed by those
 * request codes, and dialog work is moved onto the UI thread. The college id, position, contact
 * and last submitted bundle are kept in fields between calls, so apply must run before a form
 * submit.
 */
package org.brinotra.mobile.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.ContactBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.GetContactPresenter;
import org.brinotra.mobile.presenters.impl.GetContactPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.dialogfragments.GetContactDetailsDF;
import org.brinotra.mobile.views.fragments.dialogfragments.GetContactFormDialogFrag;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Extends Parser so that parseCourseList can use its status and key-value parsing on the same JSON
 * stream.
 */
public class GetContactHelper extends Parser implements GetContactFormDialogFrag.DialogEventListener, ResponseListener {

    /**
     * Both dialog tags are used to find a form or details dialog that is already shown, so a
     * second copy is not added.
     */
    private final String TAG_FORM_DIALOG = "get_contact_dialog_";
    private final String TAG_DETAIL_DIALOG = "contact_detail_dialog_";
    private final int OK = -1;
    /**
     * Action string shared by sendBroadCast and the receiver's IntentFilter; both must match for
     * onReceive to fire.
     */
    private final String BROADCAST_RECEIVER = "getContact_broadcast_receiver";

    private GetContactListener getContactListener;
    private final BaseActivity activity;
    /**
     * Domain and level are sent as strings in every request body, as domain and education_level.
     */
    private final int domain;
    private final int level;
    private final GetContactPresenter presenter;
    public static final String SCREEN_ID = "Get Contact";
    private String updateMessage;

    private int collegeNid;
    /**
     * Only passed back to the listener; it is -1 when the four-argument apply is used.
     */
    private int collegePosition;
    private ContactBean contactBean;
    /**
     * Filled by parseCourseList from the courses object and not cleared between responses, so a
     * list from an earlier response stays if a later one carries none.
     */
    private LinkedHashMap<String, String> courseInterestList;
    /**
     * True when the course request came from apply. The form's own request leaves it unchanged,
     * and it decides whether a course response opens the form or only updates the open one.
     */
    private boolean isFirstCourseCall;
    private CustomProgressDialog customProgressDialog;
    /**
     * Last submitted form data, reused to build the save-user request and to update the local user
     * after that save succeeds.
     */
    private Bundle userInfoBundle;

    public GetContactHelper(BaseActivity appCompatActivity, int domain, int level) {
        this(appCompatActivity, null, domain, level);
    }

    public GetContactHelper(BaseActivity appCompatActivity, GetContactListener getContactListener, int domain, int level) {
        activity = appCompatActivity;
        this.getContactListener = getContactListener;
        this.domain = domain;
        this.level = level;
        // The presenter calls back into this object as its ResponseListener.
        presenter = new GetContactPresenterImpl(this);
    }

    public void setGetContactListener(GetContactListener getContactListener) {
        this.getContactListener = getContactListener;
    }

    public void apply(int collegeNid, ContactBean contactBean, boolean isPromotedContact, boolean checkForCourseInterest) {
        apply(collegeNid, -1, contactBean, isPromotedContact, checkForCourseInterest);
    }

    /**
     * Without a network only a toast is shown and no state changes. A non-promoted contact gets an
     * empty form at once. A promoted one either waits for the course list when
     * checkForCourseInterest is set, or is opened directly with the promoted flag. Example:
     * promoted true and checkForCourseInterest false opens one promoted form and sends no request.
     */
    public void apply(int collegeNid, int collegePosition, ContactBean contactBean, boolean isPromotedContact, boolean checkForCourseInterest) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod(activity.getString(R.string.generalError1));
            return;
        }
        this.collegeNid = collegeNid;
        this.contactBean = contactBean;
        isFirstCourseCall = checkForCourseInterest;
        this.collegePosition = collegePosition;
        if ((activity != null) && (!activity.isFinishing()) && (!isPromotedContact)) {
            openGetContactForm(null, false);
        }
        if (checkForCourseInterest) {
            // Request code 1; its response goes to onCourseResponse and its error to
            // onCourseError.
            presenter.request(1, getCourseJson(), true);
        } else if (isPromotedContact) {
            openGetContactForm(null, isPromotedContact);
        }
    }

    /**
     * Does nothing if a fragment already holds the form tag, so calls from both apply and the
     * course response do not stack forms.
     */
    private void openGetContactForm(LinkedHashMap<String, String> interestedCourse, boolean isPromotedContact) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_FORM_DIALOG);
        if (fragment == null) {
            GetContactFormDialogFrag dialog = new GetContactFormDialogFrag();
            dialog.setDialogEventListener(this);
            dialog.initiateValues(interestedCourse, isPromotedContact);
            if (!dialog.isVisible() && activity != null && !activity.isFinishing()) {
                dialog.show(activity.getSupportFragmentManager(), TAG_FORM_DIALOG);
            }
        }
    }

    /**
     * Builds the request-1 body with numbers written as strings; for example, college 42 gives
     * "college_nid":"42". An IOException yields an empty string.
     */
    private String getCourseJson() {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        String request = "";
        try {
            jsonWriter.beginObject();
            jsonWriter.name("college_nid").value(collegeNid + "");
            jsonWriter.name("domain").value(domain + "");
            jsonWriter.name("education_level").value(level + "");
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            request = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Called by the form when it wants the course list. isFirstCourseCall keeps whatever apply
     * set, and that decides how the response is shown.
     */
    @Override
    public void getCourseInterest() {
        presenter.request(1, getCourseJson(), true);
    }

    /**
     * Needs contactBean from apply, since its name goes into the analytics event. The bundle is
     * kept for the follow-up save request.
     */
    @Override
    public void onGetContactClick(Bundle userInfoBundle) {
        GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID,
                "get_contact", "Submit-" + contactBean.getName());
        this.userInfoBundle = userInfoBundle;
        presenter.request(3, getUserContactJson(userInfoBundle, true), true);
    }

    /**
     * isSendForm true builds the request-3 submit body; false builds the request-2 profile save.
     * Only the submit carries college_nid and course_interest, and it always carries location. The
     * save carries location only when the bundle's location flag is set, and it adds
     * phone_verified 1.
     */
    private String getUserContactJson(Bundle userInfoBundle, boolean isSendForm) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        String request = "";
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(String.valueOf(domain));
            jsonWriter.name("education_level").value(String.valueOf(level));

            if (isSendForm) {
                jsonWriter.name("college_nid").value(String.valueOf(collegeNid));
            }
            jsonWriter.name("user_name").value(userInfoBundle.getString("user_name"));

            if (userInfoBundle.getBoolean("location") || isSendForm) {
                jsonWriter.name("current_location").value(userInfoBundle.getString("current_location"));
                jsonWriter.name("place_id").value(userInfoBundle.getString("place_id"));
            }
            jsonWriter.name("phone_number").value(userInfoBundle.getString("phone_number"));
            if (!isSendForm) {
                jsonWriter.name("phone_verified").value(1L);
            }
            jsonWriter.name("email").value(userInfoBundle.getString("email"));
            if (isSendForm) {
                jsonWriter.name("course_interest").value(userInfoBundle.getString("course_interest"));
            }
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            request = stringWriter.toString();
            Utils.printLog("GetContact","request - "+request);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * A visible form is dismissed first so only the details dialog remains. The details dialog is
     * not shown without a contact or when one is already tagged.
     */
    private void openContactDetailDialog() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment formFragment = fragmentManager.findFragmentByTag(TAG_FORM_DIALOG);
        if ((formFragment instanceof GetContactFormDialogFrag) && (formFragment != null)
                && formFragment.isVisible()) {
            if (activity != null && !activity.isFinishing()) {
                ((GetContactFormDialogFrag) formFragment).dismiss();
            }
        }
        if ((contactBean != null)) {
            if (fragmentManager.findFragmentByTag(TAG_DETAIL_DIALOG) == null) {
                GetContactDetailsDF dialogFragment = new GetContactDetailsDF();
                dialogFragment.setContact(contactBean);
                dialogFragment.show(activity.getSupportFragmentManager(), TAG_DETAIL_DIALOG);
            }
        }
    }

    public void onPause() {
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        // A running save-user request (code 2) is left to complete
        if (presenter != null && presenter.getRequestCode() != 2) {
            presenter.unSubscribe();
        }
    }

    /**
     * Parses on the calling thread, then switches to the UI thread for dialog work. Statuses 1, 3,
     * 6 and 8 stop once isStatusHandled has acted on them; 5 and 0 from parseCourseList both
     * continue.
     */
    private void onCourseResponse(Reader reader) {
        final int status = parseCourseList(reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isStatusHandled(status)) {
                    return;
                }
                // After apply's request the form is opened: with the list and the promoted flag
                // when courses exist, otherwise as a plain form. A later request from the form
                // only fills or hides its course field.
                if (isFirstCourseCall) {
                    if ((courseInterestList != null) && (courseInterestList.size() > 0)) {
                        openGetContactForm(courseInterestList, true);
                    } else {
                        openGetContactForm(null, false);
                    }
                } else {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Fragment fragment = fragmentManager.findFragmentByTag(TAG_FORM_DIALOG);
                    if (fragment instanceof GetContactFormDialogFrag) {
                        if ((courseInterestList != null) && (courseInterestList.size() > 0)) {
                            ((GetContactFormDialogFrag) fragment).setCIList(courseInterestList);
                        } else {
                            ((GetContactFormDialogFrag) fragment).hideCI();
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts nothing when activity is null. Activity.runOnUiThread runs the task at once when
     * already on the UI thread.
     */
    private void runOnUiThread(Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Request-3 outcome: status 5 counts as success, and any status not handled by isStatusHandled
     * is reported to the listener as onFailed.
     */
    private void onSendInfoResponse(Reader reader) {
        final int status = new Parser().parseStatus(activity, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isStatusHandled(status)) {
                    return;
                }
                if (status == 5) {
                    // This already runs on the UI thread, so the inner task executes immediately,
                    // before request 2 is sent below.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (activity != null && !activity.isFinishing()) {
                                openContactDetailDialog();
                            }

                            if (getContactListener != null) {
                                getContactListener.onSuccess(collegeNid, collegePosition);
                            }
                        }
                    });
                    // Chains the profile save from the stored bundle. Its response only updates
                    // the local user, and onError has no case for its errors.
                    presenter.request(2, getUserContactJson(userInfoBundle, false), false);
                } else {
                    if (getContactListener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getContactListener.onFailed(collegeNid, collegePosition);
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Updates the local user only when the status is 5 and the parser's status text is "saved";
     * any other outcome is dropped silently.
     */
    private void onSaveUserResponse(Reader reader) {
        Parser parser = new Parser();
        final int status = parser.parseStatus(activity, reader);
        if (status == 5) {
            if (parser.getStatus() != null && parser.getStatus().equals("saved")) {
                updateUserObject(userInfoBundle);
            }
        }
    }

    /**
     * Nothing is updated when no user is stored. Location fields change only when the bundle's
     * location flag is set, and then a local broadcast with action com.homecollege.data and
     * home_college_current true is sent. Verified status is set to 1 before the row is written
     * back.
     */
    private void updateUserObject(Bundle userInfoBundle) {
        AppDBAdapter dbHelper = AppDBAdapter.getInstance(activity);
        User user = dbHelper.getUser();
        if (user == null) {
            return;
        }
        user.setUser_name(userInfoBundle.getString("user_name"));
        if (userInfoBundle.getBoolean("location")) {
            user.setCurrentLocation(userInfoBundle.getString("current_location"));
            user.setPlace_id(userInfoBundle.getString("place_id"));
            Intent broadCast = new Intent();
            broadCast.putExtra("home_college_current", true);
            broadCast.setAction("com.homecollege.data");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadCast);
        }
        user.setPhone_number(userInfoBundle.getString("phone_number"));
        user.setVerifiedStatus(1, activity);
        dbHelper.updateUserData(user, activity);
    }

    /**
     * Errors on apply's course request appear as an activity toast. Later ones appear in the open
     * form and are dropped if no form is tagged.
     */
    private void onCourseError(String message) {
        if (isFirstCourseCall) {
            activity.setToastMethod(message);
        } else {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_FORM_DIALOG);
            if (fragment instanceof GetContactFormDialogFrag) {
                ((GetContactFormDialogFrag) fragment).showToast(message);
            }
        }
    }

    /**
     * The progress dialog is created once, made non-cancelable and reused; it is not shown while
     * the activity is finishing.
     */
    @Override
    public void startProgress() {
        if (customProgressDialog == null) {
            customProgressDialog = new CustomProgressDialog(activity);
            customProgressDialog.setCancelable(false);
        }
        if (!activity.isFinishing()) {
            customProgressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        // Unknown request codes are ignored.
        switch (requestCode) {
            case 1:
                onCourseResponse(reader);
                break;
            case 3:
                onSendInfoResponse(reader);
                break;
            case 2:
                onSaveUserResponse(reader);
                break;
        }
    }

    @Override
    public void stopProgress() {
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
        }
    }

    /**
     * data[0] must be a String passed to Utils.onViewError, and data[1] the Integer request code.
     * Request-3 errors show in the form; request-2 errors are only logged.
     */
    @Override
    public void onError(Throwable error, Object... data) {
        Utils.printLog("GetContactHelper","onError - "+error.toString());
        Utils.printLog("GetContact","OnError ",error);
        String message = Utils.onViewError(activity, error, "GetContact", (String) data[0]);
        switch ((Integer) data[1]) {
            case 1:
                onCourseError(message);
                break;

            case 3:
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentByTag(TAG_FORM_DIALOG);
                if (fragment instanceof GetContactFormDialogFrag) {
                    ((GetContactFormDialogFrag) fragment).showToast(message);
                }
                break;
        }
    }

    /**
     * Reads the top-level object field by field, passing each through parseStatus first; any
     * result other than 2 ends parsing with that result, and a null value ends it with 0. After
     * the object, 5 means a non-empty course map and 0 means none; an IOException gives 0. The
     * reader is closed in every case. Example: every field gives 2 and courses holds two entries,
     * so the result is 5.
     */
    private int parseCourseList(Reader reader) {
        int status = 0;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                status = super.parseStatus(activity, name, jsonReader);
                if (status != 2) {
                    return status;
                }
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                if (name.equalsIgnoreCase("courses")) {
                    courseInterestList = super.getKeyValueMap(jsonReader);
                }
            }
            jsonReader.endObject();
            status = ((courseInterestList != null)&&(courseInterestList.size()>0)) ? 5 : 0;
        } catch (IOException e) {
            e.printStackTrace();
            status = 0;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return status;
    }

    /**
     * Returns true when the status has been acted on and the caller must stop: 3 shows an error
     * dialog, 1 closes the view, 8 shows the update alert, and 6 needs no action. Any other
     * status, such as 5 or 0, returns false.
     */
    private boolean isStatusHandled(int status) {
        switch (status) {
            case 3:
                showErrorDialog();
                break;
            case 1:
                activity.finishView("GET_CONTACT");
                break;
            case 8:
                activity.showAppUpdateAlertForTool(activity, true, updateMessage);
                // falls through
            case 6:
                break;
            default:
                return false;
        }
        return true;
    }

    private void showErrorDialog() {
        AlertDataModel mErrorDataModel = AlertDataModel.getInstance();
        mErrorDataModel.setTitle("Error");
        mErrorDataModel.setMessage(activity.getString(R.string.error_msg));
        mErrorDataModel.setPositiveBtnText("CLOSE");
        mErrorDataModel.setTitleBgColor(ContextCompat.getColor(activity, R.color.color_blue_2));
        mErrorDataModel.setNegativeBtnVisibility(false);
        mErrorDataModel.setOnTouchCancel(false);
        mErrorDataModel.setFinishActivity(false);
        Utils.showErrorDialog(activity.getSupportFragmentManager(), "ccra_error_dialog", mErrorDataModel);
    }

    /**
     * Pair with unRegisterBroadCast, since the registered receiver keeps a reference to this
     * helper and its listener.
     */
    public void registerBroadCast() {
        LocalBroadcastManager.getInstance(activity).registerReceiver(mMessageReceiver, new IntentFilter(BROADCAST_RECEIVER));
    }

    public void unRegisterBroadCast() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Any receiver registered for this action in the app gets it, including this helper's own if
     * registered.
     */
    public void sendBroadCast(int colgNid, int position) {
        Intent intent = new Intent(BROADCAST_RECEIVER);
        intent.putExtra("college_nid", colgNid);
        intent.putExtra("position", position);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getContactListener != null && intent != null) {
                // Missing extras arrive as -1.
                int colgNid = intent.getIntExtra("college_nid", -1);
                int colgPosition = intent.getIntExtra("position", -1);
                getContactListener.onReceiveBroadCast(colgNid, colgPosition);
            }
        }
    };

    /**
     * onSuccess and onFailed report the request-3 outcome for the college and position given to
     * apply; onReceiveBroadCast reports a college id and position sent through sendBroadCast.
     */
    public interface GetContactListener {
        void onSuccess(int nid, int position);

        void onFailed(int nid, int position);

        void onReceiveBroadCast(int nid, int position);
    }
}

/*
 * Sends a user update as a JSON string through a presenter, showing a non-cancelable progress
 * dialog and reporting the result to an UpdateListener. makeUpdateUserCall creates the presenter
 * lazily with tokens from preferences and reuses it afterwards. The presenter calls back through
 * startProgress, onResponse or onError, and stopProgress. The host activity must forward onPause,
 * onResume and onDestroy so the dialog follows the screen and the subscription is released.
 */
package org.brinotra.mobile.util;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.UserUpdatePresenter;
import org.brinotra.mobile.presenters.impl.UserUpdatePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class UserUpdateHelper implements ResponseListener {
    BaseActivity activity;
    AppDBAdapter dbAdapter;
    private static final String SCREEN_ID = "UserUpdateHelper";
    private CustomProgressDialog progressDialog;
    private UserUpdatePresenter mPresenter;
    private final UpdateListener updateListener;

    public UserUpdateHelper(BaseActivity activity, UpdateListener updateListener) {
        this.activity = activity;
        this.updateListener = updateListener;
        dbAdapter = AppDBAdapter.getInstance(activity);
    }

    public void makeUpdateUserCall(String jsonBody) {
        // The presenter is created even when the network check below fails, so a later onResume
        // can see it; it is built once and reused.
        if (mPresenter == null) {
            TokenService tokenService = new TokenService(PreferenceUtils.getInstance(activity).getTokens());
            mPresenter = new UserUpdatePresenterImpl(this, tokenService);
        }
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Blank JSON is only logged: no request is sent and the listener gets no callback.
            if (StringUtils.isTextValid(jsonBody))
                mPresenter.postUpdateUser(jsonBody, 0);
            else
                Utils.printLog(SCREEN_ID, "either json or presenter is null");
        } else {
            // Without network the user sees a toast, and the listener is again not notified.
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
        }

        // The dialog is shown only while the activity is not finishing and the dialog has a window
        // and is not already visible. Repeated calls, such as from onResume, therefore do not
        // stack dialogs.
        if (progressDialog.getWindow() != null && !progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader response, int sourceID) {
        Parser parser = new Parser();
        parser.setScreenName(SCREEN_ID);
        int parserCode = parser.parseStatus(activity, response);
        // Success needs both parse code 5 and a status of exactly "saved". Any other outcome only
        // shows a toast; onUpdateError is called only from onError.
        boolean success = parserCode == 5;
        if (success && parser.getStatus() != null && parser.getStatus().equals("saved")) {
            //success code
            if (updateListener != null)
                updateListener.onUpdateSuccess();
        } else {
            //error code
            activity.setToastMethod(activity.getResources().getString(R.string.error_msg));
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... errorSrc) {
        // The first error source is turned into a string tag for Utils.onViewError; the returned
        // message is what the user sees.
        String error = Utils.onViewError(activity, e, SCREEN_ID, String.valueOf(errorSrc[0]));
        activity.setToastMethod(error);
        if (updateListener != null)
            updateListener.onUpdateError();
    }

    private String getCommonJson(BaseActivity mActivity) {
        User user = AppDBAdapter.getInstance(mActivity).getUser();
        if (user == null) {
            Utils.printLog("User Null : ", "User Null");
            // With no stored user the activity is finished and an empty string is returned, which
            // makeUpdateUserCall would treat as invalid.
            mActivity.finishViewUser("UserUpdateHeler");
            return "";
        }

        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);

        try {
            //begin
            jsonWriter.beginObject();

            jsonWriter.name("email").value(user.getEmail());
            jsonWriter.name("phone_number").value(user.getPhone_number());
            // The phone-verified value comes from the user model, which is given the activity.
            jsonWriter.name("phone_verified").value(user.getVerifiedStatus(mActivity));
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(mActivity));
            jsonWriter.name("os_version").value("android");

            //end
            jsonWriter.endObject();
            // The JsonWriter is closed before reading the StringWriter.
            jsonWriter.close();

            return writer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void onPause() {
        stopProgress();
    }

    public void onResume() {
        // Shows the dialog again after a pause only while the presenter still reports an active
        // subscription, that is while a request may still be running.
        if (mPresenter != null && !mPresenter.isUnSubscribe()) {
            startProgress();
        }
    }

    public void onDestroy() {
        // Unsubscribing stops further presenter callbacks from reaching this helper after the
        // activity is gone.
        if (mPresenter != null)
            mPresenter.unSubscribe();
    }

    public interface UpdateListener {
        void onUpdateSuccess();
        void onUpdateError();
    }
}

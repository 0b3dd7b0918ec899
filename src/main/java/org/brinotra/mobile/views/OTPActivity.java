/*
 * Runs one OTP round trip for a phone number or e-mail. onCreate reads the extras, builds the
 * presenter, registers a local receiver and sends the first OTP straight away. verifyOtp posts the
 * update request only when the code typed in, or filled in by the "broadcast_otp" receiver, equals
 * the code saved from the last send reply. onResponse tells the send reply from the update reply
 * by request id. A successful update either returns a result to a waiting caller or hands over to
 * LandingScreenDecision. The change-mobile link can detour through MobileChangeActivity and
 * restart the flow on an e-mail.
 */
package org.brinotra.mobile.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.LoginParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.StatusBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.OTPPresenter;
import org.brinotra.mobile.presenters.impl.OTPPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.BottomSheetOtpScreen;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.OTPEnterView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verifies a phone number or e-mail by OTP. Extras: "email" holds the number or address,
 * "is_email" tells which (worked out from the text when absent), "is_login" is 2 for the stored
 * user's own phone and 0 or 1 for a sign-in, "launch_from" is handed on to LandingScreenDecision.
 * The OTP sent by send-otp is kept in pref "otp", where SMSBroadcastReceiver matches it; a matching
 * entry is saved through save-user.
 */
public class OTPActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    /**
     * Passed to Utils.onViewError as the label for errors reported from this screen.
     */
    private static final String LOG_TAG = "OTPActivity";
    /**
     * These ids are handed to the presenter and come back in onResponse, and REQUEST_CHANGE_MOBILE
     * is the activity-result code for MobileChangeActivity. onResponse only tests for
     * REQUEST_SEND_OTP and parses any other id as the update reply.
     */
    private static final int REQUEST_SEND_OTP = 1, REQUEST_VERIFY = 2, REQUEST_CHANGE_MOBILE = 3;
    private String mLoginId, mLaunchFrom;
    /**
     * Defaults to 2 when the extra is absent, and only the value 2 makes getJson add the stored
     * user's e-mail.
     */
    private int isLogin;
    private boolean isEmail;
    private OTPEnterView otpView;
    private OTPPresenter mPresenter;
    private CustomProgressDialog progressDialog;

    /**
     * A code delivered by broadcast is written into the entry view and then checked exactly as a
     * typed one, so it must also match the saved OTP.
     */
    private final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            otpView.setText(intent.getStringExtra("otp_value"));
            verifyOtp();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // An empty Bundle when there are no extras, so the defaults below still apply.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        mLoginId = bundle.getString("email", "");
        // The default from Utils.isEmailValid is only used when the caller did not say which kind
        // of id it sent.
        isEmail = bundle.getBoolean("is_email", Utils.isEmailValid(mLoginId));
        isLogin = bundle.getInt("is_login", 2);
        mLaunchFrom = bundle.getString("launch_from", "");

        otpView = findViewById(R.id.otp_entry_border);
        ((TextView) findViewById(R.id.txtOtpNumber)).setText(mLoginId);
        ((TextView) findViewById(R.id.txtVerify)).setText("VERIFY");
        ((TextView) findViewById(R.id.txtOtpCall)).setText("Resend OTP");
        findViewById(R.id.txtVerify).setOnClickListener(this);
        findViewById(R.id.txtOtpCall).setOnClickListener(this);
        // With an e-mail id the change-mobile link is hidden, so only the phone flow can reach
        // REQUEST_CHANGE_MOBILE.
        if (isEmail) {
            findViewById(R.id.txtTrouble).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.txtTrouble)).setText("Change mobile number");
            findViewById(R.id.txtTrouble).setOnClickListener(this);
        }

        // The presenter is built with the tokens stored in preferences, and its replies come back
        // to this activity's onResponse and onError.
        mPresenter = new OTPPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        // The receiver is registered before the first send, so a code broadcast after that request
        // is delivered to this screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver, new IntentFilter("broadcast_otp"));
        sendOtp();
    }

    private void sendOtp() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The SMS retriever is restarted before every send, resends included, so it listens
            // for the message that this request triggers.
            SmsRetriever.getClient(this).startSmsRetriever();
            // Passing false leaves out phone_verified, which is only sent once the code has been
            // checked.
            mPresenter.sendOtpMessage(getJson(false), REQUEST_SEND_OTP);
        } else {
            showToast(getString(R.string.generalError1));
        }
    }

    private void verifyOtp() {
        String otp = otpView.getText().toString().trim();
        // No request goes out until the text matches the code saved from the last send reply. A
        // resend overwrites that value, so a code from an earlier message then fails.
        if (!StringUtils.isTextValid(otp) || !otp.equals(PreferenceUtils.getInstance(this).getString("otp", ""))) {
            showToast("Please enter valid OTP");
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            // getJson(true) marks a phone number as verified in the body.
            mPresenter.postUpdateUser(getJson(true), REQUEST_VERIFY);
        } else {
            showToast(getString(R.string.generalError1));
        }
    }

    /**
     * The id goes under "email" or "phone_number"; a verified phone is saved with phone_verified 1.
     */
    private String getJson(boolean isVerified) {
        // JSONObject.put throws the checked JSONException, hence the try block.
        JSONObject object = new JSONObject();
        try {
            User user = AppDBAdapter.getInstance(this).getUser();
            // Example: with is_login 2, a stored user and the phone "9876543210", the body holds
            // the stored e-mail plus "phone_number":"9876543210". For an e-mail id, the next line
            // overwrites this "email" with mLoginId.
            if (isLogin == 2 && user != null)
                object.put("email", user.getEmail());
            object.put(isEmail ? "email" : "phone_number", mLoginId);
            // Only the update request for a phone id carries phone_verified.
            if (isVerified && !isEmail)
                object.put("phone_verified", 1);
            object.put("platform", "Android");
            object.put("app_version", GTMUtils.getVersionName(this));
            object.put("os_version", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtVerify:
                // A tapped Verify goes through the same local check as an auto-filled code.
                verifyOtp();
                break;
            case R.id.txtOtpCall:
                // Resend issues a new send, whose reply replaces the saved OTP.
                sendOtp();
                break;
            case R.id.txtTrouble:
                // change-mobile names the account by the user's e-mail; given it, the change screen
                // hands the e-mail back (onActivityResult) instead of opening an OTP screen itself.
                User user = AppDBAdapter.getInstance(this).getUser();
                Intent intent = new Intent(this, MobileChangeActivity.class);
                intent.putExtra("tool_type", 2);
                // This extra is null when no user is stored.
                intent.putExtra("email", user != null ? user.getEmail() : null);
                startActivityForResult(intent, REQUEST_CHANGE_MOBILE);
                break;
        }
    }

    /**
     * After a change of mobile number the account is verified through the e-mail that came back;
     * without one, the change screen has opened the OTP screen for the new number itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled change and a result without data are all ignored.
        if (requestCode != REQUEST_CHANGE_MOBILE || resultCode != RESULT_OK || data == null) return;
        // The extra defaults to true, so a result that does not carry it is taken down the e-mail
        // path.
        if (!data.getBooleanExtra("is_email", true)) {
            finish();
            return;
        }
        // The screen now verifies the returned e-mail: the label is updated, the change link is
        // hidden because isEmail is true, and a new OTP is sent to that address.
        mLoginId = data.getStringExtra("email");
        isEmail = true;
        ((TextView) findViewById(R.id.txtOtpNumber)).setText(mLoginId);
        findViewById(R.id.txtTrouble).setVisibility(View.GONE);
        sendOtp();
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        // A new parser is made per reply and captured by the runnables below, which read its user,
        // message and error code.
        final LoginParser parser = new LoginParser();
        if (requestId == REQUEST_SEND_OTP) {
            final StatusBean statusBean = parser.onSaveOtpSend(reader);
            // A reply that has no OTP still overwrites the earlier code, so that earlier code no
            // longer verifies.
            PreferenceUtils.getInstance(this).saveString("otp", statusBean.getOtp() == null ? "" : statusBean.getOtp());
            // UI work is posted with runOnUiThread, which runs it at once when already on the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TextView) findViewById(R.id.txtOtpMessage)).setText(statusBean.getOtpMessage());
                    // FragmentManager rejects a show committed after its state is saved, so the
                    // sheet is skipped then, and also while the activity is finishing.
                    if (!isFinishing() && !getSupportFragmentManager().isStateSaved())
                        BottomSheetOtpScreen.newInstance(statusBean.getOtpMessage()).show(getSupportFragmentManager(), "otp_sheet");
                }
            });
            return;
        }
        // Code 5 is the success code, as ParserTest shows for "success"; every other code ends
        // with a toast and the screen stays open.
        int responseCode = parser.parseLoginResponse(this, AppDBAdapter.getInstance(this), reader);
        if (responseCode != 5) {
            // Falls back to follow_error when the parser gave no message.
            final String message = parser.getMessage() != null ? parser.getMessage() : getString(R.string.follow_error);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                }
            });
            return;
        }
        // Only a verified phone number marks the parsed user as verified.
        if (!isEmail)
            parser.getUser().setVerifiedStatus(1, this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A sign-in screen waiting for the result decides the next screen itself.
                if (getCallingActivity() != null) {
                    // The parser's error code is passed back so the calling screen can pick the
                    // next step.
                    setResult(RESULT_OK, new Intent().putExtra("error_code", parser.getErrorCode()));
                    finish();
                } else {
                    LandingScreenDecision.redirectUserToScreen(OTPActivity.this, mLaunchFrom, -1);
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... data) {
        // The first extra item is turned into text and passed on with the log tag as the request's
        // context.
        setToastMethod(Utils.onViewError(this, t, LOG_TAG, String.valueOf(data[0])));
    }

    @Override
    public void startProgress() {
        // The dialog is built once, made non-cancelable and centred, then reused for later
        // requests.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // It is not shown again while already showing, so overlapping requests do not stack
        // dialogs, and it is not shown on a finishing activity.
        if (progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing())
            progressDialog.show();
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    protected void onDestroy() {
        // Stops receiving OTP broadcasts and releases the presenter's subscriptions before the
        // base class tears the activity down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
        mPresenter.unSubscribed();
        super.onDestroy();
    }
}

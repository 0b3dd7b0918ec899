/*
 * Validates the typed login id, sends it to the check-user call through LoginPresenter, and turns
 * the parsed reply into either the OTP screen or a toast. Email wins over phone: when the email
 * field holds a valid address, the phone field is ignored. sendOtp sets mLoginId and isEmail, and
 * both the request JSON and the OTP intent read them later, so response handling depends on
 * sendOtp having run first. The presenter reports progress, results and errors back through
 * ResponseListener and is unsubscribed in onDestroy.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.SignInParser;
import org.brinotra.mobile.helper.SignUpEventHandler;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.LoginPresenter;
import org.brinotra.mobile.presenters.impl.LoginPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Sign-in screen. An e-mail or mobile number is checked with check-user and then verified on the
 * OTP screen, whose result goes back through SignUpEventHandler (request code 3); Facebook,
 * Google and Truecaller sign in through SignUpEventHandler. Sign up opens onboarding.
 */
public class SignInActivityNew extends BaseActivity implements View.OnClickListener, ResponseListener {

    private static final String LOG_TAG = "SignInActivityNew";
    /**
     * Request code for the OTP screen; its result is not handled here but forwarded to
     * SignUpEventHandler in onActivityResult.
     */
    private static final int REQUEST_CODE_OTP = 3;
    private CFloatingLabelEditText editEmail, editPhone;
    private LoginPresenter mPresenter;
    private SignUpEventHandler mSignUpHelper;
    private CustomProgressDialog progressDialog;
    /**
     * Set together with isEmail in sendOtp; they must stay in step, because isEmail picks both the
     * JSON key and the OTP extra that describe this id.
     */
    private String mLoginId;
    private boolean isEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        editEmail = findViewById(R.id.editEmail);
        editPhone = findViewById(R.id.editPhone);
        ((TextView) findViewById(R.id.txtSendOtp)).setText("SEND OTP");
        ((TextView) findViewById(R.id.txtSignup)).setText("Sign up");
        // The Google layout and the separate Google button are both wired, and onClick sends them
        // to the same handler.
        int[] clickIds = {R.id.txtSendOtp, R.id.txtSignup, R.id.layoutFacebook, R.id.layoutGoogle,
                R.id.btn_google, R.id.layoutTruecaller};
        for (int id : clickIds)
            findViewById(id).setOnClickListener(this);
        mPresenter = new LoginPresenterImpl(this, new TokenService());
        mSignUpHelper = new SignUpEventHandler(this, null, SignUpEventHandler.SCREEN_SIGN_IN);
        // Hiding the Truecaller row when the helper reports it absent means its click can only
        // arrive when it is installed.
        if (!mSignUpHelper.isTrueCallerInstalled())
            findViewById(R.id.layoutTruecaller).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtSendOtp:
                sendOtp();
                break;
            case R.id.txtSignup:
                // Sign up starts onboarding at the level step through launch_tag "user_level", and
                // this screen stays on the stack beneath it.
                Intent intent = new Intent(this, UserOnboardingActivity.class);
                intent.putExtra("launch_tag", "user_level");
                startActivity(intent);
                break;
            case R.id.layoutFacebook:
                mSignUpHelper.onFbClick();
                break;
            case R.id.layoutGoogle:
            case R.id.btn_google:
                mSignUpHelper.onGPlusClick();
                break;
            case R.id.layoutTruecaller:
                mSignUpHelper.onTrueCallerClick();
                break;
        }
    }

    private void sendOtp() {
        String email = editEmail.getInputWidgetText().toString().trim();
        String phone = editPhone.getInputWidgetText().toString().trim();
        isEmail = Utils.isEmailValid(email);
        if (isEmail) {
            mLoginId = email;
        } else if (Utils.isPhoneNumberValid(phone)) {
            mLoginId = phone;
        } else {
            // Neither field passed its check, so no request is sent and mLoginId keeps whatever
            // value it held before.
            showToast("Please enter valid Email or Mobile number.");
            return;
        }
        // The 1 is the request id the presenter passes back to onResponse, which does not read it.
        if (NetworkUtils.isNetworkAvailable(this))
            mPresenter.postCheckUser(getLoginJson(), 1);
        else
            showToast(getString(R.string.generalError1));
    }

    /**
     * Builds the check-user body with Gson's streaming writer; for a phone login it gives
     * {"phone_number":"9876543210","app_version":<version name>,"os_version":"android"}. The
     * IOException must be caught even though the target is an in-memory StringWriter.
     */
    private String getLoginJson() {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name(isEmail ? "email" : "phone_number").value(mLoginId);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    /**
     * A "pass" status opens the OTP screen for the entered id; any other status shows the
     * server's message.
     */
    @Override
    public void onResponse(Reader reader, int requestId) {
        final SignInParser signInParser = new SignInParser();
        // Only parser result 2 is acted on; any other result returns without touching the screen
        // here.
        if (signInParser.parseSignInResponse(this, reader) != 2)
            return;
        // Parsing stays on the calling thread, and only the screen change or toast is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("pass".equalsIgnoreCase(signInParser.getStatusSignIn())) {
                    Intent intent = new Intent(SignInActivityNew.this, OTPActivity.class);
                    // The id goes under "email" even for a phone number; is_email tells the OTP
                    // screen which kind it is.
                    intent.putExtra("email", mLoginId);
                    intent.putExtra("is_email", isEmail);
                    intent.putExtra("is_login", 1);
                    intent.putExtra("launch_from", SignUpEventHandler.SCREEN_SIGN_IN);
                    startActivityForResult(intent, REQUEST_CODE_OTP);
                } else {
                    showToast(signInParser.getMessage());
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... data) {
        // The first extra datum is turned into text for the error helper, and the helper's result
        // becomes the toast.
        setToastMethod(Utils.onViewError(this, t, LOG_TAG, String.valueOf(data[0])));
    }

    @Override
    public void startProgress() {
        // The dialog is built once and reused, so later calls only show it again.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // Showing is skipped while the dialog is already visible or the activity is finishing,
        // which avoids a double show or a show on a closing window.
        if (progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing())
            progressDialog.show();
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the sign-up helper after the base class sees it, the OTP
        // request code included.
        mSignUpHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter's subscription before the activity is torn down.
        mPresenter.unSubscribe();
        super.onDestroy();
    }
}

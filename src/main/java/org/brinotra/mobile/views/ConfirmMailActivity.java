/*
 * Collects an email address, checks it and the network, then posts a JSON body through the login
 * presenter; that body holds the email and the phone number from the launching intent. The
 * presenter reports back through startProgress, onResponse and stopProgress. onCreate must run
 * initViews and build the presenter before a tap can reach sendOtp. A parsed response code of 2
 * with status "pass" opens OTPActivity with the trimmed email, and any other status shows the
 * parser's message as a toast.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class ConfirmMailActivity extends BaseActivity implements View.OnClickListener,ResponseListener {

    private static final String LOG_TAG = "ConfirmMailActivity";
    /**
     * Holds the address; sendOtp reads the raw text to validate it, while getLoginJson and
     * onResponse read it trimmed.
     */
    private CFloatingLabelEditText emailEditText;
    /**
     * Stays null when the intent carries no extras and becomes empty when the extras lack the key;
     * gson's JsonWriter writes a null string as JSON null.
     */
    private String phoneNumber;
    private LoginPresenter presenter;
    private CustomProgressDialog progressDialog;
    private SignUpEventHandler mSignUpHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_confirm_email);
        initViews();
        // Not cancelable, so back presses and outside taps can't dismiss it while a request runs;
        // startProgress and stopProgress show and hide it.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        // Read before any tap can trigger sendOtp, so phoneNumber is settled by the time a request
        // body is built.
        getIntentArguments();
        TokenService loginService = new TokenService();
        presenter = new LoginPresenterImpl(this, loginService);
        mSignUpHelper = new SignUpEventHandler(this, null, "signin");
    }

    private void initViews()
    {
        TextView txtAlmostDone = (TextView) findViewById(R.id.txtAlmostDone);
        TextView txtEmail = (TextView) findViewById(R.id.txtEmail);
        emailEditText=(CFloatingLabelEditText) findViewById(R.id.editMail);
        TextView txtSendOtp = (TextView) findViewById(R.id.txtSendOtp);
        // Rebuilds the button background from its existing GradientDrawable with the same fill and
        // stroke colour, 5 dp corners and a 2 dp stroke, converted to pixels for the current
        // screen by dpToPx.
        txtSendOtp.setBackground(new ShapeDrawable()
                .setGradientDrawable((GradientDrawable) txtSendOtp.getBackground())
                .shapeColor(ContextCompat.getColor(this, R.color.color_blue_16))
                .strokeColor(ContextCompat.getColor(this, R.color.color_blue_16))
                .cornerRadius(Utils.dpToPx(5))
                .strokeWidth(Utils.dpToPx(2))
                .createShape(this));
        txtSendOtp.setOnClickListener(this);
        txtAlmostDone.setTypeface(TypefaceUtils.getOpenSensBold(this));
        txtEmail.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        emailEditText.setLabelTypeface(TypefaceUtils.getOpenSens(this));
        emailEditText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        emailEditText.setFocusable(true);
        emailEditText.setFocusableInTouchMode(true);
        emailEditText.setInputWidgetTypeface(TypefaceUtils.getOpenSens(this), Typeface.NORMAL);
        emailEditText.setLabelColor(ContextCompat.getColor(this, R.color.color_light_grey_21));
        emailEditText.setInputWidgetTextColor(ContextCompat.getColor(this, R.color.color_grey_19));
    }
    private void getIntentArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phoneNumber = bundle.getString("phone_number", "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // After sendOtp the case falls through to the editMail and default cases, which just
            // return.
            case R.id.txtSendOtp:
                sendOtp();
            case
                    R.id.editMail:
            default:
                return;
        }
    }

    private String getLoginJson() {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        String jsonString = "";
        try {
            writer.beginObject();
            writer.name("email").value(emailEditText.getInputWidgetText().toString().trim());
            writer.name("phone_number").value(phoneNumber);
            writer.name("type").value("change_phone_mobile");
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            jsonString = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.printLog(LOG_TAG, "json=" + jsonString);
        return jsonString;
    }

    private void sendOtp()
    {
        String email=emailEditText.getInputWidgetText().toString();
        // Both checks must pass; the network is checked only for a valid address, and each failure
        // ends with a toast and no request.
        boolean isValid=StringUtils.isTextValid(email)&& Utils.isEmailValid(email);
        if(isValid) {

            if (NetworkUtils.isNetworkAvailable(this))
                presenter.postCheckUser(getLoginJson(), 1);
            else
                showToast(getString(R.string.generalError1));

        }
        else
            showToast("Please enter valid Email.");
    }

    @Override
    public void startProgress() {
        // Shows the dialog only when it exists, has a window, is not already up and the activity
        // is not finishing, so no dialog is opened over a closing screen.
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }

    }

    @Override
    public void onError(Throwable error, Object... optionalParams) {

    }

    @Override
    public void onResponse(Reader output, int id) {
        // Assigned once before the Runnable is built, so the anonymous class can capture it as
        // effectively final.
        String signInStaus;
        SignInParser signInParser = new SignInParser();
        int responseCode = signInParser.parseSignInResponse(this,output);
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(this);
        // These preferences are written for every response, before the code is checked.
        preferenceUtils.saveInt("login_medium", 3);
        preferenceUtils.saveString("login_screen_source", "signin");
        // Only code 2 leads anywhere; any other parser result does nothing here.
        if (responseCode == 2) {
            signInStaus = signInParser.getStatusSignIn();
            // runOnUiThread makes the toast and startActivity run on the main thread, at once if
            // already on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    if (signInStaus.equalsIgnoreCase("pass"))
                    {
                        String email = emailEditText.getInputWidget().getText().toString().trim();
                        // is_email is recomputed from the trimmed text rather than taken from
                        // sendOtp's check.
                        boolean isEmail = Utils.isEmailValid(email);

                        Intent intent = new Intent(ConfirmMailActivity.this, OTPActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_email", isEmail);
                        bundle.putInt("is_login", 0);
                        bundle.putString("launch_from", "signin");
                        bundle.putString("email", email);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    else
                    {
                        ConfirmMailActivity.this.showToast(signInParser.getMessage());
                    }
                }
            });

        }
    }

    @Override
    public void stopProgress() {
        // Dismisses only while showing, so repeated calls do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}

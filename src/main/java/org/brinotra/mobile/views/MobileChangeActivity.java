/*
 * Lets the user enter a new mobile number and sends it to the server through the OTP presenter.
 * The number must be ten digits starting with 6 to 9 and is sent as a JSON body with request type
 * 1. The response is parsed into the status, message and email fields, and the rest of the work is
 * posted to the UI thread. On status 1 the screen either returns an email result, when it was
 * opened with an email extra, or saves the number to the stored user and returns an intent for the
 * OTP screen. It starts that OTP screen itself only when tool_type is 2. The progress dialog is
 * driven by the startProgress and stopProgress callbacks.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.OTPPresenter;
import org.brinotra.mobile.presenters.impl.OTPPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FinishApp;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class MobileChangeActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    private static final String LOG_TAG = "MobileChangeActivity";
    private User user;
    private CustomProgressDialog progressDialog;
    private OTPPresenter presenter;
    private AppDBAdapter dbAdapter;
    private CFloatingLabelEditText editText;
    private String phoneNum;
    private String emailId;
    private String userEmail;
    /**
     * Filled by parseMobileNumber and read by the UI runnable in onResponse; a later response that
     * omits a key leaves the earlier value in place.
     */
    private String statusMessage;
    private int changeStatus;
    private int screenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_change);
        getIntentValues();
        TextView header_text = (TextView) findViewById(R.id.txtVerify);
        header_text.setTypeface(TypefaceUtils.getOpenSensBold(this));
        dbAdapter = AppDBAdapter.getInstance(this);
        user = dbAdapter.getUser();
        TokenService tokenService = new TokenService();
        presenter = new OTPPresenterImpl(this, tokenService);

        // Screen type decides whether the OTP screen is opened after a successful change
        screenType = getIntent().getIntExtra("tool_type", -1);

        editText = (CFloatingLabelEditText) findViewById(R.id.editPhone);
        editText.setLabelTypeface(TypefaceUtils.getOpenSens(this));
        editText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Ten characters matches the ten digits isPhoneNumberValid accepts.
        editText.setMaxLength(10);
        editText.setInputWidgetTypeface(TypefaceUtils.getOpenSens(this),Typeface.NORMAL);

        editText.setLabelColor(ContextCompat.getColor(this, R.color.color_light_grey_21));
        editText.setInputWidgetTextColor(ContextCompat.getColor(this, R.color.color_grey_19));
        TextView sendOtp = (TextView) findViewById(R.id.txtSendOtp);
        sendOtp.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        sendOtp.setOnClickListener(this);

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        sendOtp.setBackground(shapeDrawable.setGradientDrawable((GradientDrawable) sendOtp.getBackground())
                .shapeColor(ContextCompat.getColor(this, R.color.color_blue_16))
                .strokeColor(ContextCompat.getColor(this, R.color.color_blue_16))
                .cornerRadius(Utils.dpToPx(5))
                .strokeWidth(Utils.dpToPx(2))
                .createShape(this));

        // floatLabel runs about 100 ms later on the main thread, after onCreate has returned,
        // while focus is requested at once below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.floatLabel();
            }
        }, 100);
        editText.getInputWidget().requestFocus();
    }

    /**
     * Whether an email extra is present decides in onResponse whether a success only returns a
     * result or goes on to the OTP flow.
     */
    private void getIntentValues() {
        if (getIntent() != null) {
            emailId = getIntent().getStringExtra("email");
        }
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed before checking, so " 9876543210 " passes; a bad number shows a
        // toast and a missing network shows the general error, and neither sends a request.
        if (view.getId() == R.id.txtSendOtp) {
            phoneNum = editText.getInputWidget().getText().toString().trim();
            if (isPhoneNumberValid(phoneNum)) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    presenter.changeMobileNumber(getChangeMobileJson(phoneNum), 1);
                } else {
                    showToast(getString(R.string.generalError1));
                }
            } else {
                showToast("Please enter valid mobile number");
            }
        }
    }

    /**
     * Builds a body such as {"uid":0,"phone_number":"9876543210","email":null,"app_version":...};
     * returns an empty string if writing fails.
     */
    private String getChangeMobileJson(String num) {

        String data = "";

        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            // Sends uid 0 when no user is stored locally.
            jsonWriter.name("uid").value(user != null ? user.getUid() : 0L);
            jsonWriter.name("phone_number").value(num);
            // JsonWriter writes nulls by default, so a missing email extra goes out as JSON null.
            jsonWriter.name("email").value(emailId);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.endObject();
            jsonWriter.close();
            data = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Utils.printLog(LOG_TAG, "json=" + data);
        return data;
    }

    @Override
    public void onResponse(final Reader responseReader, int requestType) {
        if (requestType == 1) {
            parseMobileNumber(responseReader);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(statusMessage);
                    if (changeStatus == 1) {
                        // When opened for an email, it returns the server's email if the response
                        // had one, otherwise the email it was given.
                        if (emailId != null) {
                            Intent intent = new Intent();
                            intent.putExtra("email", userEmail == null ? emailId : userEmail);
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }
                        if (user == null) {
                            // Without a stored user the screen is closed through FinishApp instead
                            // of updating the number.
                            FinishApp.getInstance().finishView("", MobileChangeActivity.this);
                            return;
                        }
                        if (StringUtils.isTextValid(phoneNum)) {
                            user.setPhone_number(phoneNum);
                            dbAdapter.updateUserData(user,
                                    MobileChangeActivity.this);
                        }

                        // The new number goes under the "email" key with is_email false and
                        // is_login 2; the same intent is also set as the result.
                        Intent otpIntent = new Intent(MobileChangeActivity.this,
                                OTPActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_email", false);
                        bundle.putInt("is_login", 2);
                        bundle.putString("email", phoneNum);
                        otpIntent.putExtras(bundle);
                        setResult(RESULT_OK, otpIntent);
                        // Any other screen type only returns the OTP intent to the caller and
                        // finishes.
                        if (screenType == 2) {
                            startActivity(otpIntent);
                        }
                        finish();
                    }
                }
            });
        }

    }

    @Override
    public void onError(Throwable t, Object... token) {

    }

    /**
     * The dialog is created once, cannot be cancelled and is centred; it is shown only when not
     * already visible and not while the activity is finishing.
     */
    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        if (progressDialog != null && progressDialog.getWindow() != null
                && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Reads one flat JSON object, skipping unknown keys along with any nested values, e.g.
     * {"status":1,"status_message":"Updated"} sets changeStatus to 1 and leaves userEmail
     * unchanged. An IOException keeps whatever was read before it.
     */
    private void parseMobileNumber(final Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            String key;
            while (jsonReader.hasNext()) {
                key = jsonReader.nextName();
                switch (key) {
                    case "status":
                        changeStatus = jsonReader.nextInt();
                        break;
                    case "email":
                        userEmail = jsonReader.nextString();
                        break;
                    case "status_message":
                        statusMessage = jsonReader.nextString();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole string must match: "9876543210" passes, "5876543210" fails on its first digit and
     * "987654321" fails with only nine digits.
     */
    public boolean isPhoneNumberValid(String phoneNumber) {
        String MOBILE_PATTERN = "^[6-9][0-9]{9}$";
        if (!phoneNumber.matches(MOBILE_PATTERN)) {
            return false;
        }
        return true;
    }
}

/*
 * Drives sign-up and sign-in for four sources (Facebook, Google, Truecaller and a manual form)
 * from one host activity. Each flow builds a JSON request body, posts it through
 * LoginPresenterImpl or UserUpdatePresenterImpl, and receives the reply in onResponse or onError
 * keyed by a sourceType code. onResponse sends each code to a parser, which stores the user, shows
 * messages, or moves on to OTP, onboarding or the next screen. requestedJson keeps the last body
 * sent and is read again when its reply arrives; mUserName, mEmail and mMobileNumber are captured
 * while building bodies and reused to prefill the form or onboarding. The host must call
 * isTrueCallerInstalled before onTrueCallerClick and must forward its onActivityResult here, or
 * Facebook and Google results never arrive.
 */
package org.brinotra.mobile.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import org.brinotra.mobile.MCrypt;
import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.LoginParser;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.OtpBean;
import org.brinotra.mobile.models.StatusBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.LoginPresenter;
import org.brinotra.mobile.presenters.impl.LoginPresenterImpl;
import org.brinotra.mobile.presenters.impl.UserUpdatePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FinishApp;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.LocationHelper;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.RandomString;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.OTPActivity;
import org.brinotra.mobile.views.UserOnboardingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * One instance is the listener for presenter replies, the Facebook login callback and the
 * Truecaller profile callback, so every async result comes back to the same fields.
 */
public class SignUpEventHandler implements ResponseListener, FacebookCallback<LoginResult>, ITrueCallback {

    /**
     * Compared case-insensitively with mFromScreen and also written to the "login_screen_source"
     * preference, so the two strings must match what LandingScreenDecision expects.
     */
    public static final String SCREEN_SIGN_IN = "signin";
    public static final String SCREEN_SIGN_UP = "signup";
    /**
     * The source codes travel as sourceType to the presenters and return in onResponse and
     * onError; REQUEST_CODE_UPDATE_USER shares that channel, so codes 0, 1, 2, 3, 7 and 10 must
     * stay distinct or a reply would reach the wrong parser.
     */
    public static final int TYPE_FB = 1;
    public static final int TYPE_GPLUS = 2;
    public static final int TYPE_360_NEW = 0;
    public static final int REQUEST_CODE_UPDATE_USER = 10, REQUEST_CODE_MOBILE_NUMBER_CHANGED = 12;
    public static final int TYPE_360_EXISTING = 3;
    public static final int TYPE_TRUECALLER = 7;
    /**
     * Response keys matched case-insensitively by parseOtpSend and parseChangeNumber.
     */
    private static final String OTP = "otp";
    private static final String OTP_MESSAGE = "otp_message";
    private String LOG_TAG = SignUpEventHandler.class.getSimpleName();
    private CustomProgressDialog mProgressDialog;
    private BaseActivity activity;
    private CallbackManager mCallbackManager;
    private LoginManager mLoginManager;
    private PreferenceUtils preferenceUtils;
    private GPlusSignInHelper gPlusSignInHelper;
    private AppDBAdapter mAppDBAdapter;
    private LoginPresenter mPresenter;
    /**
     * Read from preferences once in the constructor, with -1 when a key is missing; the Facebook
     * and Truecaller builders leave out domain and level unless they are above 0, while the save
     * and update builders always write them, -1 included.
     */
    private int mDomain, mLevel, passingYear, target_year;
    private String mUserName, mEmail;
    /**
     * mSignInSource picks the branch in onSignUpClick; the Google, Facebook and Truecaller flows
     * overwrite it with "google", "facebook" and "trueCaller" before posting, and setSignInSource
     * can set it from outside.
     */
    private String mSignInSource = "manual", mLocation = null, mPlaceId = null, mFromScreen = "";
    private FragmentUIListener mListener;
    private boolean isGoogleLocation;
    /**
     * Copied from LoginParser after each social reply; stays 0 until the first one is parsed.
     */
    private int errorCode;
    /**
     * Holds the body most recently posted; parseUpdateUser and the social branch of onResponse
     * parse it again to recover what was sent.
     */
    private String requestedJson = "";
    private TrueClient mTrueClient;
    /**
     * Set only by getTrueCallerJson; null for the other sources when passed to onboarding or the
     * form.
     */
    private String mMobileNumber;
    private TrueButton trueButton;

    /**
     * The Google helper singleton is reset before it is fetched with this activity. The login
     * presenter is created with this object as listener, so replies to posts made through
     * createUserApiCall arrive in onResponse and onError.
     */
    public SignUpEventHandler(BaseActivity activity, FragmentUIListener listener, String fromScreen) {
        this.activity = activity;
        preferenceUtils = PreferenceUtils.getInstance(activity);
        GPlusSignInHelper.resetInstance();
        gPlusSignInHelper = GPlusSignInHelper.getInstance(activity);
        mAppDBAdapter = AppDBAdapter.getInstance(activity);
        mPresenter = new LoginPresenterImpl(SignUpEventHandler.this, new TokenService());
        mDomain = preferenceUtils.getInt("domain", -1);
        mLevel = preferenceUtils.getInt("education_level", -1);
        passingYear = preferenceUtils.getInt("current_education_passing_year", -1);
        target_year = preferenceUtils.getInt("target_year", -1);
        mListener = listener;
        mLoginManager = LoginManager.getInstance();
        // This manager must receive every activity result (see onActivityResult) for the Facebook
        // callback registered in onFbClick to fire.
        mCallbackManager = CallbackManager.Factory.create();
        mFromScreen = fromScreen;
    }

    /**
     * Reflects the most recent parseSocialLoginData call only.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Must be called before a Google or Facebook click for the location to go into their bodies;
     * launchUserOnboarding also reads these fields.
     */
    public void setLocationFields(String location, String placeId, boolean isGoogleLocation) {
        mLocation = location;
        mPlaceId = placeId;
        this.isGoogleLocation = isGoogleLocation;
    }

    public void setSignInSource(String mSignInSource) {
        this.mSignInSource = mSignInSource;
    }

    /**
     * Finds the Truecaller button in the activity layout. If it is absent, this returns false and
     * mTrueClient stays null, which turns onTrueCallerClick into a no-op. Otherwise it binds a new
     * client with this as callback and reports whether the button is usable.
     */
    public boolean isTrueCallerInstalled() {
        trueButton = activity.findViewById(R.id.com_truecaller_android_sdk_truebutton);
        if(trueButton==null){
            return false;
        }
        mTrueClient= new TrueClient(activity,this);
        trueButton.setTrueClient(mTrueClient);
        return trueButton.isUsable();
    }

    /**
     * Shows progress before checking Play Services and dismisses it when they are unavailable. A
     * non-null account from the helper goes straight to handleGplusResult. A null one triggers
     * nothing here; results posted under GPlusSignInHelper.REQUEST_CODE_GPLUS_SIGN_IN are handled
     * in onActivityResult. With no network only a toast is shown and progress never starts.
     */
    public void onGPlusClick() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            startProgress();
            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
            if (resultCode != ConnectionResult.SUCCESS) {
                LocationHelper.showAlertGooglePlayServices(activity);
                stopProgress();
            } else {
                //get google signIn details
                Utils.printLog(LOG_TAG, "GPlus Clicked, Connecting");
                GoogleSignInAccount account = gPlusSignInHelper.onSignInClick();
                if (account != null) {
                    handleGplusResult(account);
                }
            }
        } else {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
        }
    }

    public void onTrueCallerClick(){
        if(mTrueClient!=null){
            Utils.printLog(LOG_TAG,"on truecaller click");
            mTrueClient.getTruecallerUserProfile(activity);
        }
    }

    /**
     * Logs out any current Facebook token first, so each click starts a new login with the
     * "public_profile" and "email" permissions. The callback is registered on the same manager on
     * each click; the result reaches onSuccess, onCancel or onError only through onActivityResult.
     */
    public void onFbClick() {
        if (AccessToken.getCurrentAccessToken() != null){
            if (FacebookSdk.isInitialized()) {
                mLoginManager.logOut();
            }
        }

        if (NetworkUtils.isNetworkAvailable(activity)) {
            mLoginManager.logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
            Utils.printLog("FB_LOGIN", " onFbClick()");
            mLoginManager.registerCallback(mCallbackManager, SignUpEventHandler.this);
        } else {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
        }
    }

    /**
     * Chooses between updating an existing account and creating one. A stored "token" preference
     * means update, otherwise save. Social sources and "manual_update" first fire the
     * signup_submit event. Their update sends is_updating false, with is_manual_update true only
     * for "manual_update", and their save uses getLoginType, so "manual_update" saves as
     * TYPE_360_NEW. Any other source, such as the default "manual", updates with is_updating true
     * or saves as TYPE_360_NEW. The location and place arguments are used here, not mLocation and
     * mPlaceId.
     */
    public void onSignUpClick(String userName, String emailId, String phoneNumber, String currentLocation,
                              String placeId, boolean isGoogleLocation) {
        switch (mSignInSource) {
            case "manual_update":
            case "trueCaller":
            case "google":
            case "facebook":
                sendCleverTapEvents();
                if (preferenceUtils.contains("token")) {
                    TokenService service = new TokenService(preferenceUtils.getTokens());
                    UserUpdatePresenterImpl updatePresenter = new UserUpdatePresenterImpl(this, service);
                    // Stored before posting because the reply, returned under
                    // REQUEST_CODE_UPDATE_USER, goes to parseUpdateUser, which reads these values
                    // back from requestedJson.
                    requestedJson = getUpdateUserJson(emailId, phoneNumber, currentLocation,
                            placeId, isGoogleLocation, false, "manual_update".equals(mSignInSource));
                    updatePresenter.postUpdateUser(
                            requestedJson, REQUEST_CODE_UPDATE_USER);
                    Log.e("postUpdateUser", "onSignUpClick:"+requestedJson+REQUEST_CODE_UPDATE_USER);
                } else {
                    // The create path needs no assignment here, since createUserApiCall stores the
                    // body in requestedJson itself.
                    String requestJson = getSaveUserJson(userName, emailId, phoneNumber, currentLocation, placeId, isGoogleLocation);
                    createUserApiCall(requestJson, getLoginType(mSignInSource));
                }
                break;
            default:
                if (preferenceUtils.contains("token")) {
                    requestedJson = getUpdateUserJson(emailId, phoneNumber, currentLocation, placeId, isGoogleLocation, true, false);
                    TokenService service = new TokenService(preferenceUtils.getTokens());
                    UserUpdatePresenterImpl updatePresenter = new UserUpdatePresenterImpl(this, service);
                    updatePresenter.postUpdateUser(
                            requestedJson, REQUEST_CODE_UPDATE_USER);
                } else {
                    String requestJson = getSaveUserJson(userName, emailId, phoneNumber, currentLocation, placeId, isGoogleLocation);
                    Utils.printLog(LOG_TAG, "json=" + requestJson);

                    createUserApiCall(requestJson, TYPE_360_NEW);
                }
                break;
        }
    }

    /**
     * Maps a source string to its code, for example "google" to TYPE_GPLUS (2). Any unmatched
     * string, "manual_update" included, falls through to TYPE_360_NEW (0).
     */
    public int getLoginType(String loginType){
        switch (loginType) {
            case "facebook":
                return TYPE_FB;
            case "google":
                return TYPE_GPLUS;
            case "trueCaller":
                return TYPE_TRUECALLER;
        }
        return TYPE_360_NEW;
    }
    /**
     * Builds the Google body from the account plus the stored domain, level, years and location,
     * and posts it as TYPE_GPLUS. "googleid" is saved so that getSaveUserJson can add it if the
     * user later completes the form, and onResponse clears it once a reply is handled. mUserName
     * and mEmail feed the no-user fallback in onResponse and onboarding. A null account only stops
     * progress.
     */
    private void handleGplusResult(GoogleSignInAccount acct) {
        if (acct != null) {
            String json = GPlusSignInHelper.createGPlusJson(activity, acct,
                    mDomain, mLevel, mPlaceId, mLocation, isGoogleLocation, passingYear, target_year);
            preferenceUtils.saveString("googleid", acct.getId());
            mSignInSource = "google";
            createUserApiCall(json, TYPE_GPLUS);
            mUserName = acct.getDisplayName();
            mEmail = acct.getEmail();
        } else {
            stopProgress();
        }


    }

    /**
     * Every result goes to the Facebook callback manager first, whatever its request code, and the
     * Google and other branches then run on top. A Google failure only logs the status code and
     * stops progress.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.printLog(LOG_TAG, " onActivity Result requestCode " + requestCode + " result Code " + resultCode);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPlusSignInHelper.REQUEST_CODE_GPLUS_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                handleGplusResult(account);
            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                Utils.printLog("GPLUS_SIGNIN", "signInResult:failed code=" + e.getStatusCode());
                stopProgress();
            }

        }else if(requestCode == 3 && resultCode == Activity.RESULT_OK){
            if(data!=null){
                int responseCode = data.getIntExtra("error_code",-1);
                if(responseCode == 3){
                    AppDBAdapter adapter = AppDBAdapter.getInstance(activity);
                    User user = adapter.getUser();
                    if(user==null){
                        return;
                    }
                    activity.finish();
                    Intent mIntent = new Intent(activity, OTPActivity.class);
                    Bundle bundle = new Bundle();
                    // The phone number goes under the "email" key; launchOTPActivity passes it
                    // under the same key.
                    bundle.putString("email", user.getPhone_number());
                    bundle.putString("launch_from", "1");
                    mIntent.putExtras(bundle);
                    activity.startActivity(mIntent);

                }else{
                    LandingScreenDecision.redirectUserToScreen(activity, SCREEN_SIGN_IN, 1);
                }
            }
        }
    }

    /**
     * Posts only while the presenter reports isUnSubscribe(); otherwise the call is dropped
     * without notice and requestedJson keeps its previous body. A null presenter also drops the
     * call.
     */
    private void createUserApiCall(String requestJson, int sourceType) {
        if (mPresenter != null && mPresenter.isUnSubscribe()) {
            Utils.printLog(LOG_TAG, " creaeApiCall " + mPresenter.isUnSubscribe());
            requestedJson = requestJson;
            mPresenter.postSaveUser(requestJson, sourceType);
        }
    }

    /**
     * Creates the dialog once, as non-cancelable and centred, then reuses it. Showing is skipped
     * when it is already visible or the activity is finishing.
     */
    @Override
    public void startProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(activity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }

        if (mProgressDialog != null && mProgressDialog.getWindow() != null &&
                !mProgressDialog.isShowing() && !activity.isFinishing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it without a prior
     * startProgress does nothing.
     */
    @Override
    public void stopProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing() && activity != null && mProgressDialog.getWindow() != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Records sourceType as "login_medium" and the screen as "login_screen_source" before routing,
     * so an update reply stores 10 there. Update replies go to parseUpdateUser, TYPE_360_NEW
     * replies to handleManualSignUp, and social replies to parseSocialLoginData. Any other code
     * only saves the two preferences. "googleid" is cleared after update and manual replies.
     */
    @Override
    public void onResponse(Reader reader, int sourceType) {
        Utils.printLog(LOG_TAG, " onResponse " + sourceType);
        Utils.printLog(LOG_TAG, " SIGnInSource "+ mSignInSource);
        preferenceUtils.saveInt("login_medium", sourceType);
        preferenceUtils.saveString("login_screen_source", mFromScreen);

        switch(sourceType){
            case REQUEST_CODE_UPDATE_USER:
                parseUpdateUser(reader, sourceType);
                preferenceUtils.saveString("googleid","");
                break;
            case TYPE_360_NEW:
                //new signup_submit event for CleverTap, capture normal signup case
                sendCleverTapEvents();
                handleManualSignUp(reader);
                preferenceUtils.saveString("googleid","");
                break;
            case TYPE_FB:
            case TYPE_GPLUS:
            case TYPE_TRUECALLER:
                parseSocialLoginData(reader, sourceType);
                // After a social reply the stored user is checked. When the user is unverified
                // (status 0) or lacks a place id or email, the form is prefilled through the
                // listener. When no user is stored, it is prefilled with mUserName and mEmail and
                // an empty phone.
                User user = mAppDBAdapter.getUser();
                if (user != null) {
                    int verifiedStatus = user.getVerifiedStatus(activity);
                    if (verifiedStatus == 0 || !StringUtils.isTextValid(user.getPlace_id()) ||
                            !StringUtils.isTextValid(user.getEmail())) {
                        if (mListener != null) {
                            String name = user.getUser_name();
                            String phone = user.getPhone_number();
                            // Name and phone fall back to values in the body that was sent. A
                            // Facebook body has no "phone_number" key, so getString throws, the
                            // exception is caught, and the phone keeps the stored user's value; a
                            // fallback name read earlier is kept.
                            try {
                                JSONObject jsonObject = new JSONObject(requestedJson);
                                if (!StringUtils.isTextValid(name)) {
                                    name = jsonObject.getString("user_name");
                                }

                                if (!StringUtils.isTextValid(phone) && !Utils.isPhoneNumberValid(phone)) {
                                    phone = jsonObject.getString("phone_number");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mListener.updateUIUserData(sourceType, name, user.getEmail(), phone);
                            preferenceUtils.saveString("googleid", "");
                        }
                    }
                } else {
                    if (mListener != null) {
                        mListener.updateUIUserData(sourceType, mUserName, mEmail, "");
                    }
                }
                break;

        }
    }

    /**
     * Builds a new helper on each call and pushes the "signup_submit" event.
     */
    private void sendCleverTapEvents() {
        CleverTapHelper cleverTapHelper = new CleverTapHelper(activity);
        cleverTapHelper.pushEvent("signup_submit");
    }

    /**
     * A status containing "saved" (case-sensitive substring) copies domain, education interest and
     * level, place id, location and, when sent, phone number from requestedJson into the stored
     * user, writes it back and redirects from mFromScreen. A missing key throws JSONException,
     * which is caught, so the database is not updated and no redirect happens. Any other status is
     * shown as a toast on the UI thread.
     */
    private void parseUpdateUser(Reader reader, int sourceType) {
        Parser parser = new Parser();
        parser.parseStatus(activity, reader);
        String statusMessage = parser.getStatus();
        if(statusMessage.contains("saved")){
            try {
                AppDBAdapter adapter = AppDBAdapter.getInstance(activity);
                User user = adapter.getUser();
                JSONObject mObj = new JSONObject(requestedJson);
                preferenceUtils.saveInt("domain", mObj.getInt("domain"));
                user.setEducationInterest(mObj.getInt("education_interest"));
                user.setEducationLevel(mObj.getInt("education_level"));
                user.setPlace_id(mObj.getString("place_id"));
                user.setCurrentLocation(mObj.getString("current_location"));
                if(mObj.has("phone_number")){
                    user.setPhone_number(mObj.getString("phone_number"));
                }
                AppDBAdapter.getInstance(activity).updateUserData(user, activity);
                LandingScreenDecision.redirectUserToScreen(activity, mFromScreen, sourceType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.setToastMethod(statusMessage);
                }
            });
        }
    }

    /**
     * Parses the login reply into the database via LoginParser and copies its error code. The
     * returned code then picks the branch: 5 redirects and records a login flag, 11 toasts the
     * message, 12 is split by message text, and any other code shows a generic error.
     */
    public void parseSocialLoginData(Reader reader, int socialEntity) {

        LoginParser loginParser = new LoginParser();
        loginParser.setScreenName(mFromScreen);
        int responseCode = loginParser.parseLoginResponse(activity, mAppDBAdapter, reader);
        errorCode = loginParser.getErrorCode();
        FinishApp.setFinishInstance(null);

        switch (responseCode) {
            case 5:

                if (mFromScreen.equalsIgnoreCase(SCREEN_SIGN_IN)) {
                    activity.setToastMethod(activity.getResources().getString(R.string.loginSuccess));
                }
                //Sign in particular case
                if (PreferenceUtils.getInstance(activity).getInt("phone_verified", 0) == 1 &&
                        mFromScreen.equalsIgnoreCase(SCREEN_SIGN_UP) && socialEntity != TYPE_360_NEW
                        && socialEntity != TYPE_360_EXISTING) {
                    preferenceUtils.saveString("login_screen_source", SCREEN_SIGN_IN);
                }
                User user = mAppDBAdapter.getUser();
                // An enterprise user sees the alert instead of being redirected. The login flag
                // below is still saved, only for Facebook, Google and TYPE_360_EXISTING; a
                // Truecaller login records none.
                boolean isEnterpriseUser = showEnterpriseUserAlert(user);
                if (!isEnterpriseUser) {
                    LandingScreenDecision.redirectUserToScreen(activity, mFromScreen, socialEntity);
                }

                switch (socialEntity) {
                    case SignUpEventHandler.TYPE_FB:
                        preferenceUtils.saveBoolean("login_fb", true);
                        break;
                    case SignUpEventHandler.TYPE_GPLUS:
                        preferenceUtils.saveBoolean("login_gplus", true);
                        break;
                    case SignUpEventHandler.TYPE_360_EXISTING:
                        preferenceUtils.saveBoolean("login_c360", true);
                        break;
                }
                break;

            case 11:
                activity.setToastMethod(loginParser.getMessage());
                break;
            case 12:

                // Messages are compared case-insensitively with fixed server texts. Both "second
                // step" texts send a sign-in user to onboarding and switch "login_screen_source"
                // to signup. On the sign-up screen they prefill the form through the listener
                // instead.
                if (loginParser.getMessage().equalsIgnoreCase("unauthorized")) {
                    activity.setToastMethod(activity.getString(R.string.blocked_email));
                } else if (loginParser.getMessage().equalsIgnoreCase("Need to fill second step") ||
                        loginParser.getMessage().equalsIgnoreCase("This field is required.")) {
                    //Open User Onboarding Activity
                    if (mFromScreen.equalsIgnoreCase(SCREEN_SIGN_IN)) {
                        launchUserOnboarding(socialEntity);
                        preferenceUtils.saveString("login_screen_source", SCREEN_SIGN_UP);
                    } else {
                        if (mListener != null) {
                            mListener.updateUIUserData(socialEntity, mUserName, mEmail, mMobileNumber);
                        }
                    }

                } else if (loginParser.getMessage().equalsIgnoreCase("Attention! This email id is already registered with us.")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showToast(loginParser.getMessage());
                        }
                    });
                } else {
                    if (loginParser.getMessage() != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.showToast(loginParser.getMessage());
                            }
                        });
                    }
                }
                break;
            default:
                activity.setToastMethod(activity.getResources().getString(R.string.follow_error));
                break;

        }
    }

    /**
     * Carries everything gathered so far into onboarding: name and email from the social body,
     * location fields from setLocationFields, and the Truecaller number. The source code becomes a
     * string via LandingScreenDecision.getSourceString.
     */
    private void launchUserOnboarding(int sourceType) {
        Intent mIntent = new Intent(activity, UserOnboardingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("launch_tag", "user_level");
        bundle.putString("user_name", mUserName);
        bundle.putString("email", mEmail);
        bundle.putString("current_location", mLocation);
        bundle.putString("place_id", mPlaceId);
        bundle.putBoolean("is_google_location", isGoogleLocation);
        bundle.putString("phone_number", mMobileNumber);
        bundle.putString("login_source", LandingScreenDecision.getSourceString(sourceType));
        mIntent.putExtras(bundle);
        activity.startActivity(mIntent);
    }

    /**
     * Handles the manual sign-up reply. Codes 11 and 3 toast the parser message, 12 shows it in a
     * snackbar through the listener, 5 checks the stored user, and anything else shows a generic
     * error. Each UI change is posted to the UI thread.
     */
    private void handleManualSignUp(Reader mReader) {

        final LoginParser loginParser = new LoginParser();
        int responseCode = loginParser.parseLoginResponse(activity, mAppDBAdapter, mReader);
        FinishApp.setFinishInstance(null);

        switch (responseCode) {
            case 11:
            case 3:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        activity.setToastMethod(loginParser.getMessage());
                    }
                });
                break;
            case 12:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (mListener != null) {
                            mListener.showSnackBar(loginParser.getMessage());
                        }
                    }
                });
                break;
            case 5:

                final User user = mAppDBAdapter.getUser();
                if (user != null) {

                    // When the current phone number is invalid, the previous mobile number is
                    // copied in and saved. When that is also invalid, the method returns with no
                    // message or navigation.
                    if (!Utils.isPhoneNumberValid(user.getPhone_number())) {
                        if (!Utils.isPhoneNumberValid(user.getPrevious_mobile_number()))
                            return;
                        else {
                            user.setPhone_number(user.getPrevious_mobile_number());
                            mAppDBAdapter.updateUserData(user, activity);
                        }
                    }

                    // Status 0 opens OTP with the user's phone number. Otherwise the user is
                    // redirected as a sign-in only when both location and place id are non-empty;
                    // when either is missing, nothing happens.
                    int verificationStatus = user.getVerifiedStatus(activity);
                    if (verificationStatus == 0) {

                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                launchOTPActivity(user.getPhone_number());
                                activity.finish();
                            }
                        });
                    } else {
                        if (StringUtils.isTextValid(user.getCurrentLocation()) &&
                                StringUtils.isTextValid(user.getPlace_id())) {
                            LandingScreenDecision.redirectUserToScreen(activity,
                                    SCREEN_SIGN_IN, TYPE_360_NEW);
                        }
                    }
                } else {
                    activity.setToastMethod(activity.getResources().getString(R.string.follow_error));
                }
                break;
            default:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        activity.setToastMethod(activity.getResources().getString(R.string.follow_error));
                    }
                });
                break;
        }
    }

    /**
     * Expects model[0] to be the Integer sourceType and model[1] the screen name. Each case builds
     * the message via Utils.onViewError, tagged with its own event name. REQUEST_CODE_UPDATE_USER
     * and TYPE_TRUECALLER have no case, so errors for them show no toast here. A Facebook failure
     * also logs out of Facebook.
     */
    @Override
    public void onError(Throwable e, Object... model) {

        int sourceType = (Integer) model[0];
        String screen_name = (String) model[1];
        String error = "";
        switch (sourceType) {
            case TYPE_360_NEW:
                error = Utils.onViewError(activity, e, "Signup_c360", screen_name);
                Utils.printLog(LOG_TAG, " null careers360 disconnected");
                activity.setToastMethod(error);
                break;
            case TYPE_FB:
                Utils.printLog(LOG_TAG, "fb disconnected");
                if (FacebookSdk.isInitialized()) {
                    LoginManager.getInstance().logOut();
                }
                error = Utils.onViewError(activity, e, "login_fb", screen_name);
                activity.setToastMethod(error);
                break;
            case TYPE_GPLUS:
                Utils.printLog(LOG_TAG, "gplus disconnected");
                error = Utils.onViewError(activity, e, "login_gplus", screen_name);
                activity.setToastMethod(error);
                break;
            case TYPE_360_EXISTING:
                error = Utils.onViewError(activity, e, "login_c360", screen_name);
                activity.setToastMethod(error);
                break;
        }
    }

    /**
     * Returns true only when the stored user's role contains "enterprise" and the alert was shown.
     * Pressing OK clears the record through FinishApp and signs out of both Facebook and Google;
     * cancel does nothing. A null user or an empty role returns false.
     */
    private boolean showEnterpriseUserAlert(User mUser) {
        if (mUser != null) {
            String role = mUser.getUser_roles();
            if (StringUtils.isTextValid(role) && role.contains("enterprise")) {
                DialogHelper.showAlertForEnterPriseUser(activity,
                        activity.getString(R.string.help),
                        "It seems you have logged in with your enterprise account. We currently do not have relevant content for you. Login with other account to view content of app.",
                        R.string.okbtn,
                        "",
                        new onDialogListener() {
                            @Override
                            public void onDialogOk() {
                                Utils.printLog(LOG_TAG, " enterprise user clicked ok");
                                FinishApp.getInstance().clearRecord(activity);
                                mLoginManager.logOut();
                                gPlusSignInHelper.signOut();
                            }

                            @Override
                            public void onDialogCancel() {

                            }
                        });

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Sends the number under the "email" key with "is_login" 2 and the current screen as
     * "launch_from", then finishes the host activity.
     */
    private void launchOTPActivity(String mobileNumber) {
        Intent mIntent = new Intent(activity, OTPActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("email", mobileNumber);
        bundle.putInt("is_login", 2);
        bundle.putString("launch_from", mFromScreen);
        mIntent.putExtras(bundle);
        activity.startActivity(mIntent);
        activity.finish();
    }

    /**
     * Requests the Facebook profile (/me) asynchronously with the given fields. The callback turns
     * it into a body with getFBJson and posts it as TYPE_FB only when that returns non-null, which
     * happens only when an email is present. mSignInSource becomes "facebook" at that point.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        Utils.printLog(LOG_TAG, "on success");
        AccessToken accessToken = loginResult.getAccessToken();

        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        String fbJson = getFBJson(object);
                        Utils.printLog("FB_LOGIN", " onFbClick() 5 posted json 5" + fbJson);
                        if (fbJson != null) {
                            mSignInSource = "facebook";
                            createUserApiCall(fbJson, TYPE_FB);
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender, birthday,hometown");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        Utils.printLog(LOG_TAG, "on cancel");
    }

    /**
     * The Object casts let these instanceof checks compile against exception types that lie
     * outside FacebookException's hierarchy. The chosen text is toasted. An authorization failure
     * while a token exists also logs out of Facebook.
     */
    @Override
    public void onError(FacebookException e) {
        Utils.printLog(LOG_TAG, "facebook on error");
        String errorResponse;
        if ((Object) e instanceof ConnectException || (Object) e instanceof SocketException
                || (Object) e instanceof SocketTimeoutException) {
            errorResponse = "Can't connect. Please try again";
        } else if ((Object) e instanceof HttpException) {
            errorResponse = "Something went wrong! Please try again";
        } else {
            errorResponse = "Network connectivity issue! Please try after some time";
        }

        activity.setToastMethod(errorResponse);
        if ((e instanceof FacebookAuthorizationException) && (AccessToken.getCurrentAccessToken() != null)) {
            if (FacebookSdk.isInitialized()) {
                LoginManager.getInstance().logOut();
            }
        }
    }

    /**
     * Builds the Truecaller body, keeps it in requestedJson and posts it as TYPE_TRUECALLER; the
     * reply goes through the social branch of onResponse.
     */
    @Override
    public void onSuccesProfileShared(TrueProfile trueProfile) {
        requestedJson = getTrueCallerJson(trueProfile);
        Utils.printLog(LOG_TAG,"on truecaller onSuccesProfileShared : "+requestedJson);
        mSignInSource = "trueCaller";
        createUserApiCall(requestedJson, TYPE_TRUECALLER);

    }

    @Override
    public void onFailureProfileShared(TrueError trueError) {
        // 10: no Truecaller profile configured for this user
        if(trueError.getErrorType() == 10){
            activity.setToastMethod("Your Truecaller profile is not configured, Please configure your Truecaller profile.");
        }
    }


    /**
     * Returns null after showing an alert when the profile object is null or has no email;
     * onSuccess then posts nothing. optString gives "" for a missing key, so the name and gender
     * null checks pass and empty strings are written. The picture URL is built from the Facebook
     * id. Location is added only when both place id and location are non-empty, and domain and
     * level only when above 0. Any exception while writing returns null.
     */
    public String getFBJson(JSONObject object) {

        if (object == null) {
            DialogHelper.showAlertText(activity,
                    activity.getString(R.string.fberrorTitle),
                    activity.getString(R.string.fbObjecterror),
                    R.string.okbtn, "");
            return null;
        }

        final String email = object.optString("email");
        String gender = object.optString("gender");
        String fbID = object.optString("id");
        final String imgUrl = "http" + "://" + "graph.facebook.com" + "/" + fbID + "/" + "picture?type=large";
        String name = object.optString("name");

        if (!StringUtils.isTextValid(email)) {
            DialogHelper.showAlertText(activity,
                    activity.getString(R.string.fberrorTitle),
                    activity.getString(R.string.fberror),
                    R.string.okbtn, "");
            return null;
        }

        StringWriter sw = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(sw);
            jsonWriter.beginObject();
            jsonWriter.name("email").value(email);
            jsonWriter.name("fbid").value(object.optString("id"));
            if (imgUrl != null) {
                jsonWriter.name("picture_url").value(imgUrl);
            }
            if (name != null) {
                jsonWriter.name("user_name").value(name);
            }
            if (gender != null) {
                jsonWriter.name("gender").value(gender);
            }
            if (StringUtils.isTextValid(mPlaceId) && StringUtils.isTextValid(mLocation)) {
                jsonWriter.name("current_location").value(mLocation);
                jsonWriter.name("place_id").value(mPlaceId);
                jsonWriter.name("is_google_location").value(isGoogleLocation);
            }
            if (mDomain > 0) {
                jsonWriter.name("domain").value(mDomain);
                jsonWriter.name("education_interest").value(mDomain);
            }
            if (mLevel > 0) {
                jsonWriter.name("education_level").value(mLevel);
            }
            // Kept for the onResponse fallback and for onboarding; a missing name becomes "".
            mUserName = StringUtils.isTextValid(name) ? name : "";
            mEmail = email;

            jsonWriter.name("platform").value("Android");
            jsonWriter.name("device_type").value("App");
            jsonWriter.name("device").value("Phone");
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");

            jsonWriter.endObject();
            jsonWriter.close();
            return sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds the create-user body. Domain, level and years are written even when -1. "googleid" is
     * included only for the Google source. A "password" is a random 12-character string encrypted
     * with MCrypt and hex-encoded; if that throws, the field is left out. An IOException returns
     * null.
     */
    private String getSaveUserJson(String userName, String email, String phoneNumber,
                                   String currentLocation, String placeId, boolean isGoogleLocation) {

        StringWriter sw = new StringWriter();
        try {

            JsonWriter jsonWriter = new JsonWriter(sw);
            jsonWriter.beginObject();

            jsonWriter.name("user_name").value(userName);
            jsonWriter.name("email").value(email);
            jsonWriter.name("domain").value(mDomain);
            jsonWriter.name("education_level").value(mLevel);
            jsonWriter.name("education_interest").value(mDomain);
            jsonWriter.name("current_location").value(currentLocation);
            jsonWriter.name("is_google_location").value(isGoogleLocation);
            jsonWriter.name("domain_name").value(preferenceUtils.getString("domain_name", ""));
            if (mSignInSource.equalsIgnoreCase("google")) {
                String googleUserID = preferenceUtils.getString("googleid", "");
                jsonWriter.name("googleid").value(googleUserID);
            }
            jsonWriter.name("place_id").value(placeId);
            jsonWriter.name("phone_number").value(phoneNumber);
            jsonWriter.name("platform").value("Android");
            jsonWriter.name("device_type").value("App");

            // Only the size bits are compared. Masked large (3) is below SCREENLAYOUT_SIZE_XLARGE
            // (4) and gives "phone"; xlarge gives "Tablet".
            int screenLayout = activity.getResources().getConfiguration().screenLayout;
            screenLayout = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                jsonWriter.name("device").value("Tablet");
            } else {
                jsonWriter.name("device").value("phone");
            }

            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));

            MCrypt mcrypt = new MCrypt();
            try {
                jsonWriter.name("password").value(MCrypt.bytesToHex(mcrypt.encrypt(new RandomString(12).nextString())));
            } catch (Exception e) {

            }

            jsonWriter.name("current_education_passing_year").value(passingYear);
            jsonWriter.name("target_year").value(target_year);

            PreferenceUtils utils = PreferenceUtils.getInstance(activity);
            // Added only when the preference exists; the default null leaves the key out.
            String schoolBoard = utils.getString("school_board", null);
            if (schoolBoard != null) {
                jsonWriter.name("school_board").value(schoolBoard);
            }

            jsonWriter.endObject();
            jsonWriter.close();
            return sw.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds the update body from the stored profile fields plus the caller's contact and location
     * values. The two flags come from onSignUpClick, and device is always "phone". As in
     * getSaveUserJson, the password field is dropped if encryption throws, and an IOException
     * returns null.
     */
    private String getUpdateUserJson(String emailId, String phoneNumber, String currentLocation,
                                     String placeId, boolean isGoogleLocation, boolean isUpdate, boolean isManualUpdate) {
        StringWriter sw = new StringWriter();
        try {

            JsonWriter jsonWriter = new JsonWriter(sw);
            jsonWriter.beginObject();

            jsonWriter.name("education_interest").value(mDomain);
            jsonWriter.name("domain").value(mDomain);
            jsonWriter.name("education_level").value(mLevel);
            jsonWriter.name("current_education_passing_year").value(passingYear);
            jsonWriter.name("target_year").value(target_year);
            jsonWriter.name("current_location").value(currentLocation);
            jsonWriter.name("place_id").value(placeId);
            jsonWriter.name("is_google_location").value(isGoogleLocation);
            jsonWriter.name("phone_number").value(phoneNumber);
            jsonWriter.name("email").value(emailId);
            jsonWriter.name("is_updating").value(isUpdate);
            jsonWriter.name("is_manual_update").value(isManualUpdate);
            jsonWriter.name("platform").value("Android");
            jsonWriter.name("device_type").value("App");
            jsonWriter.name("device").value("phone");
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));

            PreferenceUtils utils = PreferenceUtils.getInstance(activity);
            String schoolBoard = utils.getString("school_board", null);
            if (schoolBoard != null) {
                jsonWriter.name("school_board").value(schoolBoard);
            }

            MCrypt mcrypt = new MCrypt();
            try {
                jsonWriter.name("password").value(MCrypt.bytesToHex(mcrypt.encrypt(new RandomString(12).nextString())));
            } catch (Exception e) {

            }

            jsonWriter.endObject();
            jsonWriter.close();
            return sw.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The phone number goes into both "phone_number" and "tcid". The first three characters are
     * cut only when the number contains "+91", so "+919876543210" becomes "9876543210"; any other
     * number becomes "". Email is added, and mEmail set, only when it is non-empty. Domain and
     * level are added only when above 0. A JSONException returns null.
     */
    private String getTrueCallerJson(TrueProfile trueProfile){
        try {
            JSONObject jsonObject = new JSONObject();
            String phoneNumber = "";
            if(trueProfile.phoneNumber.contains("+91")){
                phoneNumber = trueProfile.phoneNumber.substring(3);
            }
            mMobileNumber = phoneNumber;
            jsonObject.put("phone_number",phoneNumber);
            jsonObject.put("tcid",phoneNumber);
            mUserName = trueProfile.firstName+" "+ trueProfile.lastName;
            jsonObject.put("user_name",mUserName);
            if(trueProfile.email!=null && trueProfile.email.length()!=0){
                jsonObject.put("email", trueProfile.email);
                mEmail = trueProfile.email;
            }
            jsonObject.put("app_version", GTMUtils.getVersionName(activity));
            jsonObject.put("platform", "Android");
            jsonObject.put("device_type", "App");
            if(mDomain > 0){
                jsonObject.put("domain", mDomain);
                jsonObject.put("education_interest", mDomain);
            }

            if(mLevel > 0){
                jsonObject.put("education_level", mLevel);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Streams one top-level object and keeps only "status", "otp" and "otp_message", with keys
     * matched case-insensitively. nextString also accepts numbers, so a numeric otp arrives as
     * text. JSON nulls are consumed and other keys are skipped. A read error returns whatever was
     * filled so far, and the reader is closed in every case.
     */
    public OtpBean parseOtpSend(Reader reader) {
        OtpBean otpBean = new OtpBean();
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String keyJson = jsonReader.nextName();
                if (keyJson.equalsIgnoreCase("status")) {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else otpBean.setStatus(jsonReader.nextString());

                } else if(keyJson.equalsIgnoreCase(OTP)){
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else otpBean.setOtp(jsonReader.nextString());
                }else if(keyJson.equalsIgnoreCase(OTP_MESSAGE)){
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else otpBean.setOtpMessage(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                }
            }
        } catch (IOException e) {
            // a read failure returns whatever was parsed so far
        }finally {
            try {
                jsonReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return otpBean;
    }

    /**
     * Same streaming as parseOtpSend, with "status_code" added. JSON nulls leave the matching bean
     * field unset.
     */
    public StatusBean parseChangeNumber(Reader reader){
        StatusBean statusBean = new StatusBean();
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String keyJson = jsonReader.nextName();
                if (keyJson.equalsIgnoreCase("status")) {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else statusBean.setStatus(jsonReader.nextString());
                } else if(keyJson.equalsIgnoreCase("status_code")){
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else statusBean.setStatusCode(jsonReader.nextString());

                } else if(keyJson.equalsIgnoreCase(OTP)){
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else statusBean.setOtp(jsonReader.nextString());
                }else if(keyJson.equalsIgnoreCase(OTP_MESSAGE)){
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else statusBean.setOtpMessage(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                }
            }
        } catch (IOException e) {
            // a read failure returns whatever was parsed so far
        }finally {
            try {
                jsonReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return statusBean;
    }

    /**
     * Implemented by the host UI: updateUIUserData prefills the sign-up form after a social reply,
     * and showSnackBar shows code 12 messages from manual sign-up.
     */
    public interface FragmentUIListener{
        void updateUIUserData(int sourceType, String name, String mEmail, String mobile);
        void showSnackBar(String message);
    }

    /**
     * Passed to DialogHelper for the enterprise alert; only onDialogOk does work in this class.
     */
    public interface onDialogListener{
        void onDialogOk();
        void onDialogCancel();
    }
}

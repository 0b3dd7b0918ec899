/*
 * Runs the startup screen. It shows a splash animation, starts a Tag Manager container load, then
 * waits for the link handler to report through onComplete before routing the user. In that
 * routing, a deferred app link is turned into a deep-link intent. Otherwise an app-update check
 * runs: the Play in-app update flow on API 21 and above, a server version query through the
 * presenter below that. The server's reply is parsed into a decision code that either shows an
 * update dialog or calls showNextScreen. A 10-second delayed runnable also calls showNextScreen as
 * a fallback.
 */
package org.brinotra.mobile.views;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bolts.AppLinks;

import com.facebook.appevents.AppEventsConstants;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.brinotra.mobile.R;
import org.brinotra.mobile.branch_io.BranchIoHelper;
import org.brinotra.mobile.deeplink.BranchLinkHandler;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.helper.ContainerHolderSingleton;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.SplashPresenter;
import org.brinotra.mobile.presenters.impl.SplashPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FBUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.AppShareDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Acts as the presenter's response listener (onResponse, onError) and as the link listener
 * (onComplete), so startup continues from these callbacks rather than from onCreate.
 */
public class SplashActivity extends BaseActivity implements ResponseListener,BranchIoHelper.BranchListener {

    AnimationDrawable rotateAnimation;
    static final String LOG_TAG = "SplashActivity";
    /**
     * Container id handed to loadContainerPreferNonDefault together with the bundled raw
     * binary_container, which is the default used when no other version is available.
     */
    private static final String CONTAINER_ID = "GTM-XXXXXXX";
    /**
     * Root that handleFbDefferedLink extends with a news or articles path segment and a url query
     * parameter.
     */
    private Uri BASE_URI = Uri.parse("careers360://content/");
    private BranchLinkHandler branchLinkHandler;
    /**
     * Posts the fallback runnable from onCreate; onPause removes it through this same handler
     * instance.
     */
    private Handler handler = new Handler();
    /**
     * Fallback routing after 10 seconds, so the splash does not hang if the update check never
     * reports back.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showNextScreen();
        }
    };

    private void showTestDailog() {

    }

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    private boolean isShortlink = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.splash_view);

        Utils.printLog(LOG_TAG, "on create called");
        animateLogo();

        // The activity is passed in both arguments; the link work itself starts in onStart, not
        // here.
        branchLinkHandler = new BranchLinkHandler(this, this);
        FBUtils.logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP, SplashActivity.this, null);
        // Starts an asynchronous container load; its result arrives later in the callback set up
        // in initGtm.
        initGtm();
        Utils.printLog(LOG_TAG, "before push");

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_blue_17));
        this.overridePendingTransition(0, 0);

        // The presenter is used by the version checks and is unsubscribed in onDestroy.
        mPresenter = new SplashPresenterImpl(this, new TokenService());

        // onPause cancels this runnable, and onResume does not post it again.
        handler.postDelayed(runnable, 10000);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart with the current launch intent.
        branchLinkHandler.initialize(SplashActivity.this, getApplicationContext(), getIntent());
    }


    @Override
    protected void onResume() {
        super.onResume();
        Utils.printLog(LOG_TAG, "onResume called");

        // The update dialog is dismissed in onPause but its field is kept. Coming back from the
        // store after tapping the update button therefore shows the same dialog again.
        if (!isFinishing()) {
            if (dialog != null && dialog.getWindow() != null && !dialog.isShowing()) {
                dialog.show();
            }
        }


    }

    /**
     * Set on the first call to checkForUpdate, so a later init in the same activity instance does
     * not run a second check.
     */
    private boolean updateChecked;
    /**
     * Request code for the immediate update flow, matched in onActivityResult.
     */
    private static final int MY_REQUEST_CODE = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MY_REQUEST_CODE) {
            Utils.printLog(LOG_TAG, "onActivityResult=" + resultCode);

            // If the immediate Play update flow is cancelled or fails, the server version check
            // runs instead, with api code 1.
            if (resultCode != RESULT_OK) {
                mPresenter.getVersion(createUpdateJson(), 1);
            }
        }
    }


    /**
     * On API 21 and above the server version query runs only if the Play flow returns a non-OK
     * result. The no-update and failure branches go straight to showNextScreen.
     */
    private void checkForUpdate() {
        if (!updateChecked) {
            updateChecked = true;

            // Below API 21 a fresh presenter replaces the one from onCreate. The query is sent
            // after a 2-second delay, and only when the network is available.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mPresenter = new SplashPresenterImpl(this, new TokenService());

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {

                            mPresenter.getVersion(createUpdateJson(), 1);
                        } else {
                            showNextScreen();
                        }
                    }
                }, 2000);
            } else {
                // The update-info task completes asynchronously, and exactly one of its success or
                // failure listeners moves the flow on.
                final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

                final Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
                appUpdateInfo.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        Utils.printLog(LOG_TAG, "onComplete=" + appUpdateInfo.updateAvailability());

                        // Only UPDATE_AVAILABLE starts the flow. Every other availability state,
                        // such as no update or an update already in progress, routes onward.
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                            Utils.printLog(LOG_TAG, "update available");

                            try {
                                // An immediate update takes over the screen; its outcome comes
                                // back to onActivityResult with MY_REQUEST_CODE.
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashActivity.this, MY_REQUEST_CODE);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                                showNextScreen();
                            }
                        } else {
                            showNextScreen();
                        }

                    }
                });

                appUpdateInfo.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Utils.printLog(LOG_TAG, "on failure="+e.toString());
                        showNextScreen();
                    }
                });
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only dismissed, not nulled, so onResume can show it again.
        if (dialog != null && dialog.getWindow() != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (rotateAnimation != null && rotateAnimation.isRunning()) {
            rotateAnimation.stop();
            rotateAnimation = null;
        }

        // Stops the 10-second fallback from firing while the activity is not in front.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }


    }

    /**
     * Called from onComplete when the link is not a short link. A handled deferred link ends the
     * splash; otherwise the update check decides the next screen.
     */
    private void init() {
        boolean processed = handleFbDefferedLink();
        if (processed) {
            finish();
        } else {

            checkForUpdate();

        }
    }

    /**
     * Plays the splash GIF from assets in a WebView. The wide viewport and overview mode scale the
     * page to fit the view width.
     */
    private void animateLogo() {
        WebView webScreen = findViewById(R.id.webView_splash);
        webScreen.loadUrl("file:///android_asset/splash_single_frame.gif");
        webScreen.getSettings().setLoadWithOverviewMode(true);
        webScreen.getSettings().setUseWideViewPort(true);
        webScreen.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blue_24));
    }

    /**
     * @return true if processing is done, else false. True means subsequent processing must be stopped.
     */
    private boolean handleFbDefferedLink() {
        // Returns null when the launch intent carries no app-link target, in which case nothing is
        // started and false is returned.
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());

        if (targetUrl != null) {
            Utils.printLog(LOG_TAG, " targetUri != null " + targetUrl);
            Uri uri;
            // For example, a target that starts with AppShareDialog.BASE_URI_NEWS becomes BASE_URI
            // plus "news" with the target's url parameter copied across. Any other target gets the
            // "articles" segment instead.
            if (targetUrl.toString().startsWith(AppShareDialog.BASE_URI_NEWS.toString())) {
                uri = BASE_URI.buildUpon().appendPath("news").appendQueryParameter("url", targetUrl.getQueryParameter("url")).build();
            } else {
                uri = BASE_URI.buildUpon().appendPath("articles").appendQueryParameter("url", targetUrl.getQueryParameter("url")).build();
            }

            Utils.printLog(LOG_TAG, " constructed uri : " + uri);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClass(this, ParseDeepLinkActivity.class);
            intent.setData(uri);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so the splash is not
            // left on the back stack when the deep-link activity opens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            return true;
        }

        return false;
    }

    /**
     * Builds the version-check body {"app_version": <version name>, "os_version": "android"}. If
     * writing throws IOException, the empty string from the first line is returned.
     */
    private String createUpdateJson() {
        String jsonquery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter newJsonWriter = new JsonWriter(stringWriter);

        try {
            newJsonWriter.beginObject();
            newJsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            newJsonWriter.name("os_version").value("android");
            newJsonWriter.endObject();
            newJsonWriter.close();
            jsonquery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonquery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonquery;
    }

    /**
     * Handles the version-check result. A null reader, a decision of 4, or no network all lead to
     * showNextScreen; any other decision shows the update dialog.
     */
    @Override
    public void onResponse(Reader reader, int apiCode) {
        Utils.printLog(LOG_TAG, "response..." + reader);
        if (reader != null) {
            Utils.printLog(LOG_TAG, "Get response from server");
            int decision = parseVersionUpdateResponse(reader);
            if (decision != 4) {
                // The network is checked again here, so the dialog is only shown while the store
                // can be reached.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    showVersionUpdateAlert(this, decision);

                } else {
                    showNextScreen();
                }
            } else {
                Utils.printLog(LOG_TAG, "version update is false");
                showNextScreen();
            }

        } else {
            showNextScreen();

        }
    }

    @Override
    public void onError(Throwable e, Object... data) {
        // The api code is read from data[0]. If data is empty or the element is not an Integer,
        // the cast or index throws, id stays 0, and the user is routed onward. Only code 2
        // suppresses routing.
        int id = 0;
        try {
            id = (Integer) data[0];
        } catch (Exception ex) {

        }
        if (id != 2) {
            showNextScreen();
        }
    }


    /**
     * Passes the saved "requestedJSON" preference (empty if unset) to a LandingScreenDecision,
     * then calls the static redirectUserToScreen with the source label "Splash Screen" and -1.
     */
    private void showNextScreen() {

        LandingScreenDecision decision = new LandingScreenDecision();
        decision.setStringForLogin(PreferenceUtils.getInstance(this).getString("requestedJSON", ""));
        LandingScreenDecision.redirectUserToScreen(SplashActivity.this, "Splash Screen", -1);
    }

    /**
     * Counts launches in the "app_launch_counter" preference but stops at 3. For example, a stored
     * 2 becomes 3, and a stored 3 is left unchanged.
     */
    private void updateAppLaunchCount() {
        int count = PreferenceUtils.getInstance(this).getInt("app_launch_counter", 0);
        if (count < 3) {
            count++;
            PreferenceUtils.getInstance(this).saveInt("app_launch_counter", count);
        }
    }


    /**
     * Short links end the splash here. All other cases go through init for deferred-link handling
     * and then the update check.
     */
    @Override
    public void onComplete(Object... response) {
        Utils.printLog(LOG_TAG, "on complete calling="+branchLinkHandler.isShortLink());
        if (branchLinkHandler.isShortLink()) {
            finish();
        } else {
            init();
        }
    }


    private SplashPresenter mPresenter;
    private Dialog dialog;

    /**
     * needUpdateVersion comes from getDecision, or 0 after a parse failure. Values 1 and 3 hide
     * the LATER button, and with any value except 2 both LATER and back-cancel finish the activity
     * instead of moving on.
     */
    public void showVersionUpdateAlert(BaseActivity context, final int needUpdateVersion) {
        Utils.printLog(LOG_TAG, "showVersionUpdateAlert called");
        // Clears any earlier dialog and its reference before building a new one, so only one
        // update dialog exists at a time.
        dismissDialog(true);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert_update);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        TextView helpTitleTV = dialog.findViewById(R.id.helpTitle);
        TextView helpMessageTV = dialog.findViewById(R.id.helpText);
        TextView okButtonTv = dialog.findViewById(R.id.helpok_btn);
        TextView cancelButtonTv = dialog.findViewById(R.id.helpcancel_btn);
        // The cast assumes the button's layout background is a GradientDrawable; any other
        // drawable type throws ClassCastException here.
        okButtonTv.setBackground(
                getBackground(0,
                        ContextCompat.getColor(this, R.color.color_green_10),
                        ContextCompat.getColor(this, R.color.color_green_10),
                        Utils.dpToPx(1),
                        Utils.dpToPx(5),
                        (GradientDrawable) okButtonTv.getBackground())
        );

        helpTitleTV.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
        helpMessageTV.setTypeface(TypefaceUtils.getOpenSens(context));
        okButtonTv.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
        cancelButtonTv.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));

        // alertMessage is set as a side effect of parseVersionUpdateResponse. It stays at its
        // previous value, or null, when the response has no "message".
        helpMessageTV.setText(alertMessage);
        cancelButtonTv.setText("LATER");
        cancelButtonTv.setBackground(
                getBackground(0,
                        ContextCompat.getColor(this, R.color.white_color),
                        ContextCompat.getColor(this, R.color.color_light_grey_2),
                        Utils.dpToPx(1),
                        Utils.dpToPx(5),
                        (GradientDrawable) cancelButtonTv.getBackground())
        );

        if (needUpdateVersion == 1 || needUpdateVersion == 3) {
            cancelButtonTv.setVisibility(View.GONE);
        }


        // Showing a dialog on a finishing activity would fail, so the show and the screen event
        // only happen while the activity is alive.
        if (!isFinishing()) {
            if (dialog != null && dialog.getWindow() != null && !dialog.isShowing()) {
                dialog.show();
                GTMUtils.gtmScreenTypeEvent(context, "New version Update Popup", "",
                        "", "", "");
            }
        }

        okButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Not nulled, unlike in the LATER handler, so onResume shows the dialog again when
                // the user returns from the store.
                dialog.dismiss();
                String appPackageName = getPackageName();
                GTMUtils.gtmButtonClickEvent(context, "Update Popup", "button_click", "Update Now");
                try {
                    // Tries the store app's market scheme first and falls back to the web listing
                    // when no app handles that intent.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        cancelButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Nulled so that onResume does not show the dialog again after the user chose
                // LATER.
                dialog = null;
                GTMUtils.gtmButtonClickEvent(context, "Update Popup", "button_click", "Later");
                if (needUpdateVersion == 2) {
                    showNextScreen();
                } else {
                    finish();
                }

            }
        });

        // Runs on back press because the dialog is cancelable. A touch outside does not cancel it,
        // because setCanceledOnTouchOutside is false.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Utils.printLog(LOG_TAG, "on cancel");
                if (needUpdateVersion == 2) {
                    showNextScreen();
                } else {
                    finish();
                }
            }
        });


        // Only logs; routing on dismissal is handled by the button and cancel handlers.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Utils.printLog(LOG_TAG, "on dismiss");


            }
        });

    }


    /**
     * Reconfigures the given GradientDrawable through the ShapeDrawable builder using the type,
     * fill, stroke and corner values, and returns the shape it creates.
     */
    private Drawable getBackground(int type, int fillColor, int strokeColor, int strokeWidth, int cornerRadius, GradientDrawable shape) {
        return new ShapeDrawable().setGradientDrawable(shape)
                .shapeType(type)
                .shapeColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth)
                .cornerRadius(cornerRadius)
                .createShape(this);

    }

    private String alertMessage;

    /**
     * Reads "update", "message" and "force_update" from one JSON object; other keys and null
     * values are skipped. For example, {"update":true,"force_update":true} gives 1, and
     * {"update":true,"force_update":false} gives 4. Any exception, such as a non-boolean "update",
     * returns 0.
     */
    public int parseVersionUpdateResponse(Reader jsonObject) {
        try {

            // Stays -1 when "update" is absent, and getDecision treats that the same as false.
            int force = -1;
            boolean result;
            boolean forceup = false;
            JsonReader reader = null;
            reader = new JsonReader(jsonObject);
            reader.beginObject();
            while (reader.hasNext()) {
                String str = reader.nextName();
                // The name has already been consumed, so a null value must be skipped to keep the
                // reader aligned with the next key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {

                    switch (str) {
                        case "update":
                            result = reader.nextBoolean();
                            force = result ? 1 : 0;
                            break;
                        case "message":
                            alertMessage = reader.nextString();
                            break;
                        case "force_update":
                            forceup = reader.nextBoolean();
                            break;

                        default:
                            reader.skipValue();
                            break;
                    }
                }
            }

            reader.endObject();
            return getDecision(force == 1, forceup);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    // 1 means a forced update is required, 4 means no update dialog is shown
    public int getDecision(boolean update, boolean forceupdate) {
        // Tracing all four cases: only update true with forceupdate true leaves 1, and the other
        // three combinations end at 4.
        int result = 1;
        if (update && !forceupdate) {
            result = 4;
        }
        if (update && forceupdate) {
            result = 1;
        }
        if (forceupdate && !update) {
            result = 4;
        }
        if (!update && !forceupdate) {
            result = 4;
        }
        return result;
    }

    /**
     * With true the field is also cleared, so onResume will not show the old dialog again.
     */
    private void dismissDialog(boolean isdidmissDialog) {

        if (dialog != null && dialog.getWindow() != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isdidmissDialog) {
            dialog = null;
        }
    }


    /**
     * Returns true when eventCategory contains any listed fragment as a substring. For example,
     * "user_login" matches "user_" and "exam_asked" matches "_asked".
     */
    private boolean isContain(final String eventCategory) {
        final String[] predifnedEventCategorys = new String[]{"PathFinder_", "PrepMeter_",
                "ResultPredictor_", "CollegePredictor_", "user_", "Notification Alert", "promotion_off", "_asked", "EBook_"};

        for (String category : predifnedEventCategorys) {
            if (eventCategory.contains(category)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each registration in registerCallbacksForContainer creates its own instance, so the
     * "increment" counter is per instance and starts at 0.
     */
    private static class CustomMacroCallback implements Container.FunctionCallMacroCallback {
        private int numCalls;

        @Override
        public Object getValue(String name, Map<String, Object> parameters) {
            if ("increment".equals(name)) {
                // Pre-increment, so the first call returns 1.
                return ++numCalls;
            }
            if ("mod".equals(name)) {
                // key1 must be a Long and key2 a numeric string. Any other types throw
                // ClassCastException or NumberFormatException, and "0" as key2 throws
                // ArithmeticException.
                return (Long) parameters.get("key1") % Integer.valueOf((String) parameters.get("key2"));
            }
            // Any macro name other than "increment" or "mod" fails with IllegalArgumentException.
            throw new IllegalArgumentException("Custom macro name: " + name + " is not supported.");
        }
    }


    /**
     * An example of a simple custom function call tag.
     */
    private static class CustomTagCallback implements Container.FunctionCallTagCallback {
        @Override
        public void execute(String tagName, Map<String, Object> parameters) {
            // The code for firing this custom tag.
            Utils.printLog(LOG_TAG, "Custom function call tag :"
                    + tagName + " is fired.");
        }
    }


    /**
     * Registered as the holder's availability listener, so each newly available container gets the
     * same macro and tag callbacks as the first one.
     */
    private static class ContainerLoadedCallback implements ContainerHolder.ContainerAvailableListener {
        @Override
        public void onContainerAvailable(ContainerHolder containerHolder, String containerVersion) {
            // Register the callbacks on each container when it becomes available.
            Container container = containerHolder.getContainer();
            registerCallbacksForContainer(container);
        }


        /**
         * Registers the two macros and the custom tag. An exception is only printed, leaving any
         * callbacks registered before it in place.
         */
        private static void registerCallbacksForContainer(Container container) {
            try {
                // Register two custom function call macros to the container.
                container.registerFunctionCallMacroCallback("increment", new CustomMacroCallback());
                container.registerFunctionCallMacroCallback("mod", new CustomMacroCallback());
                // Register a custom function call tag to the container.
                container.registerFunctionCallTagCallback("custom_tag", new CustomTagCallback()
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Enables verbose Tag Manager logging and loads the container, waiting up to 2 seconds for the
     * result callback.
     */
    private void initGtm() {
        TagManager mTagManager = TagManager.getInstance(this);
        mTagManager.setVerboseLoggingEnabled(true);
        PendingResult<ContainerHolder> pending =
                mTagManager.loadContainerPreferNonDefault(CONTAINER_ID,
                        R.raw.binary_container);
        pending.setResultCallback(new ResultCallback<ContainerHolder>() {

            @Override
            public void onResult(ContainerHolder containerHolder) {

                // The holder is stored before the status check, so it is stored even when loading
                // failed.
                ContainerHolderSingleton.setContainerHolder(containerHolder);

                Container container = containerHolder.getContainer();

                // A failed load returns early, so no callbacks or availability listener are
                // registered.
                if (!containerHolder.getStatus().isSuccess()) {
                    Utils.printLog(LOG_TAG, "failure loading container");
                    return;
                }

                ContainerLoadedCallback.registerCallbacksForContainer(container);
                // Picks up later container versions, which then receive the callbacks through
                // ContainerLoadedCallback.
                containerHolder.setContainerAvailableListener(new ContainerLoadedCallback());

            }

        }, 2, TimeUnit.SECONDS);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null only if onDestroy runs before onCreate reaches its assignment;
        // otherwise its subscription is released here.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}

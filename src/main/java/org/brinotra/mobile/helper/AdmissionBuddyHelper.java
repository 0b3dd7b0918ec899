/*
 * Drives an admission-form apply flow for a host activity. apply() records the form and entity
 * details and serializes them with Gson's JsonWriter into a request, which the presenter sends
 * with event tag 1. The presenter reports back through the ResponseListener callbacks implemented
 * here. onResponse parses the reply and, depending on the parsed status, opens the form activity,
 * finishes the form activity with a result, notifies the ApplyListener, or shows a toast. A
 * progress dialog follows the request through startProgress, stopProgress, onStop and onResume,
 * while a separate thank-you dialog is held in a shared field that the dialog methods build, show
 * and drop.
 */
package org.brinotra.mobile.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.AdmissionBuddyDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AdmissionBuddyFormBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.AdmissionBuddyPresenter;
import org.brinotra.mobile.presenters.impl.AdmissionBuddyPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyFormActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Each instance is bound to one BaseActivity, and the request fields set by apply persist until
 * the next apply call, so a later response still uses the last recorded values.
 */
public class AdmissionBuddyHelper implements ResponseListener {

    /**
     * Request code for startActivityForResult when the form activity is opened; the result comes
     * back to the host activity under this code.
     */
    public static final int REQUEST_CODE_APPLY = 101;
    /**
     * These keys name fields in the request JSON. Campaign, page URL and action location also
     * serve as extra keys for the form activity, while medium and source use the separate extra
     * keys "utm_medium" and "utm_source".
     */
    public static final String I_UTM_CAMPAIGN = "i_utm_campaign";
    public static final String ACTION_LOCATION = "action_location";
    public static final String PAGE_URL = "page_url";
    public static final String I_UTM_MEDIUM = "i_utm_medium";
    public static final String I_UTM_SOURCE = "i_utm_source";
    private BaseActivity activity;
    private ApplyListener applyListener;
    private int domain;
    private int level;
    private CustomProgressDialog progressDialog;
    private String pageUrl;
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private AdmissionBuddyPresenter presenter;
    private String screenFrom;
    private Dialog dialog;
    /**
     * Set by apply and read both by getFormJson and by onResponse when it fills the form
     * activity's extras and the analytics bundle.
     */
    private int formId;
    private String entityType;
    private String actionLocation;
    private String entityId;
    private String formName;
    private String inventory;

    public AdmissionBuddyHelper(BaseActivity activity,
                                ApplyListener applyListener,
                                String pageUrl,
                                String utmMedium,
                                String utmSource,
                                String utmCampaign,
                                int domain,
                                int level,
                                String screenFrom) {
        this.activity = activity;
        this.applyListener = applyListener;
        this.pageUrl = pageUrl;
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
        this.domain = domain;
        this.level = level;
        this.screenFrom = screenFrom;
        // The progress dialog cannot be cancelled by the user, so it stays until stopProgress
        // dismisses it.
        this.progressDialog = new CustomProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        PreferenceUtils pref = PreferenceUtils.getInstance(activity);
        // The presenter is built from the tokens stored in preferences and receives this helper as
        // its listener, so every callback below comes from requests sent through it.
        TokenService tokenService = new TokenService(pref.getTokens());
        presenter = new AdmissionBuddyPresenterImpl(this, tokenService);
    }

    @Override
    public void startProgress() {
        // Guards against showing the dialog twice, showing it before its window exists, or showing
        // it on a finishing activity.
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader string, int eventTag) {
        AdmissionBuddyDataParser admissionBuddyDataParser = new AdmissionBuddyDataParser();
        // Only tag 1 is handled, and both apply and submitApplication send with tag 1, so both
        // responses take this path.
        if (eventTag == 1) {
            int validStatus = admissionBuddyDataParser.parseAdmissionBuddyForm(activity, string);
            String redirectUrl = admissionBuddyDataParser.getRedirectUrl();
            // isToRedirect is true only when the parser produced a valid redirect URL; both values
            // are passed on for status 5.
            boolean isToRedirect = StringUtils.isTextValid(redirectUrl);
            // Status 2 opens the form activity with the parsed form list and every value recorded
            // by apply.
            if (validStatus == 2) {
                ArrayList<AdmissionBuddyFormBean> formData = admissionBuddyDataParser.getFormList();
                Bundle firebaseBundle = new Bundle();
                // The campaign value joins id and name, e.g. formId 12 and formName "Apply" give
                // "12_Apply".
                firebaseBundle.putString("campaign", (formId + "_" + formName));
                firebaseBundle.putString("screen_name", screenFrom);
                firebaseBundle.putString("inventory", inventory);
                FireBase.logEvent(activity, "formopen_apply_popup", firebaseBundle);
                Intent formIntent = new Intent(activity, AdmissionBuddyFormActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", level);
                bundle.putString("utm_source", utmSource);
                bundle.putString("utm_medium", utmMedium);
                bundle.putString(I_UTM_CAMPAIGN, utmCampaign);
                bundle.putString(PAGE_URL, pageUrl);
                bundle.putString(ACTION_LOCATION, actionLocation);
                bundle.putString("entity_id", entityId);
                bundle.putString("entity_type", entityType);
                bundle.putSerializable("form_data", formData);
                bundle.putString("launch_from", screenFrom);
                bundle.putInt("form_id", formId);
                bundle.putString("form_name", formName);
                bundle.putString("inventory", inventory);
                formIntent.putExtras(bundle);
                activity.startActivityForResult(formIntent, REQUEST_CODE_APPLY);
            } else if (validStatus == 9) {
                if (activity instanceof AdmissionBuddyFormActivity) {
                    final Intent intent = new Intent();
                    intent.putExtra("apply_success", true);
                    // Setting the result and finishing are posted with runOnUiThread so they run
                    // on the main thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    });

                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.setToastMethod(admissionBuddyDataParser.getStatusMessage());
                        }
                    });

                }
            } else if (validStatus == 5) {
                if (activity instanceof AdmissionBuddyFormActivity) {
                    final Intent intent = new Intent();
                    intent.putExtra("apply_success", true);
                    intent.putExtra("is_to_redirect", isToRedirect);
                    intent.putExtra("redirect_url", redirectUrl);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (applyListener != null) {
                                applyListener.onApplySuccess(isToRedirect, redirectUrl);
                            }
                        }
                    });
                }

            } else if (validStatus == 13 || validStatus == 9) {
                activity.setToastMethod(admissionBuddyDataParser.getStatusMessage());
            }
        }
    }

    /**
     * Fields are stored before getFormJson runs because it reads them to build the request.
     * entityType must not be null, since it is compared with equalsIgnoreCase.
     */
    public void apply(int formId, String actionLocation, String entityType, String entityId, String formName, String inventory) {
        this.formId = formId;
        this.actionLocation = actionLocation;
        this.entityType = entityType;
        this.entityId = entityId;
        this.formName = formName;
        this.inventory = inventory;
        // Without a network, no request is sent and a generic error toast is shown instead.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            presenter.getAdmissionBuddyForm(getFormJson(), 1);
        } else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... params) {
        if (activity != null) {
            String message = Utils.onViewError(activity, e, "", (String) params[0]);
            activity.setToastMethod(message);
        }
    }

    /**
     * Builds the request body from the recorded fields, e.g.
     * {"form_id":12,"domain_id":3,"cl":2,…,"device":"android",…}.
     */
    private String getFormJson() {
        StringWriter strWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(strWriter);
        String jsonData = "";
        try {
            writer.beginObject();
            writer.name("form_id").value(formId);
            writer.name("domain_id").value(domain);
            writer.name("cl").value(level);
            writer.name(PAGE_URL).value(pageUrl);
            writer.name(I_UTM_MEDIUM).value(utmMedium);
            writer.name(I_UTM_SOURCE).value(utmSource);
            writer.name(I_UTM_CAMPAIGN).value(utmCampaign);
            writer.name(ACTION_LOCATION).value(actionLocation);
            // The entity id is written under a key chosen by entity type; types other than exam or
            // college omit it.
            if (entityType.equalsIgnoreCase("exam")) {
                writer.name("exam_nid").value(entityId);
            } else if (entityType.equalsIgnoreCase("college")) {
                writer.name("clg_id").value(entityId);
            }
            writer.name("device").value("android");
            writer.name("mobile_status").value(1L);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            // If writing fails, the IOException is printed and an empty string is returned as the
            // request body.
            jsonData = strWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonData;
    }

    public void onStop() {
        stopProgress();
    }

    public void onResume() {
        // Reshows the progress dialog after the host resumes, but only while the presenter reports
        // it is still subscribed.
        if (presenter != null && !presenter.isUnSubscribe()) {
            startProgress();
        }
    }

    /**
     * Sends JSON built by the caller instead of getFormJson, so the recorded fields are not used
     * for the request but still feed onResponse.
     */
    public void submitApplication(String jsonData) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            presenter.getAdmissionBuddyForm(jsonData, 1);
        } else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    /**
     * With isNullify false, the dialog object is kept so showDialog can show it again; true
     * discards it.
     */
    private void dismissThanksDialog(boolean isNullify) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isNullify) {
            dialog = null;
        }
    }

    private void showDialog() {
        // Shows the thank-you dialog only if it exists, is hidden, has a window, and the activity
        // is not finishing.
        if (dialog != null && !dialog.isShowing() && dialog.getWindow() != null) {
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * The browser opens only when the normalized URL starts with "http"; a URL that begins with
     * neither "www" nor "http" is left unchanged and not opened.
     */
    public static void openExtenalAdmissionBuddyForm(BaseActivity activity, String redirectUrl, String formName) {
        redirectUrl = getCompleteUrl(redirectUrl);
        if (redirectUrl != null && redirectUrl.startsWith("http")) {
            IntentLauncher.launchBrowser(activity, redirectUrl);
        }
    }

    private static String getCompleteUrl(String url) {
        if (StringUtils.isTextValid(url) && !url.startsWith("http://www") && !url.startsWith("https://www")) {
            if (url.startsWith("www")) {
                url = "http://" + url;
            } else if (url.startsWith("http")) {
                if (!url.contains("//www")) {
                    String[] urlSplit = url.split("://");
                    if (urlSplit.length > 2) {
                        url = urlSplit[0] + "://www." + urlSplit[1];
                    }
                }
            }
        }
        return url;
    }

    public void showConfirmationDialog(String courseName) {
        // Any earlier thank-you dialog is dismissed and dropped before the new one is built.
        dismissThanksDialog(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_thanks_popup_admission_buddy, null);
        TextView txt_header = (TextView) dialogView.findViewById(R.id.txt_header);
        TextView txt_college = (TextView) dialogView.findViewById(R.id.txt_college);
        TextView txt_message = (TextView) dialogView.findViewById(R.id.text);
        TextView txt_ok = (TextView) dialogView.findViewById(R.id.txt_ok);
        // The OK button's existing GradientDrawable background is recoloured and given rounded
        // corners.
        txt_ok.setBackground(new ShapeDrawable()
                .setGradientDrawable((GradientDrawable) txt_ok.getBackground())
                .shapeColor(ContextCompat.getColor(activity, R.color.blue_color))
                .cornerRadius(Utils.dpToPx(5))
                .createShape(activity));

        txt_header.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        txt_college.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        txt_message.setTypeface(TypefaceUtils.getOpenSens(activity));
        txt_ok.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        User user = null;
        AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(activity);
        // If the adapter is null, the message keeps the layout's own text; with no stored user,
        // the email address is omitted.
        if (appDBAdapter != null) {
            user = appDBAdapter.getUser();
            if (user != null) {
                txt_message.setText("We have sent you an email on " + user.getEmail() + " with further details.\n");
            } else {
                txt_message.setText("We have sent you an email with further details.\n");
            }
        }
        txt_college.setText("Thank you for showing interest in " + courseName + " through Careers360.");

        builder.setView(dialogView);
        // The new dialog is stored in the shared field that showDialog and dismissThanksDialog
        // read.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both closing paths, the OK tap and cancel, dismiss the dialog and clear the
                // field.
                dismissThanksDialog(true);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissThanksDialog(true);
            }
        });
        showDialog();
    }

    public void unSubscribeRequest() {
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    /**
     * onApplySuccess is called on the UI thread from onResponse for status 5 when the host is not
     * the form activity.
     */
    public interface ApplyListener {
        void onApplySuccess(boolean isToRedirect, String redirectUrl);

        void onApplyFailure();
    }
}

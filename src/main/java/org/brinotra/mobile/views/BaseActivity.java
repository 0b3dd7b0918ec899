/*
 * Abstract base for the app's activities that fixes the locale to English and the font scale to
 * 1.0 on creation, and listens for a local broadcast that opens the passing-year dialog fragment.
 * Subclasses get snackbar, toast, keyboard, progress-dialog and drawable helpers, plus an
 * app-update dialog that is kept in a field so it can be hidden in onPause and shown again in
 * onResume. Back presses send any pending local broadcasts first, and onDestroy releases the
 * progress dialog and unregisters the receiver that onCreate registered.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.services.PassingYearJobService;
import org.brinotra.mobile.util.FileUtils;
import org.brinotra.mobile.util.FinishApp;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.dialogfragments.PassingYearDialogFragment;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

@SuppressWarnings("ALL")
public abstract class BaseActivity extends com.careers.parallaxeffectlib.BaseActivity {
    private static final String LOG_TAG = "BaseActivity";
    /**
     * Owned by subclasses but released here: onDestroy destroys it and sets it to null.
     */
    public CustomProgressDialog progressDialog;
    /**
     * When set, the next back press sends the "updated" local broadcast once and clears this flag.
     */
    public boolean shouldSendUpdateBroadCast;
    public boolean shouldSendShorlistBroadCast;
    private Snackbar snackBar;
    /**
     * Text of the last snackbar built, compared with a new message so that a repeat of the visible
     * message is not rebuilt.
     */
    private String preMsg;
    private Dialog dialog;
    /**
     * The update dialog currently offered, or null once the user has acted on it or cancelled it;
     * onResume re-shows it while it is non-null.
     */
    private Dialog updateDialog;

    public PassingYearDialogFragment passingYearDialogFragment;
    /**
     * Registered in onCreate for the "Paasing Year" action and unregistered in onDestroy; each
     * broadcast adds the passing-year fragment.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openPassingYearDialog(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIHelper.getDisplayDpi(this);
        Utils.printLog(LOG_TAG, " BaseActivity onCreate()");
        // The locale is set before any layout is inflated, so resources resolve in English.
        localize();
        overridePendingTransition(R.anim.open_anim, R.anim.close_anim);
        // Created before the receiver is registered, because the receiver's callback uses this
        // instance.
        passingYearDialogFragment = PassingYearDialogFragment.newInstance("passingYearFragment");
        LocalBroadcastManager.getInstance(this).registerReceiver(
                broadcastReceiver,
                new IntentFilter("Paasing Year"));
        // Pins the font scale at 1.0 so text sizes ignore the system font-size setting.
        adjustFontScale(getResources().getConfiguration(), 1.0f);
    }


    @Override
    public void setContentView(int id) {
        super.setContentView(id);
    }

    protected void launchQnAFeed() {
        // Stored domain and education level are passed on, each -1 when not yet saved; SINGLE_TOP
        // with CLEAR_TOP reuses an existing list screen and removes activities above it instead of
        // stacking a new copy.
        Intent intent = new Intent(BaseActivity.this, org.brinotra.mobile.qna.views.QnAListActivity.class);
        Bundle bundle = new Bundle();
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(this);
        bundle.putInt("domain", preferenceUtils.getInt("domain", -1));
        bundle.putInt("education_level", preferenceUtils.getInt("education_level", -1));
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Only the QnA item is handled here and consumed by returning true; every other item goes
        // to the superclass.
        final int itemId = item.getItemId();
        if (itemId != R.id.action_QnA) {
            return super.onOptionsItemSelected(item);
        }
        launchQnAFeed();

        return true;
    }

    public void setToastMethod(String msg) {
        setToastMethod(findViewById(android.R.id.content), msg);
    }

    public void setToastMethod(View view, String msg) {
        // If the same message is already visible it is shown again and nothing is rebuilt; a
        // different message replaces the visible snackbar. For example, calling with "Saved" twice
        // while the first is on screen only re-shows it.
        if (snackBar != null && snackBar.isShown()) {
            if (preMsg != null && preMsg.equals(msg) && !isFinishing()) {
                snackBar.show();
                return;
            } else {
                snackBar.dismiss();
            }
        }

        preMsg = msg;
        snackBar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();
        TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        // The built-in text view is hidden and a custom one added in its place, so the message
        // uses its own colour, padding and end ellipsis.
        textView.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        TextView tv = new TextView(this);
        tv.setText(preMsg);
        tv.setTextColor(ContextCompat.getColor(this, R.color.white_color));
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // The 36 dp right padding leaves space at the end of the bar; the text is truncated with
        // an ellipsis rather than wrapped past it.
        tv.setPadding(Utils.dpToPx(0), Utils.dpToPx(2), Utils.dpToPx(36), Utils.dpToPx(2));
        tv.setEllipsize(TextUtils.TruncateAt.END);
        snackbarLayout.addView(tv, param);
        if (!isFinishing()) {
            snackBar.show();
        }
    }

    /**
     * Changes only the most recently built snackbar; does nothing when none has been made yet.
     */
    public void setTimeDuration(int time) {
        if (snackBar == null)
            return;

        snackBar.setDuration(time);
    }

    public void setToastMethod(String msg, ViewGroup layoutForToast) {
        setToastMethod(layoutForToast, msg);
    }

    public void showToast(String msg) {
        if (!isFinishing()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongToast(String msg) {
        if (!isFinishing()) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    public void hideSoftKeyboard() {
        // The window token comes from the focused view, so with nothing focused there is no token
        // and the call is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftKeyboard(final View view) {
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so the keyboard input goes to this view.
        view.requestFocus();
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void showAppUpdateAlertForTool(final BaseActivity activity, final boolean activityFinish, final String updateString) {
        // Posted to the UI thread, so this method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(activity) {
                    @Override
                    public void onBackPressed() {
                        // Back finishes the whole activity when activityFinish is true; otherwise
                        // it only closes the dialog.
                        if (activityFinish)
                            activity.finish();
                        else
                            dismiss();
                    }
                };
                // Kept in the field so onPause can hide it and onResume can show it again.
                BaseActivity.this.updateDialog = dialog;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialog_alert_update);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);

                TextView heading = dialog.findViewById(R.id.helpTitle);
                TextView msg = dialog.findViewById(R.id.helpText);
                final TextView action = dialog.findViewById(R.id.helpok_btn);

                TextView cancelButton = dialog.findViewById(R.id.helpcancel_btn);
                cancelButton.setVisibility(View.GONE);

                action.setBackground(BaseActivity.this.getBackground(0,
                        ContextCompat.getColor(BaseActivity.this, R.color.color_green_10),
                        ContextCompat.getColor(BaseActivity.this, R.color.color_green_10),
                        Utils.dpToPx(1),
                        Utils.dpToPx(5),
                        (GradientDrawable) action.getBackground()));

                // An invalid or empty update text falls back to the default tool update message.
                if (!StringUtils.isTextValid(updateString)) {
                    msg.setText(R.string.tool_update_message);
                } else {
                    msg.setText(updateString);
                }

                heading.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
                msg.setTypeface(TypefaceUtils.getOpenSens(activity));
                action.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

                // Skipped when the activity is finishing, so no dialog is attached to a closing
                // window.
                if (dialog.getWindow() != null && !activity.isFinishing()) {
                    dialog.show();
                }

                action.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // When activityFinish is true the dialog is left on screen, so the user
                        // still sees it after returning from the store.
                        if (!activityFinish && dialog.isShowing())
                            dialog.dismiss();
                        // Cleared so onResume does not re-show a dialog the user has already acted
                        // on.
                        updateDialog = null;
                        String appPackageName = getPackageName();
                        try {
                            // Opens the store app by package name; if no app handles the market
                            // scheme, the web page for the same package is opened instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                });

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                               @Override
                                               public void onCancel(DialogInterface dialog1) {
                                                   if (dialog.isShowing()) {
                                                       dialog.dismiss();
                                                   }
                                                   // Clearing the field on cancel stops onResume from
                                                   // bringing the dialog back.
                                                   updateDialog = null;
                                               }
                                           }
                );
            }
        });

    }

    /**
     * Builds the drawable on the view's existing GradientDrawable, with every property passed
     * through the chained builder.
     */
    private Drawable getBackground(int shape, int color, int strokeColor, int strokeWidth, int cornerRadius, GradientDrawable gradientDrawable) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        return shapeDrawable
                .setGradientDrawable(gradientDrawable)
                .shapeType(shape)
                .shapeColor(color)
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth)
                .cornerRadius(cornerRadius)
                .createShape(this);
    }

    /*Sets the default locale to English*/
    public void localize() {
        // Both the application resources and the system resources are updated, and the JVM default
        // locale is changed as well, so formatting and resource lookup both use English.
        Resources resources = getApplicationContext().getResources();
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        Configuration configuration = Resources.getSystem().getConfiguration();
        configuration.locale = locale;
        Resources.getSystem().updateConfiguration(configuration, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * UTILITIES
     */

    public void startProgressBar(CustomProgressDialog dialog) {
        // A null dialog is ignored, so callers may pass a field that has not been created yet.
        if (dialog == null)
            return;

        // Shown only when it has a window, is not already visible and the activity is not
        // finishing, so repeated calls do not stack.
        if (dialog.getWindow() != null && !dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    public void stopProgressBar(CustomProgressDialog dialog) {
        if (dialog == null)
            return;

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /*creates a filled oval drawable with a stroke*/
    public Drawable createCircle(Activity activity, int width, int height, int stroke, int color, int strokeColor) {
        // The color and strokeColor arguments are color resource ids; width, height and stroke are
        // in dp. For example, width 10 on a density 2.0 screen gives a 20 px wide oval.
        GradientDrawable drawable = new GradientDrawable();
        drawable.mutate();
        drawable.setColor(activity.getResources().getColor(color));
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(Utils.dpToPx(stroke), activity.getResources().getColor(strokeColor));
        drawable.setSize(Utils.dpToPx(width), Utils.dpToPx(height));
        return drawable;
    }

    public void finishView(String screenName) {
        FinishApp.getInstance().finishView(screenName, this);
    }

    public void finishViewUser(String screenName) {
        // When the cached link name is valid it is added to the event label, so screen "Home" with
        // link "abc" is logged as "Home-abc".
        String linkName = FileUtils.getFilesInternalCache(this);
        if (StringUtils.isTextValid(linkName)) {
            GTMUtils.gtmButtonClickEvent(this, "Logs", "User Null", screenName + "-" + linkName);
        } else {
            GTMUtils.gtmButtonClickEvent(this, "Logs", "User Null", screenName);
        }
        FinishApp.getInstance().finishView(screenName, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getMinActionBarHeight() {
        TypedValue tv = new TypedValue();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        } else {
            getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
        }
        // Converts the theme's dimension into pixels for this screen; a 56 dp value on a density
        // 3.0 screen gives 168.
        int abh = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        Utils.printLog(LOG_TAG, "mActionBarHEight :- " + abh);

        return abh;
    }

    @Override
    public void onBackPressed() {
        // Each pending broadcast is sent once and its flag reset before super closes the activity,
        // so listeners are told before this screen goes away.
        if (shouldSendUpdateBroadCast) {
            Utils.printLog(LOG_TAG, " SEND BROADCAST");
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("org.brinotra.mobile.action.updated"));
            shouldSendUpdateBroadCast = false;
        }
        if (shouldSendShorlistBroadCast) {
            Utils.printLog(LOG_TAG, " SEND SHORTLIST BROADCAST");
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("org.brinotra.mobile.action.shortlist.updated"));
            shouldSendShorlistBroadCast = false;
        }
        super.onBackPressed();
    }

    public TextView getToolTagTextView(int gravity, int textsize) {
        TextView tv = new TextView(this);
        tv.setGravity(gravity);

        // textsize is read as sp, and the selector colours and background change with the view's
        // state.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        tv.setTypeface(TypefaceUtils.getRobotoRegular(this));

        ColorStateList mColorStateList = ContextCompat.getColorStateList(this, R.color.products_bg_text);
        tv.setTextColor(mColorStateList);
        tv.setPadding(Utils.dpToPx(15), Utils.dpToPx(10), Utils.dpToPx(15), Utils.dpToPx(10));
        tv.setBackgroundResource(R.drawable.product_bg_selector);
        return tv;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dialogs are dismissed while paused; the update dialog stays in its field so onResume can
        // show it again.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (updateDialog != null && updateDialog.isShowing())
            updateDialog.dismiss();
        openPassingYearDialog(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        FireBase.setCurrentScreen(this, "question_listing");
        // Shown again only when it still exists, has a window, is hidden and the activity is not
        // finishing.
        if (updateDialog != null && updateDialog.getWindow() != null && !isFinishing() && !updateDialog.isShowing()) {
            updateDialog.show();
        }
        openPassingYearDialog(false);
    }

    public void displayBackButtonOnToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy and set to null so the destroyed dialog is not reused.
        if (progressDialog != null)
            progressDialog.destroy();
        progressDialog = null;
        if (broadcastReceiver != null) {
            // Pairs with the registration in onCreate; leaving it registered would keep this
            // destroyed activity reachable.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    public static void scheduleJob(Context context) {
        ComponentName serviceName = new ComponentName(context, PassingYearJobService.class);
        // Job id 0 is fixed, so scheduling again replaces any pending job with that id; a minimum
        // latency and an override deadline of 5000 ms each make it run about five seconds later.
        JobInfo.Builder builder = new JobInfo.Builder(0, serviceName);
        builder.setMinimumLatency(5 * 1000);
        builder.setOverrideDeadline(5 * 1000);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    public void openPassingYearDialog(boolean flag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // true adds the fragment with tag "dialog"; commitAllowingStateLoss lets this run even
        // after state is saved, such as when the broadcast arrives while paused. false passes the
        // transaction to the fragment's own dismiss.
        if (flag) {
            ft.add(passingYearDialogFragment, "dialog");
            ft.commitAllowingStateLoss();
        } else {
            passingYearDialogFragment.dismiss(ft);
        }
    }

    public void adjustFontScale(final Configuration configuration, float scale) {
        configuration.fontScale = scale;
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // scaledDensity becomes fontScale times density, so with scale 1.0 on a density 2.0 screen
        // it is 2.0 and one sp equals one dp.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }
}

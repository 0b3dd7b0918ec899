/*
 * Shows a two-button permission alert and checks and requests storage access for screens built on
 * BaseActivity. isPermissionGranted is the entry point: below Android 6.0 it reports success at
 * once, otherwise it asks checkPermission whether storage access is held and, if not, takes one
 * route (the alert for permissions stored as never-ask-again, the fragment's runtime request below
 * Android 11, or requestPermission) and returns false. The outcome then reaches the caller later
 * through the activity's or fragment's result callbacks, or through PermissionListener when the
 * alert is shown.
 */
package org.brinotra.mobile.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.BaseActivity;

public class PermissionHelper {

    /**
     * When isSimpleDeny is true, Retry shows the system prompt again for permissions; otherwise it
     * opens the app's settings page, so permissions may be null in that case.
     */
    public static void showPopupForPermission(BaseActivity activity, String header, String message, final String[] permissions, final int requestCode,
                                              final boolean isSimpleDeny, final PermissionListener listener) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_thanks_popup_admission_buddy);

        TextView txtHeader = (TextView) dialog.findViewById(R.id.txt_header);
        TextView txtContent = (TextView) dialog.findViewById(R.id.txt_college);
        TextView txtRetry = (TextView) dialog.findViewById(R.id.txt_retry);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        // The layout also serves other popups: its extra text and single OK button are hidden and
        // the two-button row is shown.
        dialog.findViewById(R.id.text).setVisibility(View.GONE);
        dialog.findViewById(R.id.txt_ok).setVisibility(View.GONE);
        dialog.findViewById(R.id.layout_button).setVisibility(View.VISIBLE);

        // Outside touches do not close the dialog; the back key can still cancel it, and that path
        // calls neither listener method.
        dialog.setCanceledOnTouchOutside(false);

        txtHeader.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        txtContent.setTypeface(TypefaceUtils.getRobotoLight(activity));
        txtRetry.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        txtCancel.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        txtHeader.setText("Permission Alert");
        txtContent.setText(message);

        // Showing a dialog on a finishing activity fails, so it is skipped then; the click
        // listeners below are still attached but cannot fire.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }

        txtRetry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.getWindow() != null && !activity.isFinishing()) {
                    dialog.dismiss();
                }

                // listener.onRetry runs right after the prompt or settings screen is launched,
                // before any result is known.
                if (isSimpleDeny) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                } else {
                    IntentLauncher.launchAppDetailSetting(activity, activity.getPackageName(), requestCode);
                }

                if (listener != null) {
                    listener.onRetry();
                }
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.getWindow() != null && !activity.isFinishing()) {
                    dialog.dismiss();
                }

                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public static boolean isPermissionGranted(BaseActivity activity, Fragment fragment, String message,
                                              String[] permissions, int requestCode, PermissionListener listener) {
        // Runtime permissions exist only from Android 6.0; older versions grant them at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            PreferenceUtils preferences = PreferenceUtils.getInstance(activity);
            if (permissions != null) {
                for (String permission : permissions) {
                    // checkPermission tests storage access for the activity, so the first pass
                    // without access starts exactly one request route and returns false; with
                    // access held the loop ends and the method falls through to return true.
                    if (!checkPermission(activity)) {
                        // The system prompt does not appear for a permission denied with
                        // never-ask-again, so the alert is shown with isSimpleDeny false, sending
                        // Retry to the app settings page.
                        if (preferences.isPermissionNeverAskAgain(permission)) {
                            showPopupForPermission(activity, "Permission Alter", message, null, 0, false, listener);
                        } else if (fragment != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            fragment.requestPermissions(permissions, requestCode);

                        } else if (activity != null) {
                            requestPermission(activity, permissions, requestCode);
                        }
                        // false tells the caller to wait for the result callback instead of going
                        // on.
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static boolean checkPermission(Activity activity) {
        // From Android 11 storage access is judged by all-files access, below that by the
        // READ_EXTERNAL_STORAGE grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    private static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        // On Android 11 and later the per-app all-files access screen opens, and its result
        // reaches onActivityResult under request code 2296, not the requestCode argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s",
                        activity.getApplicationContext().getPackageName())));
                activity.startActivityForResult(intent, 2296);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                activity.startActivityForResult(intent, 2296);
            }
        } else {
            // Below Android 11 the normal runtime prompt is shown and its result arrives in
            // onRequestPermissionsResult with requestCode.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Callbacks from the alert: onRetry after the retry action has been launched, onCancel after
     * the cancel button is tapped.
     */
    public interface PermissionListener {
        void onRetry();

        void onCancel();
    }
}

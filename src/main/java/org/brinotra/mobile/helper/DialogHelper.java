/*
 * Builds two variants of a help dialog from the alert_help layout: a title that is hidden when
 * empty, a body in Roboto Light, and two buttons. The ok label comes from a string resource id and
 * the cancel label from plain text. showAlertText leaves the dialog cancelable, and its buttons
 * only dismiss it. showAlertForEnterPriseUser makes the dialog non-cancelable and reports button
 * clicks to a listener.
 */
package org.brinotra.mobile.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class DialogHelper {
    /**
     * okbutton is a string resource id, while cancelbutton is literal text. Both buttons only
     * dismiss the dialog, and because it stays cancelable, back also closes it.
     */
    public static void showAlertText(final Activity activity, String title, String text, int okbutton, String cancelbutton) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_help);
        TextView help = (TextView) dialog.findViewById(R.id.helpTitle);
        TextView helpTxt = (TextView) dialog.findViewById(R.id.helpText);
        TextView okBtn = (TextView) dialog.findViewById(R.id.helpok_btn);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.helpcancel_btn);
        if (StringUtils.isTextValid(title)) {
            help.setText(title);
        } else {
            help.setVisibility(View.GONE);
        }
        helpTxt.setText(text);
        helpTxt.setTypeface(TypefaceUtils.getRobotoLight(activity));
        okBtn.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        okBtn.setText(okbutton);
        cancelBtn.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        cancelBtn.setText(cancelbutton);
        // On a finishing activity the dialog is never shown, but the click listeners below are
        // still attached. They are set after show(), which works because clicks arrive only after
        // this method returns.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.getWindow() != null
                        && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.getWindow() != null
                        && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Used to show a non-cancelable alert dialog with ok and cancel buttons
     *
     * @param activity     host activity
     * @param title        title of popup
     * @param text         text to be displayed
     * @param okbutton     ok button for dialog
     * @param cancelbutton cancel button for dialog
     * @param listener     notified when either button is clicked
     */
    public static void showAlertForEnterPriseUser(final BaseActivity activity, String title, String text, int okbutton, String cancelbutton, final SignUpEventHandler.onDialogListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_help);
        // With cancel disabled, back and outside touches do nothing, so one of the two buttons is
        // the only way to close the dialog.
        dialog.setCancelable(false);
        TextView help = (TextView) dialog.findViewById(R.id.helpTitle);
        TextView helpTxt = (TextView) dialog.findViewById(R.id.helpText);
        TextView okBtn = (TextView) dialog.findViewById(R.id.helpok_btn);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.helpcancel_btn);
        if (StringUtils.isTextValid(title)) {
            help.setText(title);
        } else {
            help.setVisibility(View.GONE);
        }
        helpTxt.setText(text);
        helpTxt.setTypeface(TypefaceUtils.getRobotoLight(activity));
        okBtn.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        okBtn.setText(okbutton);
        cancelBtn.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        cancelBtn.setText(cancelbutton);
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs only inside this check, so on a finishing activity an ok click
                // neither dismisses the dialog nor notifies the listener.
                if (dialog != null && dialog.getWindow() != null
                        && !activity.isFinishing()) {
                    dialog.dismiss();
                    if (listener != null) {
                        Utils.printLog("SignInActivity", " onOkClick");
                        listener.onDialogOk();
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.getWindow() != null
                        && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                // Unlike ok, cancel calls the listener even when the dismiss was skipped. It also
                // calls onDialogOk, so the caller cannot tell the two buttons apart.
                if (listener != null) {
                    Utils.printLog("SignInActivity", " onCancelClick");
                    listener.onDialogOk();
                }
            }
        });
    }
}

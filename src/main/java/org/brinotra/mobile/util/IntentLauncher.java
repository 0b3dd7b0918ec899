/*
 * Builds and starts Android intents for common outside actions: sharing text, composing email,
 * opening PDFs, opening the app details settings page, opening URLs and dialing a number. Each
 * method is static and stands alone. Most catch launch failures and then log or toast, but share,
 * sendFeedback and both PDF methods let exceptions from startActivity pass to the caller. The PDF
 * methods start the in-app PdfReaderActivity when no installed app handles the view intent.
 */
package org.brinotra.mobile.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Browser;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.PdfReaderActivity;

public class IntentLauncher {

    /**
     * Wrapping the send intent in a chooser shows the picker every time instead of using a saved
     * default handler.
     */
    public static void share(Context context, String text, String subject){
        final Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);

        context.startActivity(Intent.createChooser(intent, "Choose via..."));
    }

    public static void sendFeedback(Context context, String subject, String mailTo) {
        // ACTION_SENDTO with a mailto URI limits the target list to email apps, and Uri.fromParts
        // escapes the address as the scheme-specific part, so characters such as '?' in it are not
        // read as a query.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto",mailTo, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(Intent.createChooser(emailIntent, "Select Email Provider"));
    }

    public static void launchPdf(BaseActivity activity, File mFile, int requestCode){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is exposed as a content URI through FileProvider. The authority must match the
        // provider declared in the manifest, and getUriForFile throws IllegalArgumentException for
        // a file outside the provider's configured paths.
        intent.setDataAndType(FileProvider.getUriForFile(activity, "org.brinotra.mobile.provider", mFile),"application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The read grant lets the receiving viewer open the content URI. NO_HISTORY keeps the
        // viewer activity off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent intentChooser   = Intent.createChooser(intent, "Open File");

        // Handlers are counted for the plain view intent, not the chooser, because a chooser
        // resolves to the system picker. With zero handlers, the in-app reader is started under
        // the same requestCode instead.
        int size             = activity.getPackageManager().queryIntentActivities(intent, 0).size();

        if (size > 0) {
            activity.startActivityForResult(intentChooser,requestCode);
        } else {
            intent = new Intent(activity, PdfReaderActivity.class);
            activity.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Same flow as launchPdf, but the string is parsed straight into a URI without FileProvider,
     * so the caller must supply a URI that the viewer can read.
     */
    public static void launchPdf2(BaseActivity activity, String file, int requestCode){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(file),"application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent intentChooser   = Intent.createChooser(intent, "Open File");

        int size             = activity.getPackageManager().queryIntentActivities(intent, 0).size();

        if (size > 0) {
            activity.startActivityForResult(intentChooser,requestCode);
        } else {
            intent = new Intent(activity, PdfReaderActivity.class);
            activity.startActivityForResult(intent,requestCode);
        }
    }

    public static void launchAppDetailSetting(Context context, String packageName){
        try {
            final Intent in = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            try {
                // The package scheme points the settings screen at the named package. Any
                // exception, including one raised inside the inner catch, reaches the outer catch
                // and is printed, so this method does not throw.
                in.setData(Uri.parse("package:"+packageName));
                context.startActivity(in);
            } catch (ActivityNotFoundException e) {
                context.startActivity(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the Context overload, but it is started for a result under requestCode, so the
     * activity hears back when the user returns from settings.
     */
    public static void launchAppDetailSetting(BaseActivity activity, String packageName, int requestCode){
        try {
            final Intent in = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            try {
                in.setData(Uri.parse("package:"+packageName));
                activity.startActivityForResult(in, requestCode);
            } catch (ActivityNotFoundException e) {
                activity.startActivityForResult(in, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchBrowser(final BaseActivity activity, final String url){

        // A null or empty URL returns at once, with no toast.
        if(TextUtils.isEmpty(url)) return;
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Resolving first lets the user see a toast instead of a crash when nothing can open
            // the URL. The catch shows the same toast if the launch still fails.
            List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(i, 0);
            if (list == null || list.size() == 0) {
                activity.setToastMethod("There are no applications installed to handle this action");
            }else {
                Intent intent = Intent.createChooser(i, "Choose via...");
                activity.startActivity(intent);
            }
        } catch (android.content.ActivityNotFoundException e) {
            activity.setToastMethod("There are no applications installed to handle this action");
        }
    }

    public static void launchMail(Context context, String email){
        try {
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto",email, null));
            context.startActivity(Intent.createChooser(i, "Select Email Provider"));
        } catch (Exception ex) {
             ex.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so it needs no call permission.
     * If no dialer exists, the exception is swallowed with no feedback.
     */
    public static void dialNum(Context context, String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+number));
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {

        }
    }

    public static void launchBrowser(Context context, Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // EXTRA_APPLICATION_ID tells the browser which app sent the intent, so links from this app
        // can reuse one browser tab instead of opening a new tab each time.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ae) {
            Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
        }
    }


    /**
     * Subject and body are percent-encoded with Uri.encode so that spaces, '&' and '?' cannot
     * break the query; for example, subject "Hi there" becomes subject=Hi%20there. The recipient
     * is inserted without encoding.
     */
    public static void sendMail(Context context, String recipient, String subject, String message) {
        try {
            // Encode the parameters
            final String encodedUri = "mailto:" + recipient + "?subject=" + Uri.encode(subject)
                    + "&body=" + Uri.encode(message);
            final Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(encodedUri));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Static helpers shared across the app: dp and sp to pixel conversion, Gson reading and writing,
 * text input filters, network status and Retrofit error interpretation, preference-based domain
 * checks, SHA-1 hashing, and launching other apps or settings screens. Most methods are stateless,
 * but the public static fields are shared mutable state that any caller can overwrite. DENSITY
 * must be assigned before the context-free dpToPx overloads are used, or they return 0. All
 * logging goes through printLog, which the private LOG flag gates, so printLog and writeLog do
 * nothing while LOG is false.
 */
package org.brinotra.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTHtml;
import com.onegravity.rteditor.api.format.RTSpanned;
import com.onegravity.rteditor.converter.ConverterHtmlToSpanned;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.dialogfragments.CustomDialogFragment;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

import retrofit2.HttpException;

public class Utils {

    /**
     * Tag used by onViewError for its exception and report logs.
     */
    private static final String LOG_TAG = "Display Values";

    //region STATIC VARIABLES
    /*
    *  Static Variables
    * */
    public static final String IS_DEGREE = "isDegree";
    public static final String IS_FROM_OWNERSHIP = "isFromOwnership";

    public static final String STATE = "state";
    /**
     * Deferred values are plain mutable statics that no method of this class reads or writes, so
     * any writer changes what every reader sees.
     */
    public static int DEFERRED_DOMAIN = 0;
    public static String DEFERRED_NID = "";
    public static String DEFERRED_COLLEGENAME = "";
    public static boolean IS_DEFERRED = false;
    public static int TUTORIAL_VALUE = 1;

    /**
     * Refresh flags are global booleans with no synchronization.
     */
    public static boolean SHOULD_REFRESH_PROFILE = false;
    public static boolean SHOULD_REFRESH_HOME = false;

    /**
     * Defaults to 0f until assigned, and dpToPx(int) and dpToPx(float) multiply by it directly.
     */
    public static float DENSITY;

    /**
     * While false, printLog and writeLog return without doing anything; no method here assigns it.
     */
    private static boolean LOG = false;

    public static int SELECTED_INDICATOR_THICKNESS_DIPS;

    /**
     * Ten-entry palette; an index of 10 or more throws ArrayIndexOutOfBoundsException, so callers
     * with more bars must wrap with index % BAR_COLORS.length.
     */
    public static final int[] BAR_COLORS = new int[]{
            Color.rgb(198, 69, 98),
            Color.rgb(250, 166, 34),
            Color.rgb(121, 164, 64),
            Color.rgb(64, 194, 210),
            Color.rgb(47, 127, 148),
            Color.rgb(249, 208, 40),
            Color.rgb(141, 104, 166),
            Color.rgb(123, 141, 196),
            Color.rgb(209, 121, 125),
            Color.rgb(197, 218, 72)
    };

    /**
     * These hold the last values produced by getRandomEmail and getRandomInt, and each call
     * overwrites them.
     */
    public static String randomGPlusEmail = "";
    public static int randomGPlusId = 0;

    //endregion

    //region PRINT METHOD
    /*
  * Print Method
  * */
    public static void printLog(String tag, String msg) {
        // Messages are written at error level, and only while LOG is true.
        if (LOG) {
            Log.e(tag, msg);
        }
    }

    /**
     * Same gate as the two-argument overload, and it also logs the throwable's stack trace.
     */
    public static void printLog(String tag, String msg, Throwable t) {
        if (LOG) {
            Log.e(tag, msg, t);
        }
    }
    //endregion

    //region VERSION NAME
    /*
 *  Version Name
 * */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for no extra package details; only versionName is read from the result.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    //endregion

    //region conversion METHOD
    /*
  * DP to Pixel
  * */
    public static int dpToPx(Context context, float dp) {
        // Example: 16dp at density 2.0 gives 32px, and at 1.5 gives 24px; Math.round rounds half
        // up.
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /*
  * SP to Pixel
  * */
    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale, so 14sp at scaledDensity 2.5 gives 35px.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        return Math.round(sp * density);
    }

    /*
   * DP to Pixel
   * */
    public static int dpToPx(int dp) {
        // Uses the static DENSITY, so with DENSITY 2.625 an input of 10dp gives 26.25, which
        // rounds to 26; with DENSITY unset the result is 0.
        return Math.round(dp * DENSITY);
    }

    /*
   * DP to Pixel
   * */
    public static int dpToPx(float dp) {
        return Math.round(dp * DENSITY);
    }
    //endregion

    //region COLLEGE NAVIGATION CHECK
    public static boolean isCollegeNavActive(BaseActivity activity) {
        // The domain id lives in preferences under "domain", with -1 when absent. The navigation
        // counts as active only when MappingUtils maps that id to a non-empty name.
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        int domain = preferenceUtils.getInt("domain", -1);
        String domainName = MappingUtils.getDomainString(domain, activity);
        return !TextUtils.isEmpty(domainName);
    }
    //endregion

    //region APPLICATION CHECK
    /*
  * Application Check is Activate or deactivate by
  * user from device setting
  * */
    public static boolean isApplicationEnabled(Context context, String identifier) {
        // Any exception, such as an unknown package name, skips the return statements and ends in
        // false.
        int enabled = 0;
        try {
            enabled = context.getPackageManager().getApplicationEnabledSetting(identifier);
            // COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED is counted as disabled only above
            // JELLY_BEAN_MR2. The default and enabled states count as enabled in both branches.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return !(enabled == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || enabled == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || enabled == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
            } else {
                return !(enabled == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || enabled == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
//endregion

    //region VIEW ERROR HANDLING
    /*
   * common error while Handling Error on View
   * */
    public static String onViewError(final BaseActivity activity, Throwable throwable, String screen, String apiName) {
        // Interpret exception and show suitable error
        printLog(LOG_TAG, "Exception : ", throwable);

        // Errors other than UnknownHostException are reported through GTMUtils as one string
        // joined by ">>", for example "WIFI>>device>>email>>api>>exception". The stored email
        // falls back to "not found".
        if (activity != null) {
            if (!(throwable instanceof UnknownHostException)) {
                String email = PreferenceUtils.getInstance(activity).getString("email", "not found");
                String valueString = Utils.checkNetworkStatus(activity) +
                        ">>" + GTMUtils.getDeviceName() +
                        ">>" + email +
                        ">>" + apiName +
                        ">>" + throwable.toString();

                printLog(LOG_TAG, " gtm error : " + valueString);
                GTMUtils.gtmButtonClickEvent(activity, "Logs", screen, valueString);
                printLog("GTM_EVENT", " valueString : " + valueString);
            }
        }

        // The branch order decides the message. ConnectException extends SocketException, and all
        // three connection types share one text. UnknownHostException and every other throwable
        // fall through to the internet message at the end.
        if ((throwable instanceof ConnectException) || (throwable instanceof SocketException) || (throwable instanceof SocketTimeoutException))
            return "Something has gone wrong with the connection. Let's give it another shot.";
        else if (throwable instanceof HttpException) {
            // treat as an HTTP error
            int code = ((HttpException) throwable).code();
            printLog(LOG_TAG, "code=" + code);
            // A 401 hands the screen to FinishApp and returns an empty string, so callers should
            // not show a message for an empty result.
            if (code == 401) {
                FinishApp.getInstance().finishView(screen, activity);
                return "";
            } else
                return "Something has gone wrong with the connection. Let's give it another shot.";
        }
        return "Something has gone wrong with the internet connection. Let's give it another shot.";
    }


    public static String getNetworkType(Context context) {
        TelephonyManager teleMan = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // Always returns "Not Found", whatever the telephony state.
        return "Not Found";
    }

    /*
    * Method to get the type of the active network connection
    *
    * */
    public static String checkNetworkStatus(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means no connection.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null;
        if (isConnected) {
            // Only Wi-Fi and mobile are named, with "MOBILE_" kept as it stands. Other connected
            // types, such as ethernet, also return "NO NETWORK".
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "MOBILE_";
            }
        } else {
            return "NO NETWORK";
        }
        return "NO NETWORK";
    }
//endregion

    //region PRETTYPRINT

    public static String writeString(Object obj, Type type) {
        // A new Gson is built on each call. Passing an explicit Type keeps generic element types,
        // for example a TypeToken type for a list.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(obj, type);
    }

    public static <T> T read(String json, Type type) {
        Gson gson = null;
        // A null input returns null without parsing. Malformed JSON makes Gson throw
        // JsonSyntaxException.
        if (json != null) {
            gson = new GsonBuilder()
                    .create();
            return gson.fromJson(json, type);
        }

        return null;
    }
//endregion

    //region EDITTEXT FILTER EMOJI
    public static InputFilter getEditTextFilterEmoji() {
        // Edittext Filter
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence sourceReplaced = replaceEmoji(source);
                int end_new = sourceReplaced.toString().length();
                printLog("Utils","end="+end_new);
                // When every typed character is stripped, returning an empty string rejects the
                // whole input.
                if(end_new==0)
                    return "";
                printLog("Utils","source original="+source +"  source="+sourceReplaced);

                // Only when something was removed is a replacement built. It copies the filtered
                // text from index start to its new end, for example "ab" when start is 0 and the
                // text "ab" plus an emoji was typed.
                if (!(source.toString().equals(sourceReplaced.toString()))) {
                    printLog("Utils","not equals");
                    char[] v = new char[end_new - start];
                    TextUtils.getChars(sourceReplaced, start, end_new, v, 0);
                    String s = new String(v);

                    if (sourceReplaced instanceof Spanned) {
                        // Keeps any spans of the replacement on the returned text so styling
                        // survives filtering.
                        SpannableString sp = new SpannableString(s);
                        TextUtils.copySpansFrom((Spanned) sourceReplaced, start, end_new, null, sp, 0);

                        return sp;
                    } else {
                        return s;
                    }
                } else {
                    printLog("Utils","equals");
                    return null;
                }
            }

            /**
             * remove emoji and any other character outside the allowed set
             */
            private String replaceEmoji(CharSequence source) {
                // Keeps ASCII letters, digits, whitespace, the listed punctuation, and £, ÷ and ×.
                // Anything else is deleted, including accented letters and emoji.
                return source.toString().replaceAll("[^a-zA-Z0-9@#\\$%\\&\\-\\+\\(\\)\\*;:!\\?\\~`£\\{\\}\\[\\]=\\.,_/\\\\\\s'\\\"<>\\^\\|÷×]", "");
            }
        };
    }

//endregion

    //region DOMAIN STUDY ABROAD and UNIVERSITY
    //check for study abroad domain
    public static boolean isDomainStudyAbroad(BaseActivity activity) {
        // A null activity counts as not Study Abroad. The mapped domain name is compared ignoring
        // case, so "study abroad" also matches.
        if (activity == null) {
            return false;
        }
        PreferenceUtils preference = PreferenceUtils.getInstance(activity);
        int domain = preference.getInt("domain", -1);
        return MappingUtils.getDomainString(domain,activity)!=null && MappingUtils.getDomainString(domain, activity).equalsIgnoreCase("Study Abroad");
    }

    public static boolean isDomainUniversity(BaseActivity activity) {
        if (activity == null) {
            return false;
        }
        PreferenceUtils preference = PreferenceUtils.getInstance(activity);
        int domain = preference.getInt("domain", -1);
        // Compares the stored domain id with 16 directly instead of going through MappingUtils;
        // the -1 default gives false.
        if(domain==16)
            return true;
        else
            return false;
    }


//endregion

    //region integer and float values
    public static int getInt(String intString) {
        // Null, empty, non-numeric, decimal ("12.5") and out-of-range ("3000000000") inputs all
        // give 0, so 0 cannot tell a real zero from bad input.
        if (!TextUtils.isEmpty(intString)) {
            try {
                return Integer.parseInt(intString);
            } catch (NumberFormatException ex) {
                return 0;
            }
        }
        return 0;
    }

    public static float getFloat(String floatString) {
        // Float.parseFloat accepts forms like "1e3", which gives 1000.0, and surrounding
        // whitespace. Anything unparseable gives 0f.
        if (!TextUtils.isEmpty(floatString)) {
            try {
                return Float.parseFloat(floatString);
            } catch (NumberFormatException ex) {
                return 0f;
            }
        }
        return 0f;
    }
//endregion

    public static Spanned getRichSpannedString(Activity context, String html) {
        RTApi rtApi = new RTApi(context, new RTProxyImpl(context));
        // The HTML goes through the rich-text converter with a URLRouter for links. Converting to
        // the SPANNED format yields an RTSpanned, whose text is returned as a Spanned.
        ConverterHtmlToSpanned converterHtmlToSpanned = new ConverterHtmlToSpanned(new URLRouter());
        RTHtml rthtml = new RTHtml(html);
        Object spanned = converterHtmlToSpanned.convert(rthtml).convertTo(RTFormat.SPANNED);
        RTSpanned ss = (RTSpanned) spanned;
        return (Spanned) ss.getText();
    }

    /*
    * Method to get ANDROID device unique id
    *
    * */
    public static String getAndroidId(Context context) {
        // Reads the ANDROID_ID secure setting, which can change after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void showErrorDialog(FragmentManager manager, String tag, AlertDataModel model) {
        // The tag check keeps a second dialog from stacking when one with the same tag is already
        // added.
        if (manager.findFragmentByTag(tag) == null) {
            CustomDialogFragment dialogFragment = new CustomDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable(CustomDialogFragment.DATA_MODEL, model);
            dialogFragment.setArguments(args);
            // commitAllowingStateLoss lets the dialog be added even after state was saved, but
            // then it may be missing when the activity is restored.
            manager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
        }
    }

    /*
   * To Handle the Server Null response in API
   * */
    public static Reader toReader(ResponseBody value) {
        String myString = null;
        try {
            // ResponseBody.string() reads the whole body into memory and closes it, so the body
            // cannot be read again afterwards.
            myString = value.string();
            printLog("ToReaderConverterFactory", "" + myString);
        } catch (IOException e) {
            // On a read failure, "{}" is substituted so a JSON parser reading this Reader sees an
            // empty object instead of failing.
            myString = "{}";
            e.printStackTrace();
        }
        // getBytes and InputStreamReader both use the platform default charset, so the text
        // round-trips unchanged.
        InputStream stream = new ByteArrayInputStream(myString.getBytes());
        return new InputStreamReader(stream);
    }

    /*
   * Check Email is Valid or Not
   * */
    public static boolean isEmailValid(CharSequence email) {
        // Uses the platform email pattern; a null argument makes matcher throw
        // NullPointerException.
        return (Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    public static void decimalFilter(CFloatingLabelEditText mEdtEmail) {
        mEdtEmail.setFilter(new InputFilter[]{
                new InputFilter() {
                    final int maxDigitsBeforeDecimalPoint = 3;
                    final int maxDigitsAfterDecimalPoint = 2;

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Builds the text as it would look after the edit by splicing the new
                        // characters into the current value at dstart and dend.
                        StringBuilder builder = new StringBuilder(dest);
                        builder.replace(dstart, dend, source.subSequence(start, end).toString());
                        // The pattern allows an optional whole part of one to three digits with no
                        // leading zero, then an optional dot with up to two decimals. So "999.99"
                        // and ".5" pass, while "0.5" and "1000" fail.
                        if (!builder.toString().matches(
                                "(([1-9]{1})([0-9]{0,"
                                        + (maxDigitsBeforeDecimalPoint - 1)
                                        + "})?)?(\\.[0-9]{0," + maxDigitsAfterDecimalPoint
                                        + "})?"

                        )) {
                            // A rejected deletion, with empty source, returns the removed
                            // characters so they stay. For example, deleting the "1" from "100"
                            // would leave "00", so it is undone; a rejected insertion returns ""
                            // to drop the typed text.
                            if (source.length() == 0)
                                return dest.subSequence(dstart, dend);
                            return "";
                        }

                        return null;
                    }
                }
        });
    }

    /*
* Check Phone Number is Valid or Not
* */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Requires exactly ten digits with a nonzero first digit: "9876543210" passes and
        // "0123456789" fails. A null argument throws NullPointerException.
        if (!phoneNumber.matches("^[1-9][0-9]{9}$")) {
            return false;
        } else
            return true;
    }

    public static long getHeap() {
        // freeMemory reports free space in the currently allocated heap, not how far the heap can
        // still grow.
        return Runtime.getRuntime().freeMemory();
    }

    private static String bodyToString(final RequestBody request) {
        try {
            // The body is written into an Okio buffer and read back as UTF-8. A null body gives
            // "", and an IOException gives "did not work".
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public static void writeLog(Request request) {
        // Returns early unless LOG is true, so no body is serialized and no file is touched.
        if (!LOG) {
            return;
        }
        // Each entry is the URL and body joined by "~~", logged and then appended as one line.
        String data = request.url().toString() + "~~" + bodyToString(request.body());
        printLog("[Request-Body]", "[" + data + "]");

        try {
            // Writes to request-log.csv at the external storage root in append mode. Any failure,
            // such as missing storage permission, is only printed.
            File sd = Environment.getExternalStorageDirectory();
            File destination = new File(sd, "request-log.csv");
            if (!destination.exists()) {
                destination.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(destination, true);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            PrintWriter pw = new PrintWriter(writer);
            pw.println(data);
            printLog("[Request-Body]", "Data Successfully Write...");
            pw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * method to check length of the password.
    *
    * */
    public static boolean checkPassword(String password) {
        // Accepts lengths 5 to 13 inclusive: "abcd" fails and a 13-character password passes. A
        // null password throws NullPointerException.
        if (password.length() < 5 || password.length() > 13) {
            return false;
        } else
            return true;
    }

    /***
     * Method to check course is valid for my application
     */
    public static boolean isMyAppliedApplicable(BaseActivity context, int courseId) {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(context);

        // The ADMISSION_BUDDY preference must equal 1, and the course must be in {3, 4, 8, 10, 14,
        // 16, 17}. Unlike isCourseApplicable, this set also contains 16.
        if (preferenceUtils.getInt("ADMISSION_BUDDY", -1) == 1 &&
                (courseId == 3 || courseId == 4 ||
                        courseId == 10 || courseId == 17 ||
                        courseId == 16 ||
                        courseId == 8 ||
                        courseId == 14)) {
            return true;
        }
        return false;
    }

    /**
     * Method to check if don't keep activity is enabled from developer options
     *
     */
    public static boolean isFinishActivitiesOptionEnabled(Context context) {
        int alwaysFinishActivities;
        // Settings.Global exists only from JELLY_BEAN_MR1, so older versions read the value
        // through Settings.System. A missing value defaults to 0, meaning off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            alwaysFinishActivities = Settings.System.getInt(context.getContentResolver(),
                    Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        } else {
            alwaysFinishActivities = Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        }
        if (alwaysFinishActivities == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Method to show developer screen.
     */
    public static void showDeveloperOptionsScreen(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // FLAG_ACTIVITY_NO_HISTORY keeps the settings screen out of the back stack once the user
        // leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    /**
     * Converting byte array to string
     */
    private static String byteArrayToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints each byte as two lowercase hex digits, treating negative bytes as
            // unsigned, so (byte) -1 becomes "ff".
            sb.append(String.format(Locale.getDefault(), "%02x", b));
        }
        return sb.toString();
    }

    /**
     * Return Sha-1 Hash key of string that is passed to it
     */
    public static String getShaHash(String unHashedString) {
        String hashedString = "";
        try {
            // SHA-1 yields 20 bytes, so the result is 40 hex characters. If either exception
            // occurs, the initial empty string is returned.
            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            byte[] result = mDigest.digest(unHashedString.getBytes("UTF-8"));
            hashedString = byteArrayToString(result);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return hashedString;
    }

    /***
     * Removes the saved token and clears the user table
     */
    public static void clearRecords(Context context) {
        // The token is removed only when present, and the user table is deleted in every case.
        if (PreferenceUtils.getInstance(context).contains("token"))
            PreferenceUtils.getInstance(context).remove("token");
        AppDBAdapter.getInstance(context).deleteUserTable();
    }

    /**
     * Method for launching the applications
     */
    public static void launchPlayStoreForLearn(Context context, String appPackageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            boolean isInstalled = isPackageInstalled(appPackageName, packageManager);
            // If the package is installed, its launch intent is started. A null launch intent or a
            // missing store app throws, and the catch then opens the store web page for the
            // package.
            if (isInstalled) {
                Intent playStoreIntent = packageManager.getLaunchIntentForPackage(appPackageName);
                context.startActivity(playStoreIntent);
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            }
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    private static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        // getPackageInfo throws NameNotFoundException for packages that are not installed, which
        // is turned into false.
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Utility method to get college interest status id from interest status key
     */
    public static int getCollegeInterestStatusId(String value) {
        if (value != null && value != "") {
            // Matching is exact and case-sensitive: "visited" gives 0. Unknown keys map to 0, and
            // the known statuses map to 1 through 5.
            switch (value) {
                case "Visited":
                    return 1;
                case "Compared":
                    return 2;
                case "Brochure Downloaded":
                    return 3;
                case "Shortlisted":
                    return 4;
                case "Applied":
                    return 5;
                default:
                    return 0;
            }
        } else
            return 0;
    }

    public static int getRandomInt() {
        Random r = new Random();
        // nextInt(10000) gives 0 to 9999, and the value is also stored in randomGPlusId.
        randomGPlusId = r.nextInt(10000);
        Utils.printLog("RandomeUser", "ramdomeInt->" + randomGPlusId);
        return randomGPlusId;
    }

    public static String getRandomEmail() {
        Random r = new Random();
        // The number is 0 to 99999 and is appended to "Test" to build the address stored in
        // randomGPlusEmail.
        int Result = r.nextInt(100000);
        randomGPlusEmail = "Test" + Result + "@gmail.com";
        Utils.printLog("RandomeUser", "ramdomeEmail->" + randomGPlusEmail);
        return randomGPlusEmail;
    }

    public static boolean showCollegeIdpFlow(int domain, int level) {
        printLog("showCollegeIdpFlow", "domain->" + domain);
        printLog("showCollegeIdpFlow", "level->" + level);
        // True for exactly three pairs: domain 3 with level 960, and domain 4 with level 961 or
        // 963.
        if ((domain == 3 && level == 960) ||
                (domain == 4 &&
                        (level == 961 || level == 963))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean showSchoolIdpFlow(int qualifierExam) {
        printLog("showSchoolIdpFlow", "level->" + qualifierExam);
        // Must list the same three ids as isIdpSchoolOrCollege so the school flow and the school
        // label agree.
        if (qualifierExam == 68271 || qualifierExam == 68272 ||
                qualifierExam == 959) {
            return true;
        } else {
            return false;
        }
    }



    public static String isIdpSchoolOrCollege(int qualifierExam ) {
        printLog("showSchoolIdpFlow", "level->" + qualifierExam);
        // Any id outside the three school ids, including unknown values, is reported as "college".
        if (qualifierExam == 68271 || qualifierExam == 68272 ||
                qualifierExam == 959) {
            return "school";
        } else {
            return "college";
        }
    }

    public static void hideKeyboard(View view) {
        // Acts only on a non-null view that currently has focus, so calling it with an unfocused
        // view leaves the keyboard as it is.
        if(view != null && view.hasFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if(inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0 );
        }
    }

    public static boolean isCourseApplicable(int courseId) {
        // Course set {3, 4, 8, 10, 14, 17}, without the preference check used by
        // isMyAppliedApplicable.
        return (courseId == 3 || courseId == 4 ||
                courseId == 10 || courseId == 17 ||
                courseId == 14 ||
                courseId == 8);
    }

    public static boolean showAllQuestions(int domain) {
        // True only for domains 3, 4, 10 and 17.
        return (domain == 3 || domain == 4 ||
                domain == 10 || domain == 17);
    }
}

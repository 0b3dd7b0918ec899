/*
 * Static accessors for the learn section's user and exam data, kept in the app's default
 * SharedPreferences. Every typed getter reads a fixed key with a default value. Every setter
 * writes through an editor saved with apply, so later reads see the value at once while the disk
 * write happens in the background. A setter and its getter meet only because they use the same key
 * string. The first-run flag lives only in memory.
 */
package org.brinotra.mobile.prepare.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {

    /**
     * A static field rather than a preference, so it returns to true whenever the process
     * restarts.
     */
    private static boolean firstrun = true;
    public static final String KEY_SESSION_DIALOG = "sessionDialog";
    public static final String KEY_MSESSION_DIALOG = "mSessionDialog";
    public static final String KEY_MAXSESSION_DIALOG = "maxSessionDialog";


    public static boolean isFirstrun() {
        return firstrun;
    }

    public static void setFirstrun(boolean firstrun) {
        Preferences.firstrun = firstrun;
    }


    /**
     * Returns defValue when the key is missing. getString throws ClassCastException if the key
     * holds a value that is not a string.
     */
    private static String readString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    private static void writeString(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory copy immediately and writes to disk asynchronously without
        // reporting failure, unlike commit.
        editor.apply();


    }

    private static void writeBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static boolean readBoolean(Context context, String key,
                                       boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, defValue);
    }

    public static int readInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
                key, defValue);
    }

    public static void writeInt(Context context, String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long readLong(Context context, String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(
                key, defValue);
    }


    public static void writeLong(Context context, String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }


    public static void setUserTokenLearn(Context context, String value) {
        writeString(context, "learnUserToken", value);
    }

    public static String getUserTokenLearn(Context context) {
        // Returns the empty string, never null, when no token was saved. LearnWebViewActivity
        // calls replace on the result directly.
        return readString(context, "learnUserToken", "");
    }

    public static void setUserIdLearn(Context context, long value) {
        writeLong(context, "learnUserId", value);
    }


    public static long getUserIdLearn(Context context) {
        // 0 means no saved user id, and a stored id of 0 cannot be told apart from that.
        return readLong(context, "learnUserId", 0);
    }

    public static void setUserEmailLearn(Context context, String value) {
        writeString(context, "learnUserEmail", value);
    }

    public static String getUserEmailLearn(Context context) {
        return readString(context, "learnUserEmail", "");
    }

    public static void setUserNameLearn(Context context, String value) {
        writeString(context, "learnUserName", value);
    }

    public static String getUserNameLearn(Context context) {
        return readString(context, "learnUserName", "");
    }

    public static void setUserMobileLearn(Context context, String value) {
        writeString(context, "learnUserMobile", value);
    }


    public static String getUserMobileLearn(Context context) {
        return readString(context, "learnUserMobile", "");
    }

    /**
     * Read back by Utility.captureFirebaseEvent, which reports "0" when no exam id was stored.
     */
    public static void setExamId(Context context, int value) {
        writeInt(context, "examId", value);
    }

    public static int getExamId(Context context) {
        return readInt(context, "examId", 0);
    }

    public static void setParentExamId(Context context, int value) {
        writeInt(context, "parentExamId", value);
    }

    public static int getParentExamId(Context context) {
        return readInt(context, "parentExamId", 0);
    }


    public static void setUserSellableProductGroup(Context context, int value) {
        // Uses the snake_case key user_sellable_product_group, unlike the camelCase keys around
        // it. Reads default to 0.
        writeInt(context, "user_sellable_product_group", value);
    }

    public static int getUserSellableProductGroup(Context context) {
        return readInt(context, "user_sellable_product_group", 0);
    }


    public static String getExamName(Context context) {
        // Returns the empty string until setExamName has been called.
        return readString(context, "examName", "");
    }
    public static void setExamName(Context context, String value) {
        writeString(context, "examName", value);
    }

}

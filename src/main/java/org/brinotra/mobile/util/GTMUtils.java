package org.brinotra.mobile.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

/**
 * this class contains the helper methods for sending data to gtm server
 */
public class GTMUtils {

    /**
     *
     * Public Constants
     */
    public static final String BUTTON_CLICK_EVENT = "buttonclick";
    public static final String ON_ERROR_EVENT = "onError";
    public static final String All_SCREEN_EVENT = "allscreen";
    public static final String PULL_REFRESH_EVENT = "pullrefresh";
    public static final String WIDGET_CLICK = "widget_click";

    public static final String TAG="tag";

    public static final String ANALYZE_CLICK="analyze_click";
    public static final String COLLEGE_NAME="college_name";
    public static final String DOWNLOAD_CLICK="download_click";
    public static final String EDIT_CLICK="edit_click";
    public static final String EXAM_NAME="exam_name";
    public static final String FAVORITE_CLICK="favorite_click";
    public static final String FOLLOW_CLICK="follow_click";
    public static final String HOME_CLICK="home_click";
    public static final String LINK_CLICK="link_click";
    public static final String READ_CLICK="read_click";
    public static final String SET_ALERT="set_alert";
    public static final String SHARE_CLICK="share_click";
    public static final String SHORTLIST_CLICK="shortlist_click";
    public static final String SKIP_CLICK="skip_click";
    public static final String SUBMIT_CLICK="submit_click";
    public static final String TITLE_CLICK="title_click";
    public static final String TOOL_CLICK="tool_click";
    public static final String TOOL_NAME="tool_name";
    public static final String UPDATE_CLICK="update_click";
    public static final String URL_CLICK="url_click";
    public static final String VIEW_CLICK="view_click";
    public static final String SCREEN_NAME="screen_name";
    public static final String DOMAIN_NAME="domain_name";
    public static final String LEVEL_NAME="level_name";
    public static final String CONTENT_TYPE="content_type";
    public static final String SCREEN_TYPE="screen_type";
    public static final String ANDROID="android";
    public static final String INSTALL_CLICK="install_click";
    public static final String APPLY_CLICK="apply_click";
    public static final String BUTTON_NAME = "button_name";
    public static final String BUTTON_CLICK = "button_click";
    public static final String EXCEPTION = "Exception";
    /**
     * CATEGORY_BUTTON and CLICK_BUTTON are used as data layer keys below, so changing their text
     * changes what the tags read.
     */
    public static final String CATEGORY_BUTTON = "Button";
    public static final String CLICK_BUTTON = "Click";
    public static final String ERROR_TYPE = "error_type";
    public static final String UPGRADE_NOW = "upgrade_now";
    public static final String BUY_NOW = "buy_now";
    public static final String CATEGORY_COUNSELLING_VIDEO = "counselling_video";
    public static final String VERIFY_CLICK = "verify_click";
    public static final String GET_CONTACT = "get_contact";


    // enables verbose tag manager logging
    public static final boolean LIVE = true;

    /**
     * push event with straight forward variables to data layer
     * @param context       Application Context
     * @param screenName    name of current screen
     * @param domainName    domain name of current page
     * @param levelName     level of current content
     * @param contentType   type of the content
     * @param screenType    type of current screen
     */
    public static void gtmScreenTypeEvent(Context context, String screenName, String domainName, String levelName, String contentType, String screenType)
    {
        // TagManager is looked up once for its data layer and again for logging; LIVE is reapplied
        // on every push, so each event method in this class sets the flag itself.
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        TagManager tagManager = TagManager.getInstance(context);
        tagManager.setVerboseLoggingEnabled(LIVE);
        // DataLayer.mapOf takes alternating key, value arguments, so every added key needs its
        // value next to it or the pairing shifts.
        dataLayer.pushEvent(All_SCREEN_EVENT, DataLayer.mapOf(
                SCREEN_NAME,screenName,
                DOMAIN_NAME, domainName,
                LEVEL_NAME, levelName,
                CONTENT_TYPE, contentType,
                SCREEN_TYPE, screenType
        ));
    }

    /**
     * push events to data layer for button clicks
     * @param context       Application Context
     * @param button        name of button
     * @param click         type of button
     * @param ButtonName    name of click
     */
    public static void gtmButtonClickEvent(Context context, String button, String click, String ButtonName)
    {
        Utils.printLog("GTMUtils","event fire");
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        TagManager tagManager = TagManager.getInstance(context);
        tagManager.setVerboseLoggingEnabled(LIVE);
        // This shares BUTTON_CLICK_EVENT with the two-argument overload; tags on that event must
        // allow button_name to be absent.
        dataLayer.pushEvent(BUTTON_CLICK_EVENT, DataLayer.mapOf(
               CATEGORY_BUTTON,button,CLICK_BUTTON,click,BUTTON_NAME,ButtonName
        ));
    }

    /**
     * push events to data layer for button clicks
     * @param context       Application Context
     * @param button        name of button
     * @param click         type of button
     */
    public static void gtmButtonClickEvent(Context context, String button, String click)
    {
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        TagManager tagManager = TagManager.getInstance(context);
        tagManager.setVerboseLoggingEnabled(LIVE);
        dataLayer.pushEvent(BUTTON_CLICK_EVENT, DataLayer.mapOf(
                CATEGORY_BUTTON,button,CLICK_BUTTON,click
        ));
    }

    /**
     * push events to data layer for refresh action
     * @param context       Application Context
     * @param button        name of button
     * @param click         type of button
     */
    public static void gtmRefreshEvent(Context context, String button, String click)
    {
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        TagManager tagManager = TagManager.getInstance(context);
        tagManager.setVerboseLoggingEnabled(LIVE);
        // The keys match the button click event, but the event name differs, so triggers on
        // buttonclick never fire for refreshes.
        dataLayer.pushEvent(PULL_REFRESH_EVENT, DataLayer.mapOf(
                CATEGORY_BUTTON,button,CLICK_BUTTON,click
        ));
    }

    /**
     * returns the version name of the app depend upon current android phone
     * @param context   Application Context
     * @return          version name
     */
    public static String getVersionName(Context context) {
        // The empty string is returned when the package lookup throws; the catch takes any
        // exception, not only a missing package.
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * return the version code of the app depend upon current android phone
     * @param context       Application Context
     * @return              version code
     */
    public static int getVersionCode(Context context) {
        // Callers get 0 when the package lookup fails.
        int versionCode = 0;
        try {
            android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            Utils.printLog("GTM_UTILS","version code="+versionCode + "  package name="+packageInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * return the device name and model name
     * @return  device name
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // If either Build field is null, NONE is returned instead of a name.
        if(model==null || manufacturer == null)
            return "NONE";
        // This keeps the maker from appearing twice. Manufacturer "Google" with model "Google
        // Pixel" gives capitalize("Google Pixel"); "Xiaomi" with "Redmi 9" gives
        // capitalize("Xiaomi") + " Redmi 9". The prefix check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return StringUtils.capitalize(model);
        } else {
            return StringUtils.capitalize(manufacturer) + " " + model;
        }
    }

}

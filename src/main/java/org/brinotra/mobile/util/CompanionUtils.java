package org.brinotra.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;

/**
 * The BTech (domain 3) and MBBS (domain 17) companion packs. A pack is offered ("active") at
 * college level in its domain while the home feed's companion_status is on; whether and which
 * pack was bought comes only from the stored purchase rows, never assumed.
 */
public class CompanionUtils {

    private static final String COMPANION_STATUS = "companion_status";
    private static final int BTECH_DOMAIN = 3;
    private static final int MBBS_DOMAIN = 17;
    /** Product id 1 is the MBBS pack; any other stored id is the BTech pack (as HomeActivity reads it). */
    private static final int MBBS_PRODUCT_ID = 1;
    private static final int BTECH_PRODUCT_ID = 2;

    /** Stores the home feed's companion_status flag. */
    public static void saveCompanionStatus(Context context, boolean status) {
        PreferenceUtils.getInstance(context).saveBoolean(COMPANION_STATUS, status);
    }

    public static boolean isMbbsCompanion(int domain) {
        return domain == MBBS_DOMAIN;
    }

    public static boolean isBtechCompanionActive(int domain, int level) {
        return domain == BTECH_DOMAIN && Utils.isIdpSchoolOrCollege(level).equalsIgnoreCase("college");
    }

    public static boolean isMBBSCompanionActive(int domain, int level) {
        return domain == MBBS_DOMAIN && Utils.isIdpSchoolOrCollege(level).equalsIgnoreCase("college");
    }

    public static boolean isCompanionActive(Context context, int domain, int level) {
        return PreferenceUtils.getInstance(context).getBoolean(COMPANION_STATUS, false)
                && (isBtechCompanionActive(domain, level) || isMBBSCompanionActive(domain, level));
    }

    public static int getCompanionProductId(int domain) {
        return isMbbsCompanion(domain) ? MBBS_PRODUCT_ID : BTECH_PRODUCT_ID;
    }

    /** The purchased packs, as AppDBAdapter.insertCompanionProducts stored them (home feed, login, payment). */
    public static ArrayList<Companion> getCompanionsList(Context context) {
        return AppDBAdapter.getInstance(context).getCompanionProducts();
    }

    /** The purchased pack of the domain's companion, or null when none was bought. */
    public static Companion getCompanion(Context context, int domain) {
        if (domain != BTECH_DOMAIN && domain != MBBS_DOMAIN)
            return null;
        for (Companion companion : getCompanionsList(context)) {
            if ((companion.getProduct_id() == MBBS_PRODUCT_ID) == isMbbsCompanion(domain))
                return companion;
        }
        return null;
    }

    /** Name of the bought pack ("Platinum", "Gold", "Silver"), or null when none was bought. */
    public static String getPurchasedPack(Context context, int domain) {
        Companion companion = getCompanion(context, domain);
        return companion == null ? null : companion.getPack_purchased();
    }

    public static String getCompanionTitle(int domain) {
        return isMbbsCompanion(domain) ? "MBBS Companion" : "BTech Companion";
    }

    public static String getNewsArticleListTitle(Context context, int domain) {
        return isMbbsCompanion(domain) ? "MBBS Updates" : "Engineering Updates";
    }

    public static boolean isCompanionHeader(Context context, String headerTitle) {
        return context.getString(R.string.nav_btech_companion).equalsIgnoreCase(headerTitle)
                || context.getString(R.string.nav_mbbs).equalsIgnoreCase(headerTitle);
    }

    /** Bundled banner shown to pack owners in place of the remote banner image. */
    public static int getBannerImage(String bannerId) {
        return "48298".equals(bannerId) ? R.drawable.pathfinder_banner_icon : R.drawable.cp_banner_icon;
    }

    /** Opens the companion landing page on the given pack, as a fresh task (used by deep links). */
    public static void launchCompanionLandingActivity(Activity activity, String pack, int domain) {
        Intent intent = new Intent(activity, CompanionLandingActivity.class);
        intent.putExtra("pack", pack);
        intent.putExtra("domain", domain);
        intent.putExtra("isPushedData", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}

/*
 * Picks the first screen for a user from the stored user record and preferences, then starts it
 * and finishes the calling activity. redirectUserToScreen checks conditions in a fixed order, so
 * the earliest missing piece wins: onboarding steps first, then phone verification, then home or
 * an interest screen. launchHomeScreen sends any pending deep link to its handler instead of
 * opening home.
 */
package org.brinotra.mobile.helper;

import android.content.Intent;
import android.os.Bundle;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.deeplink.BranchLinkHandler;
import org.brinotra.mobile.idp.activities.SchoolIdpDegreeActivity;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.IntroActivity;
import org.brinotra.mobile.views.OTPActivity;
import org.brinotra.mobile.views.UserOnboardingActivity;

public class LandingScreenDecision {

    private String mJsonString;
    /**
     * Sent with every home or interest launch; nothing here sets it to false.
     */
    private static boolean isFirstLaunch = true;

    /**
     * Order matters: a user lacking both level and email goes to the level step first. When
     * launched from signup, a missing email, phone or place returns without starting anything and
     * leaves the current screen open.
     */
    public static void redirectUserToScreen(final BaseActivity activity, String launchFrom, int loginMedium) {
        AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(activity);
        User user = appDBAdapter.getUser();

        Utils.printLog("SCREEN_DECISION"," redirectUserToScreen");

        // No stored user means the intro screen, opened with an empty bundle.
        if (user == null) {
            Intent intent = new Intent(activity, IntroActivity.class);
            Bundle mBundle = new Bundle();
            intent.putExtras(mBundle);
            activity.startActivity(intent);
            activity.finish();
        } else if (user.getEducationLevel() == -1) {
            launchForUserOnboarding(activity, "user_level", loginMedium, user);
        } else if (user.getEducationInterest() == -1 ||
                PreferenceUtils.getInstance(activity).getBoolean("change_domain", false)) {
            // The change_domain preference forces the domain step even when an interest is stored.
            launchForUserOnboarding(activity, "user_domain", loginMedium, user);
        } else if (!StringUtils.isTextValid(user.getEmail())) {
            if ("signup".equalsIgnoreCase(launchFrom))
                return;

            launchForUserOnboarding(activity,"user_signup",loginMedium,user);
        } else if (user.getPhone_number() == null || !Utils.isPhoneNumberValid(user.getPhone_number().trim())){
            if ("signup".equalsIgnoreCase(launchFrom))
                return;

            launchForUserOnboarding(activity,"user_signup",loginMedium,user);
        } else if (user.getPlace_id() == null || user.getPlace_id().trim().length() == 0) {
            if ("signup".equalsIgnoreCase(launchFrom))
                return;

            launchForUserOnboarding(activity,"user_signup",loginMedium,user);
        } else if (PreferenceUtils.getInstance(activity).getInt("phone_verified", 0) == 0) {
            launchOTPActivity(activity, user.getPhone_number(), 2, launchFrom);
        } else if (PreferenceUtils.getInstance(activity).getBoolean("exam_screen", false) ||
                (user.getExamsInterestedList().size() > 0) ||
                (MappingUtils.getDomainValue(user.getEducationInterest()) == 16)) {
            // Any one of these skips the interest screens: the exam_screen preference, a non-empty
            // exam list, or a MappingUtils domain value of 16.
            launchHomeScreen(activity);
        } else {
            // Domain and level come from preferences here, not from the user record, and are -1
            // when absent.
            int domain = PreferenceUtils.getInstance(activity).getInt("domain", -1);
            int level = PreferenceUtils.getInstance(activity).getInt("education_level", -1);

            Intent intent;
            // School-level users go home, except right after signup with ask_for_idp set; all
            // others go to the exam and country interest screen.
            if (Utils.isIdpSchoolOrCollege(level).equalsIgnoreCase("school")) {
                boolean askForIdp = PreferenceUtils.getInstance(activity).getBoolean("ask_for_idp", false);
                if (launchFrom != null && launchFrom.equalsIgnoreCase("signup")) {
                    if (askForIdp)
                        intent = new Intent(activity, SchoolIdpDegreeActivity.class);
                    else
                        intent = new Intent(activity, HomeActivity.class);
                } else {
                    intent = new Intent(activity, HomeActivity.class);
                }
            } else {
                intent = new Intent(activity, ExamCountryInterestActivity.class);
            }

            Bundle mBundle = new Bundle();
            // Domain 171 opens the country fragment; any other value opens exam interest.
            if (domain == 171)
                mBundle.putString("fragment_screen_name", "country_screen");
            else
                mBundle.putString("fragment_screen_name", "exam_interest_screen");

            mBundle.putInt("screen_name", 0);
            mBundle.putString("launch_from", launchFrom);
            mBundle.putInt("domain", domain);
            mBundle.putInt("education_level", level);
            mBundle.putBoolean("key.is_first_launch", isFirstLaunch);
            intent.putExtras(mBundle);
            // After signup the new screen replaces the whole task.
            if ("signup".equalsIgnoreCase(launchFrom))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Without saved deep-link data, home starts as a new cleared task. Login source extras are
     * added only when both login_medium and login_screen_source are stored, with the medium turned
     * into a label, such as 2 to "Google+".
     */
    private static void launchHomeScreen(BaseActivity activity) {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        String branchData = preferenceUtils.getString("branch_data", "");
        if (!StringUtils.isTextValid(branchData)) {
            int loginMedium = preferenceUtils.getInt("login_medium", -1);
            String loginScreenSource = preferenceUtils.getString("login_screen_source", null);
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("key.is_first_launch", isFirstLaunch);
            if (loginMedium != -1 && StringUtils.isTextValid(loginScreenSource)) {
                intent.putExtra("login_screen_source", loginScreenSource);
                intent.putExtra("login_medium", getFirebaseEventSourceKey(loginMedium));
            }
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Pending deep-link data is consumed once and routed by the link handler
            PreferenceUtils.getInstance(activity).saveString("branch_data", "");
            BranchLinkHandler linkHandler = new BranchLinkHandler(activity, null);
            linkHandler.redirectScreen(branchData, activity);
            activity.finish();
        }
    }

    /**
     * launch_tag names the onboarding step; when a user is given, their stored details and login
     * source are passed along too.
     */
    private static void launchForUserOnboarding(BaseActivity activity, String launchTag, int loginMedium, User user) {
        Intent intent = new Intent(activity, UserOnboardingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("launch_tag", launchTag);

        if(user != null){
            bundle.putString("user_name", user.getUser_name());
            bundle.putString("email", user.getEmail());
            bundle.putString("current_location", user.getCurrentLocation());
            bundle.putString("place_id", user.getPlace_id());
            bundle.putString("phone_number", user.getPhone_number());
            bundle.putString("login_source", getSourceString(loginMedium));
        }
        intent.putExtras(bundle);
        // The caller is finished before the next activity starts.
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * The phone number is passed under the email key, together with is_login and launch_from.
     */
    private static void launchOTPActivity(BaseActivity activity,  String phoneNumber,
                                          int isLogin, String launchFrom) {
        activity.finish();
        Intent intent = new Intent(activity, OTPActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("email", phoneNumber);
        bundle.putInt("is_login", isLogin);
        bundle.putString("launch_from", launchFrom);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void setStringForLogin(String jsonString) {
        this.mJsonString = jsonString;
    }

    /**
     * Maps a login medium to its analytics label: 1, 2 and 7 have names, and every other value,
     * including -1, gives "Manual".
     */
    public static String getFirebaseEventSourceKey(int loginMedium){
        switch(loginMedium){
            case 1:
                return "Facebook";
            case 2:
                return "Google+";
            case 7:
                return "Truecaller";
            default:
                return "Manual";
        }
    }

    /**
     * Lower-case source label for onboarding; unlike the analytics labels, 7 falls through to
     * "manual" here.
     */
    public static String getSourceString(int medium) {
        switch(medium){
            case 1:
                return "facebook";
            case 2:
                return "google";
            default:
                return "manual";
        }
    }
}

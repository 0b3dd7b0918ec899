/*
 * Thin static wrappers over FirebaseAnalytics for screen tracking, event logging and user
 * identity. setUserProperties copies a user's profile fields and two stored preference values onto
 * the analytics user.
 */
package org.brinotra.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.brinotra.mobile.models.User;

public class FireBase {

    public static final String REGISTERED_USERS = "registered_users";

    /**
     * The context must be an Activity, because it is cast for setCurrentScreen.
     */
    public static void setCurrentScreen(Context context, String fragmentName) {
        FirebaseAnalytics.getInstance(context).setCurrentScreen((Activity) context, fragmentName, null);
    }

    public static void logEvent(Context context, String event_name, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(event_name, bundle);
    }

    public static void setUserId(Context context, String emailId) {
        FirebaseAnalytics.getInstance(context).setUserId(emailId);
    }

    /**
     * A null user is ignored. Each verification property becomes "true" only when its status
     * equals 1. The domain and education level preferences default to -1 before being mapped to
     * text, and the domain mapping also needs the context to be an Activity.
     */
    public static void setUserProperties(Context context, User userObject) {
        if (userObject == null)
            return;
        FirebaseAnalytics.getInstance(context).setUserId(userObject.getEmail());
        FirebaseAnalytics.getInstance(context).setUserProperty("Name", userObject.getUser_name());
        FirebaseAnalytics.getInstance(context).setUserProperty("Email", userObject.getEmail());
        FirebaseAnalytics.getInstance(context).setUserProperty("Mobile", userObject.getPhone_number());
        FirebaseAnalytics.getInstance(context).setUserProperty("Location", userObject.getCurrentLocation());
        FirebaseAnalytics.getInstance(context).setUserProperty("Otp_verified", userObject.getVerificationStatus() == 1 ? "true" : "false");
        FirebaseAnalytics.getInstance(context).setUserProperty("Email_verified", userObject.getEmail_verification_status() == 1 ? "true" : "false");
        FirebaseAnalytics.getInstance(context).setUserProperty("education_interest", MappingUtils.getDomainString(PreferenceUtils.getInstance(context).getInt("domain", -1), (Activity) context));
        FirebaseAnalytics.getInstance(context).setUserProperty("education_level", MappingUtils.getLevelString(PreferenceUtils.getInstance(context).getInt("education_level", -1)));
    }
}

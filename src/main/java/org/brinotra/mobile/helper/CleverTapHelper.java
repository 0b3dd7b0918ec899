/*
 * Wraps the CleverTap SDK instance with a fluent builder that collects user-profile properties in
 * one map; each setter stores a value and returns the helper so calls can be chained. The
 * collected map is then sent as a profile update, as a login profile, or as the properties of a
 * named event. The map is never cleared, so every later push from the same instance resends all
 * properties set so far.
 */
package org.brinotra.mobile.helper;

import android.app.NotificationManager;
import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.InAppNotificationListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.brinotra.mobile.models.User;

public class CleverTapHelper {

    private CleverTapAPI cleverTapAPI;
    /**
     * Accumulates properties across setter calls; a repeated key overwrites its earlier value.
     */
    private HashMap<String, Object> userData = new HashMap<>();

    public CleverTapHelper(Context context) {
        cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
        // The debug level is set through a static call, so it applies to the SDK as a whole rather
        // than to this instance only.
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG);
    }

    public Object getProperty(String key) {
        return cleverTapAPI.getProperty(key);
    }

    public CleverTapHelper setExamInterested(ArrayList<User.ExamsInterested> examsInterestedList) {
        ArrayList<String> examInterested = new ArrayList<>();
        for (User.ExamsInterested examsInterested : examsInterestedList) {
            examInterested.add(examsInterested.getPreferedExam());
        }
        // An empty list is stored as ["None"] rather than as an empty list.
        if (examInterested.size() == 0) {
            examInterested.add("None");
        }
        userData.put("Exam Interested", examInterested);
        return this;
    }

    public CleverTapHelper setUserName(String name) {
        userData.put("Name", name);
        return this;
    }

    public CleverTapHelper setEbookDownloaded(String bookName) {
        // Appends to the book list already stored on the profile, starting a new list when the
        // property is missing; the stored value must be an ArrayList of strings for the cast to
        // succeed.
        ArrayList<String> downloadedEbooks = (ArrayList<String>)cleverTapAPI.getProperty("EBook Downloaded");
        if (downloadedEbooks == null) {
            downloadedEbooks = new ArrayList<>();
        }
        downloadedEbooks.add(bookName);
        userData.put("EBook Downloaded", downloadedEbooks);
        return this;
    }

    public CleverTapHelper setUserEmailId(String email) {
        userData.put("Email", email);
        return this;
    }

    public CleverTapHelper setLocation(String location) {
        userData.put("Current Location", location);
        return this;
    }

    public CleverTapHelper setEducationLevel(String educationLevel) {
        this.userData.put("Education Level", educationLevel);
        return this;
    }

    public CleverTapHelper setEducationInterest(String educationStream) {
        userData.put("Education Interest", educationStream);
        return this;
    }

    public CleverTapHelper setPhoneNumber(String phoneNumber) {
        userData.put("Mobile Number", phoneNumber);
        return this;
    }

    public CleverTapHelper setEmailVerified(boolean isEmailVerified) {
        userData.put("Email Verified", isEmailVerified);
        return this;
    }

    public CleverTapHelper setOtpVerified(boolean isOtpVerified) {
        userData.put("OTP Verified", isOtpVerified);
        return this;
    }

    public CleverTapHelper setCustomProperty(String key, Object value) {
        userData.put(key, value);
        return this;
    }

    public CleverTapHelper setCompanionData(int examId, String gender) {
        // for MBBS
        if (examId == 17) {
            userData.put("MBBS Companion", gender);
        } else {
            userData.put("BTech Companion", gender);
        }
        return this;
    }

    public void updateUserProfile() {
        // Both push methods add the three messaging flags as true before sending, overwriting any
        // values set for those keys.
        userData.put("MSG-email", true);
        userData.put("MSG-push", true);
        userData.put("MSG-sms", true);
        cleverTapAPI.pushProfile(userData);
    }

    public void createUserProfile() {
        userData.put("MSG-email", true);
        userData.put("MSG-push", true);
        userData.put("MSG-sms", true);
        // Unlike updateUserProfile, this sends the map through onUserLogin rather than
        // pushProfile.
        cleverTapAPI.onUserLogin(userData);
    }

    public void pushEvent(String eventName) {
        // Every event carries the whole accumulated map as its properties.
        cleverTapAPI.pushEvent(eventName, userData);
    }

    public void setAskQuestionEvent(User user, int type, int questionCount) {
        // Pushes "ask" only for a non-null user.
        if (user != null) {
            pushEvent("ask");
        }
    }

    public void createNotification(Context context) {
        // Registers the notification channel with maximum importance.
        CleverTapAPI.createNotificationChannel(context, "c360_channel", "Careers360 Channel",
                "My Channel Desc", NotificationManager.IMPORTANCE_MAX, true);
    }

    public void setInAppListener(InAppNotificationListener listener) {
        cleverTapAPI.setInAppNotificationListener(listener);
    }
}

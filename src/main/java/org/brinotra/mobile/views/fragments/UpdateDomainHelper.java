/*
 * Drives a change of the user's study domain. onClickedDomain opens a country picker for domain
 * 171, posts straight away for domain 16, and otherwise opens an exam-interest picker.
 * sendBroadCast reads the picks from an Intent's "update" extra and calls callPostUpdateUser,
 * which sends the JSON body built by getJson through UserUpdateHelper. onUpdateSuccess, the
 * listener callback, wipes the local database and preferences, writes the new domain back into
 * preferences and the User, and then opens a pending deep link, the college IDP screen or home
 * before finishing the activity. selectedDomain, selectedTids and userSelectedExamMap carry state
 * between these steps, so a domain must be set before sendBroadCast runs.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.deeplink.BranchLinkHandler;
import org.brinotra.mobile.idp.activities.CollegeIdpStateActivity;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.impl.ExamInterestedPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.LocationHelper;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.ToolHelper;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDomainHelper implements UserUpdateHelper.UpdateListener {
    private static final String SCREEN_ID_UPDATE = "Change Domain Update";
    private static final String LOGCAT = "UpdateDomainHelper";
    /**
     * pushpreviousDomain is the "domain" preference read just before callPostUpdateUser overwrites
     * it. setPushTag and setCleverTapData compare it with selectedDomain to decide whether saved
     * widget colleges are dropped.
     */
    private int selectedDomain, pushpreviousDomain;
    private String selectedDomainName;
    /**
     * Starts at -1 and is sent as course_interest, then stored on the user after a successful
     * update.
     */
    private int courseInterestIdentifier = -1;
    private ArrayList<String> selectedTids = new ArrayList<>();
    private BaseActivity activity;
    private UserUpdateHelper userUpdateHelper;
    private AppDBAdapter dbAdapter;
    /**
     * When isSameDomain is false, the tool home data is cleared before each update call.
     */
    private boolean isSameDomain, isFirstLaunch = true;
    /**
     * A LinkedHashMap keeps the entries in the order they were parsed, so serialization and the
     * exam list built on success follow that order.
     */
    private LinkedHashMap<String, String> userSelectedExamMap = new LinkedHashMap<>();
    private User user;
    private String userSelectedMapString = "";

    /**
     * The user is read from the database once here. onUpdateSuccess edits this same object and
     * writes it back after the local data has been wiped. This helper is also registered as the
     * update listener.
     */
    public UpdateDomainHelper(BaseActivity activity, boolean isSameDomain, boolean isFirstLaunch) {
        this.activity = activity;
        this.isSameDomain = isSameDomain;
        this.isFirstLaunch = isFirstLaunch;
        userUpdateHelper = new UserUpdateHelper(activity, this);
        dbAdapter = AppDBAdapter.getInstance(activity);
        user = dbAdapter.getUser();
    }

    /**
     * Sets the domain without opening any picker, so a later sendBroadCast switches on this value.
     */
    public void setSelectedDomain(int domain, String domainName) {
        selectedDomain = domain;
        selectedDomainName = domainName;
    }

    /**
     * Preferences already hold the new domain and domain name before the request is sent. When
     * offline, nothing is saved and only a toast is shown.
     */
    private void callPostUpdateUser() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // This read must come before the saveInt below, or the old and new domains would
            // always compare equal.
            pushpreviousDomain = PreferenceUtils.getInstance(activity).getInt("domain", 0);
            PreferenceUtils.getInstance(activity).saveInt("domain", selectedDomain);
            PreferenceUtils.getInstance(activity).saveString("domain_name", selectedDomainName);

            if (userUpdateHelper != null)
                userUpdateHelper.makeUpdateUserCall(getJson());
        } else {
            activity.showToast(activity.getString(R.string.generalError1));
        }
    }

    /**
     * Runs after a successful update. When the domain really changed, the two saved widget
     * colleges are removed.
     */
    private void setCleverTapData() {
        if (pushpreviousDomain != selectedDomain) {
            clearWidgetPreference();
        }
    }

    private void setPushTag() {
        if (pushpreviousDomain != selectedDomain) {
            clearWidgetPreference();
        }
    }

    private void clearWidgetPreference() {
        PreferenceUtils.getInstance(activity).removeWidgetCollege("firstCollegeWidget");
        PreferenceUtils.getInstance(activity).removeWidgetCollege("secondCollegeWidget");
    }

    /**
     * Builds the request body for the update call. It returns null if the writer throws, and that
     * null is passed on to makeUpdateUserCall.
     */
    private String getJson() {
        StringWriter sw = new StringWriter();
        JsonWriter jsonWriter;
        try {
            jsonWriter = new JsonWriter(sw);
            jsonWriter.beginObject();

            jsonWriter.name("domain").value(selectedDomain);
            jsonWriter.name("education_interest").value(MappingUtils.getEInterestValue(selectedDomain));
            // Falls back to the stored preference when the user's level is not positive. For
            // example, a user level of 0 with a preference of 3 sends 3; with no preference, -1 is
            // sent.
            if (user.getEducationLevel() <= 0)
                jsonWriter.name("education_level").value(PreferenceUtils.getInstance(activity).getInt("education_level", -1));
            else
                jsonWriter.name("education_level").value(user.getEducationLevel());
            jsonWriter.name("current_education_passing_year").value(PreferenceUtils.getInstance(activity).getInt("current_education_passing_year", -1));
            jsonWriter.name("email").value(user.getEmail());
            jsonWriter.name("phone_number").value(user.getPhone_number());
            jsonWriter.name("phone_verified").value(user.getVerifiedStatus(activity));
            jsonWriter.name("course_interest").value(courseInterestIdentifier);

            // exam_interested is added only when exams were picked, and it is sent as a
            // JSON-encoded string rather than a nested object.
            if (userSelectedExamMap.size() > 0) {
                String exams = Utils.writeString(userSelectedExamMap, new TypeToken<LinkedHashMap<String, String>>() {
                }.getType());
                jsonWriter.name("exam_interested").value(exams);
            }
            // Study locations are sent only for domain 171, again as the string form of the array.
            if (selectedDomain == 171)
                jsonWriter.name("preferred_study_location").value(getCountryJSONArray(selectedTids).toString());
            jsonWriter.name("domain_name").value(selectedDomainName);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            List<String> type = new ArrayList<>();
            type.add("exam_interested");
            type.add("domain");
            // The list prints as "[exam_interested, domain]"; stripping the brackets leaves
            // "exam_interested, domain", with a space after the comma.
            jsonWriter.name("follow_type").value(type.toString().replace("[", "").replace("]", ""));
            jsonWriter.endObject();
            jsonWriter.close();
            String response = sw.toString();
            Utils.printLog("Response", response);
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the body for the exam CTA update from the user's exam ids joined by commas. If
     * writing fails, it logs and returns an empty string.
     */
    private String getCtaJson() {
        String result = "";
        StringWriter sw = new StringWriter();
        JsonWriter jsonWriter;
        try {
            jsonWriter = new JsonWriter(sw);
            jsonWriter.beginObject();
            jsonWriter.name("exam_interested").value(TextUtils.join(",", user.getExamInterestedIdList()));
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            result = sw.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.printLog(LOGCAT, result);
        return result;
    }

    /**
     * Builds one {location, place_id} object per tid. A JSONException ends the loop, and the
     * entries added before it are still returned.
     */
    private JSONArray getCountryJSONArray(List<String> tids) {
        JSONArray resultArray = new JSONArray();
        try {
            for (String tid : tids) {
                JSONObject object = new JSONObject();
                object.put("location", MappingUtils.getCountryNameByTID(tid));
                object.put("place_id", MappingUtils.getPlaceIdByTID(tid));
                resultArray.put(object);
            }
        } catch (JSONException e) {
            Utils.printLog(LOGCAT, "Json Excepiton adding locatons");
        }
        return resultArray;
    }

    /**
     * Records the clicked domain, then chooses the next step. Domain 171 needs countries, 16 needs
     * no extra picks, and every other domain needs exams.
     */
    public void onClickedDomain(int newDomain, String clickedDomainName) {
        selectedDomain = newDomain;
        selectedDomainName = clickedDomainName;
        switch (selectedDomain) {
            case 171:
                callCountryScreen(true);
                break;

            case 16:
                if (!isSameDomain)
                    ToolHelper.clearToolHomeData(activity);
                callPostUpdateUser();
                break;
            default:
                callExamInterestedScreen();
                break;
        }
    }

    /**
     * Handles the picker result according to selectedDomain, which must already be set. For 171 a
     * null tid list keeps the previous tids. Any branch posts the update only when at least one
     * pick exists.
     */
    public void sendBroadCast(Intent intent) {
        switch (selectedDomain) {
            case 171:
                ArrayList<String> tidList = intent.getStringArrayListExtra("update");
                if (tidList != null) {
                    selectedTids.clear();
                    selectedTids.addAll(tidList);
                }
                if (selectedTids.size() > 0) {
                    GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID_UPDATE, "button_click", MappingUtils.getDomainString(selectedDomain, activity));
                    if (!isSameDomain) {
                        ToolHelper.clearToolHomeData(activity);
                    }
                    callPostUpdateUser();
                }
                break;
            // A domain of 0 or -1 means none was chosen, so the intent is ignored.
            case 0:
            case -1:
                break;
            default:
                // The raw string is kept so a later callExamInterestedScreen can pass it back as
                // the exam_interested extra.
                userSelectedMapString = intent.getStringExtra("update");
                userSelectedExamMap = (LinkedHashMap<String, String>) Utils.read(userSelectedMapString, new TypeToken<LinkedHashMap<String, String>>() {
                }.getType());
                ArrayList<String> examIds = new ArrayList<>(userSelectedExamMap.values());
                if (examIds.size() > 0) {
                    GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID_UPDATE, "button_click", MappingUtils.getDomainString(selectedDomain, activity));
                    if (!isSameDomain) {
                        ToolHelper.clearToolHomeData(activity);
                    }
                    callPostUpdateUser();
                }
                break;
        }
    }

    /**
     * Launched with startActivity, unlike the exam screen, which uses startActivityForResult with
     * request code 222. The current tids are passed along with it.
     */
    private void callCountryScreen(boolean isUpdation) {
        Intent intent = new Intent(activity, ExamCountryInterestActivity.class);
        intent.putExtra("fragment_screen_name", "country_screen");
        intent.putStringArrayListExtra("country_tid", selectedTids);
        intent.putExtra("domain", selectedDomain);
        intent.putExtra("education_level", user.getEducationLevel());
        intent.putExtra("isDoingLogin", false);
        intent.putExtra("screen_name", 2);
        intent.putExtra("isUpdation", isUpdation);
        intent.putExtra("key.is_first_launch", isFirstLaunch);
        activity.startActivity(intent);
    }

    private void saveCountryTid(String tid) {
        PreferenceUtils.getInstance(activity).saveString("country_tid", tid);
        Utils.printLog(LOGCAT, "saving countryTid : " + tid);
    }

    private void callExamInterestedScreen() {
        Intent intent = new Intent(activity, ExamCountryInterestActivity.class);
        intent.putExtra("fragment_screen_name", "exam_interest_screen");
        intent.putExtra("domain", selectedDomain);
        // Uses the same fallback to the stored education level as getJson.
        intent.putExtra("education_level", user.getEducationLevel() > 0 ? user.getEducationLevel() : PreferenceUtils.getInstance(activity).getInt("education_level", -1));
        intent.putExtra("exam_interested", userSelectedMapString);
        intent.putExtra("screen_name", 7);
        intent.putExtra("key.is_first_launch", isFirstLaunch);
        intent.putExtra("domain_name", selectedDomainName);
        activity.startActivityForResult(intent, 222);
        Utils.printLog(LOGCAT, "" + selectedDomain);
    }

    @Override
    public void onUpdateSuccess() {
        // The order matters here. Preferences and the database are wiped first, and the domain,
        // domain name and user row are written again inside the runnable below. The in-memory user
        // survives the wipe because it was loaded in the constructor.
        final PreferenceUtils pref = PreferenceUtils.getInstance(activity);
        if (pref.getBoolean("change_domain", false))
            pref.saveBoolean("change_domain", false);
        dbAdapter.deleteAll(true);
        pref.removePreferences(true, activity);
        // Compares the domain saved before the request with the new one, so it does not depend on
        // the preferences just removed.
        setPushTag();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (selectedDomain == 171) {
                    List<User.Location> locations = LocationHelper.getUserLocationsByTIDs(selectedTids);
                    // Takes the country tid of the first location, which needs a non-empty list.
                    // sendBroadCast posts for 171 only when selectedTids is non-empty.
                    saveCountryTid(locations.get(0).getCountryTid());
                    user.setStudy_LocationArray(locations);
                    user.setEducationInterest(MappingUtils.getEInterestValue(selectedDomain));
                } else {
                    user.setEducationInterest(MappingUtils.getEInterestValue(selectedDomain));
                    // Each map key becomes an exam id and its value the preferred-exam field. An
                    // empty map gives an empty exam list on the user.
                    if (userSelectedExamMap != null) {
                        ArrayList<User.ExamsInterested> examsInterestedList = new ArrayList<>();
                        for (String e : userSelectedExamMap.keySet()) {
                            User.ExamsInterested examInterested = new User.ExamsInterested();
                            examInterested.setExamId(e);
                            examInterested.setPreferedExam(userSelectedExamMap.get(e));
                            examsInterestedList.add(examInterested);
                        }
                        user.setExamsInterestedList(examsInterestedList);
                        // Domain 16 skips the CTA update, since it never passes through the exam
                        // picker.
                        if (selectedDomain != 16) {
                            ExamInterestedPresenterImpl examInterestedPresenter = new ExamInterestedPresenterImpl
                                    (null, new TokenService(PreferenceUtils.getInstance(activity).getTokens()));
                            examInterestedPresenter.updateExamInterestedCtaEnteries(getCtaJson(), 2);
                        }
                    }
                }

                PreferenceUtils.getInstance(activity)
                        .saveInt("domain", selectedDomain);
                PreferenceUtils.getInstance(activity)
                        .saveString("domain_name", selectedDomainName);

                user.setEducationInterest(MappingUtils.getEInterestValue(selectedDomain));
                // Fills a missing education level on the user from preferences before the user row
                // is saved.
                if (user.getEducationLevel() <= 0)
                    user.setEducationLevel(PreferenceUtils.getInstance(activity).getInt("education_level", -1));
                user.setCourseInterest(courseInterestIdentifier);
                dbAdapter.updateUserData(user, activity);
                setCleverTapData();

                // A pending deep link takes precedence over the default navigation
                String branchScreenData = PreferenceUtils.getInstance(activity).getString("branch_data", "");
                // Any non-empty branch_data string sends the user to the deep-link target instead
                // of the IDP or home screen.
                if (StringUtils.isTextValid(branchScreenData)) {
                    BranchLinkHandler branchLinkHandler = new BranchLinkHandler(activity, null);
                    branchLinkHandler.redirectScreen(branchScreenData, activity);
                } else {
                    int education_level = PreferenceUtils.getInstance(activity).getInt("education_level", -1);
                    boolean ask_for_idp = PreferenceUtils.getInstance(activity).getBoolean("ask_for_idp", false);
                    Intent intent;
                    // College-level users with ask_for_idp set go to the IDP state screen.
                    // Everyone else goes home, and the clear-task flags make that new home the
                    // only activity in the task.
                    if (Utils.isIdpSchoolOrCollege(education_level).equalsIgnoreCase("college") && ask_for_idp) {
                        intent = new Intent(activity, CollegeIdpStateActivity.class);
                        intent.putExtra("key.is_first_launch", false);
                    } else {
                        intent = new Intent(activity, HomeActivity.class);
                        intent.putExtra("key.is_first_launch", isFirstLaunch);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    activity.startActivity(intent);
                }
                // The current activity is finished on every path, including the deep-link one.
                activity.finish();
            }
        });
    }

    @Override
    public void onUpdateError() {
    }

    /**
     * Forwards to UserUpdateHelper.onDestroy when the helper exists.
     */
    public void callUnsubcribe() {
        if (userUpdateHelper != null)
            userUpdateHelper.onDestroy();
    }
}

/*
 * Wraps the app's default SharedPreferences behind one shared instance, offering typed get/save
 * pairs plus helpers for question and review drafts, a three-day review cooldown, widget college
 * references, auth tokens and bulk cache clearing. Every save goes through one shared Editor and
 * ends with commit(), so each write reaches storage before the method returns. Review-count and
 * level-reviewed reads reset their stored values whenever the cooldown since getLastReviewTime has
 * passed, so setLastReviewTime must be called after a review to stop those resets. Cache clearing
 * combines preference key removal with a QnA database table delete.
 */
package org.brinotra.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.views.BaseActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceUtils {
    private static final String LOG_TAG = "PreferenceUtils";
    /**
     * Single shared instance, created lazily by getInstance and also used directly by
     * removePreferences and clearQnAData.
     */
    private static PreferenceUtils preferenceUtils;
    private SharedPreferences preferences;
    /**
     * One Editor reused by every save method; edits pending from any caller are written by
     * whichever commit runs next.
     */
    private SharedPreferences.Editor edit;
    private final int MAX_DURATION_HRS = 48;
    /**
     * Review cooldown in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259200000.
     */
    public static final long REVIEW_GAP = 259200000l;//3days

    /**
     * Binds to the default preferences file for the given context; private so instances only come
     * from getInstance.
     */
    private PreferenceUtils(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        edit = preferences.edit();
    }

    /**
     * Creates the instance on the first call; later calls ignore the context argument and return
     * that same instance.
     */
    public static PreferenceUtils getInstance(Context context) {
        if (preferenceUtils == null) {
            preferenceUtils = new PreferenceUtils(context);
        }
        return preferenceUtils;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * commit writes synchronously and returns a success flag, which this and the other save
     * methods ignore.
     */
    public void saveString(String key, String value) {
        edit.putString(key, value);
        edit.commit();
    }

    public static final String QUESTION_DRAFT = "question_draft";
    public static final String QUESTION_DESCRIPTION_DRAFT = "question_description_draft";
    public static final String QUESTION_TIME = "question_time";
    public static final String QUESTION_LIMIT = "question_limit";
    public static final String REVIEW_DRAFT = "review_draft";

    /**
     * Stores the whole review draft as one JSON string; isSavedCollege later reads its college_nid
     * field from it.
     */
    public void saveReviewAsDraft(JSONObject jsonObject) {
        edit.putString(REVIEW_DRAFT, jsonObject.toString());
        edit.commit();
    }

    public String getReviewDraft() {
        return preferences.getString(REVIEW_DRAFT, "");
    }

    /**
     * Question and description are committed together so the two draft values are written as a
     * pair.
     */
    public void saveQuestionDescriptionAsDraft(String question, String description) {
        edit.putString(QUESTION_DRAFT, question);
        edit.putString(QUESTION_DESCRIPTION_DRAFT, description);
        edit.commit();
    }

    /**
     * Returns {question, description}, each an empty string when nothing was saved.
     */
    public String[] getQuestionDescriptiomDraft() {
        String[] draft = new String[2];
        draft[0] = preferences.getString(QUESTION_DRAFT, "");
        draft[1] = preferences.getString(QUESTION_DESCRIPTION_DRAFT, "");
        return draft;
    }

    /**
     * Blanks both draft keys rather than removing them, so getQuestionDescriptiomDraft still
     * yields empty strings afterwards.
     */
    public void clearQuestions() {
        edit.putString(QUESTION_DRAFT, "");
        edit.putString(QUESTION_DESCRIPTION_DRAFT, "");
        edit.commit();
    }

    /**
     * Records a question count and its timestamp in one commit; read back through
     * getLimitQuestion.
     */
    public void limitQuestion(int count, long time) {
        edit.putInt(QUESTION_LIMIT, count);
        edit.putLong(QUESTION_TIME, time);
        edit.commit();
    }

    /**
     * Index 0 holds the stored int count widened to long, index 1 the timestamp; both are 0 when
     * never set.
     */
    public long[] getLimitQuestion() {
        long limit[] = new long[2];
        limit[0] = preferences.getInt(QUESTION_LIMIT, 0);
        limit[1] = preferences.getLong(QUESTION_TIME, 0);
        return limit;
    }

    /**
     * Parses the review draft and compares its college_nid with the argument. An empty or
     * unparsable draft, or one without that field, makes the JSONObject calls throw JSONException,
     * which is caught so the method returns false.
     */
    public boolean isSavedCollege(String collegeNid) {
        try {
            Utils.printLog("Response", "review draft=" + getReviewDraft());
            JSONObject jsonObject = new JSONObject(getReviewDraft());
            Utils.printLog("Response", "nid=" + jsonObject.getString(COLLEGE_NID) + "     coming nid=" + collegeNid);
            return jsonObject.getString(COLLEGE_NID).equals(collegeNid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes the draft key entirely, so getReviewDraft then returns an empty string and
     * isSavedCollege returns false.
     */
    public void deleteDraft() {
        remove(REVIEW_DRAFT);
    }

    public static final String LAST_REVIEW_TIME = "last_review_time";

    /**
     * Moves the cooldown window: isEligibleForReview is false until REVIEW_GAP has passed after
     * this value.
     */
    public void setLastReviewTime(Long value) {
        edit.putLong(LAST_REVIEW_TIME, value);
        edit.commit();
    }

    public long getLastReviewTime() {
        return preferences.getLong(LAST_REVIEW_TIME, 0);
    }

    /**
     * True when more than REVIEW_GAP has passed since the last review. With no stored time the
     * default 0 makes it true; if the last review was two days ago, now minus three days is
     * earlier than it and the result is false.
     */
    public boolean isEligibleForReview() {
        return System.currentTimeMillis() - REVIEW_GAP > getLastReviewTime();
    }

    public static final String REVIEW_COUNT = "review_count";

    /**
     * Increments the value from getReviewCount, so once the cooldown has passed the count first
     * resets to 0 and this stores 1.
     */
    public void setReviewCount() {
        int count = getReviewCount();
        count++;
        edit.putInt(REVIEW_COUNT, count);
        edit.commit();
    }

    /**
     * Reading has a side effect: while the cooldown has passed, the stored count is reset to 0
     * before being returned, so every read returns 0 until setLastReviewTime moves the window
     * forward.
     */
    public int getReviewCount() {
        if (isEligibleForReview())
            resetReviewCount();
        return preferences.getInt(REVIEW_COUNT, 0);
    }

    public void resetReviewCount() {
        edit.putInt(REVIEW_COUNT, 0);
        edit.commit();
    }

    /**
     * The caller's key is stored directly as a boolean; getIsLevelReviewed reads it back.
     */
    public void setLevelReviewed(String key, boolean isReviewed) {
        edit.putBoolean(key, isReviewed);
        edit.commit();
    }

    /**
     * While the cooldown has passed, keys "1050" and "1051" are reset to false before the lookup,
     * so either of them reads false then regardless of what was saved.
     */
    public boolean getIsLevelReviewed(String key) {
        if (isEligibleForReview()) {
            setLevelReviewed("1050", false);
            setLevelReviewed("1051", false);
        }
        return preferences.getBoolean(key, false);
    }

    public void saveStringSet(String key, HashSet<String> set) {
        edit.putStringSet(key, set);
        edit.commit();
    }

    /**
     * Copies into a new HashSet so callers can modify the result without touching the set held by
     * SharedPreferences; a null default for a missing key makes the copy constructor throw
     * NullPointerException.
     */
    public Set<String> getStringSet(String key, HashSet<String> defaultList) {
        return new HashSet<>(preferences.getStringSet(key, defaultList));
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        edit.putInt(key, value);
        edit.commit();
    }

    public long getLong(String key, long defaultTimeStamp) {
        return preferences.getLong(key, defaultTimeStamp);
    }

    public void saveLong(String key, long value) {
        edit.putLong(key, value);
        edit.commit();
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void saveFloat(String key, float value) {
        edit.putFloat(key, value);
        edit.commit();
    }

    public boolean getBoolean(String key, boolean defaultBoolean) {
        return preferences.getBoolean(key, defaultBoolean);
    }

    public void saveBoolean(String key, boolean bool) {
        edit.putBoolean(key, bool);
        edit.commit();
    }


    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Clears every key in the default preferences file, not just the keys defined in this class.
     */
    public void clearAll() {
        edit.clear();
        edit.commit();
    }

    public void remove(String key) {
        edit.remove(key);
        edit.commit();
    }

    /**
     * Null or empty lists return without committing; otherwise all removals go out in a single
     * commit.
     */
    public void removeList(List<String> keyList) {
        if (keyList == null || keyList.size() <= 0)
            return;
        for (String item : keyList)
            edit.remove(item);
        edit.commit();
    }

    public static final String COLLEGE_NAME = "collegeName";
    public static final String COLLEGE_NID = "college_nid";

    /**
     * Saves name and nid together as one JSON object under the caller's key when at least one is
     * non-empty; returns false when both are empty or a JSON put fails.
     */
    public boolean saveWidgetCollege(String key, String collegeName, String collegeNid) {
        if (!TextUtils.isEmpty(collegeName) || !TextUtils.isEmpty(collegeNid)) {
            JSONObject collegeRef = new JSONObject();
            try {
                collegeRef.put(COLLEGE_NAME, collegeName);
                collegeRef.put(COLLEGE_NID, collegeNid);
            } catch (JSONException e) {
                return false;
            }
            saveString(key, collegeRef.toString());
            return true;
        }
        return false;
    }

    /**
     * Reverses saveWidgetCollege: returns (name, nid), or null when the key is absent, empty, not
     * valid JSON or missing either field.
     */
    public Pair<String, String> getWidgetCollege(String key) {
        String json = getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            JSONObject collegeRef = null;
            try {
                collegeRef = new JSONObject(json);
                return new Pair<>(collegeRef.getString(COLLEGE_NAME), collegeRef.getString(COLLEGE_NID));
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public void removeWidgetCollege(String key) {
        remove(key);
    }

    /**
     * Takes a fresh Editor and stores it in the shared field, so later save methods use this one;
     * the permission string itself is the key, read back by isPermissionNeverAskAgain with a false
     * default.
     */
    public void putPermissionNeverAskAgain(String permission, boolean neverAsk) {
        edit = preferences.edit();
        edit.putBoolean(permission, neverAsk);
        edit.commit();
    }

    public boolean isPermissionNeverAskAgain(String permission) {
        return preferences.getBoolean(permission, false);
    }

    /**
     * Collects the stored token, sessid, session_name and premium token into one map; a missing
     * value appears as an empty string, never as an absent key.
     */
    public HashMap<String, String> getTokens() {
        HashMap<String, String> tokenList = new HashMap<>();
        String token = getString("token", "");
        String session_id = getString("sessid", "");
        String session_name = getString("session_name", "");
        String premiumToken = getString(PREMIUM_TOKEN, "");
        tokenList.put("token", token);
        tokenList.put("sessid", session_id);
        tokenList.put("session_name", session_name);
        tokenList.put(PREMIUM_TOKEN, premiumToken);

        return tokenList;
    }

    /**
     * Returns only the premium token, under the key "Authorization", as an empty string when none
     * is stored.
     */
    public HashMap<String, String> getPremiumToken() {
        HashMap<String, String> tokenList = new HashMap<>();
        String premiumToken = preferences.getString(PREMIUM_TOKEN, "");
        tokenList.put("Authorization", premiumToken);
        return tokenList;

    }

    public static final String RECENT_SEARCHES = "recent_searches";
    public static final String COUNTRY_TID = "country_tid";
    public static final String ENCRYPTED_UID = "encrypted_uid";
    public static final int TOTAL_APP_LAUNCH = 3;
    public static final String APP_LAUNCH_COUNTER = "app_launch_counter";
    public static final String EXPERT_MESSAGE_COUNTER = "expert_message_counter";
    public static final String LAUNCH_PROMPT = "launch_prompt_type";
    public static final String SECOND_WIDGET_COLLEGE = "secondCollegeWidget";
    public static final String FIRST_WIDGET_COLLEGE = "firstCollegeWidget";
    public static final String EBOOK_REVIEW_COUNT = "ebook_review_count";
    public static final String EBOOK_LAST_REVIEW_TIME = "ebook_last_review_time";
    public static final String EBOOK_CANT_FIND_TIME = "ebook_cant_find_time";
    public static final String EBOOK_CANT_FIND_COUNT = "ebook_cant_find_count";
    public static final String COACH_MARK_ARTICLE = "coach_mark_article";
    public static final String OVERLAY_ARTICLE = "overlay_article";
    public static final String REMAINING_CP_USAGE_COUNT = "remaining_cp_usage_count";
    public static final String LEARN_APP_PACKAGE_NAME = "learn_app_package_name";
    public static final String COLLEGE_FIRST_TIME = "college_first_time";
    public static final String SAVED_TIME = "saved_time_prompt";
    public static final String APP_RECENT_SEARCHES = "app_recent_searches";
    public static final String IS_ITEM_SHIPPED = "isitemshiped";
    public static final String PREMIUM_TOKEN = "premium_token";
    public static final String CUT_OFF_FILTER = "cut_off_filter";
    public static final String BRANCH_DATA = "branch_data";
    public static final String COLLEGE_VIEW_VISITED = "college_view_visited";
    public static final String IS_PREMIUM_PURCHASED = "is_premium_purchased";
    public static final String IS_DEFERRED = "isDeferred";
    public static final String CHANGE_DOMAIN = "change_domain";
    public static final String TITLE = "title";
    public static final String ASK_FOR_IDP = "ask_for_idp";
    public static final String KEY_COLLEGE_IDP_FILLED = "college_idp_filled";
    public static final String KEY_SCHOOL_IDP_FILLED = "school_idp_filled";
    public static final String KEY_OTP = "otp";
    public static final String KEY_DOMAIN = "domain";
    public static final String KEY_DOMAIN_NAME = "domain_name";
    public static final String KEY_SCHOOL_DOMAIN_NAME = "school_domain";
    public static final String KEY_APP_INSTALL_FIRST_TIME = "app_install_first_time";
    public static final String KEY_SCHOOL_BOARD_NAME = "school_board";
    public static final String KEY_SCHOOL_ASPIRING_STREAM = "school_aspiring_stream";
    public static final String IS_SHOW_LEARN = "is_show_learn";

    /**
     * Removes cached list data in one commit. Stamp, page, filter and comparison keys are always
     * removed; with isMissingData the home-feed, banner and recent-search keys are added and the
     * QnA table and keys are cleared through clearQnAData. Both widget college keys are removed in
     * every case.
     */
    public void removePreferences(boolean isMissingData, BaseActivity mActivity) {
        List<String> keyList = new ArrayList<>();
        keyList.add("pathfinder_graph");
        keyList.add("news_stamp");
        keyList.add("articles_stamp");
        keyList.add("campuslife_stamp");
        keyList.add("topper_interview_stamp");

        keyList.add("news_page");
        keyList.add("articles_page");
        keyList.add("campus_page");
        keyList.add("toppers_page");
        keyList.add("exam_page");
        keyList.add("filter_data");
        if (preferenceUtils.contains("content_result"))
            keyList.add("content_result");
        keyList.add("compare_widget_list");

        if (isMissingData) {
            Utils.printLog("Home_Revamp", " clearing home preference");
            if (preferenceUtils.contains("home_totalRecords"))
                keyList.add("home_totalRecords");
            if (preferenceUtils.contains("home_perPageRecords"))
                keyList.add("home_perPageRecords");
            if (preferenceUtils.contains("home_page_value"))
                keyList.add("home_page_value");
            if(preferenceUtils.contains("ADMISSION_BUDDY"))
                keyList.add("ADMISSION_BUDDY");
            if(preferenceUtils.contains("banner_list"))
                keyList.add("banner_list");
            if(preferenceUtils.contains("home_time_stamp"))
                keyList.add("home_time_stamp");
            if(preferenceUtils.contains(RECENT_SEARCHES))
                keyList.add(RECENT_SEARCHES);
            // Commits the QnA key removals on its own, before the keys collected here are
            // committed by removeList below.
            clearQnAData(mActivity);
        }
        if(preferenceUtils.contains(FIRST_WIDGET_COLLEGE))
            keyList.add(FIRST_WIDGET_COLLEGE);
        if(preferenceUtils.contains(SECOND_WIDGET_COLLEGE))
            keyList.add(SECOND_WIDGET_COLLEGE);
        preferenceUtils.removeList(keyList);
    }
    /**
     * Deletes the QnA table through AppDBAdapter, then removes whichever qna_feed paging and topic
     * keys exist; if none exist removeList returns without committing.
     */
    public void clearQnAData(final BaseActivity mActivity) {

        Utils.printLog(LOG_TAG , "clear qna");
        AppDBAdapter.getInstance(mActivity).deleteQNATable();
        List<String> keyList = new ArrayList<>();

        if (preferenceUtils.contains("qna_feed_totalRecords"))
            keyList.add("qna_feed_totalRecords");
        if (preferenceUtils.contains("qna_feed_perPageRecords"))
            keyList.add("qna_feed_perPageRecords");
        if (preferenceUtils.contains("qna_feed_page_value"))
            keyList.add("qna_feed_page_value");
        if (preferenceUtils.contains("qna_feed_topics_list"))
            keyList.add("qna_feed_topics_list");

        preferenceUtils.removeList(keyList);

    }
}

/*
 * Drives the college branch of a counselling chat bot. Each tap arrives in onClick, which shows a
 * new bot prompt, starts a picker or search screen, or sends a request through BestFitPresenter.
 * Prompts come from JSON templates held in fields and parsed into the shared counsellingBean,
 * which showFragment attaches to every message. A template parsed at tap time is the prompt shown
 * once the picker or server reply comes back. Server replies arrive in onResponse and screen
 * results in onActivityResult; both store the chosen exams, degree, course, state, ownership and
 * colleges in fields and in userSelectionObject, so later requests reuse them.
 */
package org.brinotra.mobile.counselling.flows;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.BestFitCollegeListParser;
import org.brinotra.mobile.algo.BestFitDegreeExamParser;
import org.brinotra.mobile.algo.BestFitLocationParser;
import org.brinotra.mobile.algo.BestFitOwnershipTypeParser;
import org.brinotra.mobile.algo.CounsellingDataParser;
import org.brinotra.mobile.college_compare.views.CollegeCompareActivity;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.models.BestFitCollegeDetailsBean;
import org.brinotra.mobile.models.BestFitCollegeListBean;
import org.brinotra.mobile.models.BestFitCourseBean;
import org.brinotra.mobile.models.BestFitLocationBean;
import org.brinotra.mobile.models.BestfitOwnershipTypeBean;
import org.brinotra.mobile.models.CounsellingBean;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.presenters.BestFitPresenter;
import org.brinotra.mobile.presenters.impl.BestFitPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyListActivity;
import org.brinotra.mobile.views.BestFitCollegesResultActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.CounsellingOptionsActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.UniversalSearchActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the choices of one chat session. The domain and level given at construction
 * are copied into every request body and every screen this class launches.
 */
public class CollegeFlow {

    /**
     * Request codes 666 to 670 are passed to startActivityForResult and matched again in
     * onActivityResult. The three SELECT codes go through launchOptionsActivity.
     */
    private static final int SELECT_STATE_CODE = 666;
    private static final int SELECT_DEGREE_CODE = 667;
    private static final int SELECT_COURSE_CODE = 668;
    private static final int SEARCH_COLLEGE = 669;
    private static final int APPLY_COLLEGE_CODE = 670;
    /**
     * Used only when launching the results list from "view_more". onActivityResult has no branch
     * for this code, so nothing is done when that screen returns.
     */
    private static final int REQUEST_CODE_BACK = 25;
    /**
     * Codes 23 and 24 tell the two college-compare searches apart, so each returned college lands
     * in collegeId1 or collegeId2.
     */
    private static final int COMPARE_COLLEGE_REQUEST_CODE_1 = 23;
    private static final int COMPARE_COLLEGE_REQUEST_CODE_2 = 24;
    private static final String LOG_TAG = "CounsellingBotActivity";
    /**
     * Host activity used to start screens, show toasts and render chat messages through
     * showFragments.
     */
    private ChatBotActivity activity;
    private BestFitPresenter presenter;
    private CounsellingDataParser counsellingDataParser;
    /**
     * Log of the user's answers, keyed by readable labels such as "Preferred Location". It is read
     * only through getUserSelectionInfo.
     */
    private JSONObject userSelectionObject;

    private int domain;
    private int level;
    /**
     * Exam ids, the keys of the map returned by the exam screen. Read only when examSelected is
     * true, to build the exam_nids filter.
     */
    private ArrayList<String> selectedExamList;
    /**
     * selectedDegree is the readable label used in chat and the log, while selectedDegreeId is the
     * key sent to the server as "degree".
     */
    private String selectedDegree;
    private String selectedDegreeId;
    private String selectedCourse;
    /**
     * State name picked in the state list. A value of "all" in any case leaves the location filter
     * out of every request.
     */
    private String state;
    /**
     * Set just before a network request and cleared in onResponse and onError. While it is true,
     * onClick ignores every tap, so a second request cannot start before the first one answers.
     */
    private boolean isClicked;
    /**
     * Ids of the two colleges chosen for comparison. Each search gets the other id as
     * pre_college_nid.
     */
    private String collegeId1;
    private String collegeId2;
    /**
     * ownership is the readable label of the chosen college type, and ownershipId is the button
     * key sent as the "ownership" filter.
     */
    private String ownership;
    private String ownershipId;
    /**
     * True after "qualifying_exam" and false after "course_interest". Every request builder checks
     * it to choose between exam_nids and degree plus course.
     */
    private boolean examSelected;

    /**
     * The prompt currently shown. onClick replaces it with the next template, and showFragment
     * attaches it to the message under "chat_data", so the next tap reads it back from the bundle.
     */
    private CounsellingBean counsellingBean;
    /**
     * Each template holds a welcome_msg and an options map from key to label. Every key is a
     * button name that onClick handles, and the label becomes selectedOptionValue when that button
     * is tapped.
     */
    private String collegeJson = "{\n" +
            "\t\"welcome_msg\": \"What information do you want about Colleges?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"best_college\": \"Which Colleges are best for me?\",\n" +
            "\t\t\"specific_college\": \"Know my chances of admission\",\n" +
            "\t\t\"better_college\": \"I want to compare two Colleges\",\n" +
            "\t\t\"admission_buddy\": \"I want to apply to Colleges online\"\n" +
            "\t}\n" +
            "}";

    private String best_fit_json = "{\n" +
            "\t\"welcome_msg\": \"How do you want to select a College?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"qualifying_exam\": \"Based on Entrance Exams\",\n" +
            "\t\t\"course_interest\": \"Based on a Course\",\n" +
            "\t\t\"expert_advice\": \"Ask Counsellor\"\n" +
            "\t}\n" +
            "}";

    private String state_selction_json = "{\n" +
            "\t\"welcome_msg\": \"Tell me your preferred state\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"select_state\": \"Select state\"\n" +
            "\t}\n" +
            "}";

    /**
     * Starts with an empty options map. onResponse case 5 fills it with the ownership types from
     * the server before the prompt is shown.
     */
    private String ownership_json = "{\n" +
            "\t\"welcome_msg\": \"What is your preferred College type?\",\n" +
            "\t\"options\": {}\n" +
            "}";

    /**
     * The prompt shown above the college result list. onResponse case 1 removes whichever path
     * option, exam or course, was just used.
     */
    private String college_result_json = "{\n" +
            "\t\"welcome_msg\": \"Here are the Colleges that fit you the best based on your preferred Exam. Tap one to know more about it.\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"qualifying_exam\": \"Qualifying Exams\",\n" +
            "\t\t\"course_interest\": \"Course of Interest\",\n" +
            "\t\t\"expert_advice\": \"I need expert advice\"\n" +
            "\t}\n" +
            "}";

    private String select_degree_json = "{\n" +
            "\t\"welcome_msg\": \"What degree do you wish to pursue?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"select_degree\": \"Select degree\"\n" +
            "\t}\n" +
            "}";

    private String select_course_json = "{\n" +
            "\t\"welcome_msg\": \"What course do you wish to pursue within your degree?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"select_course\": \"Select course\"\n" +
            "\t}\n" +
            "}";

    private String search_college_json = "{\n" +
            "\t\"welcome_msg\": \"Tell me which College you want info on\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"search_college\": \"Search by College name\"\n" +
            "\t}\n" +
            "}";

    private String search_college_result_json = "{\n" +
            "\t\"welcome_msg\": \"Do you have more questions on your College selection?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"expert_advice\": \"Ask Counsellor\"\n" +
            "\t}\n" +
            "}";

    /**
     * The two compare templates chain together. Tapping the first search prepares the second
     * prompt, and tapping the second prepares college_compare_json.
     */
    private String search_college_1_compare = "{\n" +
            "\t\"welcome_msg\": \"Which is the first College you want to compare?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"search_college_compare_1\": \"Search College by name\"\n" +
            "\t}\n" +
            "}";

    private String search_college_2_compare = "{\n" +
            "\t\"welcome_msg\": \"Which is the second College you wish to compare?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"search_college_compare_2\": \"Search College by name\"\n" +
            "\t}\n" +
            "}";

    private String college_compare_json = "{\n" +
            "\t\"welcome_msg\": \"Your comparison is ready\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"college_compare\": \"Compare both selected Colleges\"\n" +
            "\t}\n" +
            "}";

    private String college_compare_result_json = "{\n" +
            "\t\"welcome_msg\": \"Do you want more help comparing these Colleges?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"expert_advice\": \"Ask Counsellor\"\n" +
            "\t}\n" +
            "}";

    private String apply_college_json = "{\n" +
            "\t\"welcome_msg\": \"Several Colleges accept admission inquiries through Campusly, Apply to them here and they will get in touch with you\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"apply_college\": \"Apply to Colleges now\"\n" +
            "\t}\n" +
            "}";

    private String apply_college_result = "{\n" +
            "\t\"welcome_msg\": \"Can I help you with applying to Colleges??\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"expert_advice\": \"Ask Counsellor\"\n" +
            "\t}\n" +
            "}";

    /**
     * Raw JSON text of the exam map from the last exam screen result, kept exactly as received.
     */
    private String userSelectedMapString = "";

    /**
     * Creates the presenter with the activity. Replies are expected back through onResponse and
     * onError, with a type number matching the last argument of each presenter call.
     */
    public CollegeFlow(ChatBotActivity activity, int domain, int level) {
        this.domain = domain;
        this.level = level;
        this.activity = activity;
        userSelectionObject = new JSONObject();
        presenter = new BestFitPresenterImpl(activity);
        counsellingDataParser = new CounsellingDataParser();
    }

    /**
     * Handles every screen this class starts for a result. Most branches store the choice, log it
     * in userSelectionObject, and show it as the user's reply with the prompt prepared at tap
     * time.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
        // Code 221 is the one used by examInterestedClick. resultCode is not checked here, only
        // that data is present.
        if (requestCode == 221) {
            if (data != null) {
                // The extra is JSON text of a map from exam id to exam name. It is parsed back
                // into an ordered LinkedHashMap.
                userSelectedMapString = data.getExtras().getString(
                        "ExamInterestedList", "");
                try {
                    LinkedHashMap<String, String> selectedMap = (LinkedHashMap<String, String>) Utils.read(
                            userSelectedMapString, new TypeToken<LinkedHashMap<String, String>>() {}.getType());
                    // Ids are kept in map order for the exam_nids filter, while the names are
                    // joined for display.
                    selectedExamList = new ArrayList<>(selectedMap.keySet());
                    StringBuilder selectedExams = new StringBuilder();
                    Set<String> guessList = selectedMap.keySet();
                    // Worked example: {"12":"Alpha","34":"Beta"} builds "Alpha, Beta, ".
                    for (String nid : guessList) {
                        selectedExams.append(selectedMap.get(nid));
                        selectedExams.append(", ");
                    }
                    // Removing the last comma turns "Alpha, Beta, " into "Alpha, Beta " with a
                    // trailing space. With an empty map, lastIndexOf returns -1 and deleteCharAt
                    // throws. The catch below then prints the trace and no message is shown.
                    selectedExams.deleteCharAt(selectedExams.lastIndexOf(","));
                    userSelectionObject.put("Preferred Exams", selectedExams);
                    // Choosing exams switches to the exam path, so any earlier degree and course
                    // answers are dropped from the log.
                    userSelectionObject.remove("Preferred Degree");
                    userSelectionObject.remove("Preferred Course");
                    // counsellingBean still holds the state-selection template parsed at the
                    // "qualifying_exam" tap, so the next prompt asks for a state.
                    showFragment(new Bundle(getBundle(selectedExams.toString(),"","","","","","")),
                            selectedExams.toString(), "options_list");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == SELECT_STATE_CODE && resultCode == Activity.RESULT_OK) {
            // The state name comes back as option_value because onResponse case 4 puts the state
            // name as both key and value.
            state = data.getStringExtra("option_value");
            userSelectionObject.put("Preferred Location", state);
            // Asks for the ownership types with type 5. onResponse case 5 then fills the ownership
            // template parsed at the "select_state" tap.
            presenter.getBestFitResponse(createOwnershipJson(state), true, 5);

        } else if (requestCode == SELECT_DEGREE_CODE && resultCode == Activity.RESULT_OK) {
            selectedDegree = data.getStringExtra("option_value");
            // The degree key is kept separately from its label, because the server filters take
            // the key.
            selectedDegreeId = data.getStringExtra("option_key");
            userSelectionObject.put("Preferred Degree", selectedDegree);
            // Choosing a degree switches to the course path, so the exam answer is dropped from
            // the log.
            userSelectionObject.remove("Preferred Exams");
            // The prompt shown is the select-course template parsed at the "select_degree" tap.
            showFragment(new Bundle(getBundle(selectedDegree,"","","","","","")),
                    selectedDegree, "options_list");

        } else if (requestCode == SELECT_COURSE_CODE && resultCode == Activity.RESULT_OK) {
            // Course lists use the name as both key and value, so selectedCourse is a name, and it
            // is sent as the "course" filter.
            selectedCourse = data.getStringExtra("option_value");
            userSelectionObject.put("Preferred Course", selectedCourse);
            // The prompt shown is the state-selection template parsed at the "select_course" tap,
            // so the course path joins the exam path at state choice.
            showFragment(new Bundle(getBundle(selectedCourse,"","","","","","")),
                    selectedCourse, "options_list");
        } else if (requestCode == SEARCH_COLLEGE) {
            if (data != null) {
                String collegeSearchName = data.getStringExtra("searched_college");
                Utils.printLog(LOG_TAG,"selected college="+collegeSearchName);
                if (StringUtils.isTextValid(collegeSearchName)) {
                    GTMUtils.gtmScreenTypeEvent(activity, "Specific college info back screen bot", "", "", "", "");
                    // The bundle's header, back and expert labels tag this message for the
                    // info-back screen.
                    Bundle bundle = new Bundle(getBundle(collegeSearchName,
                            "expert_chat" , "expert_chat_college_info_back_screenbtn_header",
                            "college_info_clicks", "back_btn_college_info_back_screen",
                            "expert_chat", "expert_chat_college_info_back_screenbtn"));
                    userSelectionObject.put("College Searched", collegeSearchName);
                    // Shows the search_college_result_json prompt that was parsed when the search
                    // screen was launched.
                    showFragment(bundle, collegeSearchName, "options_list");
                }
            }
        } else if (requestCode == APPLY_COLLEGE_CODE) {
            // Returning from the apply screen needs no follow-up message
        } else if (requestCode == COMPARE_COLLEGE_REQUEST_CODE_1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The "nid" of the picked college is kept for the second search and the
                // comparison. The name is only displayed and logged.
                collegeId1 = data.getStringExtra("nid");
                String collegeName = data.getStringExtra("college_name");
                userSelectionObject.put("College Compare1", collegeName);
                // The prompt shown was prepared at the compare tap: the second-college search
                // after the first pick, and the ready comparison after the second.
                showFragment(new Bundle(getBundle(collegeName,"","","","","","")),
                        collegeName, "options_list");
            }
        } else if (requestCode == COMPARE_COLLEGE_REQUEST_CODE_2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                collegeId2 = data.getStringExtra("nid");
                String collegeName = data.getStringExtra("college_name");
                userSelectionObject.put("College Compare2", collegeName);
                showFragment(new Bundle(getBundle(collegeName,"","","","","","")),
                        collegeName, "options_list");
            }
        }
    }

    /**
     * Handles every chat button by its key. When a network request is pending (isClicked), the
     * whole tap is ignored.
     */
    public void onClick(final String buttonName, Bundle bundle) throws JSONException {
        if (!isClicked) {
            // The tapped message's own bean replaces the field. Lookups then read the options of
            // the message that was tapped, not of the newest prompt.
            counsellingBean = (CounsellingBean) bundle.getSerializable("chat_data");
            String selectedOptionValue = "Colleges";
            if (counsellingBean != null) {
                // selectedOptionValue is the label of the tapped key. It falls back to "Colleges"
                // only when the bundle has no bean, and is null if the key is not among that
                // bean's options.
                selectedOptionValue = counsellingBean.getOptions().get(buttonName);
            }
            switch (buttonName) {
                case "college": {
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot",
                            "clicks_on_bot_home", "college");
                    GTMUtils.gtmScreenTypeEvent(activity, "College click screen bot",
                            "", "", "", "");
                    userSelectionObject.put("Looking For", selectedOptionValue);
                    counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                            new ByteArrayInputStream(collegeJson.getBytes())));
                    // Unless Utils.showAllQuestions allows it for this domain, the best-colleges
                    // option is removed before the menu is shown.
                    if (!Utils.showAllQuestions(domain)) {
                        counsellingBean.getOptions().remove("best_college");
                    }
                    Bundle options = new Bundle(getBundle(selectedOptionValue,
                            "expert_chat" , "expert_chat_college_click_screenbtn_header",
                            "college_clicks", "back_btn_college_click_screen",
                            "", ""));
                    showFragment(options, buttonName, "options_list");
                    break;
                }
                case "specific_college": {
                    // Hands off to the predictor screen without a result code, so no chat message
                    // follows.
                    Intent intent = new Intent(activity, CollegePredictorActivity.class);
                    Bundle bundleExtra = new Bundle();
                    bundleExtra.putInt("domain", domain);
                    bundleExtra.putInt("education_level", level);
                    intent.putExtras(bundleExtra);
                    activity.startActivity(intent);
                    break;
                }
                case "best_college": {
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot",
                            "college_clicks", "best_colleges");
                    GTMUtils.gtmScreenTypeEvent(activity, "Best colleges click screen bot",
                            "", "", "", "");
                    userSelectionObject.put("Option Selected", selectedOptionValue);
                    counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                            new ByteArrayInputStream(best_fit_json.getBytes())));
                    Bundle options = new Bundle(getBundle(selectedOptionValue,
                            "expert_chat" , "expert_chat_best_colleges_click_screenbtn_header",
                            "best_colleges_clicks", "back_btn_best_colleges_click_screen",
                            "expert_chat", "expert_chat_best_colleges_click_screenbtn"));
                    showFragment(options, buttonName, "options_list");
                    break;
                }
                case "better_college":
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot",
                            "college_clicks", "compare_colleges");
                    // Opens the compare screen directly. The chat-based compare templates are not
                    // used on this path.
                    CollegeCompareActivity.startActivity(activity, domain, level);
                    GTMUtils.gtmScreenTypeEvent(activity, "College compare btn screen bot",
                            "", "", "", "");
                    break;
                case "qualifying_exam": {
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot",
                            "best_colleges_clicks", "qualifying_exams");
                    // The exam screen is started first. The state template parsed next is only
                    // shown after its result returns with code 221, so no message is shown here.
                    examInterestedClick();
                    examSelected = true;
                    counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                            new ByteArrayInputStream(state_selction_json.getBytes())));
                    break;
                }
                case "course_interest":
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot",
                            "best_colleges_clicks", "course_of_interest");
                    // Starts the course path. The degree prompt shown offers "select_degree",
                    // which requests the degree list.
                    examSelected = false;
                    counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                            new ByteArrayInputStream(select_degree_json.getBytes())));
                    Bundle options = new Bundle(getBundle(selectedOptionValue,"","","","","",""));
                    showFragment(options, buttonName, "options_list");
                    break;
                case "select_state": {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        isClicked = true;
                        // The ownership template must be parsed before the location request. It
                        // stays in counsellingBean until case 5 fills its options and shows it.
                        counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                                new ByteArrayInputStream(ownership_json.getBytes())));
                        presenter.getBestFitResponse(createLocationJson(), true, 4);
                    } else {
                        activity.showToast(activity.getString(R.string.generalError1));
                    }
                    break;
                }
                case "select_degree": {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        isClicked = true;
                        counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                                new ByteArrayInputStream(select_course_json.getBytes())));
                        // The select-course template parsed first is the prompt shown once the
                        // degree is picked. Type 2 routes the reply to the degree list.
                        presenter.getBestFitResponse(createDegreeJson(), true, 2);
                    } else {
                        activity.showToast(activity.getString(R.string.generalError1));
                    }
                    break;
                }
                case "select_course": {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        isClicked = true;
                        counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                                new ByteArrayInputStream(state_selction_json.getBytes())));
                        // The course reply is type 3. The state template parsed first is shown
                        // after the course is picked.
                        presenter.getBestFitResponse(createCourseJson(), true, 3);
                    } else {
                        activity.showToast(activity.getString(R.string.generalError1));
                    }
                    break;
                }
                case "search_college": {
                    // The result prompt is parsed right after the search is launched and is shown
                    // only if the search returns a college name.
                    userSelectionObject.put("Option Selected", selectedOptionValue);
                    Intent intent = new Intent(activity, UniversalSearchActivity.class);
                    Bundle bundleExtra = new Bundle();
                    bundleExtra.putInt("domain", domain);
                    bundleExtra.putInt("education_level", level);
                    bundleExtra.putString("launch_from", "Search specific college screen");
                    intent.putExtras(bundleExtra);
                    activity.startActivityForResult(intent, SEARCH_COLLEGE);
                    counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                            new ByteArrayInputStream(search_college_result_json.getBytes())));
                    break;
                }
                case "admission_buddy": {
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot",
                            "college_clicks", "apply_for_colleges");
                    // The log gets the fixed text "Apply College", not the tapped label.
                    userSelectionObject.put("Looking For", "Apply College");
                    counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                            new ByteArrayInputStream(apply_college_json.getBytes())));
                    Bundle options1 = new Bundle(getBundle(selectedOptionValue,
                            "expert_chat" , "expert_chat_admission_buddy_click_screenbtn_header",
                            "admission_buddy_clicks", "back_btn_admission_buddy_click_screen",
                            "", ""));
                    showFragment(options1, buttonName, "options_list");
                    GTMUtils.gtmScreenTypeEvent(activity, "Apply to colleges click screen bot",
                            "", "", "", "");
                    break;
                }
                // Opens the full results list with the same filters used for the chat result
                // request. These are carried both at top level and inside "filter_data".
                case "view_more": {
                    Intent intent = new Intent(activity, BestFitCollegesResultActivity.class);
                    Bundle bundleExtra = new Bundle();
                    Bundle bundleForFilters = new Bundle();
                    bundleExtra.putInt("education_level", level);
                    bundleExtra.putInt("domain", domain);
                    bundleExtra.putString("ownership", ownershipId);
                    bundleForFilters.putString("ownership", ownershipId);
                    bundleForFilters.putString("degree", selectedDegreeId);
                    bundleForFilters.putString("course", selectedCourse);
                    // isDegree is true on the course path, the opposite of examSelected.
                    bundleForFilters.putBoolean("isDegree", !examSelected);
                    bundleForFilters.putString("state", state);
                    bundleForFilters.putBoolean("isFromOwnership", true);
                    // Worked example: ids [12, 34] give "[12, 34]", and stripping brackets and
                    // whitespace leaves "12,34".
                    if (examSelected) {
                        bundleForFilters.putString("exam_nids", selectedExamList.toString().
                                replace("[", "").replace("]", "").replaceAll("\\s", ""));
                    }
                    bundleExtra.putBoolean("isFromOwnership", true);
                    bundleExtra.putBundle("filter_data", bundleForFilters);
                    intent.putExtras(bundleExtra);
                    activity.startActivityForResult(intent, REQUEST_CODE_BACK);
                    break;
                }
                case "college_compare": {
                    // No action for this option
                    break;
                }
                case "search_college_compare_1":
                case "search_college_compare_2": {
                    Intent intent = new Intent(activity, UniversalSearchActivity.class);
                    Bundle bundleExtra = new Bundle();
                    bundleExtra.putInt("domain", domain);
                    bundleExtra.putInt("education_level", level);
                    bundleExtra.putBoolean("search_type",true);
                    // With these flags, a search screen already in the task is brought back
                    // instead of stacking a new copy above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    int requestCode = 0;
                    String json3 = "";
                    // Only "search_college_compare_1" contains "1". Any other name takes the
                    // second-college branch.
                    if (buttonName.contains("1")) {
                        requestCode = COMPARE_COLLEGE_REQUEST_CODE_1;
                        json3 = search_college_2_compare;
                    } else {
                        requestCode = COMPARE_COLLEGE_REQUEST_CODE_2;
                        json3 = college_compare_json;
                    }
                    // Each search receives the other college's id, which is null if that college
                    // has not been chosen yet. Only the second search gets suggested_flag true.
                    if (requestCode == COMPARE_COLLEGE_REQUEST_CODE_1) {
                        bundleExtra.putString("pre_college_nid", collegeId2);
                        bundleExtra.putBoolean("suggested_flag", false);
                    } else if (requestCode == COMPARE_COLLEGE_REQUEST_CODE_2) {
                        bundleExtra.putString("pre_college_nid", collegeId1);
                        bundleExtra.putBoolean("suggested_flag", true);
                    }
                    intent.putExtras(bundleExtra);
                    activity.startActivityForResult(intent, requestCode);
                    // The template parsed here is the prompt shown when this search returns with a
                    // college.
                    counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                            new ByteArrayInputStream(json3.getBytes())));
                    break;
                }
                case "apply_college": {
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot",
                            "admission_buddy_clicks", "apply_for_colleges_now");
                    Intent intent = new Intent(activity, AdmissionBuddyListActivity.class);
                    Bundle bundleExtra = new Bundle();
                    bundleExtra.putInt("domain", domain);
                    bundleExtra.putInt("education_level", level);
                    bundleExtra.putString("launch_from", "Apply to colleges click screen bot");
                    intent.putExtras(bundleExtra);
                    activity.startActivityForResult(intent, APPLY_COLLEGE_CODE);
                    break;
                }
                // These button keys are taken directly as the ownership id. Their labels come from
                // the options that case 5 put into the tapped message's bean.
                case "966":
                case "967":
                case "968" : {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        isClicked = true;
                        // The label read here becomes the user's reply and the header of the
                        // result list in case 1.
                        ownership = counsellingBean.getOptions().get(buttonName);
                        userSelectionObject.put("Preferred College Type", ownership);
                        ownershipId = buttonName;
                        Bundle bundleForFilters = new Bundle();
                        bundleForFilters.putBoolean("isDegree", false);
                        if (examSelected) {
                            bundleForFilters.putString("exam_nids", selectedExamList.toString().
                                    replace("[", "").replace("]", "").replaceAll("\\s", ""));
                        } else {
                            // On the course path the result text says "Course" instead of "Exam".
                            // The replaced text is stored back into the field.
                            college_result_json = college_result_json.replace("Exam", "Course");
                            bundleForFilters.putString("degree", selectedDegreeId);
                            bundleForFilters.putString("course", selectedCourse);
                        }
                        bundleForFilters.putString("state", state);
                        bundleForFilters.putString("ownership", ownershipId);
                        // Type 1 routes the reply to the college list parser. Sorting is fixed to
                        // "popularity".
                        presenter.getBestFitCollegeList(getJsonString(domain, level, bundleForFilters,
                                "popularity"), true, 1);
                        counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(
                                new ByteArrayInputStream(college_result_json.getBytes())));
                    } else {
                        activity.showToast(activity.getString(R.string.generalError1));
                    }
                    break;
                }
                default:
                    // Any other button name is taken as a numeric college id and opens that
                    // college's page.
                    CollegeViewActivity.launchCollegeView(activity, Utils.getInt(buttonName), -1, domain, level);
                    break;
            }
        }
    }

    /**
     * Packs the user's reply text with the tracking actions and labels for the header, back and
     * expert buttons. The callers above pass empty strings where a message needs none.
     */
    private Bundle getBundle(String selectedOption, String closeAction, String closeLabel,
                             String backAction, String backLabel, String expertAction,
                             String expertLabel) {
        Bundle bundle = new Bundle();
        bundle.putString("selected_option", selectedOption);
        bundle.putString("header_action", closeAction);
        bundle.putString("header_label", closeLabel);
        bundle.putString("back_action", backAction);
        bundle.putString("back_label", backLabel);
        bundle.putString("expert_action", expertAction);
        bundle.putString("expert_label", expertLabel);
        return bundle;
    }

    /**
     * Always attaches the current counsellingBean, so the bean must be set to the intended prompt
     * before this call.
     */
    private void showFragment(Bundle bundle, String option, String fragmentType) {
        bundle.putSerializable("chat_data", counsellingBean);
        activity.showFragments(option, fragmentType, bundle);
    }

    /**
     * Builds an exam-based request with screen_no 3. Ids are joined without removing spaces, so
     * [12, 34] becomes "12, 34".
     */
    private String createExamJson(ArrayList<String> nids) {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("screen_no").value(3);
            jsonWriter.name("exam_nids").value(nids.toString().replace("[", "").
                    replace("]", ""));
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    /**
     * Builds the location request (screen_no 4). It carries either the exam ids or the degree key
     * and course, matching the path in examSelected.
     */
    private String createLocationJson() {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("education_level").value(level);
            jsonWriter.name("screen_no").value(4);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            // On the course path, selectedDegreeId and selectedCourse must already be set from the
            // earlier picks, or they are written as JSON null.
            if (!examSelected) {
                jsonWriter.name("degree").value(selectedDegreeId);
                jsonWriter.name("course").value(selectedCourse);
            } else {
                jsonWriter.name("exam_nids").value(selectedExamList.toString().
                        replace("[", "").replace("]", "").
                        replaceAll("\\s", ""));
            }
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    /**
     * Builds the ownership-type request (screen_no 5) for the picked state, with the same exam or
     * degree filters as the location request.
     */
    private String createOwnershipJson(String state) {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("education_level").value(level);
            jsonWriter.name("screen_no").value(5);
            // A state of "ALL" in any case sends no location, so the request covers every state.
            if (!state.equalsIgnoreCase("ALL")) {
                jsonWriter.name("location").value(state);
            }
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            if (!examSelected) {
                jsonWriter.name("degree").value(selectedDegreeId);
                jsonWriter.name("course").value(selectedCourse);
            } else {
                jsonWriter.name("exam_nids").value(selectedExamList.toString().
                        replace("[", "").replace("]", "").
                        replaceAll("\\s", ""));
            }
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    /**
     * Dispatches a server reply by type: 1 college list, 2 degrees, 3 courses, 4 states, 5
     * ownership types, the same numbers the presenter calls above use. Each case acts only when
     * its parser returns 5; any other status leaves the chat unchanged.
     */
    public void onResponse(Reader reader, int presenterType) {
        // Cleared first, so taps are accepted again even when parsing fails.
        isClicked = false;
        switch (presenterType) {
            case 1: {
                BestFitCollegeListParser bestFitCollegeListParser = new BestFitCollegeListParser(activity);
                int status = bestFitCollegeListParser.parseCollegeListJson(reader, activity);
                if (status == 5) {
                    BestFitCollegeListBean temp = bestFitCollegeListParser.getCollegeList();
                    ArrayList<BestFitCollegeDetailsBean> collegeList = temp.getBestFitCollegeDetailsList();
                    // The path just used is removed from the result prompt, leaving the other path
                    // and expert advice as follow-up options.
                    if (examSelected) {
                        counsellingBean.getOptions().remove("qualifying_exam");
                    } else {
                        counsellingBean.getOptions().remove("course_interest");
                    }
                    String eventScreen;
                    String screenAction = "";
                    String screenLabel = "";
                    String exitAction = "";
                    String exitLabel = "";
                    if (!examSelected) {
                        eventScreen = "Course of interest result screen bot";
                        screenAction = "expert_chat";
                        screenLabel = "expert_chat_course_of_interest_result_screenbtn_header";
                        exitAction = "course_of_interest_clicks";
                        exitLabel = "back_btn_course_of_interest_result_screen";
                    } else {
                        eventScreen = "Qualifying exams result screen bot";
                        screenAction = "expert_chat";
                        screenLabel = "expert_chat_qualifying_exams_results_screenbtn_header";
                        exitAction = "qualifying_exams_clicks";
                        exitLabel = "back_btn_qualifying_exams_result_screen";

                    }
                    // The chosen ownership label is the user's reply above the result list, and
                    // the tracking labels depend on the path.
                    Bundle bundle = new Bundle(getBundle(ownership,screenAction,screenLabel,
                            exitAction, exitLabel,"",""));
                    // visible_option carries the server's total record count, not the size of
                    // list_data.
                    bundle.putInt("visible_option", temp.getTotalRecord());
                    bundle.putParcelableArrayList("list_data", collegeList);
                    GTMUtils.gtmScreenTypeEvent(activity, eventScreen, "", "", "", "");
                    showFragment(bundle, ownership, "horizontal_list_college");
                }
                break;
            }
            // Degree keys from the parser are kept as keys, and the picker returns the chosen one
            // as option_key.
            case 2: {
                BestFitDegreeExamParser examParser = new BestFitDegreeExamParser();
                int status = examParser.parseDegreeJson(reader, activity);
                if (status == 5) {
                    LinkedHashMap<String, String> degreeMap = examParser.
                            getDegreeBean().getDegreesMap();
                    launchOptionsActivity(degreeMap, SELECT_DEGREE_CODE, "Select Degree");
                }
                break;
            }
            case 3: {
                BestFitDegreeExamParser examParser = new BestFitDegreeExamParser();
                int status = examParser.parseCourseJson(reader, activity);
                if (status == 5) {
                    ArrayList<BestFitCourseBean> courseList = examParser.getCourseList();
                    LinkedHashMap<String, String> courseMap = new LinkedHashMap<>();
                    for (BestFitCourseBean course : courseList) {
                        // Course name is both key and value, so a duplicate name keeps one entry
                        // in its first position.
                        courseMap.put(course.getCourseName(), course.getCourseName());
                    }
                    launchOptionsActivity(courseMap, SELECT_COURSE_CODE, "Select Course");
                }
                break;
            }
            case 4: {
                BestFitLocationParser bestFitLocationParser = new BestFitLocationParser();
                int status2 = bestFitLocationParser.parseLocation(reader, activity);
                Utils.printLog(LOG_TAG,"status="+status2);
                if (status2 == 5) {
                    Utils.printLog(LOG_TAG,"in success");
                    ArrayList<BestFitLocationBean> locationList = bestFitLocationParser.getLocation();
                    LinkedHashMap<String, String> locationMap = new LinkedHashMap<>();
                    for (BestFitLocationBean location : locationList) {
                        // State name is both key and value. Duplicate states collapse into one
                        // entry.
                        locationMap.put(location.getState(), location.getState());
                    }
                    launchOptionsActivity(locationMap, SELECT_STATE_CODE, "Select State");
                }
                break;
            }
            case 5: {
                BestFitOwnershipTypeParser ownershipTypeParser = new BestFitOwnershipTypeParser();
                int status3 = ownershipTypeParser.parseOwnershipTypeJson(reader, activity);
                if (status3 == 5) {
                    ArrayList<BestfitOwnershipTypeBean> ownershipTypeList = ownershipTypeParser.getOwnershipList();
                    LinkedHashMap<String, String> ownershipMap = new LinkedHashMap<>();
                    for (BestfitOwnershipTypeBean ownershipType : ownershipTypeList) {
                        // Keys are ownership ids as text and values are labels. These keys become
                        // the button names handled by the ownership cases in onClick.
                        ownershipMap.put(String.valueOf(ownershipType.getOwnershipTid()), ownershipType.getOwnership());
                    }
                    // Fills the ownership template parsed at the "select_state" tap, then shows it
                    // below the picked state.
                    counsellingBean.setOptions(ownershipMap);
                    showFragment(new Bundle(getBundle(state,"","","","","","")), state, "options_list");
                }
                break;
            }
        }

    }

    /**
     * Only re-enables taps. No message or toast is shown for a failed request.
     */
    public void onError() {
        isClicked = false;
    }

    /**
     * Starts the exam-choice screen with code 221. Its result is parsed in the first branch of
     * onActivityResult.
     */
    private void examInterestedClick() {
        Intent interestedIntent = new Intent(activity,
                ExamCountryInterestActivity.class);
        interestedIntent.putExtra("fragment_screen_name",
                "exam_interest_screen");
        interestedIntent.putExtra("education_level", level);
        interestedIntent.putExtra("domain", domain);
        interestedIntent.putExtra("screen_name", 7788);
        interestedIntent.putExtra("exam_interested", "");
        // setFlags replaces all flags on the intent with CLEAR_TOP.
        interestedIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        interestedIntent.putExtra("key.is_first_launch", false);
        activity.startActivityForResult(interestedIntent, 221);
    }

    /**
     * Builds the college list request from the filter bundle. Unlike the other builders, it writes
     * domain, level and page number as strings, for example "domain":"3".
     */
    private String getJsonString(int domain, int level, Bundle filter_bundle, String sortBy) {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain + "");
            jsonWriter.name("education_level").value(level + "");
            jsonWriter.name("page_no").value("0");
            jsonWriter.name("sort").value(sortBy);
            // examSelected, not the bundle's "isDegree", decides which filters are written.
            if (!examSelected) {
                jsonWriter.name("degree").value(filter_bundle.getString("degree"));
                jsonWriter.name("course").value(filter_bundle.getString("course"));
            } else {
                jsonWriter.name("exam_nids").value(filter_bundle.getString("exam_nids"));
            }
            String state_id = filter_bundle.getString("state");
            // State is sent only when it is non-blank and not "all" in any case.
            if (StringUtils.isTextValid(state_id) && !state_id.equalsIgnoreCase("all")) {
                jsonWriter.name("state").value(state_id);
            }
            String ownership_id = filter_bundle.getString("ownership");
            // Ownership is sent only when it is non-blank. For example, ownership "967" and state
            // "all" add only "ownership":"967".
            if (StringUtils.isTextValid(ownership_id)) {
                jsonWriter.name("ownership").value(ownership_id);
            }
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
        } catch (IOException e) {
            Utils.printLog("Response", "Error in create form json=" + e.toString());
            e.printStackTrace();
        }
        Utils.printLog(LOG_TAG, "json - " + jsonQuery);
        return jsonQuery;
    }

    /**
     * Builds the degree list request (screen_no 1), which needs only domain and level.
     */
    private String createDegreeJson() {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("education_level").value(level);
            jsonWriter.name("screen_no").value(1);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    /**
     * Builds the course list request (screen_no 2) for the degree key picked earlier.
     */
    private String createCourseJson() {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("education_level").value(level);
            jsonWriter.name("screen_no").value(2);
            jsonWriter.name("degree").value(selectedDegreeId);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    /**
     * Opens the generic option picker with a title and the options serialized as JSON text.
     * LinkedHashMap keeps the server order, and the result returns to onActivityResult under the
     * given code.
     */
    private void launchOptionsActivity(LinkedHashMap<String, String> options, int code, String title) {
        Intent intent = new Intent(activity, CounsellingOptionsActivity.class);
        intent.putExtra("option_title", title);
        intent.putExtra("option_data", Utils.writeString(options,
                new TypeToken<LinkedHashMap<String, String>>() {}.getType()));
        activity.startActivityForResult(intent, code);
    }

    /**
     * Returns the collected answers as JSON text, for example {"Looking For":"Colleges","Preferred
     * Location":"Kerala"}.
     */
    public String getUserSelectionInfo() {
        return userSelectionObject.toString();
    }
}

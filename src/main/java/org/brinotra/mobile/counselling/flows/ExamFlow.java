/*
 * Runs the exam branch of a counselling chat bot. It turns option taps into chat screens, launched
 * activities and network requests, then turns their results into the next screen. onClickEvent
 * routes each tapped key. Most branches do one of two things: parse an embedded JSON template into
 * a CounsellingBean and pass it to activity.showFragments, or build a JSON request body and start
 * a presenter call tagged with request type 1 to 5. Presenter answers come back through
 * onResponse, which switches on that type, and launched screens report back through
 * onActivityResult, keyed by request code. Instance fields carry context between steps: the chosen
 * exam, the last selection text, the expert-screen heading and a JSON record of the user's
 * answers. isCallActive blocks new taps while a request is pending.
 */
package org.brinotra.mobile.counselling.flows;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegePredictorDataParser_Old;
import org.brinotra.mobile.algo.CounsellingDataParser;
import org.brinotra.mobile.algo.ExamViewDataParser;
import org.brinotra.mobile.algo.ParticipatingCollegeParser;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.counselling.parser.ExamFlowParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.CounsellingBean;
import org.brinotra.mobile.models.ExamViewResourceBean;
import org.brinotra.mobile.models.ParticipatingCollegeBean;
import org.brinotra.mobile.models.ProductBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.presenters.ParticipatingClgPresenter;
import org.brinotra.mobile.presenters.impl.EbookPresenterImpl;
import org.brinotra.mobile.presenters.impl.ExamPresenterImpl;
import org.brinotra.mobile.presenters.impl.ParticipatingClgPresenterImpl;
import org.brinotra.mobile.presenters.impl.ToolExamListPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CounsellingOptionsActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.ExamViewActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all of its state in instance fields, so one instance follows one conversation. It never
 * reads input itself and only moves forward when the activity calls onClickEvent, onResponse,
 * onError or onActivityResult.
 */
public class ExamFlow {

    /**
     * Sent as the "screen_name" extra to the exam interest screen and to the college predictor, so
     * those screens receive this flow's id.
     */
    public static final int SCREEN_CHATBOT_EXAM_FLOW = 9;
    /**
     * Bundle key read by handleClick_parenttag to learn which options list a tapped option came
     * from.
     */
    public static final String KEY_PARENT_TAG = "ParentTag";
    /**
     * Bundle key holding the visible text of the tapped option. Most branches copy it into
     * prevSelectionString.
     */
    public static final String KEY_VALUE = "value";
    /**
     * Request codes 101 to 105 tell launched screens apart in onActivityResult. The exam interest
     * screen uses the literal 221 instead, and codes 103 to 105 all lead back to the same
     * expert-advice screen.
     */
    private static final int REQUEST_CODE_STATE_SELECTION = 101;
    private static final int REQUEST_CODE_EXAM_SELECTION = 102;
    private static final int REQUEST_CODE_EXPERT_VIEW_COLLEGE_PREDICTOR = 103;
    private static final int REQUEST_CODE_EXPERT_VIEW_EXAM_VIEW = 104;
    private static final int REQUEST_CODE_EXPERT_VIEW_ENTRANCE_CORNER = 105;
    /**
     * Used as fragment tags for showFragments. TAG_SELECT_NID is also matched against
     * KEY_PARENT_TAG, which sends taps on an exam option to handleExamNidClick.
     */
    private static final String TAG_SELECT_NID = "select_nid";
    private static final String TAG_SELECT_STATE = "select_state";
    /**
     * Placeholder word inside the welcome message of JSON_ABOUT_SELECTED_EXAM, replaced with the
     * exam name. It is also the fragment tag of the exam question screen.
     */
    private static final String KEY_PREFERRED_EXAM = "preferred_exam";
    private ChatBotActivity activity;
    private CounsellingDataParser parser;
    private int domain, level;
    private String selectedState;
    private ParticipatingClgPresenter presenter;
    /**
     * Stays -1 until an exam is chosen. It feeds every request body, the entrance-link choice and
     * the prepare_exam label.
     */
    private int selectedExamNid = -1;
    private String selectedExamName = null;
    /**
     * Record of the user's answers under keys such as "Looking For", "Preferred Exams", "Option
     * Selected", "Preferred Location" and "Given exam". Each step puts its own key and removes the
     * keys of later steps, so an answer from an earlier path does not linger. getSelectedInfo
     * returns it as text.
     */
    private JSONObject selectedMapString;
    /**
     * Last chosen text. It is passed as "selected_option" to the next screen, and onResponse type
     * 4 compares it with "yes" to choose its branch.
     */
    private String prevSelectionString;
    /**
     * Set on the tap that leaves the chat or starts a request. It is read later as the message of
     * the expert-advice screen built in onResponse or onActivityResult.
     */
    private String headingExpertScreen = "";
    /**
     * Set before each presenter request and cleared at the end of onResponse or in onError. While
     * true, onClickEvent ignores every tap.
     */
    private boolean isCallActive = false;
    /**
     * Each template has a welcome_msg and an options map and is parsed by parseWelcomeResponse.
     * Here options is null, and the "exam" branch replaces it with the user's saved exams.
     */
    private String JSON_SELECT_PREFFERED_EXAM = "{\n" +
            " \t\t\"welcome_msg\": \"Here are your preferred Exams, choose the one you want to know about\",\n" +
            " \t\t\"options\": null\n" +
            " \t}";
    /**
     * Each option key comes back as the textType of onClickEvent. For example, "exam_imp_dates"
     * calls loadImportantDates and "exam_view_page" opens the exam page.
     */
    private String JSON_ABOUT_SELECTED_EXAM = "{\n" +
            "\t\"welcome_msg\": \"What info do you want about preferred_exam?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"exam_imp_dates\": \"What are its important dates?\",\n" +
            "\t\t\"prepare_exam\": \"I need help preparing for this Exam\",\n" +
            "\t\t\"sample_paper\": \"Give me sample papers\",\n" +
            "\t\t\"exam_view_page\": \"Get more info\"\n" +
            "\t}\n" +
            "}";
    /**
     * Its one option key, select_state, goes back into onClickEvent, which opens the state picker.
     */
    private String JSON_SELECT_STATE = "{\n" +
            "\t\"welcome_msg\": \"Tell me your preferred state\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"select_state\": \"Select state\"\n" +
            "\t}\n" +
            "}";
    /**
     * The keys cp_yes and cp_no are handled by their own cases in onClickEvent.
     */
    private String JSON_CP_EXAM_GIVEN = "{\n" +
            " \t\"welcome_msg\": \"Have you already given this Exam?\",\n" +
            " \t\"options\": {\n" +
            " \t\t\"cp_yes\": \"Yes\",\n" +
            " \t\t\"cp_no\": \"No\"\n" +
            " \t}\n" +
            " }";
    /**
     * The label of link_ec is overwritten in the prepare_exam case before the screen is shown.
     */
    private String JSON_EC_PAGE = "{\n" +
            " \t\"welcome_msg\": \"Online coaching available for aspirants, include Subject and Chapter wise test series, concept based video lectures.\",\n" +
            " \t\"options\": {\n" +
            " \t\t\"link_ec\": \"Go to EntranceCorner now\"\n" +
            " \t}\n" +
            " }";
    /**
     * welcome_msg is null, so every caller sets the message from headingExpertScreen after
     * parsing.
     */
    private String JSON_EXPERT_ADVICE = " {\n" +
            " \t\"welcome_msg\": null,\n" +
            " \t\"options\": {\n" +
            " \t\t\"expert_advice\": \"Ask Counsellor\"\n" +
            " \t}\n" +
            " }";

    /**
     * Only the parser and an empty answer record are created here. Exam, state and selection
     * fields keep their defaults until the user picks options.
     */
    public ExamFlow(ChatBotActivity activity, int domain, int level) {
        this.activity = activity;
        this.domain = domain;
        this.level = level;
        parser = new CounsellingDataParser();
        selectedMapString = new JSONObject();
    }

    /**
     * Logs the current answer record after each step that changes it.
     */
    private void printString() {
        Utils.printLog("EXAM_FLOW_SELECTED_DATA", selectedMapString.toString());
    }

    /**
     * textType is the option key that was tapped. bundle carries KEY_VALUE, KEY_PARENT_TAG,
     * "exam_nid" or "State_List_String", depending on the screen. Keys not listed below fall to
     * handleClick_parenttag, which is how numeric exam ids from the preferred-exam list arrive.
     * Taps are dropped while a request is pending.
     */
    public void onClickEvent(String textType, Bundle bundle) throws JSONException {
        if (isCallActive) {
            return;
        }
        switch (textType) {
            case "exam": {
                prevSelectionString = "Exams";
                GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "clicks_on_bot_home", "exam");
                String key = textType.substring(0, 1).toUpperCase() + textType.substring(1).toLowerCase();

                // With saved exam interests, their names are shown as options. Without any (null),
                // the exam interest screen opens under code 221, and onActivityResult then takes
                // the first exam it returns.
                LinkedHashMap<String, String> examInterestList = fetchUserExamInterested();
                if (examInterestList != null) {
                    CounsellingBean bookmarkData = parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_SELECT_PREFFERED_EXAM.getBytes())));
                    // Option keys are exam ids and values are names. Tapping one sends the id as
                    // textType, which reaches the default branch with parent tag TAG_SELECT_NID.
                    bookmarkData.setOptions(examInterestList);
                    // Passes 3 as visible_option. Other screens pass -1 or a total record count.
                    activity.showFragments(TAG_SELECT_NID, "options_list", getArguments(prevSelectionString, 3, bookmarkData));
                } else {
                    Intent exam_screen = new Intent(activity, ExamCountryInterestActivity.class);
                    exam_screen.putExtra("fragment_screen_name", "exam_interest_screen");
                    exam_screen.putExtra("education_level", level);
                    exam_screen.putExtra("screen_name", SCREEN_CHATBOT_EXAM_FLOW);
                    exam_screen.putExtra("domain", domain);
                    activity.startActivityForResult(exam_screen, 221);
                }
                // Written in both branches, so the record shows "Exams" even while the interest
                // screen is still open.
                selectedMapString.put("Looking For", prevSelectionString);
                printString();
                break;
            }
            // Serializes the full interest map as a LinkedHashMap type, so order is kept. The
            // picker returns option_key and option_value under REQUEST_CODE_EXAM_SELECTION.
            case "view_more":
                LinkedHashMap<String, String> examInterestList = fetchUserExamInterested();

                Intent exam_screen = new Intent(activity, CounsellingOptionsActivity.class);
                exam_screen.putExtra("option_title", "Select Exams");
                exam_screen.putExtra("option_data", Utils.writeString(examInterestList, new TypeToken<LinkedHashMap<String, String>>() {
                }.getType()));
                activity.startActivityForResult(exam_screen, REQUEST_CODE_EXAM_SELECTION);
                break;

            // The state list string is the one selectState stored in this screen's arguments,
            // passed on unchanged to the picker.
            case "select_state": {
                Intent state_screen = new Intent(activity, CounsellingOptionsActivity.class);
                state_screen.putExtra("option_title", "Select State");
                state_screen.putExtra("option_data", bundle.getString("State_List_String"));
                activity.startActivityForResult(state_screen, REQUEST_CODE_STATE_SELECTION);
                break;
            }
            // The heading is set before the browser opens, so the expert screen shown when the
            // chooser returns (code 105) uses it.
            case "link_ec": {
                prevSelectionString = bundle.getString(KEY_VALUE);
                headingExpertScreen = "Do you want to ask our Expert about Exam-prep?";
                GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "help_preparing_exam", "go_to_entrance_now_btn");
                String linkEC = getEC_Link();
                launchBrowser(activity, linkEC);
                printString();
                break;
            }
            // The heading is set before launch and read when the exam page returns under code 104.
            // Later-step keys are cleared because the user has left the question screen.
            case "exam_view_page":
                prevSelectionString = bundle.getString(KEY_VALUE);

                headingExpertScreen = "Some questions can only be answered by a human!";
                Intent examScreen = new Intent(activity, ExamViewActivity.class);
                examScreen.putExtra("exam_id", bundle.getInt("exam_nid"));
                examScreen.putExtra("launch_from", "Exam info que screen bot");
                Bundle args = new Bundle();
                args.putInt("domain", domain);
                args.putInt("education_level", level);
                examScreen.putExtras(args);
                activity.startActivityForResult(examScreen, REQUEST_CODE_EXPERT_VIEW_EXAM_VIEW);

                selectedMapString.remove("Option Selected");
                selectedMapString.remove("Preferred Location");
                selectedMapString.remove("Given exam");
                printString();
                GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "exam_info_que_screen_clicks", "view_full_details_of_exam");
                break;
            // Starts request type 2. The dates screen is built in onResponse.
            case "exam_imp_dates":
                loadImportantDates(textType, bundle);
                printString();
                break;
            // Starts request type 1, the participating-college filter, which leads to the state
            // list.
            case "college_list":
                handleCollegeList(textType, bundle);
                break;
            // Starts request type 3. The paper list is built in onResponse.
            case "sample_paper":
                loadSamplePapers(textType, bundle);
                printString();
                break;
            // The college_predictor option text becomes prevSelectionString, which is not "yes",
            // so response type 4 shows the "Have you already given this Exam?" question instead of
            // launching the predictor.
            case "college_predictor":
                loadCollegePredictor(textType, bundle);
                selectedMapString.put("Option Selected", prevSelectionString);
                selectedMapString.remove("Preferred Location");
                selectedMapString.remove("Given exam");
                printString();
                break;
            // handleExamNidClick only keeps this option for nid 1 or 789. So nid 1 gets the first
            // label and 789 gets the second.
            case "prepare_exam": {
                prevSelectionString = bundle.getString(KEY_VALUE);

                CounsellingBean counsellingBean = parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_EC_PAGE.getBytes())));
                LinkedHashMap<String, String> options = counsellingBean.getOptions();
                options.put("link_ec", selectedExamNid == 1 ? "Try JEE Main Knockout" : "Try NEET Knockout");

                counsellingBean.setOptions(options);
                activity.showFragments("ec_option", "options_list", getArguments(prevSelectionString, -1, counsellingBean));
                selectedMapString.put("Option Selected", prevSelectionString);
                selectedMapString.remove("Preferred Location");
                selectedMapString.remove("Given exam");
                printString();
                GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "exam_info_que_screen_clicks", "entrance_corner");
                break;
            }
            // Answering No skips any request and goes straight to the expert-advice screen with
            // its own heading and analytics labels.
            case "cp_no": {
                prevSelectionString = bundle.getString(KEY_VALUE);
                headingExpertScreen = "Ask our Editor-in-chief about your admission chances";
                CounsellingBean counsellingBean = parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_EXPERT_ADVICE.getBytes())));
                counsellingBean.setMessage(headingExpertScreen);
                Bundle bundle2 = getArguments(prevSelectionString, -1, counsellingBean);
                updateBundleForGtm(bundle2, "chances_of_admission", "back_btn_chances_of_admission_no_exam_screen", "expert_chat", "expert_chat_chances_of_admission_no_exam_screen_header", "expert_chat", "expert_chat_chances_of_admission_no_exam_screenbtn");
                activity.showFragments("expert_advice", "options_list", bundle2);

                selectedMapString.put("Given exam", prevSelectionString);
                selectedMapString.remove("Preferred Location");
                GTMUtils.gtmScreenTypeEvent(activity, "Chances of admission NO exam screen bot", "", "", "", "");
                printString();
                break;
            }
            // loadCollegePredictor first copies the tapped text (for example "Yes") into
            // prevSelectionString. That text is then recorded as "Given exam", and because it
            // equals "yes" case-insensitively, response type 4 launches the predictor.
            case "cp_yes": {
                headingExpertScreen = "Any more doubts?";
                loadCollegePredictor(textType, bundle);
                selectedMapString.put("Given exam", prevSelectionString);
                selectedMapString.remove("Preferred Location");
                printString();
                break;
            }
            default:
                handleClick_parenttag(textType, bundle);
        }
    }

    /**
     * Only taps from the exam list act here. The TAG_SELECT_STATE case does nothing because state
     * choices arrive through onActivityResult.
     */
    private void handleClick_parenttag(String textType, Bundle bundle) throws JSONException {
        String parent_textTag = bundle.getString(KEY_PARENT_TAG);
        switch (parent_textTag) {
            case TAG_SELECT_NID: {
                String value = bundle.getString(KEY_VALUE);
                // The option text is passed as the exam name and textType as the exam nid,
                // matching how the exam list keys its options.
                handleExamNidClick(value, textType);
                break;
            }
            case TAG_SELECT_STATE:
                break;

        }
    }

    /**
     * examNid must be a decimal integer string, since it is parsed for the field and again for the
     * bundle. prepare_exam is removed unless the nid enables the entrance link, and
     * college_predictor is removed when Utils.showAllQuestions(domain) is false. The answer record
     * then drops later-step keys and stores the exam name.
     */
    private void handleExamNidClick(String examName, String examNid) throws JSONException {
        this.selectedExamName = examName;
        selectedExamNid = Integer.parseInt(examNid);
        prevSelectionString = examName;

        CounsellingBean counsellingBean = parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_ABOUT_SELECTED_EXAM.getBytes())));

        // For example, "What info do you want about preferred_exam?" with the exam name "X"
        // becomes "What info do you want about X?".
        counsellingBean.setMessage(counsellingBean.getMessage().replace(KEY_PREFERRED_EXAM, examName));

        //only Jee_main and Neet entrance corner link enabled
        if (!isEntranceCornerLinkEnable()) {
            counsellingBean.getOptions().remove("prepare_exam");
        }
        if (!Utils.showAllQuestions(domain)) {
            counsellingBean.getOptions().remove("college_predictor");
        }
        Bundle bundle = getArguments(examName, -1, counsellingBean);
        bundle.putInt("exam_nid", Integer.parseInt(examNid));
        updateBundleForGtm(bundle, "exam_info_que_screen_clicks", "back_btn_exam_info_que_screen", "expert_chat", "expert_chat_exam_info_que_screenbtn_header", "", "");
        activity.showFragments(KEY_PREFERRED_EXAM, "options_list", bundle);
        selectedMapString.remove("Preferred Location");
        selectedMapString.remove("Option Selected");
        selectedMapString.put("Preferred Exams", prevSelectionString);
        printString();
        GTMUtils.gtmScreenTypeEvent(activity, "Exam info que screen bot", "", "", "", "");

    }

    /**
     * Called from response type 1 with the filter's field map. The map is serialized into
     * "State_List_String", which the select_state tap later hands to the picker along with the
     * current exam nid.
     */
    private void selectState(LinkedHashMap<String, String> states) {
        CounsellingBean counsellingBean = parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_SELECT_STATE.getBytes())));
        Bundle args = getArguments(prevSelectionString, -1, counsellingBean);
        args.putString("State_List_String", Utils.writeString(states, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType()));
        args.putInt("exam_nid", selectedExamNid);
        updateBundleForGtm(args, "college_admit_students_clicks", "back_btn_college_admit_click_screen", "expert_chat", "expert_chat_exam_college_admit_click_screenbtn_header", "", "");

        activity.showFragments(TAG_SELECT_STATE, "options_list", args);
        GTMUtils.gtmScreenTypeEvent(activity, "From exam College admit click screen bot", "", "", "", "");
    }

    /**
     * The presenter is kept in a field because onActivityResult reuses it for the type 5 college
     * request once a state is picked. On success, response type 1 shows the state prompt.
     */
    private void handleCollegeList(String textType, Bundle bundle) throws JSONException {
        prevSelectionString = bundle.getString(KEY_VALUE);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            isCallActive = true;
            activity.startProgress();
            presenter = new ParticipatingClgPresenterImpl(activity);
            presenter.getCollegeFilter(getFilterJson(bundle.getInt("exam_nid")), 1);
        } else {
            activity.showToast(activity.getResources().getString(R.string.generalError1));
        }

        // Keeps the option text up to its first "?" and appends the exam name. For example,
        // "Colleges admitting? " with exam "X" is recorded as "Colleges admitting X".
        selectedMapString.put("Option Selected", prevSelectionString.substring(0, prevSelectionString.indexOf("?")) + " " +/* if examName comes */ selectedExamName);
        selectedMapString.remove("Preferred Location");
        selectedMapString.remove("Given exam");
        printString();
    }

    /**
     * Shows progress and sends the chosen exam's id under "exam_id". onResponse type 2 stops the
     * progress and shows the dates.
     */
    private void loadImportantDates(String textType, Bundle bundle) throws JSONException {
        prevSelectionString = bundle.getString(KEY_VALUE);

        if (NetworkUtils.isNetworkAvailable(activity)) {
            isCallActive = true;
            activity.startProgress();
            TokenService service = new TokenService(PreferenceUtils.getInstance(activity).getTokens());
            ExamPresenterImpl presenter = new ExamPresenterImpl(activity, service);
            presenter.getExamDates(getJsonForExamView(selectedExamNid), 2, false);
        } else {
            activity.showToast(activity.getResources().getString(R.string.generalError1));
        }
        selectedMapString.put("Option Selected", prevSelectionString);
        selectedMapString.remove("Preferred Location");
        selectedMapString.remove("Given exam");
        printString();
    }

    /**
     * Requests type 3 with the sample-paper body. Unlike the college-list and dates loaders, it
     * starts no progress indicator.
     */
    private void loadSamplePapers(String textType, Bundle bundle) throws JSONException {
        prevSelectionString = bundle.getString(KEY_VALUE);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            isCallActive = true;
            TokenService service = new TokenService(PreferenceUtils.getInstance(activity).getTokens());
            EbookPresenterImpl presenter = new EbookPresenterImpl(activity, service);
            presenter.getEBookList(getSamplePaperjson(selectedExamNid), 3, false);
        } else {
            activity.showToast(activity.getResources().getString(R.string.generalError1));
        }
        selectedMapString.put("Option Selected", prevSelectionString);
        selectedMapString.remove("Preferred Location");
        selectedMapString.remove("Given exam");
        printString();
    }

    /**
     * Requests the predictor product list as type 4. Callers write the answer record, since its
     * meaning depends on whether this came from college_predictor or cp_yes.
     */
    private void loadCollegePredictor(String textType, Bundle bundle) throws JSONException {
        prevSelectionString = bundle.getString(KEY_VALUE);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            isCallActive = true;
            ToolExamListPresenterImpl toolExamListPresenter = new ToolExamListPresenterImpl(activity, new TokenService(PreferenceUtils.getInstance(activity).getTokens()));
            toolExamListPresenter.getCProduct(getCollegePredictorJson(selectedExamNid), 4);
        } else {
            activity.showToast(activity.getResources().getString(R.string.generalError1));
        }
    }

    /**
     * selected_option is left out when the text is null or empty, and exam_name is added only once
     * an exam has been chosen. visibleOption is -1 on plain option screens and the server's total
     * record count on list screens.
     */
    private Bundle getArguments(String selectedOption, int visibleOption, CounsellingBean counsellingBean) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(selectedOption)) {
            bundle.putString("selected_option", selectedOption);
        }
        bundle.putInt("visible_option", visibleOption);
        if (counsellingBean != null) {
            bundle.putSerializable("chat_data", counsellingBean);
        }
        if (!TextUtils.isEmpty(selectedExamName)) {
            bundle.putString("exam_name", selectedExamName);
        }
        return bundle;
    }

    /**
     * Stores six analytics labels for the back button, the header and the expert button. Screens
     * without one of these pass empty strings.
     */
    private void updateBundleForGtm(Bundle bundle, String back_action, String back_label, String header_action, String header_label, String expert_action, String expert_label) {
        bundle.putString("back_action", back_action);
        bundle.putString("back_label", back_label);
        bundle.putString("header_action", header_action);
        bundle.putString("header_label", header_label);
        bundle.putString("expert_action", expert_action);
        bundle.putString("expert_label", expert_label);
    }

    /**
     * Returns null, not an empty map, when there is no user or no saved interests, and callers
     * test for null. Keys are exam ids and values are exam names, in list order. A repeated id
     * keeps its first position but takes the later name.
     */
    private LinkedHashMap<String, String> fetchUserExamInterested() {
        LinkedHashMap<String, String> examInterestList = null;
        User user = AppDBAdapter.getInstance(activity).getUser();
        if (user != null && user.getExamsInterestedList() != null && user.getExamsInterestedList().size() > 0) {
            examInterestList = new LinkedHashMap<String, String>();
            for (int i = 0; i < user.getExamsInterestedList().size(); i++) {
                examInterestList.put(user.getExamsInterestedList().get(i).getExamId(), user.getExamsInterestedList().get(i).getPreferedExam());
            }
        }
        return examInterestList;
    }

    /**
     * requestType matches the second argument of the presenter calls: 1 filter, 2 dates, 3 sample
     * papers, 4 predictor products, 5 participating colleges. Parser status 2 means success for
     * every type except 4, which succeeds on 5. isCallActive is cleared after every type, whatever
     * the outcome.
     */
    public void onResponse(Reader reader, int requestType) {
        switch (requestType) {
            case 1: {
                ParticipatingCollegeParser filterParser = new ParticipatingCollegeParser();
                int statusCode = filterParser.parseFilters(activity, reader);
                // stopProgress and the empty-data toast go through runOnUiThread, so they work
                // from any thread this callback runs on.
                stopProgress();
                if (statusCode == 2) {
                    // The filter's field map supplies the states offered. An empty or null map
                    // shows the empty-data toast instead.
                    LinkedHashMap<String, String> map = filterParser.getFilterData().getFieldMap();
                    if (map != null && map.size() > 0) {
                        selectState(map);
                    } else {
                        showEmptyDataToastOnUI();
                    }
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "exam_info_que_screen_clicks", "colleges_admit_students");
                } else {
                    showEmptyDataToastOnUI();
                }
                break;
            }
            case 2: {
                ExamFlowParser parser = new ExamFlowParser();
                int status = parser.parseDates(activity, reader);
                if (status == 2) {
                    ArrayList<ArrayList<String>> dates = parser.getDateList();
                    if (dates != null && !dates.isEmpty()) {
                        // The message is whatever headingExpertScreen last held, since the dates
                        // path does not set it.
                        CounsellingBean counsellingBean = this.parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_EXPERT_ADVICE.getBytes())));
                        counsellingBean.setMessage(headingExpertScreen);

                        Bundle bundle = getArguments(prevSelectionString, -1, counsellingBean);
                        // Each inner list is one row of the dates table, serialized with its
                        // nested generic type so the fragment can read it back.
                        bundle.putString("ImportantDates", Utils.writeString(dates, new TypeToken<ArrayList<ArrayList<String>>>() {
                        }.getType()));
                        updateBundleForGtm(bundle, "imp_dates_exam", "back_btn_imp_dates_click_screen", "expert_chat", "expert_chat_exam_imp_dates_click_screenbtn_header", "", "");
                        stopProgress();
                        activity.showFragments("exam_imp_dates", "important_dates", bundle);
                        GTMUtils.gtmScreenTypeEvent(activity, "From exam Imp dates click screen bot", "", "", "", "");
                    } else {

                        stopProgress();
                        showEmptyDataToastOnUI();
                    }
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "exam_info_que_screen_clicks", "important_dates");
                }
                break;
            }
            case 3: {
                ExamViewDataParser eBookParser = new ExamViewDataParser();
                int statusCode = eBookParser.parseEbooks(reader);
                GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "exam_info_que_screen_clicks", "sample_papers");
                if (statusCode == 2) {
                    ArrayList<ExamViewResourceBean> eBookArray = eBookParser.getResourceList();
                    if (eBookArray != null && !eBookArray.isEmpty()) {

                        CounsellingBean counsellingBean = this.parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_EXPERT_ADVICE.getBytes())));
                        counsellingBean.setMessage(headingExpertScreen);
                        // The server's total record count goes in as visible_option, and the first
                        // page of papers goes in as list_data.
                        Bundle bundle = getArguments(prevSelectionString, eBookParser.getTotalRecord(), counsellingBean);
                        bundle.putSerializable("list_data", eBookArray);
                        bundle.putInt("domain", domain);
                        bundle.putInt("education_level", level);
                        bundle.putInt("exam_nid", selectedExamNid);
                        updateBundleForGtm(bundle, "sample_papers_exam", "back_btn_sample_papers_click_screen", "expert_chat", "expert_chat_exams_sample_papers_click_screenbtn_header", "", "");
                        activity.showFragments("sample_paper", "view_sample_paper", bundle);
                        GTMUtils.gtmScreenTypeEvent(activity, "From exams Sample papers click screen bot", "", "", "", "");

                    } else {
                        showEmptyDataToastOnUI();
                    }
                } else if (statusCode == 0)
                    showEmptyDataToastOnUI();
                break;
            }
            case 4: {
                CollegePredictorDataParser_Old collegeParser = new CollegePredictorDataParser_Old(activity);
                collegeParser.setSaveProductInDB(false);
                int status = collegeParser.parseProducts(activity, reader);
                GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "exam_info_que_screen_clicks", "college_predictor");
                // With "yes" (from cp_yes) the predictor opens with the first product. Any other
                // text (from college_predictor) asks whether the exam was already given.
                if (status == 5) {
                    if (prevSelectionString.equalsIgnoreCase("yes")) {
                        launchCollegePredictor(collegeParser.getProductList());
                    } else {
                        CounsellingBean bean = parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_CP_EXAM_GIVEN.getBytes())));
                        activity.showFragments("cp_exam_verify", "options_list", getArguments(prevSelectionString, -1, bean));
                    }
                } else {
                    showEmptyDataToastOnUI();
                }
                break;
            }
            case 5: {
                // Logs the state string that was sent as this request's filter.
                Utils.printLog("EXAM_FLOW", " string selected : " + prevSelectionString);
                ParticipatingCollegeParser eCollegeParser = new ParticipatingCollegeParser();
                int parse = eCollegeParser.getParticipatingCollegeList(activity, reader, false, AppDBAdapter.getInstance(activity));
                if (parse == 2) {
                    ArrayList<ParticipatingCollegeBean> participatingCollegeData = eCollegeParser.getParticipatingCollegeList();
                    if (participatingCollegeData != null && participatingCollegeData.size() > 0) {
                        CounsellingBean bean = parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_EXPERT_ADVICE.getBytes())));
                        bean.setMessage(headingExpertScreen);
                        Bundle bundle = getArguments(prevSelectionString, eCollegeParser.getTotalRecord(), bean);
                        bundle.putSerializable("list_data", participatingCollegeData);
                        bundle.putInt("domain", domain);
                        bundle.putInt("education_level", level);
                        // Passes the picked state so the college list fragment knows which filter
                        // was used.
                        bundle.putString("college_state", selectedState);
                        bundle.putInt("exam_nid", selectedExamNid);
                        updateBundleForGtm(bundle, "college_admit_students_clicks", "back_btn_college_admit_result_screen", "expert_chat", "expert_chat_exam_college_admit_result_screenbtn_header", "", "");
                        stopProgress();
                        activity.showFragments("participating_college_list", "participating_college", bundle);
                        GTMUtils.gtmScreenTypeEvent(activity, "From exam College admit result screen bot", "", "", "", "");
                    } else {
                        stopProgress();
                        showEmptyDataToastOnUI();
                    }
                }
                break;
            }
        }
        // Runs after every case, including unknown types, so the next tap is accepted again.
        isCallActive = false;
    }

    /**
     * Uses only the first product, so the list must not be empty. The exam_nid sent comes from
     * that product's nid, not from selectedExamNid. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
     * predictor instance in the task and finishes the activities above it.
     */
    private void launchCollegePredictor(List<ProductBean> productBeanList) {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        Intent collegePredictorIntent = new Intent(activity, CollegePredictorActivity.class);
        bundle.putSerializable("cpSelectedProduct", productBeanList.get(0));
        bundle.putInt("exam_nid", productBeanList.get(0).getProductNid());
        bundle.putInt("screen_name", SCREEN_CHATBOT_EXAM_FLOW);
        collegePredictorIntent.putExtras(bundle);
        collegePredictorIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        collegePredictorIntent.putExtra("launch_from", "Chances of admission CP used bot");
        activity.startActivityForResult(collegePredictorIntent, REQUEST_CODE_EXPERT_VIEW_COLLEGE_PREDICTOR);
    }

    /**
     * Only unblocks taps. No toast is shown and no progress is stopped here.
     */
    public void onError() {
        isCallActive = false;
    }

    /**
     * Posts to the UI thread so it can be called from onResponse on any thread.
     */
    private void showEmptyDataToastOnUI() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setToastMethod(activity.getResources().getString(R.string.emptyData));
            }
        });
    }

    /**
     * Also posted to the UI thread, matching showEmptyDataToastOnUI.
     */
    private void stopProgress() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.stopProgress();
            }
        });
    }

    /**
     * Returns silently when the link is null or empty, which is what getEC_Link returns for
     * unknown nids. It checks for a matching app before launching, and also catches
     * ActivityNotFoundException. The chooser's result comes back as code 105 and shows the expert
     * screen.
     */
    public static void launchBrowser(BaseActivity activity, String eLink) {
        if (TextUtils.isEmpty(eLink))
            return;
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(eLink));
            List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(browserIntent, 0);
            if (resolveInfos == null || resolveInfos.size() == 0) {
                activity.setToastMethod("There are no applications installed to handle this action");
                return;
            }
            activity.startActivityForResult(Intent.createChooser(browserIntent, "Choose via..."), REQUEST_CODE_EXPERT_VIEW_ENTRANCE_CORNER);
        } catch (ActivityNotFoundException e) {
            activity.setToastMethod("There are no applications installed to handle this action");
        }
    }

    /**
     * For the first three codes, a canceled result returns early. The expert-view codes show the
     * expert screen whatever resultCode is, because returning from that screen is itself the
     * trigger.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
        switch (requestCode) {
            case REQUEST_CODE_STATE_SELECTION:
                if (resultCode == Activity.RESULT_CANCELED)
                    return;
                // The picked state becomes both the next screen's selected text and the filter for
                // request type 5.
                prevSelectionString = selectedState = data.getStringExtra("option_value");
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    isCallActive = true;
                    activity.startProgress();
                    // Relies on the presenter field set by handleCollegeList, the step that leads
                    // to the state list.
                    presenter.getParticipatingCollegeList(getCollegeJsonString(selectedExamNid, selectedState), 5);
                } else {
                    activity.showToast(activity.getResources().getString(R.string.generalError1));
                }
                selectedMapString.put("Preferred Location", prevSelectionString);
                printString();
                break;
            case REQUEST_CODE_EXAM_SELECTION:
                if (resultCode == Activity.RESULT_CANCELED)
                    return;
                String examName = data.getStringExtra("option_value");
                String examNid = data.getStringExtra("option_key");
                // These two assignments are repeated inside handleExamNidClick. option_key must be
                // a decimal integer string.
                selectedExamNid = Integer.parseInt(examNid);
                prevSelectionString = examName;
                handleExamNidClick(examName, examNid);
                break;
            case 221:
                if (resultCode == Activity.RESULT_CANCELED)
                    return;
                Bundle bundle = data.getExtras();
                // The result is a JSON map of exam ids to names, and the first key in insertion
                // order is used. Any parse failure or empty map is caught and printed, so the chat
                // stays where it was.
                String examInterestedList = bundle.getString("ExamInterestedList", "");

                try {
                    LinkedHashMap<String, String> map = (LinkedHashMap<String, String>) Utils.read(examInterestedList, new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType());
                    String nid = new ArrayList<>(map.keySet()).get(0);
                    String examName2 = map.get(nid);
                    handleExamNidClick(examName2, nid);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case REQUEST_CODE_EXPERT_VIEW_EXAM_VIEW:
            case REQUEST_CODE_EXPERT_VIEW_COLLEGE_PREDICTOR:
            case REQUEST_CODE_EXPERT_VIEW_ENTRANCE_CORNER:
                // The message comes from headingExpertScreen set before launch. For example, after
                // exam_view_page it reads "Some questions can only be answered by a human!".
                CounsellingBean counsellingBean2 = parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(JSON_EXPERT_ADVICE.getBytes())));
                counsellingBean2.setMessage(headingExpertScreen);
                Bundle args = getArguments(prevSelectionString, -1, counsellingBean2);
                if (requestCode == REQUEST_CODE_EXPERT_VIEW_EXAM_VIEW) {
                    GTMUtils.gtmScreenTypeEvent(activity, "View full exam back screen", "", "", "", "");
                    updateBundleForGtm(args, "view_full_exam", "back_btn_from_view_full_exam_back", "expert_chat", "expert_chat_from_view_full_exam_back_header", "expert_chat", "expert_chat_from_view_full_exam_back");
                } else if (requestCode == REQUEST_CODE_EXPERT_VIEW_COLLEGE_PREDICTOR) {
                    GTMUtils.gtmScreenTypeEvent(activity, "Chances of admission CP used bot", "", "", "", "");
                    updateBundleForGtm(args, "", "", "expert_chat", "expert_chat_chances_of_admission_cp_used_screenbtn_header", "expert_chat", "expert_chat_chances_of_admission_cp_used_screenbtn");
                } else if (requestCode == REQUEST_CODE_EXPERT_VIEW_ENTRANCE_CORNER) {
                    GTMUtils.gtmScreenTypeEvent(activity, "From exam Help preparing back screen bot", "", "", "", "");
                    updateBundleForGtm(args, "help_preparing_exam", "back_btn_help_preparing_exam_back_screen", "expert_chat", "expert_chat_help_preparing_exam_click_screenbtn_header", "expert_chat", "expert_chat_help_preparing_exam_click_screenbtn");
                }
                activity.showFragments("expert_advice", "options_list", args);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for nids 1 and 789. handleExamNidClick uses it to keep or drop
     * prepare_exam.
     */
    private boolean isEntranceCornerLinkEnable() {
        if (selectedExamNid == 1 || selectedExamNid == 789)
            return true;
        else return false;
    }

    /**
     * Four nids map to two links, and every other nid gets null, which launchBrowser treats as
     * nothing to open.
     */
    private String getEC_Link() {
        switch (selectedExamNid) {
            case 1:
            case 1094:
                return "https://learn.coaching.example/knockout-jee-main-january/?product=63";
            case 789:
            case 1199:
                return "https://learn.coaching.example/knockout-neet-may/?product=39";
            default:
                return null;
        }
    }

    /**
     * Body for request type 1. The inner catch handles IOException, and the outer catch swallows
     * anything else, so whatever was written so far is returned. Result shape:
     * {"domain":D,"education_level":L,"exam_nid":N,"filter":"participating","app_version":V,"os_version":"android"}.
     */
    private String getFilterJson(int nid) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            try {
                writer.beginObject();
                writer.name("domain").value(domain);
                writer.name("education_level").value(level);
                writer.name("exam_nid").value(nid);
                writer.name("filter").value("participating");
                writer.name("app_version").value(GTMUtils.getVersionName(activity));
                writer.name("os_version").value("android");
                writer.endObject();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        String jsonString = stringWriter.toString();
        Utils.printLog("ExamFlow", jsonString);
        return jsonString;
    }

    /**
     * Body for request type 5, always asking for page 0. college_state is left out when state
     * equals "All" in any case, so the request covers every state. state must not be null.
     */
    private String getCollegeJsonString(int nid, String state) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            try {
                writer.beginObject();
                writer.name("domain").value(domain);
                writer.name("exam_nid").value(nid);
                writer.name("page_no").value(0);
                writer.name("app_version").value(GTMUtils.getVersionName(activity));
                writer.name("os_version").value("android");
                if (!state.equalsIgnoreCase("All")) {
                    writer.name("college_state").value(state);
                }
                writer.name("filter").value("participating");
                writer.endObject();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        String jsonString = stringWriter.toString();
        Utils.printLog("ExamFlow", jsonString);
        return jsonString;
    }

    /**
     * Body for request type 2. Only the exam id and app info are sent, with no domain or level.
     */
    private String getJsonForExamView(int nid) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            try {
                writer.beginObject();
                writer.name("exam_id").value(nid);
                writer.name("app_version").value(GTMUtils.getVersionName(activity));
                writer.name("os_version").value("android");
                writer.endObject();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        String jsonString = stringWriter.toString();
        Utils.printLog("ExamFlow", jsonString);
        return jsonString;
    }

    /**
     * Body for request type 3, asking for page 0 of resources of type "Sample Papers" for the
     * given exam.
     */
    private String getSamplePaperjson(int nid) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("domain").value(domain);
            writer.name("education_level").value(level);
            writer.name("page_no").value(0);
            writer.name("exam_id").value(nid);
            writer.name("type").value("Sample Papers");
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonString = stringWriter.toString();
        Utils.printLog("ExamFlow", "request param: " + jsonString);
        return jsonString;
    }

    /**
     * Body for request type 4. tool_id is a fixed string sent along with the exam nid, domain and
     * level.
     */
    private String getCollegePredictorJson(int nid) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("domain").value(domain);
            writer.name("education_level").value(level);
            writer.name("tool_id").value("48301");
            writer.name("exam_nid").value(nid);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonString = stringWriter.toString();
        Utils.printLog("ExamFlow", "request param: " + jsonString);
        return jsonString;
    }

    /**
     * Returns the answer record as JSON text, for example {"Looking For":"Exams","Preferred
     * Exams":"X"}.
     */
    public String getSelectedInfo() {
        return selectedMapString.toString();
    }
}

/*
 * Runs the career-advice branch of a chat bot: option taps arrive at onClickEvent, picker results
 * arrive at onActivityResult, and server replies arrive at onResponse (result type 1 for
 * degree/course data, 2 for the job list). Questions are CounsellingBean objects parsed from the
 * inline JSON templates and handed to ChatBotActivity.showFragments. Long option lists open
 * CounsellingOptionsActivity for a result. Choices so far live in mBundle and feed the request
 * bodies built by getJson and getJobJsonString, while selectedMapString keeps a readable summary
 * exposed by getSelectedInfo. The degree and course pickers read education_interest_map, which is
 * stored only by a successful type-1 response, so that request must complete first.
 */
package org.brinotra.mobile.counselling.flows;

import android.app.Activity;
import android.content.Intent;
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
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CAdvisorJobDataParser;
import org.brinotra.mobile.algo.CareerAdviserDataParser;
import org.brinotra.mobile.algo.CounsellingDataParser;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.models.CAdvisorJobListBean;
import org.brinotra.mobile.models.CareerAdvisorBean;
import org.brinotra.mobile.models.CounsellingBean;
import org.brinotra.mobile.presenters.CareerAdviserPresenter;
import org.brinotra.mobile.presenters.impl.CAdvisorJobPresenterImpl;
import org.brinotra.mobile.presenters.impl.CareerAdviserPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CAdvisorJobViewActivity;
import org.brinotra.mobile.views.CounsellingOptionsActivity;
import org.brinotra.mobile.views.fragments.CareerAdvisorDegreeCourseFragment;
import org.json.JSONException;
import org.json.JSONObject;

public class CareerAdvisorFlow {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; any other
     * code reaching onActivityResult with a non-cancelled result falls into its default branch,
     * which clears isCallActive.
     */
    private final int REQUEST_CODE_EI_SELECTION = 1001;
    private final int REQUEST_CODE_DEGREE_SELECTION = 1002;
    private final int REQUEST_CODE_COURSE_SELECTION = 1003;

    /**
     * These keys serve both as mBundle keys and as argument names for the job list fragment;
     * literal "degree" and "stream" strings elsewhere in this class must stay equal to them.
     */
    private final String KEY_DEGREE = "degree";
    private final String KEY_STREAM = "stream";

    /**
     * Per-session choice store: education_level and stream are ints; ei, ei_value, degree,
     * degree_value and course are strings; education_interest_map is the parsed type-1 response.
     * Whether "stream" is present chooses the job-request shape and the analytics labels.
     */
    private Bundle mBundle;

    /**
     * Holds the label of the chosen degree, not its id; getCourseMap uses it as the lookup key
     * into the degree map, which is keyed by label.
     */
    private final String KEY_DEGREE_VAL = "degree_value";

    /**
     * Label of the chosen education interest; getDegreeMap and getCourseMap use it as the key into
     * education_interest_map.
     */
    private final String KEY_EI_VALUE = "ei_value";

    private final String TAG_FRAGMENT_JOB_SELECTION_VIEW = "fragment_job_selection";

    private final String KEY_COURSE = "course";

    /**
     * Fragment tag for the stream question; stream keys have no switch case, so onClickEvent
     * recognises a stream tap by comparing the parent tag to this value, ignoring case.
     */
    private final String TAG_FRAGMENT_STREAM = "fragment_stream";

    private final String KEY_EI = "ei";

    private CounsellingDataParser counsellingDataParser;

    private ChatBotActivity activity;

    private CareerAdviserPresenter presenter;

    /**
     * True while a presenter request is pending; onClickEvent ignores every tap until onResponse,
     * onError or the default branch of onActivityResult resets it.
     */
    private boolean isCallActive = false;

    private String TAG = "CAREER_ADVISOR_FLOW";

    /**
     * Label of the most recent choice; it is passed as selected_option to the next fragment and
     * becomes the value written into selectedMapString.
     */
    private String prevSelectedString;

    /**
     * Each template is parsed by parseWelcomeResponse: welcome_msg becomes the question and each
     * options key comes back as selectedKey in onClickEvent, so tapping "Class 12th" delivers
     * "960".
     */
    private String JSON_EDUCATION_LEVEL = "{\n" +
            "\t\"welcome_msg\": \"Tell me what’s your current Education level?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"960\": \"Class 12th\",\n" +
            "\t\t\"961\": \"In Graduation\",\n" +
            "\t\t\"963\": \"Graduate & Above\"\n" +
            "\t}\n" +
            "}";

    /**
     * These keys have no case in the onClickEvent switch; a tap falls through to the
     * TAG_FRAGMENT_STREAM check, which parses the key to an int and stores it under "stream".
     */
    private String JSON_STREAM = "{\n" +
            "\t\"welcome_msg\": \"Select your stream\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"57646\": \"Science\",\n" +
            "\t\t\"57636\": \"Humanities\",\n" +
            "\t\t\"57641\": \"Commerce\"\n" +
            "\t}\n" +
            "}";

    /**
     * Both option keys are switch cases in onClickEvent: current_education loads jobs at once, and
     * study_preference asks for an education interest.
     */
    private String JSON_EXPLORE_CAREER_OPT = "{\n" +
            "\t\"welcome_msg\": \"Do you want to\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"current_education\": \"Explore general Careers based on your current Education level\",\n" +
            "\t\t\"study_preference\": \"Explore Careers based on a specific Course\"\n" +
            "\t}\n" +
            "}";

    /**
     * Its single option key "select_ei" opens the education-interest picker; the template at
     * JSON_SELECT_PREFERRED_EI_PG reuses the same key.
     */
    private String JSON_SELECT_PREFERRED_EI = "{\n" +
            "\t\"welcome_msg\": \"Tell me your preferred education interest\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"select_ei\": \"Select education interest\"\n" +
            "\t}\n" +
            "}";

    /**
     * Its welcome_msg is replaced through setMessage in onActivityResult, with wording chosen by
     * education level.
     */
    private String JSON_SELECT_DEGREE = "{\n" +
            "\t\"welcome_msg\": \"What degree do you wish to pursue?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"select_degree\": \"Select degree\"\n" +
            "\t}\n" +
            "}";

    private String JSON_SELECT_COURSE = "{\n" +
            "\t\"welcome_msg\": \"What course do you wish to pursue?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"select_course\": \"Select course\"\n" +
            "\t}\n" +
            "}";

    private String JSON_SELECT_PREFERRED_EI_PG = "{\n" +
            "\t\"welcome_msg\": \"Tell me the education you are currently pursuing\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"select_ei\": \"Select education\"\n" +
            "\t}\n" +
            "}";

    /**
     * Shown as chat_data together with a non-empty job list in onResponse.
     */
    private String JSON_EXPERT_ADVICE = "{\n" +
            "\t\"welcome_msg\": \"Still have any doubt, talk to our expert\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"expert_advice\": \"Ask Counsellor\"\n" +
            "\t}\n" +
            "}";

    /**
     * Sent in every request body; replaced after an education interest is picked with that
     * interest's entry from degreeParentMap, so later job requests carry the new value.
     */
    private int domain;

    /**
     * Maps an education-interest id to a domain value; the lookup in onActivityResult unboxes the
     * Integer result.
     */
    private HashMap<String, Integer> degreeParentMap;

    /**
     * Readable summary of answers; each step puts its own entry and removes the entries of later
     * steps, so choosing a different stream after a degree also drops "Preferred Degree" and
     * "Preferred Course".
     */
    private JSONObject selectedMapString;

    public CareerAdvisorFlow(ChatBotActivity activity, int domain) {
        this.activity = activity;
        this.domain = domain;
        counsellingDataParser = new CounsellingDataParser();
        presenter = new CareerAdviserPresenterImpl(activity, activity);
        mBundle = new Bundle();
        degreeParentMap = CareerAdvisorDegreeCourseFragment.degreeParentMap();
        selectedMapString = new JSONObject();
    }

    private void printString() {
        Utils.printLog("CAREER_FLOW_SELECTED_DATA", selectedMapString.toString());
    }

    /**
     * Handles a tap on an option: bundle carries the option label under "value" and the tag of the
     * fragment it came from under "ParentTag". Switch cases handle fixed keys; other keys are told
     * apart by the parent tag further down.
     */
    public void onClickEvent(String selectedKey, Bundle bundle) throws JSONException {
        String selectedOption = bundle.getString("value");
        String parentTag = bundle.getString("ParentTag");
        Utils.printLog(TAG, " Selected key :" + selectedKey + " selected value : " +
                selectedOption + " parent tag :" + parentTag);
        // The check comes after logging but before any state change, so a tap made while a request
        // is pending leaves mBundle and the summary untouched.
        if (isCallActive)
            return;
        switch (selectedKey) {
            case "select_ei":
                prevSelectedString = selectedKey;
                launchOptionActivity(selectedOption, getEI_map(), REQUEST_CODE_EI_SELECTION);
                return;
            // These levels need no server call yet: the level is stored and the stream question is
            // shown locally; the request is sent only after a stream is tapped.
            case "959":
            case "960":
                prevSelectedString = selectedOption;
                // The option key is the level itself, so "960" is stored as the int 960 and later
                // compared in getJson, onActivityResult and onResponse.
                mBundle.putInt("education_level", Integer.parseInt(selectedKey));
                CounsellingBean counsellingBeanStr = counsellingDataParser.parseWelcomeResponse
                        (new InputStreamReader(new ByteArrayInputStream(JSON_STREAM.getBytes())));
                // Visible option count 4 is used for every question fragment; the job list passes
                // its total record count instead.
                activity.showFragments(TAG_FRAGMENT_STREAM, "options_list", getArguments(prevSelectedString, 4, counsellingBeanStr));
                selectedMapString.put("Where you are", prevSelectedString);
                selectedMapString.remove("Stream");
                selectedMapString.remove("Explore careers based on");
                selectedMapString.remove("Preferred Education Interest");
                selectedMapString.remove("Preferred Degree");
                selectedMapString.remove("Preferred Course");
                printString();
                return;
            // These levels skip the stream step and request degree/course data at once with
            // mapping "no"; getJson leaves stream out for them.
            case "961":
            case "963":
                prevSelectedString = selectedOption;
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    isCallActive = true;
                    mBundle.putInt("education_level", Integer.parseInt(selectedKey));
                    // Result type 1 sends the reply to the degree-and-course branch of onResponse.
                    presenter.getDegreeCourse(getJson("no"), 1);
                } else {
                    activity.showToast(activity.getResources().getString(R.string.generalError1));
                }
                // The summary is updated even when the network check failed and no level was
                // stored.
                selectedMapString.put("Where you are", prevSelectedString);
                selectedMapString.remove("Stream");
                selectedMapString.remove("Explore careers based on");
                selectedMapString.remove("Preferred Education Interest");
                selectedMapString.remove("Preferred Degree");
                selectedMapString.remove("Preferred Course");
                printString();
                return;
            // Builds an id-to-label map of degrees under the stored education interest and opens
            // the picker; the choice comes back under REQUEST_CODE_DEGREE_SELECTION.
            case "select_degree":
                HashMap<String, String> degreeMap = getDegreeMap();
                launchOptionActivity(selectedOption, degreeMap, REQUEST_CODE_DEGREE_SELECTION);
                return;
            case "select_course":
                HashMap<String, String> courseMap = getCourseMap();
                launchOptionActivity(selectedOption, courseMap, REQUEST_CODE_COURSE_SELECTION);
                break;
            // Loads jobs from what is already stored: for levels 959 and 960 that includes the
            // stream picked earlier.
            case "current_education":
                prevSelectedString = selectedOption;
                loadJobList();
                selectedMapString.put("Explore careers based on", selectedOption);
                selectedMapString.remove("Preferred Education Interest");
                selectedMapString.remove("Preferred Degree");
                selectedMapString.remove("Preferred Course");
                printString();
                return;
            // Shows the education-interest prompt; tapping its "select_ei" option then opens the
            // picker through the first case.
            case "study_preference":
                prevSelectedString = selectedOption;
                CounsellingBean counsellingBeanEI = counsellingDataParser.parseWelcomeResponse
                        (new InputStreamReader(new ByteArrayInputStream(JSON_SELECT_PREFERRED_EI.getBytes())));
                activity.showFragments("select_ei", "options_list",
                        getArguments(prevSelectedString, 4, counsellingBeanEI));
                selectedMapString.put("Explore careers based on", selectedOption);
                selectedMapString.remove("Preferred Education Interest");
                selectedMapString.remove("Preferred Degree");
                selectedMapString.remove("Preferred Course");
                printString();
                return;
            // Entry point of this branch: logs a click event, then shows the education-level
            // question.
            case "career":
                GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "clicks_on_bot_home", "career");
                CounsellingBean counsellingBeanCareer = counsellingDataParser.parseWelcomeResponse
                        (new InputStreamReader(new ByteArrayInputStream(JSON_EDUCATION_LEVEL.getBytes())));
                // Capitalises the key for use as the fragment tag, so "career" becomes "Career".
                selectedKey = selectedKey.substring(0, 1).toUpperCase() + selectedKey.substring(1).toLowerCase();
                Bundle bundleArguments = getArguments("Careers", 4, counsellingBeanCareer);
                // Labels the back and header buttons of the education-level screen for click
                // events.
                updateBundleForGtm(bundleArguments, "career_clicks", "back_btn_career_click_screen", "expert_chat", "expert_chat_career_click_screenbtn_header");
                activity.showFragments(selectedKey, "options_list", bundleArguments);
                selectedMapString.put("Looking For", "Careers");
                GTMUtils.gtmScreenTypeEvent(activity, "Career click screen bot", "", "", "", "");
                printString();
                return;
        }
        // A stream tap stores the stream and requests degree/course data with mapping "yes";
        // getJson includes the stream because the level is 959 or 960.
        if (parentTag.equalsIgnoreCase(TAG_FRAGMENT_STREAM)) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                prevSelectedString = selectedOption;
                // Stream keys are numeric strings, so "57646" is stored as 57646.
                mBundle.putInt("stream", Integer.parseInt(selectedKey));
                isCallActive = true;
                presenter.getDegreeCourse(getJson("yes"), 1);
            } else {
                activity.showToast(activity.getResources().getString(R.string.generalError1));
            }
            selectedMapString.put("Stream", prevSelectedString);
            selectedMapString.remove("Explore careers based on");
            selectedMapString.remove("Preferred Education Interest");
            selectedMapString.remove("Preferred Degree");
            selectedMapString.remove("Preferred Course");
            printString();
        } else if (parentTag.equalsIgnoreCase("job_list")) {
            Intent intent = new Intent(activity, CAdvisorJobViewActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("domain", domain);
            // Returns 0 when no level has been stored.
            int educationLevel = mBundle.getInt("education_level");
            bundle1.putInt("education_level", educationLevel);
            if (educationLevel == 961)
                bundle1.putString("launch_from", "From career in graduation result screen bot");
            else if (educationLevel == 963)
                bundle1.putString("launch_from", "From career graduate & above result screen bot");
            else if (mBundle.containsKey("stream"))
                bundle1.putString("launch_from", "From career Current education level click screen bot");
            else
                bundle1.putString("launch_from", "From career Study preferences result screen bot");
            bundle1.putString("nid", selectedKey);
            intent.putExtras(bundle1);
            activity.startActivity(intent);
        }
    }

    /**
     * Method is used to create Education interest option map .
     */
    private HashMap<String, String> getEI_map() {
        // Inverts the stored interest map into id-to-label for the picker; the LinkedHashMap keeps
        // the iteration order of the source HashMap, which the HashMap itself leaves unspecified.
        HashMap<String, CareerAdvisorBean> hashMap = (HashMap<String, CareerAdvisorBean>) mBundle.
                getSerializable("education_interest_map");
        HashMap<String, String> map = new LinkedHashMap<>();
        for (String key : hashMap.keySet()) {
            map.put(hashMap.get(key).getEi_id(), key);
        }
        return map;
    }

    /**
     * This method will create degree map based on selected education interest
     */
    private HashMap<String, String> getDegreeMap() {
        // Finds the interest bean by its label, then inverts its label-keyed degree map into
        // degree id to label, so the picker returns the id as option_key and the label as
        // option_value.
        HashMap<String, String> map = new LinkedHashMap<>();
        HashMap<String, CareerAdvisorBean> hashMap = (HashMap<String, CareerAdvisorBean>) mBundle.
                getSerializable("education_interest_map");
        CareerAdvisorBean advisorBean = hashMap.get(mBundle.getString(KEY_EI_VALUE));
        // The logged flag is true when no bean matched the stored label.
        Utils.printLog(TAG, " Selected key :" + mBundle.getString(KEY_EI_VALUE) + " bean = : " +
                (advisorBean == null));
        HashMap<String, CareerAdvisorBean.Degree> degreeMap = advisorBean.getDegreeMap();
        for (String degreeKey : degreeMap.keySet()) {
            map.put(degreeMap.get(degreeKey).getDegree_id(), degreeKey);
        }
        return map;
    }

    /**
     * This method will return Course map
     */
    private HashMap<String, String> getCourseMap() {
        // Walks interest label, then degree label, down to the course map and inverts it so its
        // values become keys. Returns null when the degree has no course map, which
        // onActivityResult treats as having no course step.
        HashMap<String, String> map = new LinkedHashMap<>();
        HashMap<String, CareerAdvisorBean> hashMap = (HashMap<String, CareerAdvisorBean>) mBundle.
                getSerializable("education_interest_map");
        CareerAdvisorBean advisorBean = hashMap.get(mBundle.getString(KEY_EI_VALUE));
        HashMap<String, CareerAdvisorBean.Degree> degreeMap = advisorBean.getDegreeMap();
        CareerAdvisorBean.Degree degree = degreeMap.get(mBundle.getString(KEY_DEGREE_VAL));
        HashMap<String, String> courseMap = degree.getCoursesMap();
        if (courseMap == null) {
            return null;
        }
        for (String mapKey : courseMap.keySet()) {
            map.put(courseMap.get(mapKey), mapKey);
        }
        return map;
    }

    /**
     * This method starts the activity with result.
     */
    private void launchOptionActivity(String optionTitle,
                                      HashMap<String, String> map, int requestCode) {
        // The map is serialised as text using a LinkedHashMap type token, so the picker receives
        // the entries in insertion order; its result carries option_key and option_value.
        Intent intent = new Intent(activity, CounsellingOptionsActivity.class);
        intent.putExtra("option_title", optionTitle);
        intent.putExtra("option_data", Utils.writeString
                (map, new TypeToken<LinkedHashMap<String, String>>() {
                }.getType()));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the job list request (answered in onResponse under result type 2) when the network is
     * available, otherwise shows an error toast.
     */
    private void loadJobList() {
        // The flag is raised only when the request is actually sent, so an offline attempt leaves
        // taps enabled.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            isCallActive = true;
            new CAdvisorJobPresenterImpl(activity).getJobList(getJobJsonString(), 2);
        } else {
            activity.showToast(activity.getResources().getString(R.string.generalError1));
        }
    }

    /**
     * This method will create the argument bundle for an options fragment.
     */
    private Bundle getArguments(String selectedOption, int visibleOption, CounsellingBean counsellingBean) {
        // selected_option is left out for a null or empty label and chat_data for a null bean, so
        // the fragment sees those keys as absent rather than empty.
        Bundle arguments = new Bundle();
        arguments.putInt("domain", domain);
        if (!TextUtils.isEmpty(selectedOption)) {
            arguments.putString("selected_option", selectedOption);
        }
        arguments.putInt("visible_option", visibleOption);
        if (counsellingBean != null) {
            arguments.putSerializable("chat_data", counsellingBean);
        }
        return arguments;
    }

    /**
     * Called when a child activity started from {@link ChatBotActivity} sends back a result.
     *
     * @throws JSONException
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
        // A cancelled picker changes no state, so the previous question stays answerable.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        String addText, selectedOption;
        String selectedKey;
        // Read once here; levels 959 and 960 get the school-style wording in the degree and course
        // prompts.
        int educationLevel = mBundle.getInt("education_level");
        switch (requestCode) {
            // The interest id selects a new domain and the id and label are stored, then the
            // degree prompt is shown; the degree and course summary entries are cleared because
            // they belonged to the old interest.
            case REQUEST_CODE_EI_SELECTION:
                selectedOption = data.getStringExtra("option_value");
                selectedKey = data.getStringExtra("option_key");
                prevSelectedString = selectedOption;
                CounsellingBean counsellingBean = counsellingDataParser.parseWelcomeResponse
                        (new InputStreamReader(new ByteArrayInputStream(JSON_SELECT_DEGREE.getBytes())));
                if (educationLevel == 960 || educationLevel == 959) {
                    addText = "What degree do you wish to pursue?";
                } else {
                    addText = "Select your Degree of choice";
                }
                counsellingBean.setMessage(addText);
                // Keyed by the picked interest id; the returned Integer is unboxed into domain.
                domain = degreeParentMap.get(selectedKey);
                mBundle.putString(KEY_EI, selectedKey);
                mBundle.putString(KEY_EI_VALUE, selectedOption);
                activity.showFragments("select_degree", "options_list", getArguments(prevSelectedString, 4, counsellingBean));
                selectedMapString.put("Preferred Education Interest", prevSelectedString);
                selectedMapString.remove("Preferred Degree");
                selectedMapString.remove("Preferred Course");
                printString();
                break;
            // Stores the degree id and label, then either asks for a course or, when the degree
            // has no courses, requests jobs straight away.
            case REQUEST_CODE_DEGREE_SELECTION:
                selectedOption = data.getStringExtra("option_value");
                selectedKey = data.getStringExtra("option_key");
                prevSelectedString = selectedOption;
                mBundle.putString(KEY_DEGREE, selectedKey);
                mBundle.putString(KEY_DEGREE_VAL, selectedOption);
                // getCourseMap reads KEY_DEGREE_VAL, so it must run after the two puts above.
                HashMap<String, String> courseMap = getCourseMap();
                if (courseMap != null && courseMap.size() > 0) {
                    CounsellingBean counsellingBean1 = counsellingDataParser.parseWelcomeResponse
                            (new InputStreamReader(new ByteArrayInputStream(JSON_SELECT_COURSE.getBytes())));
                    if (educationLevel == 960 || educationLevel == 959) {
                        addText = "What course do you wish to pursue?";
                    } else {
                        addText = "Which Course interests you within this Degree?";
                    }
                    counsellingBean1.setMessage(addText);
                    activity.showFragments("select_course", "options_list",
                            getArguments(prevSelectedString, 4, counsellingBean1));
                } else {
                    // Removing stream makes getJobJsonString send the degree/course form; removing
                    // course drops a course kept from an earlier pass through this branch.
                    mBundle.remove("stream");
                    mBundle.remove(KEY_COURSE);
                    loadJobList();
                }
                selectedMapString.put("Preferred Degree", prevSelectedString);
                selectedMapString.remove("Preferred Course");
                printString();
                break;
            // Stores the course id and clears stream so the job request uses the degree/course
            // form, then requests jobs.
            case REQUEST_CODE_COURSE_SELECTION:
                selectedOption = data.getStringExtra("option_value");
                selectedKey = data.getStringExtra("option_key");
                prevSelectedString = selectedOption;
                mBundle.putString(KEY_COURSE, selectedKey);
                mBundle.remove("stream");
                loadJobList();
                selectedMapString.put("Preferred Course", prevSelectedString);
                printString();
                break;
            // Any other request code with a non-cancelled result only re-enables taps.
            default:
                //This default case is created to set isCallActive false.
                isCallActive = false;
        }
    }

    /**
     * This method will get the Json response result >
     * 1 - Degree and Course.
     * 2 - JobList response.
     */
    public void onResponse(Reader reader, int resultType) {
        // Read before parsing; it chooses the follow-up question here and the analytics labels for
        // the job list.
        int educationLevel = mBundle.getInt("education_level");
        if (resultType == 1) {
            CareerAdviserDataParser parser = new CareerAdviserDataParser();
            // Continues only when the parser returns 2 and produced an interest map; in all other
            // cases nothing is shown, though isCallActive is still cleared at the end.
            if (parser.parseCareerData(reader, activity) == 2 && parser.getEi_map() != null) {
                if (parser.getEi_map() != null) {
                    mBundle.putSerializable("education_interest_map", parser.getEi_map());
                    // Levels 959 and 960 are asked whether to explore by current education or by
                    // course; other levels go straight to the education-interest prompt.
                    if (educationLevel == 960 || educationLevel == 959) {
                        CounsellingBean counsellingBeanExplore = counsellingDataParser
                                .parseWelcomeResponse(new InputStreamReader
                                        (new ByteArrayInputStream(JSON_EXPLORE_CAREER_OPT.getBytes())));
                        activity.showFragments(TAG_FRAGMENT_JOB_SELECTION_VIEW, "options_list", getArguments(
                                prevSelectedString, 4, counsellingBeanExplore));
                    } else {
                        CounsellingBean counsellingBeanPG = counsellingDataParser
                                .parseWelcomeResponse(new InputStreamReader
                                        (new ByteArrayInputStream(JSON_SELECT_PREFERRED_EI_PG.getBytes())));
                        activity.showFragments("select_ei", "options_list", getArguments(
                                prevSelectedString, 4, counsellingBeanPG));
                    }
                } else {
                    loadJobList();
                }
            }
        } else if (resultType == 2) {
            // Only parser status 5 is handled; a non-empty list is shown with the expert-advice
            // prompt, and an empty or null list shows a toast.
            CAdvisorJobDataParser jobDataParser = new CAdvisorJobDataParser();
            int status = jobDataParser.getCareersJobList(activity, reader);
            Utils.printLog(TAG, " jobList load on response status " + status);
            if (status == 5) {
                ArrayList<CAdvisorJobListBean> list = (ArrayList<CAdvisorJobListBean>) jobDataParser.getList();
                if (list != null &&
                        list.size() > 0) {
                    CounsellingBean counsellingBean = counsellingDataParser.parseWelcomeResponse
                            (new InputStreamReader(new ByteArrayInputStream(JSON_EXPERT_ADVICE.getBytes())));
                    // Here visible_option carries the total record count from the parser rather
                    // than 4.
                    Bundle arguments = getArguments(prevSelectedString, jobDataParser.getTotalRecord(), counsellingBean);
                    applyGTMEvents(educationLevel, arguments);
                    arguments.putSerializable("list_data", list);
                    showJobListFragment(arguments);
                } else
                    showEmptyDataToastOnUI();
            }
        }
        // Runs for every result type, including unrecognised ones, so taps are re-enabled after
        // any reply.
        isCallActive = false;
    }

    /**
     * Picks analytics labels and logs a screen event, checking level 961, then 963, then whether a
     * stream is stored, and otherwise using the study-preference labels; keep this order aligned
     * with the launch_from choice in onClickEvent.
     */
    private void applyGTMEvents(int educationLevel, Bundle arguments) {
        if (educationLevel == 961) {
            updateBundleForGtm(arguments, "career_clicks",
                    "back_btn_in_graduation_result_screen","expert_chat",
                    "expert_chat_in_graduation_result_screenbtn_header");
            GTMUtils.gtmScreenTypeEvent(activity, "From career in graduation result screen bot", "", "", "", "");
        } else if (educationLevel == 963) {
            updateBundleForGtm(arguments, "career_clicks", "back_btn_gradaute_&_above_result_screen","expert_chat",
                    "expert_chat_gradaute_&_above_result_screenbtn_header");
            GTMUtils.gtmScreenTypeEvent(activity, "From career graduate & above result screen bot", "", "", "", "");
        } else if (mBundle.containsKey("stream")) {
            updateBundleForGtm(arguments, "career_clicks", "back_btn_current_education_level_click_screen","expert_chat",
                    "expert_chat_career_current_education_level_click_screenbtn_header");
            GTMUtils.gtmScreenTypeEvent(activity, "From career Current education level click screen bot", "", "", "", "");
        } else {
            updateBundleForGtm(arguments, "career_clicks", "back_btn_study_preferences_result_screen","expert_chat",
                    "expert_chat_career_study_preferences_result_screenbtn_header");
            GTMUtils.gtmScreenTypeEvent(activity, "From career Study preferences result screen bot", "", "", "", "");
        }
    }

    /**
     * Writes the back-button and header-button action and label under fixed keys in the given
     * argument bundle.
     */
    private void updateBundleForGtm(Bundle arguments, String backBtnAction, String backBtnLabel,
                                    String headerBtnAction, String headerBtnLabel) {
        arguments.putString("back_action", backBtnAction);
        arguments.putString("back_label", backBtnLabel);
        arguments.putString("header_action", headerBtnAction);
        arguments.putString("header_label", headerBtnLabel);
    }

    /**
     * Posts the toast through runOnUiThread, so this can be called from any thread.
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
     * Only re-enables taps; the chat screen and stored choices are left as they were.
     */
    public void onError() {
        isCallActive = false;
    }

    /**
     * Shows the job list fragment with the selected education level, stream, degree and course.
     */
    private void showJobListFragment(Bundle bundle) {
        // Copies the stored choices into the arguments, using the same containsKey checks as
        // getJobJsonString, so the fragment sees the same stream, degree and course that were
        // sent.
        bundle.putInt("education_level", mBundle.getInt("education_level"));
        if (mBundle.containsKey("stream"))
            bundle.putInt(KEY_STREAM, mBundle.getInt(KEY_STREAM, 0));
        if (mBundle.containsKey("degree"))
            bundle.putString(KEY_DEGREE, mBundle.getString(KEY_DEGREE, ""));
        if (mBundle.containsKey("course"))
            bundle.putString(KEY_COURSE, mBundle.getString(KEY_COURSE, ""));
        activity.showFragments("job_list", "view_job_list", bundle);
    }

    /**
     * Method will return the Json String sent for the degree and course call.
     */
    private String getJson(String mapping) {
        // Builds the degree/course request: domain, education_level, mapping, stream only for
        // levels 959 and 960, then app and OS version. For example, level 960, stream 57646 and
        // mapping "yes" give {"domain":…,"education_level":960,"mapping":"yes","stream":57646,…}.
        int educationLevel = mBundle.getInt("education_level");
        Utils.printLog(TAG, " education level " + educationLevel);
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            try {
                jsonWriter.beginObject();
                jsonWriter.name("domain").value(domain);
                jsonWriter.name("education_level").value(educationLevel);
                jsonWriter.name("mapping").value(mapping);
                if (educationLevel == 959 ||
                        educationLevel == 960) {
                    // Defaults to 0 when unset; for these levels the request is sent only after a
                    // stream tap, which stores it.
                    int stream = mBundle.getInt("stream");
                    jsonWriter.name(KEY_STREAM).value(stream); // stream Selected
                }
                jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
                jsonWriter.name("os_version").value("android");
                jsonWriter.endObject();
                jsonWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        String jsonString = stringWriter.toString();
        Utils.printLog(TAG, jsonString);
        return jsonString;
    }

    /**
     * Method will return the json string for the job list call.
     */
    private String getJobJsonString() {
        // Builds the job-list request. A stored stream is sent as a string and takes precedence;
        // otherwise a degree or course adds list_type "guide_me" plus whichever of the two is
        // valid text. page_no is always "0", and an IOException leaves the body as "".
        String body = "";
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(stringWriter);
            writer.beginObject();
            writer.name("domain").value(domain);
            writer.name("education_level").value(mBundle.getInt("education_level"));
            // Because stream wins, the degree and course paths in onActivityResult remove it
            // before calling loadJobList.
            if (mBundle.containsKey("stream")) {
                int stream = mBundle.getInt("stream", 0);
                writer.name(KEY_STREAM).value(stream + "");
            } else if (mBundle.containsKey("degree") || mBundle.containsKey("course")) {
                String degree = mBundle.getString("degree", "");
                String course = mBundle.getString("course", "");
                if (StringUtils.isTextValid(degree)) {
                    writer.name("degree").value(degree);
                }
                writer.name("list_type").value("guide_me");
                if (StringUtils.isTextValid(course)) {
                    writer.name("course").value(course);
                }
            }
            writer.name("page_no").value("" + 0);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            body = stringWriter.toString();
        } catch (IOException e) {
            Utils.printLog("Response", "Error in create form json=" + e.toString());
            e.printStackTrace();
        }
        Utils.printLog(TAG, "Json string : " + body);
        return body;
    }

    /**
     * Returns the summary as JSON text, for example {"Looking For":"Careers","Where you
     * are":"Class 12th","Stream":"Science"}.
     */
    public String getSelectedInfo() {
        return selectedMapString.toString();
    }
}

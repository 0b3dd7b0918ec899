/*
 * Drives the study-abroad branch of the counselling chatbot as a short chain of screens. onClick
 * with "study_abroad" parses the embedded country JSON into a CounsellingBean and shows its
 * options. A country tag then stores the country id and name and asks the presenter for article
 * filters with request type 1. onResponse for type 1 turns those filters into the options of the
 * next screen, and any other tag opens NewsArticleActivity for the chosen filter. counsellingBean,
 * countryTid and countryName carry state between these calls, so a country must be picked before
 * the filter response or a filter click arrives; userSelectedObject collects each answer.
 */
package org.brinotra.mobile.counselling.flows;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CounsellingDataParser;
import org.brinotra.mobile.algo.NewsArticleParser;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.models.ArticleFilterBean;
import org.brinotra.mobile.models.CounsellingBean;
import org.brinotra.mobile.presenters.NewsArticlePresenter;
import org.brinotra.mobile.presenters.impl.NewsArticlePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.NewsArticleActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyAbroadFlow {
    private static final String LOG_TAG = "StudyAbroadFlow";
    /**
     * Prompt with empty options for the screen shown after a country is chosen; onResponse later
     * fills its options from the filter list the server returns.
     */
    private String study_abroad_json = "{\n" +
            "\t\"welcome_msg\": \"What do you want to know about?\",\n" +
            "\t\"options\": {}\n" +
            "}";
    private int level;
    private int domain;
    private CounsellingBean counsellingBean;
    private CounsellingDataParser counsellingDataParser;
    private ChatBotActivity activity;
    private JSONObject userSelectedObject;
    /**
     * Country choices keyed by the tag strings that onClick switches on; the case labels there
     * must match these keys for a country click to be handled.
     */
    private String country_json = "{\n" +
            "\t\"welcome_msg\": \"Which Country do you want to study in?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"1038\": \"United States\",\n" +
            "\t\t\"1030\": \"United Kingdom\",\n" +
            "\t\t\"1040\": \"Canada\",\n" +
            "\t\t\"1039\": \"Australia\",\n" +
            "\t\t\"1034\": \"Germany\",\n" +
            "\t\t\"1041\": \"New Zealand\"\n" +
            "\t}\n" +
            "}";
    private String countryTid;
    private NewsArticlePresenter presenter;
    private String countryName;

    /**
     * Builds the presenter with a TokenService made from the tokens stored in preferences; level
     * is later sent as education_level in both the filter request and the article launch.
     */
    public StudyAbroadFlow(ChatBotActivity activity, int domain, int level){
        this.level = level;
        this.domain = domain;
        this.activity = activity;
        counsellingDataParser = new CounsellingDataParser();
        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(activity).getTokens());
        presenter = new NewsArticlePresenterImpl(activity, tokenService);
        userSelectedObject = new JSONObject();
    }

    /**
     * Packs the selected option and the header, back and expert action/label pairs into a new
     * Bundle; showFragment adds the current bean to it under chat_data.
     */
    private Bundle getBundle(String countryName, String headerAction, String headerLabel, String backAction, String backLabel, String expertAction, String expertLabel) {
        Bundle bundle = new Bundle();
        bundle.putString("selected_option", countryName);
        bundle.putString("selected_option", countryName);
        bundle.putString("header_action", headerAction);
        bundle.putString("header_label", headerLabel);
        bundle.putString("back_action", backAction);
        bundle.putString("back_label", backLabel);
        bundle.putString("expert_action", expertAction);
        bundle.putString("expert_label", expertLabel);
        return bundle;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The bean attached here is whatever counsellingBean holds at call time, so the step's bean
     * must already be set.
     */
    private void showFragment(Bundle bundle, String tag, String optionsList) {
        bundle.putSerializable("chat_data", counsellingBean);
        activity.showFragments(tag, optionsList, bundle);
    }

    public void onClick(String tag, Bundle bundle) throws JSONException {
        // The bean of the screen that was clicked replaces the field, so lookups by tag below use
        // the options that screen showed.
        counsellingBean = (CounsellingBean) bundle.getSerializable("chat_data");
        switch (tag) {
            case "study_abroad":
                    GTMUtils.gtmButtonClickEvent(activity, "counselling_bot", "clicks_on_bot_home", "study_abroad");
                    userSelectedObject.put("Looking For", "Studying Abroad");
                    counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(country_json.getBytes())));
                    GTMUtils.gtmScreenTypeEvent(activity, "Study abroad countries screen bot", "", "", "", "");
                    showFragment(getBundle("Studying Abroad", "expert_chat", "expert_chat_study_abroad_countries_screenbtn_header", "study_abroad_clicks", "back_btn_study_abroad_countries_screen", "", ""), tag,"options_list");
                break;
            case "1030":
            case "1034":
            case "1039":
            case "1041":
            case "1040":
            case "1038":
                    countryTid = tag;
                    // The name comes from the incoming bean, which on this screen holds the
                    // countries parsed from country_json; for example, tag 1030 gives United
                    // Kingdom.
                    countryName = counsellingBean.getOptions().get(tag);
                    userSelectedObject.put("Preferred Country", countryName);
                if (NetworkUtils.isNetworkAvailable(activity)){
                    // Asynchronous request whose result reaches onResponse with type 1, which
                    // builds and shows the next screen; when offline only a toast appears and no
                    // screen follows.
                    presenter.getArticleFiltersList(createFilterJson(), 1);
                }else {
                    activity.setToastMethod(activity.getString(R.string.generalError1));
                }
                    // Swapped in right after the request so that onResponse fills this bean's
                    // empty options and shows its prompt.
                    counsellingBean = counsellingDataParser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(study_abroad_json.getBytes())));
                break;
            case "expert_advice":
                break;
            default:
                // Any other non-empty tag is taken as a filter id from the step-guide screen: its
                // label becomes the article title and the stored countryTid scopes the articles. A
                // non-numeric tag makes Integer.parseInt throw NumberFormatException.
                if (StringUtils.isTextValid(tag)) {
                    if (NetworkUtils.isNetworkAvailable(activity))
                        callNewsArticleActivity(counsellingBean.getOptions().get(tag), countryTid, Integer.parseInt(tag));
                    else
                        activity.showToast(activity.getString(R.string.generalError1));
                }
                break;
        }
    }

    /**
     * Opens the article list for one filter with domain fixed at 171, as in createFilterJson.
     * CLEAR_TOP with SINGLE_TOP reuses a NewsArticleActivity already in the task instead of
     * stacking a new one.
     */
    private void callNewsArticleActivity(String filterItem, String countryTid, int articleTypeId) {
        Intent intent = new Intent(activity, NewsArticleActivity.class);
        intent.putExtra("country_tid", countryTid);
        intent.putExtra("type", articleTypeId);
        Bundle bundle = new Bundle();
        bundle.putInt("domain", 171);
        bundle.putInt("education_level", level);
        bundle.putString("title", filterItem);
        bundle.putString("launch_from", "Study abroad step guide screen bot");
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Returns the collected answers as JSON text, e.g. {"Looking For":"Studying Abroad","Preferred
     * Country":"Canada"} after both steps.
     */
    public String getUserSelectionInfo() {
        return userSelectedObject.toString();
    }

    /**
     * Only type 1 is handled. The LinkedHashMap keeps the server's filter order and keys each
     * filter by its id as a string, which onClick's default branch parses back. A repeated id
     * keeps its first position and takes the later name.
     */
    public void onResponse(Reader reader,int type) {
        if (type == 1) {
            NewsArticleParser articleParser = new NewsArticleParser();
            articleParser.parseFilters(reader);
            ArrayList<ArticleFilterBean> filterArticles = articleParser.getFilterArticles();
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            for (ArticleFilterBean filterBean : filterArticles) {
                linkedHashMap.put(String.valueOf(filterBean.getId()), filterBean.getName());
            }
            counsellingBean.setOptions(linkedHashMap);
            Bundle bundle = getBundle(this.countryName, "expert_chat", "expert_chat_study_abroad_step_guide_screenbtn_header", "study_abroad_clicks", "back_btn_study_abroad_step_guide_screen", "expert_chat", "expert_chat_study_abroad_step_guide_screenbtn");
            GTMUtils.gtmScreenTypeEvent(activity, "Study abroad step guide screen bot", "", "", "", "");
            bundle = new Bundle(bundle);
            // The country name serves as the fragment tag for the step-guide screen.
            showFragment(bundle, this.countryName, "options_list");
        }
    }
    /**
     * Serialises the filter request body, e.g.
     * {"domain":171,"country_id":"1040","education_level":2,"app_version":…,"os_version":"android"}
     * for level 2. country_id is left out when countryTid is empty or unset.
     */
    private String createFilterJson() {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("domain").value(171L);
            if(StringUtils.isTextValid(countryTid))
                writer.name("country_id").value(countryTid);

            writer.name("education_level").value(level);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();

            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            String json = stringWriter.toString();
            Utils.printLog(LOG_TAG, "filter json " + json);
            return json;
        }
    }
}

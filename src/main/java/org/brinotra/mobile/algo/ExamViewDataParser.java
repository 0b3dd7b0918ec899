/*
 * Turns the JSON responses behind an exam's detail screens into model objects, and several public
 * entry points each read a Reader with a Gson streaming JsonReader and store what they find in
 * fields of this instance, which callers then read through the getters. Every entry point except
 * parseEbooks first passes each top-level key to parseStatus and returns that code unless it is 2.
 * Otherwise 2 means success, and an IOException yields 0 or 3 depending on the method. Private
 * helpers each consume one nested value and leave the reader just after it, so their begin and end
 * calls must mirror the JSON exactly. Unknown keys are skipped with skipValue.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.models.ExamEditorFieldBean;
import org.brinotra.mobile.models.ExamSyllabusBean;
import org.brinotra.mobile.models.ExamViewHowToApplyBean;
import org.brinotra.mobile.models.ExamViewOverviewBeanNew;
import org.brinotra.mobile.models.ExamViewResourceBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class ExamViewDataParser extends Parser {

    /**
     * JSON key names used by the parsers below. A switch on a String is case-sensitive, so keys
     * must match these spellings exactly, while the equalsIgnoreCase checks accept any case. ID
     * and EBOOK_ID hold the same text, which works only because they appear in different switches.
     */
    private static final String ABOUT_EXAM = "about_exam";
    private static final String ADMIT_CARD = "admit_card";
    private static final String APPLICATION_FEES = "application_fee";
    private static final String APPLIED_ID = "applied_id";
    private static final String ARTICLES = "articles";
    private static final String BROCHURE_LINK = "brochure_link";
    private static final String BROCHURE_TYPE = "brochure_type";
    private static final String COLLEGE_COUNT = "college_count";
    private static final String COLLEGE_MSG = "college_msg";
    private static final String CONDUCTING_BODY = "conducting_body";
    private static final String CUT_OFF_COUNSELLING = "cut_off_counselling";
    private static final String DOCUMENT_REQUIRED_COUNSELLING = "document_required_for_counselling";
    private static final String DOCUMENT_REQUIRED_EXAM = "document_required_for_exam";
    private static final String DOWNLOAD_URL = "download_url";
    private static final String EBOOK_ID = "id";
    private static final String EBOOK_LIST = "ebook_list";
    private static final String EBOOK_TITLE = "ebook_title";
    private static final String ELIGIBILITY_CRITERIA = "eligibility_criteria";
    private static final String EXAM_CENTERS = "exam_centers";
    private static final String EXAM_DURATION = "exam_duration";
    private static final String EXAM_LEVEL = "level_exam";
    private static final String EXAM_NAME = "exam_name";
    private static final String EXAM_SHORT_NAME = "exam_short_name";
    private static final String FREQ_EXAM = "frequency_exam";
    private static final String HOW_TO_APPLY = "how_to_apply";
    private static final String ID = "id";
    private static final String INSIGHTS = "insight";
    private static final String IS_APPLIED = "is_applied";
    private static final String KEY_EXAM_NID = "exam_nid";
    private static final String LANGUAGES = "languages";
    private static final String LINK_TYPE = "link_type";
    private static final String MICRO_LINK = "micro_link";
    private static final String MODE_OF_APP = "mode_of_application";
    private static final String MODE_OF_PAYMENT = "mode_of_payment";
    private static final String OLD_NID = "old_nid";
    private static final String PAST_DATES = "past_dates";
    private static final String PER_PAGE_RECORD = "per_page_record";
    private static final String PREPARATION_TIPS = "preparation_tips";
    private static final String QUES_COUNT = "ques_count";
    private static final String SAMPLE_PAPER = "sample_paper";
    private static final String STATUS = "status_exam";
    private static final String SYLLABUS_PATTERN = "syllabus_pattern";
    private static final String THUMBNAIL_URL = "thumbnail_url";
    private static final String TOOLS_ACTIVE = "tools_active";
    private static final String TOPIC_ID = "topic_id";
    private static final String TOTAL_RECORD = "total_records";
    private static final String TYPE = "type";
    private static final String UPCOMING_DATES = "upcoming_dates";

    /**
     * These two are created eagerly and never reassigned, so their getters never return null.
     * Repeated parse calls on one instance feed the same bean objects rather than fresh ones.
     */
    private ExamViewOverviewBeanNew overviewBean = new ExamViewOverviewBeanNew();
    private ExamViewHowToApplyBean howToApplyBean = new ExamViewHowToApplyBean();
    /**
     * Each stays null until its tab parser meets a non-null value for its key: exam_pattern,
     * preparation_tips, counselling and cutoff respectively. A later parse replaces the object
     * wholesale.
     */
    private ExamEditorFieldBean examPatternBean, examPreparationTipsBean, examCounsellingBean, examCutoffBean;
    private ExamSyllabusBean examSyllabusBean;
    /**
     * Maps each exam type to a map of category to marks, built from qualifying_marks.
     * LinkedHashMap keeps iteration in response order at both levels.
     */
    private LinkedHashMap<String,LinkedHashMap<String,Integer>> qualifyingMarksMap;
    /**
     * Holds one map per yoy_data object, with every value kept as a string in response order.
     */
    private ArrayList<LinkedHashMap<String,String>> yoyList;
    /**
     * Ebook entries from ebook_list.data, replaced whenever parseEbooks meets that key.
     */
    private ArrayList<ExamViewResourceBean> resourceList;

    public ExamViewDataParser() {
    }

    /**
     * Null until parseExamSyllabus_Pattern reads a non-null exam_pattern.
     */
    public ExamEditorFieldBean getExamPatternBean() {
        return examPatternBean;
    }

    /**
     * Null until parseExamSyllabus_Pattern reads a non-null syllabus object.
     */
    public ExamSyllabusBean getExamSyllabusBean() {
        return examSyllabusBean;
    }

    /**
     * Null until parseExamInsightRes reads a non-null yoy_data array.
     */
    public ArrayList<LinkedHashMap<String, String>> getYoyData() {
        return yoyList;
    }

    public LinkedHashMap<String, LinkedHashMap<String, Integer>> getQualifyingMarksMap() {
        return qualifyingMarksMap;
    }

    public ExamViewOverviewBeanNew getOverviewBean() {
        return overviewBean;
    }

    public ExamEditorFieldBean getExamPreparationTipsBean() {
        return examPreparationTipsBean;
    }

    public ExamEditorFieldBean getExamCutoffBean() {
        return examCutoffBean;
    }

    public ExamEditorFieldBean getExamCounsellingBean() {
        return examCounsellingBean;
    }

    public ExamViewHowToApplyBean getHowToApplyBean() {
        return howToApplyBean;
    }

    /**
     * Null until parseEbooks finds ebook_list with a data array.
     */
    public ArrayList<ExamViewResourceBean> getResourceList() {
        return resourceList;
    }

    //Exam Insight Tab

    public int parseExamInsightRes(BaseActivity activity, Reader is){
        // Keeps only qualifying_marks and yoy_data from the insight response. It returns 2 once
        // every key has been read, 0 on IOException, or the first non-2 code from parseStatus.
        JsonReader jsonReader = new JsonReader(is);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String field = jsonReader.nextName();
                // Any code other than 2 ends parsing immediately and is returned unchanged,
                // leaving the rest of the stream unread.
                int status = super.parseStatus(activity, field, jsonReader);
                if(status != 2) return status;

                // Null values are dropped here so the branches below can assume an array is
                // present.
                if(jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                // Expected shape is an array of objects, each mapping an exam type to an object of
                // category to integer marks. For example,
                // [{"Main":{"GEN":90}},{"Main":{"OBC":80}}] yields Main -> {OBC=80}, because the
                // second put for the same type replaces the first map while keeping its original
                // position.
                if(field.equals("qualifying_marks")){
                    // A fresh map is created each time this key appears, so a repeated
                    // qualifying_marks key replaces earlier results instead of merging with them.
                    qualifyingMarksMap = new LinkedHashMap<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()){
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()){
                            String eType = jsonReader.nextName();
                            jsonReader.beginObject();
                            LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
                            while (jsonReader.hasNext()){
                                String category = jsonReader.nextName();
                                // nextInt accepts a JSON number or a numeric string. A
                                // non-integral value such as 42.5 makes it throw
                                // NumberFormatException, not IOException.
                                int marks = jsonReader.nextInt();
                                map.put(category,marks);
                            }
                            jsonReader.endObject();
                            qualifyingMarksMap.put(eType,map);
                        }
                        jsonReader.endObject();
                    }
                    jsonReader.endArray();
                    Utils.printLog("Qualifying marks",qualifyingMarksMap.toString());
                }
                else if(field.equals("yoy_data")){
                    // Each element must be an object whose values are strings or numbers.
                    // nextString returns numbers as their text, so {"year":2020,"cutoff":"95"}
                    // becomes {year=2020, cutoff=95}.
                    yoyList = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()){
                        LinkedHashMap<String,String> map = new LinkedHashMap<>();
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()){
                            String name = jsonReader.nextName();
                            String value = jsonReader.nextString();
                            map.put(name,value);
                        }
                        jsonReader.endObject();
                        yoyList.add(map);
                    }
                    jsonReader.endArray();
                    Utils.printLog("YOY_data",yoyList.toString());
                }
                else {
                    jsonReader.skipValue();
                }

            }
            // This is reached only when every key passed parseStatus with 2.
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int parseExamOverview(BaseActivity activity, Reader is) {
        // Fills overviewBean from a flat object of exam details. It returns the first non-2
        // parseStatus code, 0 when exam_nid is null, 2 after the whole object is read and the
        // reader closed, and 3 on IOException.
        JsonReader jsonReader = new JsonReader(is);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String field = jsonReader.nextName();
                Utils.printLog("ExamViewParser","fIELD IS "+field);
                int status = super.parseStatus(activity, field, jsonReader);
                if (status != 2) {
                    return status;
                }

                if(jsonReader.peek() == JsonToken.NULL){
                    // A null exam_nid aborts with 0 instead of being skipped like other null
                    // fields. This comparison ignores case, but the switch below does not.
                    if(field.equalsIgnoreCase(KEY_EXAM_NID)){
                        return 0;
                    }
                    jsonReader.skipValue();
                    continue;
                }

                // Each case must consume exactly one value, because the loop calls nextName next.
                // A case that read less or more would throw on the following key.
                switch (field){
                    case ID:{
                        int id = jsonReader.nextInt();
                        overviewBean.setExamId(id);
                        break;
                    }
                    case EXAM_NAME:
                        overviewBean.setExamName(jsonReader.nextString());
                        break;
                    case EXAM_SHORT_NAME:
                        overviewBean.setExamShortName(jsonReader.nextString());
                        break;
                    case OLD_NID:
                        overviewBean.setOldNid(jsonReader.nextInt());
                        break;
                    case IS_APPLIED:
                        overviewBean.setIsApplied(jsonReader.nextInt());
                        break;
                    case HOW_TO_APPLY:
                        overviewBean.setHowToApply(jsonReader.nextBoolean());
                        break;
                    case SAMPLE_PAPER:
                        overviewBean.setSamplePaperCount(jsonReader.nextInt());
                        break;
                    // articles is an array whose elements are each delegated to NewsArticleParser
                    // through parseArticle.
                    case ARTICLES:
                        ArrayList<ArticleBean> articleBeanList = parseArticle(jsonReader);
                        overviewBean.setArticleList(articleBeanList);
                        break;
                    case SYLLABUS_PATTERN:
                        overviewBean.setSyllabusPatternTab(jsonReader.nextBoolean());
                        break;
                    case BROCHURE_TYPE:
                        overviewBean.setBrochureType(jsonReader.nextString());
                        break;
                    // tools_active is an object of tool name to integer id. Each pair goes to the
                    // two setters in turn, so {"a":1,"b":2} produces name a, id 1, then name b, id
                    // 2.
                    case TOOLS_ACTIVE:
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            overviewBean.setActiveToolName(jsonReader.nextName());
                            overviewBean.setActiveToolId(jsonReader.nextInt());
                        }
                        jsonReader.endObject();
                        break;
                    case TOPIC_ID:
                        overviewBean.setTopicId(jsonReader.nextInt());
                        break;
                    case STATUS:
                        overviewBean.setStatus(jsonReader.nextString());
                        break;
                    case EXAM_DURATION:
                        overviewBean.setExamDuration(jsonReader.nextString());
                        break;
                    // Strings are gathered into a new list before the array is closed. The list is
                    // already complete at that point because hasNext has returned false.
                    case LANGUAGES:
                        jsonReader.beginArray();
                        ArrayList<String> languageList = new ArrayList<>();
                        while (jsonReader.hasNext()) {
                            languageList.add(jsonReader.nextString());
                        }
                        overviewBean.setLanguageList(languageList);
                        jsonReader.endArray();
                        break;
                    // about_exam goes through parseExamEditorField, which reads data with
                    // getKeyValueMap rather than the array-of-strings format that parseEditor
                    // expects.
                    case ABOUT_EXAM:
                        overviewBean.setEditorFieldBean(parseExamEditorField(jsonReader));
                        break;
                    case INSIGHTS:
                        overviewBean.setInsights(jsonReader.nextBoolean());
                        break;
                    case PREPARATION_TIPS:
                        overviewBean.setPreparationTips(jsonReader.nextBoolean());
                        break;
                    case CUT_OFF_COUNSELLING:
                        overviewBean.setCutOffCounselling(jsonReader.nextBoolean());
                        break;
                    case EXAM_LEVEL:
                        overviewBean.setLevelExam(jsonReader.nextString());
                        break;
                    case CONDUCTING_BODY:
                        overviewBean.setConductingBody(jsonReader.nextString());
                        break;
                    case FREQ_EXAM:
                        overviewBean.setFrequencyExam(jsonReader.nextString());
                        break;
                    case COLLEGE_COUNT:
                        overviewBean.setCollegeCount(jsonReader.nextInt());
                        break;
                    case COLLEGE_MSG:
                        overviewBean.setCollegeMessage(jsonReader.nextString());
                        break;
                    case QUES_COUNT:
                        overviewBean.setQuesCount(jsonReader.nextInt());
                        break;
                    // upcoming_dates and past_dates share the nested-array format read by
                    // parseDateBlock.
                    case UPCOMING_DATES:
                        overviewBean.setUpcomingDates(parseDateBlock(jsonReader));
                        break;
                    case PAST_DATES:
                        overviewBean.setPastDates(parseDateBlock(jsonReader));
                        break;
                    case BROCHURE_LINK:
                        overviewBean.setBrochureLink(jsonReader.nextString());
                        break;
                    case APPLIED_ID:
                        overviewBean.setAppliedId(jsonReader.nextInt());
                        break;
                    case LINK_TYPE:
                        overviewBean.setLinkType(jsonReader.nextString());
                        break;
                    case MICRO_LINK:
                        overviewBean.setMicroLink(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // The object and the reader are closed only on the success path. An IOException skips
            // both and falls through to return 3.
            jsonReader.endObject();
            jsonReader.close();
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * Reads an object with type and data keys, matched ignoring case, into a new
     * ExamEditorFieldBean. Unlike parseEditor it does not skip null values, and it reads data with
     * getKeyValueMap. The two helpers are therefore not interchangeable, so pick the one whose
     * data format matches the key being parsed.
     */
    private ExamEditorFieldBean parseExamEditorField(JsonReader jsonReader) throws IOException {
        ExamEditorFieldBean examEditorFieldBean = new ExamEditorFieldBean();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String field = jsonReader.nextName();
            Utils.printLog("ExamParser", "field=" + field);
            if (field.equalsIgnoreCase(TYPE)) {
                examEditorFieldBean.setExamType(jsonReader.nextString());
            } else if (field.equalsIgnoreCase("data")) {
                LinkedHashMap<String, String> map = getKeyValueMap(jsonReader);
                examEditorFieldBean.setMap(map);
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return examEditorFieldBean;
    }

    /**
     * Reads an array of string arrays and drops nulls inside each inner array, so rows can differ
     * in length. For example, [["x",null,"y"],[]] gives [[x, y], []]. An empty inner array still
     * adds an empty row, and an empty outer array returns an empty list.
     */
    public ArrayList<ArrayList<String>> parseDateBlock(JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        ArrayList<ArrayList<String>> bigList = new ArrayList<>();
        while (jsonReader.hasNext()) {
            jsonReader.beginArray();
            ArrayList<String> smallList = new ArrayList<>();
            while (jsonReader.hasNext()) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                smallList.add(jsonReader.nextString());
            }
            jsonReader.endArray();
            bigList.add(smallList);
        }
        jsonReader.endArray();
        return bigList;
    }

    /**
     * The loop relies on parseBean consuming exactly one array element per call, and it uses a new
     * NewsArticleParser for each element. An empty array yields an empty list.
     */
    private ArrayList<ArticleBean> parseArticle(JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        ArrayList<ArticleBean> articleBeanList = new ArrayList<>();
        while (jsonReader.hasNext()) {
            articleBeanList.add(new NewsArticleParser().parseBean(jsonReader));
        }
        jsonReader.endArray();
        return articleBeanList;
    }

    //Exam Preparation Tips Tab
    public int parseExamPreparationTips(BaseActivity activity, Reader reader) {
        // Keeps only preparation_tips, parsed with parseEditor. The finally block closes the
        // reader through closeJsonReader on every exit, including early status returns. The result
        // is 2 on success and 0 on IOException.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String field = jsonReader.nextName();
                int status = super.parseStatus(activity, field, jsonReader);
                if (status != 2) {
                    return status;
                }
                if(jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (field) {
                    case PREPARATION_TIPS:
                        examPreparationTipsBean = parseEditor(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // The finally block still runs after this return, so the reader is closed before the
            // caller sees 2.
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }

    /**
     * Reads {type, data}, where data maps each key to an array of strings, and keeps one string
     * per key. For example, {"type":"t","data":{"a":["x",null,"y"],"b":[null]}} yields type t and
     * map {a=y}, and b is left out. Keys are matched case-sensitively, and null values are skipped
     * at both levels.
     */
    private ExamEditorFieldBean parseEditor(JsonReader jsonReader) throws IOException {
        ExamEditorFieldBean examEditorFieldBean = new ExamEditorFieldBean();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String field = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }
            switch (field) {
                case TYPE:
                    examEditorFieldBean.setExamType(jsonReader.nextString());
                    break;
                case "data":
                    jsonReader.beginObject();
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    while (jsonReader.hasNext()) {
                        String key = jsonReader.nextName();
                        // The value is reset to null for every key, so a value from an earlier key
                        // cannot carry over into this one.
                        String value = null;
                        jsonReader.beginArray();
                        // only the last non-null entry of each array is kept
                        while (jsonReader.hasNext()) {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                                continue;
                            }
                            value = jsonReader.nextString();
                        }
                        jsonReader.endArray();
                        // Keys whose arrays are empty or hold only nulls are omitted rather than
                        // stored with a null value.
                        if (value != null)
                            map.put(key, value);
                    }
                    jsonReader.endObject();
                    examEditorFieldBean.setMap(map);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return examEditorFieldBean;
    }

    //Exam Cutoff & Counselling Tab
    public int parseExamCutoffCounselling(BaseActivity activity, Reader reader) {
        // Routes cutoff and counselling through the same parseEditor helper into separate fields.
        // Either field stays null if its key is absent or null. The reader is closed in finally,
        // and the result is 2 on success or 0 on IOException.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while(jsonReader.hasNext()){
                String field = jsonReader.nextName();
                int status = super.parseStatus(activity,field,jsonReader);
                if(status != 2) return status;
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                switch (field) {
                    case "cutoff":
                        examCutoffBean = parseEditor(jsonReader);
                        break;
                    case "counselling":
                        examCounsellingBean = parseEditor(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            return 2;
        } catch(IOException e){
            e.printStackTrace();
        } finally{
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }

    //Exam Syllabus and Pattern Tab
    public int parseExamSyllabus_Pattern(BaseActivity activity, Reader reader) {
        // Keeps two keys: syllabus, read inline into a four-level structure, and exam_pattern,
        // read with parseEditor. Return codes and closing follow the other tab parsers: 2 on
        // success, 0 on IOException, and the reader closed in finally.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String field = jsonReader.nextName();
                int status = super.parseStatus(activity, field, jsonReader);
                if (status != 2) return status;
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                switch (field) {
                    // syllabus has the shape {type, data:{examType:{subject:{unit:[topic,...]}}}}.
                    // For example, data {"Main":{"Math":{"Algebra":["Sets",null]}}} yields Main ->
                    // [Subject Math with Unit Algebra holding [Sets]]. A new ExamSyllabusBean
                    // replaces any earlier one as soon as this key is seen.
                    case "syllabus":{
                        examSyllabusBean = new ExamSyllabusBean();
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()){
                            String syllabusField = jsonReader.nextName();
                            if(jsonReader.peek() == JsonToken.NULL){
                                jsonReader.skipValue();
                                continue;
                            }
                            switch (syllabusField){
                                case TYPE:
                                    examSyllabusBean.setExamType(jsonReader.nextString());
                                    break;
                                case "data":{
                                    LinkedHashMap<String, ArrayList<ExamSyllabusBean.Subject>> map = new LinkedHashMap<>();
                                    jsonReader.beginObject();
                                    while (jsonReader.hasNext()){
                                        String eType = jsonReader.nextName();
                                        ArrayList<ExamSyllabusBean.Subject> subList = new ArrayList<>();
                                        // A null exam-type value is skipped before beginObject, so
                                        // it leaves no key in the map, and the empty list made for
                                        // it is discarded.
                                        if(jsonReader.peek() == JsonToken.NULL){
                                            jsonReader.skipValue();
                                            continue;
                                        }
                                        jsonReader.beginObject();
                                        while (jsonReader.hasNext()){
                                            // Subjects and units are objects keyed by name, and
                                            // each name read adds a new entry to the list.
                                            // Repeated names therefore produce separate Subject or
                                            // Unit entries rather than being merged.
                                            ExamSyllabusBean.Subject subject = new ExamSyllabusBean.Subject();
                                            String subName = jsonReader.nextName();
                                            subject.setSubject(subName);
                                            ArrayList<ExamSyllabusBean.Unit> unitList = new ArrayList<>();
                                            jsonReader.beginObject();
                                            while(jsonReader.hasNext()){
                                                ExamSyllabusBean.Unit unit = new ExamSyllabusBean.Unit();
                                                String unitName = jsonReader.nextName();
                                                unit.setUnit(unitName);
                                                ArrayList<String> subTopics = new ArrayList<>();
                                                jsonReader.beginArray();
                                                while (jsonReader.hasNext()){
                                                    // Null topics are dropped, so a unit whose array
                                                    // holds only nulls ends up with an empty topic list.
                                                    if(jsonReader.peek() == JsonToken.NULL) {
                                                        jsonReader.skipValue();
                                                        continue;
                                                    }
                                                    String topic = jsonReader.nextString();
                                                    subTopics.add(topic);
                                                }
                                                jsonReader.endArray();
                                                unit.setTopicList(subTopics);
                                                unitList.add(unit);
                                            }
                                            jsonReader.endObject();
                                            subject.setUnitsList(unitList);
                                            subList.add(subject);
                                        }
                                        jsonReader.endObject();
                                        map.put(eType, subList);
                                    }
                                    jsonReader.endObject();
                                    // The data map is attached only after the whole data object
                                    // has been read. An IOException partway through leaves
                                    // examSyllabusBean set but without a data map.
                                    examSyllabusBean.setDataMap(map);
                                    break;
                                }
                                default:
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        jsonReader.endObject();
                        break;
                    }
                    case "exam_pattern":
                        examPatternBean = parseEditor(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            return 2;
        } catch(IOException e){
            e.printStackTrace();
        } finally{
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }


    //Exam How To Apply Tab
    public int parseHowToApply(Reader reader, BaseActivity activity) {
        // Takes the reader first, unlike the other tab parsers, and fills howToApplyBean. Several
        // helpers also write type strings straight into that bean as they go. It returns a non-2
        // status, 0 for a null exam_nid, 2 on success, or 3 on IOException, and the reader is
        // closed in finally.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String field = jsonReader.nextName();
                Utils.printLog("ExamViewParser", "Field IS " + field);
                int status = super.parseStatus(activity, field, jsonReader);
                if (status != 2) return status;
                if(jsonReader.peek() == JsonToken.NULL){
                    if(field.equalsIgnoreCase(KEY_EXAM_NID)){
                        return 0;
                    }
                    jsonReader.skipValue();
                    continue;
                }

                // eligibility_criteria and admit_card use parseEditor's array format, while
                // mode_of_application and mode_of_payment use parseExamEditorField's format.
                // Swapping them would misread the data key.
                switch (field) {
                    case ELIGIBILITY_CRITERIA:
                        howToApplyBean.setEligibilityCriteria(parseEditor(jsonReader));
                        break;
                    case DOCUMENT_REQUIRED_EXAM:
                        // The boolean chooses which bean setter receives the type string: true for
                        // the exam document list, false for the counselling one.
                        howToApplyBean.setDocumentExam(parseDocumentData(jsonReader, true));
                        break;
                    case DOCUMENT_REQUIRED_COUNSELLING:
                        howToApplyBean.setDocumentCounselling(parseDocumentData(jsonReader, false));
                        break;
                    case EXAM_CENTERS: {
                        howToApplyBean.setExamCenters(parseExamCenters(jsonReader));
                        break;
                    }
                    case MODE_OF_APP: {
                        howToApplyBean.setModeOfApplication(parseExamEditorField(jsonReader));
                        break;
                    }
                    case MODE_OF_PAYMENT: {
                        howToApplyBean.setModeOfPayment(parseExamEditorField(jsonReader));
                        break;
                    }
                    case ADMIT_CARD:
                        howToApplyBean.setAdmitCard(parseEditor(jsonReader));
                        break;
                    case APPLICATION_FEES:
                        howToApplyBean.setApplicationFees(parseApplicationFee(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 3;
    }

    /**
     * Returns a map of key to fee rows, while the type string goes to howToApplyBean directly
     * instead of into that map. For example, data {"Online":[{"category":"GEN","amount":500}]}
     * gives Online -> [fee with category GEN, amount "500"]. Amount uses nextString, so numeric
     * amounts arrive as text, and fields missing from a row are simply not set.
     */
    private LinkedHashMap<String, ArrayList<ExamViewHowToApplyBean.ApplicationFee>> parseApplicationFee(JsonReader jsonReader) throws IOException{
        jsonReader.beginObject();
        LinkedHashMap<String,ArrayList<ExamViewHowToApplyBean.ApplicationFee>> bigMap = new LinkedHashMap<>();
        while (jsonReader.hasNext()){
            String field = jsonReader.nextName();
            switch (field){
                case TYPE:
                    howToApplyBean.setFeeExamType(jsonReader.nextString());
                    break;
                case "data":{
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()){
                        // Each key gets a new list, so a repeated key replaces the earlier list in
                        // the map.
                        ArrayList<ExamViewHowToApplyBean.ApplicationFee> values = new ArrayList<>();
                        String key = jsonReader.nextName();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()){
                            ExamViewHowToApplyBean.ApplicationFee fee = new ExamViewHowToApplyBean.ApplicationFee();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()){
                                String feeKey = jsonReader.nextName();
                                switch (feeKey){
                                    case "category":{
                                        String category = jsonReader.nextString();
                                        fee.setCategory(category);
                                        break;
                                    }
                                    case "mode":{
                                        String mode = jsonReader.nextString();
                                        fee.setMode(mode);
                                        break;
                                    }
                                    case "gender":{
                                        String gender = jsonReader.nextString();
                                        fee.setGender(gender);
                                        break;
                                    }
                                    case "amount":{
                                        String amount = jsonReader.nextString();
                                        fee.setAmount(amount);
                                        break;
                                    }
                                    case "quota":{
                                        String quota = jsonReader.nextString();
                                        fee.setQuota(quota);
                                        break;
                                    }
                                    default:
                                        jsonReader.skipValue();
                                        break;
                                }
                            }
                            // Adding the fee before closing its object is safe to reorder, because
                            // every field has already been read once hasNext returns false.
                            values.add(fee);
                            jsonReader.endObject();
                        }
                        jsonReader.endArray();
                        bigMap.put(key,values);
                    }
                    jsonReader.endObject();
                    break;
                }
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return bigMap;
    }

    /**
     * Reads {type, data:{score:{category:[city,...]}}}, sending type to howToApplyBean and
     * returning the nested map. For example, data {"A":{"North":["x",null,"y"]}} gives A ->
     * {North=[x, y]}. Null cities are dropped, and an empty category array still maps to an empty
     * list.
     */
    private LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> parseExamCenters(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> bigMap = new LinkedHashMap<>();
        while (jsonReader.hasNext()) {
            String field = jsonReader.nextName();
            if (field.equalsIgnoreCase(TYPE)) {
                howToApplyBean.setExamCenterType(jsonReader.nextString());
            } else if (field.equalsIgnoreCase("data")) {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String score = jsonReader.nextName();
                    jsonReader.beginObject();
                    LinkedHashMap<String, ArrayList<String>> smallMap = new LinkedHashMap<>();
                    while (jsonReader.hasNext()) {
                        String category = jsonReader.nextName();
                        jsonReader.beginArray();
                        ArrayList<String> values = new ArrayList<>();
                        while (jsonReader.hasNext()) {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                                continue;
                            }
                            String city = jsonReader.nextString();
                            values.add(city);
                        }
                        jsonReader.endArray();
                        smallMap.put(category, values);
                    }
                    bigMap.put(score, smallMap);
                    jsonReader.endObject();
                }
                jsonReader.endObject();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return bigMap;
    }

    /**
     * Reads {type, data:{category:[name,...]}} into a map of category to names, in response order.
     * Unlike parseExamCenters it has no null check inside the arrays, so every element is read
     * with nextString.
     */
    private LinkedHashMap<String, ArrayList<String>> parseDocumentData(JsonReader jsonReader, boolean isDocExam) throws IOException {
        jsonReader.beginObject();
        LinkedHashMap<String, ArrayList<String>> bigMap = new LinkedHashMap<>();
        while (jsonReader.hasNext()) {
            String field = jsonReader.nextName();
            Utils.printLog("ExamHowToApply", "field=" + field);
            if (field.equalsIgnoreCase(TYPE)) {
                if (isDocExam)
                    howToApplyBean.setTypeOfExam(jsonReader.nextString());
                else
                    howToApplyBean.setTypeOfCounselling(jsonReader.nextString());
            } else if (field.equalsIgnoreCase("data")) {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    ArrayList<String> values = new ArrayList<>();
                    String category = jsonReader.nextName();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        String name = jsonReader.nextString();
                        values.add(name);
                    }
                    jsonReader.endArray();
                    bigMap.put(category, values);
                }
                jsonReader.endObject();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return bigMap;
    }


    //Exam Ebook screen
    public int parseEbooks(Reader reader){
        // Takes no activity and calls no parseStatus, unlike the tab parsers. It looks only inside
        // ebook_list, reading the paging counts and the entries. It returns 2 on success and 3 on
        // IOException, and a response without ebook_list returns 2 with all fields left untouched.
        JsonReader jsonReader = new JsonReader(reader);
        try{
                jsonReader.beginObject();
                while (jsonReader.hasNext()){
                    String field = jsonReader.nextName();
                    if(field.equalsIgnoreCase(EBOOK_LIST)){
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()){
                            String subField = jsonReader.nextName();
                            switch (subField){
                                case TOTAL_RECORD:
                                    // totalRecord and perPageRecord are not declared in this
                                    // class. They are written here and not read anywhere in it.
                                    totalRecord = jsonReader.nextInt();
                                    break;
                                case PER_PAGE_RECORD:
                                    perPageRecord = jsonReader.nextInt();
                                    break;
                                case "data":
                                    resourceList = parseEbookList(jsonReader);
                                    break;
                                default:
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        jsonReader.endObject();
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return 2;
        } catch(IOException io){
            io.printStackTrace();
        }
        return 3;
    }

    /**
     * Builds a new list of ExamViewResourceBean from an array of objects, skipping null fields.
     * The local list shadows the resourceList field, which parseEbooks assigns from the return
     * value. For example, [{"id":7,"ebook_title":"T","thumbnail_url":null}] gives one bean with id
     * 7, title T and no image URL set.
     */
    private ArrayList<ExamViewResourceBean> parseEbookList(JsonReader jsonReader) throws IOException{
        jsonReader.beginArray();
        ArrayList<ExamViewResourceBean> resourceList = new ArrayList<>();
        while (jsonReader.hasNext()){
            jsonReader.beginObject();
            ExamViewResourceBean resourceBean = new ExamViewResourceBean();
            while (jsonReader.hasNext()){
                String field = jsonReader.nextName();
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (field){
                    case EBOOK_ID:
                        resourceBean.setId(jsonReader.nextInt());
                        break;
                    case TYPE:
                        resourceBean.setType(jsonReader.nextString());
                        break;
                    case EBOOK_TITLE:
                        resourceBean.setEbookTitle(jsonReader.nextString());
                        break;
                    case DOWNLOAD_URL:
                        resourceBean.setDownloadUrl(jsonReader.nextString());
                        break;
                    case THUMBNAIL_URL:
                        resourceBean.setImageUrl(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Each object yields one bean, even when all of its fields were null or unknown.
            resourceList.add(resourceBean);
        }
        jsonReader.endArray();
        return resourceList;
    }
}

/*
 * Parses two JSON responses with Gson's streaming JsonReader. getPrepMeter fills a PrepFormBean
 * with a branch map, an exam id and sections of topics, and getPrepMeterResult fills a
 * PrepResultBean with scores, a progress tracker, section analytics, improvement areas and
 * comparison data. Each entry method creates a fresh bean, reads the root object key by key, and
 * passes nested arrays to private helpers. A helper returning null becomes status 3. Callers read
 * the filled bean through the getters after the call returns.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.PrepFormBean;
import org.brinotra.mobile.models.PrepResultBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class PrepMeter extends Parser {
    /**
     * Replaced by each getPrepMeterResult call and null before the first one; after an early
     * return it holds whatever was parsed up to that point.
     */
    private PrepResultBean prepResultBean;

    /**
     * Replaced by each getPrepMeter call, so it can be partially filled when that call returned
     * early.
     */
    private PrepFormBean prepFormBean;

    static final String LOG_TAG = "PrepMeter Algo";

    /**
     * Keys of the result response read by getPrepMeterResult and its helpers.
     */
    private static final String PS_EXAM_NAME = "exam_name";
    private static final String PS_PREDICTED_SCORE = "predicted_score";
    private static final String PS_PREPMETER_INDEX = "prepmeter_index";
    private static final String PS_SECTION_ANALYTICS = "section_wise_analytics";
    private static final String PS_TRACKER = "progress_tracker";
    private static final String PS_TRACKERX = "progress_tracker_x";
    private static final String PS_TRACKERY = "progress_tracker_y";
    private static final String PS_IMPROVE_AREA = "improvement_area";
    private static final String PS_IMPROVE_MSG = "improvement_msg";
    private static final String PS_SECTION_NAME = "section_name";
    private static final String PS_WEIGHTAGE = "weightage";
    private static final String PS_PERCENTAGE = "change_percentage";
    private static final String PS_COMPARE_DATA = "compare_data";

    private static final String TOPIC = "topic";



    private static final String TOPIC_NAME = "topic_name";

    private static final String EXAMID = "exam_id";

    /**
     * Keys of the form response read by getPrepMeter and its helpers.
     */
    private static final String PM_BRANCH = "branch_map";
    private static final String PM_SECTIONS = "prepmeter_sections";
    private static final String TOPICS = "topics";
    private static final String PM_SECTION_LABEL = "section_label";
    private static final String PM_TOPIC_LABEL = "topic_label";
    private static final String PM_TOPIC_VALUE = "topic_value";

    /**
     * The result response names its exam id exam_nid, while the form response uses exam_id.
     */
    private static final String EXAMNID = "exam_nid";
    public PrepResultBean getPrepResultBean(){
        return prepResultBean;
    }

    public PrepFormBean getPrepFormBean(){
        return prepFormBean;
    }

    /**
     * Returns the status read from the response, 3 on a read failure or an unusable section list,
     * or STATUS_OK_RESPONSECODE once the whole root object has been consumed.
     */
    public int getPrepMeter(BaseActivity activity, Reader response) {
        int status = 0;
        JsonReader reader = new JsonReader(response);
        prepFormBean = new PrepFormBean();

        try {
            reader.beginObject();
            String rootObjName;

            while (reader.hasNext()) {
                rootObjName = reader.nextName();
                // A null value under any root key stops parsing and returns the status seen so
                // far, which is 0 if the "status" key has not come yet.
                if(reader.peek() == JsonToken.NULL){
                    return status;
                }

                switch (rootObjName) {
                    case "status":

                        status = parseStatusOfQnA(activity, reader);
                        // Any status other than SUCCESS_RESPONSECODE ends parsing at once, and the
                        // rest of the stream is never read.
                        if(status!= SUCCESS_RESPONSECODE){
                            return status;
                        }
                        break;
                    case PM_BRANCH:
                        prepFormBean.setBranchMap(getKeyValueMap(reader));
                        break;
                    case EXAMID:
                        prepFormBean.setExamid(reader.nextString());
                        break;
                    case PM_SECTIONS:
                        LinkedHashMap<String, ArrayList<PrepFormBean.Topics>> sectionMap = parseSection(reader);
                        if(sectionMap!=null) {
                            prepFormBean.setSectionMap(sectionMap);
                        }else {
                            // Uses the same code 3 as a read failure.
                            return 3;
                        }
                            break;
                    default:
                        reader.skipValue();
                }
            }
            // Reached only after every root key has been read, and it overrides the earlier status
            // even if no "status" key was present.
            status = STATUS_OK_RESPONSECODE;
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            closeJsonReader(reader);
            status = 3;

        }finally {
            // The finally block also runs for the early returns inside the try, so the reader is
            // closed on every path.
            closeJsonReader(reader);
        }
        return status;
    }

    /**
     * Builds section label to topic list, in response order. The label is kept in obj across
     * section objects, so the label must come before topics inside an object. For example,
     * [{"section_label":"Physics","topics":[{...},{...}]}] gives {"Physics": two Topics}.
     */
    private LinkedHashMap<String,ArrayList<PrepFormBean.Topics>> parseSection(JsonReader reader) throws IOException {
        reader.beginArray();
        LinkedHashMap<String,ArrayList<PrepFormBean.Topics>> map = new LinkedHashMap<>();
        String obj = null;

        while(reader.hasNext()){
            reader.beginObject();
            while(reader.hasNext()){
                String name = reader.nextName();
                // Null fields are skipped, so a null label or topic list adds nothing to the map.
                if(reader.peek()==JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch(name){
                    case PM_SECTION_LABEL:
                        obj = reader.nextString();
                        if(obj==null){
                            return null;
                        }
                        break;
                    case TOPICS:
                        ArrayList<PrepFormBean.Topics> arr = new ArrayList<>();
                        reader.beginArray();
                        while (reader.hasNext()){

                            PrepFormBean.Topics topic = parseTopics(reader);
                            if(topic==null){
                                return null;
                            }
                            arr.add(topic);

                        }
                        reader.endArray();
                        // put replaces any earlier list stored under the same label.
                        map.put(obj,arr);

                        break;
                    default:
                        reader.skipValue();
                }

            }
            reader.endObject();
        }
        reader.endArray();
        return map;
    }

    /**
     * Reads one topic object. Fields that are missing, null or unknown leave the matching setter
     * uncalled.
     */
    private PrepFormBean.Topics parseTopics(JsonReader reader) throws IOException {
        reader.beginObject();
        PrepFormBean.Topics topics = new PrepFormBean.Topics();

        while(reader.hasNext()){

            String name = reader.nextName();
            if(reader.peek()==JsonToken.NULL){
                reader.skipValue();
                continue;
            }
            switch (name){
                case PM_TOPIC_LABEL:
                    topics.setTopic_label(reader.nextString());
                    break;
                case PM_TOPIC_VALUE:
                    // nextInt needs an integral value, and a quoted one such as "7" also reads as
                    // 7.
                    topics.setTopic_value(reader.nextInt());
                    break;
                case TOPIC_NAME:
                    topics.setTopic_name(reader.nextString());
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return topics;
    }

    // Maps each value to its key (inverted map)
    @Override
    protected LinkedHashMap<String, String> getKeyValueMap(JsonReader reader) throws IOException {
        LinkedHashMap<String, String> obj = new LinkedHashMap<>();
        String key = null;

        reader.beginObject();
        while (reader.hasNext()) {
            key = reader.nextName();
            if(reader.peek()==JsonToken.NULL){
                reader.skipValue();
                continue;
            }
            String value = reader.nextString();
            // When two keys share a value, the later key overwrites the earlier one, so
            // {"CSE":"1","ECE":"1"} gives {"1":"ECE"}. nextString also accepts numbers, so
            // {"CSE":1} gives {"1":"CSE"}.
            obj.put(value, key);
        }
        reader.endObject();
        return obj;
    }
    /**
     * Follows the same control flow and status codes as getPrepMeter, but fills a fresh
     * PrepResultBean instead.
     */
    public int getPrepMeterResult(BaseActivity activity, Reader response) {

        int status = 0;
        JsonReader reader = new JsonReader(response);
        prepResultBean =  new PrepResultBean();

        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String rootObjName = reader.nextName();
                if(reader.peek() == JsonToken.NULL){
                    return status;
                }

                switch (rootObjName) {
                    case "status":

                        status = parseStatusOfQnA(activity, reader);
                        if(status!= SUCCESS_RESPONSECODE){
                            return status;
                        }
                        break;
                    case PS_TRACKERX:
                        prepResultBean.setProgressX(reader.nextInt());
                          break;

                    case PS_TRACKERY:
                        prepResultBean.setProgressY(reader.nextInt());
                        break;

                    // Null entries are dropped, so the list can be shorter than the JSON array.
                    // Each number is narrowed from double to float and logged.
                    case PS_TRACKER:
                        reader.beginArray();
                        ArrayList<Float> map = new ArrayList<>();
                        while(reader.hasNext()){
                            if(reader.peek() == JsonToken.NULL){
                                reader.skipValue();
                                continue;
                            }
                            float value = (float) reader.nextDouble();
                            map.add(value);
                            Utils.printLog("PS_TRACKER",value+"");
                        }
                        reader.endArray();
                        prepResultBean.setProgressMap(map);
                        break;

                    case PS_SECTION_ANALYTICS:
                        // Section analytics and compare data are read by inherited helpers into
                        // typed maps.
                        prepResultBean.setAnalyticMap(super.getKeyValueMapFloat(reader));
                        break;
                    case PS_PREDICTED_SCORE:
                        // Read as text and then parsed, so both "72.5" and 72.5 give 72.5f. The
                        // value must be text of a decimal number.
                        prepResultBean.setPredictmarks(Float.parseFloat(reader.nextString()));
                        break;

                    case PS_EXAM_NAME:
                        prepResultBean.setExamName(reader.nextString());
                        break;
                    case EXAMNID:
                        prepResultBean.setExamid(reader.nextString());
                        break;

                    case PS_PREPMETER_INDEX:
                        prepResultBean.setPrepindex(Float.parseFloat(reader.nextString()));
                        break;

                    case PS_IMPROVE_MSG:
                        prepResultBean.setImprovetext(reader.nextString());
                        break;

                    case PS_IMPROVE_AREA:
                        LinkedHashMap<String, ArrayList<PrepResultBean.TopicResult>> improvements = parseImprovementArea(reader);
                        if(improvements!=null) {
                            prepResultBean.setImprovementsMap(improvements);
                        }else {
                            // A null improvement map gives status 3, the same code as a read
                            // failure.
                            return 3;
                        }
                        break;

                    case PS_COMPARE_DATA:
                        prepResultBean.setCompareMap(super.getKeyValueMapInt(reader));
                        break;
                    default:
                        reader.skipValue();
                }
            }
            status = STATUS_OK_RESPONSECODE;
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            closeJsonReader(reader);
            status = 3;

        }finally {
            closeJsonReader(reader);
        }
        return status;
    }

    /**
     * Has the same shape as parseSection, but uses section_name and topic keys. section_name must
     * come before topic in each object, because the list is stored under the most recent name.
     */
    private LinkedHashMap<String, ArrayList<PrepResultBean.TopicResult>> parseImprovementArea(JsonReader reader) throws IOException {
        reader.beginArray();
        LinkedHashMap<String, ArrayList<PrepResultBean.TopicResult>> map = new LinkedHashMap<>();
        String section_name = null;
        while(reader.hasNext()) {
            reader.beginObject();
            while(reader.hasNext()){
                String name = reader.nextName();
                if(reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch (name){
                    case PS_SECTION_NAME:
                        section_name =reader.nextString();
                        if(section_name==null) return null;
                        break;
                    case TOPIC:
                        ArrayList<PrepResultBean.TopicResult> array = new ArrayList<>();
                        reader.beginArray();
                        while(reader.hasNext()){
                            PrepResultBean.TopicResult result = parseImprovmentTopic(reader);
                            if(result ==null){
                                return null;
                            }
                            array.add(result);
                        }
                        reader.endArray();
                        map.put(section_name,array);
                        break;
                    default:
                        reader.skipValue();
                }

            }
            reader.endObject();
        }
        reader.endArray();
        return map;
    }

    /**
     * Weightage and change percentage are stored as unparsed text. nextString turns a numeric
     * token such as 12.5 into "12.5".
     */
    private PrepResultBean.TopicResult parseImprovmentTopic(JsonReader reader) throws IOException {
        reader.beginObject();
        PrepResultBean.TopicResult result = new PrepResultBean.TopicResult();
        while(reader.hasNext()){
            String name = reader.nextName();
            if(reader.peek() == JsonToken.NULL){
                reader.skipValue();
                continue;
            }
            switch (name){
                case TOPIC_NAME:
                    String topname = reader.nextString();
                    result.setTopic_name(topname);
                    break;
                case PS_WEIGHTAGE:
                    result.setTopic_weightage(reader.nextString());
                    break;
                case PS_PERCENTAGE:
                    result.setTopic_percenatge(reader.nextString());
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        return result;
    }

}

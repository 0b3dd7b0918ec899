/*
 * Reads a JSON response in streaming fashion. The root object has a data array of product-group
 * objects. Each group may nest an exam object, which may in turn nest a parent_exam object.
 * parseExamList is the entry point: it fills the result flag and the product-group list, which
 * callers read through the getters afterwards. Each nested level has its own private method that
 * opens its object or array, consumes every key and closes it, so the reader ends just after the
 * value it was given. At every level, keys whose value is JSON null are skipped, and unknown keys
 * are skipped whole.
 */
package org.brinotra.mobile.prepare.dashboard.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.prepare.dashboard.model.ExamList;
import org.brinotra.mobile.prepare.dashboard.model.ParentExam;
import org.brinotra.mobile.prepare.dashboard.model.UserExam;
import org.brinotra.mobile.prepare.dashboard.model.UserSellableProductGroup;
import org.brinotra.mobile.views.BaseActivity;

public class UserSellableProductGroupParser extends Parser  {

    /**
     * Filled from the root result key; on a fresh parser it stays false when that key is absent or
     * null.
     */
    private boolean result;
    private static int SELLABLE_PRODUCT_GROUP_ID;
    private List<ExamList> examLists;
    /**
     * Set only when the root data key holds an array: an empty array gives an empty list, and an
     * absent or null data key leaves it null on a fresh parser.
     */
    private List<UserSellableProductGroup> userSellableProductGroupList;

    private static final String RESULT = "result";
    private static final String DATA = "data";
    private static final String STREAM = "stream";


    private static final String USER_SELLABLE_PRODUCT_GROUP = "user_sellable_product_group";
    private static final String STREAM_ID = "stream_id";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String STRIKE_AMOUNT = "strike_amount";
    private static final String IMAGE = "image";
    private static final String NEXT_URL = "next_url";
    private static final String AMOUNT = "amount";
    private static final String SHORT_NAME = "short_name";

    private static final String DASHBOARD_URL = "dashboard_url";
    /**
     * USER_SPG_ID and USER_SPG_NAME hold the same text as ID and NAME, so each pair matches the
     * same JSON key; a switch may use only one of a pair, since duplicate case labels do not
     * compile.
     */
    private static final String USER_SPG_ID = "id";
    private static final String USER_SPG_NAME = "name";
    private static final String SPG_TYPE = "spg_type";
    private static final String SPG_AI_AVAILABLE = "ai_coaching_available";
    private static final String SPG_SHORT_NAME = "short_name";
    private static final String SPG_LANDING_URL = "landing_url";
    private static final String EXAM_PARENT_ID = "exam_parent_id";
    private static final String HAS_AI_COACHING = "has_ai_coaching";
    private static final String USER_SPG_DISPLAY_NAME = "display_name";

    private static final String EXAM = "exam";
    private static final String PARENT_EXAM = "parent_exam";


    public boolean isResult() {
        return result;
    }

    public List<ExamList> getExamLists() {
        return examLists;
    }

    public List<UserSellableProductGroup> getUserSPG_List() {
        return userSellableProductGroupList;
    }

    public int getSellableProductGroupId() {
        return SELLABLE_PRODUCT_GROUP_ID;
    }

    /**
     * Parses the whole response from reader and returns a status: whatever non-2 value parseStatus
     * yields for a key, 5 once the root object has been read to its end, or 0 if reading throws
     * IOException.
     */
    public int parseExamList(BaseActivity activity, Reader reader) {

        int status;
        final JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                String key = jsonReader.nextName();
                // Every root key, result and data included, is first offered to the base class;
                // any answer other than 2 stops parsing at once and leaves the later keys unread.
                status = super.parseStatus(activity, key, jsonReader);
                if(status != 2)
                    return status;

                // The null is consumed so the loop stays in step with the stream, and the matching
                // field keeps its previous value.
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                switch (key) {
                    case RESULT:
                        result = jsonReader.nextBoolean();
                        break;
                    case DATA:
                        // Replaces any list from an earlier data key, so with repeated data keys
                        // only the last one survives.
                        userSellableProductGroupList= parseUser_SPG_List(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }

            jsonReader.endObject();
            // Reached only when no key caused an early return and the root object closed without
            // error.
            status = 5;
        } catch (IOException e) {
            status = 0;
            e.printStackTrace();
        }

        finally {
            // The finally block also runs on the early return above, so the reader is handed back
            // for closing however the method exits.
            super.closeJsonReader(jsonReader);
        }
        return status;
    }

    /**
     * Each array element goes to parseUserSellableProductGroup, which consumes exactly one object,
     * so the list keeps the JSON order.
     */
    private List<UserSellableProductGroup> parseUser_SPG_List(JsonReader jsonReader) throws IOException {

        List<UserSellableProductGroup> user_spg_list = new ArrayList<>();

        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            user_spg_list.add(parseUserSellableProductGroup(jsonReader));
        }

        jsonReader.endArray();

        return user_spg_list;
    }

    /**
     * Builds one product group from the next object; absent or null keys leave the model's
     * defaults untouched, and a repeated key overwrites the earlier value. amount and
     * strike_amount are read with nextInt, like the ids.
     */
    private UserSellableProductGroup parseUserSellableProductGroup(JsonReader jsonReader) throws IOException {

        jsonReader.beginObject();

        UserSellableProductGroup userSPG = new UserSellableProductGroup();

        while (jsonReader.hasNext()){

            String key = jsonReader.nextName();

            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (key){


                case USER_SPG_DISPLAY_NAME:
                    userSPG.setDisplayName(jsonReader.nextString());
                    break;

                case USER_SPG_ID:
                    userSPG.setId(jsonReader.nextInt());
                    break;

                case USER_SPG_NAME:
                    userSPG.setName(jsonReader.nextString());
                    break;

                case SPG_TYPE:
                    userSPG.setSpgType(jsonReader.nextInt());
                    break;

                case SPG_AI_AVAILABLE:
                    userSPG.setAi_coaching_available(jsonReader.nextBoolean());
                    break;

                case SPG_SHORT_NAME:
                    userSPG.setShortName(jsonReader.nextString());
                    break;

                case SPG_LANDING_URL:
                    userSPG.setLandingUrl(jsonReader.nextString());
                    break;

                case EXAM:
                    // The exam value is a nested object, parsed in full before the next key of
                    // this group is read.
                    userSPG.setExam(parseExam(jsonReader));
                    break;

                case STREAM_ID:
                    userSPG.setStream_id(jsonReader.nextInt());
                    break;

                case EXAM_PARENT_ID:
                    userSPG.setExamParentId(jsonReader.nextInt());
                    break;

                case STRIKE_AMOUNT:
                    userSPG.setStrikeAmount(jsonReader.nextInt());
                    break;

                case NEXT_URL:
                    userSPG.setNextUrl(jsonReader.nextString());
                    break;

                case AMOUNT:
                    userSPG.setAmount(jsonReader.nextInt());

                    break;

                case IMAGE:
                    userSPG.setImage(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();

        return userSPG;

    }

    /**
     * Reads the exam object nested in a product group and descends once more into parent_exam; its
     * id and name cases use literal keys equal to ID and NAME.
     */
    private UserExam parseExam(JsonReader jsonReader) throws IOException {

        jsonReader.beginObject();

        UserExam userExam = new UserExam();

        while (jsonReader.hasNext()) {

            String key = jsonReader.nextName();

            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (key) {

                case "id":
                    userExam.setExamId(jsonReader.nextInt());
                    break;

                case "name":
                    userExam.setExamName(jsonReader.nextString());
                    break;

                case SHORT_NAME:
                    userExam.setShort_name(jsonReader.nextString());
                    break;

                case DASHBOARD_URL:
                    userExam.setDashboard_url(jsonReader.nextString());
                    break;

                case USER_SELLABLE_PRODUCT_GROUP:
                    // Inside an exam, user_sellable_product_group is read as a plain int, not as a
                    // nested object.
                    userExam.setUser_sellable_product_group(jsonReader.nextInt());
                    break;

                case STREAM:
                    // The stream key fills the exam's stream id, while a group's own stream_id key
                    // is read separately in parseUserSellableProductGroup.
                    userExam.setStreamId(jsonReader.nextInt());
                    break;

                case PARENT_EXAM:
                    userExam.setParentExam(parseParentExam(jsonReader));
                    break;

                default:
                    jsonReader.skipValue();
                    break;

            }
        }

        jsonReader.endObject();
        return  userExam;
    }

    /**
     * Reads the innermost parent_exam object; it has no further nesting, so every other key is
     * skipped whole, objects and arrays included.
     */
    private ParentExam parseParentExam(JsonReader jsonReader) throws IOException {

        jsonReader.beginObject();

        ParentExam parentExam = new ParentExam();

        while (jsonReader.hasNext()){

            String key = jsonReader.nextName();

            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (key){
                case "id":
                    parentExam.setParent_exam_id(jsonReader.nextInt());
                    break;

                case "name":
                    parentExam.setParent_exam_name(jsonReader.nextString());
                    break;

                case SHORT_NAME:
                    parentExam.setShort_name(jsonReader.nextString());
                    break;

                case HAS_AI_COACHING:
                    // has_ai_coaching must be a JSON boolean here; the group-level flag comes from
                    // ai_coaching_available instead.
                    parentExam.set_ai_coaching(jsonReader.nextBoolean());
                    break;

                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();

        return parentExam;
    }


}

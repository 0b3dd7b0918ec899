/*
 * Reads the JSON responses for the requestee screens with Gson's streaming JsonReader and keeps
 * the outcome in instance fields, which the caller reads after parsing. Each public parse method
 * walks one top-level object. It first passes every field name to the Parser base's parseStatus
 * and stops with that code when it is not SUCCESS_RESPONSECODE; null values and unknown names are
 * skipped. parseRequesteeListResponse fills result and the requestee list through
 * parseRequesteeList and parseData, while the other two fill result and message. The fields
 * persist between calls on the same instance, so a value absent from a later response keeps the
 * earlier one.
 */
package org.brinotra.mobile.qna.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.qna.model.Requestee;
import org.brinotra.mobile.views.BaseActivity;

public class RequesteeDataParser extends Parser {

    /**
     * Set from a "result" boolean by any of the three parse methods or by setResult; it stays
     * false until one of them assigns it.
     */
    private boolean result;
    private String message;
    /**
     * Replaced by a new list only when "data" holds a non-null array; it is null before that.
     */
    private List<Requestee> listOfRequestee;

    /**
     * The switch statements match these keys exactly and case-sensitively; the "message" key is
     * matched as a literal instead of a constant.
     */
    private final static String DATA                = "data";
    private final static String ANSWER_COUNT        = "answer_count";
    private final static String BADGES              = "badges";
    private static final String EXPERT_DETAILS      = "expert_details";
    private final static String IS_EXPERT           = "is_expert";
    private final static String USER_IMAGE_URL      = "user_image_url";
    private final static String USER_NAME           = "user_name";
    private final static String IS_STUDENT_EXPERT   = "is_student_expert";
    private final static String ID                  = "id";
    private final static String UID                 = "uid";
    private final static String REQUESTEE_ADDED     = "requestee_added";
    private final static String RESULT              = "result";

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in later reads; it is
     * null if no data has been parsed.
     */
    public List<Requestee> getListOfRequestee() {
        return listOfRequestee;
    }

    //-------------------  parseRequesteeListResponse ------------------------------------------

    public int parseRequesteeListResponse(BaseActivity activity, Reader responseReader){

        // Returns STATUS_OK_RESPONSECODE once the whole object is read, parseStatus's code when
        // that reports a failure, or 0 on an IOException such as malformed JSON. The finally block
        // closes the reader through closeJsonReader on every exit, including the early status
        // return.
        JsonReader   jsonReader = new JsonReader(responseReader);
        try{
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // parseStatus sees every name before the switch, so a failure code returns at once
                // and the later fields, including data, are never read.
                int status = super.parseStatus(activity , name,jsonReader);
                if(status != SUCCESS_RESPONSECODE){
                    return status;
                }
                // A null value is consumed here; without skipValue, nextBoolean or beginArray
                // would throw IllegalStateException on the NULL token.
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case RESULT:
                        // A non-boolean result makes JsonReader throw IllegalStateException, which
                        // the IOException catch does not take, so it reaches the caller after the
                        // finally block runs.
                        result = jsonReader.nextBoolean();
                        break;
                    case DATA:
                        listOfRequestee = parseRequesteeList(jsonReader);
                        break;
                    default:
                        // skipValue consumes a whole nested object or array, leaving the reader on
                        // the next name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return STATUS_OK_RESPONSECODE;
        }catch (IOException t){
            t.printStackTrace();
            return 0;
        }finally {
            super.closeJsonReader(jsonReader);
        }
    }

    /**
     * Builds a fresh list with one Requestee per array element, in order; an empty array gives an
     * empty list, not null. The reader must be positioned at the start of the array.
     */
    private List<Requestee> parseRequesteeList(JsonReader jsonReader) throws IOException {

        List<Requestee> listOfRequestee = new ArrayList<>();

        jsonReader.beginArray();
        while(jsonReader.hasNext()){
            listOfRequestee.add(parseData(jsonReader));
        }
        jsonReader.endArray();

        return  listOfRequestee;
    }

    /**
     * Reads one object into a new Requestee; keys missing from the object leave the Requestee
     * defaults, and a repeated key overwrites the earlier value.
     */
    private Requestee parseData(JsonReader jsonReader) throws IOException {


        jsonReader.beginObject();
        Requestee requestee  =  new Requestee();
        while (jsonReader.hasNext()) {
            String  nextName = jsonReader.nextName();

            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (nextName) {
                case USER_NAME:
                    requestee.setUser_name( jsonReader.nextString() );
                    break;
                case ANSWER_COUNT:
                    // nextInt also accepts a quoted number such as "12", but 2.5 throws
                    // NumberFormatException, which escapes the IOException catch.
                    requestee.setAnswer_count(jsonReader.nextInt());
                    break;
                case BADGES:
                    requestee.setBadges(jsonReader.nextInt());
                    break;
                case UID:
                    requestee.setUid(jsonReader.nextInt());
                    break;
                case IS_EXPERT:
                    requestee.setIs_expert(jsonReader.nextBoolean());
                    break;
                case IS_STUDENT_EXPERT:
                    requestee.setIs_student_expert(jsonReader.nextBoolean());
                    break;
                case REQUESTEE_ADDED:
                    requestee.setRequestee_added(jsonReader.nextBoolean());
                    break;
                case USER_IMAGE_URL:
                    requestee.setUser_image_url(jsonReader.nextString());
                    break;
                case ID:
                    requestee.setId(jsonReader.nextInt());
                    break;
                case EXPERT_DETAILS:
                    // nextString also accepts a number token and returns its text.
                    requestee.setExpert_details(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        return requestee;
    }

    //-------------------  parseSubmitRequesteeList ------------------------------------------

    public  int parseSubmitRequesteeList(BaseActivity activity, Reader responseReader){

        // Same walk as parseRequesteeListResponse, but it keeps result and message and skips data.
        JsonReader   jsonReader = new JsonReader(responseReader);
        try{
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(activity , name,jsonReader);
                if(status != SUCCESS_RESPONSECODE){
                    return status;
                }
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {

                    case RESULT:
                        result = jsonReader.nextBoolean();
                        break;
                    case "message":
                        message = jsonReader.nextString();
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return STATUS_OK_RESPONSECODE;
        }catch (IOException t){
            t.printStackTrace();
            return 0;
        }finally {
            super.closeJsonReader(jsonReader);
        }


    }

    //-------------------  parsePostRequesteeResponse ------------------------------------------

    public  int  parsePostRequesteeResponse(BaseActivity activity, Reader responseReader){

        // Reads the same fields as parseSubmitRequesteeList and returns the same codes; message
        // and result overwrite whatever an earlier parse on this instance left.
        JsonReader   jsonReader = new JsonReader(responseReader);
        try{
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(activity , name,jsonReader);
                if(status != SUCCESS_RESPONSECODE){
                    return status;
                }
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {

                    case RESULT:
                        result = jsonReader.nextBoolean();
                        break;
                    case "message":
                        message = jsonReader.nextString();
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return STATUS_OK_RESPONSECODE;
        }catch (IOException t){
            t.printStackTrace();
            return 0;
        }finally {
            super.closeJsonReader(jsonReader);
        }
    }


}

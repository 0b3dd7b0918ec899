/*
 * Reads Gson streaming JSON responses and stores what it finds in fields that callers read through
 * the getters afterwards. parseHintQuestions fills the hint list from a "data" array.
 * parseQuestionPostUpdateResponse fills a question bean, a message and a tag list. Both walk one
 * top-level object and pass each key to the superclass parseStatus check before reading its value.
 * Both return that check's code if it is not SUCCESS_RESPONSECODE, STATUS_OK_RESPONSECODE when the
 * object is read fully, and 0 after an IOException. Both close the reader in every case.
 */
package org.brinotra.mobile.qna.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.qna.model.QuestionBean;
import org.brinotra.mobile.qna.model.SearchQuestionKeyword;
import org.brinotra.mobile.views.BaseActivity;

/**
 * This class parses the response to get Search Questions for question title hint.
 */

public class QuestionDataParser extends Parser {

    private static final String RESULT = "result";
    private static final String DATA = "data";

    private static final String QUESTION = "question";
    private static final String TAGGED = "tagged";
    private static final String KEYWORD = "keyword";
    private static final String ENTITYTYPE = "entity_type";
    private static final String ID = "id";
    /**
     * Stays null until parseHintQuestions reads a non-null "data" value.
     */
    private List<SearchQuestionKeyword> hintQuestionList;

    private static final String ISANNOUNCEMENT = "is_announcement";
    private static final String ISTAGGED = "is_tagged";
    private static final String TAGS = "tags";
    private static final String TITLE = "title";
    /**
     * Set from the "tags" array of a post-update response, and left unchanged when that key is
     * absent or null.
     */
    private List<SearchQuestionKeyword> keywords;
    /**
     * Replaced with a new instance at the start of every parseQuestionPostUpdateResponse call.
     */
    private QuestionBean questionBean;

    private boolean result;
    private String message;
    private int id;


    public List<SearchQuestionKeyword> getKeywords() {
        return keywords;
    }

    public QuestionBean getQuestionBean() {
        return questionBean;
    }

    public boolean isResult() {
        return result;
    }

    public List<SearchQuestionKeyword> getHintQuestionList() {
        // An unparsed list yields a new empty list that is not stored, so callers can iterate
        // without a null check, and adding to it does not change this parser.
        return hintQuestionList == null ? new ArrayList<SearchQuestionKeyword>() : hintQuestionList;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    /**
     * Expects a top-level object whose "result" is a boolean and whose "data" is an array of hint
     * objects.
     */
    public int parseHintQuestions(BaseActivity activity, Reader reader){
        JsonReader jr = new JsonReader(reader);
        try{
            jr.beginObject();
            while (jr.hasNext()){
                String name = jr.nextName();
                // Each key goes through the superclass check before its value is consumed, so a
                // failing status stops parsing with the value still unread.
                int parseStatus = super.parseStatus(activity, name, jr);
                if(parseStatus != SUCCESS_RESPONSECODE){
                    return parseStatus;
                }
                // Null values are skipped because nextBoolean or the array reader would throw on a
                // JSON null; the field keeps its earlier value.
                if (jr.peek() == JsonToken.NULL){
                    jr.skipValue();
                    continue;
                }

                switch (name){
                    case RESULT:
                        result = jr.nextBoolean();
                        break;
                    case DATA:
                        hintQuestionList = parseQuestions(jr);
                        break;
                    // skipValue consumes whole nested values too, which keeps the reader aligned
                    // on the next key.
                    default:jr.skipValue();
                }
            }
            jr.endObject();
            // Reached only after endObject has consumed the closing brace of the top-level object.
            return STATUS_OK_RESPONSECODE;

        }catch (IOException e){
            e.printStackTrace();
        }finally {
            // The finally block runs on the early status return as well, so the reader is closed
            // on every path.
            super.closeJsonReader(jr);
        }
        // Reached only after an IOException is caught, for example malformed JSON from Gson.
        return 0;
    }

    /**
     * The reader must be positioned at an array of objects; an empty array gives an empty list,
     * and each element becomes one keyword entry in order.
     */
    public List<SearchQuestionKeyword> parseQuestions(JsonReader reader) throws IOException{
        List<SearchQuestionKeyword> questions = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()){
            questions.add(parseData(reader));
        }
        reader.endArray();
        return questions;
    }
    /**
     * Fields that are missing or null leave the keyword's defaults in place.
     */
    private SearchQuestionKeyword parseData(JsonReader reader) throws IOException{
        reader.beginObject();
        SearchQuestionKeyword keyword = new SearchQuestionKeyword();
        while (reader.hasNext()){
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL){
                reader.skipValue();
                continue;
            }
            switch (name){
                case QUESTION:
                    keyword.setQuestion(reader.nextString());
                    break;
                case TAGGED:
                    keyword.setTagged(reader.nextString());
                    break;
                case KEYWORD:
                    keyword.setKeyword(reader.nextString());
                    break;
                case ENTITYTYPE:
                    keyword.setEntityType(reader.nextString());
                    break;
                case "entity_id":
                    keyword.setEntity_id(reader.nextInt());
                    break;
                case ID:
                    keyword.setId(reader.nextInt());
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return keyword;
    }

    /**
     * Expects one flat object that holds the status keys, the question's own fields and a "tags"
     * array in the same shape as the hint objects.
     */
    public int parseQuestionPostUpdateResponse(BaseActivity activity, Reader reader){
        JsonReader jr = new JsonReader(reader);
        questionBean = new QuestionBean();
        try{
            jr.beginObject();
            while (jr.hasNext()){
                String name = jr.nextName();
                int parseStatus = super.parseStatus(activity, name, jr);
                if(parseStatus != SUCCESS_RESPONSECODE){
                    return parseStatus;
                }
                if (jr.peek() == JsonToken.NULL){
                    jr.skipValue();
                    continue;
                }

                switch (name){
                    case RESULT:
                        result = jr.nextBoolean();
                        break;
                    case "message":
                        message = jr.nextString();
                        break;
                    case ID:
                        // The top-level "id" is stored on the bean rather than on this parser's id
                        // field.
                        questionBean.setId(jr.nextInt());
                        break;
                    case TITLE:
                        questionBean.setTitle(jr.nextString());
                        break;
                    case ISTAGGED:
                        questionBean.setTagged(jr.nextBoolean());
                        break;
                    case ISANNOUNCEMENT:
                        questionBean.setAnnouncement(jr.nextBoolean());
                        break;
                    case TAGS:
                        // A separate parser instance only reads the array; the result is stored on
                        // this parser, not on that one.
                        QuestionDataParser parser = new QuestionDataParser();
                        keywords = parser.parseQuestions(jr);
                        break;
                    default:jr.skipValue();
                }
            }
            jr.endObject();
            return STATUS_OK_RESPONSECODE;

        }catch (IOException e){
            e.printStackTrace();
        }finally {
            super.closeJsonReader(jr);
        }
        return 0;
    }
}

/*
 * Reads one page of comments for an answer from a streamed JSON object. It keeps the answer
 * detail, its status, the paging counts and the comment list in fields that callers read through
 * getters once parseComments returns. parseComments walks the top-level keys, lets the inherited
 * parseStatus vet each one first, skips null values, and hands the comment_list array to
 * parseComment, which builds one CommentBean per element. Fields are only ever assigned, never
 * cleared, so a key missing from a later response leaves the value from an earlier parse in place.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.models.CommentBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class AnswerCommentsParser extends Parser {

    private final String LOG_TAG = "AnswerCommentsParser";

    private final String USER_NAME = "user_name";
    private final String IMAGE_URL = "image_url";
    private final String COMMENT_LIST = "comment_list";
    private final String PER_PAGE_RECORDS = "per_page_record";
    private final String COMMENT_TIMESTAMP = "comment_timestamp";
    private final String COMMENT_ID = "comment_id";
    private final String COMMENT_DESC = "comment_desc";
    private final String TOTAL_RECORDS = "total_record";
    private final String ANSWER_DETAIL = "answer_detail";
    private final static String ANSWER_STATUS = "answer_status";

    private String updateMessage;
    private AnswerListBean answerListBean;
    private int answerStatus;
    private int totalRecords;
    private int perPageRecords;
    private ArrayList<CommentBean> commentList;

    public AnswerListBean getAnswerListBean() {
        return answerListBean;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getPerPageRecords() {
        return perPageRecords;
    }

    /**
     * Rounds the page count up. With totalRecords 25 and perPageRecords 10, the division gives 2
     * and the remainder 5 adds one page, so 3; a total of exactly 20 gives 2. A perPageRecords of
     * zero or below, as before any parse has set it, yields 0 rather than dividing by zero.
     */
    @Override
    public int getTotalPages() {
        int totalPages;
        if(perPageRecords > 0) {
            totalPages = totalRecords / perPageRecords;
            if(totalRecords % perPageRecords != 0)
                totalPages++;
        } else
            totalPages = 0;
        return totalPages;
    }

    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public ArrayList<CommentBean> getCommentList() {
        return commentList;
    }

    /**
     * Returns the BEGIN_OBJECT ordinal when parsing finishes, and the END_DOCUMENT ordinal when an
     * IOException is caught. Any other value comes from parseStatus and ends parsing early.
     */
    public int parseComments(Reader reader, BaseActivity activity) {
        // The finally block closes this reader on every exit, including the early return when
        // parseStatus reports a status other than the BEGIN_OBJECT ordinal.
        JsonReader jsonReader =  new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(activity, name, jsonReader);
                if(status != JsonToken.BEGIN_OBJECT.ordinal()) return status;
                // Null values are consumed and ignored, so the matching field keeps whatever it
                // held before.
                if(jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ANSWER_DETAIL:
                        // The answer_detail object is handed to a fresh QuestionDataParser, which
                        // reads it from this same reader.
                        answerListBean = new QuestionDataParser().parseAnswerDetail(jsonReader);
                        break;
                    case ANSWER_STATUS:
                        answerStatus = jsonReader.nextInt();
                        break;
                    case PER_PAGE_RECORDS:
                        perPageRecords = jsonReader.nextInt();
                        break;
                    case TOTAL_RECORDS:
                        totalRecords = jsonReader.nextInt();
                        break;
                    case COMMENT_LIST:
                        commentList = parseComment(jsonReader);
                        break;
                    default:
                        // An unrecognised key has its whole value skipped, nested objects
                        // included, so the loop resumes at the next name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return JsonToken.BEGIN_OBJECT.ordinal();
        } catch (IOException e) {
            Utils.printLog(LOG_TAG, "Exc=" + e.toString());
            return JsonToken.END_DOCUMENT.ordinal();
        } finally {
            closeJsonReader(jsonReader);
        }
    }

    /**
     * Builds one CommentBean per element of the array, in array order. A null value yields an
     * empty list rather than null. Inside each element, null values are skipped so the bean keeps
     * its defaults for those keys, and unknown keys are discarded.
     */
    private ArrayList<CommentBean> parseComment(JsonReader reader) throws IOException {
        ArrayList<CommentBean> coment = new ArrayList<>();
        if(reader.peek() != JsonToken.NULL) {
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                CommentBean comment = new CommentBean();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if(reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        continue;
                    }
                    switch (name) {
                        case "uid":
                            comment.setUserId(reader.nextInt());
                            break;
                        case USER_NAME:
                            comment.setUserName(reader.nextString());
                            break;
                        case IMAGE_URL:
                            comment.setImageUrl(reader.nextString());
                            break;
                        case "role":
                            // The role map is stored only when it has at least one key; an empty
                            // map leaves the bean's role unset.
                            LinkedHashMap<String, String> userRole = super.getKeyValueMap(reader);
                            if(userRole.keySet().size() > 0)
                                comment.setUserRole(userRole);
                            break;
                        case COMMENT_TIMESTAMP:
                            comment.setTimeStamp(reader.nextLong());
                            break;
                        case "comment_status":
                            comment.setStatus(reader.nextInt());
                            break;
                        case COMMENT_ID:
                            comment.setCommentId(reader.nextInt());
                            break;
                        case COMMENT_DESC:
                            comment.setCommentDesc(reader.nextString());
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                // The bean is added once all of its keys have been read, and endObject then checks
                // that the element closed.
                coment.add(comment);
                reader.endObject();
            }
            reader.endArray();
        }
        return coment;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }
}

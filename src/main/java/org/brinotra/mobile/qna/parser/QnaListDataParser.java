/*
 * Turns a paged feed reply into a list of QnA items, where each array element names its kind in a
 * type field and carries its content in a details field. parseQnaList walks the top level and
 * parseListData walks the data array. parseData then picks parseQuestion, parseTopic or
 * parseContributersList by type, and announcements reuse the question parser. A separate entry
 * point, parseFollowTopic, reads a follow reply into topicId and follow. RESULT and ANSWER are
 * public because other parsers in this package switch on them.
 */
package org.brinotra.mobile.qna.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.qna.model.Contributors;
import org.brinotra.mobile.qna.model.QnA;
import org.brinotra.mobile.qna.model.QnATopic;
import org.brinotra.mobile.qna.model.Question;
import org.brinotra.mobile.qna.model.QuestionDetailBean;
import org.brinotra.mobile.views.BaseActivity;

public class QnaListDataParser extends Parser {

  private static final String TOTAL_RECORD = "total_record";
  private static final String PER_PAGE_RECORD = "per_page_record";
  private static final String DATA = "data";
  private static final String DETAILS = "details";
  private static final String TYPE = "type";
  public static final String RESULT = "result";
  private static final String USER_ID = "user_id";
  private static final String QUESTION_ID = "question_id";
  private static final String TITLE = "title";
  private static final String USER_NAME = "user_name";
  private static final String CREATED_ON = "created_on";
  private static final String USER_IMAGE_URL = "user_image_url";
  private static final String IS_ANNOUNCEMENT = "is_announcement";
  private static final String BADGE = "badge";
  private static final String USER_ROLE = "user_role";
  private static final String MODIFIED_ON = "modified_on";
  private static final String ENTITY_TYPE= "entity_type";
  private static final String NAME = "name";
  private static final String ID = "id";
  private static final String IS_FOLLOW = "is_follow";
  private static final String ANSWERED_ON_QUESTIONS = "answered_on_questions";
  private static final String VIEW_COUNT = "view_count";
  public static final String ANSWER = "answer";


  /**
   * Parse results live in these fields and are read through the getters after a parse call. A
   * second parse on the same instance overwrites only the keys that the new reply contains.
   */
  private boolean result;
  private int totalRecord;
  private int perPageRecord;
  private List<QnA> listOfQnaData;
  private String message;
  /**
   * topicId and follow are filled only by parseFollowTopic, never by parseQnaList.
   */
  private int topicId;
  private  int follow;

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

  public int parseQnaList(BaseActivity activity, Reader reader) {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // parseStatus sees every key, null-valued ones included, before the null check. Any code
        // other than SUCCESS_RESPONSECODE is returned immediately, and the finally block still
        // closes the reader.
        int status = parseStatus(activity, name, jsonReader);
        if (status != SUCCESS_RESPONSECODE) {
          return status;
        }
        if(jsonReader.peek() == JsonToken.NULL){
          jsonReader.skipValue();
          continue;
        }
        switch (name){
          case RESULT:
            result = jsonReader.nextBoolean();
            break;
          case TOTAL_RECORD:
            totalRecord = jsonReader.nextInt();
            break;
          case PER_PAGE_RECORD:
            perPageRecord = jsonReader.nextInt();
            break;
          case DATA:
            listOfQnaData = parseListData(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Success needs at least one item in the list. A missing data key, an empty array, or an
      // array whose items were all dropped returns 0, just as an IOException does. For example,
      // data [{"type":"poll","details":{}}] yields an empty list, so the method returns 0.
      if(listOfQnaData != null && !listOfQnaData.isEmpty()){
        return STATUS_OK_RESPONSECODE;
      }
      return 0;
    } catch (IOException e) {
      e.printStackTrace();
      return 0;
    }finally {
      closeJsonReader(jsonReader);
    }
  }

  private List<QnA> parseListData(JsonReader jsonReader) throws IOException {
    List<QnA> list =  new ArrayList<QnA>();
    jsonReader.beginArray();
    while (jsonReader.hasNext()) {
      // An item whose details were skipped has no data and is left out of the list.
      QnA data = parseData(jsonReader);
      if (data != null) {
        list.add(data);
      }
    }
    jsonReader.endArray();
    return list;
  }

  /**
   * Returns null when the element has no details key or when its type is not one of the four
   * handled kinds; parseListData then drops it. If details appears twice, the later one replaces
   * the earlier result.
   */
  private QnA parseData(JsonReader jsonReader) throws IOException {
    jsonReader.beginObject();
    QnA data = null;
    String type = null;
    while (jsonReader.hasNext()) {
      String name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.skipValue();
        continue;
      }
      switch (name) {
        case TYPE:
          type = jsonReader.nextString();
          break;
        case DETAILS:

          // This relies on "type" coming before "details" in the object; if details comes first,
          // type is still null and the details are skipped.
          switch (type == null ? "" : type) {
            case "question":
              data = parseQuestion(jsonReader);

              break;
            case "topic":
              data = parseTopic(jsonReader);
              break;
            // The type is matched exactly as spelled here. For this kind, details is an array of
            // contributor objects, all wrapped in a single Contributors item.
            case "contributers":
              data = new Contributors();
              List<Contributors.Item> listOfContributers = parseContributersList(jsonReader);
              ((Contributors) data).setItems(listOfContributers);
              break;
            // Announcements share the question shape and parser. The flag on the resulting
            // Question is set by the is_announcement key inside details, not by this type value.
            case "announcement":
              data = parseQuestion(jsonReader);
              break;
            default:
              jsonReader.skipValue();
              break;
          }
          break;
        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
    return data;
  }

  /**
   * Builds a topic from a details object; keys not listed here, and null values, leave the
   * QnATopic fields as its constructor set them. The follow state comes from is_followed, read as
   * an int, which is a different key from the is_follow that parseFollowTopic reads.
   */
  private QnATopic parseTopic(JsonReader jsonReader) throws IOException {
    jsonReader.beginObject();
    QnATopic data = new QnATopic();
    while (jsonReader.hasNext()) {
      String name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.skipValue();
        continue;
      }
      switch (name) {
        case ID:
          data.setId(jsonReader.nextInt());
          break;
        case NAME:
          data.setName(jsonReader.nextString());
          break;
        case ENTITY_TYPE:
          data.setEntityEtype(jsonReader.nextString());
          break;
        case "is_followed":
          data.setFollow(jsonReader.nextInt());
          break;
        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
    return data;
  }


  private Question parseQuestion(JsonReader jsonReader) throws IOException {
    jsonReader.beginObject();
    Question data = new Question();
    while (jsonReader.hasNext()) {
      String name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.skipValue();
        continue;
      }
      switch (name) {
        case USER_ID:
          data.setUserId(jsonReader.nextInt());
          break;
        case QUESTION_ID:
          // Question ids and the created and modified timestamps are read as longs, while user
          // ids, badge and view counts are ints.
          data.setQuestionId(jsonReader.nextLong());
          break;
        case TITLE:
          data.setTitle(jsonReader.nextString());
          break;
        case USER_NAME:
          data.setUserName(jsonReader.nextString());
          break;
        case CREATED_ON:
          data.setCreatedOn(jsonReader.nextLong());
          break;
        case IS_ANNOUNCEMENT:
          data.setIsAnnuncement(jsonReader.nextBoolean());
          break;
        case BADGE:
          data.setBadge(jsonReader.nextInt());
          break;
        case USER_ROLE:
          data.setUserRole(jsonReader.nextString());
          break;
        case MODIFIED_ON:
          data.setModifiedOn(jsonReader.nextLong());
          break;
        case ANSWER:
          // The nested answer is parsed by QuestionDetailParser. If that returns null, the
          // question gets a null answer rather than being dropped.
          QuestionDetailBean answer = new QuestionDetailParser().parseAnswerBlock(jsonReader);
          data.setAnswer(answer == null ? null : answer.getAnswers_bean());
          break;
        case VIEW_COUNT:
          data.setViewCount(jsonReader.nextInt());
          break;
        case "is_reported":
          data.setReported(jsonReader.nextBoolean());
          break;
        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
    return data;
  }

  /**
   * Unlike parseListData, this keeps every element: parseContributers never returns null, so each
   * array entry yields one Item, even an empty object.
   */
  private List<Contributors.Item> parseContributersList(JsonReader jsonReader) throws IOException {
    List<Contributors.Item> list =  new ArrayList<Contributors.Item>();
    jsonReader.beginArray();
    while (jsonReader.hasNext()) {
      list.add(parseContributers(jsonReader));
    }
    jsonReader.endArray();
    return list;
  }

  private Contributors.Item parseContributers(JsonReader jsonReader) throws IOException {
    jsonReader.beginObject();
    Contributors.Item data = new Contributors.Item();
    while (jsonReader.hasNext()) {
      String name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.skipValue();
        continue;
      }
      switch (name) {
        case ANSWERED_ON_QUESTIONS:
          data.setAnsweredOnQuestions(jsonReader.nextInt());
          break;
        case USER_ID:
          data.setUserId(jsonReader.nextInt());
          break;
        case NAME:
          data.setName(jsonReader.nextString());
          break;
        case USER_IMAGE_URL:
          data.setUserImageUrl(jsonReader.nextString());
          break;
        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
    return data;
  }

  public List<QnA> getListOfQnaData() {
    return listOfQnaData;
  }

  public int getTopicId() {
    return topicId;
  }

  public int getFollow() {
    return follow;
  }

  /**
   * Reads a reply whose top level carries is_follow and id. It reports STATUS_OK_RESPONSECODE
   * whenever the object is read through, even if neither key was present; the getters then return
   * earlier or default values.
   */
  public int parseFollowTopic(BaseActivity activity, Reader reader) {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        int status = parseStatus(activity, name, jsonReader);
        if (status != SUCCESS_RESPONSECODE) {
          return status;
        }
        if(jsonReader.peek() == JsonToken.NULL){
          jsonReader.skipValue();
          continue;
        }
        switch (name){
          case IS_FOLLOW:
            follow= jsonReader.nextInt();
            break;
          case ID:
            topicId= jsonReader.nextInt();
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return STATUS_OK_RESPONSECODE;
    } catch (IOException e) {
      e.printStackTrace();
      return 0;
    }finally {
      closeJsonReader(jsonReader);
    }
  }
}

/*
 * Reads two kinds of report replies: a list of report reasons to choose from, and the outcome of
 * submitting a report. parseReportsListResponse fills listReportReasons by way of parseQuestions
 * and parseData, while parseReportSubmitResponse stores the result flag and the server message.
 * Both share the result field and check each key through parseStatus first. Both return
 * STATUS_OK_RESPONSECODE once the top-level object has been read, or 0 if reading throws an
 * IOException.
 */
package org.brinotra.mobile.qna.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.qna.model.ReportReason;
import org.brinotra.mobile.views.BaseActivity;

public class QuestionAnswerReportDataParser extends Parser {

  private boolean result;
  private String message;
  private List<ReportReason> listReportReasons;

  private static final String RESULT = "result";
  private static final String DATA = "data";
  private static final String ID = "id";
  private static final String REASON = "reason";
  private static final String DESCRIPTION = "description";
  private static final String ENTITYTYPE = "entity_type";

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

  public List<ReportReason> getListReportReasons() {
    return listReportReasons;
  }

  public int parseReportsListResponse(BaseActivity activity, Reader reader) {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()){
        String name = jsonReader.nextName();
        // Because this check comes before the null test, parseStatus also sees keys whose value is
        // null.
        int status = parseStatus(activity, name, jsonReader);
        if (status != SUCCESS_RESPONSECODE) {
          return status;
        }

        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case RESULT:
            result = jsonReader.nextBoolean();
            break;
          case DATA:
            listReportReasons = parseQuestions(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Success does not depend on the data key. Without it, listReportReasons stays null, or
      // keeps a list from an earlier call, so callers must handle null.
      return STATUS_OK_RESPONSECODE;
    }catch (IOException e){
      e.printStackTrace();
      return 0;
    }finally {
      closeJsonReader(jsonReader);
    }
  }

  /**
   * Builds one ReportReason per array element, in source order. An empty array gives an empty list
   * rather than null.
   */
  private List<ReportReason> parseQuestions(JsonReader jsonReader) throws IOException {
    List<ReportReason> listOfReportReasons = new ArrayList<ReportReason>();
    jsonReader.beginArray();
    while (jsonReader.hasNext()) {
      listOfReportReasons.add(parseData(jsonReader));
    }
    jsonReader.endArray();
    return listOfReportReasons;
  }

  private ReportReason parseData(JsonReader jsonReader) throws IOException {
    jsonReader.beginObject();
    ReportReason data = new ReportReason();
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

        case REASON:
          data.setReason(jsonReader.nextString());
          break;

        case DESCRIPTION:
          data.setDescription(jsonReader.nextString());
          break;

        case ENTITYTYPE:
          // entity_type is stored as an int here, whereas QnaListDataParser reads its entity_type
          // values as strings.
          data.setEntity_type(jsonReader.nextInt());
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
   * Reuses the result field, so after this call isResult reflects the submit reply. message is set
   * only when the reply has a non-null message key; otherwise it keeps any earlier value.
   */
  public int parseReportSubmitResponse(BaseActivity activity, Reader reader) {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()){
        String name = jsonReader.nextName();
        int status = parseStatus(activity, name, jsonReader);
        if (status != SUCCESS_RESPONSECODE) {
          return status;
        }

        if (jsonReader.peek() == JsonToken.NULL) {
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
            break;
        }
      }
      jsonReader.endObject();
      return STATUS_OK_RESPONSECODE;
    }catch (IOException e){
      e.printStackTrace();
      return 0;
    }finally {
      closeJsonReader(jsonReader);
    }
  }
}

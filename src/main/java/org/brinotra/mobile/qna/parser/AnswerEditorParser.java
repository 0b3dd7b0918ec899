/*
 * Reads a JSON reply that holds a result flag and an answer object, rebuilding the answer through
 * QuestionDetailParser's answer-block parser. It returns STATUS_OK_RESPONSECODE only when an
 * answer was obtained, 0 when the reply held none, and 3 when reading the stream throws an
 * IOException.
 */
package org.brinotra.mobile.qna.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.qna.model.AnswerBean;
import org.brinotra.mobile.qna.model.QuestionDetailBean;
import org.brinotra.mobile.views.BaseActivity;

public class AnswerEditorParser extends Parser {

  private boolean result;
  private AnswerBean answer;

  public AnswerBean getAnswer() {
    return answer;
  }

  public boolean isResult() {
    return result;
  }

  public int parseAnswer(BaseActivity activity, Reader reader) {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Null values are skipped before parseStatus runs, so a key whose value is null never
        // reaches the status check in this parser.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        int status = parseStatus(activity, name, jsonReader);
        if (status != SUCCESS_RESPONSECODE) {
          return status;
        }
        switch (name) {
          case QnaListDataParser.RESULT:
            result = jsonReader.nextBoolean();
            break;
          case QnaListDataParser.ANSWER:
            QuestionDetailBean questionDetailBean = new QuestionDetailParser()
                .parseAnswerBlock(jsonReader);
            // parseAnswerBlock can return null; in that case answer keeps its previous value,
            // which is null on a fresh parser.
            if (questionDetailBean != null) {
              answer = questionDetailBean.getAnswers_bean();
            }
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      if (answer != null) {
        return STATUS_OK_RESPONSECODE;
      }
      return 0;
    }
    catch (IOException e) {
      e.printStackTrace();
      return 3;
    }
    finally {
      closeJsonReader(jsonReader);
    }
  }
}

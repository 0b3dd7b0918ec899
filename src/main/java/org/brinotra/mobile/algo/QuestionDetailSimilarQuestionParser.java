/*
 * Parses the similar-questions response. Each root key goes through parseStatus first, and the
 * questions value goes to HomeDataParser.parseQnA, whose result is kept in qnaList for getQnaList.
 * It returns 5 after the full root object, 0 on a null value or an IOException, and any other
 * status result unchanged.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.widgets.qna.QnAWidgetBean;

public class QuestionDetailSimilarQuestionParser extends Parser {

    private static final String KEY_QUESTIONS = "questions";

    public static final String LOG_TAG = "QuestionDetailSimilarQuestionParser";
    /**
     * Null until a questions key is parsed.
     */
    List<QnAWidgetBean> qnaList;

    public List<QnAWidgetBean> getQnaList() {
        return qnaList;
    }

    public int getSimilarQuestionResponse(Reader reader, BaseActivity mActivity) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                int res = super.parseStatus(mActivity, key, jsonReader);
                if (res != 2) {
                    return res;
                }
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                if (key.equalsIgnoreCase(KEY_QUESTIONS)) {
                    qnaList = new HomeDataParser(mActivity).parseQnA(jsonReader);

                }else if (key.equals("type"))
                    jsonReader.nextString();
                else if (!key.equals("status"))
                    jsonReader.skipValue();

            }
            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;

    }
}

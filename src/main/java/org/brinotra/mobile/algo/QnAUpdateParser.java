/*
 * Parses a single-question update. Each root key is checked through parseStatus, and the "result"
 * object is read by QuestionDataParser.parseQuestionCard. The QuestionBean is kept for
 * getUpdatedQuestionBean and, when an adapter is given, stored through insertOrReplaceFeedDbData.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.views.BaseActivity;

public class QnAUpdateParser extends Parser {

    private QuestionBean questionBean;

    public int parseQuestionUpdate(BaseActivity activity, Reader response, AppDBAdapter adapter) {
        int status;

        JsonReader reader = new JsonReader(response);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                status = parseStatus(activity,name,reader);
                if(status != SUCCESS_RESPONSECODE){
                    return status;
                }

                // A null value ends parsing but still counts as success.
                if(reader.peek() == JsonToken.NULL){
                    return SUCCESS_RESPONSECODE;
                }

                if(name.equalsIgnoreCase("result")){
                    QuestionDataParser parser = new QuestionDataParser();
                    questionBean = parser.parseQuestionCard(reader);
                    if(adapter!=null) {
                        // Only questions with a positive id are written, so an id of 0 or less is
                        // kept in the bean but not stored.
                        if(questionBean.getqNid()>0) {
                            adapter.insertOrReplaceFeedDbData(questionBean);
                        }
                    }
                }
            }
            reader.endObject();
            return SUCCESS_RESPONSECODE;
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns 3 instead of a parsed status.
            return 3;
        }finally {
            closeJsonReader(reader);
        }
    }


    public QuestionBean getUpdatedQuestionBean(){
        return questionBean;
    }
}

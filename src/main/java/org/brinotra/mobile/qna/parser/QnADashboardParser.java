/*
 * Reads a JSON reply with a top-level result flag and a data object holding four counters: badges,
 * asked_question, answer_later and answer_given. parseDashboard walks the top level and hands the
 * data object to parseData, which stores each counter for the getters. The getters only hold reply
 * values after a parse call has returned.
 */
package org.brinotra.mobile.qna.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class QnADashboardParser extends Parser {

    private boolean result;

    public boolean isResult() {
        return result;
    }


    private int mBadges;

    public int getBadges() {
        return mBadges;
    }

    public int getAskedQuestion() {
        return mAskedQuestion;
    }

    public int getAnswerLater() {
        return mAnswerLater;
    }

    public int getmAnswerGiven() {
        return mAnswerGiven;
    }

    private int mAskedQuestion;
    private int mAnswerLater;
    private int mAnswerGiven;


    public int parseDashboard(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Each key goes to parseStatus before the null check. Any code other than
                // SUCCESS_RESPONSECODE is returned at once and the rest of the object is left
                // unread, though the finally block still closes the reader.
                int status = parseStatus(activity, name, jsonReader);
                if (status != SUCCESS_RESPONSECODE) {
                    return status;
                }
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case QnaListDataParser.RESULT:
                        result = jsonReader.nextBoolean();
                        break;

                    case "data":

                        parseData(jsonReader);
                        break;

                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();

            // This is reached whenever the object was read to its end, whether or not data or
            // result was present. A reply carrying only a result flag still reports success and
            // leaves the counts untouched.
            return STATUS_OK_RESPONSECODE;

        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {

            closeJsonReader(jsonReader);
        }
    }

    /**
     * Counters that are absent from the data object, or null in it, are not reset: they keep the
     * value from an earlier parse on this instance, or 0 on a new one. For example, data
     * {"badges": 4} sets mBadges to 4 and leaves the other three at 0 on a fresh parser.
     */
    private void parseData(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case "badges":

                    mBadges = jsonReader.nextInt();
                    break;

                case "answer_later":
                    mAnswerLater = jsonReader.nextInt();
                    break;

                case "asked_question":

                    mAskedQuestion = jsonReader.nextInt();
                    break;

                case "answer_given":

                    mAnswerGiven = jsonReader.nextInt();
                    break;


                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }

}

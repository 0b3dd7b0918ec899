/*
 * Reads a rating-feedback JSON response with Gson's streaming reader and keeps the top-level
 * "result" boolean and the "object_type" string found inside "data". parseResponseData walks the
 * top-level object, lets the inherited parseStatus check each key before its value is read, and
 * hands the nested "data" object to parseData. It returns the parseStatus code when that stops the
 * walk, 3 on a read error, or 5 when the whole object was read. Read the getters only after
 * parseResponseData returns.
 */
package org.brinotra.mobile.premium.article.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class RatingFeedbackParser extends Parser {

    private final String RESULT="result";
    private final String DATA="data";
    private final String OBJECT_TYPE = "object_type";

    /**
     * Neither field is reset between calls, so a response that lacks the key keeps the value from
     * an earlier parse on the same instance.
     */
    private boolean result;
    private String resultObjType;
    private BaseActivity activity;

    public boolean getResult() {
        return result;
    }

    public String getResultObjType() {
        return resultObjType;
    }

    public int parseResponseData(BaseActivity activity, Reader responseData) {
        // flag stays 1 only while the whole object is read without a status break or read error
        int status=0,flag=1;
        this.activity = activity;

        JsonReader jsonReader = new JsonReader(responseData);

        try {

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                String name = jsonReader.nextName();

                // Any value other than 2 stops the loop and is returned unchanged; endObject is
                // then skipped because the reader still stands inside the object.
                if((status=super.parseStatus(activity,name,jsonReader))!=2){
                    flag=0;
                    break;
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
                        parseData(jsonReader);
                        break;

                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            if (flag == 1) {
                jsonReader.endObject();
            }

        } catch (IOException e) {
            status=3;
            flag=0;
        }
        finally {
            super.closeJsonReader(jsonReader);
            // Only a complete read turns the status into 5, so an empty object {} also gives 5;
            // for {"result":true,"data":{"object_type":"x"}}, with 2 from parseStatus for both
            // keys, result becomes true, resultObjType "x", and 5 is returned.
            if(flag==1){
                status=5;
            }
        }

        return status;
    }

    private void parseData(JsonReader jsonReader) throws IOException {

        // "data" must be an object; a null "data" never reaches here because the caller skips it,
        // and inside, null values and keys other than object_type are skipped.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();

            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            switch (name) {
                case OBJECT_TYPE:
                    resultObjType = jsonReader.nextString();
                    break;

                default:
                    jsonReader.skipValue();
                    break;
            }

        }
        jsonReader.endObject();
    }

}

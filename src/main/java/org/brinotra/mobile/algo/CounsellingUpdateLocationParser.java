/*
 * Reads the reply to a counselling location update into the result and message fields, which the
 * getters expose after parseData returns. Status handling, null skipping and the reader closing
 * follow the same inherited Parser calls as the other parsers.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.views.BaseActivity;

public class CounsellingUpdateLocationParser extends Parser{
    private static final String RESULT = "result";
    private static final String MESSAGE = "message";

    private boolean result;
    private String message;
    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }


    public CounsellingUpdateLocationParser() {
    }


    /**
     * Returns a non-2 parseStatus code at once, 3 on an IOException, and otherwise 0 or 5
     * depending only on whether a message was read.
     */
    public int parseData(BaseActivity activity, Reader inReader) {

        JsonReader jsonReader=new JsonReader(inReader);
        int statusCode;
        try
        {
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String field=jsonReader.nextName();
                if((statusCode=super.parseStatus(activity,field,jsonReader))!=2)
                    return statusCode;
                if(jsonReader.peek()== JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (field){
                    case RESULT:
                        // result needs a JSON boolean; it keeps its previous value when the key is
                        // absent or null.
                        result=jsonReader.nextBoolean();
                        break;
                    case MESSAGE:
                        message=jsonReader.nextString();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 3;
        }
        finally {
            super.closeJsonReader(jsonReader);
        }
        // Computed after the finally block closes the reader; for example {"result":true} with no
        // message still returns 0.
        return message==null?0:5;
    }
}

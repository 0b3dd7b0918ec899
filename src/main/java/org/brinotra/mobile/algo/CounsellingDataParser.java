/*
 * Reads a counselling welcome response into a CounsellingBean. welcome_msg, matched without regard
 * to case, becomes the message. Every other non-null field is handed to the inherited
 * getKeyValueMap and stored as the options.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.models.CounsellingBean;
import org.brinotra.mobile.util.Utils;

public class CounsellingDataParser extends Parser{
    public CounsellingDataParser() {

    }

    /**
     * Always returns a bean. On an IOException it holds only what was set before the failure, so
     * the caller cannot tell a failure from sparse data.
     */
    public CounsellingBean parseWelcomeResponse(Reader inReader) {
        JsonReader jsonReader=new JsonReader(inReader);
        CounsellingBean bean=new CounsellingBean();
        try
        {
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name=jsonReader.nextName();
                Utils.printLog("Counselling","field before="+name);
                if(jsonReader.peek()== JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                Utils.printLog("Counselling","field after="+name);
                if(name.equalsIgnoreCase("welcome_msg")){
                    bean.setMessage(jsonReader.nextString());
                }
                else {
                    // When several non-message keys appear, setOptions is called once for each, in
                    // order.
                    bean.setOptions(getKeyValueMap(jsonReader));
                }
            }
            jsonReader.endObject();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return bean;
    }
}

/*
 * Reads the reply to a save request for coaching data and keeps only the data_saved boolean,
 * exposed through isDataSaved. Status keys go to the base Parser first, and any other result is
 * returned at once. The method returns 5 when the whole object is read, or 3 on an IOException,
 * and closes the reader on every path.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class SaveUserCoachingParser extends Parser {

    private static final String RESULT = "result";
    private static final String MESSAGE = "message";
    private static final String DATA_SAVED = "data_saved";
    private BaseActivity activity;
    /**
     * Starts false and is never reset by parseData, so it reports true only if some reply handled
     * by this instance had data_saved true.
     */
    private boolean coaching_data_saved = false;

    public boolean isDataSaved() {
        return coaching_data_saved;
    }

    public int parseData(BaseActivity activity, Reader reader){
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            String name;
            while (jsonReader.hasNext()){
                name = jsonReader.nextName();
                // status 2 means the key was not a status key and parsing goes on
                int parserStatus = super.parseStatus(activity, name, jsonReader);
                if (parserStatus != 2) {
                    return parserStatus;
                }
                // A null data_saved is skipped, leaving the flag unchanged.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case DATA_SAVED:
                        // A non-boolean value makes nextBoolean throw IllegalStateException, which
                        // the IOException catch below does not handle.
                        coaching_data_saved = jsonReader.nextBoolean();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            return 3;

        } finally {
            super.closeJsonReader(jsonReader);
        }
    }
}

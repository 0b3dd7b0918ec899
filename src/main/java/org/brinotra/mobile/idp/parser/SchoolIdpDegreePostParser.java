/*
 * Reads a save response and records two booleans from its top-level "result" and "data_saved"
 * keys, which isResult and isDataSaved return once parseDegreePost has run. Every top-level name
 * passes through the inherited parseStatus first, and the finally block closes the reader on each
 * exit.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class SchoolIdpDegreePostParser extends Parser {
    private static final String RESULT = "result";
    private static final String DATA_SAVED = "data_saved";

    /**
     * Both flags start false and are assigned only when their key holds a non-null value. A
     * missing key leaves the value from construction or from an earlier call on this instance.
     */
    private boolean result = false;
    private boolean data_saved = false;
    private BaseActivity activity;

    public boolean isResult() {
        return result;
    }

    public boolean isDataSaved() {
        return data_saved;
    }

    public int parseDegreePost(BaseActivity activity, Reader reader) {
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        try {

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                int status = super.parseStatus(activity, tag, jsonReader);
                if (status != 2) {
                    return status;
                }

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (tag) {
                    case RESULT:
                        // nextBoolean needs a JSON true or false. A quoted "true" throws
                        // IllegalStateException, which is not caught here.
                        result = jsonReader.nextBoolean();
                        break;
                    case DATA_SAVED:
                        data_saved = jsonReader.nextBoolean();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

        } catch (IOException ex) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }
}

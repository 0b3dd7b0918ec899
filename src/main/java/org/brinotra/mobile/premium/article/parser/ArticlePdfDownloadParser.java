/*
 * Reads a JSON response and keeps only its boolean "result" member, which getResult exposes;
 * "data" and all other members are skipped. parseResponseData returns the inherited parseStatus
 * value when that is not 2, 3 on an IOException and 5 once the object is consumed, closing the
 * reader on every path.
 */
package org.brinotra.mobile.premium.article.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class ArticlePdfDownloadParser extends Parser {
    private final String RESULT = "result";
    private final String DATA = "data";
    private BaseActivity activity;
    /**
     * Stays false until a non-null "result" is read, so a response without one reads as false; a
     * reused instance keeps the previous value.
     */
    private boolean result;

    public ArticlePdfDownloadParser() {
    }

    public boolean getResult() {
        return result;
    }

    public int parseResponseData(BaseActivity activity, Reader responseData) {
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(responseData);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(activity, name, jsonReader);
                if (status != 2)
                    return status;

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case RESULT:
                        result = jsonReader.nextBoolean();
                        break;

                    // The "data" content is consumed whole and discarded, the same as an unknown
                    // key.
                    case DATA:
                        jsonReader.skipValue();
                        break;

                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }
}

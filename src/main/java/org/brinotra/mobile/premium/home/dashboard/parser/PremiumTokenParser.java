/*
 * Reads a JSON response and pulls one string token out of the nested data.http_auth field, keeping
 * it for getPremiumToken to return after parsing. parseDataReader walks the top-level object and
 * sends each key to the inherited status check first. It descends into the data object through
 * parseToken and skips every other key and any null value. The token keeps its initial value when
 * data or http_auth is missing or null.
 */
package org.brinotra.mobile.premium.home.dashboard.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class PremiumTokenParser extends Parser {
    private static final String DATA = "data";
    private static final String HTTP_AUTH = "http_auth";
    /**
     * Starts as an empty string rather than null, and only parseToken overwrites it, so callers
     * get a non-null value even when the response carried no token.
     */
    private String token = "";

    public String getPremiumToken() {
        return token;
    }


    // Public Methods
    @Override
    public int parseDataReader(BaseActivity baseActivity, Reader dataReader) {
        JsonReader jsonReader = new JsonReader(dataReader);
        try {
            jsonReader.beginObject(); // JSONOBJECT
            while (jsonReader.hasNext()) {
                final String JSON_OBJECT_KEY = jsonReader.nextName();
                // Every key, data included, goes through the status check before its value is
                // read; any result other than 2 returns at once, and the finally block still
                // closes the reader on that early return.
                int parserStatus = super.parseStatus(baseActivity, JSON_OBJECT_KEY, jsonReader);
                // 2 means the key is not a status key and parsing goes on
                if (parserStatus != 2)
                    return parserStatus;

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (JSON_OBJECT_KEY) {
                    case DATA:
                        parseToken(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            // 3: read failure
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        // 5: response parsed
        return 5;
    }

    private void parseToken(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject(); // DATA OBJECT
        while (jsonReader.hasNext()) {
            final String JSON_OBJECT_KEY = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (JSON_OBJECT_KEY) {
                case HTTP_AUTH:
                    token = jsonReader.nextString();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }
}

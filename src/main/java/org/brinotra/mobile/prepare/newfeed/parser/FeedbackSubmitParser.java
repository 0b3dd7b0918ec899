/*
 * Streams a JSON object with Gson's JsonReader and runs the inherited status check on each
 * top-level key. It stores a boolean from a "response" key found either at the top level or one
 * level down in a "data" object.
 */
package org.brinotra.mobile.prepare.newfeed.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parses the reply to a submitted feed feedback; the "response" flag is read at the top level or
 * inside "data".
 */
public class FeedbackSubmitParser extends Parser {

    private static final String DATA = "data";
    private static final String RESPONSE = "response";

    /**
     * Stays false when no response key is read, so callers cannot tell a missing flag from false.
     */
    private boolean feedbackResponse = false;

    public boolean getFeedbackResponse() {
        return feedbackResponse;
    }

    /**
     * Returns 5 when the reply was read, 0 on an IO error, or the non-2 code of the status check.
     */
    public int parseFeedbackResponse(BaseActivity baseActivity, Reader in) {
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Any code other than 2 ends the parse at once and leaves the object unclosed. The
                // finally block still closes the reader.
                int result = super.parseStatus(baseActivity, name, reader);
                if (result != 2)
                    return result;

                // Null is checked before the key names, so a null response or data is skipped
                // instead of reaching nextBoolean or beginObject.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else if (name.equals(RESPONSE)) {
                    feedbackResponse = reader.nextBoolean();
                } else if (name.equals(DATA) && reader.peek() == JsonToken.BEGIN_OBJECT) {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Keys inside data skip the status check, and a non-boolean response there
                        // is skipped. If both levels carry the flag, the later one wins:
                        // {"response":false,"data":{"response":true}} gives true.
                        if (reader.nextName().equals(RESPONSE) && reader.peek() == JsonToken.BOOLEAN)
                            feedbackResponse = reader.nextBoolean();
                        else
                            reader.skipValue();
                    }
                    reader.endObject();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(reader);
        }
    }
}

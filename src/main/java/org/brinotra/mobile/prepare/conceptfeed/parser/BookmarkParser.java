/*
 * Reads the JSON reply to an add or remove bookmark call, keeping the response and result booleans
 * for the getters and returning an int code. Every key passes through the inherited parseStatus
 * first. The method returns 5 after a full read, 0 after an IOException, and any other value is
 * the code that parseStatus gave.
 */
package org.brinotra.mobile.prepare.conceptfeed.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class BookmarkParser extends Parser {


    private static final String RESULT = "result";
    private static final String DATA = "data";
    private static final String RESPONSE = "response";


    private boolean result;
    /**
     * Left unchanged when response is missing or null, because the null check then skips the
     * assignment; it is also not reset between calls.
     */
    private boolean bookmarkResponse = false;

    public boolean isResult() {
        return result;
    }

    public boolean getBookmarkResponse() {
        return bookmarkResponse;
    }

    /**
     * parse response if add/remove bookmark done.
     */
    public int parseBookmarkResponse(BaseActivity baseActivity, Reader in) {
        // Int status code, distinct from the boolean field this.result that it shadows; every path
        // assigns it before the return.
        int result;
        JsonReader reader = new JsonReader(in);

        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                result = super.parseStatus(baseActivity, name, reader);
                // 2: status field handled, keep parsing
                if (result != 2)
                    return result;

                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }

                switch (name){
                    case RESPONSE:
                        bookmarkResponse = reader.nextBoolean();
                        break;

                    case RESULT:
                        this.result = reader.nextBoolean();
                        break;

                    case DATA:
                        // Enters data without a loop of its own, so in {"data":{"response":true}}
                        // response is read by the next pass of this same loop.
                        reader.beginObject();
                        break;

                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            result = 5;

        } catch (IOException e) {
            e.printStackTrace();
            result = 0;
        } finally {
            // Runs on the early return from the status check too, so the reader is closed on every
            // path.
            super.closeJsonReader(reader);
        }

        return result;
    }
}

/*
 * Reads the JSON reply to a mark-chapter-done call into the response and result booleans, exposed
 * through getChapterDone and isResult, and returns an int code. parseStatus sees each key first,
 * and any code other than 2 returns at once. Otherwise the method yields 5 after the object is
 * read, or 0 after an IOException.
 */
package org.brinotra.mobile.prepare.conceptfeed.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class ChapterMarkDoneParser extends Parser {


    private static final String RESULT = "result";
    private static final String DATA = "data";
    private static final String RESPONSE = "response";


    private boolean result;
    /**
     * Stays false unless a non-null response key is read, and keeps its value from an earlier call
     * because nothing resets it.
     */
    private boolean chapterDone = false;

    public boolean isResult() {
        return result;
    }

    public boolean getChapterDone() {
        return chapterDone;
    }

    /**
     * parse response if mark chapter done succeeded.
     */
    public int parseChapterDoneResponse(BaseActivity baseActivity, Reader in) {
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
                        chapterDone = reader.nextBoolean();
                        break;

                    case RESULT:
                        this.result = reader.nextBoolean();
                        break;

                    case DATA:
                        // Steps into data so that its keys reach this same switch; the endObject
                        // after the loop then closes whichever object the loop ended in.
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
            // Also runs when parseStatus forces an early return.
            super.closeJsonReader(reader);
        }

        return result;
    }
}

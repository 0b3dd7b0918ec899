/*
 * Reads one JSON object and keeps its url field as the image URL, skipping every other field and
 * every null value.
 */
package org.brinotra.mobile.qna;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;

public class RTEditorFileParser extends Parser {

    /**
     * This stays null until a parse finds a non-null url, and a later parse without a url keeps
     * the old value.
     */
    private String mImageUrl;

    public String getImageUrl () {
        return mImageUrl;
    }

    /**
     * Returns STATUS_OK_RESPONSECODE once the whole object is read, or 0 on an IOException. For
     * example, {"url":"x","size":5} stores x and skips size.
     */
    public int parseImage (Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Nulls are skipped before the switch, so a null url leaves mImageUrl unchanged.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "url":
                        mImageUrl = jsonReader.nextString();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return STATUS_OK_RESPONSECODE;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}

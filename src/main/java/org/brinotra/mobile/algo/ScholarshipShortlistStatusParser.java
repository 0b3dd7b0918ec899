/*
 * Reads a JSON object response and keeps the value of its shortlist_status key, returning an int
 * status code. Each key is first passed to the inherited parseStatus, and any result other than 2
 * ends parsing and is returned unchanged. Callers read the stored value through getShortListStatus
 * after parseScholarshipShortlistStatus returns.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.views.BaseActivity;

/**
 * Class to parse the result of scholarship shortlisting
 *
 */
public class ScholarshipShortlistStatusParser extends Parser {

    private final String LOG_TAG = "ShortlistStatusParser";
    private String shortListStatus;

    public String getShortListStatus() {
        return shortListStatus;
    }

    public void setShortListStatus(String shortListStatus) {
        this.shortListStatus = shortListStatus;
    }

    /**
     * Function to parse the shortlist status
     * @param reader    Object to read data.
     * @param mActivity Activity for context.
     * @return parse status
     */
    public int parseScholarshipShortlistStatus(Reader reader, BaseActivity mActivity) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(mActivity, name, jsonReader);
                if (status != 2) {
                    return status;
                }
                // A null value for any key stops parsing at once with 0, so later keys are not
                // read and shortListStatus keeps whatever it held before.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.close();
                    return 0;
                }
                if (name.equalsIgnoreCase("shortlist_status")) {
                    setShortListStatus(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // 5 is returned only when the whole object was read; an IOException falls through to
            // the final return of 0.
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }
}

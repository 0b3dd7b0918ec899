/*
 * Turns a response's "data" array into a list of SchoolIdpDegrees, each filled from its "id" and
 * "name" keys. parseDegreesData streams the top-level object with Gson's JsonReader, checks every
 * name with the inherited parseStatus, and hands the array to parseDegrees. getDegrees returns the
 * list built by the last call.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.idp.model.SchoolIdpDegrees;
import org.brinotra.mobile.views.BaseActivity;

public class SchoolIdpDegreesParser extends Parser {

    private static final String STATUS = "status";
    private static final String DATA = "data";

    private static final String ID = "id";
    private static final String NAME = "name";

    private static final String RESULT = "result";

    private List<SchoolIdpDegrees> degreesList = new ArrayList<>();
    private BaseActivity activity;

    public List<SchoolIdpDegrees> getDegrees() {
        return degreesList;
    }

    public int parseDegreesData(BaseActivity activity, Reader reader) {
        this.activity = activity;
        // The list is replaced on every call, so an early return or an exception leaves it empty,
        // or holding only what was read before the stop, rather than holding the previous
        // response.
        degreesList = new ArrayList<>();

        JsonReader jsonReader = new JsonReader(reader);
        try {

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                // A status other than 2 ends parsing before the value is read, and the reader is
                // still closed in finally.
                int status = super.parseStatus(activity, tag, jsonReader);
                if (status != 2) {
                    return status;
                }

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (tag) {
                    case DATA:
                        degreesList.addAll(parseDegrees(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

        } catch (IOException ex) {
            // Only IOException becomes 3. A NumberFormatException from nextInt or an
            // IllegalStateException from an unexpected token type escapes after finally closes the
            // reader.
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Expects an array of objects, and an element that is not an object makes beginObject throw
     * IllegalStateException. Unknown keys are skipped, so {"id":3,"code":"x"} yields one entry
     * with id 3 and no name.
     */
    private List<SchoolIdpDegrees> parseDegrees(JsonReader jsonReader) throws IOException {
        List<SchoolIdpDegrees> degreesList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            SchoolIdpDegrees temp_object = new SchoolIdpDegrees();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (tag) {
                    case ID:
                        // nextInt also accepts a quoted number such as "12", but 12.5 throws
                        // NumberFormatException.
                        temp_object.setId(jsonReader.nextInt());
                        break;
                    case NAME:
                        temp_object.setName(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            degreesList.add(temp_object);
        }
        jsonReader.endArray();
        return degreesList;
    }
}

/*
 * Reads a JSON response from a Reader with Gson's streaming JsonReader and collects the objects of
 * its "data" array as ClassroomCoaching items. parseClassroomData walks the top-level object and
 * sends every name through the inherited parseStatus first. It then passes the array to
 * parseClassroomCoaching and keeps the result in a field for getClassroomCoachingList.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.idp.model.ClassroomCoaching;
import org.brinotra.mobile.views.BaseActivity;

public class SchoolIdpClassroomParser extends Parser {

    private static final String STATUS = "status";
    private static final String DATA = "data";

    private static final String ID = "id";
    private static final String NAME = "name";

    private static final String RESULT = "result";

    private List<ClassroomCoaching> classroom_coaching_list = new ArrayList<>();
    private BaseActivity activity;

    public List<ClassroomCoaching> getClassroomCoachingList() {
        return classroom_coaching_list;
    }

    public int parseClassroomData(BaseActivity activity, Reader reader) {
        this.activity = activity;
        // A new list is made on each call, so items from an earlier response never mix with this
        // one, and a list the caller already took from the getter keeps its old contents.
        classroom_coaching_list = new ArrayList<>();

        JsonReader jsonReader = new JsonReader(reader);
        try {

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                // Each top-level name is checked before its value is read, and any result other
                // than 2 is returned at once. The finally block still closes the reader.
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
                        // The array is appended rather than assigned, so a response holding "data"
                        // twice yields both arrays in order.
                        classroom_coaching_list.addAll(parseClassroomCoaching(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

        } catch (IOException ex) {
            // Only IOException, which includes Gson's MalformedJsonException for broken syntax,
            // maps to 3. An IllegalStateException from an unexpected token or a
            // NumberFormatException from nextInt reaches the caller after finally runs.
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Makes one ClassroomCoaching per array element. For example,
     * [{"id":4,"name":"A"},{"name":"B"}] gives two items, and the second has no id set.
     */
    private List<ClassroomCoaching> parseClassroomCoaching(JsonReader jsonReader) throws IOException {
        List<ClassroomCoaching> classroom_coaching_list = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            ClassroomCoaching temp_object = new ClassroomCoaching();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (tag) {
                    case ID:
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
            classroom_coaching_list.add(temp_object);
        }
        jsonReader.endArray();
        return classroom_coaching_list;
    }
}

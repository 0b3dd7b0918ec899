/*
 * Reads a response whose "data" is an object holding two arrays, "online_coachings" and "cities",
 * into lists of ExamCoaching and ExamCities. The Reader-based parseData checks the top level with
 * the inherited parseStatus and passes the "data" object to the JsonReader overload. That overload
 * replaces both list fields and fills them through parseExamCoaching and parseCities. The getters
 * return whatever the most recent parse left in those fields.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.idp.model.ExamCities;
import org.brinotra.mobile.idp.model.ExamCoaching;
import org.brinotra.mobile.views.BaseActivity;

public class SchoolIdpExamCoachingParser extends Parser {

    private static final String STATUS = "status";
    private static final String DATA = "data";

    private static final String ONLINE_COACHING = "online_coachings";
    private static final String CITIES = "cities";

    /**
     * COACHING_ID and CITY_ID hold the same string, as do the two name keys. Each pair is matched
     * only inside its own element objects, so they do not clash.
     */
    private static final String COACHING_ID = "id";
    private static final String COACHING_NAME = "name";
    private static final String CITY_ID = "id";
    private static final String CITY_NAME = "name";

    private List<ExamCoaching> coachingList = new ArrayList<>();
    private List<ExamCities> examCitiesList = new ArrayList<>();
    private BaseActivity activity;

    public List<ExamCoaching> getExamCoaching() {
        return coachingList;
    }

    public List<ExamCities> getExamCities() {
        return examCitiesList;
    }

    /**
     * This method does not reset the lists itself, and they are replaced only when a non-null
     * "data" value is reached. A response without one returns 5 with the lists from any earlier
     * call still in place.
     */
    public int parseData(BaseActivity activity, Reader reader) {
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        try {

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                // Any result other than 2 is returned before the value is touched, and finally
                // still closes the reader.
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
                        // The JsonReader argument selects the overload below, not this method.
                        parseData(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

        } catch (IOException ex) {
            // Only IOException maps to 3. An IllegalStateException or NumberFormatException from a
            // mismatched value leaves this method after finally runs.
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Public and callable on its own with a reader positioned at an object, and it throws if the
     * next token is not BEGIN_OBJECT. A "data" of {"cities":[]} leaves both lists empty.
     */
    public void parseData(JsonReader jsonReader) throws IOException {
        coachingList = new ArrayList<>();
        examCitiesList = new ArrayList<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String tag = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (tag) {
                case ONLINE_COACHING:
                    // Appends to the list just created, so a key repeated within one "data" object
                    // adds its elements a second time.
                    coachingList.addAll(parseExamCoaching(jsonReader));
                    break;
                case CITIES:
                    examCitiesList.addAll(parseCities(jsonReader));
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    /**
     * Each array element becomes one ExamCoaching, and a null field inside an element leaves that
     * property unset.
     */
    private List<ExamCoaching> parseExamCoaching(JsonReader jsonReader) throws IOException {
        List<ExamCoaching> tempList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            ExamCoaching temp_object = new ExamCoaching();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (tag) {
                    case COACHING_ID:
                        temp_object.setId(jsonReader.nextInt());
                        break;
                    case COACHING_NAME:
                        temp_object.setName(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            tempList.add(temp_object);
        }
        jsonReader.endArray();
        return tempList;
    }

    /**
     * Has the same shape as parseExamCoaching. For example, [{"id":9,"name":"C"}] gives one
     * ExamCities with id 9 and name C.
     */
    private List<ExamCities> parseCities(JsonReader jsonReader) throws IOException {
        List<ExamCities> tempList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            ExamCities temp_object = new ExamCities();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (tag) {
                    case CITY_ID:
                        temp_object.setId(jsonReader.nextInt());
                        break;
                    case CITY_NAME:
                        temp_object.setName(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            tempList.add(temp_object);
        }
        jsonReader.endArray();
        return tempList;
    }
}

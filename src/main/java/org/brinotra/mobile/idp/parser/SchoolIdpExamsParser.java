/*
 * Reads a response whose "data" object carries an "exams" array and a "coaching_mode" array,
 * producing lists of SchoolIdpExams and CoachingMode. The Reader-based parseData checks each
 * top-level name with the inherited parseStatus and passes "data" to the JsonReader overload. That
 * overload recreates both list fields and fills them with parseExams and parseCoachingMode. The
 * getters return what the last parse stored.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.idp.model.CoachingMode;
import org.brinotra.mobile.idp.model.SchoolIdpExams;
import org.brinotra.mobile.views.BaseActivity;

public class SchoolIdpExamsParser extends Parser {

    private static final String STATUS = "status";
    private static final String DATA = "data";

    private static final String ID = "id";
    private static final String EXAM_NAME = "exam_name";
    private static final String EXAM_SHORT_NAME = "exam_short_name";
    private static final String IS_PREPARATION = "is_preparation";

    private static final String COACHING_MODE_ID = "coaching_mode_id";
    /**
     * This key is used twice. It names the array inside "data", and inside each coaching-mode
     * element it names the field that carries the mode's text.
     */
    private static final String COACHING_MODE = "coaching_mode";

    private static final String EXAMS = "exams";

    private static final String RESULT = "result";

    private List<SchoolIdpExams> examsList = new ArrayList<>();
    private List<CoachingMode> coachingModeList = new ArrayList<>();
    private BaseActivity activity;

    public List<SchoolIdpExams> getExams() {
        return examsList;
    }

    public List<CoachingMode> getCoachingModeList() {
        return coachingModeList;
    }

    /**
     * Both lists are reset only inside the overload for "data". A response lacking a non-null
     * "data" returns 5 with the previous call's lists unchanged.
     */
    public int parseData(BaseActivity activity, Reader reader) {
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        try {

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                // Checked before each value, and a result other than 2 returns straight away, with
                // the reader closed by finally.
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
                        // Overload resolution on the JsonReader argument sends this to the
                        // nested-object parser below.
                        parseData(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

        } catch (IOException ex) {
            // Only IOException maps to 3. A NumberFormatException or IllegalStateException from a
            // value of the wrong type propagates to the caller.
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Needs the reader positioned at an object, and any key other than the two arrays has its
     * whole value skipped.
     */
    public void parseData(JsonReader jsonReader) throws IOException {
        examsList = new ArrayList<>();
        coachingModeList = new ArrayList<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String tag = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (tag) {
                case EXAMS:
                    examsList.addAll(parseExams(jsonReader));
                    break;
                case COACHING_MODE:
                    coachingModeList.addAll(parseCoachingMode(jsonReader));
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    /**
     * For example, [{"id":1,"exam_name":"E","is_preparation":true}] yields one exam with id 1,
     * exam name E, the preparation flag true and no short name set.
     */
    private List<SchoolIdpExams> parseExams(JsonReader jsonReader) throws IOException {
        List<SchoolIdpExams> examsList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            SchoolIdpExams temp_object = new SchoolIdpExams();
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
                    case EXAM_NAME:
                        temp_object.setExamName(jsonReader.nextString());
                        break;
                    case EXAM_SHORT_NAME:
                        temp_object.setExamShortName(jsonReader.nextString());
                        break;
                    case IS_PREPARATION:
                        // nextBoolean accepts only a JSON true or false, not a quoted string or
                        // 0/1, and throws IllegalStateException otherwise.
                        temp_object.setIsPreparation(jsonReader.nextBoolean());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            examsList.add(temp_object);
        }
        jsonReader.endArray();
        return examsList;
    }

    /**
     * Elements use "coaching_mode_id" for the numeric id, so a plain "id" key is not recognised
     * here and is skipped.
     */
    private List<CoachingMode> parseCoachingMode(JsonReader jsonReader) throws IOException {
        List<CoachingMode> coachingModeList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CoachingMode temp_object = new CoachingMode();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tag = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (tag) {
                    case COACHING_MODE_ID:
                        temp_object.setCoachingModeId(jsonReader.nextInt());
                        break;
                    case COACHING_MODE:
                        temp_object.setCoachingMode(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            coachingModeList.add(temp_object);
        }
        jsonReader.endArray();
        return coachingModeList;
    }
}

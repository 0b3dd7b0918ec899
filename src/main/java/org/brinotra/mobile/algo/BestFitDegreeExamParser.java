/*
 * Reads three kinds of streamed JSON responses with Gson's JsonReader: degrees, courses and exams,
 * each through its own parse method. Each method walks the top-level object name by name and first
 * hands each name to the inherited parseStatus. Any status other than 2 goes straight back to the
 * caller. A null value or an IOException gives 0, and a full pass gives 5. Results stay in fields
 * that the getters hand out by reference, so a later call changes what earlier callers hold.
 * parseDegreeJson and parseExamJson both write the total count into the same shared bean, so
 * whichever ran last decides it.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.BestFitCourseBean;
import org.brinotra.mobile.models.BestFitDegreeBean;
import org.brinotra.mobile.views.BaseActivity;

public class BestFitDegreeExamParser extends Parser {
    private static final String LOG_TAG = BestFitDegreeExamParser
            .class
            .getSimpleName();

    private static final String COURSE_NAME = "course_name";
    private static final String TOTAL_COUNT = "total_count";
    private static final String DEGREES = "degrees";
    private static final String COURSES = "courses";
    private static final String MATCHED_COUNT = "matched_count";
    private static final String EXAM_INTERESTED_COUNT = "exam_interested_count";

    /**
     * Created once with the parser and never replaced in this class; the degree and exam parses
     * only update its fields.
     */
    private BestFitDegreeBean bestFitDegreeBean = new BestFitDegreeBean();
    private String updateMessage;
    private ArrayList<BestFitCourseBean> alCourse = new ArrayList<>();
    /**
     * Maps exam name to count in the order the response lists them; it is cleared and refilled
     * each time exam_interested_count is read.
     */
    private LinkedHashMap<String, String> examMap = new LinkedHashMap<>();


    /**
     * @return : instance of {@link BestFitDegreeBean}
     */
    public BestFitDegreeBean getDegreeBean () {
        return this.bestFitDegreeBean;
    }


    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * @param jsonReader : {@link Reader} object to parse BestFitDegree Objects
     * @param activity : context
     */
    public int parseDegreeJson (Reader jsonReader, BaseActivity activity) {

        // The wrapping JsonReader is closed by closeJsonReader in the finally block, which also
        // runs on the early returns inside the try.
        JsonReader reader = new JsonReader(jsonReader);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                //Check for status node i.e is status node present in json response
                int status = parseStatus(activity, name, reader);
                // parseStatus sees every name before it is matched here, and any result other than
                // 2 ends the parse with that code.
                if (status != 2) return status;
                // A null value under any key, not only the expected ones, ends the whole parse
                // with 0. Values set by earlier keys stay as they are.
                if (reader.peek() == JsonToken.NULL) {
                    reader.close();
                    return 0;
                }
                if (name.equalsIgnoreCase(TOTAL_COUNT)) {
                    bestFitDegreeBean.setTotalCount(reader.nextInt());
                } else if (name.equalsIgnoreCase(DEGREES)) {
                    reader.beginObject();
                    // A fresh map is built for every degrees key and given to the bean, so an
                    // earlier map is replaced rather than merged. For {"a":"x","b":"y"} the map
                    // holds a→x then b→y. A repeated name keeps its first position but takes the
                    // last value.
                    LinkedHashMap<String, String> degreeHashMap = new LinkedHashMap<>();
                    while (reader.hasNext()) {
                        degreeHashMap.put(reader.nextName(), reader.nextString());
                    }
                    // Store all degrees in the Bean
                    bestFitDegreeBean.setDegreesMap(degreeHashMap);
                    reader.endObject();
                }

            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            // A read error gives 0, but fields filled before the error keep their new values.
            return 0;
        } finally {
            super.closeJsonReader(reader);
        }
        /** Successfully parsed degree JSON*/
        return 5;
    }


    /**
     * @return : list of {@link BestFitCourseBean}
     */
    public ArrayList<BestFitCourseBean> getCourseList () {
        return this.alCourse;
    }

    /**
     * @param jsonReader : {@link Reader} object to parse BestFitCourse Objects
     * @param activity : context
     */
    public int parseCourseJson (Reader jsonReader, BaseActivity activity) {

        JsonReader reader = new JsonReader(jsonReader);
        try {
            reader.beginObject();
            while (reader.hasNext ()) {
                String key = reader.nextName();
                //Check for status node i.e is status node present in json response
                int status = parseStatus(activity, key, reader);
                if (status != 2) return status;
                if (reader.peek() == JsonToken.NULL) {
                    reader.close();
                    return 0;
                }
                if (key.equalsIgnoreCase(COURSES)) {
                    // The list is emptied only when a courses array arrives, so a response without
                    // one leaves the previous courses in place.
                    alCourse.clear();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BestFitCourseBean bean = new BestFitCourseBean();
                        // Each bean joins the list before its fields are read, so the list order
                        // follows the array order.
                        alCourse.add(bean);
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String objKey = reader.nextName();
                                if (objKey.equalsIgnoreCase(COURSE_NAME)) {
                                    bean.setCourseName(reader.nextString());
                                } else if (objKey.equalsIgnoreCase(MATCHED_COUNT)) {
                                    // nextString also accepts a JSON number, so a matched_count of
                                    // 12 is stored as the string "12".
                                    bean.setMatchedCount(reader.nextString());
                                }
                        }
                        reader.endObject();
                    }
                    reader.endArray();
                }
            }
            reader.endObject ();

        }
        catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(reader);
        }
        /** Successfully parsed course JSON*/
        return 5;
    }


    public LinkedHashMap<String, String> getExamMap()
    {
        return this.examMap;
    }

    /**
     * Parse Exam Json response
     * @param reader : Json response
     * @param activity : context
     */
    public int parseExamJson(Reader reader, BaseActivity activity) {
        JsonReader jsonReader = new JsonReader(reader);
        try
        {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = parseStatus(activity, name, jsonReader);
                if (status != 2) return status;

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.close();
                    return 0;
                }

                if (name.equalsIgnoreCase(TOTAL_COUNT))
                {
                    bestFitDegreeBean.setTotalCount(jsonReader.nextInt());
                }
                else if (name.equals(EXAM_INTERESTED_COUNT))
                {
                    // exam_interested_count is compared with equals, so unlike total_count its
                    // case must match exactly. The map is emptied each time this key appears.
                    jsonReader.beginObject();
                    examMap.clear();
                    while (jsonReader.hasNext())
                    {
                        String examName = jsonReader.nextName();
                        // An exam with a null count is left out of the map instead of ending the
                        // parse.
                        if (jsonReader.peek() == JsonToken.NULL)
                            jsonReader.skipValue();
                        else
                            examMap.put(examName, jsonReader.nextString());
                    }
                    jsonReader.endObject();
                }
            }
            jsonReader.endObject ();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 0;
        }
        finally {
            super.closeJsonReader(jsonReader);
        }

        // 5 is returned even when no exam_interested_count key was present; in that case the
        // previous exam map is kept unchanged.
        return 5;
    }
}

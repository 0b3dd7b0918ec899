/*
 * Reads an exam list response with Gson's streaming JsonReader and turns it into a list of
 * ExamList objects. parseExamList checks each top-level key with the inherited parseStatus and
 * stops on any value other than 2. It then passes the "data" array to parseExams, which reads one
 * object per exam through parseExam. A nested "parent_exam" object is read by parseParentExam and
 * attached to its exam. The list and the result flag belong to the instance and are read back
 * through the getters after parsing.
 */
package org.brinotra.mobile.prepare.dashboard.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.prepare.dashboard.model.ExamList;
import org.brinotra.mobile.prepare.dashboard.model.ParentExam;
import org.brinotra.mobile.views.BaseActivity;

public class ExamListParser extends Parser {

    private static final String RESULT = "result";
    private static final String DATA = "data";
    private boolean result;
    /**
     * The name, id and short_name keys appear in both exam and parent exam objects but go to
     * different setters in each.
     */
    private static final String NAME = "name";
    private static final String ID = "id";
    private static final String SHORT_NAME = "short_name";
    private static final String STREAM = "stream";
    private static final String PARENT_EXAM = "parent_exam";
    private static final String DASHBOARD_URL = "dashboard_url";
    private static final String USER_SELLABLE_PRODUCT_GROUP = "user_sellable_product_group";
    private static final String HAS_AI_COACHING = "has_ai_coaching";
    private static int SELLABLE_PRODUCT_GROUP_ID;


    public boolean isResult() {
        return result;
    }

    public List<ExamList> getExamLists() {
        return examLists;
    }


    public int getSellableProductGroupId() {
        return SELLABLE_PRODUCT_GROUP_ID;
    }

    /**
     * Null until a non-null "data" array has been parsed.
     */
    private List<ExamList> examLists;


    /**
     * Returns 5 after the top-level object is read, 0 on an IOException, or the first parseStatus
     * result other than 2. The finally block closes the reader in every case.
     */
    public int parseExamList(BaseActivity activity, Reader in) {

        JsonReader jsonReader = new JsonReader(in);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                final String key = jsonReader.nextName();
                final int errorStatus = super.parseStatus(activity, key, jsonReader);

                if (errorStatus != 2) {
                    return errorStatus;
                }

                // A null top-level value is skipped, so a null "data" leaves examLists unchanged.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (key) {
                    case RESULT:
                        result = jsonReader.nextBoolean();
                        break;
                    case DATA:
                        // The "data" value must be an array, and each element becomes one ExamList
                        // in stream order. An empty array gives an empty list.
                        examLists = parseExams(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }

            }
            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(jsonReader);
        }
    }

    private List<ExamList> parseExams(JsonReader jsonReader) throws IOException {

        final List<ExamList> examList = new ArrayList<>();
        jsonReader.beginArray();

        while (jsonReader.hasNext()) {
            examList.add(parseExam(jsonReader));
        }

        jsonReader.endArray();
        return examList;
    }

    private ExamList parseExam(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();

        final ExamList exam = new ExamList();

        while (jsonReader.hasNext()) {

            String key = jsonReader.nextName();

            // Null values are skipped before the switch, so a null "parent_exam" never reaches
            // parseParentExam and that exam gets no parent set.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            switch (key) {

                case NAME:
                    exam.setExamName(jsonReader.nextString());
                    break;

                case ID:
                    exam.setExamId(jsonReader.nextInt());
                    break;

                case SHORT_NAME:
                    exam.setShort_name(jsonReader.nextString());
                    break;
                case STREAM:
                    // The "stream" value is read as an integer id and stored as the stream id.
                    exam.setStreamId(jsonReader.nextInt());
                    break;
                case PARENT_EXAM:
                    exam.setParentExam(parseParentExam(jsonReader));
                    break;
                case DASHBOARD_URL:
                    exam.setDashboard_url(jsonReader.nextString());
                    break;
                case USER_SELLABLE_PRODUCT_GROUP:
                    // Read per exam as an integer.
                    exam.setUser_sellable_product_group(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return exam;
    }

    /**
     * The has_ai_coaching key is read only here, as a boolean. Unknown keys, nested values
     * included, are skipped whole.
     */
    private ParentExam parseParentExam(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();

        final ParentExam parentExam = new ParentExam();

        while (jsonReader.hasNext()) {

            String key = jsonReader.nextName();

            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            switch (key) {

                case NAME:
                    parentExam.setParent_exam_name(jsonReader.nextString());
                    break;

                case ID:
                    parentExam.setParent_exam_id(jsonReader.nextInt());
                    break;

                case SHORT_NAME:
                    parentExam.setShort_name(jsonReader.nextString());
                    break;
                case HAS_AI_COACHING:
                    parentExam.set_ai_coaching(jsonReader.nextBoolean());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return parentExam;
    }
}

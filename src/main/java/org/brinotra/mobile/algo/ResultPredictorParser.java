/*
 * Reads a JSON response through Gson's streaming JsonReader in one forward pass and turns it into
 * either a PredictorResultBean held by the parser or a list of form field beans written to the app
 * database. Both public methods first hand each top-level name to the inherited parseStatus and
 * stop with its code unless it returns 2. They then dispatch on the name to private helpers, each
 * of which consumes one nested object or array and returns an insertion-ordered map. Null values
 * are skipped at every level, and comma-separated number strings are converted by parseFloatValue.
 * The reader is closed in a finally block whichever way a public method ends.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.PredictorResultBean;
import org.brinotra.mobile.models.ResultPredictorFormBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Class name ResultPredictorParser
 * Class is used to parse the predictor result at client side
 */
public class ResultPredictorParser extends Parser {
    /**
     * Tag for the slot compare and marks comparison logs; the sectional percentile log passes its
     * own text as the tag instead.
     */
    private static final String LOG_TAG = "RESULT_PREDICTOR";
    /**
     * Keys matched exactly against top-level names in getPredictorResult's switch, so changing a
     * value's spelling, such as eligiblity_msg, stops that field from being read.
     */
    private static final String RP_DIFFICULTY_ANALYSIS = "difficulty_level_analysis";
    private static final String RP_ELIGIBLITY_MSG = "eligiblity_msg";
    private static final String RP_EXAM_NAME = "exam_name";
    private static final String RP_LABEL = "label";
    private static final String RP_MARKS_COMPARISON = "marks_comparison";
    private static final String RP_MINIMUM_SCORE_CUTOFF = "min_score_cutoff";
    private static final String RP_OVERALL_PERCENTILE = "overall_percentile";
    private static final String RP_OVERALL_RANK = "overall_rank";
    private static final String RP_QUALIFYING_STATUS = "qualifying_status";
    private static final String RP_SCORING_PATTERN = "scoring_pattern";
    private static final String RP_SECTIONAL_PERRCENTILE = "sectional_percentile";
    private static final String RP_SLOT_COMPARE = "slot_compare";
    /**
     * Passed to String.split, which treats it as a regular expression; a comma has no special
     * meaning there, and split drops trailing empty parts.
     */
    private static final String RP_SPLIT_TOKEN = ",";
    private static final String RP_WORK_EX_DISTRIBUTION = "work_ex";
    public static final String RP_SPLIT_TEXT = " to ";
    public static final String RP_PERCENTILE = "percentile";
    public static final String RP_PERCENTILE_MSG = "percentile_msg";
    public static final String RP_RANK = "rank";
    public static final String RP_RANK_MSG = "rank_msg";

    /**
     * all result predictor data inside this bean
     */
    private PredictorResultBean predResultData;
    /**
     * This is used to identify update messge
     */
    private String updateMessage;

    /**
     * This is getter method to get result data
     */
    public PredictorResultBean getPredResultData() {
        // Null until getPredictorResult first runs; each call replaces it with a new bean, so a
        // reference kept from an earlier call is not updated by later parses.
        return predResultData;
    }

    @Override
    public String getUpdateMessage() {
        // Returns only what setUpdateMessage stored; no parsing method in this class assigns it.
        return updateMessage;
    }

    /**
     * This is setter method to set update message
     */
    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * This method is used to parse result predictor response
     */
    public int getPredictorResult(BaseActivity context, Reader reader) {
        // Names are read in order, and each value must be consumed or skipped before the next name
        // is read, otherwise the following nextName call fails.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            // The bean is created before any reading, so the catch block below always has a
            // non-null bean to mark.
            predResultData = new PredictorResultBean();

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String fieldName = jsonReader.nextName();
                // A result other than 2 ends parsing at once and is returned as is; the finally
                // block still closes the reader, but the bean keeps only the fields read so far
                // and its status is not set.
                int status = super.parseStatus(context, fieldName, jsonReader);
                if (status != 2) {
                    return status;
                }
                // A null value leaves the matching bean field at its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Values of names absent from this switch are skipped in the default case, unless
                // the status parser has already consumed them.
                switch (fieldName) {
                    case RP_EXAM_NAME:
                        // nextString also accepts a JSON number, returning its text.
                        predResultData.setExamName(jsonReader.nextString());
                        break;
                    case RP_OVERALL_PERCENTILE:
                        // overall_percentile and overall_rank share one helper because both are
                        // flat objects of string values.
                        predResultData.setOverallPercentileMap(parsePercentile(jsonReader));
                        break;
                    case RP_OVERALL_RANK:
                        predResultData.setOverallRankMap(parsePercentile(jsonReader));
                        break;
                    case RP_ELIGIBLITY_MSG:
                        predResultData.setEligibilityMsg(jsonReader.nextString());
                        break;
                    case RP_MINIMUM_SCORE_CUTOFF:
                        predResultData.setMinimumScoreCutoff(jsonReader.nextString());
                        break;
                    case RP_QUALIFYING_STATUS:
                        predResultData.setQualifyingStatus(jsonReader.nextString());
                        break;
                    case RP_SCORING_PATTERN:
                        predResultData.setScorePatternMap(parseScorePattern(jsonReader));
                        break;
                    case RP_SECTIONAL_PERRCENTILE:
                        predResultData.setSectionPercentileMap(parseSectionalPercentile(jsonReader));
                        break;
                    case RP_DIFFICULTY_ANALYSIS:
                        predResultData.setDifficultyMap(parseDifficultyAnalysis(jsonReader));
                        break;
                    case RP_SLOT_COMPARE:
                        predResultData.setSlotMap(parseSlotCompareParsing(jsonReader));
                        break;
                    case RP_MARKS_COMPARISON:
                        predResultData.setMarksComparisonMap(parseMarksComaprisonData(jsonReader));
                        break;
                    case RP_WORK_EX_DISTRIBUTION: // work exp values
                        predResultData.setWorkDistributionMap(parseWorkDistributionData(jsonReader));
                        break;
                    default:
                        JsonToken next = jsonReader.peek();
                        if (next != JsonToken.NAME && next != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        break;
                }
            }


            jsonReader.endObject();
        } catch (IOException io) {
            // An IOException, including a malformed number rewrapped by parseFloatValue, gives
            // code 3 while the bean status is still set to 2, so only the returned code tells the
            // two outcomes apart.
            io.printStackTrace();
            predResultData.setStatus(2);
            return 3;
        } finally {
            // Runs on every exit path, including the early status return and the catch.
            super.closeJsonReader(jsonReader);

        }
        // On a complete parse, both the bean status and the returned code are 2.
        predResultData.setStatus(2);
        return 2;
    }

    /**
     * This method is used to parse percentile data from server
     *
     * @return LinkedHashMap<String, String>
     * @throws IOException
     */
    private LinkedHashMap<String, String> parsePercentile(JsonReader reader) throws IOException {
        // Keeps the server's key order; a repeated key replaces the value but keeps its first
        // position. nextString returns a number as its text, so {"Quant":98.5} gives "98.5".
        LinkedHashMap<String, String> fieldsMap = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }

            fieldsMap.put(fieldName, reader.nextString());
        }
        reader.endObject();
        return fieldsMap;
    }

    /**
     * This method is used to parse score pattern data
     *
     * @return LinkedHashMap<String, Float>
     * @throws IOException
     */
    private LinkedHashMap<String, Float> parseScorePattern(JsonReader reader) throws IOException {
        // Numbers are narrowed from double to float, so a value such as 0.1 is stored at float
        // precision.
        LinkedHashMap<String, Float> fieldsMap = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            float fieldValue = (float) reader.nextDouble();
            fieldsMap.put(fieldName, fieldValue);
        }
        reader.endObject();
        return fieldsMap;
    }

    /**
     * This method is used to parse sectional percentile data
     *
     * @return LinkedHashMap<String, String>
     * @throws IOException
     */
    private LinkedHashMap<String, String> parseSectionalPercentile(JsonReader reader) throws IOException {
        LinkedHashMap<String, String> fieldsMap = new LinkedHashMap<>();
        // Expects an array of objects, one per section, e.g.
        // [{"label":"Verbal","percentile":"92.1"}] gives {Verbal=92.1}.
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            // These defaults mean an object without a label is stored under the empty key and one
            // without a percentile stores an empty value; two unlabeled objects share that key, so
            // the later one wins.
            String fieldName = "";
            String fieldValue = "";
            while (reader.hasNext()) {
                String labelName = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Keys other than label and percentile are skipped, as are null values.
                switch (labelName) {
                    case RP_LABEL:
                        fieldName = reader.nextString();
                        break;
                    case RP_PERCENTILE:
                        // Read with nextString, so a numeric percentile is kept as its text.
                        fieldValue = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            Utils.printLog("SectionalPercentile :- FieldName : ", fieldName + " FieldVaLue : " + fieldValue);
            // Sections with the same label collapse to the last one read, in the first one's
            // position.
            fieldsMap.put(fieldName, fieldValue);
        }
        reader.endArray();
        return fieldsMap;
    }

    /**
     * This method is used to parse difficulty analysis data
     *
     * @return LinkedHashMap<String, Float>
     * @throws IOException
     */
    private LinkedHashMap<String, Float> parseDifficultyAnalysis(JsonReader reader) throws IOException {
        // Same shape as the score pattern: a flat object of numbers, each narrowed to float.
        LinkedHashMap<String, Float> fieldsMap = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            float fieldValue = (float) reader.nextDouble();
            fieldsMap.put(fieldName, fieldValue);
        }
        reader.endObject();
        return fieldsMap;
    }

    /**
     * This method is used to parse slot compare data
     *
     * @return LinkedHashMap<String, ArrayList < Float>>
     * @throws IOException
     */
    private LinkedHashMap<String, ArrayList<Float>> parseSlotCompareParsing(JsonReader reader) throws IOException {
        LinkedHashMap<String, ArrayList<Float>> fieldsMap = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            // Values are comma-separated number strings, e.g. "12.5,30" becomes [12.5, 30.0] and
            // "7" becomes [7.0]. A non-numeric part is reported as an IOException, which
            // getPredictorResult's catch handles.
            String fieldValue = reader.nextString();
            ArrayList<Float> values = new ArrayList<>();
            // The contains check only saves a split; splitting a comma-free string would give the
            // same single element.
            if (fieldValue.contains(RP_SPLIT_TOKEN)) {
                // Because split drops trailing empty parts, "4,5," gives [4.0, 5.0], while a
                // leading or doubled comma leaves an empty part that fails conversion.
                String[] valueSplit = fieldValue.split(RP_SPLIT_TOKEN);
                for (int index = 0; index < valueSplit.length; index++) {
                    values.add(parseFloatValue(valueSplit[index]));
                }
            } else {
                values.add(parseFloatValue(fieldValue));
            }
            fieldsMap.put(fieldName, values);
            Utils.printLog(LOG_TAG, " Slot compare FieldName : " + fieldName + " fieldValue : " + fieldValue);
        }
        reader.endObject();
        return fieldsMap;
    }

    /**
     * This method is used to parse marks comparison data
     *
     * @return LinkedHashMap<String, ArrayList < Float>>
     * @throws IOException
     */
    private LinkedHashMap<String, ArrayList<Float>> parseMarksComaprisonData(JsonReader reader) throws IOException {
        // Same comma-list format as slot compare; each key maps to a list with one float per
        // comma-separated part, in order.
        LinkedHashMap<String, ArrayList<Float>> fieldsMap = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            String fieldValue = reader.nextString();
            // Unlike slot compare, there is no single-value branch; split with no comma still
            // yields one element. An empty string gives [""], which is reported as an
            // IOException.
            String[] valueSplit = fieldValue.split(RP_SPLIT_TOKEN);
            ArrayList<Float> values = new ArrayList<>();
            for (int index = 0; index < valueSplit.length; index++) {
                values.add(parseFloatValue(valueSplit[index]));
            }
            fieldsMap.put(fieldName, values);
            Utils.printLog(LOG_TAG, " Marks comparison FieldName : " + fieldName + " fieldValue : " + fieldValue);
        }
        reader.endObject();
        return fieldsMap;
    }

    /**
     * This method is used to parse work distribution data
     *
     * @return LinkedHashMap<String, Float>
     * @throws IOException
     */
    private LinkedHashMap<String, Float> parseWorkDistributionData(JsonReader reader) throws IOException {
        LinkedHashMap<String, Float> fieldsMap = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            // nextDouble also accepts numeric strings such as "3.5"; null values are skipped.
            float fieldValue = (float) reader.nextDouble();
            fieldsMap.put(fieldName, fieldValue);
        }
        reader.endObject();
        return fieldsMap;
    }

    private static Float parseFloatValue(String value) throws IOException {
        try {
            // Float.valueOf trims surrounding whitespace, so the part " 30" from splitting "12.5,
            // 30" parses as 30.0.
            return Float.valueOf(value);
        } catch (NumberFormatException e) {
            // Rewrapping as IOException lets a malformed number reach the IOException handlers of
            // the public methods instead of escaping as an unchecked exception.
            throw new IOException(e);
        }
    }

    /**
     * This method is used to parse result predictor form data and store it in the database
     */
    public int getResultPredictorFormStatus(BaseActivity context, Reader reader, final int formId) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            // Beans are collected first and written to the database in one call only after the
            // whole object has been parsed, so a failure or an early status return part way
            // inserts nothing.
            List<ResultPredictorFormBean> list = new ArrayList<>();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String fieldName = jsonReader.nextName();
                int status = super.parseStatus(context, fieldName, jsonReader);
                if (status != 2) {
                    return status;
                }
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                // Every top-level name that reaches here with a non-null value becomes one bean
                // keyed by that name, and its value must be an object of attributes, e.g.
                // "score":{"field_type":"text"} gives a bean with key score and type text.
                ResultPredictorFormBean fieldsBean = new ResultPredictorFormBean();
                jsonReader.beginObject();
                fieldsBean.setField_key(fieldName);
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue();
                        continue;
                    }
                    // Attribute values are read as strings, so a numeric field_min or field_max
                    // arrives as its text; unknown attributes are skipped.
                    switch (name) {
                        case "field_id":
                            fieldsBean.setField_id(jsonReader.nextString());
                            break;
                        case "field_label":
                            fieldsBean.setField_label(jsonReader.nextString());
                            break;
                        case "field_type":
                            fieldsBean.setField_type(jsonReader.nextString());
                            break;
                        case "field_min":
                            fieldsBean.setField_min(jsonReader.nextString());
                            break;
                        case "field_max":
                            fieldsBean.setField_max(jsonReader.nextString());
                            break;
                        case "field_option":
                            // field_option is a nested object of option keys to string values,
                            // kept in server order with null entries dropped.
                            LinkedHashMap<String, String> fieldOptionsMap = new LinkedHashMap<String, String>();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                                String fieldOptionKey = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    continue;
                                }
                                String fieldOptionValue = jsonReader.nextString();
                                fieldOptionsMap.put(fieldOptionKey, fieldOptionValue);
                            }
                            jsonReader.endObject();
                            fieldsBean.setField_option(fieldOptionsMap);
                            break;
                        case "field_error":
                            fieldsBean.setField_error(jsonReader.nextString());
                            break;
                        case "field_value":
                            fieldsBean.setField_value(jsonReader.nextString());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                list.add(fieldsBean);
            }

            jsonReader.endObject();
            // An object with no field entries returns 0, the same code as a read failure, and
            // leaves the database untouched.
            if (list.isEmpty()) {
                return 0;
            }
            // Passes a copy of the list together with formId; the insert runs inside the try, so
            // the reader is closed only after it returns.
            AppDBAdapter.getInstance(context).insertResultPredictorFormData(formId, new ArrayList<>(list));
        } catch (IOException io) {
            io.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(jsonReader);

        }
        // Reached only after a successful insert; the other outcomes are the status code from
        // parseStatus or 0.
        return 5;
    }
}

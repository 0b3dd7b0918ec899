/*
 * Parses the JSON responses of a college predictor form flow with Gson's streaming JsonReader, and
 * stores the results in fields that getters read back. parseCollegePredictorForm builds the exam,
 * counselling exam and form field lists and sets the result, analyze and usage values.
 * parseSubmissionResponse fills a new PredictorFormSubmissionBean, parseFieldDescResponse builds
 * CPFieldDescBean entries, and parsePredictorUsage updates only the usage flag and count. The
 * first three pass every top-level key to the inherited parseStatus and return its code when it is
 * not 2; they return 2 after a full parse and 3 after an IOException. In those three, null values
 * are skipped rather than ending the parse.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.PredictorFormSubmissionBean;
import org.brinotra.mobile.predictors.cp.model.CPFieldDescBean;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorFormBeanNew;
import org.brinotra.mobile.views.BaseActivity;

public class CollegePredictorFormParser extends Parser {

    /**
     * Top-level keys of the form response; parseCollegePredictorForm turns each one into a small
     * number before reading its value.
     */
    private static final String RESULT = "result";
    private static final String EXAMS = "exams";
    private static final String COUNSELLINGS = "counsellings";
    private static final String FORM = "form";
    private static final String DISPLAY_MODEL = "display_model";


    /**
     * Keys inside each element of the form array, read by the private getFormBeanList(JsonReader).
     */
    private static final String DEPENDENCIES = "dependencies";
    private static final String OPTIONS = "options";
    private static final String OPTIONSDESC = "options_desc";
    private static final String LABEL = "label";
    private static final String FIELD_TYPE = "field_type";
    private static final String SELECTEDVALUE = "selected_value";
    private static final String PARENT = "parent";
    private static final String ERROR_MSG = "error_msg";
    private static final String NA_ID = "na_id";
    private static final String MIN_VALUE = "min_val";
    private static final String MAX_VALUE = "max_val";
    private static final String FIELD_NAME = "field_name";
    /**
     * Keys inside each exam element. EXAM_ID is the plain "id" and is reused as the form field id
     * key.
     */
    private static final String EXAM_NAME = "exam_name";
    private static final String EXAM_SHORT_NAME = "exam_short_name";
    private static final String EXAM_ID = "id";

    /**
     * Top-level keys. The two usage keys are matched by both parseCollegePredictorForm and
     * parsePredictorUsage, so either call writes the same two fields.
     */
    private static final String PRODUCT_ID = "product_id";
    private static final String ANALYZE = "analyze";
    private static final String SHOW_REMAINING_USAGE = "is_show_cp_usage_limit";
    private static final String REMAINING_COUNT = "remaining_usage_count";

    /**
     * Each field keeps its Java default (false, 0 or null) until a parse sets it. A key missing
     * from a later response leaves the earlier value in place.
     */
    private boolean result;
    private boolean analyze;
    private ArrayList<CollegePredictorFormBeanNew.PredictorFormExam> examList;
    private ArrayList<CollegePredictorFormBeanNew.PredictorFormExam> counsellingExamList;
    private ArrayList<CollegePredictorFormBeanNew> formBeanList;
    private PredictorFormSubmissionBean submissionBean;
    private boolean isShowCpUsage;
    private int remainingUsage;
    private ArrayList<CPFieldDescBean> descBeans;

    public boolean isAnalyze() {
        return analyze;
    }

    public CollegePredictorFormParser() {
    }

    /**
     * Uses two switches: the first turns the key name into a number, and the second reads the
     * value for that number. Any unmatched name gets -1 and is skipped. Each array that is present
     * is parsed into a new list that replaces the field, not appended to it.
     */
    public int parseCollegePredictorForm(Reader reader, BaseActivity activity) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(activity, name, jsonReader);
                if (status != 2)
                    return status;
                // A null here is skipped and the loop goes on, so {"exams": null} leaves examList
                // as it was.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                int key;
                switch (name) {
                    case RESULT:
                        key = 0;
                        break;
                    case COUNSELLINGS:
                        key = 1;
                        break;
                    case EXAMS:
                        key = 2;
                        break;
                    case FORM:
                        key = 3;
                        break;
                    case ANALYZE:
                        key = 4;
                        break;
                    case SHOW_REMAINING_USAGE:
                        key = 5;
                        break;
                    case REMAINING_COUNT:
                        key = 6;
                        break;
                    case PRODUCT_ID:
                        key = 7;
                        break;
                    default:
                        key = -1;

                }
                switch (key) {
                    case 0:
                        result = jsonReader.nextBoolean();
                        break;
                    case 1:
                        // Both exam arrays share parseExam, and each call returns a fresh list.
                        counsellingExamList = parseExam(jsonReader);
                        break;
                    case 2:
                        examList = parseExam(jsonReader);
                        break;
                    case 3:
                        formBeanList = getFormBeanList(jsonReader);
                        break;
                    case 4:
                        analyze = jsonReader.nextBoolean();
                        break;
                    case 5:
                        isShowCpUsage = jsonReader.nextBoolean();
                        break;
                    case 6:
                        remainingUsage = jsonReader.nextInt();
                        break;
                    // product_id must still be consumed so that the reader sits on the next name;
                    // the value is discarded.
                    case 7:
                        jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                }

            }
            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            // Fields already assigned before the failure keep their new values when 3 is returned.
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
    }


    /**
     * Reads an array of exam objects into a new list. Each element yields one PredictorFormExam
     * even when all its members are null or unknown, so [{}] gives a list of size one with default
     * values.
     */
    private ArrayList<CollegePredictorFormBeanNew.PredictorFormExam> parseExam(JsonReader jsonReader) throws IOException {
        ArrayList<CollegePredictorFormBeanNew.PredictorFormExam> exams = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            CollegePredictorFormBeanNew.PredictorFormExam formExam
                    = new CollegePredictorFormBeanNew.PredictorFormExam();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case EXAM_ID:
                        formExam.setExamId(jsonReader.nextInt());
                        break;
                    case EXAM_NAME:
                        formExam.setExamName(jsonReader.nextString());
                        break;
                    case EXAM_SHORT_NAME:
                        formExam.setExamShortName(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            exams.add(formExam);
        }
        jsonReader.endArray();
        return exams;
    }


    /**
     * Builds one CollegePredictorFormBeanNew per element of the form array. options and
     * options_desc are objects handled by getKeyValueMap. min_val and max_val are read as doubles
     * and narrowed to float: 99.5 stays 99.5, but values needing more precision than a float lose
     * digits.
     */
    private ArrayList<CollegePredictorFormBeanNew> getFormBeanList(JsonReader jsonReader)
            throws IOException {
        ArrayList<CollegePredictorFormBeanNew> formBeanList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CollegePredictorFormBeanNew newBean = new CollegePredictorFormBeanNew();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case EXAM_ID:
                        newBean.setId(jsonReader.nextInt());
                        break;
                    case NA_ID:
                        newBean.setNaId(jsonReader.nextInt());
                        break;
                    case DEPENDENCIES:
                        // An empty array sets an empty list. If the key is missing,
                        // setDependencyList is never called for that bean.
                        jsonReader.beginArray();
                        ArrayList<Integer> dependencyList = new ArrayList<>();
                        while (jsonReader.hasNext()) {
                            dependencyList.add(jsonReader.nextInt());
                        }
                        newBean.setDependencyList(dependencyList);
                        jsonReader.endArray();
                        break;
                    case FIELD_NAME:
                        newBean.setFieldName(jsonReader.nextString());
                        break;
                    case DISPLAY_MODEL:
                        newBean.setDisplayModel(jsonReader.nextString());
                        break;
                    case PARENT:
                        newBean.setFieldParent(jsonReader.nextInt());
                        break;
                    case MIN_VALUE:
                        newBean.setMinValue((float) jsonReader.nextDouble());
                        break;
                    case MAX_VALUE:
                        newBean.setMaxValue((float) jsonReader.nextDouble());
                        break;
                    case OPTIONS:
                        newBean.setOptions(getKeyValueMap(jsonReader));
                        break;
                    case OPTIONSDESC:
                        newBean.setOptionsDescription(getKeyValueMap(jsonReader));
                        break;
                    case ERROR_MSG:
                        newBean.setFieldErrorMessage(jsonReader.nextString());
                        break;
                    case SELECTEDVALUE:
                        newBean.setSelectedValue(jsonReader.nextString());
                        break;
                    case FIELD_TYPE:
                        newBean.setFieldType(jsonReader.nextString());
                        break;
                    case LABEL:
                        newBean.setFieldLabel(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            // Adding before endObject is harmless, because the bean is complete once the inner
            // loop ends.
            formBeanList.add(newBean);
            jsonReader.endObject();

        }
        jsonReader.endArray();
        return formBeanList;
    }

    public ArrayList<CollegePredictorFormBeanNew.PredictorFormExam> getCounsellingExamList() {
        return counsellingExamList;
    }

    public ArrayList<CollegePredictorFormBeanNew.PredictorFormExam> getExamList() {
        return examList;
    }

    public ArrayList<CollegePredictorFormBeanNew> getFormBeanList() {
        return formBeanList;
    }

    public boolean getResult() {
        return result;
    }

    /**
     * Creates a fresh submissionBean before reading. When parseStatus or an IOException ends the
     * parse early, getSubmissionBean returns a partly filled bean. The numbers in the first switch
     * are not in key order; only their pairing with the second switch matters, so "rn" maps to 1
     * and sets the rn value.
     */
    public int parseSubmissionResponse(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        submissionBean = new PredictorFormSubmissionBean();
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(activity, name, jsonReader);
                if (status != 2)
                    return status;
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                int key;
                switch (name) {
                    case "product_access_status":
                        key = 0;
                        break;
                    case "render_form_2":
                        key = 3;
                        break;
                    case "message":
                        key = 2;
                        break;
                    case "is_cp_usage_limit_over":
                        key = 4;
                        break;
                    case "cp_usage_message":
                        key = 5;
                        break;
                    case "rn":
                        key = 1;
                        break;
                    case "is_recharge_coupon_available":
                        key = 6;
                        break;
                    default:
                        key = -1;

                }
                switch (key) {
                    case 0:
                        submissionBean.setProductAccessStatus(jsonReader.nextBoolean());
                        break;
                    case 1:
                        submissionBean.setRn(jsonReader.nextString());
                        break;
                    case 2:
                        submissionBean.setMessage(jsonReader.nextString());
                        break;
                    case 3:
                        boolean result = jsonReader.nextBoolean();
                        submissionBean.setRenderStateForm(result);
                        break;
                    case 4:
                        submissionBean.setCpUsageOver(jsonReader.nextBoolean());
                        break;
                    case 5:
                        submissionBean.setCpUsesOverMessage(jsonReader.nextString());
                        break;
                    case 6:
                        submissionBean.setRechargeProductAvailable(jsonReader.nextBoolean());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        }
    }

    public PredictorFormSubmissionBean getSubmissionBean() {
        return submissionBean;
    }

    /**
     * Replaces descBeans at the start, so after an early return it holds only the entries read so
     * far. The result flag is read and discarded, and each element of the description array yields
     * one CPFieldDescBean.
     */
    public int parseFieldDescResponse(BaseActivity activity, Reader jsonData) {
        descBeans = new ArrayList<>();
        JsonReader jsonReader = new JsonReader(jsonData);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(activity, name, jsonReader);
                if (status != 2)
                    return status;
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Both key checks in this method use equalsIgnoreCase, so "Result" or
                // "Description" also match. The boolean must still be consumed to move the reader
                // on.
                if (name.equalsIgnoreCase(RESULT)) {
                    jsonReader.nextBoolean();
                    continue;
                }
                // Any key other than result or description is skipped.
                if (name.equalsIgnoreCase("description")) {
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        jsonReader.beginObject();
                        CPFieldDescBean descBean = new CPFieldDescBean();
                        while (jsonReader.hasNext()) {
                            String fieldName = jsonReader.nextName();
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                                continue;
                            }
                            // Inner keys map to 0 to 3 as id, model_id, display_name and
                            // term_desc; id and model_id are read as ints.
                            int key;
                            switch (fieldName) {
                                case "id":
                                    key = 0;
                                    break;
                                case "model_id":
                                    key = 1;
                                    break;
                                case "display_name":
                                    key = 2;
                                    break;
                                case "term_desc":
                                    key = 3;
                                    break;
                                default:
                                    key = -1;
                            }
                            switch (key) {
                                case 0:
                                    descBean.setId(jsonReader.nextInt());
                                    break;
                                case 1:
                                    descBean.setModelId(jsonReader.nextInt());
                                    break;
                                case 2:
                                    descBean.setDisplayName(jsonReader.nextString());
                                    break;
                                case 3:
                                    descBean.setTermDesc(jsonReader.nextString());
                                    break;
                                default:
                                    jsonReader.skipValue();
                            }
                        }
                        // An element is added even when all its members were null or unknown,
                        // leaving the bean with its defaults.
                        descBeans.add(descBean);
                        jsonReader.endObject();
                    }
                    jsonReader.endArray();
                } else {
                    jsonReader.skipValue();
                }

            }

            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        // Reached only after the catch has run, because a full parse returns 2 inside the try.
        return 3;
    }

    /**
     * Both usage keys are read into their fields. endObject is never called, and the reader is
     * never closed.
     */
    public void parsePredictorUsage(BaseActivity activity, Reader reader) {
        // Keys are not passed through parseStatus, so only the two usage keys are read and every
        // other value, status keys included, goes to skipValue.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int key;
                switch (name) {
                    case SHOW_REMAINING_USAGE:
                        key = 0;
                        break;
                    case REMAINING_COUNT:
                        key = 1;
                        break;
                    default:
                        key = -1;
                }
                switch (key) {
                    case 0:
                        isShowCpUsage = jsonReader.nextBoolean();
                        break;
                    case 1:
                        remainingUsage = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
        } catch (IOException e) {
            // The trace is printed and the method returns normally, so the caller gets no signal.
            // Any field read before the failure keeps its new value.
            e.printStackTrace();
        }
    }

    /**
     * Null until parseFieldDescResponse has run once.
     */
    public ArrayList<CPFieldDescBean> getDescBeans() {
        return descBeans;
    }

    /**
     * Holds the value from whichever of parseCollegePredictorForm or parsePredictorUsage last read
     * this key.
     */
    public boolean isShowCpUsage() {
        return isShowCpUsage;
    }

    public int getRemainingUsage() {
        return remainingUsage;
    }
}

/*
 * Streams a dashboard JSON response through Gson's JsonReader and keeps what it finds for the
 * getters to return later. parseDashboardData walks the top-level object and then the nested
 * "data" object. Each key goes to the inherited parseStatus first, and parsing stops on any status
 * other than 2. Product lists, timetable entries and extra attributes are passed to private
 * helpers, and each helper consumes exactly one JSON value. The lists and progress bar data belong
 * to the instance, while the notification count, completion date, demo flag and demo landing URL
 * are static, so every instance shares them and they carry over into later parses.
 */
package org.brinotra.mobile.prepare.dashboard.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.prepare.dashboard.model.DashboardAllProducts;
import org.brinotra.mobile.prepare.dashboard.model.DashboardProgressBarData;
import org.brinotra.mobile.prepare.dashboard.model.UserTimeTable;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class DashboardParser extends Parser {

    private static final String RESULT = "result";
    private static final String DATA = "data";
    /**
     * Set only from a boolean "result" key, so it stays false when the key is absent or null.
     */
    private boolean result;


    public boolean isResult() {
        return result;
    }

    /**
     * This getter and the next three read static fields, so they return whatever the most recent
     * parse on any instance stored, not necessarily this instance's parse.
     */
    public boolean isHasPurchasedDemo() {
        return HAS_PURCHASED_DEMO;
    }

    public String getCourseCompletionDate() {
        return COURSE_COMPLETION_DATE;
    }

    public String getLandingUrlDemo() {
        return LANDING_URL_DEMO;
    }

    public int getNotifcationCount() {
        return NOTIFICATION_COUNT;
    }

    public List<DashboardAllProducts> getAllProductsList() {
        return allProductsList;
    }

    public List<UserTimeTable> getUserTimeTable() {
        return userTimeTable;
    }

    /**
     * Returns null until a non-null "extra_attrs" object has been read by this instance.
     */
    public DashboardProgressBarData getDashboardExtraAttr() {
        return progressBarData;
    }

    // holds all products
    private List<DashboardAllProducts> allProductsList;
    /**
     * Replaced by a new object on every "extra_attrs" parse, and again when a "progress_bar"
     * object is read.
     */
    public DashboardProgressBarData progressBarData;

    private static final String ALL_PRODUCTS = "all_products";

    private static final String CHAPTER_ID = "chapter_id";
    private static final String CHAPTER_EXAM_ID = "chapter_exam_id";
    private static final String CHAPTER_EXAM_NAME = "chapter_exam_name";
    private static final String SUBJECT_NAME = "subject_name";
    private static final String SUBJECT_ID = "subject_id";
    private static final String SUBJECT_IAMGE = "subject_image";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String STATUS = "status";
    private static final String PAGE_NUMBER = "page_number";

    // keys for all products
    private static final String SPG_TYPE = "spg_type";
    private static final String AMOUNT = "amount";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String DISPLAY_NAME = "display_name";
    /**
     * The same key is matched at two levels: inside "data" it fills LANDING_URL_DEMO, and inside a
     * product it fills that product's landing URL.
     */
    private static final String LANDING_URL = "landing_url";
    private static final String STRIKE_AMOUNT = "strike_amount";
    private static final String IMAGE = "image";
    private static final String STREAM_ID = "stream_id";
    private static final String EXAM_PARENT_ID = "exam_parent_id";

    // keys for time table
    private static final String TIME_TABLE = "time_table";
    /**
     * Has the same text as ID but is used only when reading timetable items.
     */
    private static final String ID_TIMETABLE = "id";

    // maintains a list of timetable
    private List<UserTimeTable> userTimeTable;
    private static final String NOTIFICATION_COUNT_KEY = "notification_count";
    /**
     * Static and 0 by default, so it keeps the last parsed count when a later response omits the
     * key or sends null.
     */
    private static int NOTIFICATION_COUNT;
    private static final String COURSE_COMPLETION_DATE_KEY = "course_completion_date";
    private static String COURSE_COMPLETION_DATE = "course_completion_date";
    private static final String HAS_PURCHASED_DEMO_KEY = "has_purchased_demo";
    private static boolean HAS_PURCHASED_DEMO;

    private static final String EXTRA_ATTR = "extra_attrs";
    /**
     * Written by both data.landing_url and extra_attrs.landing_url, and whichever comes later in
     * the stream wins. For example, "landing_url":"a" followed by extra_attrs with
     * "landing_url":"b" leaves "b".
     */
    private static String LANDING_URL_DEMO = "";


    /**
     * Returns 5 once the whole top-level object is consumed, 0 on an IOException, or the first
     * parseStatus value that is not 2. Every key, at both levels, is checked by parseStatus before
     * its value is read.
     */
    public int parseDashboardData(BaseActivity activity, Reader in) {

        JsonReader jsonReader = new JsonReader(in);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                final String key = jsonReader.nextName();
                final int errorStatus = super.parseStatus(activity, key, jsonReader);

                // An early return leaves the rest of the stream unread, and the finally block
                // still closes the reader.
                if (errorStatus != 2) {
                    return errorStatus;
                }

                // A JSON null is skipped before the switch so that no nextXxx call below meets it,
                // and the matching field keeps its earlier value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (key) {
                    case RESULT:
                        result = jsonReader.nextBoolean();
                        break;
                    case DATA:
                        // The "data" value must be an object, and its keys get the same status
                        // check and null skip as the top level.
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            final String innerKey = jsonReader.nextName();
                            final int innnerErrorStatus = super.parseStatus(activity, innerKey, jsonReader);

                            if (innnerErrorStatus != 2) {
                                return innnerErrorStatus;
                            }

                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                                continue;
                            }

                            switch (innerKey) {
                                case ALL_PRODUCTS:
                                    allProductsList = parseAllProducts(jsonReader);
                                    break;
                                case TIME_TABLE:
                                    userTimeTable = parserUserTimeTable(jsonReader);
                                    break;
                                case NOTIFICATION_COUNT_KEY:
                                    NOTIFICATION_COUNT = jsonReader.nextInt();
                                    break;
                                case COURSE_COMPLETION_DATE_KEY:
                                    COURSE_COMPLETION_DATE = jsonReader.nextString();
                                    break;
                                case HAS_PURCHASED_DEMO_KEY:
                                    HAS_PURCHASED_DEMO = jsonReader.nextBoolean();
                                    break;
                                case EXTRA_ATTR:
                                    // Logs the reader's own string form, not the attribute
                                    // contents, before they are parsed.
                                    Utils.printLog(EXTRA_ATTR, "->" + jsonReader.toString());
                                    parseExtraAttr(jsonReader);
                                    break;

                                case LANDING_URL:
                                    LANDING_URL_DEMO = jsonReader.nextString();
                                    break;
                                default:
                                    // Unknown inner keys are skipped whole, nested arrays or
                                    // objects included, which keeps the reader aligned on the next
                                    // name.
                                    jsonReader.skipValue();
                            }
                        }
                        // Consumes the closing brace of "data" so that the outer loop resumes at
                        // the top level.
                        jsonReader.endObject();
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

    /**
     * Method to parse json generated while fetching all products
     */
    private List<DashboardAllProducts> parseAllProducts(JsonReader jsonReader) throws IOException {

        // Each array element must be an object that parseProduct consumes fully. An empty array
        // yields an empty list, not null.
        final List<DashboardAllProducts> allProductsList = new ArrayList<>();
        jsonReader.beginArray();

        while (jsonReader.hasNext()) {
            allProductsList.add(parseProduct(jsonReader));
        }
        jsonReader.endArray();
        return allProductsList;
    }

    /**
     * Method to parse each product item and create the product object having all details.
     */
    private DashboardAllProducts parseProduct(JsonReader jsonReader) throws IOException {

        jsonReader.beginObject();

        final DashboardAllProducts allProducts = new DashboardAllProducts();
        while (jsonReader.hasNext()) {

            String key = jsonReader.nextName();

            // A null value is skipped here, so that product's setter is never called for this key.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (key) {

                case SPG_TYPE:
                    allProducts.setSpg_type(jsonReader.nextInt());
                    break;

                case AMOUNT:
                    allProducts.setAmount(jsonReader.nextInt());
                    break;

                case ID:
                    // The product's "id" and "name" are stored as the sellable product group id
                    // and name.
                    allProducts.setSellableProductGroupId(jsonReader.nextInt());
                    break;

                case NAME:
                    allProducts.setSellableProductGroupName(jsonReader.nextString());
                    break;

                case DISPLAY_NAME:
                    allProducts.setDisplay_name(jsonReader.nextString());
                    break;

                case LANDING_URL:
                    allProducts.setLanding_url(jsonReader.nextString());
                    break;

                case STRIKE_AMOUNT:
                    // The amount and strike_amount values must be whole numbers, because nextInt
                    // fails on a value such as 199.5.
                    allProducts.setStrike_amount(jsonReader.nextInt());
                    break;

                case IMAGE:
                    allProducts.setImage(jsonReader.nextString());
                    break;

                case STREAM_ID:
                    allProducts.setStream_id(jsonReader.nextInt());
                    break;

                case EXAM_PARENT_ID:
                    allProducts.setExam_parent_id(jsonReader.nextInt());
                    break;

                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return allProducts;
    }

    /**
     * Method to parse whole timetable array and add object to list
     */
    private List<UserTimeTable> parserUserTimeTable(JsonReader jsonReader) throws IOException {

        // A new list is built on every call, so a second "time_table" key replaces the earlier
        // list rather than adding to it.
        final List<UserTimeTable> userTimeTable = new ArrayList<>();
        jsonReader.beginArray();

        while (jsonReader.hasNext()) {
            userTimeTable.add(parseTimeTableItem(jsonReader));
        }
        jsonReader.endArray();

        return userTimeTable;
    }

    /**
     * Method to parse all details of a single item in the time table array
     */
    private UserTimeTable parseTimeTableItem(JsonReader jsonReader) throws IOException {

        jsonReader.beginObject();
        final UserTimeTable timeTableItem = new UserTimeTable();

        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();

            // A null value skips the key, leaving the item's setter for it uncalled.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            switch (key) {

                case ID_TIMETABLE:
                    timeTableItem.setUserTimeTableId(jsonReader.nextInt());
                    break;
                case CHAPTER_ID:
                    timeTableItem.setChapter_id(jsonReader.nextInt());
                    break;
                case CHAPTER_EXAM_ID:
                    timeTableItem.setChapter_exam_id(jsonReader.nextInt());
                    break;
                case CHAPTER_EXAM_NAME:
                    timeTableItem.setChapter_exam_name(jsonReader.nextString());
                    break;
                case SUBJECT_NAME:
                    timeTableItem.setSubject_name(jsonReader.nextString());
                    break;
                case SUBJECT_ID:
                    timeTableItem.setSubject_id(jsonReader.nextInt());
                    break;
                case SUBJECT_IAMGE:
                    timeTableItem.setSubject_image(jsonReader.nextString());
                    break;
                case START_DATE:
                    // Dates are kept as the raw strings from the response, and no format is
                    // checked here.
                    timeTableItem.setStart_date(jsonReader.nextString());
                    break;
                case END_DATE:
                    timeTableItem.setEnd_date(jsonReader.nextString());
                    break;
                case STATUS:
                    timeTableItem.setStatus(jsonReader.nextInt());
                    break;

                case PAGE_NUMBER:
                    timeTableItem.setPage_number(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();
        return timeTableItem;
    }

    private void parseExtraAttr(JsonReader jsonReader) throws IOException {

        jsonReader.beginObject();
        // A fresh object is assigned even when "extra_attrs" has no "progress_bar", so
        // getDashboardExtraAttr then returns a non-null object holding no subject values.
        progressBarData = new DashboardProgressBarData();
        while (jsonReader.hasNext()) {

            final String key = jsonReader.nextName();
            // Unlike the other helpers, this loop makes no null check, so "progress_bar" must be
            // an object and "landing_url" a string when present.
            switch (key) {
                case "progress_bar":
                    // The return value is not used, because parseProgressBarData assigns
                    // progressBarData itself and replaces the object created above.
                    parseProgressBarData(jsonReader);
                    break;
                case "landing_url":
                    LANDING_URL_DEMO = jsonReader.nextString();
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }

    /**
     * Reads only the four subject keys, as doubles, and skips every other key. For example,
     * {"Physics":42.5,"English":10} sets only physics, to 42.5.
     */
    private DashboardProgressBarData parseProgressBarData(JsonReader jsonReader) throws IOException {

        jsonReader.beginObject();
        progressBarData = new DashboardProgressBarData();
        while (jsonReader.hasNext()) {
            final String key = jsonReader.nextName();
            switch (key) {
                case "Chemistry":
                    progressBarData.setChemistry(jsonReader.nextDouble());
                    break;
                case "Maths":
                    progressBarData.setMaths(jsonReader.nextDouble());
                    break;
                case "Physics":
                    progressBarData.setPhysics(jsonReader.nextDouble());
                    break;
                case "Biology":
                    progressBarData.setBiology(jsonReader.nextDouble());
                    break;

                default:
                    jsonReader.skipValue();
            }

        }
        jsonReader.endObject();
        return progressBarData;
    }

}

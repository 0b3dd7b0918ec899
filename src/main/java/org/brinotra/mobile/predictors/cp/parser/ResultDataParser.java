/*
 * Parses college predictor JSON responses, streamed through Gson's JsonReader, into model objects
 * held on the parser instance. parseCPResult walks the top-level object and hands the data object
 * to parseData. parseData sends each key to a nested helper for colleges, courses, eligibility,
 * form status, dashboard, mail or integrated products, and collects the displayable ones into one
 * mixed list in the order the keys arrive. Ids, flags and tabs are stored in fields that callers
 * read through the getters after parsing, while filters go to the local database and the usage
 * count to preferences. cutOffParser separately builds a list of round cutoffs, and parseMail
 * reads a standalone mail object; apart from the tabs map, each keyed loop skips JSON nulls and
 * unknown keys.
 */
package org.brinotra.mobile.predictors.cp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.algo.FilterDataParser;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.predictors.cp.model.CPHeader;
import org.brinotra.mobile.predictors.cp.model.CPResultItem;
import org.brinotra.mobile.predictors.cp.model.Cutoff;
import org.brinotra.mobile.predictors.cp.model.IntegratedProduct;
import org.brinotra.mobile.predictors.cp.model.Mail;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Relies on the base Parser for the status check on top-level keys, for closing the reader, and
 * for the perPageRecord and totalRecord fields that parseData writes.
 */
public class ResultDataParser extends Parser {
    /**
     * JSON key names used by the switches below; a few keys, such as result_type, criteria and the
     * eligibilty pair, are written inline instead.
     */
    private static final String RESULT = "result";
    private static final String DATA = "data";
    private static final String FILTERS = "filters";
    private static final String TOTAL_RECORDS = "total_records";
    private static final String PER_PAGE_RECORDS = "per_page_records";
    private static final String COUNSELLING_ID = "counselling_id";
    private static final String EXAM_ID = "exam_id";
    private static final String INTEGRATED_PRODUCT = "integrated_product";
    private static final String REMAINING_USAGE_COUNT = "remaining_usage_count";
    private static final String COLLEGES = "colleges";
    private static final String MAIL_DATA = "mail_data";
    private static final String IS_MULTIPLE_COUNSELLING = "is_multiple_counselling";
    private static final String DASHBOARD = "dashboard";
    private static final String IS_EBOOKS = "is_ebooks";
    private static final String ROUNDS = "rounds";
    private static final String ROUND_WISE_CLOSING_CUTOFF = "round_wise_closing_cutoff";
    private static final String ROUND_WISE_OPENING_CUTOFF = "round_wise_opening_cutoff";
    private static final String ROUND = "round";
    private static final String FEE = "fee";
    private static final String CUT_OFF = "cut_off";
    private static final String PROCESS_TYPE = "process_type";
    private static final String SEATS = "seats";
    private static final String RATING = "rating";
    private static final String RED_COURSE = "red_course";
    private static final String GREEN_COURSE = "green_course";
    private static final String YELLOW_COURSE = "yellow_course";
    private static final String COURSE_COUNT = "course_count";
    private static final String COURSES = "courses";
    private static final String CHANCE_TYPE = "chance_type";
    private static final String CHANCES = "chances";
    private static final String OLD_NID = "old_nid";
    private static final String LINK_TYPE = "link_type";
    private static final String FORM_ID = "form_id";
    private static final String IS_APPLIED = "is_applied";
    private static final String MICRO_LINK = "micro_link";
    private static final String FORM_STATUS = "form_status";
    private static final String IS_CUTOFF_VIEW = "is_cutoff_view";
    private static final String NAME = "name";
    private static final String DISPLAY_NAME = "display_name";
    private static final String ID = "id";
    private static final String IS_POPULAR = "is_popular";
    private static final String TYPE = "type";
    private static final String YEAR = "year";
    private static final String TOTAL_COLLEGES = "total_colleges";
    private static final String SELECTED = "selected";
    private static final String FILTER_KEY = "filter_key";


    /**
     * Key of the object that parseData turns into resultTabs.
     */
    private static final String RESULT_TABS = "tabs";

    /**
     * Mixed list returned to callers, holding the dashboard header, colleges, mail and integrated
     * products in the order their keys appear in the data object.
     */
    private List<CPResultItem> cpResultItems = new ArrayList<>();

    /**
     * Round cutoff rows built by cutOffParser, with a label row at the front; parseCPResult never
     * touches this list.
     */
    private List<Cutoff> cutoffList = new ArrayList<>();

    /**
     * Set by each parseCPResult call before parseData runs, because parseData needs it for the
     * filter parser, the database adapter and preferences.
     */
    private BaseActivity activity;
    /**
     * Keeps this default when the data object has no result_type key.
     */
    private String resultType = "college_predictor";
    private List<FilterBean> filtres;

    /**
     * Null until a response containing tabs has been parsed; after that it maps each tab value to
     * its key.
     */
    private LinkedHashMap<String, String> resultTabs;

    /**
     * These flags and ids are not reset by parseCPResult, so a later response that omits a key
     * leaves the value from an earlier parse.
     */
    private boolean isMultipleCounselling = false;
    private int examId = 0, counsellingId = 0;

    private boolean isEbooksAvailable = false;

    public int getExamId() {
        return examId;
    }

    public int getCounsellingId() {
        return counsellingId;
    }

    public boolean isEbooksAvailable() {
        return isEbooksAvailable;
    }

    public boolean isMultipleCounselling() {
        return isMultipleCounselling;
    }

    public String getResultType() {
        return resultType;
    }

    public List<FilterBean> getFiltres() {
        return filtres;
    }


    public List<Cutoff> getCutoffList() {
        return cutoffList;
    }

    public List<CPResultItem> getCpResultItems() {
        return cpResultItems;
    }

    /**
     * Returns null if no parsed response has contained tabs.
     */
    public LinkedHashMap<String, String> getResultTabs() {
        return resultTabs;
    }

    /**
     * Parses a full result response and returns a status code. It returns any code other than 2
     * from the base status check, 3 when the reader throws IOException, 0 when no result items
     * were collected, and 5 otherwise. For example, a data object holding only tabs and ids
     * returns 0, even though those fields were updated.
     */
    public int parseCPResult(BaseActivity activity, Reader reader) {
        int parseStatus;
        this.activity = activity;
        // A new list on each call, so a list obtained earlier from the getter keeps its old items
        // and new items are not mixed into it.
        cpResultItems = new ArrayList<>();

        JsonReader jsonReader = new JsonReader(reader);
        try {
            // The response must start with a JSON object.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // The base class inspects each top-level key first. Parsing continues only on 2;
                // any other code is returned at once, and the finally block still closes the
                // reader.
                parseStatus = super.parseStatus(activity, name, jsonReader);
                if (parseStatus != 2) return parseStatus;

                // Null top-level values are skipped, so the typed reads below never meet a null
                // token.
                if (JsonToken.NULL == jsonReader.peek()) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case RESULT:
                        // The result flag is read but not stored; reading it moves the stream on
                        // to the next key.
                        jsonReader.nextBoolean();
                        break;
                    case DATA:
                        parseData(jsonReader, cpResultItems);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

            // An empty item list yields status 0 even when the stream parsed without error.
            if (cpResultItems == null || cpResultItems.isEmpty()) {
                return 0;
            }
        } catch (IOException e) {
            return 3;
        } finally {
            // Runs on every return path, including the early status return inside the loop and the
            // empty-result return.
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Consumes the data object, filling fields and appending result items as keys arrive, so the
     * key order in the JSON decides the item order in the list. IOException propagates to
     * parseCPResult, which turns it into status 3.
     */
    private void parseData(JsonReader jsonReader, List<CPResultItem> cpResultItems) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A null dashboard, colleges or mail value adds nothing to the list, and a null scalar
            // leaves its field as it was.
            if (JsonToken.NULL == jsonReader.peek()) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {

                case DASHBOARD:
                    CPHeader cpHeader = new CPHeader();
                    // The headline uses totalRecord as read so far, so it shows the count from
                    // total_records only when that key comes before dashboard. For example, with
                    // total_records 240 read first, the headline reads "(Showing Chances in 240
                    // Colleges)".
                    cpHeader.setHeadline(String.format("(Showing Chances in %s Colleges)", totalRecord));
                    cpHeader.setItems(parseDashboard(jsonReader));
                    cpResultItems.add(cpHeader);
                    break;
                case RESULT_TABS:
                    jsonReader.beginObject();
                    // A fresh map replaces any earlier tabs, and LinkedHashMap keeps the JSON
                    // order. For example, {"all":"All","safe":"Safe"} becomes All->all and
                    // Safe->safe; if two keys share a value, the later key wins but the entry
                    // keeps its first position.
                    resultTabs = new LinkedHashMap<>();
                    // tabs are stored keyed by their value
                    while (jsonReader.hasNext()) {
                        String key = jsonReader.nextName();
                        // This loop has no null check, so each tab value must be a string or
                        // number for nextString to succeed.
                        String value = jsonReader.nextString();
                        resultTabs.put(value, key);
                    }
                    jsonReader.endObject();
                    break;

                case IS_EBOOKS:
                    isEbooksAvailable = jsonReader.nextBoolean();
                    break;

                case FILTERS:
                    // FilterDataParser reads from the same stream and must consume exactly the
                    // filters value, so that this loop resumes at the next key.
                    FilterDataParser parser = new FilterDataParser(activity);
                    int parseStatus = parser.parseFilters1(activity, jsonReader);
                    // Stored rows under cp__result_data are replaced only on status 5: the old
                    // rows are deleted, then the new filter and sort lists are inserted. On any
                    // other status, the previously stored filters remain.
                    if (parseStatus == 5) {
                        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(activity);
                        dbAdapter.deleteCPResultFilter("cp__result_data");
                        dbAdapter.insertFilterData("cp__result_data", parser.getFilterList(), parser.getSortList());
                    }
                    break;

                case COLLEGES:
                    // CPCollege is a result item, so the colleges join the shared list after any
                    // items added before them.
                    List<CPCollege> cpCollegeList = parseColleges(jsonReader);
                    cpResultItems.addAll(cpCollegeList);
                    break;

                case MAIL_DATA:
                    Mail mail = parseMailData(jsonReader);
                    cpResultItems.add(mail);
                    break;

                case "result_type":
                    resultType = jsonReader.nextString();
                    break;

                case IS_MULTIPLE_COUNSELLING:
                    isMultipleCounselling = jsonReader.nextBoolean();
                    break;

                case PER_PAGE_RECORDS:
                    // perPageRecord and totalRecord are fields inherited from the base Parser.
                    perPageRecord = jsonReader.nextInt();
                    break;

                case TOTAL_RECORDS:
                    totalRecord = jsonReader.nextInt();
                    break;

                case COUNSELLING_ID:
                    counsellingId = jsonReader.nextInt();
                    break;

                case EXAM_ID:
                    examId = jsonReader.nextInt();
                    break;

                case INTEGRATED_PRODUCT:
                    List<IntegratedProduct> integratedProducts = parseIntegratedPredictors(jsonReader);
                    cpResultItems.addAll(integratedProducts);
                    break;

                case REMAINING_USAGE_COUNT:
                    // The count is not kept on this parser; it is written straight to preferences
                    // under remaining_cp_usage_count.
                    PreferenceUtils.getInstance(activity).saveInt("remaining_cp_usage_count", jsonReader.nextInt());
                    break;

                default:
                    jsonReader.skipValue();
                    break;

            }
        }
        jsonReader.endObject();
    }

    /**
     * Reads the colleges array into one CPCollege per object, sending nested eligibility, form
     * status and course values to their own helpers. An empty array yields an empty list, which
     * adds nothing to the result items.
     */
    private List<CPCollege> parseColleges(JsonReader jsonReader) throws IOException {
        List<CPCollege> collegeList = new ArrayList<>();

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CPCollege college = new CPCollege();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (JsonToken.NULL == jsonReader.peek()) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    // Keys are matched exactly as written: eligibilty_data holds the structured
                    // list and eligibilty a single text value.
                    case "eligibilty_data":
                        college.setEligibility(parseEligibilityData(jsonReader));
                        break;

                    case YELLOW_COURSE:
                        college.setYellowCourse(jsonReader.nextInt());
                        break;

                    case "eligibilty":
                        college.setEligibilityText(jsonReader.nextString());
                        break;

                    case TYPE:
                        college.setType(jsonReader.nextString());
                        break;

                    case "nirf_rank":
                        college.setNirfRank(jsonReader.nextInt());
                        break;

                    case "category_of_admission_id":
                        college.setCategoryOfAdmissionId(jsonReader.nextInt());
                        break;

                    case IS_CUTOFF_VIEW:
                        college.setShowCutOff(jsonReader.nextBoolean());
                        break;

                    case FORM_STATUS:
                        college.setFormStatus(parseAdmissionBuddyFrom(jsonReader));
                        break;

                    case CHANCE_TYPE:
                        college.setChanceType(jsonReader.nextString());
                        break;

                    case RATING:
                        college.setRating(jsonReader.nextString());
                        break;

                    case COURSE_COUNT:
                        college.setCourseCount(jsonReader.nextInt());
                        break;

                    case GREEN_COURSE:
                        college.setGreenCourse(jsonReader.nextInt());
                        break;

                    case RED_COURSE:
                        college.setRedCourse(jsonReader.nextInt());
                        break;

                    case ID:
                        college.setId(jsonReader.nextInt());
                        break;
                    case OLD_NID:
                        college.setOldNid(jsonReader.nextInt());
                        break;

                    case NAME:
                        college.setName(jsonReader.nextString());
                        break;

                    case YEAR:
                        college.setYear(jsonReader.nextInt());
                        break;


                    case COURSES:
                        college.setCourses(parseCollegeCourses(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }

            }
            jsonReader.endObject();
            // A college is added even when all its keys were null or unknown, so it then carries
            // only model defaults.
            collegeList.add(college);

        }
        jsonReader.endArray();
        return collegeList;
    }

    /**
     * Builds the dashboard entries for the header; each object supplies selected, total_colleges,
     * name and filter_key.
     */
    private List<CPHeader.Item> parseDashboard(JsonReader jsonReader) throws IOException {
        List<CPHeader.Item> itemList = new ArrayList<>();

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CPHeader.Item item = new CPHeader.Item();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (JsonToken.NULL == jsonReader.peek()) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case SELECTED:
                        item.setSelected(jsonReader.nextBoolean());
                        break;
                    case TOTAL_COLLEGES:
                        item.setTotalColleges(jsonReader.nextInt());
                        break;
                    case NAME:
                        item.setName(jsonReader.nextString());
                        break;
                    case FILTER_KEY:
                        item.setFilterKey(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }

            }
            jsonReader.endObject();
            itemList.add(item);
        }
        jsonReader.endArray();

        return itemList;
    }


    /**
     * Reads the courses of one college. Values such as cut_off, fee and seats use nextString,
     * which in Gson also accepts numeric tokens and returns their text, so these fields hold text
     * either way.
     */
    private List<CPCollege.Courses> parseCollegeCourses(JsonReader jsonReader) throws IOException {
        List<CPCollege.Courses> coursesList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CPCollege.Courses course = new CPCollege.Courses();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (JsonToken.NULL == jsonReader.peek()) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        course.setId(jsonReader.nextInt());
                        break;
                    case NAME:
                        course.setName(jsonReader.nextString());
                        break;
                    case IS_POPULAR:
                        course.setIsPopular(jsonReader.nextBoolean());
                        break;

                    case CUT_OFF:
                        course.setLastYearCutOff(jsonReader.nextString());
                        break;
                    case "cut_off_text":
                        course.setCutOffText(jsonReader.nextString());
                        break;

                    case FEE:
                        course.setFee(jsonReader.nextString());
                        break;

                    case CHANCES:
                        course.setChances(jsonReader.nextString());
                        break;

                    case SEATS:
                        course.setSeats(jsonReader.nextString());
                        break;
                    case "last_year_percentile":
                        // Narrowed from double to float for the model, so digits beyond float
                        // precision are lost.
                        course.setLastYearPercentile((float) jsonReader.nextDouble());
                        break;

                    case "criteria":
                        course.setCriteria(jsonReader.nextString());
                        break;

                    case PROCESS_TYPE:
                        course.setProcessType(jsonReader.nextString());
                        break;

                    case "criteria_message":
                        course.setCriteriaMessage(jsonReader.nextString());
                        break;

                    case "calling_message":
                        course.setCallingMessage(jsonReader.nextString());
                        break;

                    default:
                        jsonReader.skipValue();
                        break;
                }

            }
            jsonReader.endObject();
            coursesList.add(course);
        }
        jsonReader.endArray();
        return coursesList;
    }


    /**
     * Reads one form_status object from a stream positioned at it. is_applied is read with
     * nextInt, so it must arrive as a number rather than a boolean.
     */
    public CPCollege.FormStatus parseAdmissionBuddyFrom(JsonReader jsonReader) throws IOException {

        CPCollege.FormStatus data = new CPCollege.FormStatus();
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            String tagName = jsonReader.nextName();
            if (JsonToken.NULL == jsonReader.peek()) {
                jsonReader.skipValue();
                continue;
            }

            switch (tagName) {
                case LINK_TYPE:
                    data.setLinkType(jsonReader.nextString());
                    break;
                case FORM_ID:
                    data.setFormId(jsonReader.nextInt());
                    break;
                case IS_APPLIED:
                    data.setIsApplied(jsonReader.nextInt());
                    break;
                case MICRO_LINK:
                    data.setMicroLink(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        return data;
    }


    /**
     * Parses a cutoff response independently of parseCPResult: only the rounds key is read and all
     * other top-level keys are skipped. No base status check runs here. It returns 3 on
     * IOException and 5 otherwise, including when no rounds were present and cutoffList stays
     * empty.
     */
    public int cutOffParser(BaseActivity activity, Reader reader) {
        // Reset on each call, so rounds from an earlier response do not remain.
        cutoffList = new ArrayList<>();

        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (JsonToken.NULL == jsonReader.peek()) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ROUNDS:
                        List<Cutoff> roundsList = parseRounds(jsonReader);
                        cutoffList.addAll(roundsList);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }

            }

            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Reads the rounds array into Cutoff rows. Opening and closing cutoffs arrive as integers and
     * are stored as text, the same type as the label row's captions.
     */
    private List<Cutoff> parseRounds(JsonReader jsonReader) throws IOException {
        List<Cutoff> cutOffList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            Cutoff cutOff = new Cutoff();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (JsonToken.NULL == jsonReader.peek()) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        cutOff.setId(jsonReader.nextInt());
                        break;
                    case PROCESS_TYPE:
                        cutOff.setProcessType(jsonReader.nextString());
                        break;
                    case ROUND_WISE_CLOSING_CUTOFF:
                        // nextInt needs a whole number; Gson also accepts a quoted integer here.
                        cutOff.setRoundWiseClosingCutoff(jsonReader.nextInt() + "");
                        break;
                    case ROUND_WISE_OPENING_CUTOFF:
                        cutOff.setRoundWiseOpeningCutoff(jsonReader.nextInt() + "");
                        break;
                    case ROUND:
                        cutOff.setRound(jsonReader.nextString() + "");
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Rounds are appended in stream order; the label row is inserted at the front
            // afterwards.
            cutOffList.add(cutOff);
        }
        jsonReader.endArray();


        // The label row is added only when at least one round exists, and it takes its process
        // type from the first round. For example, rounds of type Rank give a first row of Round,
        // Opening Rank and Closing Rank.
        if (!cutOffList.isEmpty()) {
            Cutoff header = addCutOffHeader(cutOffList.get(0).getProcessType());
            cutOffList.add(0, header);
        }
        return cutOffList;
    }

    /**
     * Builds the caption row placed at index 0 of the cutoff list, with its id set explicitly to
     * 0.
     */
    private Cutoff addCutOffHeader(String processType) {
        Cutoff header = new Cutoff();
        header.setId(0);
        header.setRound("Round");

        header.setRoundWiseOpeningCutoff("Opening " + processType);
        header.setRoundWiseClosingCutoff("Closing " + processType);

        return header;
    }

    /**
     * Reads an eligibility array; each entry supplies a key, a value and a not_eligible flag.
     */
    public List<CPCollege.Eligibility> parseEligibilityData(JsonReader jsonReader) throws IOException {
        List<CPCollege.Eligibility> eligibilityList = new ArrayList<>();

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CPCollege.Eligibility eligibility = new CPCollege.Eligibility();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (JsonToken.NULL == jsonReader.peek()) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "key":
                        eligibility.setKey(jsonReader.nextString());
                        break;

                    case "value":
                        eligibility.setValue(jsonReader.nextString());
                        break;

                    case "not_eligible":
                        eligibility.setNotEligible(jsonReader.nextBoolean());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }

            }
            jsonReader.endObject();
            eligibilityList.add(eligibility);

        }
        jsonReader.endArray();
        return eligibilityList;


    }

    /**
     * Reads the mail object; it serves both as a nested value inside parseData and as the whole
     * document in parseMail.
     */
    private Mail parseMailData(JsonReader jsonReader) throws IOException {
        Mail mail = new Mail();

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (JsonToken.NULL == jsonReader.peek()) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case "is_mail_sent":
                    mail.setMailSent(jsonReader.nextBoolean());
                    break;

                case "title":
                    mail.setTitle(jsonReader.nextString());
                    break;

                case "button_text":
                    mail.setButtonText(jsonReader.nextString());
                    break;

                default:
                    jsonReader.skipValue();
                    break;
            }

        }
        jsonReader.endObject();
        return mail;
    }

    /**
     * Reads the integrated products array; each product becomes a result item appended after what
     * is already in the list.
     */
    private List<IntegratedProduct> parseIntegratedPredictors(JsonReader jsonReader) throws IOException {
        List<IntegratedProduct> intigtedProductList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            IntegratedProduct product = new IntegratedProduct();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (JsonToken.NULL == jsonReader.peek()) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        product.setId(jsonReader.nextInt());
                        break;

                    case NAME:
                        product.setName(jsonReader.nextString());
                        break;

                    case DISPLAY_NAME:
                        product.setDisplayName(jsonReader.nextString());
                        break;

                    default:
                        jsonReader.skipValue();
                        break;
                }

            }
            jsonReader.endObject();
            intigtedProductList.add(product);
        }
        jsonReader.endArray();
        return intigtedProductList;

    }

    /**
     * Parses a response whose top level is the mail object itself, not wrapped in data. It returns
     * null when the reader throws IOException, so callers must check for null.
     */
    public Mail parseMail(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            return parseMailData(jsonReader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

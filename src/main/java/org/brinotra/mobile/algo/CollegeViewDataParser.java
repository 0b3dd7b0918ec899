/*
 * Turns two JSON responses about one college into a CollegeViewBean, reading them token by token
 * with Gson's streaming JsonReader. parseCollegePageOne fills the bean held by this parser with
 * identity fields, menu, quick facts, gallery, courses, departments, rank data, highlights and
 * accreditation. parseCollegePageTwo fills a bean passed in by the caller with facilities,
 * placements, exams, alumni, articles, counts, contacts and other campuses, and adopts that bean
 * as its own only after a complete read. Every object loop takes a name, skips a null value, hands
 * known names to a setter or a nested helper and skips the rest, so each helper must leave the
 * reader just past the value it started on. Quick facts, highlights and accreditation helpers also
 * keep their maps in parser fields and write into the bean the parser holds at that moment. Static
 * helpers format rupee salaries, choose facility icons and adjust the case of stream names.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.models.CollegeCourseOfferedBean;
import org.brinotra.mobile.models.CollegeDepartmentBean;
import org.brinotra.mobile.models.CollegeExamBean;
import org.brinotra.mobile.models.CollegeGalleryBean;
import org.brinotra.mobile.models.CollegePlacementsBean;
import org.brinotra.mobile.models.CollegeRankNIRFParamsBean;
import org.brinotra.mobile.models.CollegeRankRatingBean;
import org.brinotra.mobile.models.CollegeRankingParametersBean;
import org.brinotra.mobile.models.CollegeRelatedCampusBean;
import org.brinotra.mobile.models.CollegeViewBean;
import org.brinotra.mobile.models.NotableAlumniBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeViewDataParser extends Parser {
    private static final String LOG_TAG = "CollegeViewDataParser";
    /**
     * JSON keys read by the parse loops. They must stay compile-time constant strings because the
     * switch statements use them as case labels, and one switch cannot hold two labels with the
     * same value.
     */
    private static final String ACCREDIATIONS = "accrediations";
    private static final String APPROVAL = "approval";
    private static final String APPROVALS = "approvals";
    private static final String COLLEGE_NAME = "college_name";
    private static final String SHORT_NAME = "short_name";
    private static final String CONTACT_NUMBER = "contact_number";
    private static final String MAIL_ID = "mail_id";
    private static final String ESTABILISHED_YEAR = "estd_year";
    private static final String CAMPUS_SIZE = "campus_size";
    private static final String TITLE = "title";
    private static final String SCORE = "score";
    private static final String REVIEW_COUNT = "review_count";
    private static final String COLLEGE_LOGO = "college_logo";
    private static final String CURRENT_DESIGNATION = "alumni__current_designation";
    private static final String ALUMNI_COMPANY = "alumni__company__name";
    private static final String ARTICLE_IMAGE = "article_image";
    private static final String ARTICLE_URL = "article_url";
    private static final String UPDATED_TIMESTAMP = "updated_timestamp";
    private static final String ALUMNI_NAME = "alumni__name";
    private static final String ALUMNI_PHOTO = "alumni__alumni_photo";
    private static final String EDUCATION_LEVEL = "education_level";
    private static final String TOTAL_ENROLLMENTS = "total_enrollments";
    private static final String TOTAL_FACULTY = "total_faculty";
    private static final String EXAMS = "exams";
    private static final String EXAM_NAME = "exam_name";
    private static final String EXAM_DATE = "exam_date";
    private static final String EXAM_ID = "exam__id";
    private static final String EXAM_PARENT_ID = "exam__parent_exam_id";
    private static final String EXAM_IMG_URL = "exam__ecb_logo";
    private static final String EXAM_COLLEGE_ID = "college__id";
    private static final String EXAM_EXAM_SHORT_NAME = "exam__exam_short_name";
    private static final String EXAM_EXAM_NAME = "exam__exam_name";
    private static final String EXAM_TYPE = "exam__type_of_exam";
    private static final String DEGREE_NAME = "degree__name";
    private static final String AVG_SALARY = "avg_salary";
    private static final String MEDIAN_SALARY = "median_salary";
    private static final String PLACEMENT_STREAM_NAME = "stream__name";
    private static final String OWNERSHIP = "ownership";
    private static final String ADDRESS = "address";
    private static final String STREAM = "stream";
    private static final String FACILITIES = "facilities";
    private static final String GALLERY = "gallery";
    private static final String GALLERY_TYPE = "type";
    private static final String GALLERY_CAPTION = "caption";
    private static final String GALLERY_URL = "url";
    /**
     * Has the same value as FULL_NAME, so only one of the two can label a case in any single
     * switch.
     */
    private static final String COURSE_FULL_NAME = "full_name";
    private static final String FULL_NAME = "full_name";
    private static final String COURSE_COUNT = "course_count";
    private static final String IS_SHORTLISTED = "is_shortlisted";
    private static final String GENDER = "gender";
    private static final String INSTITUTE_TYPE = "institute_type";
    private static final String OTHER_CAMPUS = "other_campus";
    private static final String PARENT_INSTITUTION = "parent_institution";
    /**
     * Has the same value as INSTITUTE_TYPE, so the two cannot both label cases in one switch.
     */
    private static final String OTHER_INSTITUTE_TYPE = "institute_type";
    private static final String TOTAL = "total";
    /**
     * Facility names compared by getIconId with an exact, case-sensitive string match against the
     * keys of the facilities object.
     */
    private static final String MOOT_COURT = "Moot Court";
    private static final String IT_INFRASTRUCTURE = "I.T Infrastructure";
    private static final String GUEST_ROOM = "Guest Room/Waiting Room";
    private static final String PARKING = "Parking Facility";
    private static final String CONVENIENCE_STORE = "Convenience Store";
    private static final String CLASSROOMS = "Classrooms";
    private static final String POOL = "Swimming Pool";
    /**
     * Public keys shared with other classes. The same case-label rule applies: they must stay
     * literal constants.
     */
    public static final String ID = "id";
    public static final String OLD_NID = "old_nid";
    public static final String NAME = "name";
    public static final String MENU = "menu";
    public static final String QUICK_FACTS = "quick_facts";
    public static final String PLACEMENTS = "placements";
    public static final String ARTICLES = "articles";
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "lng";
    public static final String ADDRESS_CONTACT_DETAILS = "address_and_contact_details";
    public static final String OTHER_ADDRESS = "address_of_campus";
    public static final String COORDINATES = "coordinates";
    public static final String RELATED_INSTITUTE = "related_institute";
    public static final String NOTABLE_ALUMNI = "notable_alumni";
    public static final String COLLEGE_ADDRESS = "college_address";
    public static final String COLLEGES_DEPARTMENT = "colgs_department";
    public static final String DEPARTMENT_COUNT = "department_count";
    public static final String KEY_COLLEGES_DEPARTMENT = "colg_and_department";
    public static final String KEY_FACILITIES = "facility";
    public static final String KEY_RANK_RATING = "rank_and_rating";
    public static final String COURSES_OFFERED = "courses_offered";
    public static final String RANK_RATING = "rank_rating";
    public static final String KEY_EXAMS_ACCEPTED = "exams_accepted";
    public static final String YEAR = "year";
    public static final String CAREERS360 = "Careers360";
    public static final String NIRF = "NIRF";
    public static final String NIRF_YEAR = "NIRF_year";
    public static final String NIRF_OVERALL_RANK = "NIRF_overall_rank";
    public static final String NIRF_OVERALL_SCORE = "NIRF_overall_score";
    public static final String NIRF_RANK_PARAMETERS = "NIRF_rank_parameters";
    public static final String NIRF_OVERALL_SCORE_TOTAL = "NIRF_overall_score_total";
    public static final String NIRF_OVERALL_RATING = "NIRF_overall_rating";
    public static final String CAREERS_YEAR = "Careers360_year";
    public static final String Careers_OVERALL_RANK = "Careers360_overall_rank";
    public static final String CAREERS_OVERALL_SCORE = "Careers360_overall_score";
    public static final String CAREERS_RANK_PARAMETERS = "Careers360_rank_parameters";
    public static final String CAREERS_OVERALL_SCORE_TOTAL = "Careers360_overall_score_total";
    public static final String CAREERS_OVERALL_RATING = "Careers360_overall_rating";
    public static final String STREAM_ID = "stream_id";
    public static final String STREAM_NAME = "stream_name";
    public static final String IS_STREAM = "is_stream";
    public static final String HIGHLIGHTS = "highlights";
    public static final String FAMOUS_ALUMNI = "famous_alumni";
    public static final String OTHER_FACTS = "other_facts";
    public static final String RANK_RATING_AUTHORITY = "rank_rate_authority";
    public static final String ENTITY_OF = "entity_of";
    /**
     * Display titles used as keys in the quick facts map, which keeps them in the order the
     * response lists its fields.
     */
    public static final String TITLE_APPROVAL = "Approval";
    public static final String TITLE_PLACEMENTS = "Salary";
    public static final String TITLE_RANKED = "Ranked";
    public static final String TITLE_RATED = "Rated";
    public static final String TITLE_INSTITUTE_TYPE = "Type of Institute";
    public static final String TITLE_OWNERSHIP = "Ownership";
    public static final String TITLE_GENDERS_ACCEPTED = "Genders Accepted";
    /**
     * Public facility names. getIconId maps each of them to a drawable, and any name not listed
     * there gets the default icon.
     */
    public static final String SPORTS = "Sports";
    public static final String LIBRARY = "Library";
    public static final String LABORATORIES = "Laboratories";
    public static final String AUDITORIUM = "Auditorium";
    public static final String BANKS = "Banks/ATMs";
    public static final String MEDICAL = "Medical/Hospital";
    public static final String GYM = "Gym";
    public static final String WIFI = "Wifi";
    public static final String CAFETERIA = "Cafeteria";
    public static final String BOYS_HOSTEL = "Boys Hostel";
    public static final String GIRLS_HOSTEL = "Girls Hostel";
    public static final String TRANSPORT_FACILITY = "Transport Facility";
    public static final String ALUMNI="Alumni Associations";
    public static final String CO_ED="Co-Ed";
    public static final String MALE="Male";
    public static final String FEMALE="Female";


    /**
     * Starts as an empty bean. Page one, parseQuickFacts, parseHighLights and
     * parseAccreditationCollege all write into whatever bean this field holds, and a complete page
     * two read replaces it with the caller's bean.
     */
    private CollegeViewBean collegeViewBean = new CollegeViewBean();
    /**
     * Built fresh by each parseHighLights call. The same instance is handed to the bean.
     */
    private LinkedHashMap<String, String> highlights;
    /**
     * Built fresh by each parseAccreditationCollege call and shared with the bean in the same way
     * as highlights.
     */
    private LinkedHashMap<String, String> collegeAccreditation;


    /**
     * Null until parseHighLights has run, because the field has no initializer.
     */
    public LinkedHashMap<String, String> getHighlights() {
        return highlights;
    }

    /**
     * Only replaces this field. The bean keeps the map reference it was given while parsing.
     */
    public void setHighlights(LinkedHashMap<String, String> highlights) {
        this.highlights = highlights;
    }

    /**
     * Null until a page one response containing an "acceridiation" object has been parsed.
     */
    public LinkedHashMap<String, String> getCollegeAccreditation() {
        return collegeAccreditation;
    }

    /**
     * Like setHighlights, this does not change the map already stored on the bean.
     */
    public void setCollegeAccreditation(LinkedHashMap<String, String> collegeAccreditation) {
        this.collegeAccreditation = collegeAccreditation;
    }

    /**
     * Before any parse this is the empty bean created with the parser. After a successful page two
     * it is the bean that was passed to that call.
     */
    public CollegeViewBean getCollegeViewBean() {
        return collegeViewBean;
    }

    /**
     * Reads the first response into the shared collegeViewBean. Returns 5 when the object was read
     * to the end, 3 when an IOException or an IllegalStateException occurs (a
     * token of an unexpected type, such as a string where nextInt is called), and any other status
     * passed through from parseStatus.
     */
    public int parseCollegePageOne(BaseActivity context, Reader reader) {
        // The JsonReader wraps the caller's Reader and is closed in the finally block through
        // closeJsonReader, so the reader must not be used again after this method returns.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            // The response must be a JSON object. Any other top-level value makes beginObject
            // throw IllegalStateException, which this method turns into 3.
            jsonReader.beginObject();
            if (jsonReader.peek() == JsonToken.NULL)
                return 0;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Every top-level name goes to parseStatus before the switch sees it, so a status
                // key can end the parse early with whatever code parseStatus returns.
                int status = super.parseStatus(context, name, jsonReader);
                // 2 means the status check passed and parsing goes on
                if (status != 2)
                    return status;

                // Consumes a null value so the reader stays in step. Calling nextInt or nextString
                // on a null token would throw IllegalStateException, so a null field just leaves
                // the bean's current value in place.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                // Dispatches on the exact key text. Keys without a matching case reach default,
                // where skipValue consumes the whole value, nested objects and arrays included.
                switch (name) {
                    case OLD_NID:
                        collegeViewBean.setOldNid(jsonReader.nextInt());
                        break;
                    // Literal keys such as this one have no constant. The value is read as an int
                    // and stored through setTopicNid.
                    case "topic_id":
                        collegeViewBean.setTopicNid(jsonReader.nextInt());
                        break;
                    case ID:
                        collegeViewBean.setId(jsonReader.nextInt());
                        break;
                    case SHORT_NAME:
                        collegeViewBean.setShortName(jsonReader.nextString());
                        break;
                    case COLLEGE_NAME:
                        collegeViewBean.setName(jsonReader.nextString());
                        break;
                    case "applied_id":
                        collegeViewBean.setAppliedId(jsonReader.nextInt());
                        break;
                    case "link_type":
                        collegeViewBean.setLinkType(jsonReader.nextString());
                        break;
                    case "micro_link":
                        collegeViewBean.setMicroLink(jsonReader.nextString());
                        break;
                    case "is_applied":
                        collegeViewBean.setIsApplied(jsonReader.nextInt());
                        break;
                    case ADDRESS:
                        collegeViewBean.setAddress(jsonReader.nextString());
                        break;
                    case PARENT_INSTITUTION:
                        // getKeyValueMap, inherited from Parser, reads the nested value and
                        // returns the result that is stored as the parent institution.
                        collegeViewBean.setParentInstitution(getKeyValueMap(jsonReader));
                        break;
                    case IS_SHORTLISTED:
                        collegeViewBean.setIsShortlisted(jsonReader.nextBoolean());
                        break;
                    case MENU:
                        // On page one the menu is always replaced. Page two instead merges into
                        // this menu when one is already present.
                        collegeViewBean.setMenu(getKeyValueMap(jsonReader));
                        break;
                    case QUICK_FACTS:
                        // parseQuickFacts returns nothing: it stores the map on the field bean
                        // itself and also keeps it in quickFacts_data.
                        parseQuickFacts(jsonReader);
                        break;
                    case GALLERY:
                        collegeViewBean.setGalleryList(getGallery(jsonReader));
                        break;
                    case COURSES_OFFERED:
                        collegeViewBean.setCoursesOffered(getCoursesOffered(jsonReader));
                        break;
                    case DEPARTMENT_COUNT:
                        collegeViewBean.setDeptCount(jsonReader.nextInt());
                        break;
                    case COLLEGES_DEPARTMENT:
                        // An array of department objects, each becoming one CollegeDepartmentBean
                        // in response order.
                        collegeViewBean.setCollegesDepartment(getCollegesDepartment(jsonReader));
                        break;
                    case RANK_RATING:
                        // Each element of the rank_rating array becomes one CollegeRankRatingBean,
                        // with its NIRF and Careers360 fields read side by side.
                        collegeViewBean.setRankRatingMap(getRankRating(jsonReader));
                        break;
                    case HIGHLIGHTS:
                        // parseHighLights writes its map both to the highlights field and to the
                        // field bean, and it also sets approvals and accreditations on that bean.
                        parseHighLights(jsonReader);
                        break;
                    case "acceridiation":
                        // The key is matched with exactly this spelling. parseAccreditationCollege
                        // fills collegeAccreditation and the bean's course accreditation list.
                        parseAccreditationCollege(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace. Success (5) is reported only after the whole object has
            // been read.
            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
            // The stack trace goes to standard error and the caller gets 3. Whatever was set on
            // the bean before the failure stays there.
            return 3;
        } catch (IllegalStateException ignored) {
        } finally {
            // Runs on every exit, including the early return of a status from parseStatus, so the
            // reader is always closed.
            closeJsonReader(jsonReader);
        }

        return 3;
    }

    /**
     * Reads an array of rank objects, one per stream, into a list in response order. A null value
     * gives an empty list instead of an exception.
     */
    private ArrayList<CollegeRankRatingBean> getRankRating(JsonReader jsonReader) throws IOException {
        ArrayList<CollegeRankRatingBean> list = new ArrayList<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return list;

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            CollegeRankRatingBean collegeRankRatingBean = new CollegeRankRatingBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                // Nulls inside a rank object are skipped one by one, so a partly filled entry
                // still produces a bean with only some fields set.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case STREAM_ID:
                        collegeRankRatingBean.setStreamId(jsonReader.nextInt());
                        break;
                    case STREAM_NAME:
                        // Stream names go through setStreamCase, so "mba" is stored as "MBA" and
                        // other names go through StringUtils.capitalize.
                        collegeRankRatingBean.setStreamName(setStreamCase(jsonReader.nextString()));
                        break;
                    case IS_STREAM:
                        collegeRankRatingBean.setIsStream(jsonReader.nextBoolean());
                        break;
                    case NIRF_YEAR:
                        collegeRankRatingBean.setNIRF_year(jsonReader.nextInt());
                        break;
                    case NIRF_OVERALL_RANK:
                        // Ranks and ratings are read as strings, and Gson's nextString also
                        // accepts a numeric token and returns its text. Scores are read as
                        // doubles, and years and totals as ints.
                        collegeRankRatingBean.setNIRF_overall_rank(jsonReader.nextString());
                        break;
                    case NIRF_OVERALL_SCORE:
                        collegeRankRatingBean.setNIRF_overall_score(jsonReader.nextDouble());
                        break;
                    case NIRF_RANK_PARAMETERS:
                        // NIRF parameters become CollegeRankNIRFParamsBean items, while the
                        // Careers360 parameters below become CollegeRankingParametersBean items,
                        // even though both are read from the same name/score/total keys.
                        collegeRankRatingBean.setNIRF_rank_parameters(getNIRFRankingParameters(jsonReader));
                        break;
                    case NIRF_OVERALL_SCORE_TOTAL:
                        collegeRankRatingBean.setNIRF_overall_score_total(jsonReader.nextInt());
                        break;
                    case NIRF_OVERALL_RATING:
                        collegeRankRatingBean.setNIRF_overall_rating(jsonReader.nextString());
                        break;

                    case CAREERS_YEAR:
                        collegeRankRatingBean.setCareers_year(jsonReader.nextInt());
                        break;
                    case CAREERS_OVERALL_SCORE_TOTAL:
                        collegeRankRatingBean.setCareers_overall_score_total(jsonReader.nextInt());
                        break;
                    case Careers_OVERALL_RANK:
                        collegeRankRatingBean.setCareers_overall_rank(jsonReader.nextString());
                        break;
                    case CAREERS_OVERALL_SCORE:
                        collegeRankRatingBean.setCareers_overall_score(jsonReader.nextDouble());
                        break;
                    case CAREERS_OVERALL_RATING:
                        collegeRankRatingBean.setCareers_overall_rating(jsonReader.nextString());
                        break;
                    case CAREERS_RANK_PARAMETERS:
                        collegeRankRatingBean.setCareers_rank_parameters(getRankingParameters(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // The bean is added even when none of its keys matched, so the list length always
            // equals the array length.
            list.add(collegeRankRatingBean);
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return list;
    }

    /**
     * Builds an English ordinal from the last digit, with the single numbers 11, 12 and 13 taking
     * "th": 1 gives "1st", 22 gives "22nd", 13 gives "13th", 4 gives "4th".
     */
    private String getPostfix(int val)
    {
        if (val % 10 == 1 && val != 11)
            return val + "st";
        else if (val % 10 == 2 && val != 12)
            return val + "nd";
        else if (val % 10 == 3 && val != 13)
            return val + "rd";
        else
            return val + "th";

    }

    /**
     * Reads an array of name/score/total objects into CollegeRankingParametersBean items. It
     * returns an empty list for null, and any other key in an item is skipped.
     */
    private ArrayList<CollegeRankingParametersBean> getRankingParameters(JsonReader jsonReader) throws IOException {
        ArrayList<CollegeRankingParametersBean> list = new ArrayList<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return list;

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            CollegeRankingParametersBean collegeRankingParametersBean = new CollegeRankingParametersBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case NAME:
                        collegeRankingParametersBean.setName(jsonReader.nextString());
                        break;
                    case SCORE:
                        collegeRankingParametersBean.setScore(jsonReader.nextDouble());
                        break;
                    case TOTAL:
                        collegeRankingParametersBean.setTotal(jsonReader.nextInt());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            list.add(collegeRankingParametersBean);
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return list;
    }
    /**
     * Same shape and keys as getRankingParameters, but it builds CollegeRankNIRFParamsBean items
     * so the NIRF list keeps its own bean type.
     */
    private ArrayList<CollegeRankNIRFParamsBean> getNIRFRankingParameters(JsonReader jsonReader) throws IOException {
        ArrayList<CollegeRankNIRFParamsBean> list = new ArrayList<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return list;

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            CollegeRankNIRFParamsBean collegeRankNIRFParamsBean = new CollegeRankNIRFParamsBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case NAME:
                        collegeRankNIRFParamsBean.setName(jsonReader.nextString());
                        break;
                    case SCORE:
                        collegeRankNIRFParamsBean.setScore(jsonReader.nextDouble());
                        break;
                    case TOTAL:
                        collegeRankNIRFParamsBean.setTotal(jsonReader.nextInt());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            list.add(collegeRankNIRFParamsBean);
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return list;
    }

    /**
     * Reads department objects into beans in response order. course_count is read as a string, so
     * both quoted and numeric counts are accepted.
     */
    private ArrayList<CollegeDepartmentBean> getCollegesDepartment(JsonReader jsonReader) throws IOException {
        ArrayList<CollegeDepartmentBean> list = new ArrayList<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return list;

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            CollegeDepartmentBean collegeDepartmentBean = new CollegeDepartmentBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        collegeDepartmentBean.setId(jsonReader.nextInt());
                        break;
                    case NAME:
                        collegeDepartmentBean.setName(jsonReader.nextString());
                        break;
                    case COURSE_COUNT:
                        collegeDepartmentBean.setCourse_count(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            list.add(collegeDepartmentBean);
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return list;

    }

    /**
     * Reads an object whose keys name groups and whose values are arrays of course objects. For
     * example {"B.Tech":[{"id":1,"name":"CSE"}]} becomes one entry, "B.Tech", holding a one-item
     * list, and the groups keep their response order.
     */
    private LinkedHashMap<String, ArrayList<CollegeCourseOfferedBean>> getCoursesOffered(JsonReader jsonReader) throws IOException {
        LinkedHashMap<String, ArrayList<CollegeCourseOfferedBean>> linkedHashMap = new LinkedHashMap<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return linkedHashMap;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // A repeated group key replaces the earlier list in the map, because put overwrites
            // the value for an equal key.
            String key = jsonReader.nextName();
            ArrayList<CollegeCourseOfferedBean> collegeCourseOfferedBeanArrayList = new ArrayList<>();

            // Each group value must be an array. A null group value is not skipped here, so
            // beginArray throws IllegalStateException and the page method returns 3.
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {

                jsonReader.beginObject();
                CollegeCourseOfferedBean collegeCourseOfferedBean = new CollegeCourseOfferedBean();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();

                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue();
                        continue;
                    }

                    switch (name) {
                        case COURSE_FULL_NAME:
                            collegeCourseOfferedBean.setFullName(jsonReader.nextString());
                            break;
                        case NAME:
                            collegeCourseOfferedBean.setName(jsonReader.nextString());
                            break;
                        case ID:
                            collegeCourseOfferedBean.setId(jsonReader.nextInt());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                collegeCourseOfferedBeanArrayList.add(collegeCourseOfferedBean);
                jsonReader.endObject();
            }
            jsonReader.endArray();
            linkedHashMap.put(key, collegeCourseOfferedBeanArrayList);
        }
        jsonReader.endObject();
        return linkedHashMap;
    }
    /**
     * Package-visible map that collects the quick facts of the current parseQuickFacts call.
     * parseQuickFactPlacement writes into it, so it must already exist when that method runs.
     */
    LinkedHashMap<String,String> quickFacts_data;
    /**
     * Turns the quick_facts object into display title to value pairs, stored in quickFacts_data
     * and on the field bean. The value must be an object; the page one loop has already skipped a
     * null.
     */
    public void parseQuickFacts(JsonReader jsonReader) throws IOException {
        // A new map on each call, so facts from an earlier response do not carry over.
        quickFacts_data = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();

            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case INSTITUTE_TYPE:
                    // The raw keys are replaced by the display titles, so consumers look these
                    // facts up by title, for example "Type of Institute" rather than
                    // "institute_type".
                    quickFacts_data.put(TITLE_INSTITUTE_TYPE, jsonReader.nextString());
                    break;
                case OWNERSHIP:
                    quickFacts_data.put(TITLE_OWNERSHIP, jsonReader.nextString());
                    break;
                case PLACEMENTS:
                    // The placement object adds a single salary entry to quickFacts_data instead
                    // of storing a placements list.
                    parseQuickFactPlacement(jsonReader);
                    break;
                case GENDER:
                    quickFacts_data.put(TITLE_GENDERS_ACCEPTED, jsonReader.nextString());
                    break;
                case APPROVAL:
                    quickFacts_data.put(TITLE_APPROVAL, jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The bean receives the same map instance that was filled above, the salary entry
        // included.
        collegeViewBean.setQuickFactsData(quickFacts_data);
    }

    /**
     * Reads one placement object and turns it into a single quick fact entry. It writes into
     * quickFacts_data, so it is only valid while parseQuickFacts is running.
     */
    private void parseQuickFactPlacement(JsonReader jsonReader) throws IOException {
        CollegePlacementsBean collegePlacementsBean = new CollegePlacementsBean();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();

            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            switch (name) {
                case YEAR:
                    collegePlacementsBean.setYear(jsonReader.nextInt());
                    break;
                case DEGREE_NAME:
                    collegePlacementsBean.setDegreeName(jsonReader.nextString());
                    break;
                case STREAM:
                    collegePlacementsBean.setStream(jsonReader.nextInt());
                    break;
                case PLACEMENT_STREAM_NAME:
                    collegePlacementsBean.setStreamName(jsonReader.nextString());
                    break;
                case AVG_SALARY:
                    collegePlacementsBean.setAvgSalary(jsonReader.nextInt());
                    break;
                case MEDIAN_SALARY:
                    collegePlacementsBean.setMedianSalary(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        int salary=0;
        String title="";
        // A median other than zero is used first, then a nonzero average. If both are zero, the
        // title stays empty and the salary is 0.
        if(collegePlacementsBean.getMedianSalary() !=0)
        {
            salary = collegePlacementsBean.getMedianSalary();
            title = "Median ";
        }
        else if(collegePlacementsBean.getAvgSalary() !=0)
        {
            salary = collegePlacementsBean.getAvgSalary();
            title = "Average ";
        }
        // With a median of 800000 and the stream name "Engineering", the key is "Median Salary in
        // Engineering" and the value is "₹ 8.0 Lakhs". With both salaries zero, the key is just
        // "Salary in " followed by the stream name.
        String key = title+"Salary in "+collegePlacementsBean.getStreamName();
        String value = getStringSalary(salary);
        // Two placement objects with the same stream and the same kind of salary produce the same
        // key, so the later one replaces the earlier one.
        quickFacts_data.put(key, value);
    }

    /**
     * Formats a rupee amount in Indian units using double division. 45000 gives "₹ 45.0 K", 650000
     * gives "₹ 6.5 Lakhs", 12000000 gives "₹ 1.2 Crores", and 999 or 0 gives the plain number, as
     * in "₹ 999".
     */
    public static String getStringSalary(int salary)
    {
        String sal = "";
        // The ranges are half-open and do not overlap: 1000 to 99999 is K, 100000 to 9999999 is
        // Lakhs, and anything from 10000000 up is Crores. Values below 1000, negatives included,
        // fall through to the plain else branch.
        if(salary >= 1000 && salary<100000)
        {
            sal = (salary/1000.0)+" K";
        }
        else if(salary >= 100000 && salary<10000000)
        {
            sal = (salary/100000.0)+" Lakhs";
        }
        else if(salary >= 10000000)
        {
            sal = (salary/10000000.0)+" Crores";
        }
        else
        {
            sal = Integer.toString(salary);
        }
        sal = "\u20B9 "+sal;
        return sal;
    }

    /**
     * Only the exact lower-case text "mba" is upper-cased to "MBA". "MBA" or "Mba" go to
     * StringUtils.capitalize like every other name, and a null argument throws
     * NullPointerException at equals.
     */
    public static String setStreamCase(String streamName)
    {
        if(streamName.equals("mba"))
        {
            streamName = streamName.toUpperCase();
        }
        else {
            streamName = StringUtils.capitalize(streamName);
        }
        return streamName;
    }

    /**
     * Reads gallery items (url, type, caption) in response order. It returns an empty list for
     * null, and an item made only of nulls or unknown keys still becomes an empty bean.
     */
    public ArrayList<CollegeGalleryBean> getGallery(JsonReader jsonReader) throws IOException {
        ArrayList<CollegeGalleryBean> gallery = new ArrayList<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return gallery;

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            CollegeGalleryBean collegeGalleryBean = new CollegeGalleryBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case GALLERY_URL:
                        collegeGalleryBean.setUrl(jsonReader.nextString());
                        break;
                    case GALLERY_TYPE:
                        collegeGalleryBean.setType(jsonReader.nextString());
                        break;
                    case GALLERY_CAPTION:
                        collegeGalleryBean.setCaption(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            gallery.add(collegeGalleryBean);
            jsonReader.endObject();
        }
        jsonReader.endArray();

        return gallery;

    }

    /**
     * Reads the second response into the passed-in bean. That bean becomes this parser's bean only
     * after the whole object has been read. Return codes match parseCollegePageOne: 5 on success,
     * 3 on IOException or IllegalStateException.
     */
    public int parseCollegePageTwo(BaseActivity context, Reader reader, CollegeViewBean collegeViewBean) {
        // Like page one, the reader is closed in finally, and the caller must not reuse the Reader
        // afterwards.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Status handling is the same as on page one. An early return leaves the parser's
                // bean unchanged, even though the passed bean may already hold some of this
                // response.
                int status = super.parseStatus(context, name, jsonReader);
                // 2 means the status check passed and parsing goes on
                if (status != 2)
                    return status;

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case MENU:
                        // When the bean already has a menu, for example from page one, this
                        // response's entries are added to it, and entries with an equal key
                        // replace the old ones. Otherwise the new map becomes the menu.
                        if (null != collegeViewBean.getMenu())
                            collegeViewBean.getMenu().putAll(getKeyValueMap(jsonReader));
                        else
                            collegeViewBean.setMenu(getKeyValueMap(jsonReader));
                        break;
                    case FACILITIES:
                        // Only facilities with a nonzero value are kept, each mapped to a drawable
                        // id.
                        collegeViewBean.setFacilities(getFacilities(jsonReader));
                        break;
                    case PLACEMENTS:
                        // Unlike the quick fact placement, which keeps a single entry, every
                        // placement object is kept here as its own bean.
                        collegeViewBean.setPlacementList(getPlacements(jsonReader));
                        break;
                    case EXAMS:
                        collegeViewBean.setExamList(getExams(jsonReader));
                        break;
                    case NOTABLE_ALUMNI:
                        collegeViewBean.setAlumnis(getAlumnis(jsonReader));
                        break;
                    case ARTICLES:
                        collegeViewBean.setArticles(getArticles(jsonReader));
                        break;
                    case TOTAL_ENROLLMENTS:
                        collegeViewBean.setEnrollmentCount(jsonReader.nextInt());
                        break;
                    case TOTAL_FACULTY:
                        collegeViewBean.setFacultyCount(jsonReader.nextInt());
                        break;
                    case APPROVALS:
                        // Approvals and accreditations are flat arrays of strings read by the same
                        // helper.
                        collegeViewBean.setApprovals(getApprovalAccrediationList(jsonReader));
                        break;
                    case ACCREDIATIONS:
                        collegeViewBean.setAccrediations(getApprovalAccrediationList(jsonReader));
                        break;
                    case INSTITUTE_TYPE:
                        // Stored as a plain string on the bean, separate from the quick facts and
                        // highlights maps, which also read an institute_type key.
                        collegeViewBean.setInstituteType(jsonReader.nextString());
                        break;
                    case ESTABILISHED_YEAR:
                        collegeViewBean.setEstdYear(jsonReader.nextString());
                        break;
                    case CAMPUS_SIZE:
                        collegeViewBean.setCampusSize(jsonReader.nextString());
                        break;
                    case OTHER_ADDRESS:
                        collegeViewBean.setOtherAddress(jsonReader.nextString());
                        break;
                    case MAIL_ID:
                        collegeViewBean.setMailId(jsonReader.nextString());
                        break;
                    case CONTACT_NUMBER:
                        collegeViewBean.setContactNo(jsonReader.nextString());
                        break;
                    case COORDINATES:
                        // Each coordinate value is read as text, so a numeric latitude such as
                        // 12.97 is stored as "12.97".
                        collegeViewBean.setCoordinates(getCoordinates(jsonReader));
                        break;
                    case OTHER_CAMPUS:
                        // other_campus is an array of campus objects read into
                        // CollegeRelatedCampusBean items.
                        collegeViewBean.setRelatedCampusList(parseRelatedCampus(jsonReader));
                        break;
                    case REVIEW_COUNT:
                        collegeViewBean.setReviewCount(jsonReader.nextInt());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Only a complete read makes the passed bean the one returned by getCollegeViewBean.
            // Passing the page one bean keeps its fields unless this response overwrites them.
            this.collegeViewBean = collegeViewBean;
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
            // On failure, fields already set on the passed bean stay set, but this parser keeps
            // its previous bean.
            return 3;
        } catch (IllegalStateException ignored) {
        } finally {
            closeJsonReader(jsonReader);
        }

        return 3;
    }

    /**
     * Reads campus objects in response order. There is no null check on the array itself: its
     * caller has already skipped a null value.
     */
    private ArrayList<CollegeRelatedCampusBean> parseRelatedCampus(JsonReader jsonReader) throws IOException {
        ArrayList<CollegeRelatedCampusBean> relatedInstitutes = new ArrayList<>();

        jsonReader.beginArray();
        while(jsonReader.hasNext())
        {
            jsonReader.beginObject();
            CollegeRelatedCampusBean collegeRelatedCampusBean = new CollegeRelatedCampusBean();
            while(jsonReader.hasNext())
            {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name)
                {
                    case COLLEGE_LOGO:
                        collegeRelatedCampusBean.setCollegeLogo(jsonReader.nextString());
                        break;
                    case COLLEGE_ADDRESS:
                        collegeRelatedCampusBean.setLocation(jsonReader.nextString());
                        break;
                    case ID:
                        // The id is read as an int and turned into its decimal text, so 42 is
                        // stored as "42".
                        collegeRelatedCampusBean.setCollegeId(jsonReader.nextInt()+"");
                        break;
                    case SHORT_NAME:
                        collegeRelatedCampusBean.setCollegeShortName(jsonReader.nextString());
                        break;
                    case NAME:
                        collegeRelatedCampusBean.setCollegeName(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // The object is closed before the bean is added. A failure inside an item therefore
            // adds nothing and ends the whole parse.
            jsonReader.endObject();
            relatedInstitutes.add(collegeRelatedCampusBean);

        }
        jsonReader.endArray();
        return relatedInstitutes;
    }

    /**
     * Copies every non-null key of the coordinates object, such as lat and lng, into a map in
     * response order. Unknown keys are kept too.
     */
    private LinkedHashMap<String, String> getCoordinates(JsonReader jsonReader) throws IOException {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            // Gson's nextString accepts numbers as well as strings. A nested object or array value
            // here throws IllegalStateException, which ends the page two parse with 3.
            String value = jsonReader.nextString();
            linkedHashMap.put(key, value);
        }
        jsonReader.endObject();
        return linkedHashMap;
    }

    /**
     * Reads a flat array of strings. A null element is not skipped, and nextString on it throws
     * IllegalStateException.
     */
    private ArrayList<String> getApprovalAccrediationList(JsonReader jsonReader) throws IOException {
        ArrayList<String> list = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            list.add(jsonReader.nextString());
        }
        jsonReader.endArray();
        return list;
    }

    /**
     * Reads article objects in response order. id is stored through setNid, and updated_timestamp
     * is read as a long.
     */
    private ArrayList<ArticleBean> getArticles(JsonReader jsonReader) throws IOException {
        ArrayList<ArticleBean> articles = new ArrayList<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return articles;

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            ArticleBean articleBean = new ArticleBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case ID:
                        articleBean.setNid(jsonReader.nextInt());
                        break;
                    case TITLE:
                        articleBean.setTitle(jsonReader.nextString());
                        break;
                    case ARTICLE_IMAGE:
                        articleBean.setImgUrl(jsonReader.nextString());
                        break;
                    case ARTICLE_URL:
                        articleBean.setArticleUrl(jsonReader.nextString());
                        break;
                    case UPDATED_TIMESTAMP:
                        articleBean.setUpdatedTimestamp(jsonReader.nextLong());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            articles.add(articleBean);
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return articles;
    }

    /**
     * Reads notable alumni objects in response order. education_level is read as an int, and the
     * other fields are read as strings.
     */
    private ArrayList<NotableAlumniBean> getAlumnis(JsonReader jsonReader) throws IOException {
        ArrayList<NotableAlumniBean> list = new ArrayList<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return list;

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            NotableAlumniBean notableAlumniBean = new NotableAlumniBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case CURRENT_DESIGNATION:
                        notableAlumniBean.setCurrentDesignation(jsonReader.nextString());
                        break;
                    case ALUMNI_NAME:
                        notableAlumniBean.setAlumniName(jsonReader.nextString());
                        break;
                    case ALUMNI_COMPANY:
                        notableAlumniBean.setAlumniCompany(jsonReader.nextString());
                        break;
                    case EDUCATION_LEVEL:
                        notableAlumniBean.setEduLevel(jsonReader.nextInt());
                        break;
                    case ALUMNI_PHOTO:
                        notableAlumniBean.setAlumniPhoto(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            list.add(notableAlumniBean);
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return list;
    }

    /**
     * Reads exam objects, keeping every field as a string. Ids such as exam__id and college__id
     * are therefore stored as text even when the response sends numbers.
     */
    private ArrayList<CollegeExamBean> getExams(JsonReader jsonReader) throws IOException {
        ArrayList<CollegeExamBean> exams = new ArrayList<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return exams;

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            CollegeExamBean collegeExamBean = new CollegeExamBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case EXAM_NAME:
                        collegeExamBean.setExamName(jsonReader.nextString());
                        break;
                    case EXAM_DATE:
                        collegeExamBean.setExamDate(jsonReader.nextString());
                        break;
                    case EXAM_ID:
                        collegeExamBean.setExamId(jsonReader.nextString());
                        break;
                    case EXAM_PARENT_ID:
                        collegeExamBean.setParentExamId(jsonReader.nextString());
                        break;
                    case EXAM_IMG_URL:
                        collegeExamBean.setExam_image_url(jsonReader.nextString());
                        break;
                    case EXAM_COLLEGE_ID:
                        collegeExamBean.setCollegeId(jsonReader.nextString());
                        break;
                    case EXAM_EXAM_SHORT_NAME:
                        collegeExamBean.setExamExamShortName(jsonReader.nextString());
                        break;
                    case EXAM_EXAM_NAME:
                        collegeExamBean.setExamExamName(jsonReader.nextString());
                        break;
                    case EXAM_TYPE:
                        collegeExamBean.setExamType(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            exams.add(collegeExamBean);
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return exams;
    }

    /**
     * Reads the full placements array. Unlike parseQuickFactPlacement, nothing is chosen between
     * median and average here: both are stored as read.
     */
    private ArrayList<CollegePlacementsBean> getPlacements(JsonReader jsonReader) throws IOException {
        ArrayList<CollegePlacementsBean> placements = new ArrayList<>();
        if (jsonReader.peek() == JsonToken.NULL)
            return placements;

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            CollegePlacementsBean collegePlacementsBean = new CollegePlacementsBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case DEGREE_NAME:
                        collegePlacementsBean.setDegreeName(jsonReader.nextString());
                        break;
                    case PLACEMENT_STREAM_NAME:
                        collegePlacementsBean.setStreamName(jsonReader.nextString());
                        break;
                    case STREAM:
                        collegePlacementsBean.setStream(jsonReader.nextInt());
                        break;
                    case YEAR:
                        collegePlacementsBean.setYear(jsonReader.nextInt());
                        break;
                    case AVG_SALARY:
                        collegePlacementsBean.setAvgSalary(jsonReader.nextInt());
                        break;
                    case MEDIAN_SALARY:
                        collegePlacementsBean.setMedianSalary(jsonReader.nextInt());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            placements.add(collegePlacementsBean);
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return placements;
    }

    /**
     * Reads an object of facility name to number pairs and keeps only nonzero ones. For example
     * {"Gym":1,"Wifi":0} gives {"Gym": icon_facilities_gym}, in response order.
     */
    private LinkedHashMap<String, Integer> getFacilities(JsonReader jsonReader) throws IOException {
        LinkedHashMap<String, Integer> facilities = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();

            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            int id = jsonReader.nextInt();
            // A zero value drops the facility. Any nonzero value, negative ones included, keeps
            // it.
            if (id != 0) {
                int imgId = getIconId(name);
                facilities.put(name, imgId);
            }
        }
        jsonReader.endObject();
        return facilities;
    }

    /**
     * Maps an exact facility name to a drawable resource id. A name that matches no case keeps the
     * icon_colleg_selected default set first.
     */
    public static int getIconId(String facilityTitle){
        int imgId = R.drawable.icon_colleg_selected;
        switch (facilityTitle){
            case MOOT_COURT:
                imgId  = R.drawable.icon_facilities_moot_court;
                break;
            case SPORTS:
                imgId  = R.drawable.icon_facilities_sports;
                break;
            case LIBRARY:
                imgId  = R.drawable.icon_facilities_library;
                break;
            case LABORATORIES:
                imgId  = R.drawable.icon_facilities_laboratories;
                break;
            case IT_INFRASTRUCTURE:
                imgId  = R.drawable.icon_facilities_it_infrastructure;
                break;
            case AUDITORIUM:
                imgId  = R.drawable.icon_facilities_auditorium;
                break;
            case BANKS:
                imgId  = R.drawable.icon_facilities_bank;
                break;
            case GUEST_ROOM:
                imgId  = R.drawable.icon_facilities_guest_room;
                break;
            case MEDICAL:
                imgId  = R.drawable.icon_facilities_medical;
                break;
            case PARKING:
                imgId  = R.drawable.icon_facilities_parking;
                break;
            case GYM:
                imgId  = R.drawable.icon_facilities_gym;
                break;
            case WIFI:
                imgId  = R.drawable.icon_facilities_wifi;
                break;
            case CAFETERIA:
                imgId  = R.drawable.icon_facilities_cafeteria;
                break;
            case BOYS_HOSTEL:
                imgId  = R.drawable.icon_facilities_boys_hostel;
                break;
            case GIRLS_HOSTEL:
                imgId  = R.drawable.icon_facilities_girls_hostel;
                break;
            case CONVENIENCE_STORE:
                imgId  = R.drawable.icon_facilities_convenience_store;
                break;
            case CLASSROOMS:
                imgId  = R.drawable.icon_facilities_ac_classrooms;
                break;
            case POOL:
                imgId  = R.drawable.icon_facilities_swimming_pool;
                break;
            case TRANSPORT_FACILITY:
                imgId  = R.drawable.icon_facilities_transport;
                break;
            case ALUMNI:
                imgId  = R.drawable.icon_facilities_alumni;
                break;

        }
        return imgId;
    }

    /**
     * Turns the highlights object into display title to value pairs, stored in the highlights
     * field and on the field bean. It also replaces the bean's approvals and accreditations lists.
     */
    public void parseHighLights(JsonReader jsonReader) throws IOException{
        // A new map for each call. Its insertion order follows the order of keys in the response.
        highlights = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                // Keys here are literals matched exactly and renamed to display titles. Counts and
                // sizes are read as strings, so numeric values come back as text.
                case "institute_type":
                    highlights.put("Institute Type",jsonReader.nextString());
                    break;
                case "year_of_establishment":
                    highlights.put("Established",jsonReader.nextString());
                    break;
                case "ownership":
                    highlights.put("Ownership",jsonReader.nextString());
                    break;
                case "approvals":
                    // The full approvals list replaces the field bean's list.
                    collegeViewBean.setApprovals(getApprovalAccrediationList(jsonReader));
                    // Every element is put under the same "Approvals" key, so the map ends up with
                    // only the list's last element, or no entry when the list is empty.
                    for(String app: collegeViewBean.getApprovals()){
                        highlights.put("Approvals",app);
                    }
                    break;
                case "accreditations":
                    // The accreditations list is handled the same way: the bean gets the whole
                    // list and the map ends with its last element under "Accreditations".
                    collegeViewBean.setAccrediations(getApprovalAccrediationList(jsonReader));
                    for(String accr: collegeViewBean.getAccrediations()){
                        highlights.put("Accreditations",accr);
                    }
                    break;
                case "courses_degrees":
                    highlights.put("Courses",jsonReader.nextString());
                    break;
                case "gender_ratio":
                    highlights.put("Gender Ratio",jsonReader.nextString());
                    break;
                case "gender_accepted":
                    highlights.put("Gender",jsonReader.nextString());
                    break;
                case "campus_size":
                    highlights.put("Campus Size",jsonReader.nextString());
                    break;
                case "total_student":
                    highlights.put("Student Count",jsonReader.nextString());
                    break;
                case "total_faculty":
                    highlights.put("Faculty Count",jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The bean gets the same map instance as the highlights field.
        collegeViewBean.setHighLights(highlights);
    }

    /**
     * Reads the accreditation object into collegeAccreditation, keeping rating, score and validity
     * under their own names, and stores the course list on the field bean.
     */
    public void parseAccreditationCollege(JsonReader jsonReader) throws IOException{
        collegeAccreditation = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case "rating":
                    collegeAccreditation.put("rating",jsonReader.nextString());
                    break;
                case "score":
                    // The score is kept as text. A numeric score is accepted because nextString
                    // returns its string form.
                    collegeAccreditation.put("score",jsonReader.nextString());
                    break;
                case "validity":
                    collegeAccreditation.put("validity",jsonReader.nextString());
                    break;
                case "accreditations_message":
                    // The response key "accreditations_message" is stored under the singular
                    // "accreditation_message", so readers of the map must use that key.
                    collegeAccreditation.put("accreditation_message",jsonReader.nextString());
                    break;
                case "course_accreditations":
                    // The full course accreditation list goes to the bean. The map then gets each
                    // element under one key, so only the last element remains there.
                    collegeViewBean.setAccrediationCollege(getAccrediationCollegeList(jsonReader));
                    for(String approval: collegeViewBean.getAccrediationCollege()){
                        collegeAccreditation.put("course_accreditations",approval);
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The bean receives the same instance that getCollegeAccreditation returns.
        collegeViewBean.setCollegeAccreditation(collegeAccreditation);
    }

    /**
     * Reads a flat string array in the same way as getApprovalAccrediationList. A null element
     * makes nextString throw IllegalStateException.
     */
    private ArrayList<String> getAccrediationCollegeList(JsonReader jsonReader) throws IOException {
        ArrayList<String> list = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            list.add(jsonReader.nextString());
        }
        jsonReader.endArray();
        return list;
    }
}

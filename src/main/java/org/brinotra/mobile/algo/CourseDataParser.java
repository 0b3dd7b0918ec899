/*
 * Parses JSON responses about courses into bean objects with Gson's streaming JsonReader, reading
 * each response token by token. There are three public entry points, and each takes a Reader. One
 * fills a DegreeBean from a "degree_view" object, one fills the shared CourseViewBean with its
 * certificate, similar-course, degree, job and recruiter lists, and one fills a paged list of
 * CourseListBean. Status checks and update messages are handed to the Parser superclass. The entry
 * points return 0 for failure, 5 for a completed parse, or pass through other codes from that
 * status and update handling. Results stay in instance fields and are read back through the
 * getters after the call, so one parser instance holds the output of its latest parses.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.models.CourseListBean;
import org.brinotra.mobile.models.CourseViewBean;
import org.brinotra.mobile.models.DegreeBean;
import org.brinotra.mobile.views.BaseActivity;

/**
 * This class will do the custom Json parser for course(Degree data)
 *
 * @see com.google.gson.stream.JsonReader
 */
public class CourseDataParser extends Parser {

    /**
     * Member name that parseCourseList reads into a course list entry's URL.
     */
    public final static String URL = "url";
    public final static int FLAG_COURSE = 0;
    public final static int FLAG_EXAM = 1;
    private final String LOGTAG = CourseDataParser.class.getSimpleName();
    /**
     * JSON member names that the switch statements below match exactly and case-sensitively,
     * unlike the top-level names "degree_view" and "courses", which are compared ignoring case.
     */
    private final String COURSE_LOGO = "course_logo";
    private final String COURSE_NAME = "course_name";
    private final String FOLLOWER_COUNT = "follower_count";
    private final String IS_FOLLOWED = "is_followed";
    private final String ABOUT_COURSE = "about_course";
    private final String SCOPE = "scope";
    private final String COURSE_ELIGIBILITY = "course_eligibility";
    private final String VAS = "value_added_certificates";
    private final String CERTIFICATE_NID = "certificate_nid";
    private final String CERTIFICATE_LOGO = "certificate_logo";
    private final String CERTIFICATE_NAME = "certificate_name";
    private final String SIMILAR_COURSE = "similar_courses";
    private final String COURSE_NID = "course_nid";
    private final String SYLLABUS = "syllabus";
    private final String DEGREES = "degrees";
    private final String DEGREE_NAME = "degree_name";
    private final String DEGREE_TID = "degree_tid";
    private final String DEGREE_MODE = "degree_mode";
    private final String DURATION = "duration";
    private final String JOB_LIST = "job_list";
    private final String TITLE = "title";
    private final String EDUCATION = "education";
    private final String FRESHER_MIN_SALARY = "fresher_min_salary";
    private final String FRESHER_MAX_SALARY = "fresher_max_salary";
    private final String TOP_RECRUITERS = "top_recruiters";
    private final String COMPANY_NAME = "company_name";
    private final String COMPANY_LOGO = "company_logo";
    private static final String EBOOKS = "ebooks";
    private static final String RATING = "rating";
    private static final String RATING_COUNT = "rating_count";
    /**
     * Starts as an empty list so getCourseListStatus can check its size even when the response has
     * no "list" member; parseCourseList replaces it wholesale rather than appending to it.
     */
    private List<CourseListBean> list = new ArrayList<>();
    /**
     * Set only by getCourseDegreeStatus after a complete "degree_view" object; stays null until
     * then and keeps the earlier bean if a later response lacks that object.
     */
    private DegreeBean bean;
    /**
     * Paging values taken from the "courses" object; totalPages, computed from them, is a field
     * inherited from Parser.
     */
    private int perPageRecord;
    private int totalRecord;
    /**
     * No parse method in this class assigns this field; it changes only through setUpdateMessage.
     */
    private String updateMessage;
    /**
     * Created once per parser, and each parseCourseViewResponse call writes into this same object,
     * so members absent from a later response keep their earlier values; the getter hands out this
     * live instance.
     */
    private CourseViewBean courseViewBean = new CourseViewBean();

    public CourseDataParser() {
    }

    public DegreeBean getBean() {
        return bean;
    }

    public void setBean(DegreeBean bean) {
        this.bean = bean;
    }

    public List<CourseListBean> getList() {
        return list;
    }

    public void setList(List<CourseListBean> list) {
        this.list = list;
    }

    /**
     * These Parser overrides expose the paging values that getCourseListStatus stores.
     */
    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    @Override
    public int getPerPageRecord() {
        return perPageRecord;
    }

    public void setPerPageRecord(int perPageRecord) {
        this.perPageRecord = perPageRecord;
    }

    public CourseViewBean getCourseViewBean() {
        return courseViewBean;
    }

    // Setter and getter methods for updateMessage
    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * This methode will contains logic for parsing degree information.
     *
     * @param activity
     * @param reader
     * @return
     */
    public int getCourseDegreeStatus(BaseActivity activity, Reader reader) {
        // Reads the top-level object member by member, and each member name goes through
        // parseStatus before any degree data is read; only code 2 lets the loop continue to the
        // next step.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String objectName = jsonReader.nextName();
                // parseStatus receives the member name together with the reader, so it sees every
                // top-level member, not just one named "status".
                int attributeType = super.parseStatus(activity, objectName, jsonReader);
                switch (attributeType) {
                    case 0:
                        // parser returns false value
                        return 0;

                    case 2:
                        // parser returns true value continue execution
                        break;

                    default:
                        // any other status is returned to the caller
                        return attributeType;
                }
                // a null value stops parsing
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                // The name match ignores case, so "Degree_View" also qualifies. The degree object
                // is built in a local bean that shadows the field and is stored with setBean only
                // after its closing brace is consumed, so a read error midway leaves the field
                // unchanged.
                if (objectName.equalsIgnoreCase("degree_view")) {
                    DegreeBean bean = new DegreeBean();
                    // If degree_view is not an object, beginObject throws and the catch below
                    // turns that into 0.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String objectName1 = jsonReader.nextName();
                        // Null members are consumed and skipped, leaving that bean property unset.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.skipValue();
                        } else {
                            switch (objectName1) {
                                case "degree_tid": {
                                    bean.setDegreeTid(jsonReader.nextString());
                                    break;
                                }
                                case "degree_name": {
                                    bean.setDegreeName(jsonReader.nextString());
                                    break;
                                }
                                case "degree_full_name": {
                                    bean.setDegreeFullName(jsonReader.nextString());
                                    break;
                                }
                                case "eligibility_criteria": {
                                    bean.setEligibility(jsonReader.nextString());
                                    break;
                                }
                                case "mode_of_degree": {
                                    // mode_of_degree is an object turned into a key/value map by
                                    // the superclass helper.
                                    bean.setDegreeModeMap(super.getKeyValueMap(jsonReader));
                                    break;
                                }
                                case "degree_fee": {
                                    // Each array element becomes one CourseFee and unknown keys
                                    // are skipped, so extra server fields do not break the read.
                                    // For example, [{"state":"X","fee":"100","extra":1}] yields
                                    // one CourseFee with state X and fee 100.
                                    ArrayList<DegreeBean.CourseFee> list = new ArrayList<>();
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        DegreeBean.CourseFee courseFee = new DegreeBean.CourseFee();
                                        jsonReader.beginObject();
                                        while (jsonReader.hasNext()) {
                                            String objectName2 = jsonReader.nextName();
                                            if (jsonReader.peek() == JsonToken.NULL) {
                                                jsonReader.skipValue();
                                            } else {
                                                switch (objectName2) {
                                                    case "state": {
                                                        courseFee.setState(jsonReader.nextString());
                                                        break;
                                                    }
                                                    case "fee": {
                                                        // Gson's nextString also returns a numeric JSON
                                                        // value as its text, so 100 and "100" both give
                                                        // "100".
                                                        courseFee.setFee(jsonReader.nextString());
                                                        break;
                                                    }
                                                    case "college_nid": {
                                                        courseFee.setCollegeNid(jsonReader.nextString());
                                                        break;
                                                    }
                                                    case "college_name": {
                                                        courseFee.setCollegeName(jsonReader.nextString());
                                                        break;
                                                    }
                                                    default: {
                                                        jsonReader.skipValue();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        jsonReader.endObject();
                                        // A fee entry is added only after its object has closed.
                                        list.add(courseFee);
                                    }
                                    jsonReader.endArray();
                                    bean.setCourseFeeArrayList(list);
                                    break;
                                }
                                default: {
                                    jsonReader.skipValue();
                                    break;
                                }
                            }// End Switch Case
                        }// End Else Block
                    }// End inner while loop
                    jsonReader.endObject();
                    setBean(bean);
                }// End Checking Degree Object Name

            }// End While Loop

            jsonReader.endObject();
            // 5 signals a complete parse. If no degree_view member appeared, the call still
            // returns 5 and the bean field keeps its previous value.
            return 5;
        } catch (Exception e) {
            // catch all other exceptions which may occur
            e.printStackTrace();
            // Any exception becomes 0, including a type mismatch such as an object where a string
            // is expected. The finally block closes the reader on every exit, including the early
            // returns inside the loop.
            return 0;
        } finally {
            super.closeJsonReader(jsonReader);
        }
    }

    /**
     * This will parse the course view response.
     *
     * @param activity
     * @param reader
     * @return
     */
    public int parseCourseViewResponse(BaseActivity activity, Reader reader) {
        // Here status is a regular member named "status" and is handled by parseStatusOfQnA, and a
        // null value for any member is skipped rather than ending the parse.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();

            // Parse the Json object
            while (jsonReader.hasNext()) {
                String enterReviewAttribute = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    switch (enterReviewAttribute) {
                        case "status": {
                            // Code 2 continues with the next member, while 0 and any other code
                            // end the parse at once, so members after "status" are read only when
                            // the status passes.
                            int attributeType = super.parseStatusOfQnA(activity, jsonReader);
                            switch (attributeType) {
                                case 0:
                                    // parser returns false value
                                    return 0;

                                case 2:
                                    // parser returns true
                                    break;

                                default:
                                    // any other status is returned to the caller
                                    return attributeType;
                            }
                            break;
                        }
                        case "update": {
                            // An "update" member ends the parse immediately with the superclass's
                            // result, so members after it are never read; the finally block still
                            // closes the reader.
                            return super.parseUpdateMessage(activity, jsonReader);
                        }
                        case "nid": {
                            // nid and follower_count use nextInt, which in Gson also accepts a
                            // quoted integer such as "12". A value that is not an integer throws
                            // NumberFormatException, which propagates to the caller.
                            courseViewBean.setNid(jsonReader.nextInt());
                            break;
                        }
                        case COURSE_LOGO: {
                            courseViewBean.setCourseLogo(jsonReader.nextString());
                            break;
                        }
                        case COURSE_NAME: {
                            courseViewBean.setCourseName(jsonReader.nextString());
                            break;
                        }
                        case FOLLOWER_COUNT: {
                            courseViewBean.setFollowerCount(jsonReader.nextInt());
                            break;
                        }
                        case IS_FOLLOWED: {
                            // is_followed is kept as a string here, while parseCourseList reads
                            // the same member with nextInt.
                            courseViewBean.setIsFollowed(jsonReader.nextString());
                            break;
                        }
                        case ABOUT_COURSE: {
                            courseViewBean.setAboutCourse(jsonReader.nextString());
                            break;
                        }
                        case SCOPE: {
                            courseViewBean.setScope(jsonReader.nextString());
                            break;
                        }
                        case COURSE_ELIGIBILITY: {
                            courseViewBean.setCourseSpecificRequirement(jsonReader.nextString());
                            break;
                        }
                        case VAS: {
                            parseCertificates(jsonReader);
                            break;
                        }
                        case SIMILAR_COURSE: {
                            parseCourses(jsonReader);
                            break;
                        }
                        case SYLLABUS: {
                            courseViewBean.setMapSyllabus(super.getKeyValueMap(jsonReader));
                            break;
                        }
                        case DEGREES: {
                            parseDegrees(jsonReader);
                            break;
                        }
                        case JOB_LIST: {
                            // Job list parsing is handed to a fresh CAdvisorJobDataParser on the
                            // same reader, which has to leave the reader just past the job_list
                            // value for the loop to go on.
                            CAdvisorJobDataParser cAdvisorJobDataParser = new CAdvisorJobDataParser();
                            courseViewBean.setJobList(cAdvisorJobDataParser.parseJobList(jsonReader));
                            break;
                        }
                        case TOP_RECRUITERS: {
                            // Each recruiter object is read by position, not by name. The first
                            // member's value becomes the map key and the second member's value
                            // becomes its entry, and a null second value is stored as "". For
                            // example, {"company_name":"A","company_logo":null} gives A -> "". The
                            // LinkedHashMap keeps the array's order, and a repeated key replaces
                            // the earlier value but keeps its first position.
                            LinkedHashMap<String, String> recruiterMap = new LinkedHashMap<>();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                jsonReader.beginObject();
                                // Each pass of this loop consumes two name/value pairs, so an
                                // object with four members yields two map entries.
                                while (jsonReader.hasNext()) {
                                    jsonReader.nextName();
                                    String key = jsonReader.nextString();
                                    jsonReader.nextName();
                                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        recruiterMap.put(key, "");
                                    } else {
                                        recruiterMap.put(key, jsonReader.nextString());
                                    }
                                }
                                jsonReader.endObject();
                            }
                            jsonReader.endArray();
                            courseViewBean.setRecruiterMap(recruiterMap);
                            break;
                        }
                        default: {
                            // Members this parser does not know are skipped whole, nested arrays
                            // and objects included.
                            jsonReader.skipValue();
                            break;
                        }
                    }// End Switch Case
                }// End Else Block
            }// end while loop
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
     * This method will parse the degree list for a course.
     *
     * @param jsonReader
     * @throws IOException
     */
    private void parseDegrees(JsonReader jsonReader) throws IOException {
        // Each call builds a new list and replaces the bean's degree list, so degrees from an
        // earlier response are not merged in.
        ArrayList<DegreeBean> degreeList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            DegreeBean degreeBean = new DegreeBean();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    switch (key) {
                        case DEGREE_NAME: {
                            degreeBean.setDegreeName(jsonReader.nextString());
                            break;
                        }
                        case DEGREE_MODE: {
                            degreeBean.setMode(jsonReader.nextString());
                            break;
                        }
                        case DEGREE_TID: {
                            degreeBean.setDegreeTid(jsonReader.nextString());
                            break;
                        }
                        case DURATION: {
                            degreeBean.setDuration(jsonReader.nextString());
                            break;
                        }
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            degreeList.add(degreeBean);
        }
        jsonReader.endArray();
        courseViewBean.setDegreeList(degreeList);
    }

    /**
     * This methode will parse the similar courses list.
     *
     * @param jsonReader
     * @throws IOException
     */
    private void parseCourses(JsonReader jsonReader) throws IOException {
        // Similar courses are stored as CourseViewData, the same holder used for certificates:
        // course_name goes to title, course_nid to nid and course_logo to imgUrl.
        ArrayList<CourseViewBean.CourseViewData> courseList = new ArrayList<>();

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CourseViewBean.CourseViewData courseViewData = new CourseViewBean.CourseViewData();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    switch (key) {
                        case COURSE_NAME: {
                            courseViewData.setTitle(jsonReader.nextString());
                            break;
                        }
                        case COURSE_NID: {
                            courseViewData.setNid(jsonReader.nextString());
                            break;
                        }
                        case COURSE_LOGO: {
                            courseViewData.setImgUrl(jsonReader.nextString());
                            break;
                        }
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            courseList.add(courseViewData);
        }
        jsonReader.endArray();
        courseViewBean.setSimilarCourseList(courseList);
    }

    /**
     * This methode will parse certificates data.
     * It will parse value added certificates.
     *
     * @param jsonReader
     * @throws IOException
     */
    private void parseCertificates(JsonReader jsonReader) throws IOException {
        // certificate_logo, certificate_name, certificate_nid and short_name map onto
        // CourseViewData fields, and the finished list replaces the bean's certificate list.
        ArrayList<CourseViewBean.CourseViewData> certificatesList = new ArrayList<>();

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CourseViewBean.CourseViewData certificate = new CourseViewBean.CourseViewData();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    switch (key) {
                        case CERTIFICATE_LOGO: {
                            certificate.setImgUrl(jsonReader.nextString());
                            break;
                        }
                        case CERTIFICATE_NAME: {
                            certificate.setTitle(jsonReader.nextString());
                            break;
                        }
                        case CERTIFICATE_NID: {
                            certificate.setNid(jsonReader.nextString());
                            break;
                        }
                        case "short_name": {
                            certificate.setShortName(jsonReader.nextString());
                            break;
                        }
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            certificatesList.add(certificate);
        }
        jsonReader.endArray();
        courseViewBean.setCertificatesList(certificatesList);
    }

    /**
     * This method will implement logic for parsing Course list.
     *
     * @param activity
     * @param reader
     * @return
     */
    public int getCourseListStatus(BaseActivity activity, Reader reader) {
        // Top-level handling mirrors getCourseDegreeStatus; the paging and course data are looked
        // for inside a "courses" member.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String objectName = jsonReader.nextName();
                int attributeType = super.parseStatus(activity, objectName, jsonReader);
                switch (attributeType) {
                    case 0:
                        // parser returns false value
                        return 0;

                    case 2:
                        // parser returns true value continue execution
                        break;

                    default:
                        // any other status is returned to the caller
                        return attributeType;
                }
                // a null value stops parsing
                if (jsonReader.peek() == JsonToken.NULL) {
                    // Closes the reader before returning 0 on this path.
                    jsonReader.close( );
                    return 0;
                }
                // Matched ignoring case. Inside, each member name is matched exactly, and unknown
                // members are skipped.
                if (objectName.equalsIgnoreCase("courses")) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.nextName()) {
                            case "total_records":
                                totalRecord = jsonReader.nextInt();
                                break;

                            case "per_page_record":
                                perPageRecord = jsonReader.nextInt();
                                // totalPages is recomputed when per_page_record is read, using
                                // whatever totalRecord holds at that moment, so the result depends
                                // on total_records coming first. For example, total_records 45
                                // then per_page_record 10 passes (10, 45) to getTotalPages, while
                                // the reverse order on a fresh parser passes (10, 0).
                                totalPages = super.getTotalPages(perPageRecord, totalRecord);
                                break;

                            case "list":
                                // a null list stops parsing
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    return 0;
                                }
                                // Replaces the list field with the newly parsed page.
                                list = parseCourseList(jsonReader);
                                break;

                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                }
            }
            // A passing status alone is not enough: 5 comes back only when the list field holds at
            // least one course, so an empty list array gives 0. The check reads the field, so a
            // reused parser whose earlier parse filled the list can return 5 even when this
            // response had no "list" member.
            if (list.size() > 0) {
                return 5;
            }
        } catch (IOException e) {
            // read errors are reported as a failed parse
        }
        return 0;
    }

    /**
     * This method will parse the individual course list
     *
     * @param jsonReader
     * @return
     * @throws IOException
     */
    private List<CourseListBean> parseCourseList(JsonReader jsonReader) throws IOException {
        // Builds one CourseListBean per array element, skipping null members and consuming unknown
        // keys with skipValue.
        List<CourseListBean> courseList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CourseListBean courseListBean = new CourseListBean();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    switch (key) {
                        case "nid":
                            // The course's nid is stored through setTid.
                            courseListBean.setTid(jsonReader.nextString());
                            break;

                        case "title":
                            courseListBean.setCourseName(jsonReader.nextString());
                            break;

                        case URL:
                            courseListBean.setUrl(jsonReader.nextString());
                            break;

                        case IS_FOLLOWED:
                            // Read as an integer here; Gson also accepts a quoted integer.
                            courseListBean.setIsfollowed(jsonReader.nextInt());
                            break;

                        case "follow_count":
                            courseListBean.setFollowerCount(jsonReader.nextString());
                            break;

                        case "degrees":
                            // degreeCount counts every entry, duplicates included, so the
                            // three-entry window is positional. For example,
                            // ["BA","BA","BSc","MA"] keeps BA at index 0, skips the duplicate at
                            // 1, keeps BSc at 2 and drops MA because the count has reached 3,
                            // giving "BA|BSc".
                            int degreeCount = 0;
                            String degree;
                            List<String> degreeNames = new ArrayList<>();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                degree = jsonReader.nextString();
                                // Only distinct names among the first 3 degrees are kept.
                                if (degreeCount < 3 && !degreeNames.contains(degree)) {
                                    degreeNames.add(degree);
                                }
                                degreeCount++;
                            }
                            jsonReader.endArray();
                            // toString gives "[BA, BSc]", and replacing commas yields "[BA |
                            // BSc]". The brackets are then removed, and dropping every whitespace
                            // character gives "BA|BSc". Spaces inside a name go too, so "B Tech"
                            // becomes "BTech", and an empty degrees array gives "".
                            String str = degreeNames.toString();
                            str = str.replace(",", " | ").replace("[", "").replace("]", "").replaceAll("\\s", "");
                            courseListBean.setDegree(str);
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Each object is added even if none of its keys matched, so the list size equals the
            // array length.
            courseList.add(courseListBean);
        }
        jsonReader.endArray();
        return courseList;
    }
}

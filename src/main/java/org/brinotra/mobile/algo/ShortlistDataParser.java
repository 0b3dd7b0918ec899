/*
 * Turns several shortlist-related JSON responses into beans and plain fields, which callers read
 * back through getters after the matching parse method returns. Each parse method walks a
 * top-level object with a streaming JsonReader and first passes every key to the inherited
 * parseStatus. When that result is not one the method accepts, the method returns it at once.
 * Results live in instance fields, so one instance keeps what its last call of each method
 * produced, and most fields that a response does not mention keep their earlier values.
 * parseShortlistCollegeList and parseRecommendationResponse pass per-item reading to parseBean and
 * parseRecommendations.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.CollegeRelatedCampusBean;
import org.brinotra.mobile.models.CollegeShortlistBean;
import org.brinotra.mobile.models.ShortlistBean;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parse Shortlist JSON response.
 *
 */
public class ShortlistDataParser extends Parser {
    private static final String COURSES = "courses";
    private static final String COLLEGE_COUNT = "college_count";
    private static final String COURSE_NAME = "course_name";
    /**
     * Matched exactly, with its double underscore, against key names inside each course object.
     */
    private static final String COLLEGE_NAME = "college__name";
    private String shortlistedCourseId;
    private int shortlistAction;
    /**
     * Rebuilt as a new empty list at the start of every parseShortlistCourseList call, so it holds
     * only the courses of that response.
     */
    private ArrayList<ShortlistBean> shortlistCourseData;
    private int collegeCount;
    /**
     * Replaced only when a non-null college_course array is present; otherwise the list from an
     * earlier call stays in place.
     */
    private List<CollegeShortlistBean> mList;

    public List<CollegeShortlistBean> getmList() {
        return mList;
    }

    /**
     * Parse shortlist course list
     *
     * @param mActivity    Activity for context.
     * @param reader       Object to read data.
     */
    public int parseShortlistCourseList(BaseActivity mActivity, Reader reader) {
        shortlistCourseData = new ArrayList<ShortlistBean>();
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tagName = jsonReader.nextName();
                int status = super.parseStatus(mActivity, tagName, jsonReader);
                if (status != 2) {
                    return status;
                }
                // A null value for any top-level key ends parsing with 0, and shortlistCourseData
                // keeps only the courses read up to that point.
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                // Top-level key names are compared ignoring case, while keys inside each course
                // object go through a case-sensitive switch.
                if(tagName.equalsIgnoreCase(COURSES)) {
                    jsonReader.beginArray();
                    // Each array element must be an object. Its id, course_name and college__name
                    // fill one ShortlistBean and other keys are skipped. The bean is added even
                    // when none of the three keys appears.
                    while (jsonReader.hasNext()) {
                        jsonReader.beginObject();
                        ShortlistBean bean = new ShortlistBean();
                        while (jsonReader.hasNext()) {
                            String name = jsonReader.nextName();
                            switch (name) {
                                case "id":
                                    bean.setCourseId(jsonReader.nextInt());
                                    break;
                                case COURSE_NAME:
                                    bean.setCourseName(jsonReader.nextString());
                                    break;
                                case COLLEGE_NAME:
                                    bean.setCollegeName(jsonReader.nextString());
                                    break;
                                default:
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        jsonReader.endObject();
                        shortlistCourseData.add(bean);
                    }
                    jsonReader.endArray();
                }else if(tagName.equalsIgnoreCase(COLLEGE_COUNT)) {
                    // collegeCount changes only when college_count is present; otherwise it keeps
                    // its previous value, which starts at 0.
                    collegeCount = jsonReader.nextInt();
                }
            }
            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException yields 3, so a caller can tell a broken response from a good one
        // by the return value.
        return 3;
    }

    /**
     * Parse Shortlist response.
     *
     * @param reader       Object to read data.
     * @param mActivity Activity for context.
     */
    public int parseShortlistResponse(Reader reader, BaseActivity mActivity) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(mActivity, name, jsonReader);
                // Unlike the other parse methods here, this one also accepts 5 from parseStatus.
                // On 5 the loop moves to the next name and reads no value here.
                if (status != 2 && status != 5) {
                    return status;
                }
                if(status == 5){
                    continue;
                }
                // A null value ends parsing with 2 at once, so any keys after it are not read.
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 2;
                }
                if (name.equalsIgnoreCase("id")) {
                    // The id is read with nextString, which JsonReader also accepts for a number
                    // token and returns as text, so 17 becomes "17".
                    shortlistedCourseId = jsonReader.nextString();
                } else if (name.equalsIgnoreCase("action")) {
                    shortlistAction = jsonReader.nextInt();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * @return course id
     */
    public String getShortlistedCourseId() {
        return shortlistedCourseId;
    }

    /**
     * @return shortlist action
     */
    public int getShortlistAction() {
        return shortlistAction;
    }

    public ArrayList<ShortlistBean> getShortlistCourseData() {
        return shortlistCourseData;
    }

    public int getCollegeCount() {
        return collegeCount;
    }

    /**
     * Returns 2 only if at least one college-course bean was collected. An empty or absent list
     * gives 0, and an IOException gives 3. In every case the finally block then passes the reader
     * to closeJsonReader.
     */
    public int parseShortlistCollegeList(BaseActivity mActivity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tagName = jsonReader.nextName();
                int status = super.parseStatus(mActivity, tagName, jsonReader);
                if (status != 2) {
                    return status;
                }
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 2;
                }
                // Every top-level key that passes the status check must hold an object, and only
                // total_records and college_course are used from it.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "total_records":
                            // totalRecord is not declared in this class; it is assigned the
                            // total_records number as read.
                            totalRecord = jsonReader.nextInt();
                            break;
                        case "college_course":
                            // A null college_course is consumed and skipped, and mList is left
                            // untouched.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                                break;
                            }
                            // A fresh list is made for each college_course array, so if one
                            // response holds two such arrays, only the beans of the last one
                            // remain.
                            mList = new ArrayList<>();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                CollegeShortlistBean test = parseBean(jsonReader);
                                if (test != null) {
                                    mList.add(test);
                                }
                            }
                            jsonReader.endArray();
                            break;
                        default: jsonReader.skipValue(); break;
                    }
                }
                jsonReader.endObject();
            }
            jsonReader.endObject();
            if (mList != null && !mList.isEmpty()) {
                return 2;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }

    /**
     * Reads one college-course object into a new CollegeShortlistBean. Any key with a null value
     * is skipped, so its setter is not called and the bean keeps its default for that field. The
     * state value is stored as the college address.
     */
    private CollegeShortlistBean parseBean(JsonReader jsonReader) throws IOException {
        CollegeShortlistBean bean = new CollegeShortlistBean();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case "state":
                    bean.setCollege_address(jsonReader.nextString());
                    break;
                case "course_name":
                    bean.setCourse_name(jsonReader.nextString());
                    break;
                case "colg_name":
                    bean.setCollege_name(jsonReader.nextString());
                    break;
                case "colg_id":
                    bean.setCollege_id(jsonReader.nextInt());
                    break;
                case "id":
                    bean.setCourse_id(jsonReader.nextInt());
                    break;
                // applied_data is a nested object whose form_id, link_type, micro_link and
                // is_applied go onto the same bean, and its null values are skipped the same way.
                case "applied_data":
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String subJsonKey = jsonReader.nextName();
                        if(jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.skipValue();
                            continue;
                        }
                        switch (subJsonKey) {
                            case "form_id":
                                bean.setApplied_form_id(jsonReader.nextInt());
                                break;
                            case "link_type":
                                bean.setApplied_link_type(jsonReader.nextString());
                                break;
                            case "micro_link":
                                bean.setApplied_micro_link(jsonReader.nextString());
                                break;
                            case "is_applied":
                                bean.setIs_applied(jsonReader.nextInt());
                                break;
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return bean;
    }

    private String brochurec360;
    private String brochureOfficial;
    private String officialBrochureType;
    private ArrayList<CollegeRelatedCampusBean> recommendedColleges;
    private int courseId;

    public String getBrochurec360() {
        return brochurec360;
    }

    public String getBrochureOfficial() {
        return brochureOfficial;
    }

    public ArrayList<CollegeRelatedCampusBean> getRecommendedColleges() {
        return recommendedColleges;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getOfficialBrochureType() {
        return officialBrochureType;
    }

    /**
     * Fills the course id, both brochure fields, the brochure type and the recommended colleges
     * from one object. It returns 2 after a complete read and passes on any parseStatus result
     * other than 2 unchanged.
     */
    public int parseRecommendationResponse(Reader reader, BaseActivity mActivity) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(mActivity, name, jsonReader);
                if (status != 2) {
                    return status;
                }
                // Here a null value is skipped and parsing goes on, whereas the course list and
                // college list parsers stop on null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else if (name.equalsIgnoreCase("course_id")) {
                    courseId = jsonReader.nextInt();
                } else if (name.equalsIgnoreCase("brochure_c360")) {
                    brochurec360 = jsonReader.nextString();
                } else if (name.equalsIgnoreCase("official_brochure")) {
                    brochureOfficial = jsonReader.nextString();
                }else if(name.equalsIgnoreCase("recommendations")){
                    // recommendedColleges is replaced with a new list each time this key appears.
                    recommendedColleges = parseRecommendations(jsonReader);
                }else if(name.equalsIgnoreCase("official_brochure_type")){
                    officialBrochureType = jsonReader.nextString();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException returns 3, so it is not mistaken for a complete response.
        return 3;
    }

    /**
     * Reads an array of arrays of college objects and flattens them into one list in order, so
     * [[a, b], [c]] yields a, b, c. Empty inner arrays add nothing, and null values inside an
     * object are skipped.
     */
    private ArrayList<CollegeRelatedCampusBean> parseRecommendations(JsonReader jsonReader) throws IOException {
        ArrayList<CollegeRelatedCampusBean> list = new ArrayList<>();
        jsonReader.beginArray();
        while(jsonReader.hasNext()){
            jsonReader.beginArray();
            while (jsonReader.hasNext()){
                jsonReader.beginObject();
                CollegeRelatedCampusBean bean = new CollegeRelatedCampusBean();
                while (jsonReader.hasNext()){
                    String name = jsonReader.nextName();
                    if(jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue();
                        continue;
                    }
                    switch (name){
                        case "loc_string":
                            bean.setLocation(jsonReader.nextString());
                            break;
                        case "college_id__name":
                            bean.setCollegeName(jsonReader.nextString());
                            break;
                        case "college_id":
                            // college_id arrives as a number and is stored as its decimal text, so
                            // 42 becomes "42"; a value that is not an integer makes nextInt throw.
                            bean.setCollegeId(jsonReader.nextInt()+"");
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                list.add(bean);
            }
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return list;
    }
}

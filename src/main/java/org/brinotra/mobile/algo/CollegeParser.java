/*
 * Reads a college's paged course list from a JSON response into CollegeCourseListBean objects,
 * along with the record and page counts used for paging. parseCollegeCourseList stores the courses
 * in courseList and the counts in inherited paging fields, and getCourseList hands the list back
 * afterwards.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.CollegeCourseListBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parser for college not related to attributes of college like reviews, insights, admission formality, etc.
 */
public class CollegeParser extends Parser {
    private static final String TOTAL_FEES = "total_fee",
                COURSE_DURATION = "course_duration",
                APPROVED_INTAKE = "approved_intake",
                IS_SHORTLISTED = "is_shortlisted",
                COURSE_NAME = "course_name",
                BROCHURE_AVAILABLE = "brochure_available",
                OFFERED_BY = "offered_by";

    private static final String TOTAL_COURSE = "total_course";

    /**
     * Null until parseCollegeCourseList first runs.
     */
    private ArrayList<CollegeCourseListBean> courseList;

    /**
     * Builds a new course list on every call, so results never carry over between pages;
     * isLoadMoreCall is not read. Returns 2 on success; an IOException or a null top-level
     * value returns 0.
     */
    public int parseCollegeCourseList(final BaseActivity callingActivity,final Reader json, final boolean isLoadMoreCall) {
        this.courseList = new ArrayList<>();

        JsonReader reader = new JsonReader(json);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                final String name = reader.nextName();
                // Each top-level key goes through parseStatus first. Any code other than 2 ends
                // the parse with that code, and the reader is still closed in finally.
                final int status = super.parseStatus(callingActivity, name, reader);
                if(status != 2)
                    return status;

                if (reader.peek() == JsonToken.NULL) {
                    return 0;
                }

                // Top-level keys are matched case-insensitively here, but course fields below are
                // matched exactly.
                if (name.equalsIgnoreCase("total_record")) {
                    totalRecord = reader.nextInt();
                } else if (name.equalsIgnoreCase("per_page_record")) {
                    perPageRecord = reader.nextInt();
                    // Uses totalRecord as it stands, so total_record must come before
                    // per_page_record. Otherwise the page count is built from the value left by an
                    // earlier parse or from the field's initial value.
                    totalPages = getTotalPages(perPageRecord, totalRecord);
                } else if (name.equalsIgnoreCase("courses")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        CollegeCourseListBean courseListBean = new CollegeCourseListBean();

                        while (reader.hasNext()) {
                            String nextVal = reader.nextName();

                            // A null course field is skipped, and the bean keeps its initial value
                            // for it.
                            if(reader.peek() == JsonToken.NULL)
                                reader.skipValue();
                            else {
                                // id and approved_intake are read as ints, is_shortlisted and
                                // brochure_available as booleans, and the rest as strings. A token
                                // of the wrong type makes Gson throw.
                                switch (nextVal) {
                                    case "id":
                                        courseListBean.setId(reader.nextInt());
                                        break;
                                    case COURSE_NAME:
                                        courseListBean.setCourseName(reader.nextString());
                                        break;
                                    case COURSE_DURATION:
                                        courseListBean.setCourseDuration(reader.nextString());
                                        break;
                                    case TOTAL_FEES:
                                        courseListBean.setCourseFee(reader.nextString());
                                        break;
                                    case APPROVED_INTAKE:
                                        courseListBean.setApprovedIntake(reader.nextInt());
                                        break;
                                    case IS_SHORTLISTED:
                                        courseListBean.setShortlisted(reader.nextBoolean());
                                        break;

                                    case BROCHURE_AVAILABLE:
                                        courseListBean.setBrochureAvailable(reader.nextBoolean());
                                        break;

                                    case OFFERED_BY:
                                        courseListBean.setOfferedBy(reader.nextString());
                                        break;

                                    default:
                                        reader.skipValue();
                                }
                            }
                        }

                        reader.endObject();
                        courseList.add(courseListBean);

                        // Each bean is logged after it is added, in array order.
                        Utils.printLog("Course", "bean=" + courseListBean.toString());
                    }
                    reader.endArray();
                }
            }

            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            closeJsonReader(reader);
        }

        return 2;
    }

    public ArrayList<CollegeCourseListBean> getCourseList() {
        return courseList;
    }
}

/*
 * Streams a paged college-listing JSON response into CollegeListBean objects and records the
 * paging figures. getCollegeList walks the top level and reads the total and per-page counts from
 * the college_listing object, saving them through PreferenceUtils. It hands the college_data array
 * to getCollege, which appends one bean per element to collegeList. totalRecord and perPageRecord
 * are inherited fields that keep their values between calls. The page count is computed from
 * whatever totalRecord holds when per_page_record is read.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.CollegeListBean;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeListDataParser extends Parser {
    /**
     * Created once in the constructor and only ever appended to, so successive getCollegeList
     * calls on one instance accumulate pages in response order.
     */
    private ArrayList<CollegeListBean> collegeList;
    /**
     * Set only when per_page_record is read, so it stays 0 if no response has carried that key.
     */
    private int totalPages;

    public CollegeListDataParser() {
        collegeList = new ArrayList<>();
    }

    private static final String COLLEGE_LISTING = "college_listing";

    // this data come under college_listing
    private static final String PER_PAGE_RECORD = "per_page_record", TOTAL_RECORD = "total_record";
    private static final String COLLEGE_DATA = "college_data";

    private static final String NID = "nid", COLLEGE_NAME = "college_name",
                                IMG_URL = "college_img", RATING = "rating", OWNERSHIP = "ownership",
                                FOLLOW_COUNT = "follow_count", LOCATION = "location",
                                TOTAL_COURSES = "total_courses", OVERALL_RANK = "overall_rank",
                                STATE_RANK = "state_rank", REVIEWS = "review_count",
                                ESTABLISHMENT = "establishment_year", EXAM = "exam_intake";

    private static final String LINK_TYPE = "link_type",
            IS_FEATURED = "is_featured",
            MICRO_LINK = "micro_link",
            IS_APPLIED = "is_applied",
            APPLIED_ID = "applied_id";

    private static final String IS_FOLLOWED = "is_followed";


    /**
     * Returns 5 after reading the whole object. It returns 0 for a null top-level value, a null
     * college_data or an IOException, and passes any non-2 parseStatus code on unchanged. When
     * stillListedTotal is true the total still goes into totalRecord but is not written to
     * preferences; the per-page count is always written. The reader is closed in finally on every
     * path.
     */
    public int getCollegeList(final BaseActivity callingActivity, final Reader json, final boolean stillListedTotal) {
        JsonReader reader = new JsonReader(json);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                final String key = reader.nextName();
                final int status = super.parseStatus(callingActivity, key, reader);

                if (status != 2) {
                    return status;
                }

                // A null value under any top-level key ends the parse with 0, whichever key it is.
                if (reader.peek() == JsonToken.NULL) {
                    return 0;
                }

                if (key.equalsIgnoreCase(COLLEGE_LISTING)) {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        final String subKey = reader.nextName();
                        // The String switch compares exactly, so keys inside college_listing are
                        // case-sensitive while the outer key is not.
                        switch (subKey) {
                            case TOTAL_RECORD:
                                totalRecord = reader.nextInt();
                                if(!stillListedTotal)
                                    setTotalRecords(totalRecord, callingActivity);
                                break;
                            case PER_PAGE_RECORD:
                                perPageRecord = reader.nextInt();
                                setPerPageRecord(perPageRecord, callingActivity);
                                // Uses totalRecord as it stands at this moment, so total_record
                                // must come before per_page_record in the stream. Otherwise the
                                // page count is built from the default 0 or from the previous
                                // call's total.
                                totalPages = super.getTotalPages(perPageRecord, totalRecord);
                                break;

                            case COLLEGE_DATA:
                                // A null college_data ends the parse with 0, but totals read
                                // earlier in the same object have already been saved to
                                // preferences.
                                if (reader.peek() == JsonToken.NULL) {
                                    return 0;
                                }
                                getCollege(reader);
                                break;

                            default:
                                reader.skipValue();

                        }
                    }
                    reader.endObject();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(reader);
        }
        return 5;
    }

    /**
     * Both helpers write under fixed preference keys, so each response overwrites the value stored
     * by the previous one.
     */
    private void setTotalRecords(int val, BaseActivity activity) {
        PreferenceUtils pref = PreferenceUtils.getInstance(activity);
        pref.saveInt("total_college_collegeList", val);
    }

    private void setPerPageRecord(int val, BaseActivity activity) {
        PreferenceUtils pref = PreferenceUtils.getInstance(activity);
        pref.saveInt("per_page_record_collegeList", val);
    }

    /**
     * Expects the reader at an array of college objects. Each object yields exactly one bean, even
     * when every field is null or unrecognised.
     */
    private void getCollege(JsonReader reader) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            CollegeListBean bean = new CollegeListBean();
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                // A null field is skipped and leaves that bean property at whatever
                // CollegeListBean starts with.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    switch (key) {
                        case NID:
                            bean.setNid(reader.nextString());
                            break;
                        case REVIEWS:
                            bean.setReviewCount(reader.nextString());
                            break;
                        case RATING:
                            bean.setRating(reader.nextString());
                            break;
                        case COLLEGE_NAME:
                            bean.setCollegeName(reader.nextString());
                            break;
                        // isContactShow and isActive are read with nextBoolean, so they must be
                        // JSON booleans rather than 0/1 or strings.
                        case "isContactShow":
                            bean.setContactShow(reader.nextBoolean());
                            break;
                        case "isActive":
                            bean.setGetContactActive(reader.nextBoolean());
                            break;
                        case IMG_URL:
                            bean.setImgUrl(reader.nextString());
                            break;
                        case OWNERSHIP:
                            bean.setOwnership(reader.nextString());
                            break;
                        case LOCATION:
                            bean.setLocation(reader.nextString());
                            break;
                        case FOLLOW_COUNT:
                            bean.setFollowCount(reader.nextInt());
                            break;
                        case TOTAL_COURSES:
                            bean.setCourseCount(reader.nextInt());
                            break;
                        case OVERALL_RANK:
                            bean.setOverallrank(reader.nextString());
                            break;
                        case STATE_RANK:
                            bean.setStateRank(reader.nextString());
                            break;
                        case ESTABLISHMENT:
                            bean.setEstablishmentYear(reader.nextString());
                            break;
                        case EXAM:
                            bean.setExam(reader.nextString());
                            break;
                        case IS_FEATURED:
                            bean.setIsFeatured(reader.nextInt());
                            break;
                        case LINK_TYPE:
                            bean.setLinkType(reader.nextString());
                            break;
                        case MICRO_LINK:
                            bean.setMicroLink(reader.nextString());
                            break;
                        case IS_APPLIED:
                            bean.setIsApplied(reader.nextInt());
                            break;
                        case APPLIED_ID:
                            bean.setAppliedId(reader.nextInt());
                            break;
                        case IS_FOLLOWED:
                            bean.setIsFollowed(reader.nextInt());
                            break;
                        case "contact":
                            // contact, email and website each arrive as one string and are handed
                            // whole to their list setters.
                            final String phoneData = reader.nextString();
                            bean.setPhoneList(phoneData);
                            break;
                        case "email":
                            final String emailData = reader.nextString();
                            bean.setEmailList(emailData);
                            break;

                        case "website":
                            final String websiteData = reader.nextString();
                            bean.setWebUrlList(websiteData);
                            break;

                        default:
                            reader.skipValue();
                    }
                }
            }
            collegeList.add(bean);
            reader.endObject();
        }
        reader.endArray();
    }

    /**
     * These getters report the values from the most recent parse on this instance.
     */
    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public int getPerPageRecord() {
        return perPageRecord;
    }

    /**
     * Returns the live accumulated list itself, so later parses on this instance keep growing what
     * the caller holds.
     */
    public ArrayList<CollegeListBean> getCollegeList() {
        return collegeList;
    }
}

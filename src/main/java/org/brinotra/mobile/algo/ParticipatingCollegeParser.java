/*
 * Parses the participating-college list and the college-state filter responses.
 * getParticipatingCollegeList screens each top-level key with the inherited parseStatus and reads
 * the page sizes from "participating_colleges" into its own fields and shared preferences. It
 * builds ParticipatingCollegeBean items from the "college_detail" array through
 * parseCollegeObject, then writes each college's follow state to the database through the adapter.
 * parseFilters fills a CollegeListFilterBean from the "college_state" field of a "filter" object.
 * Results stay in fields that the getters read after the parse.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.CollegeListFilterBean;
import org.brinotra.mobile.models.ParticipatingCollegeBean;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class ParticipatingCollegeParser extends Parser {

    private static final String IS_ACTIVE = "isActive";
    /**
     * Holds "total_record", singular, the key the list parse matches for the record count.
     */
    private static final String TOTAL_RECORD = "total_record";

    private static final String PER_PAGE_RECORD = "per_page_record";
    private static final String NID = "college_nid";
    private static final String COLLEGE_NAME = "college_name";
    private static final String COLLEGE_DATA = "college_detail";
    private static final String EMAIL = "email";
    private static final String CONTACT = "contact";
    private static final String LOGO_URL = "college_logo";
    private static final String WEBSITE = "website";
    private static final String FOLLOW_COUNT = "follow_count";
    private static final String IS_FOLLOWED = "is_followed";
    private static final String RATING = "rating";
    private static final String USER_REVIEW = "review_count";
    private static final String ESTABLISHMENT = "establishment_year";
    private static final String FEATURED = "is_featured";
    private  static final String EXAM_INTAKE ="exam_intake" ;
    private static final String IS_CONTACT_SHOW = "isContactShow";
    private static final String FIELD_OPTIONS = "field_option";
    private static final String FIELD_LABEL = "field_label";
    private static final String OWNERSHIP = "ownership";

    /**
     * These hide the protected fields of the same names in Parser. The overridden getters below
     * return these, while the inherited getTotalPages reads Parser's field, which this class does
     * not set.
     */
    private int totalRecord;
    private int perPageRecord;
    /**
     * Starts empty and is replaced only when a non-null "college_detail" array is read. A response
     * without one leaves the previous list in place, and that list is what saveFollowToDb writes.
     */
    private ArrayList<ParticipatingCollegeBean> collegeList=new ArrayList<>();
    /**
     * Null until parseFilters runs; each call replaces it with a new, empty bean.
     */
    private CollegeListFilterBean filterBean ;


    /**
     * Returns 2 after a full parse, after an IOException, and when "college_detail" or a top-level
     * value is null; other values come only from parseStatus for a "status" or "update" key. When
     * skipSave is true the total record count is kept in memory but not written to preferences,
     * while the per-page count is always written.
     */
    public int getParticipatingCollegeList(BaseActivity activity, Reader in, boolean skipSave, AppDBAdapter adapter) {

        JsonReader jsonReader = new JsonReader(in);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key=jsonReader.nextName();

                int result = super.parseStatus(activity, key, jsonReader);
                if (result != 2)
                    return result;

                // A null top-level value ends the parse with 2 before the database step, so no
                // follow entries are written.
                if(jsonReader.peek() == JsonToken.NULL)
                    return 2;

                // Only the "participating_colleges" object is entered. Any other key's value is
                // skipped.
                if(key.equalsIgnoreCase("participating_colleges")){
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String innerKey = jsonReader.nextName();
                        switch (innerKey) {
                            case PER_PAGE_RECORD:
                                perPageRecord=jsonReader.nextInt();
                                setPerPageRecord(activity,perPageRecord);
                                break;
                            case TOTAL_RECORD:
                                totalRecord = jsonReader.nextInt();
                                if (!skipSave)
                                    setTotalRecords(activity, totalRecord);

                                break;
                            case COLLEGE_DATA:

                                if (jsonReader.peek() == JsonToken.NULL) {
                                    // The reader is closed here and again in the finally block;
                                    // leaving at this point also skips saveFollowToDb and the rest
                                    // of the response.
                                    jsonReader.close();
                                    return 2;
                                }
                                // A new list per array, so colleges from an earlier call are
                                // dropped rather than appended to.
                                collegeList=new ArrayList<>();
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    ParticipatingCollegeBean bean = parseCollegeObject(jsonReader);
                                    if(bean!=null)
                                        collegeList.add(bean);

                                }
                                jsonReader.endArray();
                                break;
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.skipValue();
                        }
                    }

                    jsonReader.endObject();
                } else {
                    jsonReader.skipValue();
                }
            }

            jsonReader.endObject();

            // Runs only when the whole object was read. The adapter must be non-null here, and
            // each college in collegeList gets one entry, none when it is empty.
            saveFollowToDb(adapter);
            return 2;

        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            super.closeJsonReader(jsonReader);
        }
        return 2;
    }
    /**
     * Null values are skipped so the bean keeps its defaults, and unknown keys are skipped.
     * "college_nid", "rating", "review_count" and "establishment_year" are read as strings, the
     * flags and counts as ints, and "isContactShow" and "isActive" as booleans. A value the next*
     * call cannot take makes it throw IllegalStateException or NumberFormatException.
     */
    private ParticipatingCollegeBean parseCollegeObject(JsonReader jsonReader) throws IOException {
        ParticipatingCollegeBean bean=new ParticipatingCollegeBean();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (key) {

                case "college_nid":
                    bean.setNid(jsonReader.nextString());
                    break;
                case "college_name":
                    bean.setCollegeName(jsonReader.nextString());
                    break;

                case "website":
                    bean.setWebsiteUrls(jsonReader.nextString());
                    break;

                case "college_logo":
                    bean.setLogoUrl(jsonReader.nextString());
                    break;
                case "micro_link":
                    bean.setMicroLink(jsonReader.nextString());
                    break;
                case "link_type":
                    bean.setLinkType(jsonReader.nextString());
                    break;
                case "ownership":
                    bean.setOwnership(jsonReader.nextString());
                    break;
                case "is_applied":
                    bean.setIsApplied(jsonReader.nextInt());
                    break;
                case "applied_id":
                    bean.setAppliedId(jsonReader.nextInt());
                    break;
                case "follow_count":
                    bean.setFollowCount(jsonReader.nextInt());
                    break;

                case "is_followed":
                    bean.setIsFollowed(jsonReader.nextInt());
                    break;

                case "rating":
                    bean.setRating(jsonReader.nextString());
                    break;

                case "review_count":
                    bean.setUserReview(jsonReader.nextString());
                    break;

                case "establishment_year":
                    bean.setEstablishmentYear(jsonReader.nextString());
                    break;

                case "is_featured":
                    bean.setFeatured(jsonReader.nextInt());
                    break;
                case "total_courses":
                    bean.setCourseCount(jsonReader.nextInt());
                    break;
                case "isContactShow":
                    bean.setContactShow(jsonReader.nextBoolean());
                    break;
                case "isActive":
                    bean.setActive(jsonReader.nextBoolean());
                    break;
                case "contact":
                    bean.setContacts(jsonReader.nextString());
                    break;
                case "email":
                    bean.setEmails(jsonReader.nextString());
                    break;
                case "exam_intake":
                    bean.setExam_intake(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return bean;
    }


    /**
     * One makeFollowEntryInDb call per college with its nid, follow count and followed flag, in
     * list order.
     */
    private void saveFollowToDb(AppDBAdapter adapter) {
        for (ParticipatingCollegeBean collegeBean : collegeList)
            adapter.makeFollowEntryInDb(collegeBean.getNid(), collegeBean.getFollowCount(), collegeBean.getIsFollowed());

    }

    /**
     * Stored under "total_participate_college" in preferences, overwriting the previous count.
     */
    private void setTotalRecords(BaseActivity activity, int totalRecords) {
        PreferenceUtils.getInstance(activity).saveInt("total_participate_college", totalRecords);
    }

    private void setPerPageRecord(BaseActivity activity, int perPageRecords) {
        PreferenceUtils.getInstance(activity).saveInt("per_page_participate_record", perPageRecords);
    }

    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    @Override
    public int getPerPageRecord() {
        return perPageRecord;
    }

    public ArrayList<ParticipatingCollegeBean> getParticipatingCollegeList() {
        return collegeList;
    }

    /**
     * Returns 2 in every outcome except a status code from parseStatus, including when an
     * IOException occurs. Only the "college_state" field inside a top-level "filter" object is
     * read: its "field_option" object becomes the bean's map and its "field_label" the name. The
     * field id is set to the key as it was written, since the match ignores case.
     */
    public int parseFilters(BaseActivity activity, Reader in) {
        filterBean=new CollegeListFilterBean();
        JsonReader jsonReader = new JsonReader(in);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                int result = super.parseStatus(activity, key, jsonReader);
                if (result != 2)
                    return result;

                if (jsonReader.peek() == JsonToken.NULL)
                    return 2;

                if (key.equalsIgnoreCase("filter")) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String fieldKey = jsonReader.nextName();
                        // A null field value ends the whole parse at once with 2, even when it
                        // belongs to a field other than "college_state", leaving the bean with
                        // what was read so far.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            return 2;
                        }
                        if (fieldKey.equalsIgnoreCase("college_state")) {
                            jsonReader.beginObject();
                            filterBean.setFieldId(fieldKey);
                            while (jsonReader.hasNext()) {

                                String filterKey = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    continue;
                                }
                                switch (filterKey) {

                                    case FIELD_OPTIONS:
                                        jsonReader.beginObject();
                                        // Option keys keep the response order; null options are
                                        // skipped, and a second "field_option" replaces the
                                        // earlier map.
                                        LinkedHashMap<String, String> fieldMap = new LinkedHashMap<>();
                                        while (jsonReader.hasNext()) {
                                            String mapKey = jsonReader.nextName();
                                            if (jsonReader.peek() == JsonToken.NULL) {
                                                jsonReader.skipValue();
                                            } else {
                                                fieldMap.put(mapKey, jsonReader.nextString());
                                            }
                                        }
                                        jsonReader.endObject();
                                        filterBean.setFieldMap(fieldMap);
                                        break;

                                    case FIELD_LABEL:
                                        filterBean.setFieldName(jsonReader.nextString());
                                        break;

                                    default:
                                        jsonReader.skipValue();
                                        break;

                                }
                            }
                            // Leaves the field loop once "college_state" has been read, so any
                            // fields after it are skipped below.
                            jsonReader.endObject();
                            break;
                        }
                        // Any field before "college_state" is skipped whole.
                        jsonReader.skipValue();
                    }
                    // endObject needs the reader at the end of the "filter" object, so each
                    // remaining name and value is consumed first.
                    while (jsonReader.hasNext()) {
                        jsonReader.nextName();
                        jsonReader.skipValue();
                    }
                    jsonReader.endObject();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return 2;

        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            super.closeJsonReader(jsonReader);
        }
        return 2;
    }

    /**
     * Returns the bean from the last parseFilters call, or null if it has never run.
     */
    public CollegeListFilterBean getFilterData(){
       return filterBean;
    }
}

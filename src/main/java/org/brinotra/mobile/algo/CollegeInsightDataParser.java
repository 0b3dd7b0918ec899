/*
 * Streams a JSON response through Gson's JsonReader into per-college insight beans, then attaches
 * admission-buddy details and review lists to those beans by position. parseCollegeInsightData
 * fills collegeInsightBeen from the insights object. It matches the admission_buddy and
 * college_review entries against that list index by index, so insights must come earlier in the
 * stream for anything to be attached. addAcademicRecords serves both academic-performance
 * sections. parseAdmissionBuddyBlock is a separate entry point that reads a data array into its
 * own listBean. Both entry points pass each top-level key to the inherited parseStatus first and
 * stop with its code unless it returns 2.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;

import org.brinotra.mobile.models.AdmissionBuddyCollegeBean;
import org.brinotra.mobile.models.CollegeInsightBean;
import org.brinotra.mobile.models.ReviewsBean;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeInsightDataParser extends Parser {
    /**
     * These names are compared with equalsIgnoreCase, so a key such as "Insights" also matches.
     * COLLEGE_INSIGHT, ADMISSION_BUDDY and COLLEGE_REVIEW are looked for at the top level,
     * GEO_DIVERSITY through GENDER_RATIO inside each insight object, and the rest inside buddy and
     * review entries.
     */
    private String  COLLEGE_INSIGHT               = "insights",
                    ADMISSION_BUDDY               = "admission_buddy",
                        IS_APPLIED                = "is_applied",
                        APPLIED_ID                = "applied_id",
                        LINK_TYPE                 = "link_type",
                        MICRO_LINK                = "micro_link",
                        IS_FEATURED               = "is_featured",
                    COLLEGE_REVIEW                = "college_review",
                        NID                       = "nid",
                        TITLE                     = "title",
                        AUTHOR                    = "author",
                        REVIEW_DETAIL             = "review_detail",
                        OVERALL_RATING            = "overall_rating",
                        TIME_STAMP                = "timestamp",


                        GEO_DIVERSITY             = "geographical_diversity",
                        TOP_FOLLOWING             = "top_following_states",
                        ACADEMIC_TENTH            = "academic_performance_of_10th",
                        ACADEMIC_TWELFTH          = "academic_performance_of_12th",
                        GENDER_RATIO              = "gender_ratio";

    /**
     * Holds insight beans in the order their entries were read, and that order is the index the
     * buddy and review blocks attach to. Nothing in this class clears it, so a second parse on the
     * same instance appends to the first one's beans, and index 0 still points at the first call's
     * first bean.
     */
    private ArrayList<CollegeInsightBean> collegeInsightBeen = new ArrayList<>();

    public CollegeInsightDataParser() {

    }

    /**
     * Recreates an empty list if the field has been set to null, so callers always get a list.
     */
    public ArrayList<CollegeInsightBean> getCollegeInsightBeen() {
        if (collegeInsightBeen == null)
            collegeInsightBeen = new ArrayList<>();
        return collegeInsightBeen;
    }

    /**
     * Returns 5 once the whole object is read. It returns 0 when any top-level value is null or an
     * IOException occurs, and otherwise passes on whatever non-2 code parseStatus gives. The
     * finally block closes the reader on every one of these paths, including the early returns
     * inside the loop.
     */
    public int parseCollegeInsightData(final Reader json, final BaseActivity callingActivity) {
        JsonReader reader = new JsonReader(json);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                final String name = reader.nextName();
                final int status = parseStatus(callingActivity, name, reader);
                if(status != 2)
                    return status;

                // A null value under any top-level key ends the whole parse with 0, even for keys
                // this method does not use; beans collected before that point stay in the list.
                if (reader.peek() == JsonToken.NULL) {
                    return 0;
                }

                // Each key of the insights object becomes the bean's nid, and its value is an
                // object of insight sections.
                if (name.equalsIgnoreCase(COLLEGE_INSIGHT)) {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String key = reader.nextName();

                        // A bean is created for every key, but one whose value is null is never
                        // added. It therefore takes no position, and later buddy and review
                        // entries land on the next bean in the list.
                        CollegeInsightBean collegeInsightBean = new CollegeInsightBean();
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                        } else {
                            collegeInsightBean.setNid(key);

                            reader.beginObject();
                            while (reader.hasNext()) {
                                String InsightName = reader.nextName();
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.skipValue();
                                } else {
                                    // Gson's nextString also accepts numeric tokens and returns
                                    // their text, so the ratio and average ages may arrive as JSON
                                    // numbers or strings.
                                    if (InsightName.equalsIgnoreCase(GENDER_RATIO)) {
                                        collegeInsightBean.setGender(reader.nextString());
                                    } else if (InsightName.equalsIgnoreCase("average_age_male")) {
                                        collegeInsightBean.setMaleAvg(reader.nextString());
                                    } else if (InsightName.equalsIgnoreCase("average_age_female")) {
                                        collegeInsightBean.setFemaleAvg(reader.nextString());
                                    } else if(InsightName.equalsIgnoreCase(GEO_DIVERSITY)) {
                                        // Geographic diversity is an object of name-to-value pairs
                                        // kept in arrival order, and null values leave no pair:
                                        // {"X":"40","Y":null} gives a one-element list holding (X,
                                        // 40).
                                        ArrayList<Pair<String, String>> pairArrayList = new ArrayList<>();

                                        reader.beginObject();
                                        while (reader.hasNext()) {
                                            String name1 = reader.nextName();
                                            if (reader.peek() == JsonToken.NULL) {
                                                reader.skipValue();
                                            } else {
                                                String value = reader.nextString();
                                                pairArrayList.add(new Pair<String, String>(name1, value));
                                            }
                                        }
                                        reader.endObject();

                                        collegeInsightBean.setGeoList(pairArrayList);
                                    } else if(InsightName.equalsIgnoreCase(TOP_FOLLOWING)) {
                                        ArrayList<Pair<String, String>> pairArrayList = new ArrayList<>();

                                        reader.beginObject();
                                        while (reader.hasNext()) {
                                            String name1 = reader.nextName();
                                            if (reader.peek() == JsonToken.NULL) {
                                                reader.skipValue();
                                            } else {
                                                String value = reader.nextString();
                                                pairArrayList.add(new Pair<String, String>(name1, value));
                                            }
                                        }
                                        reader.endObject();

                                        collegeInsightBean.setFollowing(pairArrayList);
                                    } else if(InsightName.equalsIgnoreCase(ACADEMIC_TENTH)) {
                                        // Both academic sections go through addAcademicRecords,
                                        // which consumes the whole nested object and returns one
                                        // AcademicBean.
                                        collegeInsightBean.setTenthList(addAcademicRecords(reader));
                                    } else if(InsightName.equalsIgnoreCase(ACADEMIC_TWELFTH)) {
                                        collegeInsightBean.setTwelfthList(addAcademicRecords(reader));
                                    } else {
                                        // Any section not handled above is skipped whole, so an
                                        // unrecognised nested object or array leaves the reader at
                                        // the next name.
                                        reader.skipValue();
                                    }
                                }
                            }
                            reader.endObject();
                            collegeInsightBeen.add(collegeInsightBean);
                        }
                    }
                    reader.endObject();
                } else if (name.equalsIgnoreCase(ADMISSION_BUDDY)) {
                    reader.beginObject();
                    // i advances only when a bean is attached, so a null buddy entry does not use
                    // up a position. Entries A, null, B with two insight beans put A on bean 0 and
                    // B on bean 1.
                    int i = 0;
                    while (reader.hasNext()) {
                        // A new buddy bean is made for each entry, so no field values carry over
                        // from the previous entry.
                        AdmissionBuddyCollegeBean buddyCollegeBean = new AdmissionBuddyCollegeBean();
                        reader.nextName();
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                        } else {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String buddyName = reader.nextName();
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.skipValue();
                                } else {
                                    // is_applied, applied_id and is_featured use nextInt. Gson
                                    // also parses numeric strings there, but a non-integer value
                                    // throws a NumberFormatException.
                                    if (buddyName.equalsIgnoreCase(IS_APPLIED))
                                        buddyCollegeBean.setIsApplied(reader.nextInt());
                                    else if (buddyName.equalsIgnoreCase(APPLIED_ID))
                                        buddyCollegeBean.setAppliedId(reader.nextInt());
                                    else if (buddyName.equalsIgnoreCase(LINK_TYPE))
                                        buddyCollegeBean.setLinkType(reader.nextString());
                                    else if (buddyName.equalsIgnoreCase(MICRO_LINK))
                                        buddyCollegeBean.setMicroLink(reader.nextString());
                                    else if (buddyName.equalsIgnoreCase(IS_FEATURED))
                                        buddyCollegeBean.setIsFeatured(reader.nextInt());
                                    else
                                        reader.skipValue();
                                }
                            }
                            reader.endObject();

                            // Beans are attached by position while insight beans remain. With
                            // three insights the first three non-null buddy entries go to indexes
                            // 0, 1, 2; any further entries are not attached.
                            if (i < collegeInsightBeen.size()) {
                                collegeInsightBeen.get(i).setBuddyCollegeBean(buddyCollegeBean);
                                i++;
                            }
                        }
                    }
                    reader.endObject();
                } else if (name.equalsIgnoreCase(COLLEGE_REVIEW)) {
                    // Each college_review key maps to an array of review objects for one college.
                    // The key is discarded, and the arrays attach by position the same way the
                    // buddy entries do.
                    reader.beginObject();
                    // j advances only when a list is attached, so a null review entry takes no
                    // index.
                    int j = 0;
                    while (reader.hasNext()) {
                        // A fresh list is made per entry so each insight bean gets its own review
                        // list; an empty array still attaches an empty list.
                        ArrayList<ReviewsBean> reviewsBeenList = new ArrayList<>();
                        reader.nextName();
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                        } else {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                ReviewsBean reviewsBean = new ReviewsBean();
                                reader.beginObject();
                                while (reader.hasNext()) {
                                    String reviewName = reader.nextName();
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.skipValue();
                                    } else {
                                        // overall_rating is read with nextLong, and the remaining
                                        // review fields are read as strings.
                                        if (reviewName.equalsIgnoreCase(NID))
                                            reviewsBean.setReviewNid(reader.nextString());
                                        else if (reviewName.equalsIgnoreCase(TITLE))
                                            reviewsBean.setTitle(reader.nextString());
                                        else if (reviewName.equalsIgnoreCase(AUTHOR))
                                            reviewsBean.setAuthor(reader.nextString());
                                        else if (reviewName.equalsIgnoreCase(REVIEW_DETAIL))
                                            reviewsBean.setReview_detail(reader.nextString());
                                        else if (reviewName.equalsIgnoreCase(OVERALL_RATING))
                                            reviewsBean.setOverall_rating(reader.nextLong());
                                        else if (reviewName.equalsIgnoreCase(TIME_STAMP))
                                            reviewsBean.setTimestamp(reader.nextString());
                                        else
                                            reader.skipValue();
                                    }
                                }
                                reader.endObject();
                                reviewsBeenList.add(reviewsBean);
                            }
                            reader.endArray();
                            // Same bounds guard as the buddy block, so arrays past the list end
                            // are not attached.
                            if (j < collegeInsightBeen.size()) {
                                collegeInsightBeen.get(j).setReviewsBeenList(reviewsBeenList);
                                j++;
                            }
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
            closeJsonReader(reader);
        }
        return 5;
    }

    /**
     * Reads an object whose keys are categories and whose values are objects of name-to-value
     * strings, and stores each category's pairs in the bean's board map. The caller must leave the
     * reader at the start of that object; it returns with the closing brace consumed.
     */
    private CollegeInsightBean.AcademicBean addAcademicRecords(JsonReader reader) throws IOException {
        CollegeInsightBean.AcademicBean academicBean = new CollegeInsightBean.AcademicBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String category = reader.nextName();
            ArrayList<Pair<String, String>> pairArrayList = new ArrayList<>();

            // Category values are not null-checked, so each must be an object; Gson's beginObject
            // throws IllegalStateException on any other token.
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null value in an academic record is skipped and stores no pair.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                String value = reader.nextString();

                pairArrayList.add(new Pair<String, String>(name, value));
            }
            reader.endObject();
            // The pairs are stored in reverse arrival order: {"a":"1","b":"2"} is stored as [(b,
            // 2), (a, 1)].
            Collections.reverse(pairArrayList);
            academicBean.getBoardMap().put(category, pairArrayList);
        }
        reader.endObject();
        return academicBean;
    }

    /**
     * Holds the result of parseAdmissionBuddyBlock. It is null until that method first runs and is
     * replaced by a new list on every call.
     */
    private ArrayList<CollegeInsightBean.AdmissionBuddyCompareBean> listBean;

    public ArrayList<CollegeInsightBean.AdmissionBuddyCompareBean> getListBean() {
        return listBean;
    }

    /**
     * Success here returns 2 and an IOException returns 3, unlike parseCollegeInsightData. A null
     * top-level value still returns 0, and non-2 parseStatus codes are passed through. Only the
     * data key is read.
     */
    public int parseAdmissionBuddyBlock(final BaseActivity callingActivity, final Reader json) {
        listBean = new ArrayList<>();

        JsonReader reader = new JsonReader(json);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                final String name = reader.nextName();
                final int status = parseStatus(callingActivity, name, reader);
                if(status != 2)
                    return status;

                if (reader.peek() == JsonToken.NULL) {
                    return 0;
                }

                if (name.equalsIgnoreCase("data")) {
                    // data is an array of compare entries, and each becomes one bean appended in
                    // array order.
                    reader.beginArray();

                    while (reader.hasNext()) {
                        reader.beginObject();
                        CollegeInsightBean.AdmissionBuddyCompareBean compareBean = new CollegeInsightBean.AdmissionBuddyCompareBean();

                        while (reader.hasNext()) {
                            String key = reader.nextName();
                            if (reader.peek() == JsonToken.NULL) {
                                reader.skipValue();
                                continue;
                            }
                            // Java's String switch compares exactly, unlike the equalsIgnoreCase
                            // matching in parseCollegeInsightData, so these keys must match case
                            // as well.
                            switch (key) {
                                case "old_nid":
                                    compareBean.setOldNid(reader.nextInt());
                                    break;

                                case "new_id":
                                    compareBean.setNewId(reader.nextInt());
                                    break;

                                // form_status is a nested object whose fields are flattened onto
                                // the same compare bean.
                                case "form_status":
                                    reader.beginObject();
                                    while (reader.hasNext()) {
                                        String key2 = reader.nextName();
                                        if (reader.peek() == JsonToken.NULL) {
                                            reader.skipValue();
                                            continue;
                                        }
                                        switch (key2) {
                                            case "is_applied":
                                                compareBean.setIsApplied(reader.nextInt());
                                                break;

                                            case "form_id":
                                                compareBean.setFormId(reader.nextInt());
                                                break;

                                            case "link_type":
                                                compareBean.setLinkType(reader.nextString());
                                                break;

                                            case "micro_link":
                                                compareBean.setMicroLink(reader.nextString());
                                                break;

                                            default:
                                                reader.skipValue();
                                        }
                                    }
                                    reader.endObject();
                                    break;

                                default:
                                    reader.skipValue();
                            }
                        }

                        // Each bean is logged once all of its fields are read, just before it
                        // joins listBean.
                        Utils.printLog("CollegeCompare", compareBean.toString());
                        listBean.add(compareBean);

                        reader.endObject();
                    }

                    reader.endArray();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        }
        return 2;
    }
}

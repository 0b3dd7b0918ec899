/*
 * Parses college review responses into ReviewsBean lists, paging counts and several string maps.
 * getCollegeReviews reads a flat object where the counts, rating maps, a filter map and the
 * "review_content" array sit side by side. getReviewListStatus reads the same counts and array
 * from inside a "reviews" object. Both share getReviews for the array, and both pass each
 * top-level name to the inherited parseStatus first, returning its result when it is not 2. Both
 * return 5 only when the review list ends non-empty, and 0 otherwise. State lives in fields, so
 * the getters return whatever the last call left.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.models.ReviewsBean;
import org.brinotra.mobile.views.BaseActivity;

@SuppressWarnings("Convert2Diamond")
public class CollegeViewReviewDataParser extends Parser {

    private static final String LOG_TAG = "CollegeViewReviewDataParser";
    private static final String OVERALL_RATING = "overall_rating";
    private static final String RECOMMENDED = "recommended";
    /**
     * Public so that other code can refer to the name of the review array.
     */
    public static final String REVIEW_DATA = "review_content";
    private static final String AVERAGE_RATING = "average_rating";
    private static final String FILTER = "filter";

    /**
     * Each parsed review array replaces this list rather than appending to it. It stays null until
     * one is read.
     */
    private List<ReviewsBean> list = null;
    private int perPageRecord;
    private int totalPages;
    private String updateMessage;

    public List<ReviewsBean> getList() {
        return list;
    }

    public void setList(List<ReviewsBean> list) {
        this.list = list;
    }

    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }


    /**
     * Each map is filled by the inherited getKeyValueMap from its member in getCollegeReviews, and
     * stays null when that member is missing.
     */
    private LinkedHashMap<String, String> reviewRecommendedMap,
            reviewOverallRatingMap, reviewAverageRatingMap, reviewFilterMap;
    /**
     * getCollegeReviews reads this from "total_record", while getReviewListStatus reads it from
     * "total_records".
     */
    private int totalRecord;

    public CollegeViewReviewDataParser() {

    }

    public LinkedHashMap<String, String> getReviewRecommendedMap() {
        return reviewRecommendedMap;
    }

    public LinkedHashMap<String, String> getReviewOverallRatingMap() {
        return reviewOverallRatingMap;
    }

    public LinkedHashMap<String, String> getReviewAverageRatingMap() {
        return reviewAverageRatingMap;
    }

    public LinkedHashMap<String, String> getReviewFilterMap() {
        return reviewFilterMap;
    }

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

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Reads the counts, the four maps and the review array from one flat object. Members may come
     * in any order, except that the page count uses the record count read before it.
     */
    public int getCollegeReviews(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);


        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                int mStatus = super.parseStatus(activity, name, jsonReader);

                if (mStatus != 2)
                    return mStatus;

                switch (jsonReader.peek()) {

                    // Here a null top-level value is skipped and parsing goes on, unlike
                    // getReviewListStatus, which returns 0.
                    case NULL:
                        jsonReader.skipValue();
                        continue;
                }

                switch (name) {
                    case "total_record":
                        totalRecord = jsonReader.nextInt();
                        setTotalRecord(totalRecord);
                        break;
                    // Pages are the record count divided by the page size, rounded up, using
                    // whatever totalRecord holds so far, so "total_record" must come before
                    // "per_page_record" to be counted. For example, 23 records at 10 per page
                    // gives 23 / 10 = 2 with remainder 3, so 3 pages, while 20 records gives
                    // exactly 2.
                    case "per_page_record":

                        perPageRecord = jsonReader.nextInt();
                        setPerPageRecord(perPageRecord);
                        if ((totalRecord % perPageRecord) == 0)
                            totalPages = (totalRecord / perPageRecord);
                        else {
                            totalPages = (totalRecord / perPageRecord);
                            totalPages++;
                        }
                        setTotalPages(totalPages);
                        break;
                    case RECOMMENDED:
                        reviewRecommendedMap = super.getKeyValueMap(jsonReader);
                        break;
                    case OVERALL_RATING:
                        reviewOverallRatingMap = super.getKeyValueMap(jsonReader);
                        break;
                    case AVERAGE_RATING:
                        reviewAverageRatingMap = super.getKeyValueMap(jsonReader);
                        break;
                    case FILTER:
                        reviewFilterMap = super.getKeyValueMap(jsonReader);
                        break;
                    case REVIEW_DATA:
                        list = getReviews(jsonReader);
                        break;

                    default:

                        jsonReader.skipValue();

                }


            }
            jsonReader.endObject();

            // Counts and maps read earlier are kept even when this returns 0 for an empty or
            // missing review array.
            if (list != null && !list.isEmpty())
                return 5;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }


    /**
     * Expects the counts and reviews to be nested under a "reviews" object, and skips any other
     * top-level member.
     */
    public int getReviewListStatus(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int mStatus = super.parseStatus(activity, name, jsonReader);

                if (mStatus != 2)
                    return mStatus;

                switch (jsonReader.peek()) {

                    case NULL:
                        return 0;
                }


                if (name.equalsIgnoreCase("reviews")) {
                    jsonReader.beginObject();

                    while (jsonReader.hasNext()) {
                        name = jsonReader.nextName();

                        switch (name) {
                            case "total_records":
                                totalRecord = jsonReader.nextInt();
                                break;
                            case "per_page_record":
                                perPageRecord = jsonReader.nextInt();
                                // This uses the same rounding up as getCollegeReviews: 45 records
                                // at 20 per page gives 2 + 1 = 3 pages. It counts totalRecord from
                                // "total_records" only if that member came first in the object.
                                totalPages = totalRecord % perPageRecord == 0 ? totalRecord / perPageRecord : totalRecord / perPageRecord + 1;
                                break;
                            case "review_content":
                                // A null review array ends parsing with 0 right away.
                                switch (jsonReader.peek()) {
                                    case NULL:
                                        jsonReader.close();
                                        return 0;
                                }
                                list = getReviews(jsonReader);
                                break;
                            default:
                                jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();

            // An empty review array gives 0, the same as a missing one.
            if (list == null || list.isEmpty())
                return 0;

            else return 5;


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }


    /**
     * Builds one ReviewsBean per array element, each starting empty, and adds it even when all of
     * its fields were null or unknown. The method is public, so callers holding a JsonReader
     * positioned at a review array can use it.
     */
    public List<ReviewsBean> getReviews(JsonReader reader) throws IOException {

        List<ReviewsBean> list = new ArrayList<ReviewsBean>();

        reader.beginArray();
        while (reader.hasNext()) {
            ReviewsBean rb = new ReviewsBean();

            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null field is consumed and its setter is not called.
                switch (reader.peek()) {
                    case NULL:
                        reader.skipValue();
                        continue;
                }

                switch (name) {
                    // Several properties accept two member names, so both response shapes fill the
                    // same bean property. If both names appear, the later one wins.
                    case "review_title":
                    case "title":
                        rb.setTitle(reader.nextString());
                        break;
                    case "author":
                        rb.setAuthor(reader.nextString());
                        break;
                    case "batch":
                        rb.setBatch(reader.nextString());
                        break;
                    case "timestamp":
                        rb.setTimestamp(reader.nextString());
                        break;

                    case "verdict":
                        rb.setVerdict(reader.nextString());
                        break;
                    case "user_review_detail":
                        // The detail object is kept as name-to-string pairs in arrival order, with
                        // null values dropped.
                        LinkedHashMap<String, String> hashmap = new LinkedHashMap<String, String>();
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String nextName = reader.nextName();
                            switch (reader.peek()) {
                                case NULL:
                                    reader.skipValue();
                                    continue;
                            }
                            hashmap.put(nextName, reader.nextString());
                        }
                        reader.endObject();
                        rb.setHashMap(hashmap);
                        break;
                    case "review_detail":
                        rb.setReview_detail(reader.nextString());
                        break;
                    case "overall_rating":
                        // The value is read as a double and narrowed to float, so a value like 4.5
                        // is kept exactly while long decimals lose precision.
                        rb.setOverall_rating((float) reader.nextDouble());
                        break;
                    case "college_name":
                    case "collegeName":
                        rb.setCollegeName(reader.nextString());
                        break;
                    case "course":
                        rb.setCourse(reader.nextString());
                        break;
                    case "college_nid":
                        rb.setCollegeNid(reader.nextString());
                        break;
                    case "review_nid":
                    case "nid":
                        rb.setReviewNid(reader.nextString());
                        break;
                    case "pic":
                        rb.setPic(reader.nextString());
                        break;
                    default:
                        reader.skipValue();


                }
            }
            reader.endObject();

            list.add(rb);

        }
        reader.endArray();

        return list;
    }


}

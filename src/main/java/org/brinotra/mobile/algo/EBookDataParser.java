/*
 * Turns JSON responses about an ebook into model objects and status codes, which callers then read
 * back through getters. parseEbookDetailPage fills one EbookDetailBean, including its review flag
 * counts and its review list. parseReviewFlags collects the flag option strings and a review id,
 * and parseFlagSubmission reduces a submission reply to a single status code. Each method wraps
 * the given Reader in a Gson JsonReader and walks it token by token, skipping null values and
 * unknown keys. Results are kept in fields, so a getter shows what the latest matching parse call
 * stored.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.models.EBookListBean;
import org.brinotra.mobile.models.EbookDetailBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class EBookDataParser extends Parser {
    /**
     * Key of the review id in the flag options response; the other keys are written inline in the
     * switch statements.
     */
    private static final String REVIEW_ID = "review_id";
    private List<EBookListBean> eBooks;
    private EbookDetailBean ebookDetailBean;
    /**
     * Raw list holding the flag option strings from the "options" array. It is replaced by a new
     * list at the start of every parseReviewFlags call, so it is empty rather than null after a
     * call whose response has no options.
     */
    private ArrayList flagsList;
    /**
     * Review id from the last flag options response; it keeps its previous value when that
     * response lacks review_id or holds null for it.
     */
    private int ebookReviewId;

    /**
     * The three paging getters return counters inherited from Parser; this class never assigns
     * them, so they hold whatever Parser code sets.
     */
    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    @Override
    public int getPerPageRecord() {
        return perPageRecord;
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    public EbookDetailBean getEbookDetailBean() {
        return ebookDetailBean;
    }

    /**
     * Returns the parsed {@link EbookDetailBean} from the Reader source. This parsing is supposed to return
     * an object and not an array. Make sure json source is passed accordingly
     *
     * @param activity Pass the {@link BaseActivity} reference (to maintain the status)
     * @param in       Reader containing source
     * @return parsing status
     */
    public int parseEbookDetailPage(BaseActivity activity, Reader in) {
        JsonReader reader = new JsonReader(in);
        String entityName;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                entityName = reader.nextName();
                // Every name first goes through the parent's parseStatus. Any result other than 2
                // ends parsing at once and is returned as is, and the finally block still closes
                // the reader.
                int status = super.parseStatus(activity, entityName, reader);
                if (status != 2) {
                    return status;
                }
                // The bean is created on first use and kept across calls, so a second parse writes
                // over fields of the same object and leaves fields the new response lacks at their
                // earlier values.
                if (ebookDetailBean == null) {
                    ebookDetailBean = new EbookDetailBean();
                }
                // A null value leaves the matching bean field untouched; skipping it is needed
                // because nextInt, nextString or nextBoolean would throw on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (entityName) {
                    case "ebook_id":
                        ebookDetailBean.setEbook_id(reader.nextInt());
                        break;
                    case "title":
                        ebookDetailBean.setEbook_title(reader.nextString());
                        break;
                    case "description":
                        ebookDetailBean.setEbook_desc(reader.nextString());
                        break;
                    case "upvote_count":
                        ebookDetailBean.setEbook_vote_counts(reader.nextInt());
                        break;
                    case "download_count":
                        ebookDetailBean.setEbook_download_counts(reader.nextInt());
                        break;
                    case "img_url":
                        ebookDetailBean.setEbook_img_url(reader.nextString());
                        break;
                    case "pdf_url":
                        ebookDetailBean.setEbook_pdf_url(reader.nextString());
                        break;
                    case "review_given":
                        ebookDetailBean.setHasReviewGiven(reader.nextBoolean());
                        break;
                    case "reviews_flag":
                        // Counts per flag name, kept in response order by LinkedHashMap; for
                        // {"spam":2,"rude":0} the map iterates spam and then rude. An empty object
                        // leaves the map null, and that null is then stored on the bean.
                        LinkedHashMap<String, Integer> integerMap = null;

                        {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                if (integerMap == null) {
                                    integerMap = new LinkedHashMap<>();
                                }
                                String optionName = null;
                                int optionValue;
                                optionName = reader.nextName();
                                // Each flag value must be numeric; a non-numeric string makes
                                // nextInt throw NumberFormatException, which the IOException
                                // handler below does not catch.
                                optionValue = reader.nextInt();
                                integerMap.put(optionName, optionValue);
                            }
                            reader.endObject();
                            ebookDetailBean.setReview_flag_map(integerMap);
                            Utils.printLog("EBOOK_DATA_PARSER",ebookDetailBean.getEbook_title());
                        }

                        break;
                    case "reviews":
                        // As with the flag map, an empty reviews array stores null on the bean
                        // rather than an empty list.
                        ArrayList<EbookDetailBean.ReviewBean> reviewsList = null;

                        {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                if (reviewsList == null) {
                                    reviewsList = new ArrayList<>();
                                }
                                // A fresh ReviewBean for each array element; keys that are missing
                                // or null in the element leave that field at the bean's default.
                                EbookDetailBean.ReviewBean review = new EbookDetailBean.ReviewBean();
                                //Now parsing objects by using peek
                                reader.beginObject();
                                while (reader.hasNext()) {
                                    String objName = reader.nextName();
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.skipValue();
                                        continue;
                                    }
                                    switch (objName) {
                                        case "id":
                                            review.setId(reader.nextInt());
                                            break;
                                        case "user_name":
                                            review.setUserName(reader.nextString());
                                            break;
                                        case "user_image":
                                            review.setUser_img_url(reader.nextString());
                                            break;
                                        case "created_timestamp":
                                            // created_timestamp is read as a long, so values
                                            // beyond the int range are kept whole.
                                            review.setCreated_timestamp(reader.nextLong());
                                            break;
                                        case "suggestion":
                                            review.setSuggestion(reader.nextString());
                                            break;
                                        default:
                                            reader.skipValue();
                                            break;
                                    }
                                }
                                reader.endObject();
                                reviewsList.add(review);
                            }
                            reader.endArray();
                            ebookDetailBean.setReviewsList(reviewsList);
                        }
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // Only IOException is mapped to 3, and a response that ends early lands here as well.
            // Runtime exceptions such as IllegalStateException from an unexpected token type reach
            // the caller after the finally block closes the reader.
            return 3;
        } finally {
            super.closeJsonReader(reader);
        }
        return 2;
    }

    /**
     * Reads an object of the form {"options":[...],"review_id":n}. Each option must be a string or
     * a number, which nextString also accepts, and options are stored in array order. Returns 2
     * once the object is fully read and 3 on an IOException.
     */
    public int parseReviewFlags(Reader in){
        JsonReader reader = new JsonReader(in);
        flagsList = new ArrayList();

        try {
            reader.beginObject();
            while (reader.hasNext()){
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch (name){
                    case "options":
                        reader.beginArray();
                        while(reader.hasNext()){
                            flagsList.add(reader.nextString());
                        }
                        reader.endArray();
                        break;
                    case REVIEW_ID:
                        ebookReviewId = reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        }catch (IOException ioe){
            ioe.printStackTrace();
            return 3;
        }
        return 2;
    }

    /**
     * The result starts at 0 and stays 0 when the reply has no non-null status key. A status of
     * "success" in any letter case gives 2, so "SUCCESS" gives 2 and "failed" gives 3; an
     * IOException also gives 3. If status appears twice, the last one decides.
     */
    public int parseFlagSubmission(Reader in){
        JsonReader reader = new JsonReader(in);
        int parsingStatus = 0;
        try {
            reader.beginObject();
            while (reader.hasNext()){
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch (name){
                    case "status":
                        String status = reader.nextString();
                        parsingStatus = status.equalsIgnoreCase("success")?2:
                                3;
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        }catch (IOException ioe){
            ioe.printStackTrace();
            parsingStatus = 3;
        }finally{
            closeJsonReader(reader);
        }
        return parsingStatus;
    }

    /**
     * Null until parseReviewFlags has been called at least once.
     */
    public ArrayList getFlagsList() {
        return flagsList;
    }
    public int getEbookReviewId(){return ebookReviewId;}


}

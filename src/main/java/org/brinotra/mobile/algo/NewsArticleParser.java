/*
 * Reads a paged article list response and a separate filter response from JSON streams with Gson's
 * JsonReader, and keeps the results in fields that the getters return afterwards.
 * parseListResponse hands each top-level key to the inherited parseStatus, which ends the parse on
 * a "status" or "update" key. Every other non-null top-level value is entered as an object. Its
 * "data" array becomes ArticleBean items through parseBean, and its page counts go to the
 * inherited pagination fields. parseFilters is independent and fills the filter list from a
 * "filters" array.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.models.ArticleFilterBean;
import org.brinotra.mobile.views.BaseActivity;

public class NewsArticleParser extends Parser {
    private static final String KEY_NID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_ARTICLE_URL ="article_url" ;
    private static final String KEY_UPDATE_TIME ="updated_timestamp" ;
    private static final String KEY_ARTICLE_IMAGE = "article_image";
    /**
     * Stays null until a non-null "data" array is read, and each such array gets a new list, so it
     * holds only the last one.
     */
    private List<ArticleBean> mFeedList = null;
    /**
     * Replaced with an empty list at the start of each parseFilters call.
     */
    private ArrayList<ArticleFilterBean> filterArticles;

    public List<ArticleBean> getFeedList() {
        return mFeedList;
    }

    /**
     * Returns 2 when mFeedList ends up non-empty and 0 otherwise. It returns 3 on an IOException,
     * or the code from parseStatus as soon as a "status" or "update" key appears.
     */
    public int parseListResponse(BaseActivity activity, Reader in, AppDBAdapter adapter, boolean skipSave) {
        JsonReader jsonReader = new JsonReader(in);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                int result = super.parseStatus(activity, key, jsonReader);
                // Any key other than "status" or "update" gives 2 and parsing goes on; the other
                // codes end the parse at once, and the finally block still closes the reader.
                if (result != 2) return result;

                // A null value for a non-status key ends the parse with 2. A non-null value must
                // be an object, since beginObject throws on any other kind of value.
                if (jsonReader.peek() == JsonToken.NULL) return 2;
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String innerKey = jsonReader.nextName();
                    switch (innerKey) {
                        case "per_page_record":
                            perPageRecord = jsonReader.nextInt();
                            // totalPages is worked out again when "total_records" arrives, so
                            // the order of the two keys does not matter. A per-page value of
                            // 0 throws ArithmeticException inside getTotalPages.
                            totalPages = getTotalPages(perPageRecord, totalRecord);
                            break;

                        case "total_records":
                            totalRecord = jsonReader.nextInt();
                            // Skipped while the per-page count is still 0 so the division cannot
                            // fail; with 45 records and 10 per page the total becomes 4 + 1 = 5.
                            if (perPageRecord != 0)
                                totalPages = getTotalPages(perPageRecord, totalRecord);
                            break;

                        case "data":
                            // A null "data" leaves mFeedList as it was, which is null on a first
                            // parse and makes the method return 0.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                                break;
                            }
                            mFeedList = new ArrayList<ArticleBean>();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                ArticleBean bean = parseBean(jsonReader);
                                if (bean != null)
                                    mFeedList.add(bean);
                            }
                            jsonReader.endArray();
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
            }
            jsonReader.endObject();
            return mFeedList != null && !mFeedList.isEmpty() ? 2 : 0;
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
    }


    /**
     * Fills one ArticleBean from an object. Null values are skipped so the bean keeps its
     * defaults, unknown keys are skipped, and "updated_timestamp" is read as a long. The reader
     * must sit on the object's BEGIN_OBJECT and is left just past its END_OBJECT.
     */
    public ArticleBean parseBean(JsonReader jsonReader) throws IOException {
        ArticleBean bean=new ArticleBean();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (key) {
                case KEY_NID:
                    bean.setNid(jsonReader.nextInt());
                    break;

                case KEY_TITLE:
                    bean.setTitle(jsonReader.nextString());
                    break;

                case KEY_ARTICLE_URL:
                    bean.setArticleUrl(jsonReader.nextString());
                    break;

                case KEY_UPDATE_TIME:
                    bean.setUpdatedTimestamp( jsonReader.nextLong());
                    break;

                case KEY_ARTICLE_IMAGE:
                    bean.setImgUrl( jsonReader.nextString());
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
     * Keys are matched case-insensitively. Each object in the "filters" array adds one
     * ArticleFilterBean, even when it carries neither "id" nor "name". On an IOException the stack
     * trace is printed and the list keeps the filters read so far.
     */
    public void parseFilters(Reader in) {
        JsonReader jsonReader = new JsonReader(in);
        filterArticles = new ArrayList<>();
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                if (key.equalsIgnoreCase("filters")) { //filters are in list

                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {

                        jsonReader.beginObject();
                        ArticleFilterBean bean = new ArticleFilterBean();
                        while (jsonReader.hasNext()) {
                            String fieldKey = jsonReader.nextName();
                            if (fieldKey.equalsIgnoreCase("id")) {
                                bean.setId(jsonReader.nextInt());
                            } else if (fieldKey.equalsIgnoreCase("name")) {
                                bean.setName(jsonReader.nextString());
                            } else {
                                jsonReader.skipValue();
                            }
                        }

                        filterArticles.add(bean);
                        jsonReader.endObject();
                    }
                    jsonReader.endArray();

                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ArticleFilterBean> getFilterArticles() {
        return filterArticles;

    }
}

/*
 * Reads a JSON response as a stream and builds one ArticleUserFeed from it, which callers fetch
 * through getArticleUserFeed after parseDataReader returns. parseDataReader walks the top-level
 * object and lets the inherited parseStatus look at every key. It then hands the "data" object
 * down a chain of private methods: parseUserFeed finds "user_feed", and parseData fills the paging
 * fields and reads the inner "user_feed" array. parseDataList builds one entry per array element,
 * and parseObjectContent fills each entry's article fields. Every level skips null values and
 * unknown keys, so only the listed names set anything.
 */
package org.brinotra.mobile.premium.home.dashboard.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.home.dashboard.models.ArticleUserFeed;
import org.brinotra.mobile.premium.home.dashboard.models.ArticleUserFeedData;
import org.brinotra.mobile.premium.recommendedPremium.models.ObjectContent;
import org.brinotra.mobile.views.BaseActivity;

public class PremiumArticleParser extends Parser {

    private static final String DATA = "data";
    private static final String STATUS_RESULT = "status";
    private static final String USER_FEED = "user_feed";
    private static final String OBJECT_CONTENT = "object_content";
    private static final String OBJECT_TYPE = "object_type";
    private static final String CATEGORY = "category";
    private static final String SLUG = "slug";
    private static final String SYNOPSIS = "synopsis";
    private static final String SAFE_SYNOPSIS = "safe_synopsis";
    private static final String AUTHOR_NAME = "author_name";
    private static final String URL = "url";
    private static final String CATEGORY_NAME = "category_name";
    private static final String TIME_TO_READ = "time_to_read";
    private static final String ADDITIONAL_AUTHOR_NAME = "additional_author_name";
    private static final String AUTHOR = "author";
    private static final String CTA_TITLE = "cta_title";
    private static final String UPDATED = "updated";
    private static final String ID = "id";
    private static final String CAN_VIEW_FULL_ARTICLE = "can_view_full_article";
    private static final String PUBLISHED_ON = "published_on";
    private static final String FULL_URL = "full_url";
    private static final String CONTENT_SUBSCRIPTION_TYPE = "content_subscription_type";
    private static final String TITLE = "title";
    private static final String ARTICLE_IMAGE = "article_image";
    private static final String PUBLISHED = "published";
    private static final String CREATED = "created";
    private static final String NEXT_NUM = "next_num";
    private static final String PREV_NUM = "prev_num";
    private static final String HAS_PREV = "has_prev";
    private static final String HAS_NEXT = "has_next";
    private static final String ARTICLES = "articles";
    private static final String KEYWORD = "keyword";

    /**
     * Set only by parseData. It stays null when no response has had a non-null data.user_feed
     * object, and a later parse that lacks that object leaves the earlier feed in place.
     */
    private ArticleUserFeed articleUserFeed;
    private BaseActivity activity;

    /**
     * Returns the feed built by the most recent parse that reached the inner feed object, so call
     * it after parseDataReader and expect null if no parse ever did.
     */
    public ArticleUserFeed getArticleUserFeed() {
        return articleUserFeed;
    }

    @Override
    public int parseDataReader(BaseActivity activity, Reader jsonBuffer) {
        int status;
        JsonReader jsonReader = new JsonReader(jsonBuffer);
        this.activity = activity;

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String objectName = jsonReader.nextName();
                // parseStatus sees every top-level name before its value is touched, so it runs
                // for "data" as well. Only when it yields 2 does this loop go on to read or skip
                // the value.
                status = super.parseStatus(activity, objectName, jsonReader);
                if (status != 2){
                    return status;
                }

                // A null value is consumed with skipValue so the reader stays in step. For "data"
                // this means articleUserFeed is never created.
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                switch (objectName){
                    case DATA:
                        parseUserFeed(jsonReader);
                        break;
                    default:
                        // Every other top-level value is skipped whole, including nested objects
                        // and arrays, so unexpected keys do not disturb the parse.
                        jsonReader.skipValue();

                }
            }
            jsonReader.endObject();
        } catch (IOException ignored) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Reads the "data" object. Only its "user_feed" member is used, so a data object without it
     * leaves articleUserFeed untouched.
     */
    private void parseUserFeed(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            String nextName = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (nextName){
                case USER_FEED:
                    // The outer "user_feed" value must be an object. parseData then looks for a
                    // second "user_feed" key inside it, which holds the list.
                    parseData(jsonReader);
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }

    /**
     * A fresh ArticleUserFeed is created before reading, so even an empty object {} replaces any
     * earlier feed with one whose setters were never called.
     */
    private void parseData(JsonReader jsonReader) throws IOException {
        articleUserFeed = new ArticleUserFeed();
        jsonReader.beginObject();
        // Every branch below consumes exactly one value, through a typed read or skipValue. A
        // branch that consumed nothing would make the next nextName call fail.
        while (jsonReader.hasNext()){
            String nextName = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (nextName){
                case NEXT_NUM:
                    // nextInt also accepts a quoted number such as "3", but throws
                    // NumberFormatException for values like 3.5 or "abc".
                    articleUserFeed.setNextNum(jsonReader.nextInt());
                    break;
                case PREV_NUM:
                    articleUserFeed.setPreNum(jsonReader.nextInt());
                    break;
                case HAS_PREV:
                    articleUserFeed.setHasPre(jsonReader.nextBoolean());
                    break;
                case HAS_NEXT:
                    articleUserFeed.setHasNext(jsonReader.nextBoolean());
                    break;
                case USER_FEED:
                    // If "user_feed" appears twice, the list read last replaces the earlier one.
                    articleUserFeed.setArticleUserFeedData(parseDataList(jsonReader));
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }

    /**
     * Turns the array into a list in array order. An empty array gives an empty list, not null,
     * and each element must be an object because beginObject is called on it unconditionally.
     */
    private List<ArticleUserFeedData> parseDataList(JsonReader jsonReader) throws IOException {
        List<ArticleUserFeedData> articleUserFeedDataList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            ArticleUserFeedData articleUserFeedData = new ArticleUserFeedData();
            jsonReader.beginObject();

            while (jsonReader.hasNext()){
                String nextName = jsonReader.nextName();
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                switch (nextName){
                    case OBJECT_TYPE:
                        articleUserFeedData.setObjectType(jsonReader.nextString());
                        break;
                    case OBJECT_CONTENT:
                        articleUserFeedData.setObjectContent(parseObjectContent(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // An element with no known or non-null fields is still added as an ArticleUserFeedData
            // with nothing set, so on a successful parse the list length equals the array length.
            articleUserFeedDataList.add(articleUserFeedData);
        }
        jsonReader.endArray();
        return articleUserFeedDataList;
    }

    /**
     * Fills one ObjectContent from an article object. Fields that are absent or null keep
     * ObjectContent's defaults, because their setters are never called.
     */
    private ObjectContent parseObjectContent(JsonReader jsonReader) throws IOException {
        ObjectContent objectContent = new ObjectContent();
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            String nextName = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (nextName){
                case CATEGORY:
                    objectContent.setCategory(jsonReader.nextString());
                    break;
                case SLUG:
                    objectContent.setSlug(jsonReader.nextString());
                    break;
                case SYNOPSIS:
                    objectContent.setSynopsis(jsonReader.nextString());
                    break;
                case SAFE_SYNOPSIS:
                    objectContent.setSafeSynopsis(jsonReader.nextString());
                    break;
                case AUTHOR_NAME:
                    objectContent.setAuthorName(jsonReader.nextString());
                    break;
                case URL:
                    objectContent.setUrl(jsonReader.nextString());
                    break;
                case CATEGORY_NAME:
                    objectContent.setCategoryName(jsonReader.nextString());
                    break;
                case TIME_TO_READ:
                    // nextString also accepts a JSON number and returns its text, so a numeric
                    // time_to_read such as 5 is stored as "5".
                    objectContent.setTimeToRead(jsonReader.nextString());
                    break;
                case ADDITIONAL_AUTHOR_NAME:
                    objectContent.setAdditionalAuthorName(jsonReader.nextString());
                    break;
                case AUTHOR:
                    // author, id and content_subscription_type are read with nextInt, so they must
                    // hold whole numbers that fit in an int.
                    objectContent.setAuthor(jsonReader.nextInt());
                    break;
                case CTA_TITLE:
                    objectContent.setCtaTitle(jsonReader.nextString());
                    break;
                case UPDATED:
                    objectContent.setUpdated(jsonReader.nextString());
                    break;
                case ID:
                    objectContent.setId(jsonReader.nextInt());
                    break;
                case CAN_VIEW_FULL_ARTICLE:
                    objectContent.setCanViewFullArticle(jsonReader.nextBoolean());
                    break;
                case PUBLISHED_ON:
                    objectContent.setPublishedOn(jsonReader.nextString());
                    break;
                case FULL_URL:
                    objectContent.setFullUrl(jsonReader.nextString());
                    break;
                case CONTENT_SUBSCRIPTION_TYPE:
                    objectContent.setContentSubscriptionType(jsonReader.nextInt());
                    break;
                case TITLE:
                    objectContent.setTitle(jsonReader.nextString());
                    break;
                case ARTICLE_IMAGE:
                    objectContent.setArticleImage(jsonReader.nextString());
                    break;
                case PUBLISHED:
                    objectContent.setPublished(jsonReader.nextString());
                    break;
                case CREATED:
                    objectContent.setCreated(jsonReader.nextString());
                    break;
                default:
                    // Unlisted article keys are skipped whole, so nested values under them are
                    // consumed too.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return objectContent;
    }


}

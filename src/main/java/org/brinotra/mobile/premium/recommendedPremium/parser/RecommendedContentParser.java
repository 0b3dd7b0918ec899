/*
 * Streams a JSON response into a RecommendedContent model with Gson's JsonReader, walking the
 * top-level object, then data, then recommendation_list, then each item's object_content with its
 * nested products and webinar_speakers arrays. parseDataReader drives the walk, hands every
 * top-level key to the inherited parseStatus, and returns an int outcome, while the built model is
 * kept in a field and fetched afterwards with getRecommendedContent. Each nested method consumes
 * exactly one JSON object or array and leaves the reader just past it, so the methods can call one
 * another at any depth. Null values and unrecognised keys are skipped at every level.
 */
package org.brinotra.mobile.premium.recommendedPremium.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.home.dashboard.models.FeatureProducts;
import org.brinotra.mobile.premium.recommendedPremium.models.ObjectContent;
import org.brinotra.mobile.premium.recommendedPremium.models.RecommendationList;
import org.brinotra.mobile.premium.recommendedPremium.models.RecommendedContent;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Each parse call replaces the stored fields, so the result must be read with
 * getRecommendedContent before the same instance parses again.
 */
public class RecommendedContentParser extends Parser {

    /**
     * Not reset at the start of parseDataReader: without a data key it keeps its earlier value,
     * which is null on a new instance.
     */
    private RecommendedContent recommendedContent;

    /**
     * Holds the activity from the latest parseDataReader call; the same activity is passed
     * straight to parseStatus.
     */
    private BaseActivity activity;

    /**
     * Returns whatever the last parse stored, which may be null or partly filled when
     * parseDataReader returned something other than 5.
     */
    public RecommendedContent getRecommendedContent() {
        return recommendedContent;
    }

    /**
     * Returns the first parseStatus result other than 2, returns 3 if the JSON is malformed or
     * holds a value of the wrong type, and returns 5 once the whole top-level object has been
     * read. The reader wraps dataStream and is closed on every path through closeJsonReader.
     */
    public int parseDataReader(BaseActivity activity, Reader dataStream) {
        this.activity = activity;
        JsonReader reader = new JsonReader(dataStream);
        try {
            // The response must be a JSON object; an array or a bare value throws
            // IllegalStateException here, and the method returns 3.
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // parseStatus sees every top-level key before its value is handled, so if data
                // comes before the failing key, recommendedContent is already filled when a result
                // other than 2 ends the loop.
                int status = super.parseStatus(activity, name, reader);
                // 2 means the status check passed and parsing may continue
                if (status != 2) {
                    // Returning from inside the try still runs the finally block, so the reader is
                    // closed on this path too.
                    return status;
                }
                // A null value such as "data": null is consumed here, so parseData never calls
                // beginObject on a null, which would throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Only data is parsed; skipValue consumes any other value in full, including
                // nested objects and arrays.
                switch (name) {
                    case DATA:
                        parseData(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // Truncated input throws EOFException, an IOException, from hasNext or here, so an
            // incomplete stream returns 3 rather than 5.
            reader.endObject();
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            // IllegalStateException covers a token of the wrong kind, such as a string where an
            // object is expected, and NumberFormatException covers a number nextInt cannot hold,
            // such as 4.5; other exception types are not caught here.
            return 3;
        } finally {
            super.closeJsonReader(reader);
        }
        return 5;
    }

    /**
     * Creates and stores a new RecommendedContent before reading, so a second data key replaces
     * the first, and a failure partway through leaves a partly filled object in the field.
     */
    private void parseData(JsonReader reader) throws IOException {
        recommendedContent = new RecommendedContent();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek comes after nextName, so it checks the value rather than the name; a null value
            // leaves the model field at its default.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case RECOMMENDED_LIST:
                    // If recommendation_list is absent or null the list stays null, not empty; an
                    // empty array gives an empty list.
                    recommendedContent.setRecommendationList(parseDataList(reader));
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

    /**
     * Reads an array of item objects in array order and returns them as a new list.
     */
    private List<RecommendationList> parseDataList(JsonReader reader) throws IOException {
        List<RecommendationList> recommendationLists = new ArrayList<>();
        RecommendationList recommendationList;
        // The value of recommendation_list must be an array; an object there throws
        // IllegalStateException, and the parse returns 3.
        reader.beginArray();
        while (reader.hasNext()) {
            // A new object for each element, so every list entry is separate and none carries
            // fields from the one before it.
            recommendationList = new RecommendationList();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case OBJECT_CONTENT:
                        // object_content and object_type may come in either order because each key
                        // sets its own field; if a key repeats, the later value wins.
                        recommendationList.setObjectContent(parseObjectContent(reader));
                        break;
                    case OBJECT_TYPE:
                        // nextString also accepts a JSON number and returns its text, so 3 becomes
                        // "3"; a boolean or an object here throws IllegalStateException.
                        recommendationList.setObjectType(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // Added after endObject, so the entry holds every field from its object; an item whose
            // keys were all null or unknown is still added, with its fields unset.
            recommendationLists.add(recommendationList);
        }
        reader.endArray();
        return recommendationLists;
    }

    /**
     * Maps each known key of one object_content object onto its setter, using nextInt,
     * nextBoolean, nextString or a nested list parser according to the field's type. Keys match
     * only when spelled and cased exactly like the constants, and any other key is skipped.
     */
    private ObjectContent parseObjectContent(JsonReader reader) throws IOException {
        ObjectContent objectContent = new ObjectContent();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Skipping nulls avoids calling nextString or nextInt on a null, which throws; for
            // example "image": null leaves image at its default.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case ID:
                    // nextInt accepts an integer, a whole-valued double or a numeric string, so
                    // 42, 42.0 and "42" all give 42; 42.5, "abc" or 3000000000 throw
                    // NumberFormatException and the whole parse returns 3.
                    objectContent.setId(reader.nextInt());
                    break;
                case NAME:
                    objectContent.setName(reader.nextString());
                    break;
                case SHORT_NAME:
                    objectContent.setShortName(reader.nextString());
                    break;
                case DISPLAY_NAME:
                    objectContent.setDisplayName(reader.nextString());
                    break;
                case URL:
                    objectContent.setUrl(reader.nextString());
                    break;
                case FULL_URL:
                    objectContent.setFullUrl(reader.nextString());
                    break;
                case TITLE:
                    objectContent.setTitle(reader.nextString());
                    break;
                case META_TITLE:
                    objectContent.setMetaTitle(reader.nextString());
                    break;
                case META_DESCRIPTION:
                    objectContent.setMetaDescription(reader.nextString());
                    break;
                case IMAGE:
                    objectContent.setImage(reader.nextString());
                    break;
                case IMAGE_MOBILE:
                    objectContent.setImageMobile(reader.nextString());
                    break;
                case ICON:
                    objectContent.setIcon(reader.nextString());
                    break;
                case ICON_MOBILE:
                    objectContent.setIconMobile(reader.nextString());
                    break;
                case ARTICLE_IMAGE:
                    objectContent.setArticleImage(reader.nextString());
                    break;
                case COVER_IMAGE:
                    objectContent.setCoverImage(reader.nextString());
                    break;
                case TIME_TO_READ:
                    // time_to_read is kept as text, so a numeric value such as 5 is stored as "5".
                    objectContent.setTimeToRead(reader.nextString());
                    break;
                case SAFE_DESCRIPTION:
                    objectContent.setSafeDescription(reader.nextString());
                    break;
                case SAFE_SYNOPSIS:
                    objectContent.setSafeSynopsis(reader.nextString());
                    break;
                case DESCRIPTION:
                    objectContent.setDescription(reader.nextString());
                    break;
                case SYNOPSIS:
                    objectContent.setSynopsis(reader.nextString());
                    break;
                case AUTHOR:
                    objectContent.setAuthor(reader.nextInt());
                    break;
                case AUTHOR_NAME:
                    objectContent.setAuthorName(reader.nextString());
                    break;
                case ADDITIONAL_AUTHOR_NAME:
                    objectContent.setAdditionalAuthorName(reader.nextString());
                    break;
                case FEATURE_GROUP:
                    objectContent.setFeatureGroup(reader.nextInt());
                    break;
                case ADDED_ON:
                    objectContent.setAddedOn(reader.nextString());
                    break;
                case UPDATED_ON:
                    objectContent.setUpdatedOn(reader.nextString());
                    break;
                case UPDATED:
                    objectContent.setUpdated(reader.nextString());
                    break;
                case CREATED:
                    objectContent.setCreated(reader.nextString());
                    break;
                case PUBLISHED_ON:
                    objectContent.setPublishedOn(reader.nextString());
                    break;
                case PUBLISHED:
                    objectContent.setPublished(reader.nextString());
                    break;
                case CATEGORY:
                    objectContent.setCategory(reader.nextString());
                    break;
                case CATEGORY_NAME:
                    objectContent.setCategoryName(reader.nextString());
                    break;
                case SLUG:
                    objectContent.setSlug(reader.nextString());
                    break;
                case CAN_VIEW_FULL_ARTICLE:
                    // nextBoolean accepts only JSON true or false; the string "true" or the number
                    // 1 throws IllegalStateException and ends the parse with 3.
                    objectContent.setCanViewFullArticle(reader.nextBoolean());
                    break;
                case ACCESS_TYPE:
                    objectContent.setAccessType(reader.nextInt());
                    break;
                case PRODUCTS:
                    // getFeatureProducts must leave the reader just after the array's closing
                    // bracket so this loop can read the next key.
                    objectContent.setFeatureProducts(getFeatureProducts(reader));
                    break;
                case CONTENT_SUBSCRIPTION_TYPE:
                    objectContent.setContentSubscriptionType(reader.nextInt());
                    break;
                case WEBINAR_STATUS:
                    objectContent.setWebinarStatus(reader.nextString());
                    break;
                case WEBINAR_TYPE:
                    objectContent.setWebinarType(reader.nextInt());
                    break;
                case VIDEO_END_TIME:
                    objectContent.setVideoEndTime(reader.nextString());
                    break;
                case VIDEO_START_TIME:
                    objectContent.setVideoStartTime(reader.nextString());
                    break;
                case START_DATE:
                    objectContent.setStartDate(reader.nextString());
                    break;
                case START_DATE_FORMATTED:
                    objectContent.setStartDateFormatted(reader.nextString());
                    break;
                case END_DATE:
                    objectContent.setEndDate(reader.nextString());
                    break;
                case END_DATE_FORMATTED:
                    objectContent.setEndDateFormatted(reader.nextString());
                    break;
                case ENTITY_STATUS:
                    objectContent.setEntity_status(reader.nextInt());
                    break;
                case CTA_TITLE:
                    objectContent.setCtaTitle(reader.nextString());
                    break;
                case LANDING_URL:
                    objectContent.setLandingUrl(reader.nextString());
                    break;
                case WEBINAR_MAIN_SPEAKER:
                    objectContent.setWebinarMainSpeaker(reader.nextString());
                    break;
                case WEBINAR_MAIN_SPEAKER_FORMATTED:
                    objectContent.setWebinarMainSpeakerFormatted(reader.nextString());
                    break;
                case WEBINAR_MAIN_SPEAKER_IMAGE:
                    objectContent.setWebinarMainSpeakerImage(reader.nextString());
                    break;
                case WEBINAR_SPEAKERS:
                    // webinar_speakers must be an array; a single speaker object instead throws
                    // IllegalStateException.
                    objectContent.setWebinarSpeakers(parseWebinarSpeakers(reader));
                    break;
                // These two keys are consumed without storing anything, the same as the default
                // branch; parseStatus is called only for top-level keys, so it never sees this
                // nested status.
                case SPEAKER_FORMATTED_COUNT:
                    reader.skipValue();
                    break;
                case STATUS:
                    reader.skipValue();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return objectContent;
    }

    /**
     * Builds one WebinarSpeaker per array element, in array order, reading id as an int and image,
     * name and designation as text; other keys are skipped, and an empty array yields an empty
     * list.
     */
    private List<WebinarSpeaker> parseWebinarSpeakers(JsonReader reader) throws IOException {
        List<WebinarSpeaker> webinarSpeakerList = new ArrayList<>();
        WebinarSpeaker webinarSpeaker;
        reader.beginArray();
        while (reader.hasNext()) {
            webinarSpeaker = new WebinarSpeaker();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        webinarSpeaker.setId(reader.nextInt());
                        break;
                    case IMAGE:
                        webinarSpeaker.setImage(reader.nextString());
                        break;
                    case NAME:
                        webinarSpeaker.setName(reader.nextString());
                        break;
                    case DESIGNATION:
                        webinarSpeaker.setDesignation(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // The speaker is added even when every key was null or skipped, so the list size
            // always equals the array length.
            webinarSpeakerList.add(webinarSpeaker);
        }
        reader.endArray();
        return webinarSpeakerList;
    }

    /**
     * Follows the same pattern for the products array: id, feature and product are read as ints,
     * product_type and product_name as text, and each element adds one FeatureProducts in array
     * order.
     */
    private List<FeatureProducts> getFeatureProducts(JsonReader reader) throws IOException {
        List<FeatureProducts> featureProductsList = new ArrayList<>();
        FeatureProducts featureProducts;
        reader.beginArray();
        while (reader.hasNext()) {
            featureProducts = new FeatureProducts();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        featureProducts.setId(reader.nextInt());
                        break;
                    case FEATURE:
                        featureProducts.setFeature(reader.nextInt());
                        break;
                    case PRODUCT:
                        featureProducts.setProduct(reader.nextInt());
                        break;
                    case PRODUCT_TYPE:
                        featureProducts.setProductType(reader.nextString());
                        break;
                    case PRODUCT_NAME:
                        featureProducts.setProductName(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            featureProductsList.add(featureProducts);
        }
        reader.endArray();
        return featureProductsList;
    }

    /**
     * Switch case labels must be compile-time constants, hence static final Strings; a JSON key
     * matches only when it equals one of these values exactly.
     */
    private static final String DATA = "data";
    private static final String HAS_NEXT = "has_next";
    private static final String HAS_PREV = "has_prev";
    private static final String NEXT_NUM = "next_num";
    private static final String PREV_NUM = "prev_num";

    /**
     * Some keys, such as id, name and image, are matched at more than one nesting level, so
     * changing one of these constants changes every level that uses it.
     */
    private static final String RECOMMENDED_LIST = "recommendation_list";
    private static final String OBJECT_CONTENT = "object_content";
    private static final String OBJECT_TYPE = "object_type";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String SHORT_NAME = "short_name";
    private static final String URL = "url";
    private static final String FULL_URL = "full_url";
    private static final String TITLE = "title";
    private static final String META_TITLE = "meta_title";
    private static final String META_DESCRIPTION = "meta_description";
    private static final String IMAGE = "image";
    private static final String IMAGE_MOBILE = "image_mobile";
    private static final String ICON = "icon";
    private static final String ICON_MOBILE = "icon_mobile";
    private static final String ARTICLE_IMAGE = "article_image";
    private static final String COVER_IMAGE = "cover_image";
    private static final String TIME_TO_READ = "time_to_read";
    private static final String SAFE_DESCRIPTION = "safe_description";
    private static final String SAFE_SYNOPSIS = "safe_synopsis";
    private static final String DESCRIPTION = "description";
    private static final String SYNOPSIS = "synopsis";
    private static final String AUTHOR = "author";
    private static final String AUTHOR_NAME = "author_name";
    private static final String ADDITIONAL_AUTHOR_NAME = "additional_author_name";
    private static final String FEATURE_GROUP = "feature_group";
    private static final String ADDED_ON = "added_on";
    private static final String UPDATED_ON = "updated_on";
    private static final String UPDATED = "updated";
    private static final String CREATED = "created";
    private static final String PUBLISHED_ON = "published_on";
    private static final String PUBLISHED = "published";
    private static final String CATEGORY = "category";
    private static final String CATEGORY_NAME = "category_name";
    private static final String SLUG = "slug";
    private static final String CAN_VIEW_FULL_ARTICLE = "can_view_full_article";
    private static final String ACCESS_TYPE = "access_type";
    private static final String PRODUCTS = "products";
    private static final String PRODUCT = "product";
    private static final String PRODUCT_TYPE = "product_type";
    private static final String PRODUCT_NAME = "product_name";
    private static final String CONTENT_SUBSCRIPTION_TYPE = "content_subscription_type";
    private static final String WEBINAR_STATUS = "webinar_status";
    private static final String WEBINAR_TYPE = "webinar_type";
    private static final String VIDEO_END_TIME = "video_end_time";
    private static final String VIDEO_START_TIME = "video_start_time";
    private static final String START_DATE = "start_date";
    private static final String START_DATE_FORMATTED = "start_date_formatted";
    private static final String END_DATE = "end_date";
    private static final String END_DATE_FORMATTED = "end_date_formatted";
    private static final String ENTITY_STATUS = "entity_status";
    private static final String CTA_TITLE = "cta_title";
    private static final String LANDING_URL = "landing_url";
    private static final String WEBINAR_MAIN_SPEAKER = "webinar_main_speaker";
    private static final String WEBINAR_MAIN_SPEAKER_FORMATTED = "webinar_main_speaker_formatted";
    private static final String WEBINAR_MAIN_SPEAKER_IMAGE = "webinar_main_speaker_image";
    private static final String WEBINAR_SPEAKERS = "webinar_speakers";
    private static final String SPEAKER_FORMATTED_COUNT = "speaker_formatted_count";
    private static final String STATUS = "status";
    private static final String DISPLAY_NAME = "display_name";
    private static final String USER_FEED = "user_feed";
    private static final String FEATURE = "feature";
    private static final String DESIGNATION = "designation";
}

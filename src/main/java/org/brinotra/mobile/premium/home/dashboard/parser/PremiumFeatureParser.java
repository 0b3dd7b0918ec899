/*
 * Parses a paged feature feed response into a FeaturesUserFeed, which is available from
 * getFeaturesUserFeed once parseDataReader has run. The flow follows the data, then user_feed,
 * then user_feed nesting. parseUserFeed locates the outer user_feed object, and parseData reads
 * its paging values and the inner user_feed array. parseDataList builds one FeaturesUserFeedData
 * per element, parseObjectContent fills each element's FeatureObjectContent, and
 * getFeatureProducts reads that content's products array. Every level skips null values and
 * unknown keys, and each branch consumes exactly one value so the stream stays aligned.
 */
package org.brinotra.mobile.premium.home.dashboard.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.home.dashboard.models.FeatureObjectContent;
import org.brinotra.mobile.premium.home.dashboard.models.FeatureProducts;
import org.brinotra.mobile.premium.home.dashboard.models.FeaturesUserFeed;
import org.brinotra.mobile.premium.home.dashboard.models.FeaturesUserFeedData;
import org.brinotra.mobile.views.BaseActivity;

public class PremiumFeatureParser extends Parser {

    private static final String STATUS = "status";
    private static final String DATA = "data";
    private static final String USER_FEED = "user_feed";
    private static final String PREV_NUM = "prev_num";
    private static final String NEXT_NUM = "next_num";
    private static final String HAS_PREV = "has_prev";
    private static final String HAS_NEXT = "has_next";
    private static final String OBJECT_TYPE = "object_type";
    private static final String OBJECT_CONTENT = "object_content";
    private static final String FEATURE_GROUP = "feature_group";
    private static final String ID = "id";
    private static final String DISPLAY_NAME = "display_name";
    private static final String ICON_MOBILE = "icon_mobile";
    private static final String URL = "url";
    private static final String DESCRIPTION = "description";
    private static final String SHORT_NAME = "short_name";
    private static final String NAME = "name";
    private static final String ICON = "icon";
    private static final String IMAGE = "image";
    private static final String IMAGE_MOBILE = "image_mobile";
    private static final String PRODUCTS = "products";
    private static final String PRODUCT = "product";
    private static final String PRODUCT_NAME = "product_name";
    private static final String MAPPED_ENTITY_ID = "mapped_entity_id";
    private static final String PRODUCT_TYPE = "product_type";
    private static final String FEATURE = "feature";
    private static final String SLUG = "slug";

    /**
     * Assigned only in parseData. It stays null until a parse reaches a non-null data.user_feed
     * object, and a later parse without one leaves the previous feed in place.
     */
    private FeaturesUserFeed featuresUserFeed;
    private BaseActivity activity;

    /**
     * Returns the feed from the latest parse that reached the inner feed object; read it after
     * parseDataReader returns.
     */
    public FeaturesUserFeed getFeaturesUserFeed() {
        return featuresUserFeed;
    }
    /**
     * Returns the parseStatus result as soon as that is not 2, returns 3 on an IOException, and
     * returns 5 after the whole top-level object is consumed. The finally block closes the reader
     * on each path, including the early return.
     */
    public int parseDataReader(BaseActivity activity, Reader jsonBuffer) {
        int status;
          JsonReader jsonReader = new JsonReader(jsonBuffer);
        this.activity = activity;

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String objectName = jsonReader.nextName();
                // parseStatus inspects every top-level name, "data" included, before the value is
                // read. Any result other than 2 ends parsing at once.
                status = super.parseStatus(activity, objectName, jsonReader);
                if (status != 2){
                    return status;
                }

                // Null values are consumed rather than left in the stream. A null "data" means no
                // feed is built.
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                switch (objectName){
                    case DATA:
                        parseUserFeed(jsonReader);
                        break;
                    default:
                        // All other top-level values are skipped whole, so unexpected keys and
                        // nested structures do not disturb the parse.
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
     * Reads the "data" object and only acts on its "user_feed" member. Without that member,
     * featuresUserFeed is left as it was.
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
                    // The outer "user_feed" must be an object. Its own inner "user_feed" key
                    // carries the list of entries.
                    parseData(jsonReader);
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }

    /**
     * Creating the feed before reading means an empty object {} still produces a non-null
     * FeaturesUserFeed with no setters called.
     */
    private void parseData(JsonReader jsonReader) throws IOException {
        featuresUserFeed = new FeaturesUserFeed();
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
               String nextName = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (nextName){
                case NEXT_NUM:
                    // nextInt accepts a number or a quoted number such as "2". A value like 2.5 or
                    // "x" throws NumberFormatException, which is not among the exceptions caught
                    // in parseDataReader.
                    featuresUserFeed.setNextNum(jsonReader.nextInt());
                    break;
                case PREV_NUM:
                    featuresUserFeed.setPreNum(jsonReader.nextInt());
                    break;
                case HAS_PREV:
                    featuresUserFeed.setHasPre(jsonReader.nextBoolean());
                    break;
                case HAS_NEXT:
                    featuresUserFeed.setHasNext(jsonReader.nextBoolean());
                    break;
                case USER_FEED:
                    // If "user_feed" repeats inside this object, the list read last replaces the
                    // earlier one.
                    featuresUserFeed.setFeaturesUserFeedData(parseDataList(jsonReader));
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }

    /**
     * Builds the entries in array order. An empty array gives an empty list rather than null, and
     * every element must be an object because beginObject is called on it directly.
     */
    private List<FeaturesUserFeedData> parseDataList(JsonReader jsonReader) throws IOException {
           List<FeaturesUserFeedData> featuresUserFeedDataList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
              FeaturesUserFeedData featuresUserFeedData = new FeaturesUserFeedData();
            jsonReader.beginObject();

            while (jsonReader.hasNext()){
                String nextName = jsonReader.nextName();
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                switch (nextName){
                    case OBJECT_TYPE:
                        featuresUserFeedData.setObjectType(jsonReader.nextString());
                        break;
                    case OBJECT_CONTENT:
                        // object_content must be an object. It is parsed into a new
                        // FeatureObjectContent for this entry.
                        featuresUserFeedData.setObjectContent(parseObjectContent(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The entry is added even when none of its keys matched, so on a successful parse the
            // list length equals the array length.
            featuresUserFeedDataList.add(featuresUserFeedData);
        }
        jsonReader.endArray();
        return featuresUserFeedDataList;
    }

    /**
     * Fills one FeatureObjectContent. Absent or null keys leave the matching fields at the class
     * defaults, since their setters are never called.
     */
    private FeatureObjectContent parseObjectContent(JsonReader jsonReader) throws IOException {
          FeatureObjectContent featureObjectContent = new FeatureObjectContent();
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
             String nextName = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (nextName){
                case FEATURE_GROUP:
                    // feature_group and id are read with nextInt. Every other scalar here uses
                    // nextString, which also accepts JSON numbers and returns their text.
                    featureObjectContent.setFeatureGroup(jsonReader.nextInt());
                    break;
                case ID:
                    featureObjectContent.setId(jsonReader.nextInt());
                    break;
                case DISPLAY_NAME:
                    featureObjectContent.setDisplayName(jsonReader.nextString());
                    break;
                case ICON_MOBILE:
                    featureObjectContent.setIconMobile(jsonReader.nextString());
                    break;
                case URL:
                    featureObjectContent.setUrl(jsonReader.nextString());
                    break;
                case DESCRIPTION:
                    featureObjectContent.setDescription(jsonReader.nextString());
                    break;
                case SHORT_NAME:
                    featureObjectContent.setShortName(jsonReader.nextString());
                    break;
                case NAME:
                    featureObjectContent.setName(jsonReader.nextString());
                    break;
                case ICON:
                    featureObjectContent.setIcon(jsonReader.nextString());
                    break;
                case IMAGE:
                    featureObjectContent.setImage(jsonReader.nextString());
                    break;
                case IMAGE_MOBILE:
                    featureObjectContent.setImageMobile(jsonReader.nextString());
                    break;
                case PRODUCTS:
                    // products must be an array, or null, which is skipped above. An empty array
                    // sets an empty list.
                    featureObjectContent.setProducts(getFeatureProducts(jsonReader));
                    break;
                case SLUG:
                    featureObjectContent.setSlug(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return featureObjectContent;
    }

    /**
     * Reads the products array into a list in array order. Each element must be an object, and id,
     * product, mapped_entity_id and feature must be int values.
     */
    private List<FeatureProducts> getFeatureProducts(JsonReader jsonReader) throws IOException {
          List<FeatureProducts> featureProducts = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
               FeatureProducts featureProducts1 = new FeatureProducts();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                  String nextName = jsonReader.nextName();
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                switch (nextName){
                    case ID:
                        featureProducts1.setId(jsonReader.nextInt());
                        break;
                    case PRODUCT:
                        featureProducts1.setProduct(jsonReader.nextInt());
                        break;
                    case PRODUCT_NAME:
                        featureProducts1.setProductName(jsonReader.nextString());
                        break;
                    case MAPPED_ENTITY_ID:
                        featureProducts1.setMappedEntityId(jsonReader.nextInt());
                        break;
                    case PRODUCT_TYPE:
                        featureProducts1.setProductType(jsonReader.nextString());
                        break;
                    case FEATURE:
                        featureProducts1.setFeature(jsonReader.nextInt());
                        break;
                    default:
                        // Unknown product keys are skipped whole so the next nextName call lands
                        // on a name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Each product object is added even when it contributed no fields, keeping one list
            // entry per array element.
            featureProducts.add(featureProducts1);
        }
        jsonReader.endArray();
        return featureProducts;
    }

}

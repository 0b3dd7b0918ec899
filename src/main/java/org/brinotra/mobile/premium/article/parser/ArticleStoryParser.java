/*
 * Parses a JSON article-story response into an ArticleStoryData with nested image-dimension and
 * metadata objects. parseArticleData walks the top-level object, passes each name to the inherited
 * parseStatus and sends a non-null "data" member to parseData. parseData builds a new
 * ArticleStoryData and fills it field by field, handing "article_image_dimensions" to
 * parseImageDim and "meta_data" to parseMetaData. getArticleStoryData returns null until a "data"
 * object has been parsed. parseArticleData returns the parseStatus value when not 2, 3 on an
 * IOException and 5 on success.
 */
package org.brinotra.mobile.premium.article.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.article.models.ArticleStoryData;
import org.brinotra.mobile.premium.article.models.ImageDimension;
import org.brinotra.mobile.premium.article.models.Metadata;
import org.brinotra.mobile.views.BaseActivity;

public class ArticleStoryParser extends Parser {

    /**
     * Key names for the story object and its nested objects; TITLE is matched both at story level
     * and inside the metadata object.
     */
    private static final String DATA = "data";
    private static final String STORY = "story";
    private static final String TITLE = "title";
    private static final String SYNOPSIS = "synopsis";
    private static final String SLUG = "slug";
    private static final String PUBLISHED = "published";
    private static final String AUTHOR = "author";
    private static final String CTA_TITLE = "cta_title";
    private static final String CAN_VIEW_FULL_ARTICLE = "can_view_full_article";
    private static final String CREATED = "created";
    private static final String UPDATED = "updated";
    private static final String CATEGORY = "category";
    private static final String STATUS = "status";
    private static final String FULL_URL = "full_url";
    private static final String ARTICLE_IMAGE = "article_image";
    private static final String PUBLISHED_ON = "published_on";
    private static final String CONTENT_SUBSCRIPTION_TYPE = "content_subscription_type";
    private static final String ADDITIONAL_AUTHOR_NAME = "additional_author_name";
    private static final String SAFE_SYNOPSIS = "safe_synopsis";
    private static final String TIME_TO_READ = "time_to_read";
    private static final String AUTHOR_NAME = "author_name";
    private static final String ID = "id";
    private static final String ARTICLE_IMAGE_DIMENSIONS = "article_image_dimensions";
    private static final String CAMPAIGN = "campaign";
    private static final String CANONICAL_MARKUP = "canonical_markup";
    private static final String META_DATA = "meta_data";
    private static final String CAMPAIGN_WEIGHT = "campaign_weight";
    private static final String STYLESHEET = "style_sheet";
    private static final String TYPE = "type";
    private static final String DESCRIPTION = "description";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";


    private BaseActivity activity;
    /**
     * Replaced by a new object each time parseData runs, so one response's fields never mix with
     * another's; it stays null if "data" is absent or JSON null.
     */
    private ArticleStoryData articleStoryData;

    public ArticleStoryParser() {
    }

    /**
     * May return null when no "data" object has been parsed yet.
     */
    public ArticleStoryData getArticleStoryData() {
        return articleStoryData;
    }

    /**
     * Gives the parseStatus value when that differs from 2, 3 on an IOException and 5 after the
     * top-level object is fully read.
     */
    public int parseArticleData(BaseActivity activity, Reader responseData) {
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(responseData);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // parseStatus sees each top-level name before the null check; any value other than
                // 2 ends parsing immediately, and the finally block still closes the reader.
                int status = super.parseStatus(activity, name, jsonReader);
                if (status != 2)
                    return status;

                // Null members are skipped so that parseData is only entered on a real object.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case DATA:
                        parseData(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * The object is assigned before any field is read, so if reading throws part way through,
     * articleStoryData holds a partly filled object.
     */
    private void parseData(JsonReader jsonReader) throws IOException {
        articleStoryData = new ArticleStoryData();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case ID:
                    articleStoryData.setId(jsonReader.nextInt());
                    break;
                case STORY:
                    articleStoryData.setStory(jsonReader.nextString());
                    break;
                case TITLE:
                    articleStoryData.setTitle(jsonReader.nextString());
                    break;
                case SYNOPSIS:
                    articleStoryData.setSynopsis(jsonReader.nextString());
                    break;
                case SLUG:
                    articleStoryData.setSlug(jsonReader.nextString());
                    break;
                case PUBLISHED:
                    articleStoryData.setPublished(jsonReader.nextString());
                    break;
                case AUTHOR:
                    articleStoryData.setAuthor(jsonReader.nextInt());
                    break;
                case CTA_TITLE:
                    articleStoryData.setCtaTitle(jsonReader.nextString());
                    break;
                case CAN_VIEW_FULL_ARTICLE:
                    // Kept as a real boolean here, whereas the list parser stores this flag as a
                    // string.
                    articleStoryData.setCanViewFullArticle(jsonReader.nextBoolean());
                    break;
                case CREATED:
                    articleStoryData.setCreated(jsonReader.nextString());
                    break;
                case CATEGORY:
                    articleStoryData.setCategory(jsonReader.nextString());
                    break;
                case STATUS:
                    articleStoryData.setStatus(jsonReader.nextString());
                    break;
                case FULL_URL:
                    articleStoryData.setFullUrl(jsonReader.nextString());
                    break;
                case ARTICLE_IMAGE:
                    articleStoryData.setArticleImage(jsonReader.nextString());
                    break;
                case PUBLISHED_ON:
                    articleStoryData.setPublishedOn(jsonReader.nextString());
                    break;
                case CONTENT_SUBSCRIPTION_TYPE:
                    articleStoryData.setContentSubscriptionType(jsonReader.nextInt());
                    break;
                case ADDITIONAL_AUTHOR_NAME:
                    articleStoryData.setAdditionalAuthorName(jsonReader.nextString());
                    break;
                case SAFE_SYNOPSIS:
                    articleStoryData.setSafeSynopsis(jsonReader.nextString());
                    break;
                case TIME_TO_READ:
                    articleStoryData.setTimeToRead(jsonReader.nextString());
                    break;
                case AUTHOR_NAME:
                    articleStoryData.setAuthorName(jsonReader.nextString());
                    break;
                case ARTICLE_IMAGE_DIMENSIONS:
                    // The helper consumes the nested object through its closing brace, which
                    // leaves the reader on the next story key.
                    articleStoryData.setImageDimension(parseImageDim(jsonReader));
                    break;
                case CAMPAIGN:
                    articleStoryData.setCampaign(jsonReader.nextBoolean());
                    break;
                case CANONICAL_MARKUP:
                    articleStoryData.setCanonicalMarkup(jsonReader.nextString());
                    break;
                case META_DATA:
                    // The metadata object is read by parseMetaData, which returns a new Metadata
                    // with whatever title and description it found.
                    articleStoryData.setMetadata(parseMetaData(jsonReader));
                    break;
                case CAMPAIGN_WEIGHT:
                    articleStoryData.setCampaignWeight(jsonReader.nextInt());
                    break;
                case STYLESHEET:
                    articleStoryData.setStylesheet(jsonReader.nextString());
                    break;
                case TYPE:
                    articleStoryData.setType(jsonReader.nextString());
                    break;
                // As the last label, the default case needs no break; unknown keys are consumed
                // whole by skipValue.
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }

    /**
     * Reads only "title" and "description" from the metadata object and skips other keys; keys
     * that are missing leave the Metadata defaults unchanged.
     */
    private Metadata parseMetaData(JsonReader jsonReader) throws IOException {
        Metadata data = new Metadata();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case TITLE:
                    data.setTitle(jsonReader.nextString());
                    break;
                case DESCRIPTION:
                    data.setDescription(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return data;
    }

    /**
     * Reads integer width and height. For example, {"width":800,"height":450,"unit":"px"} gives
     * 800 by 450, and "unit" is skipped.
     */
    private ImageDimension parseImageDim(JsonReader jsonReader) throws IOException {
        ImageDimension imageDimension = new ImageDimension();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case WIDTH:
                    imageDimension.setWidth(jsonReader.nextInt());
                    break;
                case HEIGHT:
                    imageDimension.setHeight(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return imageDimension;
    }
}

/*
 * Turns a JSON article-list response into one PremiumArticles object that holds paging fields and
 * a list of PremiumArticleList entries. parseDataReader walks the top-level object and passes each
 * name to the inherited parseStatus. It then hands only the "data" member to parseData, which
 * fills the shared articleData field. parseData recurses for an "articles" object and calls
 * parseArticleList for a "results" array. articleData is created once, in the constructor, so a
 * reused instance keeps earlier values for any field that a later response omits. Read the outcome
 * with getArticlesData after parseDataReader returns 5.
 */
package org.brinotra.mobile.premium.article.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.article.models.PremiumArticleList;
import org.brinotra.mobile.premium.article.models.PremiumArticles;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parser for Article List
 */

public class ArticleListParser extends Parser {
    /**
     * JSON key names matched by the switch statements below; any key not listed in a switch is
     * skipped.
     */
    private static final String DATA = "data";
    private static final String CURRENT = "current";
    private static final String ITEM_ON_PAGE = "itemsOnPage";
    private static final String KEYWORD = "keyword";
    private static final String TOTAL_ROWS = "totalRows";
    private static final String LAST_PAGE = "lastPage";
    private static final String SLUG = "slug";
    private static final String NEXT = "next";
    private static final String PREVIOUS = "previous";
    private static final String ARTICLES = "articles";
    private static final String RESULTS = "results";
    private static final String STATUS = "status";
    private static final String STATUS_RESULT = "status";
    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String SYNOPSIS = "synopsis";
    private static final String PUBLISHED = "published";
    private static final String AUTHOR = "author";
    private static final String CTA_TITLE = "cta_title";
    private static final String CAN_VIEW_FULL_ARTICLE = "can_view_full_article";
    private static final String CREATED = "created";
    private static final String UPDATED = "updated";
    private static final String CATEGORY = "category";
    private static final String FULL_URL = "full_url";
    private static final String ARTICLE_IAMGE = "article_image";
    private static final String PUBLISHED_ON = "published_on";
    private static final String CONTENT_SUBSCRIPTION_TYPE = "content_subscription_type";
    private static final String ADDITIONAL_AUTHOR_NAME = "additional_author_name";
    private static final String CATEGORY_NAME = "category_name";
    private static final String SAFE_SYNOPSIS = "safe_synopsis";
    private static final String URL = "url";
    private static final String TIME_TO_READ = "time_to_read";
    private static final String AUTHOR_NAME = "author_name";
    /**
     * The single result object, filled in place by parseData and by its recursive call for
     * "articles"; it is never reassigned after construction.
     */
    private PremiumArticles articleData;
    private BaseActivity activity;

    public ArticleListParser() {
        articleData = new PremiumArticles();
    }

    /**
     * Returns the same instance every time, so a caller holding it will see later parses change
     * its fields.
     */
    public PremiumArticles getArticlesData() {
        return articleData;
    }

    /**
     * Returns the parseStatus value whenever it differs from 2, 3 when reading throws an
     * IOException such as malformed JSON, and 5 once the whole top-level object is consumed.
     */
    public int parseDataReader(BaseActivity activity, Reader reader) {
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // parseStatus runs before the null check, so it sees every top-level name, even
                // one whose value is null; any result other than 2 ends parsing at once with that
                // code.
                int status = super.parseStatus(activity, name, jsonReader);
                if (status != 2)
                    return status;

                // A null value is consumed with skipValue so that a typed read never meets the
                // null token and the loop moves on to the next name.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case DATA:
                        parseData(jsonReader);
                        break;
                    default:
                        // skipValue consumes the whole value, nested objects and arrays included,
                        // which keeps the reader on the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            return 3;
        } finally {
            // The finally block runs on every exit, including the early status return and the
            // IOException path, so the reader is closed in each case.
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Expects the reader to sit at the start of an object and consumes it through its closing
     * brace, copying each recognised field into articleData; null values leave the current field
     * untouched.
     */
    public void parseData(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case SLUG:
                    articleData.setSlug(jsonReader.nextString());
                    break;
                case ITEM_ON_PAGE:
                    articleData.setItemOnPage(jsonReader.nextInt());
                    break;

                case LAST_PAGE:
                    articleData.setLastPage(jsonReader.nextInt());
                    break;
                case KEYWORD:
                    articleData.setKeyword(jsonReader.nextString());
                    break;
                case TOTAL_ROWS:
                    articleData.setTotalRows(jsonReader.nextInt());
                    break;
                case CURRENT:
                    articleData.setCurrent(jsonReader.nextInt());
                    break;
                case ARTICLES:
                    // Recursing with the same articleData flattens the nesting. For
                    // {"current":2,"articles":{"results":[...],"next":"p3"}}, current, the results
                    // list and next all land on one PremiumArticles.
                    parseData(jsonReader);
                    break;
                case RESULTS:
                    // Each "results" array replaces the whole list with a new one rather than
                    // appending to it.
                    articleData.setArticlesList(parseArticleList(jsonReader));
                    break;

                case NEXT:
                    articleData.setNext(jsonReader.nextString());
                    break;
                case PREVIOUS:
                    articleData.setPrevious(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    /**
     * Reads an array of article objects into a new list in document order; an empty array yields
     * an empty list. Fields that are missing or null leave that entry's default values in place.
     */
    private List<PremiumArticleList> parseArticleList(JsonReader jsonReader) throws IOException {
        List<PremiumArticleList> list = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // A fresh object for each array element, so entries never share state.
            PremiumArticleList articleList = new PremiumArticleList();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        articleList.setId(jsonReader.nextInt());
                        break;
                    case STATUS:
                        articleList.setStatus(jsonReader.nextString());
                        break;
                    case TITLE:
                        articleList.setTitle(jsonReader.nextString());
                        break;
                    case SLUG:
                        articleList.setSlug(jsonReader.nextString());
                        break;
                    case PUBLISHED:
                        articleList.setPublished(jsonReader.nextString());
                        break;
                    case PUBLISHED_ON:
                        articleList.setPublished_on(jsonReader.nextString());
                        break;
                    case AUTHOR:
                        articleList.setAuthor(jsonReader.nextInt());
                        break;
                    case AUTHOR_NAME:
                        articleList.setAuthor_name(jsonReader.nextString());
                        break;
                    case CATEGORY:
                        articleList.setCategory(jsonReader.nextString());
                        break;
                    case CAN_VIEW_FULL_ARTICLE:
                        // The JSON boolean is stored as its string form, so true becomes "true"
                        // and false becomes "false".
                        articleList.setCan_view_full_article(String.valueOf(jsonReader.nextBoolean()));
                        break;
                    case CREATED:
                        articleList.setCreated(jsonReader.nextString());
                        break;
                    case UPDATED:
                        articleList.setUpdated(jsonReader.nextString());
                        break;
                    case CATEGORY_NAME:
                        articleList.setCategory_name(jsonReader.nextString());
                        break;
                    case ARTICLE_IAMGE:
                        articleList.setArticle_image(jsonReader.nextString());
                        break;
                    case ADDITIONAL_AUTHOR_NAME:
                        articleList.setAdditional_author_name(jsonReader.nextString());
                        break;
                    case FULL_URL:
                        articleList.setFull_url(jsonReader.nextString());
                        break;
                    case CTA_TITLE:
                        articleList.setCta_title(jsonReader.nextString());
                        break;
                    case CONTENT_SUBSCRIPTION_TYPE:
                        articleList.setContent_subscription_type(jsonReader.nextInt());
                        break;
                    case SYNOPSIS:
                        articleList.setSynopsis(jsonReader.nextString());
                        break;
                    case SAFE_SYNOPSIS:
                        articleList.setSafe_synopsis(jsonReader.nextString());
                        break;
                    case URL:
                        articleList.setUrl(jsonReader.nextString());
                        break;
                    case TIME_TO_READ:
                        articleList.setTime_to_read(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            list.add(articleList);
        }
        // Consumes the closing bracket so the caller's loop resumes at the next name in the
        // enclosing object.
        jsonReader.endArray();
        return list;
    }
}

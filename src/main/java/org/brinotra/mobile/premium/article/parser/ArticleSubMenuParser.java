/*
 * Parses a JSON sub-menu response into a list of ArticleSubMenuItems. parseSubMenuData walks the
 * top-level object and passes each name to the inherited parseStatus. It reads and discards
 * "result" and turns the "data" array into the list through parseList, which calls
 * parseArticleMenuItem for each element. getArticleSubMenu returns null until a non-null "data"
 * array has been read, and each later parse replaces the list.
 */
package org.brinotra.mobile.premium.article.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.article.models.ArticleSubMenuItems;
import org.brinotra.mobile.views.BaseActivity;

public class ArticleSubMenuParser extends Parser {
    private static final String RESULT = "result";
    private static final String DATA = "data";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String ICON = "icon";
    private static final String SHOW_ON_FRONTEND = "show_on_frontend";
    private static final String SLUG = "slug";
    private BaseActivity activity;
    /**
     * Assigned a new list for every "data" array read; stays null if no such array appears.
     */
    private List<ArticleSubMenuItems> articleSubMenuList;

    public ArticleSubMenuParser() {
    }

    public List<ArticleSubMenuItems> getArticleSubMenu() {
        return articleSubMenuList;
    }

    /**
     * Returns the parseStatus value when not 2, 0 on an IOException after printing the stack
     * trace, and 5 on success; the other parsers here return 3 rather than 0 for an IOException.
     */
    public int parseSubMenuData(BaseActivity activity, Reader reader) {
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        int status;
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Every top-level name goes through parseStatus first; a result other than 2
                // returns at once, and the finally block closes the reader.
                status = super.parseStatus(activity, name, jsonReader);
                if (status != 2)
                    return status;
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case RESULT:
                        // The boolean is read only to move the reader past it; its value is not
                        // kept.
                        jsonReader.nextBoolean();
                        break;
                    case DATA:
                        articleSubMenuList = parseList(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (IOException e1) {
            e1.printStackTrace();
            return 0;//IOError
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;//Success
    }

    /**
     * Items keep their array order; an empty array gives an empty list, not null.
     */
    private List<ArticleSubMenuItems> parseList(JsonReader jsonReader) throws IOException {
        List<ArticleSubMenuItems> list = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            ArticleSubMenuItems menuItem = parseArticleMenuItem(jsonReader);
            list.add(menuItem);
        }
        jsonReader.endArray();
        return list;
    }

    /**
     * Builds one menu item from an object. Null values are skipped and missing keys keep the
     * item's defaults; show_on_frontend is read as an integer.
     */
    private ArticleSubMenuItems parseArticleMenuItem(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        ArticleSubMenuItems articleSubMenu = new ArticleSubMenuItems();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case ID:
                    articleSubMenu.setId(jsonReader.nextInt());
                    break;
                case SHOW_ON_FRONTEND:
                    articleSubMenu.setShow_on_frontend(jsonReader.nextInt());
                    break;
                case ICON:
                    articleSubMenu.setIcon(jsonReader.nextString());
                    break;
                case NAME:
                    articleSubMenu.setName(jsonReader.nextString());
                    break;
                case SLUG:
                    articleSubMenu.setSlug(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return articleSubMenu;
    }
}

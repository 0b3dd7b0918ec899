/*
 * Streams a JSON object with Gson's JsonReader and collects its "data" array into a list of
 * TopCategories models, exposed through getTopCategoriesList. parseTopCategoriesData drives the
 * top-level loop, parseList walks the array, and parseTopCategoryItem fills one model per object
 * through its setters, skipping JSON nulls and unknown keys. Status handling and reader closing go
 * through the inherited Parser helpers parseStatus and closeJsonReader.
 */
package org.brinotra.mobile.premium.home.homepage.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.home.homepage.models.TopCategories;
import org.brinotra.mobile.views.BaseActivity;

public class TopCategoriesParser extends Parser{

    private static final String RESULT = "result";
    private BaseActivity activity;
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String SHOW_ON_FRONTEND = "show_on_frontend";
    private static final String ICON = "icon";
    private static final String SLUG = "slug";

    private static final String DATA = "data";
    private List<TopCategories> topCategoriesList;

    public List<TopCategories> getTopCategoriesList() {
        return topCategoriesList;
    }

    /**
     * Returns parseStatus's value if that is not 2, 5 after the top-level object closes normally,
     * and 0 when an IOException is caught; closeJsonReader runs in all three cases.
     */
    public int parseTopCategoriesData(BaseActivity activity, Reader jsonReader) {
        this.activity = activity;
        JsonReader reader = new JsonReader(jsonReader);
        int parsing_status = 2;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                parsing_status = super.parseStatus(activity, name, reader);
                if (parsing_status != 2) {
                    return parsing_status;
                }
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case RESULT:
                        // The boolean is read only to move past it and is not stored; nextBoolean
                        // still throws IllegalStateException if the value is not true or false,
                        // where skipValue would accept anything.
                        reader.nextBoolean();
                        break;
                    case DATA:
                        // Stays null when no "data" key appears or when its value is null.
                        topCategoriesList = parseList(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            parsing_status = 5;
            return parsing_status;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(reader);
        }
        return 0;
    }

    private List<TopCategories> parseList(JsonReader reader) throws IOException {
        List<TopCategories> topCategoriesList = new ArrayList<TopCategories>();
        reader.beginArray();
        while (reader.hasNext()) {
            topCategoriesList.add(parseTopCategoryItem(reader));
        }
        reader.endArray();
        return topCategoriesList;
    }

    /**
     * Keys may arrive in any order, and missing ones leave the model's defaults.
     */
    private TopCategories parseTopCategoryItem(JsonReader reader) throws IOException {
        reader.beginObject();
        TopCategories category = new TopCategories();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case ID:
                    category.setId(reader.nextInt());
                    break;
                case NAME:
                    category.setName(reader.nextString());
                    break;
                case SHOW_ON_FRONTEND:
                    // show_on_frontend is read as a number such as 1 or 0; a JSON true or false
                    // here makes nextInt throw IllegalStateException, which the IOException catch
                    // does not handle.
                    category.setShow_on_frontend(reader.nextInt());
                    break;
                case ICON:
                    category.setIcon(reader.nextString());
                    break;
                case SLUG:
                    category.setSlug(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return category;
    }

}

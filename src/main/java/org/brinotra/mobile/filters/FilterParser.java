/*
 * Streams a server JSON object with gson's JsonReader and collects each element of its "filter"
 * array as a Filter. Every top-level name first goes to the inherited parseStatus, and any result
 * other than 2 ends parsing at once and is returned. Other keys and null values are skipped, so
 * unknown fields do not stop parsing. parse appends to the filters list and does not clear it.
 */
package org.brinotra.mobile.filters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parses the filter definitions of a list screen. A filter's selection is the ids of its options
 * that come "selected", or its "selected" array (min and max of a range).
 */
public class FilterParser extends Parser {
    /**
     * Filled by parse in server order; getFilters hands out this live list.
     */
    private List<Filter> filters = new ArrayList<>();

    public List<Filter> getFilters() {
        return filters;
    }

    /**
     * Returns 5 on success, the status code when it is not 2, and 3 on a read error.
     */
    public int parse(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Called for every top-level name before the name itself is looked at; the
                // returned code decides whether parsing goes on.
                int status = super.parseStatus(activity, name, jsonReader);
                if (status != 2) {
                    return status;
                }
                // The null check comes first so a null "filter" value is skipped instead of
                // failing in beginArray.
                if (jsonReader.peek() == JsonToken.NULL || !name.equals("filter")) {
                    jsonReader.skipValue();
                    continue;
                }
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    filters.add(parseFilter(jsonReader));
                }
                jsonReader.endArray();
            }
            jsonReader.endObject();
            return 5;
        } catch (IOException | IllegalStateException e) {
            return 3;
        } finally {
            // Runs on every exit, including the early return of a status code.
            super.closeJsonReader(jsonReader);
        }
    }

    private Filter parseFilter(JsonReader reader) throws IOException {
        Filter filter = new Filter();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Null values are skipped before the switch because nextString, nextInt or nextBoolean
            // would throw on a null token.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "field_name":
                    filter.setFieldName(reader.nextString());
                    break;
                case "field_type":
                    filter.setFieldType(reader.nextString());
                    break;
                case "field_key":
                    filter.setFieldKey(reader.nextString());
                    break;
                case "min":
                    filter.setMin(reader.nextInt());
                    break;
                case "max":
                    filter.setMax(reader.nextInt());
                    break;
                case "search_enabled":
                    filter.setSearchEnabled(reader.nextBoolean());
                    break;
                case "selected":
                    // A range filter's min and max arrive here as a plain int array, for example
                    // [20000, 80000] becomes selected [20000, 80000].
                    reader.beginArray();
                    while (reader.hasNext()) {
                        filter.getSelected().add(reader.nextInt());
                    }
                    reader.endArray();
                    break;
                case "options":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Filter.Option option = parseOption(reader);
                        // getId is boxed, so contains tests the value; options 3 (selected) and 5
                        // (not selected) add only 3, and an id already in the list is not added
                        // again.
                        if (option.isChecked() && !filter.getSelected().contains(option.getId()))
                            filter.getSelected().add(option.getId());
                        filter.getOptions().add(option);
                    }
                    reader.endArray();
                    break;
                default:
                    // Unknown keys are skipped whole, nested objects and arrays included.
                    reader.skipValue();
            }
        }
        reader.endObject();
        return filter;
    }

    private Filter.Option parseOption(JsonReader reader) throws IOException {
        Filter.Option option = new Filter.Option();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "id":
                    option.setId(reader.nextInt());
                    break;
                case "name":
                    option.setName(reader.nextString());
                    break;
                case "count":
                    option.setCount(reader.nextInt());
                    break;
                // Sets checked, which parseFilter turns into an entry of the filter's selected
                // ids.
                case "selected":
                    option.setChecked(reader.nextBoolean());
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return option;
    }
}

/*
 * Reads a filter definition response made of a query string and an array of filters, each with a
 * field name, type and key, a min and max, and an options list. parse stores both in fields for
 * getFilters and getQueryStr. While reading options, parseItem also copies the id of each option
 * marked selected into that filter's selected collection, so that collection is filled as a side
 * effect of parsing. Status keys go to the parent first, and parse returns 5 on success, 3 on a
 * read failure, or the parent's status code.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.ranking.model.CRFilter;
import org.brinotra.mobile.views.BaseActivity;

public class CRFilterParser extends Parser
{
    private static final String CITY = "city";
    private static final String OWNERSHIP = "ownership";
    private static final String STATE = "state";
    private static final String EXAM = "exam";

    /**
     * Null until a non-null filter array is read. Each filter key builds a new list, so a repeated
     * key keeps only the last array.
     */
    private List<CRFilter> crFilters;
    private String queryStr;

    public List<CRFilter> getFilters()
    {
        return crFilters;
    }

    public String getQueryStr()
    {
        return queryStr;
    }

    /**
     * Returns the options in array order, or an empty list for an empty array. Null fields are
     * skipped and keep the option's defaults.
     */
    private List<CRFilter.Option> parseItem(JsonReader reader, CRFilter filter)
            throws IOException {
        CRFilter.Option option;
        List<CRFilter.Option> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            option = new CRFilter.Option();
            String fieldName;
            while (reader.hasNext()) {
                fieldName = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch(fieldName) {
                    case "id":
                        option.setId(reader.nextInt());
                        break;
                    case "name":
                        option.setName(reader.nextString());
                        break;
                    case "count":
                        option.setCount(reader.nextInt());
                        break;
                    case "selected":
                        option.setChecked(reader.nextBoolean());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // This check runs only after the option object closes, so selected may come before or
            // after id in the JSON and the right id is still recorded.
            if(option.isChecked())
                filter.getSelected().add(option.getId());
            list.add(option);
        }
        reader.endArray();
        return list;
    }

    public int parse(BaseActivity activity, Reader reader)
    {
        int parseStatusReturnCode;
        JsonReader jsonReader = new JsonReader(reader);
        try
        {
            jsonReader.beginObject();
            while (jsonReader.hasNext())
            {
                String name = jsonReader.nextName();
                // The assignment keeps the parent's code so that any value other than 2 can be
                // returned unchanged, ending the parse before later keys are read.
                if ((parseStatusReturnCode = super.parseStatus(activity, name, jsonReader)) != 2)
                {
                    return parseStatusReturnCode;
                }
                // Unlike the listing parsers, a null top-level value is skipped and parsing
                // continues, so a null filter leaves crFilters as it was.
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name)
                {
                    case "query_str":
                        queryStr = jsonReader.nextString();
                        break;
                    case "filter":
                        crFilters = new ArrayList<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext())
                        {
                            CRFilter filter = new CRFilter();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext())
                            {
                                String fieldName = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL)
                                {
                                    jsonReader.skipValue();
                                    continue;
                                }
                                switch (fieldName)
                                {
                                    case "field_name":
                                        filter.setFieldName(jsonReader.nextString());
                                        break;
                                    case "field_type":
                                        filter.setFieldType(jsonReader.nextString());
                                        break;
                                    case "field_key":
                                        filter.setFieldKey(jsonReader.nextString());
                                        break;
                                    case "min":
                                        // min and max use nextInt, so a fractional or non-numeric
                                        // value throws NumberFormatException. That is not an
                                        // IOException, so it reaches the caller.
                                        filter.setMin(jsonReader.nextInt());
                                        break;
                                    case "max":
                                        filter.setMax(jsonReader.nextInt());
                                        break;
                                    case "options":
                                        // parseItem gets the filter as well as the reader so it
                                        // can record selected ids on it while the options are
                                        // read.
                                        filter.setOptions(parseItem(jsonReader,filter));
                                        break;
                                    default:
                                        jsonReader.skipValue();
                                        break;
                                }
                            }
                            jsonReader.endObject();
                            crFilters.add(filter);
                        }
                        jsonReader.endArray();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return 5;
        }
        catch (IOException e)
        {
            // malformed response is reported as an error below
        }
        finally
        {
            super.closeJsonReader(jsonReader);
        }
        // This parser reports a read failure with 3, unlike the listing parsers, which use 0.
        return 3;
    }
}

/*
 * Streams a JSON response with Gson's JsonReader and turns its "filter" and "sort" objects into
 * FilterBean lists kept on this instance. Every top-level field name first goes through the
 * inherited parseStatus check. parseFilters builds its own JsonReader from a Reader and closes it
 * in all cases, while parseFilters1 reads from a JsonReader the caller passes in and does not
 * close it. Both hand each section to getFilterBeanList and append its result, so repeated calls
 * on one instance add to the lists already built. A non-2 parseStatus result is returned as is, an
 * IOException gives 0, and a fully read object gives 5.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.views.BaseActivity;

public class FilterDataParser extends Parser {

    private final String LOG_TAG = "FilterDataParser";
    private final static String FIELD_VALUE = "field_value";
    private final static String FIELD_NAME = "field_label";
    private final static String FIELD_TYPE = "field_type";
    private final static String FIELD_MAP = "field_option";
    /**
     * Both lists are only ever appended to, and their getters return these same list objects
     * rather than copies.
     */
    private final ArrayList<FilterBean> filterList = new ArrayList<>();
    private final ArrayList<FilterBean> sortList = new ArrayList<>();
    private BaseActivity activity;
    public ArrayList<FilterBean> getFilterList() {
        return filterList;
    }
    public ArrayList<FilterBean> getSortList() {
        return sortList;
    }

    public FilterDataParser(BaseActivity baseActivity)
    {
        this.activity = baseActivity;
    }
    /**
     * The activity argument, not the one given to the constructor, is the one passed on to
     * parseStatus.
     */
    public int parseFilters(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        String fieldName;
        int status;
        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                fieldName = jsonReader.nextName();

                // Every field name is checked here, not only a status field, and any result other
                // than 2 ends the parse with that value.
                status = super.parseStatus(activity, fieldName, jsonReader);
                if (status != 2) return status;

                // A null section is skipped because getFilterBeanList begins by calling
                // beginObject, which cannot read a null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (fieldName) {
                    case "filter":
                        filterList.addAll(getFilterBeanList(jsonReader));
                        break;
                    case "sort":
                        sortList.addAll(getFilterBeanList(jsonReader));
                        break;
                    default: jsonReader.skipValue();
                }
            }

            jsonReader.endObject();
        } catch (IOException e) {
            return 0;
        } finally{
            // Runs on every exit, including the early return of a status value from inside the
            // loop.
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Expects an object whose keys are field ids and whose values are objects holding field_type,
     * field_value, field_label and field_option. For example,
     * {"price":{"field_type":"range","field_label":"Price"}} yields one bean with fieldId "price",
     * that type and that name. A key with a null value adds no bean. Unknown inner keys are
     * skipped, and field_option is read by the inherited getKeyValueMap.
     */
    private List<FilterBean> getFilterBeanList(JsonReader jsonReader) throws IOException {
        List<FilterBean> mFilterList=new ArrayList<>();

        String filterName;
        FilterBean filterBean = null;

        jsonReader.beginObject();
        while(jsonReader.hasNext()) {
            // Each key gets a fresh bean, so fields from one entry never leak into the next.
            filterBean = new FilterBean();
            filterBean.setFieldId(jsonReader.nextName());
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            jsonReader.beginObject();
            while(jsonReader.hasNext()) {
                filterName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (filterName) {
                    case FIELD_TYPE:
                        filterBean.setFieldType(jsonReader.nextString());
                        break;
                    case FIELD_VALUE :
                        filterBean.setFieldValue(jsonReader.nextString());
                        break;
                    case FIELD_NAME :
                        filterBean.setFieldName(jsonReader.nextString());
                        break;
                    case FIELD_MAP :
                        filterBean.setFieldMap(getKeyValueMap(jsonReader));
                        break;
                    default: jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The bean is added only after its inner object has been fully read.
            mFilterList.add(filterBean);
        }
        jsonReader.endObject();

        return mFilterList;
    }

    /**
     * Reads the same way as parseFilters and returns the same codes, but works on a reader
     * supplied by the caller.
     */
    public int parseFilters1(BaseActivity activity, JsonReader jsonReader) {

        String fieldName;
        int status;
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                fieldName = jsonReader.nextName();

                status = super.parseStatus(activity, fieldName, jsonReader);
                if (status != 2) return status;

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (fieldName) {
                    case "filter":
                        filterList.addAll(getFilterBeanList(jsonReader));
                        break;
                    case "sort":
                        sortList.addAll(getFilterBeanList(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }

            jsonReader.endObject();
        } catch (IOException e) {
            return 0;
        }
        return 5;
    }

}

/*
 * Turns a search response into a list of AppSearchBean entries taken from the top-level key named
 * list or searchResult, matched in any letter case. parseResponse vets each key with the inherited
 * parseStatus and passes the array to getSearchList. It returns the STRING token ordinal when at
 * least one entry was read, and 0 for a null value, an I/O error or an empty result. The list
 * stays in a field that is read through getSearchResult and is not cleared between calls.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.AppSearchBean;
import org.brinotra.mobile.views.BaseActivity;

public class AppSearchDataParser extends Parser {

	private List<AppSearchBean> dataList;

	public List<AppSearchBean> getSearchResult() {
		return dataList;
	}

	public int parseResponse(BaseActivity activity, Reader response) {
        JsonReader jsonReader = new JsonReader(response);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(activity, name, jsonReader);
                if(status != JsonToken.BEGIN_OBJECT.ordinal()) return status;
                // A null value at any top-level key ends the whole parse with 0, even if later
                // keys would have held results.
                if(jsonReader.peek() == JsonToken.NULL)
                    return 0;
                // parseStatus leaves the value of any other key unread, so it is skipped here.
                if (name.equalsIgnoreCase("list") ||
                        name.equalsIgnoreCase("searchResult")) {
                    dataList = getSearchList(jsonReader);
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // A missing or empty list counts as failure. Because dataList is not reset, a list
            // kept from an earlier call also counts here.
            if(dataList == null || dataList.isEmpty()) return 0;
            return JsonToken.STRING.ordinal();
        } catch (IOException e) {
            return 0;
        } finally {
            super.closeJsonReader(jsonReader);
        }
	}

	/**
	 * Several keys feed the same setter: entity_id or id set the id, and value, course_name or
	 * title set the title, so when an object holds more than one of them the last one read wins.
	 * entity_type and type go to different setters. Null values are skipped, which leaves the
	 * bean's default in place.
	 */
	private List<AppSearchBean> getSearchList(JsonReader reader) throws IOException {
        List<AppSearchBean> searchList = new ArrayList<>();
        AppSearchBean appSearchBean;
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            appSearchBean = new AppSearchBean();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if(reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "entity_id":
                    case "id":
                        appSearchBean.setEntity_id(reader.nextInt());
                        break;
                    case "value":
                    case "course_name":
                    case "title":
                        appSearchBean.setEntity_title(reader.nextString());
                        break;
                    case "url":
                        appSearchBean.setEntity_url(reader.nextString());
                        break;
                    case "entity_type":
                        appSearchBean.setEntityType(reader.nextString());
                        break;
                    case "type":
                        appSearchBean.setEntity_type(reader.nextString());
                        break;
                    case "class":
                        appSearchBean.setEntity_class(reader.nextString());
                        break;
                    case "ranking":
                        appSearchBean.setEntity_ranking(reader.nextInt());
                        break;
                    case "entity_domain":
                        appSearchBean.setEntityDomain(reader.nextInt());
                        break;
                    case "id_entity":
                        appSearchBean.setIdEntity(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            searchList.add(appSearchBean);
        }
        reader.endArray();
        return searchList;
	}
}

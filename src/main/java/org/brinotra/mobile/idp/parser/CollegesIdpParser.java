/*
 * Turns a colleges response into one flat list of CollegesIdp entries. parseCollegesData resets
 * the list, sends status keys to the base Parser and passes the data object to parseData.
 * parseData appends the state_colleges and pan_india_colleges arrays in the order their keys
 * appear, reading each through parseColleges with a type string. Entries from both arrays share
 * one list and are told apart only by isPanIndia. Callers read getColleges after a return of 5; a
 * return of 3 means an IOException.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.idp.model.CollegesIdp;
import org.brinotra.mobile.views.BaseActivity;

public class CollegesIdpParser extends Parser {

    private static final String RESULT = "result";
    private static final String STATUS = "status";
    private static final String DATA = "data";
    private static final String STATE_COLLEGES = "state_colleges";
    private static final String PAN_INDIA_COLLEGES = "pan_india_colleges";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String COLLEGE_HIGHLIGHT = "college_highlight";
    private BaseActivity activity;
    private List<CollegesIdp> colleges = new ArrayList<>();

    public List<CollegesIdp> getColleges() {
        return colleges;
    }

    public int parseCollegesData(BaseActivity activity, Reader reader){
        this.activity = activity;
        // The list is replaced before parsing because parseData appends straight into this field.
        // Without the reset, a second call would add to the first call's entries.
        this.colleges = new ArrayList<>();
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                // status 2 means the key was not a status key and parsing goes on
                int parserStatus = super.parseStatus(activity, name, jsonReader);
                if (parserStatus != 2) {
                    return parserStatus;
                }
                // A null data value is skipped, so the list stays empty and the method still
                // returns 5.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case DATA:
                        // Must run after the reset above, since it writes into the colleges field
                        // rather than returning a list.
                        parseData(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            return 3;

        } finally {
            super.closeJsonReader(jsonReader);
        }
    }

    private void parseData(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name){
                case STATE_COLLEGES:
                    // The type string "state" makes parseColleges mark these entries as not
                    // pan-India.
                    List<CollegesIdp> items = parseColleges(jsonReader, "state");
                    colleges.addAll(items);
                    break;
                case PAN_INDIA_COLLEGES:
                    // Any type equal to "pan", ignoring case, marks the entries as pan-India.
                    List<CollegesIdp> items1 = parseColleges(jsonReader, "pan");
                    colleges.addAll(items1);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    /**
     * Reads one array of college objects. Unknown keys and null values are skipped, and an element
     * with no fields still becomes an entry.
     */
    private List<CollegesIdp> parseColleges (JsonReader jsonReader, String type) throws IOException {
        List<CollegesIdp> items = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            CollegesIdp item = new CollegesIdp();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){
                    case ID:
                        item.setId(jsonReader.nextInt());
                        break;
                    case NAME:
                        item.setName(jsonReader.nextString());
                        // The flag is set only when a name key is read, so an entry with no name,
                        // or a null name, keeps the default false even in the pan-India array. For
                        // example, type "pan" with name "A" gives isPanIndia true, and type
                        // "state" gives false.
                        if (type.equalsIgnoreCase("pan")) {
                            item.setIsPanIndia(true);
                        } else {
                            item.setIsPanIndia(false);
                        }
                        break;
                    case COLLEGE_HIGHLIGHT:
                        item.setCollege_highlight(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Added after endObject, so entries keep their array order within each group.
            items.add(item);
        }
        jsonReader.endArray();
        return items;
    }
}

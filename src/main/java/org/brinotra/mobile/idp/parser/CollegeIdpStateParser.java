/*
 * Parses a response that lists states into CollegeIdpStates objects, each holding an id and a
 * display name. parseStatesData resets the list and walks the top-level keys. It lets the base
 * Parser handle status keys and passes the array under data to parseStates, which builds one
 * object per array element. Callers read getStates after a return of 5. A return of 3 means an
 * IOException, and any other value is the status returned by parseStatus, which stops parsing
 * early.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.idp.model.CollegeIdpStates;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeIdpStateParser extends Parser {

    private static final String RESULT = "result";
    private static final String STATUS = "status";
    private static final String DATA = "data";
    private static final String PREFFERED_LOCATIONS = "preferred_locations";
    private static final String ID = "id";
    private static final String DISPLAY_NAME = "display_name";
    private BaseActivity activity;
    private List<CollegeIdpStates> states = new ArrayList<>();

    public List<CollegeIdpStates> getStates() {
        return states;
    }

    public int parseStatesData(BaseActivity activity, Reader reader){
        this.activity = activity;
        // A fresh list per call keeps results from an earlier parse out. A caller still holding
        // the list from a previous getStates call keeps its old contents.
        this.states = new ArrayList<>();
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
                // A null value is skipped so that neither parseStates nor skipValue in the switch
                // sees it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case DATA:
                        // Here data must hold an array. An object under data makes beginArray
                        // throw IllegalStateException, which the IOException catch below does not
                        // handle.
                        List<CollegeIdpStates> items = parseStates(jsonReader);
                        states.addAll(items);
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

    /**
     * Reads one object and appends the states under its preferred_locations array to the given
     * list, skipping every other key and any null value.
     */
    private void parseData(JsonReader jsonReader, List<CollegeIdpStates> states) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name){
                case PREFFERED_LOCATIONS:
                    states.addAll(parseStates(jsonReader));
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    private List<CollegeIdpStates> parseStates(JsonReader jsonReader) throws IOException {
        List<CollegeIdpStates> states = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            // A new object is made for each array element, so an element without id or
            // display_name keeps whatever the no-arg constructor set for that field.
            CollegeIdpStates state = new CollegeIdpStates();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){
                    case ID:
                        // nextInt also accepts a numeric string, but a non-numeric value throws
                        // NumberFormatException.
                        state.setId(jsonReader.nextInt());
                        break;
                    case DISPLAY_NAME:
                        state.setDisplayName(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Added only after endObject, so the list keeps the array order. For example,
            // [{"id":1},{"id":2}] yields two states with ids 1 and then 2.
            states.add(state);
        }
        jsonReader.endArray();
        return states;
    }
}

/*
 * Reads a location response with Gson's streaming JsonReader into a list of location beans, which
 * getLocation hands out by reference. parseLocation checks each top-level name with the inherited
 * parseStatus and returns any code other than 2. It returns 0 on a null value or an IOException,
 * and 5 after the whole object is read. Each element of the locations array becomes one bean
 * holding its state, its matched count and a name-to-id map read from loc_list.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.BestFitLocationBean;
import org.brinotra.mobile.views.BaseActivity;

public class BestFitLocationParser extends Parser {

    private static final String MATCHED_COUNT = "matched_count";
    private static final String LOCATIONS = "locations";
    private static final String LOC_LIST = "loc_list";
    private static final String STATE = "state";

    /**
     * Cleared at the start of every locations array and refilled from it; a response without that
     * key leaves the earlier entries in place.
     */
    private ArrayList<BestFitLocationBean> alLocation = new ArrayList<>();

    public BestFitLocationParser() { }

    /**
     * @return : location List
     */
    public ArrayList<BestFitLocationBean> getLocation () {
        return this.alLocation;
    }

    /**
     * Parse Location Json response
     * @param reader: Location json response
     * @param activity : Context
     */
    public int parseLocation (Reader reader, BaseActivity activity) {
        // closeJsonReader in the finally block runs on every exit, including the status and null
        // returns.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext ()) {
                String name = jsonReader.nextName();
                int status = parseStatus(activity, name, jsonReader);

                /** Status is not OK */
                if (status != 2)
                    return status;
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.close();
                    return 0;
                }

                if (name.equalsIgnoreCase(LOCATIONS)) {
                    alLocation.clear();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // beginObject of location array
                        BestFitLocationBean locationBean = new BestFitLocationBean();
                        // The bean is added before its fields are read, so the list order matches
                        // the array order.
                        alLocation.add(locationBean);
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {

                            // begin key :value object i.e 'location array elements'
                            String keyLocArrayAtt = jsonReader.nextName();
                            if (keyLocArrayAtt.equalsIgnoreCase(STATE)) {
                                locationBean.setState(jsonReader.nextString());
                            } else if (keyLocArrayAtt.equalsIgnoreCase(MATCHED_COUNT)) {
                                // A numeric matched_count comes back from nextString as text; for
                                // example, 7 becomes "7".
                                locationBean.setMatchedCount(jsonReader.nextString());
                            } else if (keyLocArrayAtt.equalsIgnoreCase(LOC_LIST)) { // map of location name : location id
                                LinkedHashMap<String , String> locationListMap = new LinkedHashMap<>();
                                jsonReader.beginObject();
                                while (jsonReader.hasNext()) {
                                    String locationName = jsonReader.nextName();
                                    // The map reaches the bean on the first entry, so an empty
                                    // loc_list object never calls the setter and the bean keeps
                                    // its own default.
                                    locationBean.setLocationListMap(locationListMap);
                                    locationListMap.put(locationName,jsonReader.nextString());
                                }
                                jsonReader.endObject();
                            }
                        }
                        jsonReader.endObject();
                    }
                    jsonReader.endArray();
                }
            }
            jsonReader.endObject ();

        }
        catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        finally {
            super.closeJsonReader(jsonReader);
        }
        /** Successfully parsed location JSON*/
        return 5;
    }


}

/*
 * Reads two kinds of location response. parseLocationData saves the city, state and place id into
 * PreferenceUtils under the two public keys. It writes only after a true "status" field has been
 * read, and it joins city and state as "City, State". parseAutocompleteLocationData builds a list
 * of LocationBean from the location_options array. Both methods swallow errors: one returns the
 * status read so far, and the other returns the locations read so far.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.LocationBean;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class LocationParser extends Parser {

    /**
     * Public so other code can read back the saved values from PreferenceUtils.
     */
    public static final String KEY_USER_PLACE_ID = "user_place_id";
    public static final String KEY_USER_LOCATION = "user_location";

    public boolean parseLocationData(BaseActivity activity, Reader reader) {
        // Starts false, so city, state or place_id fields that come before a true "status" field
        // are read but not saved. The order of fields in the object matters.
        boolean status = false;
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);

        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();
            String fieldName;
            String fieldValue;

            while (jsonReader.hasNext()) {
                fieldName = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (fieldName) {
                    case "status":
                        status = jsonReader.nextBoolean();
                        // A false status returns false at once, and the remaining fields are not
                        // read.
                        if (!status)
                            return status;
                        break;
                    case "city":
                        fieldValue = jsonReader.nextString();
                        if (status && StringUtils.isTextValid(fieldValue))
                            preferenceUtils.saveString(KEY_USER_LOCATION, fieldValue);
                        break;
                    case "state":
                        fieldValue = jsonReader.nextString();
                        if (status && StringUtils.isTextValid(fieldValue)) {
                            // Combines the state with whatever is stored under the location key,
                            // which may be the city saved earlier in this response or a value from
                            // an earlier call. For example, city "Pune" then state "Maharashtra"
                            // stores "Pune, Maharashtra". A city field arriving after the state
                            // overwrites the combined value.
                            String location = preferenceUtils.getString(KEY_USER_LOCATION, null);
                            location = getLocation(location, fieldValue);
                            preferenceUtils.saveString(KEY_USER_LOCATION, location);
                        }
                        break;
                    case "place_id":
                        fieldValue = jsonReader.nextString();
                        if (status && StringUtils.isTextValid(fieldValue))
                            preferenceUtils.saveString(KEY_USER_PLACE_ID, fieldValue);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }

            jsonReader.endObject();
            jsonReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // any other failure keeps the status read so far
        }
        // Holds the last status read, so it can be true even when an exception cut the reading
        // short.
        return status;
    }

    /**
     * Treats an invalid city as absent. A valid state is appended after a comma or used alone, so
     * ("", "Goa") gives "Goa". An invalid state returns the city unchanged, or null if the city
     * was invalid too.
     */
    private String getLocation(String city, String state) {

        if (!StringUtils.isTextValid(city))
            city = null;

        if (StringUtils.isTextValid(state)) {
            if(StringUtils.isTextValid(city))
                city += (", " + state);
            else if (!StringUtils.isTextValid(city))
                city = state;
            Utils.printLog("LOCATION_PARSER", " location " + city);
        }

        return city;
    }

    /**
     * Expects {"location_options":[{"place_id":...,"label":...,"value":...}]}, and fills one
     * LocationBean per array element. Null values and unknown keys are skipped.
     */
    public ArrayList<LocationBean> parseAutocompleteLocationData(Reader reader) {

        JsonReader jsonReader = new JsonReader(reader);
        ArrayList<LocationBean> locationBeanArrayList = new ArrayList<>();

        try {
            jsonReader.beginObject();
            String fieldName;

            while (jsonReader.hasNext()) {
                fieldName = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (fieldName) {
                    case "location_options":
                        jsonReader.beginArray();
                        LocationBean locationBean;
                        while (jsonReader.hasNext()) {
                            jsonReader.beginObject();
                            locationBean = new LocationBean();
                            while (jsonReader.hasNext()) {
                                fieldName = jsonReader.nextName();

                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    continue;
                                }

                                switch (fieldName) {
                                    case "place_id":
                                        locationBean.setPlaceId(jsonReader.nextString());
                                        break;
                                    case "label":
                                        locationBean.setLabel(jsonReader.nextString());
                                        break;
                                    case "value":
                                        locationBean.setValue(jsonReader.nextString());
                                        break;
                                    default:
                                        jsonReader.skipValue();
                                }
                            }
                            // Each bean is added once its fields have been read, so an error later
                            // in the array keeps the earlier beans in the list.
                            locationBeanArrayList.add(locationBean);
                            jsonReader.endObject();
                        }
                        jsonReader.endArray();
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }

            jsonReader.endObject();
            jsonReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // any other failure returns the locations read so far
        }

        // Never null; the list is empty when no options were read or when reading failed before
        // the first one.
        return locationBeanArrayList;
    }

}

/*
 * Streams a nearby-search JSON body and turns each entry of the results array into a PlaceItem
 * holding its name, vicinity and coordinates, appending the kept ones to placeItems. parseResponse
 * walks the top level, parsePlace reads one result object and parseLocation reads its lat and lng.
 * Every other key is skipped whole so the reader stays on the next sibling.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.PlaceItem;

/**
 * Parses a Places nearby-search response ("results" with name, vicinity and
 * geometry.location) into PlaceItems.
 */
public class NearbyResponseParser extends Parser {

    /**
     * Never cleared; a second parseResponse on the same instance appends to the first one's
     * places.
     */
    private final ArrayList<PlaceItem> placeItems = new ArrayList<>();

    public ArrayList<PlaceItem> getPlaceItems() {
        return placeItems;
    }

    /**
     * Returns 5 when the response was read, 3 on a read error. A limit of -1 keeps every place;
     * otherwise at most limit places are kept.
     */
    public int parseResponse(Reader reader, int limit) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Any key but a non-null results array is skipped; there is no status check here,
                // so a body without results still gives 5 with an empty list.
                if (!jsonReader.nextName().equals("results") || jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // Every place is parsed even past the limit, which keeps the reader aligned;
                    // only the add is guarded. With limit 2 and five results, the first two are
                    // kept.
                    PlaceItem item = parsePlace(jsonReader);
                    if (limit == -1 || placeItems.size() < limit)
                        placeItems.add(item);
                }
                jsonReader.endArray();
            }
            jsonReader.endObject();
            // 5 for any fully read body, whether or not places were found.
            return 5;
        } catch (IOException | IllegalStateException e) {
            return 3;
        } finally {
            closeJsonReader(jsonReader);
        }
    }

    private PlaceItem parsePlace(JsonReader jsonReader) throws IOException {
        PlaceItem item = new PlaceItem();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case "name":
                    item.setName(jsonReader.nextString());
                    break;
                case "vicinity":
                    item.setVicinity(jsonReader.nextString());
                    break;
                // Inside geometry only location is read; other keys there are skipped.
                case "geometry":
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        if (jsonReader.nextName().equals("location")) {
                            item.setLocation(parseLocation(jsonReader));
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return item;
    }

    private PlaceItem.Location parseLocation(JsonReader jsonReader) throws IOException {
        // A missing lat or lng stays 0, so a location without coordinates lands at 0, 0.
        double lat = 0, lng = 0;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (name.equals("lat")) {
                lat = jsonReader.nextDouble();
            } else if (name.equals("lng")) {
                lng = jsonReader.nextDouble();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new PlaceItem.Location(lat, lng);
    }
}

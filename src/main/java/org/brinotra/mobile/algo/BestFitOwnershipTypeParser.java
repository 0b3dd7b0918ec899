/*
 * Reads an ownership-type response with Gson's streaming JsonReader into a list of ownership
 * beans. parseOwnershipTypeJson passes each top-level name to the inherited parseStatus and
 * returns any code other than 2. It then reads only the count_ownership array and skips every
 * other key. It returns 0 on a null value or an IOException and 5 after a full pass.
 * getOwnershipList hands out the same list that the next parse clears.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.BestfitOwnershipTypeBean;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parser for college suggester ownership type.
 *
 * Wrapper string is "count_ownership"
 */

public class BestFitOwnershipTypeParser extends Parser {

    private static final String OWNERSHIP = "ownership";
    private static final String MATCHED_COUNT = "matched_count";
    private static final String OWNERSHIP_TID = "ownership_tid";
    private static final String COUNT_OWNERSHIP = "count_ownership";

    private ArrayList<BestfitOwnershipTypeBean> ownershipList = new ArrayList<>();

    /**
     * Return ownership type LIST
     */
    public ArrayList<BestfitOwnershipTypeBean> getOwnershipList() {
        return ownershipList;
    }

    /**
     * Parse ownership type Json response
     * @param reader : ownership type json
     * @return parse status
     */
    public int parseOwnershipTypeJson(Reader reader, BaseActivity activity) {

        JsonReader jsonReader = new JsonReader(reader);
        try
        {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = parseStatus(activity, name, jsonReader);
                if (status != 2)
                    return status;
                // A null under any top-level key ends the parse with 0; the finally block still
                // closes the reader.
                if (jsonReader.peek() == JsonToken.NULL)
                    return 0;

                // Matched with equals, so the wrapper name is case-sensitive, as are the field
                // names in the switch below.
                if (name.equals(COUNT_OWNERSHIP))
                {
                    ownershipList.clear();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext())
                    {
                        BestfitOwnershipTypeBean ownershipBean = new BestfitOwnershipTypeBean();
                        ownershipList.add(ownershipBean);
                        jsonReader.beginObject();
                        while (jsonReader.hasNext())
                        {
                            String key = jsonReader.nextName();
                            switch (key)
                            {
                                case OWNERSHIP :
                                    ownershipBean.setOwnership(jsonReader.nextString());
                                    break;
                                case MATCHED_COUNT :
                                    ownershipBean.setMatchedCount(jsonReader.nextString());
                                    break;
                                case OWNERSHIP_TID :
                                    // ownership_tid is read as text and then parsed, so "3" and 3
                                    // both give 3. A value that is not a whole number throws
                                    // NumberFormatException. The IOException handler does not
                                    // catch it, so it reaches the caller after the finally block
                                    // closes the reader.
                                    ownershipBean.setOwnershipTid((Integer.parseInt(jsonReader.nextString())));
                                    break;
                                default :
                                    // Unknown fields are skipped so the reader stays aligned on
                                    // the next name.
                                    jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                    }
                    jsonReader.endArray();
                }
                else
                {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 0;
        }
        finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }


}

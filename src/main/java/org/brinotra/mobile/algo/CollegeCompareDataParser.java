package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.CollegePopularComparesBean;
import org.brinotra.mobile.views.BaseActivity;

/**
 * This class is used for parsing the response returned from the server in the response of college compare suggestions request.
 */
public class CollegeCompareDataParser extends Parser {
    /**
     * Each element of the popular array becomes one inner list of colleges that are compared
     * together.
     */
    private final String KEY_POPULAR_COMPARE = "popular";
    private String updateMessage;
    private String LOG_TAG = CollegeCompareDataParser.class.getSimpleName();
    private List<List<CollegePopularComparesBean>> compare_popular_list;

    public CollegeCompareDataParser() {
        compare_popular_list = new ArrayList<>();
    }


    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }


    public List<List<CollegePopularComparesBean>> getPopularCompareList() {
        return compare_popular_list;
    }


    /**
     * Method to parse the server response for college compare suggestions request.
     *
     * @param baseActivity - instance of base activity
     * @param reader - response returned from the server.
     * @return status of the parsing as success or failure
     */
    public int parseCollegeCompareList(BaseActivity baseActivity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        int status;

        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                status = super.parseStatus(baseActivity, key, jsonReader);
                if (status != 2)
                    return status;

                // A null top-level value aborts with 0, so the second null check inside the case
                // can never be true.
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }

                switch (key) {
                    case KEY_POPULAR_COMPARE:
                        if (jsonReader.peek() == JsonToken.NULL) {
                            return 0;
                        }
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            // Results are appended to the list created in the constructor, so
                            // reusing one parser instance accumulates pairs from several
                            // responses.
                            compare_popular_list.add(parseCollege(jsonReader));
                        }
                        jsonReader.endArray();
                        break;

                    default:
                        jsonReader.skipValue();

                }


            }

            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            // Read errors map to 3 without logging.
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }

    }

    /**
     * Method to generate the list of college details that are used in college compare suggestions.
     *
     * @param jsonReader - contains the response returned by the server
     * @return list of college details included in college compare suggestions.
     * @throws IOException
     */
    private List<CollegePopularComparesBean> parseCollege(JsonReader jsonReader) throws IOException {

        jsonReader.beginObject();

        List<CollegePopularComparesBean> college = new ArrayList<>();

        // Each pair maps a college URL name to its display name; insertion order is kept.
        while (jsonReader.hasNext()) {

            String url = jsonReader.nextName();

            // A pair whose display name is null is skipped.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            String name = jsonReader.nextString();
            college.add(new CollegePopularComparesBean(url, name));

        }


        jsonReader.endObject();

        return college;
    }


}

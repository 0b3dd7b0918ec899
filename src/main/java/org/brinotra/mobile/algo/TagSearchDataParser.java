package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Class to parse Search in NEWS JSON response.
 *
 */
public class TagSearchDataParser extends Parser {

    // Json data tags
    private static final String TOPIC_LIST = "topic_list";

    private ArrayList<SearchBean> topicList;

    /**
     * Built once, so topics from repeated parseTopics calls on the same instance pile up.
     */
    public TagSearchDataParser() {
        topicList = new ArrayList<>();
    }

    /**
     * Function to parse the Tag News for category
     *
     * @param mActivity BaseActivity
     * @param reader    Reader
     * @return parse status
     */
    public int parseTopics(BaseActivity mActivity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tagName = jsonReader.nextName();
                int status = super.parseStatus(mActivity, tagName, jsonReader);
                if (status != 2) {
                    return status;
                }
                // A null value returns 0 before any topic is read from this key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                // Exact, case-sensitive match, unlike the ignore-case checks in other parsers.
                if (tagName.equals(TOPIC_LIST)) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        // Each key/value pair of the topic_list object becomes one SearchBean,
                        // keeping the server order.
                        topicList.add(new SearchBean(Pair.create(jsonReader.nextName(), jsonReader.nextString())));
                    }
                    jsonReader.endObject();
                }
            }
            jsonReader.endObject();
            // Returns 5 only if the list holds topics; an empty list or an IOException falls
            // through to 0.
            if (topicList != null && topicList.size() > 0) {
                return 5;
            }
        } catch (IOException e) {
            // unreadable response is treated as no topics
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }

    /**
     * Function to get topicList
     *
     * @return topic list
     */
    public ArrayList<SearchBean> getTopicList() {
        return topicList;
    }
}

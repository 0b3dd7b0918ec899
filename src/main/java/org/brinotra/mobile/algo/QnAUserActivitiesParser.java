/*
 * Holds two independent parses on one instance. parseTopicFollow fills topicMap from
 * "topic_follow", and parseFeedResponse fills feedsList and the inherited paging counts from
 * "feed" using QuestionDataParser. Both check each root key through parseStatus, return early on a
 * non-success status, and close the reader in finally.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.views.BaseActivity;

/**
 * parse user activities for following data :
 * 1.followed topics
 * 2.feed page : question data list
 */

public class QnAUserActivitiesParser extends Parser {

    /**
     * Set in the constructor and only ever replaced by a new map, so it is never null.
     */
    private LinkedHashMap<String, String> topicMap;

    /**
     * Null until a feed response brings a non-empty data list.
     */
    private ArrayList<QnAFeedBean> feedsList;

    public QnAUserActivitiesParser(){
        topicMap = new LinkedHashMap<>();
    }

    public LinkedHashMap<String, String> getFollowTopicMap(){
        return topicMap;
    }

    public ArrayList<QnAFeedBean> getFeedList(){
        return feedsList;
    }


    /**
     * parse user followed topics...
     * @param response response reader
     * @return : int : response status code
     */
    public int parseTopicFollow(Reader response, BaseActivity activity) {
        int status;
        JsonReader reader = new JsonReader(response);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                status = parseStatus(activity,name,reader);
                if(status != SUCCESS_RESPONSECODE){
                    return status;
                }

                // A null value under a root key ends parsing with 0.
                if(reader.peek() == JsonToken.NULL){
                    reader.close();
                    return 0;
                }

                if(name.equalsIgnoreCase("topic_follow")){
                    // Each topic_follow object replaces the whole map, so topics from an earlier
                    // call are dropped. Entries map topic name to id, so {"Algebra":"42"} and
                    // {"Algebra":42} both give Algebra → "42". Null ids are skipped.
                    topicMap = new LinkedHashMap<>();
                    reader.beginObject();
                    while(reader.hasNext()){
                        String topicName = reader.nextName();
                        if(reader.peek() == JsonToken.NULL){
                            reader.skipValue();
                            continue;
                        }
                        String topicId = reader.nextString();
                        topicMap.put(topicName,topicId);
                    }
                    reader.endObject();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }finally {
            closeJsonReader(reader);
        }
        // Success is returned even without a topic_follow key, and in that case the map keeps its
        // previous contents.
        return STATUS_OK_RESPONSECODE;
    }

    /**
     * parse user Feeds page data
     * --parse feed page data & prepare feed list
     * --parse status & relevant data
     * @param response response reader
     * @return : STATUS : status as per obtained input streams and data read through stream
     */
    public int parseFeedResponse(Reader response, BaseActivity activity) {
        int status;
        QuestionDataParser parser = new QuestionDataParser();
        JsonReader reader = new JsonReader(response);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String headerName = reader.nextName();
                status = parseStatus(activity,headerName,reader);
                if(status != SUCCESS_RESPONSECODE){
                    return status;
                }

                if(reader.peek() == JsonToken.NULL){
                    return 0;
                }

                if(headerName.equalsIgnoreCase("feed")){
                    reader.beginObject();
                    while (reader.hasNext()){
                        String name = reader.nextName();
                        // Keys other than the three handled are skipped.
                        switch (name){
                            case "data":
                                // A null data value ends the parse with 0.
                                if (reader.peek() == JsonToken.NULL) {
                                    return 0;
                                }
                                ArrayList<QnAFeedBean> feedsList = parser.parseQuestionsList(reader);
                                // A null or empty list leaves the previous feed list in place.
                                if (feedsList != null && !feedsList.isEmpty()) {
                                    this.feedsList = new ArrayList<>();
                                    this.feedsList.addAll(this.feedsList.size(), feedsList);
                                }
                                break;
                            case "total_record":
                                totalRecord = reader.nextInt();
                                break;
                            case "per_page_record":
                                perPageRecord = reader.nextInt();
                                break;
                            default:
                                reader.skipValue();
                                break;

                        }
                    }
                    reader.endObject();
                }
            }
            reader.endObject();
            // This checks the field, so a non-empty list left from an earlier call also counts as
            // success.
            return (feedsList!=null && !feedsList.isEmpty())?STATUS_OK_RESPONSECODE:0;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }finally {
            closeJsonReader(reader);
        }
    }

    /**
     * Both getters return inherited counts, which keep their earlier values when a response omits
     * those keys.
     */
    public int getTotalRecords(){
        return totalRecord;
    }
    public int getPerPageRecords() {
        return perPageRecord;
    }
}

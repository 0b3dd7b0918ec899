/*
 * Parses a paged feed response into a WebinarUserFeed, which getWebinarFeedContent returns once
 * parseDataReader is done. Control goes down one level per method: the top-level data key leads to
 * parseUserFeed, and its user_feed object leads to parseData. parseData fills the paging flags and
 * numbers and hands the inner user_feed array to parseDataList, which sends each item's
 * object_content to parseObjectContent and any webinar_speakers array to parseWebinarSpeakers.
 * Each level reads keys in any order, skips unknown keys and null values, and closes its own
 * object or array before returning, so the caller's reader sits on the next key.
 */
package org.brinotra.mobile.premium.home.dashboard.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.home.dashboard.models.WebinarUserFeed;
import org.brinotra.mobile.premium.home.dashboard.models.WebinarUserFeedData;
import org.brinotra.mobile.premium.recommendedPremium.models.ObjectContent;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;
import org.brinotra.mobile.views.BaseActivity;

public class PremiumWebinarFeedParser extends Parser {
    private static final String DATA = "data";
    private static final String URL = "url";
    private static final String ID = "id";
    private static final String COVER_IMAGE = "cover_image";
    private static final String TITLE = "title";
    private static final String SLUG = "slug";
    private static final String LANDING_URL = "landing_url";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String UPDATED_ON = "updated_on";
    private static final String ADDED_ON = "added_on";
    private static final String STATUS = "status";
    private static final String ENTITY_STATUS = "entity_status";
    private static final String META_TITLE = "meta_title";
    private static final String META_DESCRIPTION = "meta_description";
    private static final String WEBINAR_TYPE = "webinar_type";
    private static final String WEBINAR_STATUS = "webinar_status";
    private static final String WEBINAR_MAIN_SPEAKER = "webinar_main_speaker";
    private static final String WEBINAR_MAIN_SPEAKER_FORMATTED = "webinar_main_speaker_formatted";
    private static final String WEBINAR_MAIN_SPEAKER_IMAGE = "webinar_main_speaker_image";
    private static final String ACCESS_TYPE = "access_type";
    private static final String START_DATE_FORMATTED = "start_date_formatted";
    private static final String END_DATE_FORMATTED = "end_date_formatted";
    private static final String SAFE_DESCRIPTION = "safe_description";
    private static final String SPEAKER_FORMATTED_COUNT = "speaker_formatted_count";
    private static final String VIDEO_START_TIME = "video_start_time";
    private static final String VIDEO_END_TIME = "video_end_time";
    private static final String WEBINAR_SPEAKERS = "webinar_speakers";
    private static final String DESIGNATION = "designation";
    private static final String NAME = "name";
    private static final String IMAGE = "image";
    private static final String DESCRIPTION = "description";
    private static final String USER_FEED = "user_feed";
    private static final String OBJECT_TYPE = "object_type";
    private static final String OBJECT_CONTENT = "object_content";

    private static final String HAS_PREV = "has_prev";
    private static final String PREV_NUM = "prev_num";
    private static final String HAS_NEXT = "has_next";
    private static final String NEXT_NUM = "next_num";

    private BaseActivity activity;
    /**
     * Replaced whenever parseData runs; a parse whose response lacks a non-null data.user_feed
     * object leaves the previous value in place, or null on the first call.
     */
    private WebinarUserFeed webinarUserFeed;

    public WebinarUserFeed getWebinarFeedContent() {
        return webinarUserFeed;
    }

    @Override
    public int parseDataReader(BaseActivity baseActivity, Reader dataReader) {
        activity = baseActivity;
        JsonReader jsonReader = new JsonReader(dataReader);
        try {
            jsonReader.beginObject(); // JSONOBJECT
            while (jsonReader.hasNext()) {
                final String JSON_OBJECT_KEY = jsonReader.nextName();
                // Each top-level key is offered to the inherited status check before its value is
                // read; any result other than 2 returns immediately, the finally block still
                // closes the reader, and webinarUserFeed keeps whatever was built before that key.
                int parserStatus = super.parseStatus(baseActivity, JSON_OBJECT_KEY, jsonReader);
                // 2 means the key is not a status key and parsing goes on
                if (parserStatus != 2)
                    return parserStatus;

                // A null value is consumed with skipValue so that the next nextName call finds a
                // name; without it nextName would fail on the null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (JSON_OBJECT_KEY) {
                    case DATA:
                        parseUserFeed(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            // 3: read failure
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        // 5: response parsed
        return 5;
    }

    private void parseUserFeed(JsonReader jsonReader) throws IOException {
        // Only the user_feed key of the data object is read, so {"user_feed":{...},"other":1}
        // leads to parseData and the other key is skipped.
        jsonReader.beginObject(); // DATA OBJECT
        while (jsonReader.hasNext()) {
            final String JSON_OBJECT_KEY = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (JSON_OBJECT_KEY) {
                // At this level user_feed holds an object, while inside that object the same key
                // holds the array of feed items.
                case USER_FEED:
                    parseData(jsonReader);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    private void parseData(JsonReader jsonReader) throws IOException {
        // A fresh feed is made before reading, so paging values from an earlier response never mix
        // with this one; fields whose keys are missing or null keep the model's defaults.
        webinarUserFeed = new WebinarUserFeed();
        jsonReader.beginObject(); // USER FEED OBJECT
        while (jsonReader.hasNext()) {
            final String JSON_OBJECT_KEY = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (JSON_OBJECT_KEY) {
                // For {"has_prev":false,"has_next":true,"next_num":2,"user_feed":[]}, hasPre
                // becomes false, hasNext true and nextNum 2, while setPreNum is never called
                // because prev_num is absent.
                case HAS_PREV:
                    webinarUserFeed.setHasPre(jsonReader.nextBoolean());
                    break;
                case PREV_NUM:
                    webinarUserFeed.setPreNum(jsonReader.nextInt());
                    break;
                case HAS_NEXT:
                    webinarUserFeed.setHasNext(jsonReader.nextBoolean());
                    break;
                case NEXT_NUM:
                    webinarUserFeed.setNextNum(jsonReader.nextInt());
                    break;
                // This nested user_feed is an array; parseDataList reads it through its closing
                // bracket, so the loop resumes at the next sibling key.
                case USER_FEED:
                    webinarUserFeed.setWebinarUserFeedData(parseDataList(jsonReader));
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    private List<WebinarUserFeedData> parseDataList(JsonReader jsonReader) throws IOException {
        // An empty array yields an empty list rather than null, and items keep their array order.
        List<WebinarUserFeedData> dataList = new ArrayList<>();
        jsonReader.beginArray(); // JSON ARRAY
        while (jsonReader.hasNext()) { // JSON OBJECT
            // Each array element must be an object; a new holder per element keeps values from
            // carrying over between items.
            WebinarUserFeedData data = new WebinarUserFeedData();
            jsonReader.beginObject(); // FEED ITEM OBJECT
            while (jsonReader.hasNext()) {
                final String JSON_OBJECT_KEY = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (JSON_OBJECT_KEY) {
                    case OBJECT_TYPE:
                        // object_type is stored as text and does not choose how object_content is
                        // parsed; every content object goes through the same mapping in
                        // parseObjectContent.
                        data.setObjectType(jsonReader.nextString());
                        break;
                    case OBJECT_CONTENT:
                        data.setObjectContent(parseObjectContent(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject(); // END FEED ITEM OBJECT
            // The item is added only after its object closes, including items whose object_type or
            // object_content were missing or null.
            dataList.add(data);
        }
        jsonReader.endArray(); // END JSON ARRAY
        return dataList;
    }


    private ObjectContent parseObjectContent(JsonReader jsonReader) throws IOException {
        // Maps each known key to one setter, reading ints for id, status, entity_status,
        // webinar_type, access_type and speaker_formatted_count and strings for the rest; a key
        // repeated in one object overwrites the earlier value.
        ObjectContent webinar = new ObjectContent();
        jsonReader.beginObject(); // WEBINAR OBJECT
        while (jsonReader.hasNext()) {
            final String JSON_OBJECT_KEY = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (JSON_OBJECT_KEY) {
                case URL:
                    webinar.setUrl(jsonReader.nextString());
                    break;
                case ID:
                    webinar.setId(jsonReader.nextInt());
                    break;
                case COVER_IMAGE:
                    webinar.setCoverImage(jsonReader.nextString());
                    break;
                case TITLE:
                    webinar.setTitle(jsonReader.nextString());
                    break;
                case SLUG:
                    webinar.setSlug(jsonReader.nextString());
                    break;
                case LANDING_URL:
                    webinar.setLandingUrl(jsonReader.nextString());
                    break;
                case START_DATE:
                    webinar.setStartDate(jsonReader.nextString());
                    break;
                case END_DATE:
                    webinar.setEndDate(jsonReader.nextString());
                    break;
                case UPDATED_ON:
                    webinar.setUpdatedOn(jsonReader.nextString());
                    break;
                case ADDED_ON:
                    webinar.setAddedOn(jsonReader.nextString());
                    break;
                case STATUS:
                    webinar.setStatus(jsonReader.nextInt());
                    break;
                case ENTITY_STATUS:
                    webinar.setEntity_status(jsonReader.nextInt());
                    break;
                case META_TITLE:
                    webinar.setMetaTitle(jsonReader.nextString());
                    break;
                case META_DESCRIPTION:
                    webinar.setMetaDescription(jsonReader.nextString());
                    break;
                case WEBINAR_TYPE:
                    webinar.setWebinarType(jsonReader.nextInt());
                    break;
                case WEBINAR_STATUS:
                    webinar.setWebinarStatus(jsonReader.nextString());
                    break;
                case WEBINAR_MAIN_SPEAKER:
                    webinar.setWebinarMainSpeaker(jsonReader.nextString());
                    break;
                case WEBINAR_MAIN_SPEAKER_FORMATTED:
                    webinar.setWebinarMainSpeakerFormatted(jsonReader.nextString());
                    break;
                case WEBINAR_MAIN_SPEAKER_IMAGE:
                    webinar.setWebinarMainSpeakerImage(jsonReader.nextString());
                    break;
                case ACCESS_TYPE:
                    webinar.setAccessType(jsonReader.nextInt());
                    break;
                case START_DATE_FORMATTED:
                    webinar.setStartDateFormatted(jsonReader.nextString());
                    break;
                case END_DATE_FORMATTED:
                    webinar.setEndDateFormatted(jsonReader.nextString());
                    break;
                case SAFE_DESCRIPTION:
                    webinar.setSafeDescription(jsonReader.nextString());
                    break;
                case SPEAKER_FORMATTED_COUNT:
                    webinar.setSpeakerFormattedCount(jsonReader.nextInt());
                    break;
                case VIDEO_START_TIME:
                    webinar.setVideoStartTime(jsonReader.nextString());
                    break;
                case VIDEO_END_TIME:
                    webinar.setVideoEndTime(jsonReader.nextString());
                    break;
                // The only nested value in the content object; the whole speaker array is parsed
                // before the next content key is read.
                case WEBINAR_SPEAKERS:
                    webinar.setWebinarSpeakers(parseWebinarSpeakers(jsonReader));
                    break;
                case DESCRIPTION:
                    webinar.setDescription(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject(); // END WEBINAR OBJECT
        return webinar;
    }


    private List<WebinarSpeaker> parseWebinarSpeakers(JsonReader jsonReader) throws IOException {
        // Follows the pattern of parseDataList: an empty array gives an empty list, each element
        // must be an object, and [{"id":7,"name":"A"}] yields one speaker with id 7 and name A,
        // with designation and image left unset.
        List<WebinarSpeaker> speakerList = new ArrayList<>();
        jsonReader.beginArray(); // JSON ARRAY
        while (jsonReader.hasNext()) { // JSON OBJECT
            WebinarSpeaker speaker = new WebinarSpeaker();
            jsonReader.beginObject(); // SPEAKER OBJECT
            while (jsonReader.hasNext()) {
                // Keys outside id, designation, name and image are skipped here, description
                // included, even though the content level reads a description.
                final String JSON_OBJECT_KEY = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (JSON_OBJECT_KEY) {
                    case ID:
                        speaker.setId(jsonReader.nextInt());
                        break;
                    case DESIGNATION:
                        speaker.setDesignation(jsonReader.nextString());
                        break;
                    case NAME:
                        speaker.setName(jsonReader.nextString());
                        break;
                    case IMAGE:
                        speaker.setImage(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject(); // END SPEAKER OBJECT
            speakerList.add(speaker);
        }
        jsonReader.endArray(); // END JSON ARRAY
        return speakerList;
    }
}

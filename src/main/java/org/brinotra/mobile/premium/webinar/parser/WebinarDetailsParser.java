/*
 * Reads a webinar-detail JSON response into one PremiumWebinarList, using Gson's streaming
 * JsonReader. Callers fetch the result through getPremiumWebinarsData after parseWebinarData
 * returns. The top-level loop first hands each key to the inherited parseStatus and goes on only
 * when it returns 2. The "data" object then goes to parseResultData, which sets scalar fields
 * directly and passes the speaker, URL and synonym arrays to three list readers. Each reader
 * consumes only its own value, so the shared JsonReader is left positioned for the caller's next
 * nextName, and JSON nulls and unknown keys are skipped at every level.
 */
package org.brinotra.mobile.premium.webinar.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.webinar.models.PremiumWebinarList;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;
import org.brinotra.mobile.premium.webinar.models.WebinarSynonyms;
import org.brinotra.mobile.premium.webinar.models.WebinarUrls;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Webinar Details Parser
 */

public class WebinarDetailsParser extends Parser  {

    /**
     * Assigned only when a non-null "data" value is reached, so it stays null until then. A later
     * call on the same instance whose response has no "data" leaves the object from the earlier
     * call in place.
     */
    private PremiumWebinarList premiumWebinarList;
    private BaseActivity activity;

    /**
     * Returns null until a parse has reached a non-null "data" value. After a parse that returned
     * 3, this may be a partly filled object.
     */
    public PremiumWebinarList getPremiumWebinarsData() {
        return premiumWebinarList;
    }

    /**
     * Returns the parseStatus result as soon as it is anything other than 2, 5 once the top-level
     * object has been read to its end, and 3 on a read error. The early return still runs the
     * finally block, so the reader is closed on that path too.
     */
    public int parseWebinarData(BaseActivity activity, Reader reader) {
        int retVal;
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Every key, "data" included, goes through parseStatus before the switch sees it.
                // Any result other than 2 ends parsing at once, so a key placed before "data" can
                // stop the webinar from being read at all.
                retVal = super.parseStatus(activity,name,jsonReader);
                if (retVal != 2) {
                    return retVal;
                }
                else if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                // String case labels must be compile-time constants, which is why the keys are
                // static final fields. An unknown key falls to default, and its whole value,
                // nested parts included, is skipped.
                switch (name) {
                    case DATA:
                    parseResultData(jsonReader);
                    break;
                    default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Reached only after every key passed parseStatus with 2. endObject consumes the closing
        // brace of the top-level object.
        jsonReader.endObject();
            // 5 marks a complete read whether or not a "data" key was present.
            retVal = 5;
    } catch (IOException | NumberFormatException | IllegalStateException e) {
            // JsonReader signals malformed JSON as IOException subclasses, wrong token types as
            // IllegalStateException, and non-numeric text where nextInt is called as
            // NumberFormatException. Any of these ends up here as 3, and
            // fields set before the failure stay on the partly built object.
            retVal = 3;
    } finally {
            // Runs on every exit: normal completion, the early parseStatus return, and the catch
            // path.
            super.closeJsonReader(jsonReader);
    }
        return retVal;
}

    /**
     * Top-level key whose object carries the webinar fields read by parseResultData.
     */
    private static final String DATA = "data";
    private static final String RESULT = "results";

    /**
     * Keys of the "data" object. Each is matched exactly, letter case included, against the names
     * JsonReader returns.
     */
    private static final String ACCESS_TYPE = "access_type";
    private static final String ADDED_ON = "added_on";
    private static final String COVER_IMAGE = "cover_image";
    private static final String DESCRIPTION = "description";
    private static final String END_DATE = "end_date";
    private static final String END_DATE_FORMATTED = "end_date_formatted";
    private static final String ID = "id";
    private static final String LANDING_URL = "landing_url";
    private static final String META_DESCRIPTION = "meta_description";
    private static final String META_TITLE = "meta_title";
    private static final String SAFE_DESCRIPTION = "safe_description";
    private static final String SLUG = "slug";
    private static final String SPEAKER_FORMATTED_COUNT = "speaker_formatted_count";
    private static final String START_DATE = "start_date";
    private static final String START_DATE_FORMATTED = "start_date_formatted";
    private static final String STATUS = "status";
    private static final String TITLE = "title";
    private static final String UPDATED_ON = "updated_on";
    private static final String URL = "url";
    private static final String VIDEO_END_TIME = "video_end_time";
    private static final String VIDEO_START_TIME = "video_start_time";
    private static final String WEBINAR_MAIN_SPEAKER = "webinar_main_speaker";
    private static final String WEBINAR_MAIN_SPEAKER_FORMATTED = "webinar_main_speaker_formatted";
    private static final String WEBINAR_MAIN_SPEAKER_IMAGE = "webinar_main_speaker_image";
    private static final String WEBINAR_STATUS = "webinar_status";
    private static final String WEBINAR_SPEAKERS = "webinar_speakers";
    private static final String WEBINAR_SYNONYMS = "webinar_synonyms";


    /**
     * Creates a fresh PremiumWebinarList before reading any key, so even an empty {} gives a
     * non-null result. A second "data" key replaces the first object rather than merging into it.
     * Keys may arrive in any order; a repeated key calls its setter again and the last value wins.
     */
    private void parseResultData(JsonReader jsonReader) throws IOException {
        premiumWebinarList = new PremiumWebinarList();
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            String name = jsonReader.nextName();

            // The setter is not called for a null, so the model keeps its own default for that
            // field.
            if (jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (name){

                case ACCESS_TYPE:
                    // nextInt also accepts a quoted number such as "2". A fraction like 1.5, a
                    // non-numeric string, or a value beyond int range throws
                    // NumberFormatException, which parseWebinarData turns into 3.
                    premiumWebinarList.setAccessType(jsonReader.nextInt());
                    break;
                case ADDED_ON:
                    // nextString accepts a bare JSON number as well as a string and returns its
                    // text. An object or array here throws IllegalStateException.
                    premiumWebinarList.setAddedOn(jsonReader.nextString());
                    break;
                case COVER_IMAGE:
                    premiumWebinarList.setCoverImage(jsonReader.nextString());
                    break;
                case DESCRIPTION:
                    premiumWebinarList.setDescription(jsonReader.nextString());
                    break;
                case END_DATE:
                    premiumWebinarList.setEndDate(jsonReader.nextString());
                    break;
                case END_DATE_FORMATTED:
                    premiumWebinarList.setEndDateFormatted(jsonReader.nextString());
                    break;
                case ID:
                    premiumWebinarList.setId(jsonReader.nextInt());
                    break;
                case LANDING_URL:
                    premiumWebinarList.setLandingUrl(jsonReader.nextString());
                    break;
                case META_DESCRIPTION:
                    premiumWebinarList.setMetaDescription(jsonReader.nextString());
                    break;
                case META_TITLE:
                    premiumWebinarList.setMetaTitle(jsonReader.nextString());
                    break;
                case SAFE_DESCRIPTION:
                    premiumWebinarList.setSafeDescription(jsonReader.nextString());
                    break;
                case SLUG:
                    premiumWebinarList.setSlug(jsonReader.nextString());
                    break;
                case SPEAKER_FORMATTED_COUNT:
                    premiumWebinarList.setSpeakerFormattedCount(jsonReader.nextInt());
                    break;
                case START_DATE:
                    premiumWebinarList.setStartDate(jsonReader.nextString());
                    break;
                case START_DATE_FORMATTED:
                    premiumWebinarList.setStartDateFormatted(jsonReader.nextString());
                    break;
                case STATUS:
                    premiumWebinarList.setStatus(jsonReader.nextInt());
                    break;
                case TITLE:
                    premiumWebinarList.setTitle(jsonReader.nextString());
                    break;
                case UPDATED_ON:
                    premiumWebinarList.setUpdatedOn(jsonReader.nextString());
                    break;
                case URL:
                    premiumWebinarList.setUrl(jsonReader.nextString());
                    break;
                case WEBINAR_MAIN_SPEAKER:
                    premiumWebinarList.setWebinarMainSpeaker(jsonReader.nextString());
                    break;
                case WEBINAR_MAIN_SPEAKER_IMAGE:
                    premiumWebinarList.setWebinarMainSpeakerImage(jsonReader.nextString());
                    break;
                case WEBINAR_MAIN_SPEAKER_FORMATTED:
                    premiumWebinarList.setWebinarMainSpeakerFormatted(jsonReader.nextString());
                    break;
                case WEBINAR_STATUS:
                    premiumWebinarList.setWebinarStatus(jsonReader.nextString());
                    break;
                case VIDEO_START_TIME:
                    premiumWebinarList.setVideoStartTime(jsonReader.nextString());
                    break;
                case VIDEO_END_TIME:
                    premiumWebinarList.setVideoEndTime(jsonReader.nextString());
                    break;
                case WEBINAR_SPEAKERS:
                    // Nested arrays are handled by the helpers below. Each helper leaves the
                    // reader just past the closing bracket, so this loop goes on with the next
                    // key.
                    premiumWebinarList.setWebinarSpeakers(parseWebinarSpeakers(jsonReader));
                    break;
                // WEBINAR_URLS is declared further down the class. A static final field used
                // inside a method body may appear after that use in the source.
                case WEBINAR_URLS:
                    premiumWebinarList.setWebinarUrls(parseWebinarUrls(jsonReader));
                    break;
                case WEBINAR_SYNONYMS:
                    premiumWebinarList.setWebinarSynonyms(parseWebinarSynonym(jsonReader));
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    /**
     * Keys of each speaker object inside "webinar_speakers". ID from the block above is reused for
     * the speaker's "id".
     */
    private static final String USER = "user";
    private static final String WEBINAR = "webinar";
    private static final String ABOUT = "about";
    private static final String DESIGNATION = "designation";
    private static final String FACEBOOK_URL = "facebook_url";
    private static final String IMAGE = "image";
    private static final String LINKEDIN_URL = "linked_in_url";
    private static final String MAIN_SPEAKER = "main_speaker";
    private static final String NAME = "name";
    private static final String TWITTER_URL = "twitter_url";
    private static final String USER_DETAILS = "user_detail";

    /**
     * Reads an array of speaker objects into a new list, one WebinarSpeaker per element, in array
     * order. An empty array gives an empty list, not null. Every element must be an object,
     * otherwise beginObject throws IllegalStateException and the whole parse returns 3.
     */
    private List<WebinarSpeaker> parseWebinarSpeakers(JsonReader jsonReader) throws IOException {
         List<WebinarSpeaker> webinarSpeakerList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
             WebinarSpeaker webinarSpeaker = new WebinarSpeaker();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){

                    case ABOUT:
                        webinarSpeaker.setAbout(jsonReader.nextString());
                        break;
                    case DESIGNATION:
                        webinarSpeaker.setDesignation(jsonReader.nextString());
                        break;
                    case FACEBOOK_URL:
                        webinarSpeaker.setFacebookUrl(jsonReader.nextString());
                        break;
                    case ID:
                        webinarSpeaker.setId(jsonReader.nextInt());
                        break;
                    case IMAGE:
                        webinarSpeaker.setImage(jsonReader.nextString());
                        break;
                    case LINKEDIN_URL:
                        webinarSpeaker.setLinkedInUrl(jsonReader.nextString());
                        break;
                    case MAIN_SPEAKER:
                        // nextBoolean needs a bare JSON true or false. A quoted "true" or a number
                        // such as 1 throws IllegalStateException.
                        webinarSpeaker.setMainSpeaker(jsonReader.nextBoolean());
                        break;
                    case NAME:
                        webinarSpeaker.setName(jsonReader.nextString());
                        break;
                    case TWITTER_URL:
                        webinarSpeaker.setTwitterUrl(jsonReader.nextString());
                        break;
                    case USER:
                        // "user" and "user_detail" are consumed with skipValue, which steps over a
                        // whole nested object or array, so the next nextName lands on the
                        // following key.
                        jsonReader.skipValue();
                        break;
                    case USER_DETAILS:
                        jsonReader.skipValue();
                        break;
                    case WEBINAR:
                        // Inside a speaker, "webinar" is expected to be a number and is read with
                        // nextInt.
                        webinarSpeaker.setWebinar(jsonReader.nextInt());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;


                }
            }
            jsonReader.endObject();
            // The speaker is added even when none of its keys matched, so the list length equals
            // the array length.
            webinarSpeakerList.add(webinarSpeaker);
        }
        jsonReader.endArray();
        return webinarSpeakerList;
    }

    private static final String ITEMS_ON_PAGE = "itemsOnPage";
    private static final String LAST_PAGE = "lastPage";
    private static final String CURRENT = "current";
    private static final String NEXT = "next";
    private static final String PREVIOUS ="previous";

    /**
     * Keys of each object in "webinar_urls". Several have the same text as constants above
     * ("added_on", "id", "url") under other names. Two labels with the same text in one switch
     * would not compile, so each switch uses only one of them.
     */
    private static final String ADDED_ON_WEBINAR_URLS = "added_on";
    private static final String WEBINAR_URLS = "webinar_urls";
    private static final String URL_ACCESS_TYPE = "url_access_type";
    private static final String URL_STATUS = "url_status";
    private static final String ID_WEBINAR_URLS = "id";
    private static final String URL_WEBINAR_URLS = "url";
    private static final String URL_CHANNEL = "url_channel";
    private static final String MEETING_ID = "meeting_id";
    private static final String PASSCODE = "passcode";
    private static final String WEBINAR_WEBINAR_URLS = "webinar";


    /**
     * Same shape as parseWebinarSpeakers: an array of objects becomes a list in array order, one
     * WebinarUrls per element, with nulls and unknown keys skipped.
     */
    private List<WebinarUrls> parseWebinarUrls(JsonReader jsonReader) throws IOException {
        List<WebinarUrls> webinarUrlsList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            WebinarUrls webinarUrls = new WebinarUrls();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){
                    case ADDED_ON_WEBINAR_URLS:
                        webinarUrls.setAddedOn(jsonReader.nextString());
                        break;
                    case URL_ACCESS_TYPE:
                        webinarUrls.setUrlAccessType(jsonReader.nextInt());
                        break;
                    case URL_STATUS:
                        webinarUrls.setUrlStatus(jsonReader.nextInt());
                        break;
                    case ID_WEBINAR_URLS:
                        webinarUrls.setId(jsonReader.nextInt());
                        break;
                    case URL_WEBINAR_URLS:
                        webinarUrls.setUrl(jsonReader.nextString());
                        break;
                    case URL_CHANNEL:
                        webinarUrls.setUrlChannel(jsonReader.nextInt());
                        break;
                    case MEETING_ID:
                        // meeting_id and passcode are read with nextString, so a bare number is
                        // kept as its text and a quoted value keeps any leading zeros.
                        webinarUrls.setMeetingId(jsonReader.nextString());
                        break;
                    case PASSCODE:
                        webinarUrls.setPasscode(jsonReader.nextString());
                        break;
                    case WEBINAR_WEBINAR_URLS:
                        webinarUrls.setWebinar(jsonReader.nextInt());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            webinarUrlsList.add(webinarUrls);
        }
        jsonReader.endArray();
        return webinarUrlsList;
    }

    /**
     * The double underscore is part of the expected JSON key names, and the keys are matched
     * exactly as written.
     */
    private static final String SYNONYM_ID = "synonym__id";
    private static final String SYNONYM_NAME = "synonym__name";


    /**
     * Reads the "webinar_synonyms" array. Its "id" key is matched through ID_WEBINAR_URLS, which
     * has the same text as ID.
     */
    private List<WebinarSynonyms> parseWebinarSynonym(JsonReader jsonReader) throws IOException {
        List<WebinarSynonyms> webinarSynonymsList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            WebinarSynonyms webinarSynonyms = new WebinarSynonyms();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){
                    case ID_WEBINAR_URLS:
                        webinarSynonyms.setId(jsonReader.nextInt());
                        break;
                    case SYNONYM_ID:
                        webinarSynonyms.setSynonymId(jsonReader.nextInt());
                        break;
                    case SYNONYM_NAME:
                        webinarSynonyms.setSynonymName(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            webinarSynonymsList.add(webinarSynonyms);
        }
        jsonReader.endArray();
        return webinarSynonymsList;
    }

}

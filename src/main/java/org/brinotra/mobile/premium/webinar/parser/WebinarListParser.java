/*
 * Reads a paged webinar-list JSON response into a PremiumWebinars object, which callers fetch
 * through getPremiumWebinars after parseWebinarList returns. Each top-level key passes through the
 * inherited parseStatus. The "data" object goes to parseData for the paging fields. Its "results"
 * array goes to parseResultData, which builds one PremiumWebinarList per element and passes each
 * "webinar_speakers" array to parseWebinarSpeakers. Speaker objects here keep only id, name,
 * designation and image; other keys and all JSON nulls are skipped.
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
import org.brinotra.mobile.premium.webinar.models.PremiumWebinars;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Webinar List Parser
 */
public class WebinarListParser extends Parser {

    /**
     * Replaced with a new object each time a non-null "data" value is read. It is null until a
     * parse reaches one.
     */
    private PremiumWebinars premiumWebinars;
    private BaseActivity activity;

    /**
     * May return a partly filled object after a parse that returned 3, since fields are set as
     * they are read.
     */
    public PremiumWebinars getPremiumWebinars() {
        return premiumWebinars;
    }


    /**
     * Parses a paged list response. The return values match WebinarDetailsParser: the parseStatus
     * result when it is not 2, 5 after a full read, and 3 when reading fails. The JsonReader is closed
     * in the finally block on every path.
     */
    public int parseWebinarList(BaseActivity activity, Reader reader) {
        int retVal;
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A result other than 2 returns straight away with that code. premiumWebinars is
                // left as it was, which is null if "data" had not yet been reached on this
                // instance.
                retVal = super.parseStatus(activity,name,jsonReader);
                if (retVal != 2) {
                    return retVal;
                }
                else if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case DATA:
                        parseData(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // 5 does not mean "data" was found. A response without it still ends here, and
            // getPremiumWebinars then returns whatever an earlier call left.
            retVal = 5;
        } catch (IOException | NumberFormatException | IllegalStateException e) {
            // Set for malformed JSON, a wrong token type, or a failing nextInt. Fields already set
            // stay on premiumWebinars.
            retVal = 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return retVal;
    }

    /**
     * Paging keys of the "data" object; "results" holds the array of webinars.
     */
    private static final String DATA = "data";
    private static final String LAST_PAGE = "lastPage";
    private static final String PREVIOUS = "previous";
    private static final String ITEMS_ON_PAGE = "itemsOnPage";
    private static final String TOTAL_ROWS = "totalRows";
    private static final String NEXT = "next";
    private static final String CURRENT = "current";
    private static final String RESULT = "results";

    /**
     * Creates the PremiumWebinars before reading any key, so an empty {} still yields a non-null
     * result with default paging fields.
     */
    private void parseData(JsonReader jsonReader) throws IOException {
        premiumWebinars = new PremiumWebinars();
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            String name = jsonReader.nextName();

            if (jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (name){

                case CURRENT:
                    premiumWebinars.setCurrent(jsonReader.nextInt());
                    break;
                case ITEMS_ON_PAGE:
                    // itemsOnPage is read as text: nextString gives "10" for both 10 and "10", so
                    // either form from the server is accepted.
                    premiumWebinars.setItemsOnPage(jsonReader.nextString());
                    break;
                case LAST_PAGE:
                    premiumWebinars.setLastPage(jsonReader.nextInt());
                    break;
                case NEXT:
                    // When next or previous is a JSON null, the skip above leaves the field at its
                    // default.
                    premiumWebinars.setNext(jsonReader.nextString());
                    break;
                case PREVIOUS:
                    premiumWebinars.setPrevious(jsonReader.nextString());
                    break;
                case TOTAL_ROWS:
                    // nextInt throws NumberFormatException for a total beyond int range, such as
                    // 2147483648, and the parse then returns 3.
                    premiumWebinars.setTotalRows(jsonReader.nextInt());
                    break;
                case RESULT:
                    // The list read from "results" replaces any earlier one. An empty array sets
                    // an empty list.
                    premiumWebinars.setWebinarLists(parseResultData(jsonReader));
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    /**
     * Keys of each webinar object in "results" and of each speaker inside it. ID serves both
     * levels.
     */
    private static final String ID = "id";
    private static final String ACCESS_TYPE = "access_type";
    private static final String ADDED_ON = "added_on";
    private static final String COVER_IMAGE = "cover_image";
    private static final String DESCRIPTION = "description";
    private static final String END_DATE = "end_date";
    private static final String END_DATE_FORMATTED = "end_date_formatted";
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
    private static final String DESIGNATION = "designation";
    private static final String IMAGE = "image";
    private static final String NAME = "name";
    private static final String WEBINAR_TYPE = "webinar_type";




    /**
     * Reads the "results" array one object at a time. Each element gets a fresh
     * PremiumWebinarList, filled from the keys it carries and added even if none matched, so the
     * list keeps array order and length. "webinar_urls" and "webinar_synonyms" have no case here
     * and fall to default.
     */
    private List<PremiumWebinarList> parseResultData(JsonReader jsonReader) throws IOException {
        List<PremiumWebinarList> premiumWebinarListsList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            PremiumWebinarList premiumWebinarList = new PremiumWebinarList();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){
                    case ACCESS_TYPE:
                        // A quoted number passes nextInt. A fraction or non-numeric text throws
                        // NumberFormatException.
                        premiumWebinarList.setAccessType(jsonReader.nextInt());
                        break;
                    case ADDED_ON:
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
                        // Speakers are read by this class's own parseWebinarSpeakers, which keeps
                        // fewer fields than the detail parser's version.
                        premiumWebinarList.setWebinarSpeakers(parseWebinarSpeakers(jsonReader));
                        break;
                    default:
                        // skipValue steps over a whole nested value, so unread arrays such as
                        // "webinar_urls" leave the reader at the next key.
                        jsonReader.skipValue();
                        break;

                }


            }
            jsonReader.endObject();
            premiumWebinarListsList.add(premiumWebinarList);
        }
        jsonReader.endArray();
        return premiumWebinarListsList;
    }

    /**
     * Keeps only designation, id, image and name for each speaker. "about", the social links and
     * "main_speaker" are skipped, so those fields keep their defaults on objects built here.
     */
    private List<WebinarSpeaker> parseWebinarSpeakers(JsonReader jsonReader) throws IOException {
        List<WebinarSpeaker> webinarSpeakersList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            WebinarSpeaker webinarSpeaker = new WebinarSpeaker();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                // A null field is skipped without a setter call. A null array element would
                // instead reach beginObject and throw IllegalStateException.
                if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){
                    case DESIGNATION:
                        webinarSpeaker.setDesignation(jsonReader.nextString());
                        break;
                    case ID:
                        webinarSpeaker.setId(jsonReader.nextInt());
                        break;
                    case IMAGE:
                        webinarSpeaker.setImage(jsonReader.nextString());
                        break;
                    case NAME:
                        webinarSpeaker.setName(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            webinarSpeakersList.add(webinarSpeaker);
        }
        // endArray leaves the reader after the closing bracket, ready for the next key of the
        // enclosing webinar object.
        jsonReader.endArray();
        return webinarSpeakersList;
    }
}

/*
 * Reads a paged webinar-list response into WebinarBean objects held in webinarList, alongside the
 * base class's totalRecord, perPageRecord and totalPages fields. Each top-level key first goes
 * through parseStatus. "total_record" and "per_page_record" fill the paging counts, and any other
 * key is read as an array of webinar objects. parseList returns the parseStatus code when it is
 * not 2, returns 0 on a null value, and otherwise returns 2, including after a caught IOException.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.WebinarBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * A class to parse the webinar list
 *
 */
public class WebinarListParser extends Parser {

    /**
     * Tag for the per-bean log line written as each webinar is parsed.
     */
    private static final String LOG_TAG = "WebinarListParser";
    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String START_DATE = "start_timestamp";
    private static final String END_DATE = "end_timestamp";
    private static final String COVER_IMAGE = "cover_image";
    private static final String FIRST_SPEAKER_NAME = "first_speaker_name";
    private static final String SECOND_SPEAKER_NAME = "second_speaker_name";
    private static final String THIRD_SPEAKER_NAME = "third_speaker_name";
    private static final String FIRST_SPEAKER_DESC = "first_speaker_description";
    private static final String SECOND_SPEAKER_DESC = "second_speaker_description";
    private static final String THIRD_SPEAKER_DESC = "third_speaker_description";
    private static final String FIRST_SPEAKER_IMAGE = "first_speaker_image";
    private static final String SECOND_SPEAKER_IMAGE = "second_speaker_image";
    private static final String THIRD_SPEAKER_IMAGE = "third_speaker_image";
    private static final String VIDEO_LINK = "video_link";

    /**
     * Null until an array key is read. A fresh list is made for each array key, so only the last
     * array in the response survives.
     */
    private ArrayList<WebinarBean> webinarList;


    public int parseList(BaseActivity baseActivity, Reader in) {
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                int status = super.parseStatus(baseActivity, name, reader);
                // Any status code other than 2 ends parsing right away and is returned to the
                // caller.
                if (status != 2) {
                    return status;
                }
                // A null value for any key ends parsing with 0. Fields already filled, such as
                // totalRecord, keep their values.
                if (reader.peek() == JsonToken.NULL) {
                    return 0;
                }
                // Key names here are matched ignoring case, while the webinar fields below are
                // matched exactly.
                if (name.equalsIgnoreCase("total_record")) {
                    totalRecord = reader.nextInt();
                } else if (name.equalsIgnoreCase("per_page_record")) {
                    perPageRecord = reader.nextInt();
                    // The page count is computed from whatever totalRecord holds at this moment.
                    // So "total_record" must come before "per_page_record" in the response for
                    // totalPages to reflect it.
                    totalPages = getTotalPages(perPageRecord, totalRecord);
                } else {
                    // Every key not matched above must hold an array of webinar objects, since it
                    // is read with beginArray without checking its type.
                    reader.beginArray();
                    webinarList = new ArrayList<>();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        WebinarBean bean = new WebinarBean();
                        while (reader.hasNext()) {
                            String fieldName = reader.nextName();
                            // Null fields are skipped so that nextInt and nextString never see a
                            // JSON null. The bean keeps its defaults for those fields.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.skipValue();
                                continue;
                            }
                            switch (fieldName) {
                                case ID:
                                    // The ID must be a JSON number or numeric string. The
                                    // timestamps are read with nextString, which also accepts a
                                    // JSON number and returns its text.
                                    bean.setId(reader.nextInt());
                                    break;
                                case TITLE:
                                    bean.setTitle(reader.nextString());
                                    break;
                                case START_DATE:
                                    bean.setStartDate(reader.nextString());
                                    break;
                                case END_DATE:
                                    bean.setEndDate(reader.nextString());
                                    break;
                                case COVER_IMAGE:
                                    bean.setCoverImage(reader.nextString());
                                    break;
                                case FIRST_SPEAKER_NAME:
                                    bean.setFirstSpeakerName(reader.nextString());
                                    break;
                                case SECOND_SPEAKER_NAME:
                                    bean.setSecondSpeakerName(reader.nextString());
                                    break;
                                case THIRD_SPEAKER_NAME:
                                    bean.setThirdSpeakerName(reader.nextString());
                                    break;
                                case FIRST_SPEAKER_DESC:
                                    bean.setFirstSpeakerDesc(reader.nextString());
                                    break;
                                case SECOND_SPEAKER_DESC:
                                    bean.setSecondSpeakerDesc(reader.nextString());
                                    break;
                                case THIRD_SPEAKER_DESC:
                                    bean.setThirdSpeakerDesc(reader.nextString());
                                    break;
                                case FIRST_SPEAKER_IMAGE:
                                    bean.setFirstSpeakerImage(reader.nextString());
                                    break;
                                case SECOND_SPEAKER_IMAGE:
                                    bean.setSecondSpeakerImage(reader.nextString());
                                    break;
                                case THIRD_SPEAKER_IMAGE:
                                    bean.setThirdSpeakerImage(reader.nextString());
                                    break;
                                case VIDEO_LINK:
                                    bean.setVideoLink(reader.nextString());
                                    break;
                                default:
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                        // Logs each bean through its toString before it is stored.
                        Utils.printLog(LOG_TAG, "bean=" + bean);
                        webinarList.add(bean);
                    }
                    reader.endArray();

                }
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 2;
    }

    /**
     * Returns the list from the most recent array key, or null if none was read.
     */
    public ArrayList<WebinarBean> getWebinarList() {
        return webinarList;
    }
}

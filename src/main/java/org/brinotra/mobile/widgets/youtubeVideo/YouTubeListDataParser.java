/*
 * Streams a JSON page of videos into VideosBean objects using Gson's JsonReader. getYoutubeVideos
 * walks the top-level object, letting the parent Parser vet each field through parseStatus. It
 * records the total and per-page counts both in fields and in preferences, and replaces
 * videosBeans with the parsed video array. Callers read the results afterwards through
 * getVideosBeans, getTotalRecord, getPerPageRecord and getTotalPages, so those getters reflect a
 * response only after a parse has run.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class YouTubeListDataParser extends Parser {
    private final static String LOG_TAG = "youtube_ug_parser";

    private static final String TOTAL_RECORD = "total_records";
    private static final String PER_PAGE_RECORD = "per_page_record";
    private static final String NEXT_PAGE_TOKEN = "next_page_token";
    private static final String VIDEOS = "videos";

    private static final String VIDEO_ID = "video_id";
    private static final String VIDEO_TITLE = "title";
    private static final String VIDEO_DESCRIPTION = "description";
    private static final String VIDEO_THUMBNAIL = "thumbnail";
    private static final String VIDEO_DURATION = "duration";

    /**
     * Starts empty, so getVideosBeans returns an empty list if no videos array arrives. A videos
     * field replaces it with a new list.
     */
    private List<VideosBean> videosBeans = new ArrayList<>();
    /**
     * Derived when per_page_record is read, from the values held at that moment.
     */
    private int totalPages;

    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public int getPerPageRecord() {
        return perPageRecord;
    }

    public List<VideosBean> getVideosBeans() {
        return videosBeans;
    }

    /**
     * Returns a non-success code from parseStatus as soon as one appears, 0 when a top-level value
     * is null, and SUCCESS_RESPONSECODE otherwise. The activity is needed for the status check and
     * for the preference writes.
     */
    public int getYoutubeVideos(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                String field_name = jsonReader.nextName();
                // parseStatus sees every field name before its value is consumed, so it can end
                // parsing early with its own code.
                int status = super.parseStatus(activity, field_name, jsonReader);
                if (status != SUCCESS_RESPONSECODE) return status;

                // a null top-level value aborts parsing
                if (jsonReader.peek() == JsonToken.NULL) return 0;

                if (field_name.equalsIgnoreCase(TOTAL_RECORD)) {
                    totalRecord = jsonReader.nextInt();
                    setTotalRecords(totalRecord, activity);
                } else if (field_name.equalsIgnoreCase(PER_PAGE_RECORD)) {
                    perPageRecord = jsonReader.nextInt();
                    // totalPages uses the totalRecord already read, so it reflects total_records
                    // only if that field comes before per_page_record in the response.
                    totalPages = getTotalPages(perPageRecord, totalRecord);
                    setPerPageRecord(perPageRecord, activity);
                } else if (field_name.equalsIgnoreCase(VIDEOS)) {
                    jsonReader.beginArray();
                    // A fresh list is made for each videos array, so if the array appears twice
                    // only the last one is kept.
                    videosBeans = new ArrayList<>();
                    while (jsonReader.hasNext()) {
                        jsonReader.beginObject(); // video object
                        VideosBean videosBean = new VideosBean();
                        while (jsonReader.hasNext()) {

                            String videoField_name = jsonReader.nextName();

                            // A null video field is skipped, leaving that property unset on the
                            // bean, instead of ending the parse the way a top-level null does.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                                continue;
                            }

                            // Video keys are matched case-sensitively here, unlike the top-level
                            // names, which are compared with equalsIgnoreCase.
                            switch (videoField_name) {
                                case VIDEO_ID:
                                    videosBean.setVideoId(jsonReader.nextString());
                                    break;
                                case VIDEO_TITLE:
                                    videosBean.setTitle(jsonReader.nextString());
                                    break;
                                case VIDEO_DESCRIPTION:
                                    videosBean.setDescription(jsonReader.nextString());
                                    break;
                                case VIDEO_THUMBNAIL:
                                    videosBean.setThumbnail(jsonReader.nextString());
                                    break;
                                case VIDEO_DURATION:
                                    videosBean.setDuration(jsonReader.nextString());
                                    break;
                                default:
                                    jsonReader.skipValue(); // unknown video field
                                    break;
                            }
                        }
                        jsonReader.endObject(); // video object
                        // Each object is added even if none of its keys matched, so the list
                        // length equals the array length.
                        videosBeans.add(videosBean);
                    }
                    jsonReader.endArray();
                } else {
                    jsonReader.skipValue(); // unhandled top-level field
                }
            }
            jsonReader.endObject(); // top level object
        } catch (IOException e) {
            // A read error is only printed, and the method still returns SUCCESS_RESPONSECODE with
            // whatever was parsed up to that point.
            e.printStackTrace();
        }

        return SUCCESS_RESPONSECODE;
    }

    /**
     * Persists the total under the key total_college_collegeList so it outlives this parser;
     * setPerPageRecord does the same under its own key.
     */
    private void setTotalRecords(int customData, BaseActivity activity) {
        PreferenceUtils.getInstance(activity).saveInt(
                "total_college_collegeList", customData);
    }

    private void setPerPageRecord(int perPageRecord, BaseActivity activity) {
        PreferenceUtils.getInstance(activity).saveInt(
                "per_page_record_collegeList", perPageRecord);
    }
}

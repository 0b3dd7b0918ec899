/*
 * Turns the JSON reply for a concept feed or bookmark list into a Feed object in one streaming
 * pass. parseFeedData walks the top-level keys and hands the feed or bookmarks array to
 * parseFeedList, which calls parseFeedJsonObject for each element. Each element's
 * study_entity_step object goes through parseStudyEntityStep, which in turn uses parseStudyEntity
 * and parseStudyEntityStepDataList, while paginator_data goes to parseFeedPaginatorJsonObject.
 * Every helper expects the reader on the value it reads and leaves it just past that value, so the
 * caller's loop can move to the next name. Keys with null values are skipped at every level, which
 * leaves the model's defaults in place.
 */
package org.brinotra.mobile.prepare.conceptfeed.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.prepare.conceptfeed.model.Feed;
import org.brinotra.mobile.prepare.conceptfeed.model.FeedData;
import org.brinotra.mobile.prepare.conceptfeed.model.FeedPaginator;
import org.brinotra.mobile.prepare.conceptfeed.model.StudyEntity;
import org.brinotra.mobile.prepare.conceptfeed.model.StudyEntityStep;
import org.brinotra.mobile.prepare.conceptfeed.model.StudyEntityStepData;
import org.brinotra.mobile.views.BaseActivity;

public class FeedParser extends Parser {

    private static final String RESULT = "result";
    private static final String DATA = "data";
    private static final String FEED = "feed";
    private static final String BOOKMARKS = "bookmarks";
    private static final String PAGINATOR_DATA = "paginator_data";
    private static final String TOTALCONCEPTS = "total_concepts";

    private static final String CURRENT_PAGE_NUMBER = "current_page_number";
    private static final String NEXT_LINK = "next_link";
    private static final String PREVIOUS_LINK = "previous_link";

    /**
     * FEED_ID, STUDY_ENTITY_STEP_ID and STUDY_ENTITY_STEP_DATA_ID all equal id, so the switch that
     * reads the key, not the constant's name, decides the target; parseStudyEntity uses
     * STUDY_ENTITY_STEP_ID to fill the entity's own id.
     */
    private static final String FEED_ID = "id";
    private static final String STUDY_ENTITY_STEP = "study_entity_step";
    private static final String CONCEPT_TITLE = "concept_title";
    private static final String VIDEO_ID = "video_id";
    private static final String ACTION_TEXT = "action_text";
    private static final String CHAPTER_NAME = "chapter_exam_name";
    private static final String SUBJECT_NAME = "subject_name";
    private static final String VALUE = "value";
    private static final String TIME_SPENT = "time_spent";
    private static final String SELECTED_TEXT = "selected_text";
    private static final String RESPONSE_SELECTED = "response_selected";
    private static final String SELECTED_OPTION_ID = "selected_option_id";
    private static final String FEEDBACK_TEXT = "feedback_text";
    private static final String FEEDBACK_SCORE = "feedback_score";
    private static final String BOOKMARKED = "bookmarked";
    private static final String IS_FEEDBACK_CARD = "is_feedback_card";
    private static final String BOOKMARKED_NOTE = "bookmarked_note";

    private static final String STUDY_ENTITY_STEP_ID = "id";
    private static final String STUDY_ORDER = "study_order";
    private static final String IDEAL_LEARNING_TIME = "ideal_learning_time";
    private static final String CONCEPT_WEIGHT = "concept_weight";
    /**
     * Same key text as STRIP_TEXT_STUDY_ENTITY; the step and entity levels keep separate
     * constants, but both match strip_text in their own object.
     */
    private static final String STRIP_TEXT_STUDY_ENTITY_STEP = "strip_text";
    private static final String LAST_STEP_OF_CHAPTER = "last_step_of_chapter";
    private static final String CHAPTER_EXAM_ID = "chapter_exam";
    private static final String STUDY_ENTITY_TYPE = "study_entity_type";
    private static final String STUDY_ENTITY_HTML = "study_entity_html";

    private static final String STUDY_ENTITY = "study_entity";
    private static final String ICON_URL = "icon";
    private static final String ICON_SVG = "icon_svg";
    private static final String STUDY_ENTITY_NAME = "name";
    private static final String STRIP_TEXT_STUDY_ENTITY = "strip_text";

    private static final String STUDY_ENTITY_STEP_DATA = "study_entity_step_data";
    private static final String STUDY_ENTITY_STEP_DATA_ID = "id";
    private static final String RELATED_OBJECT_ID = "related_object_id";
    private static final String RELATED_OBJECT_VALUE = "related_object_value";


    /**
     * Set only when a non-null result key appears; otherwise it keeps the value from a previous
     * call, since parseFeedData does not reset it.
     */
    private boolean result;
    /**
     * Replaced by a fresh Feed at the start of every parseFeedData call, so getFeed returns only
     * the latest parse, which is partly filled if that parse stopped early.
     */
    private Feed feed;
    private List<FeedData> feedDataList;

    public boolean isResult() {
        return result;
    }

    public Feed getFeed() {
        return feed;
    }

    /**
     * Returns 5 once the top-level object has been read, 0 on an IOException, or whatever non-2
     * code parseStatus gives for a key; the parsed data is read afterwards through getFeed and
     * isResult.
     */
    public int parseFeedData(BaseActivity baseActivity, Reader in) {
        int result;
        JsonReader reader = new JsonReader(in);

        feed = new Feed();

        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                result = super.parseStatus(baseActivity, name, reader);
                // 2: status field handled, keep parsing
                if (result != 2)
                    return result;

                // Checked after parseStatus, so even a null-valued key reaches it; a null feed or
                // paginator_data leaves the Feed's list or paginator unset.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }

                switch (name){
                    case FEED:
                        feed.setFeedDataList(parseFeedList(reader));
                        break;

                    case RESULT:
                        this.result = reader.nextBoolean();
                        break;

                    case DATA:
                        // Enters data without consuming its end, so keys inside data such as feed
                        // or paginator_data are matched by this same loop; the single endObject
                        // below closes whichever object the loop finished in.
                        reader.beginObject();
                        break;

                    case BOOKMARKS:
                        // Uses the same element parser and the same setter as feed, so a reply
                        // that carries both keys keeps whichever list comes later.
                        feed.setFeedDataList(parseFeedList(reader));
                        break;

                    case PAGINATOR_DATA:
                        feed.setFeedPaginator(parseFeedPaginatorJsonObject(reader));
                        break;

                    case TOTALCONCEPTS:
                        // nextInt also accepts a quoted number; text that is not an int throws
                        // NumberFormatException, which the IOException handler does not catch,
                        // though the finally block still closes the reader.
                        feed.setTotalConcepts(reader.nextInt());
                        break;

                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            result = 5;

        } catch (IOException e) {
            e.printStackTrace();
            result = 0;
        } finally {
            super.closeJsonReader(reader);
        }

        return result;
    }

    /**
     * Expects the reader on an array; an empty array gives an empty, non-null list, and the
     * elements keep the array's order.
     */
    private List<FeedData> parseFeedList(JsonReader reader) throws IOException {

        List<FeedData> feedList = new ArrayList<>();

        reader.beginArray();

        while (reader.hasNext()) {
            feedList.add(parseFeedJsonObject(reader));
        }

        reader.endArray();

        return feedList;
    }

    /**
     * Reads one feed card into a FeedData; unknown keys are skipped whole, nested objects
     * included, so the stream position stays correct for the next key.
     */
    private FeedData parseFeedJsonObject(JsonReader reader) throws IOException {

        reader.beginObject();

        FeedData feedData = new FeedData();

        while (reader.hasNext()) {
            String name = reader.nextName();

            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }

            switch (name){
                case FEEDBACK_SCORE:
                    feedData.setFeedbackScore(reader.nextInt());
                    break;

                case BOOKMARKED_NOTE:
                    feedData.setBookmarked_note(reader.nextString());
                    break;

                case SELECTED_OPTION_ID:
                    feedData.setSelected_option_id(reader.nextLong());
                    break;

                case BOOKMARKED:
                    // bookmarked is read as an int, not a boolean, so a JSON true here makes
                    // nextInt throw IllegalStateException.
                    feedData.setBookmarked(reader.nextInt());
                    break;

                case IS_FEEDBACK_CARD:
                    feedData.setFeedbackCard(reader.nextBoolean());
                    break;

                case FEED_ID:
                    feedData.setFeedId(reader.nextLong());
                    break;

                case STUDY_ENTITY_STEP:
                    feedData.setStudyEntityStep(parseStudyEntityStep(reader));
                    break;

                case FEEDBACK_TEXT:
                    feedData.setFeedbackText(reader.nextString());
                    break;

                case TIME_SPENT:
                    feedData.setTime_spent(reader.nextLong());
                    break;

                case SELECTED_TEXT:
                    feedData.setSelectedText(reader.nextString());
                    break;

                case RESPONSE_SELECTED:
                    feedData.setResponseSelected(reader.nextString());
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return feedData;
    }

    /**
     * Reads the nested step object, recursing into study_entity and the study_entity_step_data
     * array and reading scalar keys directly.
     */
    private StudyEntityStep parseStudyEntityStep(JsonReader reader) throws IOException {

        reader.beginObject();

        StudyEntityStep studyEntityStep = new StudyEntityStep();

        while (reader.hasNext()) {
            String name = reader.nextName();

            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }

            switch (name){
                case STUDY_ENTITY:
                    studyEntityStep.setStudyEntity(parseStudyEntity(reader));
                    break;

                case STUDY_ENTITY_STEP_DATA:
                    studyEntityStep.setStudyEntityStepDataList(
                            parseStudyEntityStepDataList(reader));
                    break;

                case STUDY_ORDER:
                    // study_order is read as a double, so a value such as 2.5 keeps its fraction.
                    studyEntityStep.setStudyOrder(reader.nextDouble());
                    break;

                case CONCEPT_TITLE:
                    studyEntityStep.setConceptTitle(reader.nextString());
                    break;

                case IDEAL_LEARNING_TIME:
                    // The value is stored as read; this parser does no unit conversion.
                    studyEntityStep.setIdealLearningTimeInSecs(reader.nextLong());
                    break;

                case CONCEPT_WEIGHT:
                    studyEntityStep.setConceptWeight(reader.nextInt());
                    break;

                case STRIP_TEXT_STUDY_ENTITY_STEP:
                    studyEntityStep.setStudyEntityStep_stripText(reader.nextString());
                    break;

                case LAST_STEP_OF_CHAPTER:
                    studyEntityStep.setLastStepOfChapter(reader.nextBoolean());
                    break;

                case CHAPTER_EXAM_ID:
                    studyEntityStep.setChapterExamId(reader.nextInt());
                    break;

                case STUDY_ENTITY_TYPE:
                    studyEntityStep.setStudyEntityType(reader.nextInt());
                    break;

                case VIDEO_ID:
                    studyEntityStep.setVideoId(reader.nextString());
                    break;

                case ACTION_TEXT:
                    studyEntityStep.setActionText(reader.nextString());
                    break;

                case SUBJECT_NAME:
                    studyEntityStep.setSubjectName(reader.nextString());
                    break;

                case VALUE:
                    studyEntityStep.setValue(reader.nextString());
                    break;

                case STUDY_ENTITY_STEP_ID:
                    studyEntityStep.setStudyEntityStepId(reader.nextInt());
                    break;

                case CHAPTER_NAME:
                    studyEntityStep.setChapterName(reader.nextString());
                    break;

                // VALUE and STUDY_ENTITY_HTML both call setValue, so when a step has both keys the
                // later one wins: for {"value":"a","study_entity_html":"b"} the stored value is b.
                case STUDY_ENTITY_HTML:
                    studyEntityStep.setValue(reader.nextString());
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return studyEntityStep;
    }

    /**
     * Fills a StudyEntity from the study_entity object; the id key is matched through
     * STUDY_ENTITY_STEP_ID but stored as the entity id.
     */
    private StudyEntity parseStudyEntity(JsonReader reader) throws IOException {
        reader.beginObject();

        StudyEntity studyEntity = new StudyEntity();

        while (reader.hasNext()) {
            String name = reader.nextName();

            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }

            switch (name) {
                case STUDY_ENTITY_NAME:
                    studyEntity.setName(reader.nextString());
                    break;

                case ICON_SVG:
                    studyEntity.setIcon_svg(reader.nextString());
                    break;

                case STRIP_TEXT_STUDY_ENTITY:
                    studyEntity.setStudyEntity_strip_text(reader.nextString());
                    break;

                case ICON_URL:
                    studyEntity.setIcon(reader.nextString());
                    // The timeline status is set to inactive only when a non-null icon key is
                    // present; an entity without an icon gets no status from this parser.
                    studyEntity.setTimelineStatus("inactive");
                    break;

                case STUDY_ENTITY_STEP_ID:
                    studyEntity.setStudyEntityId(reader.nextInt());
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return studyEntity;
    }

    /**
     * Same shape as parseFeedList: it expects an array and returns a possibly empty list in array
     * order.
     */
    private List<StudyEntityStepData> parseStudyEntityStepDataList(
            JsonReader reader) throws IOException{

        List<StudyEntityStepData> stepDataList = new ArrayList<>();

        reader.beginArray();

        while (reader.hasNext()) {
            stepDataList.add(parseStudyEntityStepDataJsonObject(reader));
        }

        reader.endArray();

        return stepDataList;
    }

    /**
     * Unlike the step level, study_entity_step and study_entity are plain ints here, so nextInt is
     * used instead of nested parsing; an object in either place would make nextInt throw
     * IllegalStateException.
     */
    private StudyEntityStepData parseStudyEntityStepDataJsonObject(
            JsonReader reader) throws IOException {

        reader.beginObject();

        StudyEntityStepData studyEntityStepData = new StudyEntityStepData();


        while (reader.hasNext()) {
            String name = reader.nextName();

            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }

            switch (name){
                case RELATED_OBJECT_ID:
                    studyEntityStepData.setRelatedObjectId(reader.nextInt());
                    break;

                case RELATED_OBJECT_VALUE:
                    studyEntityStepData.setRelatedObjectValue(reader.nextString());
                    break;

                case STUDY_ENTITY_STEP:
                    studyEntityStepData.setStudyEntityStep(reader.nextInt());
                    break;

                case STUDY_ENTITY:
                    studyEntityStepData.setStudyEntity(reader.nextInt());
                    break;

                case STUDY_ENTITY_STEP_DATA_ID:
                    studyEntityStepData.setStudyEntityStepDataId(reader.nextInt());
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return studyEntityStepData;
    }




    /**
     * Reads paginator_data; a null next_link or previous_link is skipped, so the paginator keeps
     * its default for that link; for example {"current_page_number":3,"next_link":null} sets only
     * the page number, to 3.
     */
    private FeedPaginator parseFeedPaginatorJsonObject(JsonReader reader) throws IOException {

        reader.beginObject();

        FeedPaginator feedPaginator = new FeedPaginator();

        while (reader.hasNext()) {
            String name = reader.nextName();

            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }

            switch (name){
                case CURRENT_PAGE_NUMBER:
                    feedPaginator.setCurrentPageNumber(reader.nextInt());
                    break;

                case PREVIOUS_LINK:
                    feedPaginator.setPreviousLink(reader.nextString());
                    break;

                case NEXT_LINK:
                    feedPaginator.setNextLink(reader.nextString());
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return feedPaginator;
    }
}

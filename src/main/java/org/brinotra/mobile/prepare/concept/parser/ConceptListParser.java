/*
 * Reads a JSON response with a streaming JsonReader into a result flag and a list of ConceptCard
 * objects. parseSyllabusList walks the top-level object, letting the inherited parseStatus look at
 * each key first, and hands the data array to parseConceptsList, which builds one card per element
 * with parseConcepts; a nested topic object goes through parseTopic. In each object read, keys
 * with a null value and keys not listed here are skipped. Results stay in fields, so an instance
 * holds the outcome of its last parse, read back through isResult and getConceptCardList.
 */
package org.brinotra.mobile.prepare.concept.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.prepare.concept.model.ConceptCard;
import org.brinotra.mobile.views.BaseActivity;

public class ConceptListParser extends Parser {
    private static final String RESULT = "result";
    private static final String DATA = "data";

    /**
     * Shares the key "id" with TOPIC_ID; which one applies depends on whether a concept object or
     * its nested topic object is being read.
     */
    private static final String CONCEPT_ID = "id";
    private static final String CONCEPT_TYPE = "type";
    private static final String CONCEPT_TEXT = "concept_text";
    private static final String CONCEPT_TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String TOPIC = "topic";
    private static final String WEIGHT = "weight";
    private static final String WEB_URL = "web_url";
    private static final String IS_AI_AVAILABLE = "is_ai_available";

    private static final String TOPIC_ID = "id";
    private static final String TOPIC_NAME = "name";


    /**
     * Stays false unless a non-null result key is read.
     */
    private boolean result;
    /**
     * Null until a non-null data array is read.
     */
    private List<ConceptCard> conceptCardList;
    /**
     * Reset for each topic object, so a topic missing id or name gives 0 or null.
     */
    private int topicId;
    private String topicName;

    public boolean isResult() {
        return result;
    }

    public List<ConceptCard> getConceptCardList() {
        return conceptCardList;
    }

    /**
     * Returns a status code: whatever parseStatus returns when it is not 2, 5 once the whole
     * object has been read, and 0 when reading throws an IOException.
     */
    public int parseSyllabusList(BaseActivity activity,Reader stream) {
        JsonReader reader = new JsonReader(stream);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // parseStatus sees every top-level key before it is used; any value other than 2
                // ends the parse at once and is returned unchanged.
                int status = super.parseStatus(activity,name, reader);
                // check if the status is success, otherwise break
                if (status != 2) {
                    return status;
                }
                //if we have a JSONNull object, skip
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Each case reads exactly one value so the reader stays on the next key; unknown
                // keys are skipped whole, including nested objects or arrays.
                switch (name) {
                    case RESULT:
                        result = reader.nextBoolean();
                        break;
                    case DATA:
                        conceptCardList = parseConceptsList(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            // Runs on every return path, including the early status return and the error path, so
            // the reader is closed in each case.
            super.closeJsonReader(reader);
        }
    }

    /**
     * Expects an array of concept objects and keeps their order, which the adapter later uses to
     * place topic headers; an empty array gives an empty list.
     */
    private List<ConceptCard> parseConceptsList(JsonReader reader) throws IOException {
        List<ConceptCard> conceptCards = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            ConceptCard conceptCard = parseConcepts(reader);
            conceptCards.add(conceptCard);
        }
        reader.endArray();
        return conceptCards;
    }

    /**
     * Starts from an empty card, so keys missing from the JSON leave the card's defaults: 0, false
     * or null.
     */
    private ConceptCard parseConcepts(JsonReader reader) throws IOException {
        String name;
        reader.beginObject();
        ConceptCard conceptCard = new ConceptCard();
        while (reader.hasNext()) {
            name = reader.nextName();
            // check if it is a JSONNull object
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {

                case CONCEPT_ID:
                    // The id is read as an int and widened into the card's long field.
                    conceptCard.setConceptId(reader.nextInt());
                    break;
                case CONCEPT_TYPE:
                    conceptCard.setConceptType(reader.nextString());
                    break;
                case CONCEPT_TEXT:
                    conceptCard.setConceptText(reader.nextString());
                    break;

                case CONCEPT_TITLE:
                    conceptCard.setConceptTitle(reader.nextString());
                    break;

                case DESCRIPTION:
                    conceptCard.setDescription(reader.nextString());
                    break;

                case WEIGHT:
                    conceptCard.setWeight(reader.nextDouble());
                    break;

                case WEB_URL:
                    conceptCard.setWeb_url(reader.nextString());
                    break;

                // The topic is read into the instance fields and then copied, so the card gets
                // whatever those fields hold after this object.
                case TOPIC: {
                    parseTopic(reader);
                    conceptCard.setTopicId(topicId);
                    conceptCard.setTopicName(topicName);
                }
                break;

                case IS_AI_AVAILABLE:
                    conceptCard.setIs_ai_available(reader.nextBoolean());
                    break;

                // Keys such as a timeline are not read here, so cards from this parser keep a null
                // timeline.
                default:
                    reader.skipValue();
                    break;

            }
        }

        reader.endObject();
        return conceptCard;
    }


    /**
     * Stores the topic id and name in the instance fields; the returned card is never filled and the
     * caller ignores it.
     */
    private ConceptCard parseTopic(JsonReader reader) throws IOException {
        String name;
        // Without this reset a topic lacking a name would keep the name of the topic read before
        // it; with it, a topic with only a name gets id 0.
        topicId = 0;
        topicName = null;
        reader.beginObject();
        // Created and returned, but no fields of it are set in this method.
        ConceptCard conceptCard = new ConceptCard();
        while (reader.hasNext()) {
            name = reader.nextName();
            // check if it is a JSONNull object
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {

                case TOPIC_ID:
                    topicId = reader.nextInt();
                    break;

                case TOPIC_NAME:
                    topicName = reader.nextString();
                    break;

                default:
                    reader.skipValue();
                    break;

            }
        }

        reader.endObject();
        return conceptCard;
    }
}

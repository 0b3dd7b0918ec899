/*
 * Parses a JSON keyword response into a list of KeywordData. parseDataReader walks the top-level
 * object, passes each name to the inherited parseStatus and sends a non-null "data" array to
 * parseData, which appends one KeywordData for each element. The list is created once, in the
 * constructor, and never cleared, so repeated parses on one instance add to it. parseDataReader
 * returns the parseStatus value when not 2, 3 on an IOException and 5 on success.
 */
package org.brinotra.mobile.premium.article.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.article.models.KeywordData;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parser for Keyword Data
 */

public class KeywordDataParser extends Parser {
    private static final String DATA = "data";
    private static final String ID = "id";
    private static final String WORD = "word";
    private static final String SLUG = "slug";
    private static final String SHOW_IN_FRONT = "show_in_front";
    private static final String COUNT = "count";
    private static final String IS_UNTAGGED = "isUntagged";
    private final String RESULT = "result";
    /**
     * The getter returns this same list, so callers hold a live view that later parses append to.
     */
    private List<KeywordData> keywordDataList;
    private BaseActivity activity;

    public KeywordDataParser() {
        keywordDataList = new ArrayList<>();
    }

    public List<KeywordData> getKeywordDataList() {
        return keywordDataList;
    }

    /**
     * parseStatus sees every top-level name before the null check, and any value other than 2 is
     * returned immediately; the finally block closes the reader on all paths.
     */
    public int parseDataReader(BaseActivity activity, Reader reader) {
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(activity, name, jsonReader);
                if (status != 2)
                    return status;

                if (jsonReader.peek() == JsonToken.NULL) {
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
        } catch (IOException e) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Expects an array of keyword objects and adds one entry per element. For example,
     * [{"id":1,"word":"x"},{"id":2,"count":null}] adds two entries, and the second keeps its
     * default count.
     */
    public void parseData(JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            KeywordData keywordData = new KeywordData();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        keywordData.setId(jsonReader.nextInt());
                        break;
                    case WORD:
                        keywordData.setWord(jsonReader.nextString());
                        break;
                    case SLUG:
                        keywordData.setSlug(jsonReader.nextString());
                        break;
                    case SHOW_IN_FRONT:
                        keywordData.setShowInFront(jsonReader.nextInt());
                        break;
                    case COUNT:
                        keywordData.setCount(jsonReader.nextInt());
                        break;
                    case IS_UNTAGGED:
                        // isUntagged is the one camel-case key and is read as a boolean; the other
                        // flags here are integers.
                        keywordData.setUntagged(jsonReader.nextBoolean());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // The entry is added before endObject reads the closing brace, so it is already in the
            // list if that read fails.
            keywordDataList.add(keywordData);
            jsonReader.endObject();
        }
        jsonReader.endArray();
    }
}

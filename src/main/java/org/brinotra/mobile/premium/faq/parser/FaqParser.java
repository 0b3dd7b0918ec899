/*
 * Streams a FAQ JSON response with Gson's JsonReader, and every top-level name is first checked by
 * the inherited parseStatus; any result other than 2 ends parsing with that result. A non-null
 * "data" array becomes a list of FaqItems, kept in a field that callers read through
 * getFaqItemsList after parseFaqData returns. The method returns 5 once the whole object is read
 * and 3 on an IOException, and it closes the reader in every case.
 */
package org.brinotra.mobile.premium.faq.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.faq.models.FaqItems;
import org.brinotra.mobile.views.BaseActivity;

public class FaqParser extends Parser {
    private static final String DATA = "data";
    private static final String ID = "id";
    private static final String QUESTION = "question";
    private static final String ANSWER = "answer";
    private static final String WEIGHTAGE = "weightage";
    private static final String STATUS = "status";
    private static final String LANDING_PAGE = "landing_page";

    private BaseActivity baseActivity;
    /**
     * Null until a non-null "data" field is parsed, and never reset, so reusing one parser on a
     * response without "data" keeps the earlier list.
     */
    private List<FaqItems> faqItemsList;

    public List<FaqItems> getFaqItemsList() {
        return faqItemsList;
    }

    public int parseFaqData(BaseActivity baseActivity, Reader reader) {
        this.baseActivity = baseActivity;
        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                // 2 means the common status check lets parsing continue
                int localStatus = super.parseStatus(baseActivity, name, jsonReader);
                // The check runs for every name, "data" included, before its value is read; an
                // early return still passes through finally, so the reader is closed.
                if (localStatus != 2) {
                    return localStatus;
                }

                // Explicit JSON nulls are skipped so that the typed reads below are never called
                // on them.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case DATA:
                        faqItemsList = parseData(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            return 3;
        } finally {
            closeJsonReader(jsonReader);
        }
    }

    /**
     * Expects an array of objects and makes one FaqItems per object, in array order; unknown keys
     * are skipped, and missing keys keep their defaults, 0 or null. An empty array gives an empty
     * list.
     */
    private List<FaqItems> parseData(JsonReader jsonReader) throws IOException {
        List<FaqItems> faqList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            FaqItems faqItems = new FaqItems();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        faqItems.setId(jsonReader.nextInt());
                        break;
                    case QUESTION:
                        faqItems.setQuestion(jsonReader.nextString());
                        break;
                    case ANSWER:
                        faqItems.setAnswer(jsonReader.nextString());
                        break;
                    case WEIGHTAGE:
                        // Read as an int and widened, so a JSON 4 is stored as 4.0f.
                        faqItems.setWeightage(jsonReader.nextInt());
                        break;
                    case STATUS:
                        faqItems.setStatus(jsonReader.nextInt());
                        break;
                    case LANDING_PAGE:
                        faqItems.setLanding_page(jsonReader.nextInt());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            faqList.add(faqItems);
        }
        jsonReader.endArray();
        return faqList;
    }
}

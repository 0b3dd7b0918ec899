/*
 * Reads the reply after colleges are posted and keeps only the leads_created boolean. Each key
 * first goes to the base Parser; any status other than the one shown below is returned at once.
 * Otherwise the method returns 5 after the whole object is read, or 3 on an IOException, and
 * closes the reader either way.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class CollegesPostIdpParser extends Parser {

    private static final String RESULT = "result";
    private static final String MESSAGE = "message";
    private static final String DATA = "data";
    private static final String LEADS_CREATED = "leads_created";
    private BaseActivity activity;
    /**
     * Stays false unless a reply has a non-null leads_created. It is not reset per call, so a
     * reused parser keeps an earlier true.
     */
    private boolean leads_created = false;

    public boolean isLeads_created() {
        return leads_created;
    }

    public int parseLeads(BaseActivity activity, Reader reader){
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            String name;
            while (jsonReader.hasNext()){
                name = jsonReader.nextName();
                // status 2 means the key was not a status key and parsing goes on
                int parserStatus = super.parseStatus(activity, name, jsonReader);
                if (parserStatus != 2) {
                    return parserStatus;
                }
                // Nulls are skipped so that nextBoolean is never called on them.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case LEADS_CREATED:
                        // A non-boolean value here makes nextBoolean throw IllegalStateException,
                        // which the IOException catch does not handle.
                        leads_created = jsonReader.nextBoolean();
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
            super.closeJsonReader(jsonReader);
        }
    }
}

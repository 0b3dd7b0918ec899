/*
 * Reads the reply to a lead-creation request with a streaming Gson JsonReader. It keeps the
 * leads_created flag in a field and writes ask_for_idp to preferences. Each top-level key first
 * goes to the base Parser's parseStatus; any other result ends parsing and is returned unchanged.
 * Otherwise the method returns 5 once the whole object is read, or 3 on an IOException.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeIdpLeadsCreatedParser extends Parser {

    private static final String RESULT = "result";
    private static final String MESSAGE = "message";
    private static final String LEADS_CREATED = "leads_created";
    private static final String ASK_FOR_IDP = "ask_for_idp";
    private BaseActivity activity;
    /**
     * Set only from the reply and never reset by parseLeads, so a reused parser keeps the value
     * from an earlier reply that lacked the key.
     */
    private boolean leads_created = false;
    private boolean ask_for_idp = false;

    public boolean isLeadsCreated() {
        return leads_created;
    }

    public boolean isAskForIdp() {
        return ask_for_idp;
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
                // A JSON null is skipped here so that nextBoolean is never called on it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case LEADS_CREATED:
                        leads_created = jsonReader.nextBoolean();
                        break;
                    case ASK_FOR_IDP:
                        // The value is stored through PreferenceUtils under the key ask_for_idp
                        // instead of in a field of this parser.
                        PreferenceUtils.getInstance(activity).saveBoolean(ASK_FOR_IDP, jsonReader.nextBoolean());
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
            // Runs on every exit, including the early status return, so the reader is closed in
            // each case.
            super.closeJsonReader(jsonReader);
        }
    }
}

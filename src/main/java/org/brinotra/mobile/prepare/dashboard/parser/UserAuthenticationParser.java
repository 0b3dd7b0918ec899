/*
 * Reads a sign-in response and keeps the user's id, name, email, phone number and token for the
 * getters. parseResult walks the top-level object, discards the boolean "result" and passes the
 * "data" object to parseLearnAuthentication. The value that method returns decides whether the
 * outer loop goes on, and only 2 lets it continue. parseResult stores the activity first, because
 * parseLearnAuthentication needs it when it meets an "error" or "update" key.
 */
package org.brinotra.mobile.prepare.dashboard.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class UserAuthenticationParser extends Parser {

    /**
     * Set by parseResult and used only when "data" carries an "error" or "update" key.
     */
    private BaseActivity activity;
    private static final String RESULT = "result";
    private static final String DATA = "data";

    private static final String ID = "id";
    private static final String TOKEN = "token";
    private static final String NAME = "name";
    private static final String EMAIL = "email";
    private static final String PHONE_NUMBER = "phone_number";

    private int learnUserId;
    private String learnToken;
    private String learnUserName;
    private String learnUserEmail;
    private String learnUserMobile;
    private String statusSignIn;
    private String message;

    /**
     * Returns 21 once the outer object has been read. When the nested parse hits "error" or
     * "update", its result (22 or 4) is returned instead. Returns 22 on an IOException.
     */
    public int parseResult(BaseActivity activity, Reader in) {
        this.activity = activity;
        JsonReader jsonReader = new JsonReader(in);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                final String key = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (key) {
                    case RESULT:
                        // The value is read only to move past it, and nothing is stored.
                        jsonReader.nextBoolean();
                        break;
                    case DATA:
                        int learnResult = parseLearnAuthentication(jsonReader);
                        // Any result other than 2 ends the parse at once, and the finally block
                        // still closes the reader.
                        if (learnResult != 2) {
                            return learnResult;
                        }
                        break;
                    default:
                        jsonReader.skipValue();
                }

            }
            jsonReader.endObject();
        } catch (IOException e) {
            return 22;
        } finally {
            super.closeJsonReader(jsonReader);
        }

        return 21;
    }


    /**
     * This method parses the user details and the token
     */
    public int parseLearnAuthentication(JsonReader jsonReader) {


        // Fields are stored as their keys arrive, so values read before an error or update key
        // stay set. For example, {"id":7,"error":...} leaves learnUserId at 7 and returns 22.
        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                final String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (key) {
                    case ID:
                        learnUserId = jsonReader.nextInt();
                        break;
                    case NAME:
                        learnUserName = jsonReader.nextString();
                        break;
                    case EMAIL:
                        learnUserEmail = jsonReader.nextString();
                        break;
                    case PHONE_NUMBER:
                        learnUserMobile = jsonReader.nextString();
                        break;
                    case TOKEN:
                        learnToken = jsonReader.nextString();
                        break;
                    case "error":
                        // onError receives the activity saved by parseResult, which has to run
                        // first for it to be set.
                        onError(activity);
                        return 22;
                    case "update":
                        activity.showAppUpdateAlertForTool(activity, true, activity.getString(R.string.tool_update_message));
                        // Returns before the rest of the object is read. parseResult then stops
                        // too, so the unread part is never needed.
                        return 4;
                    default:
                        jsonReader.skipValue();

                }

            }
            jsonReader.endObject();


        } catch (
                IOException e) {
            // An IOException inside "data" is caught here and becomes 22, the same code
            // parseResult returns for its own read failures.
            e.printStackTrace();
            return 22;
        }
        // A value of 2 tells parseResult to go on with the remaining top-level keys.
        return 2;
    }


    public int getLearnUserId() {
        return learnUserId;
    }

    public String getLearnToken() {
        return learnToken;
    }


    public String getLearnUserName() {
        return learnUserName;
    }

    public String getLearnUserEmail() {
        return learnUserEmail;
    }

    public String getLearnUserMobile() {
        return learnUserMobile;
    }

    public String getMessage() {
        return message;
    }
}

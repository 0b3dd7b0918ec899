/*
 * Parses the sign-in JSON response into status, message, error code, email, email-verification and
 * mobile-number fields, which are read through getters afterwards. Unlike the parsers that call
 * parseStatus, it reads the status key itself. Error and update statuses end parsing early with
 * their own codes, while pass and fail values are stored.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Class to parse the result of sign in api
 *
 */
public class SignInParser extends Parser {

    private String statusSignIn;
    private String message;
    private String email;
    private boolean isEmailVerify = false;
    private String mobile_number;
    /**
     * Stays -1 when the response has no non-null error_code.
     */
    private int errorCode = -1;

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerify() {
        return isEmailVerify;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Function to parse the sign in response
     *
     * @param mActivity Activity for context.
     * @param reader    Object to read data.
     */
    public int parseSignInResponse(BaseActivity mActivity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value for any key is consumed and skipped, so that field keeps its prior
                // value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else if (name.equalsIgnoreCase("status")) {
                    String value = jsonReader.nextString();
                    // The switch is case-sensitive. Only the four listed pass/fail spellings are
                    // stored, and any other status text is consumed without changing statusSignIn.
                    switch (value) {
                        case "error":
                            // An error status calls onError and returns 3 at once, leaving later
                            // keys unread; an update status shows the update alert and returns 4.
                            onError(mActivity);
                            return 3;
                        case "update":
                            mActivity.showAppUpdateAlertForTool(mActivity, true,
                                    mActivity.getString(R.string.tool_update_message));
                            return 4;
                        case "pass":
                        case "Pass":
                        case "fail":
                        case "Fail":
                            statusSignIn = value;
                            break;
                    }
                } else if (name.equalsIgnoreCase("message")) {
                    message = jsonReader.nextString();
                } else if (name.equalsIgnoreCase("error_code")) {
                    errorCode = jsonReader.nextInt();
                } else if (name.equalsIgnoreCase("mobile_number")) {
                    // Surrounding whitespace is trimmed from the mobile number before it is
                    // stored.
                    mobile_number = jsonReader.nextString().trim();
                } else if (name.equalsIgnoreCase("email_verify")) {
                    isEmailVerify = jsonReader.nextBoolean();
                } else if (name.equalsIgnoreCase("email")) {
                    email = jsonReader.nextString();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * Function to get the status of sign in response
     *
     * @return status value
     */
    public String getStatusSignIn() {
        return statusSignIn;
    }

    /**
     * Function to get message in response
     *
     * @return message
     */
    public String getMessage() {
        return message;
    }
}

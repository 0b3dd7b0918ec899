/*
 * Base for the JSON response parsers: it turns a response's "status" and "update" values into
 * integer result codes, shows the matching UI (closing the screen, an error dialog or toast, an
 * update alert), and offers helpers for pagination and flat key-value objects. Fluent setters set
 * the flags that onError and parseStatus read, so they must be called before parsing to take
 * effect. Subclasses call parseStatus(activity, key, reader) for each top-level key and keep
 * reading only while it returns 2, storing page counts in the protected fields the getters return.
 */
package org.brinotra.mobile.algo;

import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.util.FinishApp;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class Parser {
    protected static final int SUCCESS_RESPONSECODE = 2;
    protected static final int STATUS_OK_RESPONSECODE = 5;
    /**
     * Set only by parseStatusOfQnA, so getStatus returns null until a non-null status has gone
     * through that method.
     */
    private String status;
    protected int totalRecord;
    protected int perPageRecord;
    protected int totalPages;
    /**
     * Keeps its last value across calls; a null "update" value leaves it unchanged.
     */
    private String updateMessage;

    private boolean isNegativeBtnVisibility;
    private boolean hideErrorDialog;
    private boolean hideUpdateMsgDialog;
    private boolean isOnTouchCancel;
    private boolean isFinishActivity;
    private boolean isShowToastOnError;
    /**
     * Passed to FinishApp.finishView when the status is "unauthorized".
     */
    private  String screenName;//in case of log out

    /**
     * Each setter returns this so the flags can be chained before a parse; the flags are read only
     * when onError or a status switch runs.
     */
    public Parser setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }
    public Parser setNegativeBtnVisibility(boolean negativeBtnVisibility) {
        isNegativeBtnVisibility = negativeBtnVisibility;
        return this;
    }

    public Parser setFinishActivity(boolean finishActivity) {
        isFinishActivity = finishActivity;
        return this;
    }

    public Parser setOnTouchCancel(boolean onTouchCancel) {
        isOnTouchCancel = onTouchCancel;
        return this;
    }

    public Parser setShowToastOnError(boolean showToastOnError) {
        isShowToastOnError = showToastOnError;
        return this;
    }

    public Parser hideErrorDialog(boolean isHide) {
        this.hideErrorDialog = isHide;
        return this;
    }

    public Parser hideUpdateMessageDialog(boolean isHide) {
        this.hideUpdateMsgDialog = isHide;
        return this;
    }
    /**
     * Result codes: 1 unauthorized, 3 error, 4 update, 5 success, 6 inactive, 8 update message, 9
     * fail, and 0 for a null or any other status value. A key other than "status" or "update"
     * returns 2, which tells the caller to keep parsing.
     */
    protected int parseStatus(BaseActivity activity, String key, JsonReader jsonReader) throws IOException {
        // Consumes the value only when the key is "status" or "update"; for any other key nothing
        // is read, so the caller must still read or skip that value.
        switch (key) {

            case "status":
                if (jsonReader.peek() != JsonToken.NULL) {
                    String val = jsonReader.nextString();
                    switch (val) {
                        case "unauthorized":
                            // Closing the screen is posted to the main looper, so it runs on the
                            // main thread after this method has already returned 1.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                FinishApp.getInstance().finishView(screenName,activity);
                                }
                            });

                            return 1;

                        case "inactive":
                            return 6;

                        case "success":
                            return 5;

                        case "fail":
                            return 9;


                        case "error":
                            // Either hide flag suppresses both the error dialog and the update
                            // alert; the code is returned either way.
                            if(!hideErrorDialog && !hideUpdateMsgDialog)
                                onError(activity);
                            return 3;

                        case "update":
                            if(!hideErrorDialog && !hideUpdateMsgDialog)
                                activity.showAppUpdateAlertForTool(activity,true,activity.getString(R.string.tool_update_message));
                            return 4;

                    }

                } else
                    jsonReader.skipValue();
                // The value is read already, so 2 would make the caller read or skip the next
                // token as this key's value.
                return 0;
            case "update":
                return parseUpdateMessage(activity, jsonReader);

        }
        return 2;
    }

    /**
     * Unlike parseStatus(activity, key, reader), it is given the reader already on the status
     * value, stores the string in status, and shows the error and update UI regardless of the hide
     * flags. "success", "fail", any other string and null give 2, which lets the caller go on
     * parsing.
     */
    public int parseStatusOfQnA(BaseActivity activity, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() != JsonToken.NULL) {
            status = jsonReader.nextString();
            switch (status) {
                case "unauthorized":
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            FinishApp.getInstance().finishView(screenName,activity);
                        }
                    });
                    return 1;

                case "inactive":
                    return 6;

                case "error":
                    onError(activity);
                    return 3;

                case "update":
                    activity.showAppUpdateAlertForTool(activity,true,activity.getString(R.string.tool_update_message));
                    return 4;
            }
        } else
            jsonReader.skipValue();

        return 2;
    }

    /**
     * Shows the update alert directly on the calling thread, even when the value is null, in which
     * case the previous updateMessage (null at first) is passed.
     */
    public int parseUpdateMessage(BaseActivity activity, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() != JsonToken.NULL) {
            updateMessage = jsonReader.nextString();
        } else {
            jsonReader.skipValue();
        }
        activity.showAppUpdateAlertForTool(activity, true, updateMessage);
        return 8;
    }

    protected void closeJsonReader(JsonReader jsonReader) {
        try {
            jsonReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Ceiling division: 40 records at 10 per page gives 4, 41 gives 4 + 1 = 5, and zero records
     * gives 0.
     */
    protected int getTotalPages(int perPageRecord, int totalResult) {
        if (totalResult % perPageRecord == 0)
            return totalResult / perPageRecord;
        return (totalResult / perPageRecord) + 1;
    }

    /**
     * Runs on the main looper. With setShowToastOnError(true) only a toast appears; otherwise the
     * shared AlertDataModel instance is overwritten with the error text and the current flags,
     * then shown as a dialog tagged "qna_error_dialog".
     */
    public void onError(BaseActivity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isShowToastOnError)
                    activity.setToastMethod(activity.getString(R.string.error_msg));
                else {
                    AlertDataModel alertDataModel = AlertDataModel.getInstance();
                    alertDataModel.setTitle("Error");
                    alertDataModel.setMessage(activity.getString(R.string.error_msg));
                    alertDataModel.setPositiveBtnText("CLOSE");
                    alertDataModel.setTitleBgColor(ContextCompat.getColor(activity, R.color.color_blue_2));
                    alertDataModel.setNegativeBtnVisibility(isNegativeBtnVisibility);
                    alertDataModel.setOnTouchCancel(isOnTouchCancel);
                    alertDataModel.setFinishActivity(isFinishActivity);
                    Utils.showErrorDialog(activity.getSupportFragmentManager(), "qna_error_dialog", alertDataModel);
                }
            }
        });
    }

    /**
     * Reads a flat object into an insertion-ordered map, skipping null values. nextString also
     * turns numbers into their text, while a nested object or array value throws
     * IllegalStateException. A repeated key keeps its first position but takes the later value.
     */
    protected LinkedHashMap<String, String> getKeyValueMap(JsonReader jsonReader) throws IOException {

        LinkedHashMap<String, String> feedMap = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {

            String key = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            feedMap.put(key, jsonReader.nextString());
        }
        jsonReader.endObject();
        return feedMap;

    }
    /**
     * Same walk as getKeyValueMap, with each value read as a double and narrowed to float.
     */
    protected LinkedHashMap<String, Float> getKeyValueMapFloat(JsonReader jsonReader) throws IOException {

        LinkedHashMap<String, Float> feedMap = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {

            String key = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            feedMap.put(key, (float) jsonReader.nextDouble());
        }
        jsonReader.endObject();
        return feedMap;

    }
    /**
     * Values are read as doubles and cast, so fractions are truncated toward zero: 3.9 becomes 3
     * and -2.5 becomes -2.
     */
    protected LinkedHashMap<String, Integer> getKeyValueMapInt(JsonReader jsonReader) throws IOException {

        LinkedHashMap<String, Integer> feedMap = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {

            String key = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            feedMap.put(key, (int) jsonReader.nextDouble());
        }
        jsonReader.endObject();
        return feedMap;

    }

    /**
     * Checks only the status of a whole response: "status" goes through parseStatusOfQnA, "update"
     * ends with 8, and other keys are skipped. If no code other than 2 comes up, the object is
     * read to its end and 5 is returned. An IOException gives 0, and the reader is closed in every
     * case.
     */
    public int parseStatus(BaseActivity activity, Reader in){
        JsonReader jsonReader = new JsonReader(in);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                switch (key) {
                    case "status":
                        int i = parseStatusOfQnA(activity, jsonReader);
                        if (i != 2)
                            return i;
                        break;

                    case "update":
                        return parseUpdateMessage(activity, jsonReader);

                    default:
                        jsonReader.skipValue();
                        break;
                }
            }

            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        finally {
            closeJsonReader(jsonReader);
        }
    }

    /** Overridden by the parsers that read a whole response; here only the status is checked. */
    public int parseDataReader(BaseActivity activity, Reader reader) {
        return parseStatus(activity, reader);
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public int getPerPageRecord() {
        return perPageRecord;
    }

    public int getTotalPages() {
        return totalPages;
    }
}

/*
 * Reads an image upload response into an org.json JSONObject, copying each known file field under
 * its own key name. The status field goes through parseStatusOfQnA and the stored value comes from
 * getStatus. An "update" field hands the result over to parseUpdateMessage. Callers read the built
 * object through getImageJson. The method returns 5 after a full read, 3 on an IO, JSON or number
 * error, and otherwise the status or update result.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.views.BaseActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadDataParser extends Parser {

    private static final String STATUS = "status";
    private static final String SOURCE = "source";
    private static final String DEST = "destination";
    private static final String TIME_STAMP = "timestamp";
    private static final String ORIG_NAME = "origname";
    /**
     * Public so callers can use it as the key for reading the file id from getImageJson.
     */
    public static final String FID = "fid";
    private static final String URI = "uri";
    private static final String FILE_MIME = "filemime";
    private static final String FILE_SIZE = "filesize";
    private static final String UID = "uid";
    private static final String FILE_NAME = "filename";
    private static final String IMAGE_NOT_FOUND = "image_not_found";

    /**
     * Replaced at the start of each parse, and it holds a key only for the fields present in the
     * response.
     */
    private JSONObject jsonObject;
    private String updateMessage;
    /**
     * Returns this class's own field, which only setUpdateMessage assigns; parseReviewImageData
     * never sets it.
     */
    @Override
    public String getUpdateMessage() {

        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public int parseReviewImageData(BaseActivity activity, Reader reader) {
        jsonObject = new JSONObject();
        JsonReader jsonReader = new JsonReader(reader);
        String fieldName;
        int status;
        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                fieldName = jsonReader.nextName();
                switch (fieldName) {
                    case STATUS:
                        // A result other than 2 is returned at once. On 2, the inherited getStatus
                        // value is stored rather than a raw token.
                        status = super.parseStatusOfQnA(activity, jsonReader);
                        if (status != 2) return status;
                        jsonObject.put(STATUS, super.getStatus());
                        break;
                    case "update":
                        // Ends the parse at once with parseUpdateMessage's result, so later fields
                        // are not read; the finally block still closes the reader.
                        return super.parseUpdateMessage(activity,jsonReader);
                    case UID:
                        jsonObject.put(UID,jsonReader.nextString());
                        break;
                    case FILE_NAME:
                        jsonObject.put(FILE_NAME,jsonReader.nextString());
                        break;
                    case FILE_MIME:
                        jsonObject.put(FILE_MIME,jsonReader.nextString());
                        break;
                    case FILE_SIZE:
                        // nextInt fails with NumberFormatException when the size is not an int,
                        // and that error is caught below and turned into 3.
                        jsonObject.put(FILE_SIZE,jsonReader.nextInt());
                        break;
                    case URI:
                        jsonObject.put(URI,jsonReader.nextString());
                        break;
                    case SOURCE:
                        jsonObject.put(SOURCE,jsonReader.nextString());
                        break;
                    case DEST:
                        jsonObject.put(DEST,jsonReader.nextString());
                        break;
                    case TIME_STAMP:
                        jsonObject.put(TIME_STAMP,jsonReader.nextString());
                        break;
                    case ORIG_NAME:
                        jsonObject.put(ORIG_NAME,jsonReader.nextString());
                        break;
                    case FID:
                        jsonObject.put(FID,jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }

            jsonReader.endObject();
        } catch (IOException | JSONException | NumberFormatException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    public JSONObject getImageJson() {
        return jsonObject;
    }

}

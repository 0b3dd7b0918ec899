/*
 * Parses a form description response into PathFinderFormBean objects with Gson's JsonReader.
 * getFormStatus reads the top-level object: status goes to parseStatusOfQnA, and exam_nid is only
 * logged. Every other key is treated as a form field, whose object parseFormField reads into a
 * bean that is appended to forms. parseFormField opens the field object but leaves closing it to
 * getFormStatus, so the two calls must stay paired. Results are read afterwards through getForms.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.PathFinderFormBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class PathfinderParser extends Parser {
    private static final String TAG = "TAG";
    private static final String EXAM_NID = "exam_nid";
    /**
     * Appended to on each parse and never cleared, so repeated calls on one instance accumulate
     * fields.
     */
    private ArrayList<PathFinderFormBean> forms = new ArrayList<>();

    public int getFormStatus(Reader reader, BaseActivity activity) {
        JsonReader jsonReader = new JsonReader(reader);
        PathFinderFormBean formBean;
        int status;
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Reset for each key: 0 for status, 1 for exam_nid, and -1 for everything else,
                // which falls to the form-field branch.
                int code = -1;
                String formStatusKey = jsonReader.nextName();
                // A null value for any key ends the whole parse with 0 and leaves later keys
                // unread; the finally block still closes the reader.
                if (jsonReader.peek() == JsonToken.NULL)
                    return 0;
                switch (formStatusKey) {
                    case "status":
                        code = 0;
                        break;
                    case EXAM_NID:
                        code = 1;
                        break;
                }
                switch (code) {
                    case 0:
                        // A status other than 2 is returned at once, so fields after the status
                        // key are not read.
                        status = super.parseStatusOfQnA(activity, jsonReader);
                        if (status != 2)
                            return status;
                        break;
                    case 1:
                        String name = jsonReader.nextString();
                        Utils.printLog(TAG,name);
                        break;
                    default:
                        // every other key holds one form field object
                        formBean = parseFormField(jsonReader, formStatusKey);
                        forms.add(formBean);
                        // Closes the object that parseFormField opened; without it the next
                        // nextName would meet the field's closing brace and throw.
                        jsonReader.endObject();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            // An I/O failure gives 6; forms may already hold the fields read before the failure.
            return 6;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 2;
    }

    /**
     * Expects the reader just before the field's object and returns with the reader still inside
     * it, after its last member.
     */
    private PathFinderFormBean parseFormField(JsonReader reader, String key) throws IOException {
        reader.beginObject();
        PathFinderFormBean formBean = new PathFinderFormBean();
        formBean.setField_key(key);
        Utils.printLog(PathfinderParser.class.getName()," field in path finder parser ********** "+key);
        while (reader.hasNext()) {
            String label = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (label) {
                case "field_option":
                    // field_option is an object, read into a map by the inherited getKeyValueMap.
                    formBean.setField_option(super.getKeyValueMap(reader));
                    break;
                case "field_label":
                    ArrayList<String> labels = new ArrayList<>();
                    reader.beginArray();
                    // Null entries are dropped and numbers are read as their text, so [1, null,
                    // "3"] becomes ["1", "3"]. field_min and field_max below use the same loop.
                    while (reader.hasNext()) {
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        labels.add(reader.nextString());
                    }
                    formBean.setField_label(labels);
                    reader.endArray();
                    printArray("label",labels);
                    break;
                case "field_type":
                    formBean.setField_type(reader.nextString());
                    Utils.printLog(TAG,"label="+ formBean.getField_type());
                    break;
                case "field_value":
                    formBean.setField_value(reader.nextString());
                    Utils.printLog(TAG,"label="+ formBean.getField_value());
                    break;
                case "field_error":
                    formBean.setField_error(reader.nextString());
                    Utils.printLog(TAG,"error="+ formBean.getField_error());
                    break;
                case "field_min":
                    ArrayList<String> minString = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        minString.add(reader.nextString());
                    }
                    formBean.setField_min(minString);
                    reader.endArray();
                    printArray("min",minString);
                    break;
                case "field_max":
                    ArrayList<String> maxString = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        maxString.add(reader.nextString());
                    }
                    formBean.setField_max(maxString);
                    reader.endArray();
                    printArray("max", maxString);
                    break;
                case "field_dependency":
                    formBean.setDependency_field(reader.nextString());
                    Utils.printLog(TAG,formBean.getDependency_field());
                    break;
                case "field_id":
                    formBean.setField_id(reader.nextString());
                    Utils.printLog(TAG,"id="+ formBean.getField_id());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        return formBean;
    }

    /**
     * Logs the label, then each item in order; an empty list logs only the label.
     */
    private void printArray(String label,ArrayList<String> arrayList){
        Utils.printLog(TAG,"label="+ label);
        for (int i=0;i<arrayList.size();i++)
        {
            Utils.printLog(TAG,"list item="+arrayList.get(i));
        }
    }

    public ArrayList<PathFinderFormBean> getForms() {
        return forms;
    }
}

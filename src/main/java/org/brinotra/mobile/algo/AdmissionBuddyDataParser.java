/*
 * Reads four admission buddy responses with a streaming JsonReader, one parse method per response,
 * and keeps what it reads in fields that callers fetch through the getters once a parse has
 * returned. In three methods every top-level key goes first to the inherited parseStatus, and any
 * code but 2 ends the parse; the form parse hands it only the status key. Known keys are
 * dispatched by name, null values are skipped, and unknown keys are skipped whole so the reader
 * stays on the next sibling. The collections are never cleared, so a second parse on the same
 * instance adds to the first.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.AdmissionBuddyFormBean;
import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.views.AdmissionBuddyFilterActivity;
import org.brinotra.mobile.views.AdmissionBuddyFormActivity;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parses the admission buddy responses: the form list, the state filter, an application form with
 * its fields and the dependent options of one field. Each parse returns a status code: 2 parsed,
 * 3 read error, 5 or 9 the "success" or "fail" status of a form submission, other codes as
 * Parser.parseStatus gives them.
 */
public class AdmissionBuddyDataParser extends Parser {
    /**
     * Forms from parseAdmissionBuddyList, appended in response order.
     */
    private ArrayList<AdmissionBuddyListBean> list = new ArrayList<>();
    /**
     * State id to name from parseFilters, kept in response order; a repeated id keeps its first
     * slot but takes the later name.
     */
    private LinkedHashMap<Integer, String> state_map = new LinkedHashMap<>();
    /**
     * Stays null until a field_option object is read, which is how parseAdmissionBuddyOptions
     * tells 0 from 2.
     */
    private LinkedHashMap<String, String> mapOptions;
    /**
     * Form fields from parseAdmissionBuddyForm, in response order.
     */
    private ArrayList<AdmissionBuddyFormBean> formList = new ArrayList<>();
    /**
     * Both strings stay null unless the form answer carries a non-null redirect_url or message.
     */
    private String redirectUrl;
    private String statusMessage;

    /**
     * {"total_record":n,"list":[form,...]}; 0 when the list is empty.
     */
    public int parseAdmissionBuddyList(BaseActivity activity, Reader in) {
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Any code but 2 returns at once with the rest of the body unread; the finally
                // block still closes the reader.
                int status = super.parseStatus(activity, name, reader);
                if (status != 2) {
                    return status;
                }
                // A null value is skipped so the typed reads below never meet a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else if (name.equals("total_record")) {
                    // totalRecord is inherited and is set only when the key is present; otherwise
                    // it keeps its former value.
                    totalRecord = reader.nextInt();
                } else if (name.equals("list")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // parseBean consumes each element through its closing brace, so the loop
                        // resumes at the next element.
                        list.add(parseBean(reader));
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            // A read failure gives 3; forms added before it stay in list.
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(reader);
        }
        // An empty or absent list gives 0 even when total_record was read.
        return list.isEmpty() ? 0 : 2;
    }

    /**
     * Reads one form object; the reader must stand before its opening brace.
     */
    public AdmissionBuddyListBean parseBean(JsonReader reader) throws IOException {
        AdmissionBuddyListBean bean = new AdmissionBuddyListBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Null values are skipped so an absent field keeps the bean's default.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "form_id":
                    // Gson's nextInt also accepts a quoted number such as "12".
                    bean.setForm_id(reader.nextInt());
                    break;
                case "apply_status":
                    // apply_status and extra_fields must arrive as JSON true or false for
                    // nextBoolean to accept them.
                    bean.setApply_status(reader.nextBoolean());
                    break;
                case "extra_fields":
                    bean.setExtra_fields(reader.nextBoolean());
                    break;
                case "form_name":
                    bean.setForm_name(reader.nextString());
                    break;
                case "microsite_type":
                    bean.setMicrosite_type(reader.nextString());
                    break;
                case "microsite_url":
                    bean.setMicrosite_url(reader.nextString());
                    break;
                case "colg_logo":
                    bean.setColg_logo(reader.nextString());
                    break;
                case "highlights":
                    bean.setHighlights(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return bean;
    }

    /**
     * {"state":[{"id":1,"name":"..."},...]} into the id to name map.
     */
    public int parseFilters(AdmissionBuddyFilterActivity activity, Reader in) {
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Same status gate as the list parse: any code but 2 returns straight away.
                int status = super.parseStatus(activity, name, reader);
                if (status != 2) {
                    return status;
                }
                // Only a non-null state array is read; every other key, and a null state, is
                // skipped whole.
                if (!name.equals("state") || reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                reader.beginArray();
                while (reader.hasNext()) {
                    // Reset per state object, so a state without id goes in under 0 and one
                    // without name maps to null.
                    int id = 0;
                    String stateName = null;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        // The null check comes before the read because nextInt and nextString
                        // reject a null token; the else branch then skips it.
                        if (key.equals("id") && reader.peek() != JsonToken.NULL) {
                            id = reader.nextInt();
                        } else if (key.equals("name") && reader.peek() != JsonToken.NULL) {
                            stateName = reader.nextString();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // For example [{"id":4,"name":"A"},{"id":4,"name":"B"}] leaves one entry, 4 to
                    // B, in the first slot.
                    state_map.put(id, stateName);
                }
                reader.endArray();
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(reader);
        }
        // 2 is returned even if state was absent or empty, so state_map can be empty after
        // success.
        return 2;
    }

    /**
     * Answer to a form request or a submission: "status" ("success" 5, "fail" 9), "message",
     * "redirect_url" and the form "fields". Without a status the answer is the form itself (2).
     */
    public int parseAdmissionBuddyForm(BaseActivity activity, Reader in) {
        JsonReader reader = new JsonReader(in);
        // Starts at 2 so an answer with no status key reports the form itself; a status key
        // overwrites it.
        int result = 2;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("status")) {
                    // Only the status key goes through parseStatus here; 5 and 9 let reading go on
                    // to message, redirect_url and fields, any other code returns at once.
                    result = super.parseStatus(activity, name, reader);
                    if (result != 5 && result != 9) {
                        return result;
                    }
                    // The loop goes straight to the next name, which relies on parseStatus having
                    // consumed the status value.
                    continue;
                }
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "message":
                        statusMessage = reader.nextString();
                        break;
                    case "redirect_url":
                        redirectUrl = reader.nextString();
                        break;
                    case "fields":
                        reader.beginArray();
                        while (reader.hasNext()) {
                            // Each element must be an object; fields are appended in response
                            // order.
                            formList.add(parseFormField(reader));
                        }
                        reader.endArray();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(reader);
        }
        // Once the whole body is read, gives the last status seen, 5 or 9, or 2 when none was
        // sent.
        return result;
    }

    /**
     * Reads one field object from its opening to its closing brace into a new bean; null values
     * and unknown keys are skipped, so absent fields keep the bean defaults.
     */
    private AdmissionBuddyFormBean parseFormField(JsonReader reader) throws IOException {
        AdmissionBuddyFormBean bean = new AdmissionBuddyFormBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "field_id":
                    bean.setFieldId(reader.nextInt());
                    break;
                case "field_name":
                    bean.setFieldName(reader.nextString());
                    break;
                case "field_label":
                    bean.setFieldLabel(reader.nextString());
                    break;
                case "field_type":
                    bean.setFieldType(reader.nextString());
                    break;
                case "field_value":
                    bean.setFieldValue(reader.nextString());
                    break;
                case "field_editable":
                    // field_editable and field_mapping are read as numbers; the other scalar
                    // fields are read as strings.
                    bean.setFieldEditable(reader.nextInt());
                    break;
                case "field_min":
                    bean.setFieldMin(reader.nextString());
                    break;
                case "field_max":
                    bean.setFieldMax(reader.nextString());
                    break;
                case "field_option":
                    // The option value is read by the inherited getKeyValueMap, the same call that
                    // reads dependent options below.
                    bean.setFieldOptions(super.getKeyValueMap(reader));
                    break;
                case "field_error":
                    bean.setFieldError(reader.nextString());
                    break;
                case "field_dependency":
                    bean.setFieldDependency(reader.nextString());
                    break;
                case "field_mapping":
                    bean.setFieldMapping(reader.nextInt());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return bean;
    }

    /**
     * {"field_option":{"value":"label",...}} for a field that depends on another one.
     */
    public int parseAdmissionBuddyOptions(AdmissionBuddyFormActivity activity, Reader in) {
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Same status gate: any code but 2 returns at once.
                int status = super.parseStatus(activity, name, reader);
                if (status != 2) {
                    return status;
                }
                // Only a non-null field_option is read; a later field_option key replaces the
                // earlier map.
                if (name.equals("field_option") && reader.peek() != JsonToken.NULL) {
                    mapOptions = super.getKeyValueMap(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(reader);
        }
        // 0 when no field_option object has been read by this or an earlier call on this instance.
        return mapOptions == null ? 0 : 2;
    }

    /**
     * The getters return the live fields themselves, so a caller's changes show in this parser.
     */
    public ArrayList<AdmissionBuddyListBean> getList() {
        return list;
    }

    public LinkedHashMap<Integer, String> getState_map() {
        return state_map;
    }

    /**
     * Null until a field_option object has been read.
     */
    public LinkedHashMap<String, String> getMapOptions() {
        return mapOptions;
    }

    public ArrayList<AdmissionBuddyFormBean> getFormList() {
        return formList;
    }

    /**
     * Null unless a form answer carried redirect_url.
     */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}

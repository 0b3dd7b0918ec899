/*
 * Parses a paginated JSON list of college departments into CollegeDepartmentBean objects with
 * Gson's streaming JsonReader. parseCollegeDepartmentList walks the top-level object, checks each
 * key with parseStatus, and records paging counts in fields inherited from Parser. It hands every
 * element of the "colleges" array to parseBean, which builds one bean per object, including the
 * nested applied_data block. The collected list is read back through getCollegeDepartmentBeanList.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.CollegeDepartmentBean;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeDepartmentDataParser extends Parser {

    public List<CollegeDepartmentBean> getCollegeDepartmentBeanList() {
        return collegeDepartmentBeanList;
    }

    /**
     * Created lazily on the first array element and not cleared at the start of a parse, so
     * repeated calls on one instance append to the same list.
     */
    private List<CollegeDepartmentBean> collegeDepartmentBeanList;

    public CollegeDepartmentDataParser() {

    }

    /**
     * Parse the college department data
     *
     * @param activity Intent Context
     * @param reader   Reader Object
     * @return parse status: 2 on success, 0 when no department was found, 3 on a read error,
     * otherwise the status reported by the response
     */
    public int parseCollegeDepartmentList(BaseActivity activity, Reader reader) {
        int mMessage;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A status other than 2 from parseStatus is returned at once, before the
                // empty-list check below, and the finally block still closes the reader.
                mMessage = parseStatus(activity, name, jsonReader);
                if (mMessage != 2)
                    return mMessage;

                // A null value on any top-level key is skipped, so its field keeps its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    //Total Records
                    case "total_records":
                        totalRecord = jsonReader.nextInt();
                        break;
                    //Per Page Records
                    case "per_page_record":
                        perPageRecord = jsonReader.nextInt();
                        // Computed with whatever totalRecord holds when this key arrives, so if
                        // total_records comes later the value is stale until the recomputation
                        // after the loop.
                        totalPages = super.getTotalPages(perPageRecord, totalRecord);
                        break;
                    case "colleges":
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.skipValue();
                            continue;
                        }
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            if (collegeDepartmentBeanList == null) {
                                collegeDepartmentBeanList = new ArrayList<>();
                            }
                            // Each element must be an object; parseBean consumes it fully,
                            // including its closing brace.
                            CollegeDepartmentBean departmentBean = parseBean(jsonReader);
                            if (departmentBean != null)
                                collegeDepartmentBeanList.add(departmentBean);
                        }
                        jsonReader.endArray();
                        break;
                }
            }
            jsonReader.endObject();
            // A missing, null or empty colleges array gives 0 even though every status check
            // passed.
            if (collegeDepartmentBeanList == null || collegeDepartmentBeanList.isEmpty())
                return 0;
            // Recomputed after all keys are read so the page count does not depend on the order of
            // total_records and per_page_record in the response.
            totalPages = super.getTotalPages(perPageRecord, totalRecord);
            return 2;

        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
    }

    /**
     * Parse the college department bean data
     *
     * @param reader JsonReader Object
     * @return CollegeDepartmentBean
     */
    private CollegeDepartmentBean parseBean(JsonReader reader) throws IOException {
        // Reads one department object and returns a new bean. Null values and unknown keys are
        // skipped, so absent fields keep the bean's defaults.
        CollegeDepartmentBean hostelDepartmentBean = new CollegeDepartmentBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "id":
                    hostelDepartmentBean.setId(reader.nextInt());
                    break;
                case "name":
                    hostelDepartmentBean.setName(reader.nextString());
                    break;
                case "ownership_value":
                    hostelDepartmentBean.setOwnership(reader.nextString());
                    break;
                case "approval_value":
                    // JSON approval_value is stored through setApproval_key, while
                    // college_approval_value below goes through setApproval_value.
                    hostelDepartmentBean.setApproval_key(reader.nextString());
                    break;
                case "college_approval_value":
                    hostelDepartmentBean.setApproval_value(reader.nextString());
                    break;
                case "college_address":
                    hostelDepartmentBean.setAddress(reader.nextString());
                    break;
                case "course_count":
                    // Read with nextString, so a numeric course_count in the JSON is stored as its
                    // text form.
                    hostelDepartmentBean.setCourse_count(reader.nextString());
                    break;
                case "sub_entity":
                    hostelDepartmentBean.setSub_entity(reader.nextString());
                    break;
                case "type_of_entity":
                    hostelDepartmentBean.setType_of_entity(reader.nextInt());
                    break;
                case "applied_data":
                    // The nested applied_data object is flattened onto the same bean's applied
                    // fields. Its null values are skipped and its unknown keys are ignored.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name2 = reader.nextName();
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        switch (name2) {
                            case "is_applied":
                                hostelDepartmentBean.setIs_applied(reader.nextInt());
                                break;
                            case "form_id":
                                hostelDepartmentBean.setApplied_form_id(reader.nextInt());
                                break;
                            case "link_type":
                                hostelDepartmentBean.setApplied_link_type(reader.nextString());
                                break;
                            case "micro_link":
                                hostelDepartmentBean.setApplied_micro_link(reader.nextString());
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return hostelDepartmentBean;
    }
}

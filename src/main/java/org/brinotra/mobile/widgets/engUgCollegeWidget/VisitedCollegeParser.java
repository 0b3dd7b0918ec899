/*
 * Reads a paged JSON response of colleges with Gson's streaming JsonReader and collects
 * UGCollegeBean objects plus the record counts used for paging. parseVisitedCollegeData walks the
 * top-level object and lets the base Parser check each key for a status that stops parsing early.
 * It then fills the totals and the college list. parseColleges turns the college array into beans
 * and hands each nested form status to ResultDataParser.
 */
package org.brinotra.mobile.widgets.engUgCollegeWidget;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.predictors.cp.parser.ResultDataParser;
import org.brinotra.mobile.views.BaseActivity;

public class VisitedCollegeParser extends Parser {
    /**
     * Keys are matched exactly against the JSON names, and any other key is skipped.
     */
    private static final String ID = "id", NIRF_RANK = "nirf_rank",
            NAME = "name", EXAMS = "exams", STATUS = "status", FORM_STATUS = "form_status",
            COLLEGE_ID = "college_id", TOTAL_RECORDS = "total_record",
            PER_PAGE_RECORDS = "per_page_record", COLLEGES = "college";
    private BaseActivity activity;
    private List<UGCollegeBean> colleges;
    private int totalPages;
    private int perPageRecord;
    private int totalRecord;

    public VisitedCollegeParser() {
        colleges = new ArrayList<>();
    }

    /**
     * Returns the first non-success status from parseStatus, STATUS_OK_RESPONSECODE once the whole
     * object has been read, or 3 on an IOException, which also covers malformed JSON. The reader
     * is closed in every case.
     */
    public int parseVisitedCollegeData(Reader reader) {
        int ret;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            String key;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                key = jsonReader.nextName();

                // any status other than 2 ends parsing with that status
                if ((ret = super.parseStatus(activity, key, jsonReader))
                        != SUCCESS_RESPONSECODE) {
                    return ret;
                }
                // Null values are skipped before the switch, so nextInt and nextString never meet
                // a null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (key) {
                    case TOTAL_RECORDS:
                        totalRecord = jsonReader.nextInt();
                        break;
                    case PER_PAGE_RECORDS:
                        // totalPages uses whatever totalRecord holds at this moment, so
                        // total_record must appear earlier in the object for it to be counted.
                        perPageRecord = jsonReader.nextInt();
                        totalPages = getTotalPages(perPageRecord, totalRecord);
                        break;
                    case COLLEGES:
                        // addAll appends, so colleges from earlier calls on the same parser stay
                        // in the list.
                        colleges.addAll(parseColleges(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            ret = STATUS_OK_RESPONSECODE;
        } catch (IOException e) {
            ret = 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return ret;
    }

    /**
     * Expects the reader to be positioned at an array of objects. Every object becomes one bean
     * even when all its keys are null or unknown, in which case the bean keeps default values.
     */
    public List<UGCollegeBean> parseColleges(JsonReader jsonReader)
            throws IOException {
        List<UGCollegeBean> list = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            UGCollegeBean ugCollegeBean = new UGCollegeBean();
            String key;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                key = jsonReader.nextName();
                if(jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (key){
                    case ID:
                        ugCollegeBean.setId(jsonReader.nextInt());
                        break;
                    case COLLEGE_ID:
                        ugCollegeBean.setCollege_id(jsonReader.nextInt());
                        break;
                    case NAME:
                        ugCollegeBean.setName(jsonReader.nextString());
                        break;
                    case NIRF_RANK:
                        ugCollegeBean.setNirf_rank(jsonReader.nextString());
                        break;
                    case EXAMS:
                        ugCollegeBean.setExams(jsonReader.nextString());
                        break;
                    case STATUS:
                        ugCollegeBean.setStatus(jsonReader.nextInt());
                        break;
                    case FORM_STATUS:
                        // A new ResultDataParser per entry reads the nested form object from the
                        // same stream and leaves the reader after it.
                        ResultDataParser parser = new ResultDataParser();
                        ugCollegeBean.setForm_status(parser.parseAdmissionBuddyFrom(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

            list.add(ugCollegeBean);

        }
        jsonReader.endArray();
        return list;
    }
    /**
     * Returns the collected list itself rather than a copy, so callers see later additions and can
     * change it.
     */
    public List<UGCollegeBean> getColleges() {
        return colleges;
    }

    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    @Override
    public int getPerPageRecord() {
        return perPageRecord;
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }
}

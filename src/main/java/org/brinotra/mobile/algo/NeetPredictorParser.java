/*
 * Reads one page of colleges with a streaming JsonReader: each top-level key first passes the
 * inherited parseStatus, then total_records and per_page_records set the inherited paging
 * counters, and each entry of colleges is read by parseCollege. Each college's id, follower count
 * and follow flag are handed to dbAdapter.makeFollowEntryInDb before the bean is added to
 * resultList. totalPages is worked out only after the whole body has been read, from the two
 * counters.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.NeetPredictorResultBean;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parses one page of NEET predictor colleges. Returns 5 when colleges were read, 0 for an empty
 * page, 3 on a read error, or the status code from parseStatus. Each college's follow state is
 * written to the local store as it is read.
 */
public class NeetPredictorParser extends Parser {

    /**
     * Top-level keys of the page; the college keys are written out in parseCollege.
     */
    private static final String TOTAL_RECORDS = "total_records";
    private static final String PER_PAGE_RECORDS = "per_page_records";
    private static final String COLLEGES = "colleges";

    /**
     * Handed to parseStatus for every top-level key.
     */
    private final BaseActivity activity;
    /**
     * Appended across calls and never cleared, so pages read by one instance pile up in order.
     */
    private final List<NeetPredictorResultBean> resultList = new ArrayList<>();

    public NeetPredictorParser(BaseActivity activity) {
        this.activity = activity;
    }

    public List<NeetPredictorResultBean> getResultList() {
        return resultList;
    }

    public int parseResult(Reader reader, AppDBAdapter dbAdapter) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // SUCCESS_RESPONSECODE is inherited; any other code returns with the rest of the
                // body unread, and the finally block still closes the reader.
                int status = super.parseStatus(activity, name, jsonReader);
                if (status != SUCCESS_RESPONSECODE)
                    return status;
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case TOTAL_RECORDS:
                        // totalRecord and perPageRecord are inherited; when a key is absent the
                        // field keeps its earlier value, which then feeds the page count.
                        totalRecord = jsonReader.nextInt();
                        break;
                    case PER_PAGE_RECORDS:
                        perPageRecord = jsonReader.nextInt();
                        break;
                    case COLLEGES:
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            NeetPredictorResultBean bean = parseCollege(jsonReader);
                            // Colleges reach the adapter in response order, each one before its
                            // bean joins resultList.
                            dbAdapter.makeFollowEntryInDb(bean.getColgId(), bean.getFollowCount(), bean.getIsFollow());
                            resultList.add(bean);
                        }
                        jsonReader.endArray();
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            // A read failure returns 3 without working out totalPages; colleges read before it
            // stay in resultList and have already gone to the adapter.
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        // Pages are counted up: 23 records at 10 a page make 3 pages.
        if (perPageRecord > 0)
            totalPages = (totalRecord + perPageRecord - 1) / perPageRecord;
        // An empty page gives 0 even when totals were read; STATUS_OK_RESPONSECODE, inherited,
        // marks a page with colleges.
        return resultList.isEmpty() ? 0 : STATUS_OK_RESPONSECODE;
    }

    /**
     * Reads one college object into a new bean; null values and unknown keys are skipped, leaving
     * the bean defaults.
     */
    private NeetPredictorResultBean parseCollege(JsonReader jsonReader) throws IOException {
        NeetPredictorResultBean bean = new NeetPredictorResultBean();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {
                case "nid":
                    // nid is read as a string while status, is_applied, applied_id, is_followed
                    // and follower_count are ints; Gson's nextInt also accepts a quoted number.
                    bean.setColgId(jsonReader.nextString());
                    break;
                case "status":
                    bean.setColgStatus(jsonReader.nextInt());
                    break;
                case "name":
                    bean.setColgName(jsonReader.nextString());
                    break;
                case "logo":
                    bean.setColgLogo(jsonReader.nextString());
                    break;
                case "most_preferred":
                    bean.setMostPreferred(jsonReader.nextString());
                    break;
                case "department":
                    bean.setDepartment(jsonReader.nextString());
                    break;
                case "best_match":
                    bean.setBestMatch(jsonReader.nextString());
                    break;
                case "chances":
                    bean.setChancesDetails(jsonReader.nextString());
                    break;
                case "courses":
                    bean.setOfferedCourses(jsonReader.nextString());
                    break;
                case "is_applied":
                    bean.setIsApplied(jsonReader.nextInt());
                    break;
                case "applied_id":
                    bean.setAppliedId(jsonReader.nextInt());
                    break;
                case "link_type":
                    bean.setLinkType(jsonReader.nextString());
                    break;
                case "micro_link":
                    bean.setMicroLink(jsonReader.nextString());
                    break;
                case "is_followed":
                    // is_followed and follower_count are the values parseResult passes to
                    // makeFollowEntryInDb.
                    bean.setIsFollow(jsonReader.nextInt());
                    break;
                case "follower_count":
                    bean.setFollowCount(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return bean;
    }
}

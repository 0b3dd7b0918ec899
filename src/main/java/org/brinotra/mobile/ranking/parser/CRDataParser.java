/*
 * Parses a college-ranking JSON response with Gson's streaming JsonReader into CRBean objects plus
 * paging and year data. parseCollegeRankList walks the top-level object and passes each key to the
 * inherited parseStatus before reading its value. The "colleges_list" object supplies the record
 * count, page size, year values, selected year and an array of college entries, and
 * parseCollegeRankBean decodes each entry. Results stay in instance fields that the getters read
 * after a parse, so a parser instance carries state from one call to the next.
 */
package org.brinotra.mobile.ranking.parser;

import android.content.Context;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.ranking.model.CRBean;
import org.brinotra.mobile.views.BaseActivity;

public class CRDataParser extends Parser {
    /**
     * Return codes of parseCollegeRankList. UPDATE (2) is the value parseStatus must return for
     * parsing to go on, and a complete parse ends with 5, which has no constant here.
     */
    public static final int ERROR = -1;
    public static final int UPDATE = 2;
    public static final int UNAUTHORIZED = 0;
    /**
     * JSON key names matched while parsing. "per_page_record" and "selected_year" are compared as
     * literals instead.
     */
    private final static String TOTAL_RECORD = "total_record";
    private static final String COLLEGES_LIST = "colleges_list";
    private static final String COLLEGE_DETAIL = "college_detail";
    private static final String COLLEGE_NAME = "college_name";
    private static final String OVERALL_RATING = "overall_rating";
    private static final String OWNERSHIP = "ownership";
    private static final String OVERALL_SCORE = "overall_score";
    private static final String OVERALL_RANK = "overall_rank";
    private static final String YEAR = "year";
    private static final String NIRF_RANK = "nirf_rank";
    private static final String DOMAIN_ID = "domain_id";
    private static final String COLLEGE_ID = "college_id";
    private static final String OLD_COLLEGE_ID = "old_college_id";
    private static final String OVERALL_SCORE_TOTAL = "overall_score_total";
    /**
     * Values of the "year" object, appended in document order; their keys are discarded.
     */
    private List<String> yearList = new ArrayList<>();
    /**
     * Stays null unless a "selected_year" key is read.
     */
    private String selectedYear;

    private int totalRecords;
    private int perPageRecord;
    /**
     * Set only when "per_page_record" is read, as the ceiling of totalRecords / perPageRecord.
     */
    private int totalPages;
    /**
     * Replaced by a freshly built list only at the end of a parse that reaches the closing brace.
     */
    private ArrayList<CRBean> rankBeans = new ArrayList<>();
    private Context context;

    public CRDataParser(Context context){
        this.context=context;
    }

    public String getSelectedYear() {
        return selectedYear;
    }

    public List<String> getYearList() {
        return yearList;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    @Override
    public int getPerPageRecord() {
        return perPageRecord;
    }

    public void setPerPageRecord(int perPageRecord) {
        this.perPageRecord = perPageRecord;
    }

    public ArrayList<CRBean> getCollegeRankBeanList() {
        return rankBeans;
    }

    public void setCollegeRankBeanList(ArrayList<CRBean> rankBeans) {
        this.rankBeans = rankBeans;
    }

    /**
     * Returns any code other than 2 that parseStatus gives for a key, UNAUTHORIZED when a
     * top-level value is null or an IOException occurs, or 5 once the whole object is read. The
     * finally block hands the reader to closeJsonReader on every path, including the early
     * returns.
     */
    public int parseCollegeRankList(Reader jsonString, BaseActivity baseActivity) {
        int status = ERROR;
        // Cleared first, so after an early return or a failure the getter gives an empty list
        // instead of the previous page.
        rankBeans.clear();
        // Entries are gathered here and swapped in only after endObject succeeds.
        ArrayList<CRBean> collegeRankBeanArrayList = new ArrayList<>();

        JsonReader jReader = new JsonReader(jsonString);
        try {
            jReader.beginObject();
            while (jReader.hasNext()) {
                String name = jReader.nextName();
                // Each top-level key is vetted by parseStatus first; any result other than 2 ends
                // the parse and is returned as is.
                if ((status = parseStatus(baseActivity, name, jReader)) != 2) {
                    return status;
                }
                // status stays ERROR while this key is handled and becomes 5 only after the
                // closing brace.
                status = ERROR;
                // A null value under any top-level key ends the parse as UNAUTHORIZED and leaves
                // fields as far as they were set.
                if (jReader.peek() == JsonToken.NULL) {
                    return UNAUTHORIZED;
                }
                if (name.equals(COLLEGES_LIST)) {
                    jReader.beginObject();
                    while (jReader.hasNext()) {
                        String collegesListName = jReader.nextName();
                        if (collegesListName.equals(TOTAL_RECORD)) {
                            // The count is read as a string and parsed. A non-numeric value throws
                            // NumberFormatException, which the IOException handler does not catch,
                            // so it reaches the caller.
                            totalRecords = Integer.parseInt(jReader.nextString());
                        } else if (collegesListName.equals("per_page_record")) {
                            perPageRecord = jReader.nextInt();
                            // A zero or negative page size is replaced by 10, so the divisions
                            // below never divide by zero.
                            if (perPageRecord <= 0) {
                                perPageRecord = 10;
                            }
                            // Ceiling division: 25 records at 10 per page gives 2 with remainder
                            // 5, so 3 pages; 20 records gives exactly 2. totalRecords is used as
                            // it stands, so if "total_record" comes after this key, the page count
                            // uses the earlier value (0 on a fresh parser).
                            if (totalRecords % perPageRecord == 0) {
                                totalPages = (totalRecords / perPageRecord);
                            } else {
                                totalPages = (totalRecords / perPageRecord);
                                totalPages += 1;
                            }
                        } else if(collegesListName.equals(YEAR)){
                            // "year" is an object whose values are read as strings in order; its
                            // keys are ignored.
                            jReader.beginObject();
                            while(jReader.hasNext()){
                                jReader.nextName();
                                String value = jReader.nextString();
                                yearList.add(value);
                            }
                            jReader.endObject();
                        } else if (collegesListName.equals(COLLEGE_DETAIL)) {
                            // A null college_detail is skipped and leaves the list empty;
                            // otherwise each array element is one college object.
                            if (jReader.peek() == JsonToken.NULL) {
                                jReader.skipValue();
                            } else {
                                jReader.beginArray();
                                while (jReader.hasNext()) {
                                    CRBean collegeRankBean = parseCollegeRankBean(jReader);
                                    collegeRankBeanArrayList.add(collegeRankBean);
                                }
                                jReader.endArray();
                            }
                        }else if(collegesListName.equalsIgnoreCase("selected_year")){
                            selectedYear = jReader.nextString();
                        }else {
                            // Unknown keys are skipped so the reader stays aligned on the next
                            // name.
                            jReader.skipValue();
                        }
                    }
                    jReader.endObject();
                }
            }
            jReader.endObject();
            setCollegeRankBeanList(collegeRankBeanArrayList);
            status = 5;
        } catch (IOException e) {
            // IOException covers read failures and malformed JSON. An IllegalStateException from
            // an unexpected token type is not caught here.
            status = UNAUTHORIZED;
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jReader);
        }
        return status;
    }

    /**
     * Reads one college object. Null values are skipped, so the matching CRBean fields keep their
     * defaults, and unknown keys are skipped. On an IOException the bean is returned with whatever
     * fields were set before the failure, and the caller still adds it to the list.
     */
    private CRBean parseCollegeRankBean(JsonReader jReader) {
        CRBean collegeRankBean = new CRBean();
        try {
            jReader.beginObject();
            while (jReader.hasNext()) {
                String name = jReader.nextName();
                if(jReader.peek() == JsonToken.NULL){
                    jReader.skipValue();
                    continue;
                }
                switch (name) {
                    case COLLEGE_NAME:
                        collegeRankBean.setCollegeName(jReader.nextString());
                        break;
                    case OVERALL_RATING:
                        collegeRankBean.setOverallRating(jReader.nextString());
                        break;
                    case OWNERSHIP:
                        collegeRankBean.setOwnership(jReader.nextString());
                        break;
                    case OVERALL_SCORE:
                        // Read as a double and narrowed to float, so very precise scores lose
                        // digits.
                        collegeRankBean.setOverallScore((float) jReader.nextDouble());
                        break;
                    case OVERALL_RANK:
                        collegeRankBean.setOverallRank(jReader.nextString());
                        break;
                    case NIRF_RANK:
                        collegeRankBean.setNirfRank(jReader.nextString());
                        break;
                    case COLLEGE_ID:
                        // nextInt throws NumberFormatException for a value that is not an exact
                        // int, such as 3.5; that exception is not caught in this method.
                        collegeRankBean.setCollegeId(jReader.nextInt());
                        break;
                    case OLD_COLLEGE_ID:
                        collegeRankBean.setOldCollegeId(jReader.nextInt());
                        break;
                    case DOMAIN_ID:
                        collegeRankBean.setDomainId(jReader.nextString());
                        break;
                    case OVERALL_SCORE_TOTAL:
                        collegeRankBean.setOverallScoreTotal(jReader.nextInt());
                        break;
                    default:
                        jReader.skipValue();
                        break;
                }
            }
            jReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return collegeRankBean;
    }

    /**
     * 0 until a "per_page_record" key has been parsed.
     */
    @Override
    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}

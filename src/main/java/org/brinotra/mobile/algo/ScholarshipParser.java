/*
 * Reads scholarship JSON responses with Gson's streaming JsonReader and turns them into beans:
 * parseScholarshipView fills the single ScholarshipViewBean held by this instance, and
 * parseScholarshipListView fills a card list plus record and page counts. Both return 5 on
 * success, 0 on failure, or the status code from the base Parser when that code is not 2. The
 * fields isListDateParse and similarByAmount are set as keys are read, and they steer the
 * filtering in parseDate and parseScholarship, so the order of keys in a response changes which
 * cards and dates are kept. Any is_shortlisted value that parses as an int is written to the local
 * database through AppDBAdapter as well as stored on the bean.
 */
package org.brinotra.mobile.algo;

import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.ScholarshipListBean;
import org.brinotra.mobile.models.ScholarshipViewBean;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class ScholarshipParser extends Parser {

    /**
     * Tag passed to both Log.e and Utils.printLog in the list parser.
     */
    private final String LOG_TAG = "ScholarshipParser";
    /**
     * Sponsor type compared case-insensitively in parseScholarship and cardRemovalLogic; a card
     * with this sponsor type skips the link and date rules.
     */
    private final String COLLEGE = "college";
    /**
     * Passed to the base status parsers and to AppDBAdapter.getInstance when shortlist flags are
     * saved.
     */
    private BaseActivity activity;
    /**
     * Created once in the constructor, so repeated calls to parseScholarshipView write into the
     * same bean, and values from an earlier parse stay wherever the new response omits a key or
     * sends null.
     */
    private ScholarshipViewBean scholarshipViewBean;
    /**
     * Filled only by parseScholarshipListView; 0 until a total_record key is read.
     */
    private int totalRecord;
    private int perPageRecord;
    /**
     * Ceiling of totalRecord divided by perPageRecord, worked out when per_page_record is read.
     */
    private int totalPages;
    /**
     * Stays null until parseScholarshipListView reads a non-null "list" value.
     */
    private ArrayList<ScholarshipListBean> alScholarshipList;
    /**
     * True while dates inside a card list are parsed and false for the top-level "dates" key;
     * parseDate reads it to decide whether to drop expired dates.
     */
    private boolean isListDateParse;
    /**
     * True while a similar_by_amount list is parsed; in that mode parseScholarship keeps every
     * card and parseDate keeps every date.
     */
    private boolean similarByAmount;

    public ScholarshipParser(BaseActivity activity) {
        this.activity = activity;
        this.scholarshipViewBean = new ScholarshipViewBean();
    }

    public ScholarshipViewBean getScholarshipViewBean() {
        return scholarshipViewBean;
    }

    /**
     * Reads one scholarship detail object key by key into scholarshipViewBean and returns 5 once
     * the closing brace is reached. It stops early with the base parser's code for "status" or
     * "update", and returns 0 on an IOException.
     */
    public int parseScholarshipView(Reader reader) {
        JsonReader reader1 = new JsonReader(reader);
        try {
            reader1.beginObject();
            while (reader1.hasNext()) {
                String name = reader1.nextName();
                switch (name) {
                    // "status" is handled before the null check, so parseStatusOfQnA consumes the
                    // value itself; only a result of 2 lets parsing go on.
                    case "status":
                        int nStatus = super.parseStatusOfQnA(activity, reader1);
                        if (nStatus != 2) {
                            return nStatus;
                        }
                        continue;
                    case "update":
                        // An "update" key ends the parse at once with the update parser's result;
                        // any keys after it are never read.
                        return super.parseUpdateMessage(activity, reader1);
                }
                // For every other key a JSON null is skipped, so nextString is never called on a
                // null and the bean keeps its earlier value.
                if (reader1.peek() == JsonToken.NULL) {
                    reader1.skipValue();
                    continue;
                }
                switch (name) {
                    case "nid":
                        scholarshipViewBean.setNid(reader1.nextString());
                        break;
                    case "sponsorType":
                        scholarshipViewBean.setSponsorType(reader1.nextString());
                        break;
                    case "type":
                        scholarshipViewBean.setType(reader1.nextString());
                        break;
                    case "logoUrl":
                        scholarshipViewBean.setLogoUrl(reader1.nextString());
                        break;
                    case "title":
                        scholarshipViewBean.setTitle(reader1.nextString());
                        break;
                    case "shortName":
                        scholarshipViewBean.setShortName(reader1.nextString());
                        break;
                    case "sponsorBy":
                        scholarshipViewBean.setSponsorsName(reader1.nextString());
                        break;
                    case "apply_url":
                        scholarshipViewBean.setApplyLink(reader1.nextString());
                        break;
                    case "download_url":
                        scholarshipViewBean.setDownloadLink(reader1.nextString());
                        break;
                    case "download_filesize":
                        String strFileSize = reader1.nextString();
                        // The server can send the literal text "null" instead of a JSON null, so
                        // both forms are mapped to a size of 0 before parsing. Any other
                        // non-numeric text also gives a size of 0.
                        try {
                            scholarshipViewBean.setFileSize(Integer.parseInt(strFileSize == null || strFileSize.equalsIgnoreCase("null") ? "0" : strFileSize));
                        } catch (NumberFormatException nfe) {
                            scholarshipViewBean.setFileSize(0);
                        }
                        break;
                    case "amount_awarded":
                        scholarshipViewBean.setAmountAwarded(reader1.nextString());
                        break;
                    case "awarding_authority":
                        scholarshipViewBean.setAwardingAuth(reader1.nextString());
                        break;
                    case "schol_type":
                        scholarshipViewBean.setScholType(reader1.nextString());
                        break;
                    case "Schol_type_details":
                        scholarshipViewBean.setScholTypeDetails(reader1.nextString());
                        break;
                    case "exp_covered":
                        scholarshipViewBean.setExpCovered(reader1.nextString());
                        break;
                    case "exp_covered_details":
                        scholarshipViewBean.setExpCoveredDetails(reader1.nextString());
                        break;
                    case "schol_amount":
                        scholarshipViewBean.setScholAmount(reader1.nextString());
                        break;
                    case "schol_amount_details":
                        scholarshipViewBean.setScholAmountDetails(reader1.nextString());
                        break;
                    case "no_of_schol":
                        scholarshipViewBean.setNoOfSchol(reader1.nextString());
                        break;
                    case "no_of_schol_details":
                        scholarshipViewBean.setNoOfScholDetail(reader1.nextString());
                        break;
                    case "schol_cycle":
                        scholarshipViewBean.setScholCycle(reader1.nextString());
                        break;
                    case "schol_cycle_details":
                        scholarshipViewBean.setScholCycleDetails(reader1.nextString());
                        break;
                    case "gender":
                        // Array elements are read with nextString, so each one must be a string or
                        // a number, and the new list replaces any previous one.
                        ArrayList<String> lstGender = new ArrayList<>();
                        reader1.beginArray();
                        while (reader1.hasNext()) {
                            lstGender.add(reader1.nextString());
                        }
                        reader1.endArray();
                        scholarshipViewBean.setGender(lstGender);
                        break;
                    case "state":
                        ArrayList<String> lstState = new ArrayList<>();
                        reader1.beginArray();
                        while (reader1.hasNext()) {
                            lstState.add(reader1.nextString());
                        }
                        reader1.endArray();
                        scholarshipViewBean.setStates(lstState);
                        break;
                    case "category":
                        ArrayList<String> lstCat = new ArrayList<>();
                        reader1.beginArray();
                        while (reader1.hasNext()) {
                            lstCat.add(reader1.nextString());
                        }
                        reader1.endArray();
                        scholarshipViewBean.setCategory(lstCat);
                        break;
                    case "category_details":
                        scholarshipViewBean.setCategoryDetails(reader1.nextString());
                        break;
                    case "religious":
                        ArrayList<String> lstReligious = new ArrayList<>();
                        reader1.beginArray();
                        while (reader1.hasNext()) {
                            lstReligious.add(reader1.nextString());
                        }
                        reader1.endArray();
                        scholarshipViewBean.setReligious(lstReligious);
                        break;
                    case "religious_details":
                        scholarshipViewBean.setReligiousDetails(reader1.nextString());
                        break;
                    case "education":
                        scholarshipViewBean.setEducationReq(reader1.nextString());
                        break;
                    case "eligibility":
                        scholarshipViewBean.setEligibility(reader1.nextString());
                        break;
                    case "additional_info":
                        scholarshipViewBean.setAdditionalInfo(reader1.nextString());
                        break;
                    case "sel_criteria":
                        ArrayList<String> lstSelCriteria = new ArrayList<>();
                        reader1.beginArray();
                        while (reader1.hasNext()) {
                            lstSelCriteria.add(reader1.nextString());
                        }
                        reader1.endArray();
                        scholarshipViewBean.setSelectionCriteria(lstSelCriteria);
                        break;
                    case "sel_process":
                        scholarshipViewBean.setSelectionProcess(reader1.nextString());
                        break;
                    case "dates":
                        // Top-level dates are parsed with isListDateParse false, so parseDate
                        // keeps every entry, including those whose end date has passed.
                        isListDateParse = false;
                        scholarshipViewBean.setImportantDateList(parseDate(reader1));
                        break;
                    case "appl_process":
                        scholarshipViewBean.setApplProcess(reader1.nextString());
                        break;
                    case "appl_additional_info":
                        scholarshipViewBean.setApplAdditionalPro(reader1.nextString());
                        break;
                    case "website":
                        scholarshipViewBean.setWebsite(reader1.nextString());
                        break;
                    case "phone_no":
                        scholarshipViewBean.setPhone(reader1.nextString());
                        break;
                    case "email":
                        scholarshipViewBean.setEmail(reader1.nextString());
                        break;
                    case "similar_by_amount":
                        // The flag is set before parsing so that this list keeps every card
                        // unfiltered; it stays true for any later "scholarships" key.
                        similarByAmount = true;
                        scholarshipViewBean.setSimilarCollegesByAmount(parseScholarship(reader1));
                        break;
                    case "similar_by_dedline":
                        // With the flag false, parseScholarship drops expired dates and filters
                        // each card by its dates, links and sponsor type.
                        similarByAmount = false;
                        scholarshipViewBean.setSimilarCollegesByDeadLine(parseScholarship(reader1));
                        break;
                    case "scholarships": {
                        //here scholarships:college scholarship list
                        ArrayList<ScholarshipListBean> lstClgScholarship = parseScholarship(reader1);
                        if (lstClgScholarship != null && lstClgScholarship.size() > 0) {
                            //this is the number of scholarship available in college specific scholarship list.
                            scholarshipViewBean.setNoOfSchol("" + lstClgScholarship.size());
                        }
                        // The list is stored even when it is empty; in that case noOfSchol keeps
                        // the value the server sent.
                        scholarshipViewBean.setClgScholarshipList(lstClgScholarship);
                        break;
                    }
                    case "is_shortlisted":
                        // The bean's nid is read at this point, so the database entry uses the
                        // right id only if "nid" came earlier in the same object. Text that is not
                        // an int is ignored, and then neither the database nor the bean flag
                        // changes.
                        String strIsShortlisted = reader1.nextString();
                        if (StringUtils.isTextValid(strIsShortlisted)) {
                            try {
                                int nIsShortlisted = Integer.parseInt(strIsShortlisted);
                                AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(activity);
                                AppDBAdapter.makeShortListEntryInDb(scholarshipViewBean.getNid(), 0, nIsShortlisted, appDBAdapter);//0 for scholarship
                                scholarshipViewBean.setIsShortListed(strIsShortlisted);
                            } catch (NumberFormatException nfe) {

                            }
                        }
                        break;
                    default:
                        reader1.skipValue();
                        break;
                }
            }
            reader1.endObject();
            // Reached only after the whole object has been consumed without an early status or
            // update return.
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early returns for "status" and "update", so the
            // reader is always closed before the method returns.
            super.closeJsonReader(reader1);
        }
        return 0;
    }

    /**
     * Reads an array of date objects into maps that keep the key order of the source. Inside a
     * filtered card list, meaning isListDateParse is true and similarByAmount is false, entries
     * whose end date has passed are dropped.
     */
    private ArrayList<LinkedHashMap<String, String>> parseDate(JsonReader reader1) throws IOException {
        ArrayList<LinkedHashMap<String, String>> importantDateList = new ArrayList<>();
        reader1.beginArray();
        while (reader1.hasNext()) {
            LinkedHashMap<String, String> hashDate = new LinkedHashMap<>();
            reader1.beginObject();
            while (reader1.hasNext()) {
                String name = reader1.nextName();
                // A null value is skipped, so that key is simply absent from the map and later
                // lookups return null.
                if (reader1.peek() == JsonToken.NULL) {
                    reader1.skipValue();
                    continue;
                }
                // Every other key is stored as text; a numeric value comes back as its digits.
                hashDate.put(name, reader1.nextString());
            }
            reader1.endObject();

            // end_date is read as seconds and multiplied by 1000 to get milliseconds, so a value
            // of 60 becomes 60000. An entry with no end_date is kept, and one whose end date is
            // not past the current date is kept as well.
            if (isListDateParse && !similarByAmount) {
                String endDate = hashDate.get("end_date");
                if (endDate == null || !DateUtils.isPastDate(DateUtils.getCurrentDate(),
                        DateUtils.getDate(Long.parseLong(endDate.trim()) * 1000))) {
                    importantDateList.add(hashDate);
                }
            } else {
                importantDateList.add(hashDate);
            }
        }
        reader1.endArray();
        return importantDateList;
    }

    /**
     * Reads an array of scholarship cards, such as similar scholarships or college scholarships,
     * and keeps either all of them or only those that pass the date, link and sponsor rules,
     * depending on similarByAmount.
     */
    private ArrayList<ScholarshipListBean> parseScholarship(JsonReader reader1) throws IOException {
        ArrayList<ScholarshipListBean> lstScholarship = new ArrayList<>();
        reader1.beginArray();
        while (reader1.hasNext()) {
            ScholarshipListBean scholarshipListBean = new ScholarshipListBean();
            reader1.beginObject();
            while (reader1.hasNext()) {
                String name = reader1.nextName();
                if (reader1.peek() == JsonToken.NULL) {
                    reader1.skipValue();
                    continue;
                }
                switch (name) {
                    case "nid":
                        scholarshipListBean.setNid(reader1.nextString());
                        break;
                    case "id":
                        scholarshipListBean.setColgScholarshipId(reader1.nextString());
                        break;
                    case "title":
                        scholarshipListBean.setTitle(reader1.nextString());
                        break;
                    case "dates":
                        // Set before parseDate so that expired dates are removed from the card; it
                        // stays true afterwards until a top-level "dates" key resets it.
                        isListDateParse = true;
                        scholarshipListBean.setDateList(parseDate(reader1));
                        break;
                    case "logo_url":
                        scholarshipListBean.setLogoUrl(reader1.nextString());
                        break;
                    case "schol_type":
                        scholarshipListBean.setScholtype(reader1.nextString());
                        break;
                    case "sponsor_type":
                        scholarshipListBean.setSponsorType(reader1.nextString());
                        break;
                    case "pdf_name":
                        scholarshipListBean.setFileName(reader1.nextString());
                        break;
                    case "pdf_size":
                        scholarshipListBean.setFileSize(reader1.nextString());
                        break;
                    case "apply_url":
                        scholarshipListBean.setApplyLink("" + reader1.nextString());
                        break;
                    case "base_url":
                        scholarshipListBean.setDownloadLink(reader1.nextString());
                        break;
                    case "amount_awarded":
                        scholarshipListBean.setAmountAwarded(reader1.nextString());
                        break;
                    // Same shortlist handling as in the detail view, keyed by the nid already read
                    // for this card.
                    case "is_shortlisted":
                        String strIsShortlisted = reader1.nextString();
                        if (StringUtils.isTextValid(strIsShortlisted)) {
                            try {
                                int nIsShortlisted = Integer.parseInt(strIsShortlisted);
                                AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(activity);
                                AppDBAdapter.makeShortListEntryInDb(scholarshipListBean.getNid(), 0, nIsShortlisted, appDBAdapter);//0 for scholarship
                                scholarshipListBean.setIsShortlisted(strIsShortlisted);
                            } catch (NumberFormatException nfe) {

                            }
                        }
                        break;
                    default:
                        reader1.skipValue();
                        break;
                }
            }
            reader1.endObject();
            // In amount mode every card is kept, whatever its dates or sponsor type.
            if (similarByAmount) {
                lstScholarship.add(scholarshipListBean);
            } else {
                // The date list has already lost its past entries here, so a card whose dates have
                // all expired has an empty list and is judged by the sponsor check below instead
                // of by cardRemovalLogic.
                if (scholarshipListBean.getDateList() != null && scholarshipListBean.getDateList().size() > 0) {
                    if (cardRemovalLogic(scholarshipListBean)) {
                        lstScholarship.add(scholarshipListBean);
                    }
                } else {
                    // A card with no dates is kept only if its sponsor type is college, ignoring
                    // case, or is missing; any other sponsor type drops it.
                    if (scholarshipListBean.getSponsorType() != null && scholarshipListBean.getSponsorType().equalsIgnoreCase(COLLEGE)) {
                        lstScholarship.add(scholarshipListBean);
                    } else if (scholarshipListBean.getSponsorType() == null) {
                        lstScholarship.add(scholarshipListBean);
                    }
                }
            }
        }
        reader1.endArray();
        return lstScholarship;
    }

    /**
     * Returns the list from the last parseScholarshipListView call, or null if no non-null list
     * has been read.
     */
    public ArrayList<ScholarshipListBean> getScholarshipList() {
        return alScholarshipList;

    }

    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    @Override
    public int getPerPageRecord() {
        return perPageRecord;
    }

    public void setPerPageRecord(int perPageRecord) {
        this.perPageRecord = perPageRecord;
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Reads a paged scholarship list response: a "scholarship" object holding the cards and the
     * record counts. It returns 5 only when at least one card was read, and 0 for an empty or
     * missing list, a null top-level value or any exception.
     */
    public int parseScholarshipListView(Reader reader) {
        JsonReader reader1 = new JsonReader(reader);

        try {
            reader1.beginObject();
            while (reader1.hasNext()) {
                String name = reader1.nextName();
                // The status parser is called with every top-level key's name; any result other
                // than 2 ends the parse with that code.
                int nStatus = super.parseStatus(activity, name, reader1);
                if (nStatus != 2) {
                    return nStatus;
                }
                // A null value for any top-level key ends the parse with 0 after closing the
                // reader.
                if (reader1.peek() == JsonToken.NULL) {
                    reader1.close();
                    return 0;
                }
                // Key names here and in the nested object are compared ignoring case.
                if (name.equalsIgnoreCase("scholarship")) {
                    reader1.beginObject();
                    while (reader1.hasNext()) {
                        String name1 = reader1.nextName();
                        // Keys inside "scholarship" that are not matched below are skipped by
                        // this loop.
                        Utils.printLog(LOG_TAG, "" + nStatus);
                        if (name1.equalsIgnoreCase("list")) {
                            // A null list is skipped, leaving alScholarshipList at its previous
                            // value.
                            if (reader1.peek() == JsonToken.NULL) {
                                reader1.skipValue();
                            } else {
                                alScholarshipList = parseScholarshipList(reader1);
                            }

                        } else if (name1.equalsIgnoreCase("total_record")) {
                            // nextInt accepts a JSON number or a string holding an int.
                            totalRecord = reader1.nextInt();
                            setTotalRecord(totalRecord);
                            Utils.printLog(LOG_TAG, "total record=" + totalRecord);
                        } else if (name1.equalsIgnoreCase("per_page_record")) {
                            perPageRecord = reader1.nextInt();
                            setPerPageRecord(perPageRecord);
                            // The page count is worked out when per_page_record is read, from the
                            // totalRecord known at that moment, so total_record must come first in
                            // the object or the old value is used (0 on a new parser). For
                            // example, 45 records at 10 per page gives 45 / 10 = 4 with remainder
                            // 5, so 5 pages; 40 records gives 4. A per_page_record of 0 throws
                            // ArithmeticException, which the catch below turns into a return of 0.
                            if (totalRecord % perPageRecord == 0) {
                                totalPages = totalRecord / perPageRecord;
                            } else {
                                totalPages = totalRecord / perPageRecord;
                                totalPages = totalPages + 1;
                            }
                            setTotalPages(totalPages);
                            Utils.printLog(LOG_TAG, "per page record=" + perPageRecord);
                        } else {
                            reader1.skipValue();
                        }
                    }
                    reader1.endObject();
                }
            }
        } catch (Exception e) {
            // Any exception, not only IOException, is logged and reported as 0.
            Log.e(LOG_TAG, "Exceptiong " + e, e);
            return 0;
        }
        // Success depends only on the list; record counts without cards still return 0.
        return alScholarshipList == null || alScholarshipList.size() == 0 ? 0 : 5;
    }

    /**
     * Reads list-page cards. Unlike parseScholarship it has no "id" key, reads "expense_covered",
     * takes dates through parseScholarshipDate and keeps every card without filtering.
     */
    private ArrayList<ScholarshipListBean> parseScholarshipList(JsonReader reader1) throws IOException {
        ArrayList<ScholarshipListBean> lstScholarship = new ArrayList<>();
        reader1.beginArray();
        while (reader1.hasNext()) {
            ScholarshipListBean scholarshipListBean = new ScholarshipListBean();
            reader1.beginObject();
            while (reader1.hasNext()) {
                String name = reader1.nextName();
                if (reader1.peek() == JsonToken.NULL) {
                    reader1.skipValue();
                    continue;
                }
                switch (name) {
                    case "nid":
                        scholarshipListBean.setNid(reader1.nextString());
                        break;
                    case "title":
                        scholarshipListBean.setTitle(reader1.nextString());
                        break;
                    case "dates":
                        scholarshipListBean.setDateList(parseScholarshipDate(reader1));
                        break;
                    case "logo_url":
                        scholarshipListBean.setLogoUrl(reader1.nextString());
                        break;
                    case "schol_type":
                        scholarshipListBean.setScholtype(reader1.nextString());
                        break;
                    case "sponsor_type":
                        scholarshipListBean.setSponsorType(reader1.nextString());
                        break;
                    case "pdf_name":
                        scholarshipListBean.setFileName(reader1.nextString());
                        break;
                    case "pdf_size":
                        scholarshipListBean.setFileSize(reader1.nextString());
                        break;
                    case "apply_url":
                        scholarshipListBean.setApplyLink("" + reader1.nextString());
                        break;
                    case "base_url":
                        scholarshipListBean.setDownloadLink(reader1.nextString());
                        break;
                    case "amount_awarded":
                        scholarshipListBean.setAmountAwarded(reader1.nextString());
                        break;
                    case "expense_covered":
                        scholarshipListBean.setExpenseCovered(reader1.nextString());
                        break;
                    case "is_shortlisted":
                        String strIsShortlisted = reader1.nextString();
                        if (StringUtils.isTextValid(strIsShortlisted)) {
                            try {
                                int nIsShortlisted = Integer.parseInt(strIsShortlisted);
                                AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(activity);
                                AppDBAdapter.makeShortListEntryInDb(scholarshipListBean.getNid(), 0, nIsShortlisted, appDBAdapter);//0 for scholarship
                                scholarshipListBean.setIsShortlisted(strIsShortlisted);
                            } catch (NumberFormatException nfe) {

                            }
                        }
                        break;
                    default:
                        reader1.skipValue();
                        break;
                }
            }
            reader1.endObject();
            // Every card is added, whatever its dates, links or sponsor type.
            lstScholarship.add(scholarshipListBean);
        }
        reader1.endArray();
        return lstScholarship;
    }

    /**
     * Reads date objects but keeps only the keys id, start_date, end_date and date_type, and drops
     * no expired entries. An object with none of these keys still adds an empty map.
     */
    private ArrayList<LinkedHashMap<String, String>> parseScholarshipDate(JsonReader reader1) throws IOException {
        ArrayList<LinkedHashMap<String, String>> importantDateList = new ArrayList<>();
        reader1.beginArray();
        while (reader1.hasNext()) {
            LinkedHashMap<String, String> hashDate = new LinkedHashMap<>();
            reader1.beginObject();
            while (reader1.hasNext()) {
                String name = reader1.nextName();
                if (reader1.peek() == JsonToken.NULL) {
                    reader1.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        hashDate.put(name, reader1.nextString());
                        break;
                    case "start_date":
                        hashDate.put(name, reader1.nextString());
                        break;
                    case "end_date":
                        hashDate.put(name, reader1.nextString());
                        break;
                    case "date_type":
                        hashDate.put(name, reader1.nextString());
                        break;
                    default:
                        reader1.skipValue();
                        break;
                }
            }
            reader1.endObject();
            importantDateList.add(hashDate);
        }
        reader1.endArray();
        return importantDateList;
    }

    /**
     * Decides whether a card with dates is kept. College-sponsored cards are always kept and cards
     * with neither link are dropped; otherwise the latest application_date and submission_date end
     * dates are compared, and the result depends on which links the card has. When called from
     * parseScholarship, past dates have already been removed.
     */
    public boolean cardRemovalLogic(ScholarshipListBean scholarshipListBean) {
        boolean isListScholarshipAdd = true;

        // The sponsor type may be missing; a card without one is not treated as college-sponsored.
        if (COLLEGE.equalsIgnoreCase(scholarshipListBean.getSponsorType())) {
            return true;

        } else if ((!StringUtils.isTextValid(scholarshipListBean.getDownloadLink()) && !StringUtils.isTextValid(scholarshipListBean.getApplyLink()))) {
            // Every branch below can therefore rely on at least one of the two links being
            // present.
            return false;
        }

        ArrayList<LinkedHashMap<String, String>> alDate = scholarshipListBean.getDateList();
        if (alDate == null) {
            // parseScholarship calls this only with a non-empty list, so this return covers other
            // callers.
            return false;
        } else {
            LinkedHashMap<String, String> firstImpDate = null;
            LinkedHashMap<String, String> secondImpDate = null;
            // For each of the two ids, matched ignoring case, this keeps the entry whose end_date
            // is greatest by DateUtils.isFirstBig; entries with other ids or without an end_date
            // are ignored.
            for (int i = 0; i < alDate.size(); i++) {
                LinkedHashMap<String, String> map = alDate.get(i);
                String id = map.get("id");
                if (StringUtils.isTextValid(id) && id.equalsIgnoreCase("application_date") && StringUtils.isTextValid(map.get("end_date"))) {
                    if (firstImpDate == null) {
                        firstImpDate = map;
                    } else {
                        if (DateUtils.isFirstBig(map.get("end_date"), firstImpDate.get("end_date")) > 0) {
                            firstImpDate = map;
                        }
                    }
                } else if (StringUtils.isTextValid(id) && id.equalsIgnoreCase("submission_date") && StringUtils.isTextValid(map.get("end_date"))) {
                    if (secondImpDate == null) {
                        secondImpDate = map;
                    } else {
                        if (DateUtils.isFirstBig(map.get("end_date"), secondImpDate.get("end_date")) > 0) {
                            secondImpDate = map;
                        }
                    }
                }
            }//for loop

            // If both kinds of date are present, the links decide the result based on which
            // deadline comes later.
            if (firstImpDate != null && secondImpDate != null) {
                int nCompare = DateUtils.isFirstBig(firstImpDate.get("end_date"), secondImpDate.get("end_date"));
                // If the application date ends no earlier than the submission date, the card is
                // kept only when it has a download link and no apply link. For example, a card
                // with only an apply link whose application date ends after its submission date is
                // dropped.
                if (nCompare >= 0) {
                    if (!StringUtils.isTextValid(scholarshipListBean.getApplyLink()) && StringUtils.isTextValid(scholarshipListBean.getDownloadLink())) {
                        isListScholarshipAdd = true;
                    } else {
                        isListScholarshipAdd = false;
                    }
                } else {
                    // If the application date ends first, the card is kept only when it has a
                    // download link; a card with just an apply link is set to false.
                    if (StringUtils.isTextValid(scholarshipListBean.getDownloadLink())) {
                        isListScholarshipAdd = true;
                    } else if (StringUtils.isTextValid(scholarshipListBean.getApplyLink())) {
                        isListScholarshipAdd = false;
                    }
                }
            } else if (firstImpDate != null) {

                // With only an application date, the card is kept only when it has an apply link.
                if (StringUtils.isTextValid(scholarshipListBean.getApplyLink())) {
                    isListScholarshipAdd = true;
                } else {
                    isListScholarshipAdd = false;
                }
            } else {
                // With no application date, whether it has a submission date or neither, the card
                // is kept only when it has a download link.
                if (StringUtils.isTextValid(scholarshipListBean.getDownloadLink())) {
                    isListScholarshipAdd = true;
                } else {
                    isListScholarshipAdd = false;
                }
            }
        }
        return isListScholarshipAdd;
    }
}

/*
 * Reads the JSON response for a single course page into a CollegeCourseBean with Gson's streaming
 * JsonReader, in one pass over the top-level object. Every top-level key goes to parseStatus
 * first, and any status other than 2 stops the parse and is returned. Otherwise a null value is
 * skipped and known keys fill the bean, with nested objects and arrays turned into ordered maps
 * and lists. Unknown keys are skipped at every level. Callers run parseCourseView and, on a return
 * of 2, read the result through getBean.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.CollegeCourseBean;
import org.brinotra.mobile.models.ExamListBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeCourseViewDataParser extends Parser {
    /**
     * Result of the most recent parseCourseView call, replaced by a new instance once the opening
     * brace has been read; stays null until a call gets that far.
     */
    private CollegeCourseBean bean;

    public CollegeCourseViewDataParser() {
    }

    /**
     * The bean may be only partly filled if the last parse returned early with a status other than
     * 2 or hit a read error.
     */
    public CollegeCourseBean getBean() {
        return bean;
    }

    /**
     * Parses the JSON Objects related to course page
     *
     * @param activity Intent Context
     * @param reader   Reader Object
     * @return parse status: 2 on success, 3 on a read error, otherwise the status reported by the response
     */
    public int parseCourseView(BaseActivity activity, Reader reader) {
        int mMessage;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            bean = new CollegeCourseBean();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Runs for each top-level name before its value is read, so a non-2 status ends
                // the parse at that key; the finally block still closes the reader.
                mMessage = parseStatus(activity, name, jsonReader);
                if (mMessage != 2)
                    return mMessage;

                // A JSON null leaves the matching bean field at its default instead of making
                // nextInt or nextString throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        bean.setCourse_id(jsonReader.nextInt());
                        continue;
                    case "course_name":
                        bean.setCourse_name(jsonReader.nextString());
                        continue;
                    case "college_id":
                        bean.setParent_college_id(jsonReader.nextInt());
                        continue;
                    case "college_name":
                        bean.setParent_college_name(jsonReader.nextString());
                        continue;
                    case "college_selectable":
                        bean.setIs_parent_clickable(jsonReader.nextBoolean());
                        continue;
                    case "shortlist":
                        bean.setShortlist(jsonReader.nextInt());
                        continue;
                    case "brochure_pdf_path":
                        bean.setPdf_path(jsonReader.nextString());
                        continue;
                    case "quick_facts":
                        // The values have mixed types (String, an ArrayList of dates, an Integer
                        // for seats), so the map holds Object. The keys are display labels rather
                        // than JSON names, and LinkedHashMap keeps them in the order the response
                        // sends them.
                        LinkedHashMap<String, Object> qFactsMap = new LinkedHashMap<>();
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            String name2 = jsonReader.nextName();
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                                continue;
                            }
                            switch (name2) {
                                case "total_fees":
                                    String totalFees = jsonReader.nextString();
                                    // Text facts are kept only when StringUtils.isTextValid
                                    // accepts them; seats has no such check.
                                    if (StringUtils.isTextValid(totalFees))
                                        qFactsMap.put("Total Fees", totalFees);
                                    break;
                                case "upcoming_date":
                                    // Null entries are dropped, and the "upcoming_dates" entry is
                                    // added only if at least one date remains.
                                    ArrayList<String> dates = new ArrayList<>();
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        if (jsonReader.peek() == JsonToken.NULL) {
                                            jsonReader.skipValue();
                                            continue;
                                        }
                                        dates.add(jsonReader.nextString());
                                    }
                                    jsonReader.endArray();
                                    if (!dates.isEmpty())
                                        qFactsMap.put("upcoming_dates", dates);
                                    break;
                                case "approval":
                                    String approval = jsonReader.nextString();
                                    if (StringUtils.isTextValid(approval))
                                        qFactsMap.put("Approval", approval);
                                    break;
                                case "exam":
                                    String exam = jsonReader.nextString();
                                    if (StringUtils.isTextValid(exam))
                                        qFactsMap.put("Exam", exam);
                                    break;
                                case "seats":
                                    qFactsMap.put("Seats", jsonReader.nextInt());
                                    break;
                                default:
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        // Set even when no fact survived, so the bean gets an empty map rather
                        // than keeping its earlier value.
                        bean.setQuick_facts(qFactsMap);
                        Utils.printLog("COURSE_PARSER", "quick facts : " + qFactsMap.toString());
                        jsonReader.endObject();
                        continue;
                    case "fee_details":
                        bean.setFee_details(jsonReader.nextString());
                        continue;
                    case "yearly_fee_data":
                        // Each array element becomes one FeeStructure holding a total, a program
                        // type and an ordered map of fee type to amount.
                        ArrayList<CollegeCourseBean.FeeStructure> feeStructure = new ArrayList<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            jsonReader.beginObject();
                            CollegeCourseBean.FeeStructure tempFeeData = new CollegeCourseBean.FeeStructure();
                            while (jsonReader.hasNext()) {
                                String name2 = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    continue;
                                }
                                switch (name2) {
                                    case "total_amount":
                                        tempFeeData.setTotal_amount(jsonReader.nextInt());
                                        break;
                                    case "course_program_type": {
                                        tempFeeData.setYearly_type(jsonReader.nextString());
                                        break;
                                    }
                                    case "fee_structure": {
                                        // Amounts are read with nextString, so numeric JSON
                                        // amounts are kept as text, e.g.
                                        // {"fees_type":"Tuition","amount":50000} gives "Tuition"
                                        // -> "50000".
                                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                                        jsonReader.beginArray();
                                        while (jsonReader.hasNext()) {
                                            jsonReader.beginObject();
                                            String fee_type = null, amount = null;
                                            while (jsonReader.hasNext()) {
                                                String name3 = jsonReader.nextName();
                                                if (jsonReader.peek() == JsonToken.NULL) {
                                                    jsonReader.skipValue();
                                                    continue;
                                                }
                                                switch (name3) {
                                                    case "fees_type":
                                                        fee_type = jsonReader.nextString();
                                                        break;
                                                    case "amount": {
                                                        amount = jsonReader.nextString();
                                                        break;
                                                    }
                                                    default:
                                                        jsonReader.skipValue();
                                                        break;

                                                }
                                            }
                                            // A pair is stored only when both parts are valid
                                            // text. A repeated fee type overwrites the earlier
                                            // amount and keeps its first position in the map.
                                            if (StringUtils.isTextValid(fee_type) &&
                                                    StringUtils.isTextValid(amount))
                                                map.put(fee_type, amount);
                                            jsonReader.endObject();
                                        }
                                        jsonReader.endArray();
                                        tempFeeData.setMap_fee_type(map);
                                        break;
                                    }
                                    default:
                                        jsonReader.skipValue();
                                        break;
                                }
                            }
                            // Added even if none of its keys matched, so the list length always
                            // equals the number of objects in the array.
                            feeStructure.add(tempFeeData);
                            jsonReader.endObject();
                        }
                        bean.setYearly_fee_data(feeStructure);
                        jsonReader.endArray();
                        continue;
                    case "category_wise_fees":
                        // Ordered map of category to total fees. A repeated category replaces the
                        // earlier amount, e.g. two "General" rows leave only the second row's
                        // amount.
                        LinkedHashMap<String, String> feesList = new LinkedHashMap<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            jsonReader.beginObject();
                            String amount = null, category = null;
                            while (jsonReader.hasNext()) {
                                String name2 = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    continue;
                                }
                                switch (name2) {
                                    case "total_fees":
                                        amount = jsonReader.nextString();
                                        break;
                                    case "category":
                                        category = jsonReader.nextString();
                                        break;
                                    default:
                                        jsonReader.skipValue();
                                        break;
                                }
                            }
                            // Rows missing either category or amount, or with text that
                            // isTextValid rejects, are dropped.
                            if (StringUtils.isTextValid(category) && StringUtils.isTextValid(amount))
                                feesList.put(category, amount);
                            jsonReader.endObject();
                        }
                        jsonReader.endArray();
                        bean.setCourse_category_wise_fees(feesList);
                        continue;
                    case "exam_accepted":
                        // Every object in the array adds one ExamListBean, even when none of its
                        // keys matched.
                        ArrayList<ExamListBean> examsList = new ArrayList<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            ExamListBean examListBean = new ExamListBean();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                                String name2 = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    continue;
                                }
                                switch (name2) {
                                    case "id":
                                        examListBean.setExamNid(jsonReader.nextInt());
                                        break;
                                    case "exam_name":
                                        examListBean.setExamName(jsonReader.nextString());
                                        break;
                                    case "exam_short_name":
                                        examListBean.setExamShortName(jsonReader.nextString());
                                        break;
                                    case "ecb_logo":
                                        examListBean.setExam_logo(jsonReader.nextString());
                                        break;
                                    default:
                                        jsonReader.skipValue();
                                        break;
                                }
                            }
                            examsList.add(examListBean);
                            jsonReader.endObject();
                        }
                        // The exam list is set only when non-empty, so an empty array leaves the
                        // bean's earlier value.
                        if (!examsList.isEmpty())
                            bean.setExam_accepted(examsList);
                        jsonReader.endArray();
                        continue;
                    case "imp_dates":
                        // Maps each section name to a list of rows of strings. Null strings inside
                        // a row are skipped, empty rows are dropped, and a section with no rows
                        // left is left out, e.g. {"Admission":[["Jan","Open"],[]],"Result":[[]]}
                        // becomes {"Admission":[["Jan","Open"]]}.
                        LinkedHashMap<String, ArrayList<ArrayList<String>>> datesMap = new LinkedHashMap<>();
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            String name2 = jsonReader.nextName();
                            ArrayList<ArrayList<String>> lists = new ArrayList<>();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                ArrayList<String> list = new ArrayList<>();
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        continue;
                                    }
                                    list.add(jsonReader.nextString());
                                }
                                if (!list.isEmpty())
                                    lists.add(list);
                                jsonReader.endArray();
                            }
                            if (!lists.isEmpty())
                                datesMap.put(name2, lists);
                            jsonReader.endArray();
                        }
                        // The map is set only when at least one section survived.
                        if (!datesMap.isEmpty())
                            bean.setCourseDatesMap(datesMap);
                        jsonReader.endObject();
                        continue;
                    case "mode":
                        bean.setCourse_mode(jsonReader.nextString());
                        continue;
                    case "duration":
                        bean.setCourse_duration(jsonReader.nextString());
                        continue;
                    case "accredation":
                        // Strings are added in array order. The list is set only if it is
                        // non-empty.
                        ArrayList<String> accredations = new ArrayList<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            accredations.add(jsonReader.nextString());
                        }
                        jsonReader.endArray();
                        if (!accredations.isEmpty())
                            bean.setAccredations(accredations);
                        continue;
                    case "approvals":
                        ArrayList<String> approvals = new ArrayList<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            approvals.add(jsonReader.nextString());
                        }
                        jsonReader.endArray();
                        if (!approvals.isEmpty())
                            bean.setApprovals(approvals);
                        continue;
                    case "offered_by":
                        bean.setDegree_offered_by(jsonReader.nextString());
                        continue;
                    case "course_details":
                        bean.setCourse_details(jsonReader.nextString());
                        continue;
                    case "admission_process":
                        bean.setAdmission_process(jsonReader.nextString());
                        continue;
                    case "eligibility_criteria":
                        bean.setEligibility_criteria(jsonReader.nextString());
                        continue;
                    case "applied_data":
                        // Unlike quick_facts, these values are written directly onto the bean's
                        // own fields instead of into a nested map.
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            String name2 = jsonReader.nextName();
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                                continue;
                            }
                            switch (name2) {
                                case "is_applied":
                                    bean.setIs_applied(jsonReader.nextInt());
                                    break;
                                case "form_id":
                                    bean.setApplied_form_id(jsonReader.nextInt());
                                    break;
                                case "link_type":
                                    bean.setApplied_link_type(jsonReader.nextString());
                                    break;
                                case "micro_link":
                                    bean.setApplied_micro_link(jsonReader.nextString());
                                    break;
                                default:
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        jsonReader.endObject();
                        continue;
                    case "menu":
                        // Every key of the menu object is read as a string, in response order; the
                        // map is set only when non-empty.
                        LinkedHashMap<String, String> menuCourseMap = new LinkedHashMap<>();
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            menuCourseMap.put(jsonReader.nextName(), jsonReader.nextString());
                        }
                        jsonReader.endObject();
                        if (!menuCourseMap.isEmpty())
                            bean.setMenuMap(menuCourseMap);
                        continue;
                    // Values of unknown keys are skipped whole, including nested objects and
                    // arrays, so the reader stays aligned on the next name.
                    default:
                        jsonReader.skipValue();
                        continue;

                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            // Runs after success, after an early status return and after an exception, so the
            // reader is closed on every path.
            closeJsonReader(jsonReader);
        }
        // Reached only when the loop finished and the closing brace was consumed without an early
        // return.
        return 2;
    }
}

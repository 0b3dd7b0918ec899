/*
 * Holds the full detail of one college course as plain fields with a getter and setter each, plus
 * a nested FeeStructure for per-year fee breakdowns. It has no parcel or serialization code of its
 * own, so every field is set and read only through these accessors. Collection fields start as
 * null until a setter supplies them, and getters return the stored object itself, not a copy.
 */
package org.brinotra.mobile.models;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CollegeCourseBean {

    /**
     * course_id and parent_college_id are ints while the names beside them are strings.
     */
    private int course_id;
    private String course_name;
    private int parent_college_id;
    private String parent_college_name;

    /**
     * Exposed through isIs_parent_clickable, the boolean getter form built from this field name.
     */
    private boolean is_parent_clickable;

    /**
     * Kept as an int, not a boolean; the bean stores whatever value is set.
     */
    private int shortlist;
    private String pdf_path;

    /**
     * A single fee text alongside a map of fee strings keyed by category, both kept as strings.
     */
    private String fee_details;
    private LinkedHashMap<String, String> course_category_wise_fees;

    /**
     * Null until set; the list holds ExamListBean elements as given.
     */
    private ArrayList<ExamListBean> exam_accepted;

    /**
     * One FeeStructure per entry, in list order.
     */
    private ArrayList<FeeStructure> yearly_fee_data;

    private String course_mode;
    private String course_duration;

    /**
     * Two plain string lists, both null until their setters are called.
     */
    private ArrayList<String> approvals;
    private ArrayList<String> accredations;

    private String degree_offered_by;

    private String course_details;
    private String admission_process;
    private String eligibility_criteria;

    /**
     * Applied state is spread over four fields: a form id, a link type, an int flag and a micro
     * link string.
     */
    private int applied_form_id;
    private String applied_link_type;
    private int is_applied;
    private String applied_micro_link;

    /**
     * Each key maps to a list of rows, and each row is itself a list of strings, so callers index
     * twice to reach one value.
     */
    private LinkedHashMap<String, ArrayList<ArrayList<String>>> courseDatesMap;

    /**
     * Insertion-ordered string pairs, null until set.
     */
    private LinkedHashMap<String, String> menuMap;

    /**
     * Values are typed as Object, so a caller must check or cast each value before use.
     */
    private LinkedHashMap<String, Object> quick_facts;

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setParent_college_id(int parent_college_id) {
        this.parent_college_id = parent_college_id;
    }

    public int getParent_college_id() {
        return parent_college_id;
    }

    public void setParent_college_name(String parent_college_name) {
        this.parent_college_name = parent_college_name;
    }

    public String getParent_college_name() {
        return parent_college_name;
    }

    /**
     * The doubled "is" comes from applying the boolean getter prefix to a field already named
     * is_parent_clickable.
     */
    public boolean isIs_parent_clickable() {
        return is_parent_clickable;
    }

    public void setIs_parent_clickable(boolean is_parent_clickable) {
        this.is_parent_clickable = is_parent_clickable;
    }

    public void setShortlist(int shortlist) {
        this.shortlist = shortlist;
    }

    public int getShortlist() {
        return shortlist;
    }

    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    public String getPdf_path() {
        return pdf_path;
    }

    public void setQuick_facts(LinkedHashMap<String, Object> quick_facts) {
        this.quick_facts = quick_facts;
    }

    public LinkedHashMap<String, Object> getQuick_facts() {
        return quick_facts;
    }

    public void setFee_details(String fee_details) {
        this.fee_details = fee_details;
    }

    public String getFee_details() {
        return fee_details;
    }

    public void setCourse_category_wise_fees(LinkedHashMap<String, String> course_category_wise_fees) {
        this.course_category_wise_fees = course_category_wise_fees;
    }

    public LinkedHashMap<String, String> getCourse_category_wise_fees() {
        return course_category_wise_fees;
    }

    public void setExam_accepted(ArrayList<ExamListBean> exam_accepted) {
        this.exam_accepted = exam_accepted;
    }

    public ArrayList<ExamListBean> getExam_accepted() {
        return exam_accepted;
    }

    public void setCourseDatesMap(LinkedHashMap<String, ArrayList<ArrayList<String>>> courseDatesMap) {
        this.courseDatesMap = courseDatesMap;
    }

    public LinkedHashMap<String, ArrayList<ArrayList<String>>> getCourseDatesMap() {
        return courseDatesMap;
    }

    public void setYearly_fee_data(ArrayList<FeeStructure> yearly_fee_data) {
        this.yearly_fee_data = yearly_fee_data;
    }

    public ArrayList<FeeStructure> getYearly_fee_data() {
        return yearly_fee_data;
    }

    public void setCourse_mode(String course_mode) {
        this.course_mode = course_mode;
    }

    public String getCourse_mode() {
        return course_mode;
    }

    public void setCourse_duration(String course_duration) {
        this.course_duration = course_duration;
    }

    public String getCourse_duration() {
        return course_duration;
    }

    public void setApprovals(ArrayList<String> approvals) {
        this.approvals = approvals;
    }

    public ArrayList<String> getApprovals() {
        return approvals;
    }

    public void setAccredations(ArrayList<String> accredations) {
        this.accredations = accredations;
    }

    public ArrayList<String> getAccredations() {
        return accredations;
    }

    public void setDegree_offered_by(String degree_offered_by) {
        this.degree_offered_by = degree_offered_by;
    }

    public String getDegree_offered_by() {
        return degree_offered_by;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
    }

    public String getCourse_details() {
        return course_details;
    }

    public void setAdmission_process(String admission_process) {
        this.admission_process = admission_process;
    }

    public String getAdmission_process() {
        return admission_process;
    }

    public void setEligibility_criteria(String eligibility_criteria) {
        this.eligibility_criteria = eligibility_criteria;
    }

    public String getEligibility_criteria() {
        return eligibility_criteria;
    }

    public void setApplied_form_id(int applied_form_id) {
        this.applied_form_id = applied_form_id;
    }

    public int getApplied_form_id() {
        return applied_form_id;
    }

    public void setApplied_link_type(String applied_link_type) {
        this.applied_link_type = applied_link_type;
    }

    public String getApplied_link_type() {
        return applied_link_type;
    }

    public void setIs_applied(int is_applied) {
        this.is_applied = is_applied;
    }

    public int getIs_applied() {
        return is_applied;
    }

    public void setApplied_micro_link(String applied_micro_link) {
        this.applied_micro_link = applied_micro_link;
    }

    public String getApplied_micro_link() {
        return applied_micro_link;
    }

    public void setMenuMap(LinkedHashMap<String, String> menuMap) {
        this.menuMap = menuMap;
    }

    public LinkedHashMap<String, String> getMenuMap() {
        return menuMap;
    }

    /**
     * One fee row: an int total, a string label and an ordered map of fee strings by type.
     */
    public static class FeeStructure {

        /**
         * The total is an int while the per-type amounts in map_fee_type are strings; the class
         * never ties one to the other.
         */
        private int total_amount;
        private String yearly_type;
        /**
         * Null until set; LinkedHashMap keeps fee types in the order they were put in.
         */
        private LinkedHashMap<String, String> map_fee_type;

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public int getTotal_amount() {
            return total_amount;
        }

        public void setYearly_type(String yearly_type) {
            this.yearly_type = yearly_type;
        }

        public String getYearly_type() {
            return yearly_type;
        }

        public void setMap_fee_type(LinkedHashMap<String, String> map_fee_type) {
            this.map_fee_type = map_fee_type;
        }

        public LinkedHashMap<String, String> getMap_fee_type() {
            return map_fee_type;
        }
    }
}

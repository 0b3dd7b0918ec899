/*
 * Carries the full comparison record for one college and course: scalar ids, counts and text, plus
 * nested ExamBean, CutoffBean and CollegePlacementBean objects and ordered string maps. It is a
 * plain mutable holder with no constructor, validation or derived logic, so each value goes in
 * through a setter and comes out unchanged through its getter. Until set, int fields read 0, the
 * double reads 0.0, and strings, lists, maps and the placement bean read null. Collections and
 * nested beans are held by reference, so later changes to them, or to what a getter returns, show
 * up in this object.
 */
package org.brinotra.mobile.college_compare.models;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CollegeCompareResultBean {

    /**
     * These ints default to 0, so a 0 from any getter here can mean either a real zero or a value
     * never set; there is no -1 sentinel as in CollegeCompareBean.
     */
    private int course_id,degree_id,college_id,domain_id,shortlist,applied_form_id,
            is_applied,establishment_year,total_students_enroll,
            nirf_rank,rank,rating_val,parent_entity_id,course_duration,course_level;
    /**
     * Kept as text exactly as supplied and never parsed, so fields such as rating or course_seats
     * are independent of the ints rating_val and seats and can disagree with them.
     */
    private String college_name,course_seats,course_eligibility,study_mode,ownership,entity_reference,
            gender,institute_type,rating,applied_link_type,
            applied_micro_link,naac_cgpa,naac_grade,aicte_enrolment,
            aicte_intake,aicte_placements,aicte_year,pdf_path,website_url,
            campus_size,course_name,colg_logo;
    /**
     * ExamBean and CutoffBean lists are separate; the setters take ArrayList rather than List, so
     * callers must build that concrete type.
     */
    private ArrayList<ExamBean> intake_exams;
    private ArrayList<CutoffBean> cutoff_list;
    /**
     * LinkedHashMap keeps insertion order, so iterating facilities returns entries in the order
     * they were put in.
     */
    private LinkedHashMap<String,String> facilities;
    private List<String> course_accre_list,course_approval_list,
            college_accre_list,college_approval_list; // approvals and accreditations
    /**
     * Also LinkedHashMaps, so the submit dates, availability dates and fee entries iterate in
     * insertion order; keys and values are plain strings whose format is not checked here.
     */
    private LinkedHashMap<String,String> submitDateMap,availDateMap,course_fees_map;
    private CollegePlacementBean placementBean; // average_package, highest_package, lowest_package, median_package, placement_count
    /**
     * Lists of raw strings; no deduplication or format check happens here.
     */
    private List<String> phone_numbers,emails;
    /**
     * seats, rate and total are set and read independently; nothing in this class computes one
     * from another or from course_seats or rating.
     */
    private int seats;
    private double rate;
    private int total;

    public void setCollege_id(int college_id) {
        this.college_id = college_id;
    }

    public int getCollege_id() {
        return college_id;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    public String getCollege_name() {
        return college_name;
    }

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

    public void setDegree_id(int degree_id) {
        this.degree_id = degree_id;
    }

    public int getDegree_id() {
        return degree_id;
    }

    public void setDomain_id(int domain_id) {
        this.domain_id = domain_id;
    }

    public int getDomain_id() {
        return domain_id;
    }

    /**
     * colg_logo is held as a plain string; nothing here loads or checks it.
     */
    public void setColg_logo(String colg_logo) {
        this.colg_logo = colg_logo;
    }

    public String getColg_logo() {
        return colg_logo;
    }

    public void setShortlist(int shortlist) {
        this.shortlist = shortlist;
    }

    public int getShortlist() {
        return shortlist;
    }

    /**
     * pdf_path is stored as given; this class never checks what it refers to.
     */
    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    public String getPdf_path() {
        return pdf_path;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public int getSeats() {
        return seats;
    }

    /**
     * Stores the reference itself; if this is never called or is passed null, getPlacementBean
     * returns null, so readers must check before calling the nested getters.
     */
    public void setPlacementBean(CollegePlacementBean placementBean) {
        this.placementBean = placementBean;
    }

    public CollegePlacementBean getPlacementBean() {
        return placementBean;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setEntity_reference(String entity_reference) {
        this.entity_reference = entity_reference;
    }

    public String getEntity_reference() {
        return entity_reference;
    }

    public void setParent_entity_id(int parent_entity_id) {
        this.parent_entity_id = parent_entity_id;
    }

    public int getParent_entity_id() {
        return parent_entity_id;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setInstitute_type(String institute_type) {
        this.institute_type = institute_type;
    }

    public String getInstitute_type() {
        return institute_type;
    }

    public void setWebsite_url(String website_url) {
        this.website_url = website_url;
    }

    public String getWebsite_url() {
        return website_url;
    }

    /**
     * The given list is stored, not copied, so adding to it later also changes what
     * getPhone_numbers returns.
     */
    public void setPhone_numbers(List<String> phone_numbers) {
        this.phone_numbers = phone_numbers;
    }

    public List<String> getPhone_numbers() {
        return phone_numbers;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public List<String> getEmails() {
        return emails;
    }

    /**
     * Returns the stored list reference or null; approvals and accreditations for college and
     * course are four separate fields that are never merged.
     */
    public List<String> getCollege_approval_list() {
        return college_approval_list;
    }

    public void setCollege_approval_list(List<String> college_approval_list) {
        this.college_approval_list = college_approval_list;
    }

    public void setCollege_accre_list(List<String> college_accre_list) {
        this.college_accre_list = college_accre_list;
    }

    public List<String> getCollege_accre_list() {
        return college_accre_list;
    }

    public void setCampus_size(String campus_size) {
        this.campus_size = campus_size;
    }

    public String getCampus_size() {
        return campus_size;
    }

    public void setEstablishment_year(int establishment_year) {
        this.establishment_year = establishment_year;
    }

    public int getEstablishment_year() {
        return establishment_year;
    }

    public void setTotal_students_enroll(int total_students_enroll) {
        this.total_students_enroll = total_students_enroll;
    }

    public int getTotal_students_enroll() {
        return total_students_enroll;
    }

    /**
     * Declared with LinkedHashMap rather than Map, so a caller must supply an insertion-ordered
     * map to set it.
     */
    public void setFacilities(LinkedHashMap<String, String> facilities) {
        this.facilities = facilities;
    }

    public LinkedHashMap<String, String> getFacilities() {
        return facilities;
    }

    public void setCourse_seats(String course_seats) {
        this.course_seats = course_seats;
    }

    public String getCourse_seats() {
        return course_seats;
    }

    public void setCourse_eligibility(String course_eligibility) {
        this.course_eligibility = course_eligibility;
    }

    public String getCourse_eligibility() {
        return course_eligibility;
    }

    public void setCourse_accre_list(List<String> course_accre_list) {
        this.course_accre_list = course_accre_list;
    }

    public List<String> getCourse_accre_list() {
        return course_accre_list;
    }

    public void setStudy_mode(String study_mode) {
        this.study_mode = study_mode;
    }

    public String getStudy_mode() {
        return study_mode;
    }

    public void setCourse_level(int course_level) {
        this.course_level = course_level;
    }

    public int getCourse_level() {
        return course_level;
    }

    public void setCourse_approval_list(List<String> course_approval_list) {
        this.course_approval_list = course_approval_list;
    }

    public List<String> getCourse_approval_list() {
        return course_approval_list;
    }

    public void setCourse_fees_map(LinkedHashMap<String, String> course_fees_map) {
        this.course_fees_map = course_fees_map;
    }

    public LinkedHashMap<String, String> getCourse_fees_map() {
        return course_fees_map;
    }

    /**
     * An int with no unit or range check; the default 0 is returned if it is never set.
     */
    public void setCourse_duration(int course_duration) {
        this.course_duration = course_duration;
    }

    public int getCourse_duration() {
        return course_duration;
    }

    public void setIntake_exams(ArrayList<ExamBean> intake_exams) {
        this.intake_exams = intake_exams;
    }

    /**
     * Returns the live list, or null if setIntake_exams was never called; callers that iterate it
     * need a null check.
     */
    public ArrayList<ExamBean> getIntake_exams() {
        return intake_exams;
    }

    /**
     * Intake exam entry whose cutoff is a double, so fractional cutoffs are kept; CutoffBean has
     * the same four fields but an int cutoff.
     */
    public static class ExamBean {
        private int exam_id;
        private String exam_name;
        private double cutoff;
        private String cutoff_type;

        public void setExam_id(int exam_id) {
            this.exam_id = exam_id;
        }

        public int getExam_id() {
            return exam_id;
        }

        public void setExam_name(String exam_name) {
            this.exam_name = exam_name;
        }

        public String getExam_name() {
            return exam_name;
        }

        public void setCutoff(double cutoff) {
            this.cutoff = cutoff;
        }

        public void setCutoff_type(String cutoff_type) {
            this.cutoff_type = cutoff_type;
        }

        public double getCutoff() {
            return cutoff;
        }

        public String getCutoff_type() {
            return cutoff_type;
        }

        /**
         * Same text layout as CutoffBean.toString, but the double prints with a decimal point,
         * e.g. 92.5 or 90.0.
         */
        @Override
        public String toString() {
            return "exam_id : "+exam_id+" exam_name : "+exam_name+
                    " cutoff : " +cutoff+" cutoff_type : "+cutoff_type;
        }
    }

    /**
     * Entry type for cutoff_list whose cutoff is an int, so copying a value over from ExamBean
     * needs a conversion, and a cast drops the fraction, e.g. 92.7 becomes 92.
     */
    public static class CutoffBean {
        private int exam_id;
        private String exam_name;
        private int cutoff;
        private String cutoff_type;

        public void setExam_id(int exam_id) {
            this.exam_id = exam_id;
        }

        public int getExam_id() {
            return exam_id;
        }

        public void setExam_name(String exam_name) {
            this.exam_name = exam_name;
        }

        public String getExam_name() {
            return exam_name;
        }

        public void setCutoff(int cutoff) {
            this.cutoff = cutoff;
        }

        public void setCutoff_type(String cutoff_type) {
            this.cutoff_type = cutoff_type;
        }

        public int getCutoff() {
            return cutoff;
        }

        public String getCutoff_type() {
            return cutoff_type;
        }
        /**
         * Prints the int cutoff without a decimal, e.g. cutoff : 90, where ExamBean would print
         * 90.0.
         */
        @Override
        public String toString() {
            return "exam_id : "+exam_id+" exam_name : "+exam_name+
                    " cutoff : " +cutoff+" cutoff_type : "+cutoff_type;
        }
    }

    public void setCutoff_list(ArrayList<CutoffBean> cutoff_list) {
        this.cutoff_list = cutoff_list;
    }

    /**
     * Returns the stored ArrayList itself, so sorting or removing entries through it changes this
     * bean's cutoff_list.
     */
    public ArrayList<CutoffBean> getCutoff_list() {
        return cutoff_list;
    }

    public void setAvailDateMap(LinkedHashMap<String, String> availDateMap) {
        this.availDateMap = availDateMap;
    }

    public LinkedHashMap<String, String> getAvailDateMap() {
        return availDateMap;
    }

    public void setSubmitDateMap(LinkedHashMap<String, String> submitDateMap) {
        this.submitDateMap = submitDateMap;
    }

    /**
     * Returns null until setSubmitDateMap has been called; there is no empty-map default.
     */
    public LinkedHashMap<String, String> getSubmitDateMap() {
        return submitDateMap;
    }

    public void setNirf_rank(int nirf_rank) {
        this.nirf_rank = nirf_rank;
    }

    public int getNirf_rank() {
        return nirf_rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    /**
     * rating (text) and rating_val (int) are separate fields; setting one does not update the
     * other.
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getRating_val() {
        return rating_val;
    }

    public void setRating_val(int rating_val) {
        this.rating_val = rating_val;
    }

    public String getRating() {
        return rating;
    }

    /**
     * Stored as an int with no range check; a caller that never sets it reads 0.
     */
    public void setIs_applied(int is_applied) {
        this.is_applied = is_applied;
    }

    public int getIs_applied() {
        return is_applied;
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

    public void setApplied_micro_link(String applied_micro_link) {
        this.applied_micro_link = applied_micro_link;
    }

    public String getApplied_micro_link() {
        return applied_micro_link;
    }

    public double getRate() {
        return rate;
    }

    /**
     * rate is a double while total is an int; neither setter checks range or links the two.
     */
    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Both naac fields stay strings, so a cgpa such as 3.5 is kept as text and any numeric
     * comparison must parse it first.
     */
    public void setNaac_cgpa(String naac_cgpa) {
        this.naac_cgpa = naac_cgpa;
    }

    public String getNaac_cgpa() {
        return naac_cgpa;
    }

    public void setNaac_grade(String naac_grade) {
        this.naac_grade = naac_grade;
    }

    public String getNaac_grade() {
        return naac_grade;
    }

    /**
     * The four aicte values are text with no shared validation; each setter and getter handles one
     * field on its own.
     */
    public void setAicte_enrolment(String aicte_enrolment) {
        this.aicte_enrolment = aicte_enrolment;
    }

    public void setAicte_intake(String aicte_intake) {
        this.aicte_intake = aicte_intake;
    }

    public void setAicte_placements(String aicte_placements) {
        this.aicte_placements = aicte_placements;
    }

    public void setAicte_year(String aicte_year) {
        this.aicte_year = aicte_year;
    }

    public String getAicte_enrolment() {
        return aicte_enrolment;
    }

    public String getAicte_intake() {
        return aicte_intake;
    }

    public String getAicte_placements() {
        return aicte_placements;
    }

    public String getAicte_year() {
        return aicte_year;
    }

    /**
     * Groups the placement figures as strings: the package amounts, a count, top_recruiter and
     * highest_internation_package. No units or numeric form are enforced, so comparing two
     * colleges by package means parsing these strings first.
     */
    public static class CollegePlacementBean {
        private String average_package,highest_package,lowest_package,
                median_package,placement_count,top_recruiter,highest_internation_package;

        public void setAverage_package(String average_package) {
            this.average_package = average_package;
        }

        public String getAverage_package() {
            return average_package;
        }

        public String getTop_recruiter() {
            return top_recruiter;
        }

        public void setTop_recruiter(String top_recruiter) {
            this.top_recruiter = top_recruiter;
        }

        public void setHighest_internation_package(String highest_internation_package) {
            this.highest_internation_package = highest_internation_package;
        }

        public void setHighest_package(String highest_package) {
            this.highest_package = highest_package;
        }

        public void setLowest_package(String lowest_package) {
            this.lowest_package = lowest_package;
        }

        public String getHighest_internation_package() {
            return highest_internation_package;
        }

        public String getHighest_package() {
            return highest_package;
        }

        public String getLowest_package() {
            return lowest_package;
        }

        public void setMedian_package(String median_package) {
            this.median_package = median_package;
        }

        public String getMedian_package() {
            return median_package;
        }

        /**
         * placement_count is also a String, so a count such as 120 is held as "120" and must be
         * parsed before any arithmetic.
         */
        public void setPlacement_count(String placement_count) {
            this.placement_count = placement_count;
        }

        public String getPlacement_count() {
            return placement_count;
        }
    }
}

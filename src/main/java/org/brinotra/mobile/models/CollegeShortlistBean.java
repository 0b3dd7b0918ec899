/*
 * Holds ids, names, an address and application link details for a course at a college. Unlike the
 * other beans here it is not Parcelable and has no constructor, so it cannot be written to a
 * Parcel directly, and its fields start as 0 or null until set.
 */
package org.brinotra.mobile.models;

public class CollegeShortlistBean {
    /**
     * is_applied is an int rather than a boolean. It and applied_form_id both read as 0 until a
     * setter runs.
     */
    private int course_id, college_id, is_applied, applied_form_id;
    /**
     * All five strings start as null, and the getters return them unchanged, so callers must
     * handle null.
     */
    private String course_name, college_address, applied_link_type, applied_micro_link, college_name;

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCollege_id(int college_id) {
        this.college_id = college_id;
    }

    public int getCollege_id() {
        return college_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    public String getCollege_name() {
        return college_name;
    }

    public void setCollege_address(String college_address) {
        this.college_address = college_address;
    }

    public String getCollege_address() {
        return college_address;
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

    public void setApplied_link_type(String applied_link_type) {
        this.applied_link_type = applied_link_type;
    }

    public String getApplied_link_type() {
        return applied_link_type;
    }

    public void setApplied_form_id(int applied_form_id) {
        this.applied_form_id = applied_form_id;
    }

    public int getApplied_form_id() {
        return applied_form_id;
    }
}

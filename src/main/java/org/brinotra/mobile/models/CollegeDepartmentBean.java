/*
 * Holds one college department record as a plain mutable bean: fourteen private fields, each with
 * a setter and a getter that copy the value in or out unchanged, plus a toString for logging. No
 * constructor is declared, so a new instance starts with every String null, every int 0 and the
 * shortlist flag false until the setters run. Nothing is checked or converted on the way in, so
 * callers get back exactly what they stored.
 */
package org.brinotra.mobile.models;

public class CollegeDepartmentBean {
    private int id;
    private String name;
    private String approval_key;
    private String ownership;
    private String approval_value;
    /**
     * is_applied and applied_form_id are plain ints whose meaning rests with the caller; an unset
     * bean reads 0 for both, which cannot be told apart from a stored 0.
     */
    private int is_applied;
    private int applied_form_id;
    private String applied_link_type;
    private String applied_micro_link;
    private String address;
    private int type_of_entity;
    private String sub_entity;
    /**
     * course_count is kept as text, unlike the int counters, so any arithmetic on it needs parsing
     * by the caller, and it may be null if never set.
     */
    private String course_count;
    private boolean is_course_shortlist;

    public void setId(int val) {
        id = val;
    }
    public int getId() {
        return id;
    }

    public void setName(String val) {
        name = val;
    }
    public String getName() {
        return name;
    }

    public void setApproval_key(String val) {
        approval_key = val;
    }
    public String getApproval_key() {
        return approval_key;
    }

    public void setOwnership(String val) {
        ownership = val;
    }
    public String getOwnership() {
        return ownership;
    }

    public void setApproval_value(String val) {
        approval_value = val;
    }
    public String getApproval_value() {
        return approval_value;
    }

    public void setIs_applied(int val) {
        is_applied = val;
    }
    public int getIs_applied() {
        return is_applied;
    }

    public void setApplied_form_id(int val) {
        applied_form_id = val;
    }
    public int getApplied_form_id() {
        return applied_form_id;
    }

    public void setApplied_link_type(String val) {
        applied_link_type = val;
    }
    public String getApplied_link_type() {
        return applied_link_type;
    }

    public void setApplied_micro_link(String val) {
        applied_micro_link = val;
    }
    public String getApplied_micro_link() {
        return applied_micro_link;
    }

    public void setAddress(String val) {
        address = val;
    }
    public String getAddress() {
        return address;
    }

    public void setType_of_entity(int val) {
        type_of_entity = val;
    }
    public int getType_of_entity() {
        return type_of_entity;
    }

    public void setSub_entity(String val) {
        sub_entity = val;
    }
    public String getSub_entity() {
        return sub_entity;
    }

    public void setCourse_count(String val) {
        course_count = val;
    }
    public String getCourse_count() {
        return course_count;
    }

    public void setIs_course_shortlist(boolean val) {
        is_course_shortlist = val;
    }
    /**
     * The boolean getter uses the get prefix and the snake-case field name, matching the other
     * accessors here, rather than an is-prefixed name.
     */
    public boolean getIs_course_shortlist() {
        return is_course_shortlist;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, but is_course_shortlist is not included; null
        // Strings appear as 'null', so a fresh bean with id set to 5 prints
        // "CollegeDepartmentBean{id=5, name='null', ...}".
        return "CollegeDepartmentBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", approval_key='" + approval_key + '\'' +
                ", ownership='" + ownership + '\'' +
                ", approval_value='" + approval_value + '\'' +
                ", is_applied=" + is_applied +
                ", applied_form_id=" + applied_form_id +
                ", applied_link_type='" + applied_link_type + '\'' +
                ", applied_micro_link='" + applied_micro_link + '\'' +
                ", address='" + address + '\'' +
                ", type_of_entity=" + type_of_entity +
                ", sub_entity='" + sub_entity + '\'' +
                ", course_count='" + course_count + '\'' +
                '}';
    }
}

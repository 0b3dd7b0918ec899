/*
 * Holds one alumni record: four text values and an integer level. The empty constructor assigns
 * nothing, so each field is filled through its setter and read back through the matching getter.
 * toString renders every field on one line.
 */
package org.brinotra.mobile.models;

public class NotableAlumniBean {

    private String alumni_name;
    private String current_designation;
    private String alumni_photo;
    private String alumni_company;
    /**
     * Stays 0 until setEduLevel runs, because the empty constructor leaves every field at its Java
     * default.
     */
    private int edu_level;

    public NotableAlumniBean() {

    }

    public String getAlumniName() {
        return this.alumni_name;
    }

    public void setAlumniName(String alumniName) {
        this.alumni_name = alumniName;
    }

    public String getCurrentDesignation() {
        return this.current_designation;
    }

    public void setCurrentDesignation(String currentDesignation) {
        this.current_designation = currentDesignation;
    }

    public String getAlumniPhoto() {
        return this.alumni_photo;
    }

    public void setAlumniPhoto(String alumniPhoto) {
        this.alumni_photo = alumniPhoto;
    }

    public String getAlumniCompany() {
        return this.alumni_company;
    }

    public void setAlumniCompany(String alumniCompany) {
        this.alumni_company = alumniCompany;
    }

    public int getEduLevel() {
        return this.edu_level;
    }

    public void setEduLevel(int educatonLevel) {
        this.edu_level = educatonLevel;
    }

    @Override
    public String toString() {
        // Every text field is quoted except alumni_company. A null name therefore prints as 'null'
        // inside quotes, while a null company prints bare as null.
        return "NotableAlumniBean{" +
                "alumni_name='" + alumni_name + '\'' +
                ", current_designation='" + current_designation + '\'' +
                ", alumni_photo='" + alumni_photo + '\'' +
                ", alumni_company=" + alumni_company +
                ", edu_level=" + edu_level +
                '}';
    }
}

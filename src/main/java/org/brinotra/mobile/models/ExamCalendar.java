/*
 * Holds one exam date entry with every field as a String, including the start and end dates, so
 * nothing is parsed or checked here.
 */
package org.brinotra.mobile.models;

/**
 * One exam date of the home exam calendar; dates are epoch seconds as text.
 */
public class ExamCalendar {

    private String examNid;
    private String examName;
    private String counsellingLevel;
    /**
     * Text epoch values compare by character, not by number: "999" sorts after "1000". Parse with
     * Long.parseLong before comparing or sorting.
     */
    private String startDate;
    /**
     * Set separately from startDate; this class does not check that the two form a valid range.
     */
    private String endDate;
    private String mode;
    private String dateType;
    private String format;

    public String getExamNid() {
        return examNid;
    }

    public void setExamNid(String examNid) {
        this.examNid = examNid;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getCounsellingLevel() {
        return counsellingLevel;
    }

    public void setCounsellingLevel(String counsellingLevel) {
        this.counsellingLevel = counsellingLevel;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}

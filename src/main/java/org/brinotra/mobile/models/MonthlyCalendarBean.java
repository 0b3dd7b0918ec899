/*
 * Describes one row of the monthly calendar list as a Serializable bean. The view type is fixed
 * when the row is created, because it is set only through the constructor and has no setter. Every
 * other field starts at its default (null, 0 or false) and is filled through setters as needed.
 * All fields are ints, booleans or Strings, so a whole row serializes as it stands.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;

/**
 * One row of the monthly calendar; the view type is a MonthlyCalendarAdapter VIEW_TYPE.
 */
public class MonthlyCalendarBean implements Serializable {

    /**
     * No setter exists; to change a row's kind, build a new bean.
     */
    private int viewType;
    private String month;
    /**
     * Plain int stored as given; the bean does not bound it.
     */
    private int colorPos;
    private int dayOfMonth;
    /**
     * The getter is isCurrentDay() and the setter setCurrentDay(), so tools using JavaBeans naming
     * see a property named currentDay.
     */
    private boolean isCurrentDay;
    private String examNid;
    private String examName;
    /**
     * Kept as text exactly as set; no date parsing happens here.
     */
    private String examDate;
    private String dateType;
    private String mode;
    private String counsellingLevel;

    public MonthlyCalendarBean(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getColorPos() {
        return colorPos;
    }

    public void setColorPos(int colorPos) {
        this.colorPos = colorPos;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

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

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCounsellingLevel() {
        return counsellingLevel;
    }

    public void setCounsellingLevel(String counsellingLevel) {
        this.counsellingLevel = counsellingLevel;
    }
}

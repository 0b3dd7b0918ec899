/*
 * Plain holder for a course name and its matched count, both kept as Strings with no conversion or
 * checks; it is not Parcelable.
 */
package org.brinotra.mobile.models;

public class BestFitCourseBean {

    private String matchedCount;
    private String courseName;

    public BestFitCourseBean() {
    }

    public String getMatchedCount() {
        return matchedCount;
    }

    public void setMatchedCount(String matchedCount) {
        this.matchedCount = matchedCount;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}

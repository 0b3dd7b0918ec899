package org.brinotra.mobile;

import java.util.ArrayList;

import org.brinotra.mobile.views.BaseActivity;

/**
 * The course-interest catalogue: which course interest ids belong to which education interest.
 * No catalogue ships with the app, so the list is empty and Home.checkUserProfile finds no match.
 */
public class CourseInterest {

    /**
     * The list is created once per instance and never reassigned, so every caller of
     * getCourseInfoList shares this same object.
     */
    private final ArrayList<CourseInterestInfo> courseInfoList = new ArrayList<>();

    public CourseInterest(BaseActivity activity) {
    }

    /**
     * Returns the live list rather than a copy, so entries a caller adds are seen by every later
     * call on this instance.
     */
    public ArrayList<CourseInterestInfo> getCourseInfoList() {
        return courseInfoList;
    }

    public static class CourseInterestInfo {
        private int educationInterestId;
        private int courseInterestId;

        public int getEducationInterestId() {
            return educationInterestId;
        }

        public int getCourseInterestId() {
            return courseInterestId;
        }
    }
}

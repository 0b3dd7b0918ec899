/*
 * Serializable holder for one degree: its names, id string, mode, duration and eligibility text, a
 * list of per-college fee rows, and an ordered string-to-string mode map. Nothing is computed.
 * Each getter returns what the matching setter stored, and collections are kept by reference, so a
 * caller that changes a returned list or map changes the bean.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Java serialization needs every non-transient field to be serializable, and String, ArrayList,
 * LinkedHashMap and the nested CourseFee all are. There is no explicit serialVersionUID, so the
 * runtime derives one from the class shape, and adding or renaming a field stops older serialized
 * instances from being read.
 */
public class DegreeBean implements Serializable {
    private String degreeName;
    private String degreeTid;
    private String degreeFullName;
    private String mode;
    private String duration;
    private String eligibility;
    private ArrayList<CourseFee> courseFeeArrayList;
    /**
     * LinkedHashMap keeps insertion order, so iterating it returns the modes in the order they
     * were put.
     */
    private LinkedHashMap<String, String> degreeModeMap;


    public LinkedHashMap<String, String> getDegreeModeMap() {
        return degreeModeMap;
    }

    public void setDegreeModeMap(LinkedHashMap<String, String> degreeModeMap) {
        this.degreeModeMap = degreeModeMap;
    }

    public ArrayList<CourseFee> getCourseFeeArrayList() {
        return courseFeeArrayList;
    }

    public void setCourseFeeArrayList(ArrayList<CourseFee> courseFeeArrayList) {
        this.courseFeeArrayList = courseFeeArrayList;
    }

    public String getEligibility() {
        return eligibility;
    }

    public void setEligibility(String eligibility) {
        this.eligibility = eligibility;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }

    public String getDegreeTid() {
        return degreeTid;
    }

    public void setDegreeTid(String degreeTid) {
        this.degreeTid = degreeTid;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDegreeFullName() {
        return degreeFullName;
    }

    public void setDegreeFullName(String degreeFullName) {
        this.degreeFullName = degreeFullName;
    }

    /**
     * Static nested, so it holds no reference to a DegreeBean and can be built alone. It
     * implements Serializable itself because courseFeeArrayList is serialized element by element.
     */
    public static class CourseFee implements Serializable {
        private String state;
        /**
         * The fee is stored as text, so parse it before comparing or summing.
         */
        private String fee;
        private String collegeName;
        private String collegeNid;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public void setCollegeName(String collegeName) {
            this.collegeName = collegeName;
        }

        public String getCollegeNid() {
            return collegeNid;
        }

        public void setCollegeNid(String collegeNid) {
            this.collegeNid = collegeNid;
        }
    }
}

/*
 * Holds an id and an insertion-ordered map of Degree entries, each Degree holding its own id and
 * an ordered map of course strings. Both classes implement Serializable, so the whole tree can be
 * serialized. Both toString methods print a nested text dump that tolerates a null map.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CareerAdvisorBean implements Serializable {

    private String ei_id;
    private LinkedHashMap<String, Degree> degreeMap;

    public void setEi_id(String ei_id) {
        this.ei_id = ei_id;
    }

    public String getEi_id() {
        return ei_id;
    }

    public void setDegreeMap(LinkedHashMap<String, Degree> degreeMap) {
        this.degreeMap = degreeMap;
    }

    public LinkedHashMap<String, Degree> getDegreeMap() {
        return degreeMap;
    }

    /**
     * Also Serializable, because Java serialization of the outer bean fails on any
     * non-serializable value inside degreeMap.
     */
    public static class Degree implements Serializable{

        private String degree_id;
        private LinkedHashMap<String, String> coursesMap;

        public void setDegree_id(String degree_id) {
            this.degree_id = degree_id;
        }

        public String getDegree_id() {
            return degree_id;
        }

        public void setCoursesMap(LinkedHashMap<String, String> coursesMap) {
            this.coursesMap = coursesMap;
        }

        public LinkedHashMap<String, String> getCoursesMap() {
            return coursesMap;
        }

        @Override
        public String toString() {
            // The null check is needed because calling toString on a null map would throw; with it
            // the text reads "null" instead.
            return "Degree_Id " + degree_id + "\n CourseMap : " + (coursesMap == null ? "null" : coursesMap.toString());
        }
    }

    @Override
    public String toString() {
        return "EducationInterest_Id " + ei_id + "\n degreeMap : " + (degreeMap == null ? "null" : degreeMap.toString());
    }
}

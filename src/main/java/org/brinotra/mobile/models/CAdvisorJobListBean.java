/*
 * Carries one career-advisor job as a Serializable bean with plain getters and setters, so a whole
 * job, including its education map, goes through Java serialization as one object; nothing is
 * computed here.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One job in a career advisor list; education maps a level to its degrees.
 */
public class CAdvisorJobListBean implements Serializable {

    private String nid;
    private String jobTitle;
    private String url;
    /**
     * LinkedHashMap keeps levels in insertion order, so iterating shows them in the order they
     * were put. Every key and list element is a String, which keeps the whole map serializable.
     */
    private LinkedHashMap<String, ArrayList<String>> education;
    /**
     * Salaries are text, so comparing them as strings is lexicographic: "10000" sorts before
     * "9000". Parse them to numbers before comparing or sorting.
     */
    private String minSalary;
    private String maxSalary;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public LinkedHashMap<String, ArrayList<String>> getEducation() {
        return education;
    }

    public void setEducation(LinkedHashMap<String, ArrayList<String>> education) {
        this.education = education;
    }

    public String getMinSalary() {
        return minSalary;
    }

    public void setMinSalary(String minSalary) {
        this.minSalary = minSalary;
    }

    public String getMaxSalary() {
        return maxSalary;
    }

    public void setMaxSalary(String maxSalary) {
        this.maxSalary = maxSalary;
    }
}

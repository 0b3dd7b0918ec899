/*
 * Pairs a college nid with its name for one popular-comparison entry, serializable as a unit.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;

public class CollegePopularComparesBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String clgNid;
    private String clgName;

    public CollegePopularComparesBean() {
    }

    public CollegePopularComparesBean(String nid, String collegeName) {
        this.clgNid = nid;
        this.clgName = collegeName;
    }

    public String getColgNid() {
        return clgNid;
    }

    public String getColgName() {
        return clgName;
    }

    public void setColgName(String clgName) {
        this.clgName = clgName;
    }

    public void setColgNid(String clgNid) {
        this.clgNid = clgNid;
    }

    @Override
    public String toString() {
        // Produces text with a leading space: nid "12" and name "A" give " CollegeNid : 12 college
        // name : A", and unset fields print as null.
        return " CollegeNid : " + clgNid + " college name : " + clgName;
    }
}

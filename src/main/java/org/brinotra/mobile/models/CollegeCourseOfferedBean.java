/*
 * Holds a course's int id, short name and full name, each set on its own; the class offers setters
 * only, no getters.
 */
package org.brinotra.mobile.models;

/**
 * A course that a college offers.
 */
public class CollegeCourseOfferedBean {

    private int id;
    private String name;
    private String fullName;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}

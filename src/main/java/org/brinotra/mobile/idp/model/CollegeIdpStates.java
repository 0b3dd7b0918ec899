/*
 * Plain holder for one preferred state: an id, a display name and a checked flag, which is the
 * only mutable selection value and starts false until setChecked is called.
 */
package org.brinotra.mobile.idp.model;

/**
 * A preferred state; the checked flag is the user's pick.
 */
public class CollegeIdpStates {

    private int id;
    private String displayName;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

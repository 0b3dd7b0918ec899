/*
 * Holds one choice with a level, a description and values. Only isChecked has a setter, so it is
 * the single field this class lets callers change.
 */
package org.brinotra.mobile.models;

/**
 * An education level or interest offered for choice.
 */
public class PreferenceMapping {

    private String level;
    private String description;
    private String values;
    private boolean isChecked;

    public String getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    public String getValues() {
        return values;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

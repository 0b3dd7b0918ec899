/*
 * Holds one college entry as a plain Serializable bean: ids, name, logo, link details,
 * description, applied date, caption, int flags for applied and featured state, and a view type.
 * Nothing is computed; each field has its own setter and getter. Unset ints read as 0 and unset
 * strings read as null.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;

public class AdmissionBuddyCollegeBean implements Serializable {
    /**
     * Fixed at 1 so serialized forms stay readable across builds while the field layout stays
     * compatible; changing it makes earlier serialized beans fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 1L;
    private int nid;
    private int appliedId;
    private String collegeName;
    private String collegeLogo;
    /**
     * Kept as an int rather than a boolean; the bean itself puts no limit on its values, and the
     * same holds for isFeatured.
     */
    private int isApplied;
    private String linkType;
    private String microLink;
    private String description;
    private String appliedOn;
    private int viewType;
    private String caption;
    private int isFeatured;

    public String getCaption() {
        return caption;
    }
    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public AdmissionBuddyCollegeBean() {
    }

    /**
     * Sets only viewType; every other field keeps its Java default, 0 or null.
     */
    public AdmissionBuddyCollegeBean(int viewType) {
        this.viewType = viewType;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getAppliedId() {
        return appliedId;
    }

    public void setAppliedId(int appliedId) {
        this.appliedId = appliedId;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getCollegeLogo() {
        return collegeLogo;
    }

    public void setCollegeLogo(String collegeLogo) {
        this.collegeLogo = collegeLogo;
    }

    public int getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getMicroLink() {
        return microLink;
    }

    public void setMicroLink(String microLink) {
        this.microLink = microLink;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppliedOn() {
        return appliedOn;
    }

    public void setAppliedOn(String appliedOn) {
        this.appliedOn = appliedOn;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

/*
 * Holds one college's ranking entry through plain getters and setters and flattens itself into a
 * Parcel so it can travel in a Bundle or Intent. A Parcel carries no field names, so writeToParcel
 * and the Parcel constructor must keep the same field order and types. CREATOR is what the
 * Parcelable framework calls to rebuild single instances and arrays.
 */
package org.brinotra.mobile.ranking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CRBean implements Parcelable {

    private int collegeId;
    /**
     * CRListAdapter shows the compare checkbox only when this is above 0; collegeId is the id it
     * passes to the compare lookup.
     */
    private int oldCollegeId;
    private String collegeName;
    /**
     * These text fields may be null; CRListAdapter reads a null rating or rank as absent and hides
     * or blanks its block.
     */
    private String overallRating;
    private String ownership;
    private int year;
    private String nirfRank;
    private String domainId;
    /**
     * Shown together as "score/total"; a value of 0 or less counts as missing for either part.
     */
    private float overallScore;
    private int overallScoreTotal;
    private String overallRank;
    private boolean isAddedIntoCompare;

    public boolean isAddedIntoCompare() {
        return isAddedIntoCompare;
    }

    public void setAddedIntoCompare(boolean addedIntoCompare) {
        isAddedIntoCompare = addedIntoCompare;
    }

    public CRBean() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A field added in only one
     * place, or at a different spot, shifts every later read onto the wrong bytes.
     */
    public CRBean(Parcel in) {
        collegeId = in.readInt();
        oldCollegeId = in.readInt();
        collegeName = in.readString();
        overallRating = in.readString();
        ownership = in.readString();
        year = in.readInt();
        nirfRank = in.readString();
        domainId = in.readString();
        overallScore = in.readFloat();
        overallScoreTotal = in.readInt();
        overallRank = in.readString();
        // Any nonzero int reads as true, matching the 1 or 0 written last in writeToParcel.
        isAddedIntoCompare = in.readInt() != 0;
    }

    /**
     * The Parcelable framework finds this static field by name; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<CRBean> CREATOR = new Creator<CRBean>() {
        @Override
        public CRBean createFromParcel(Parcel in) {
            return new CRBean(in);
        }

        @Override
        public CRBean[] newArray(int size) {
            return new CRBean[size];
        }
    };

    public int getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(int collegeId) {
        this.collegeId = collegeId;
    }

    public int getOldCollegeId() {
        return oldCollegeId;
    }

    public void setOldCollegeId(int oldCollegeId) {
        this.oldCollegeId = oldCollegeId;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(String overallRating) {
        this.overallRating = overallRating;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getNirfRank() {
        return nirfRank;
    }

    public void setNirfRank(String nirfRank) {
        this.nirfRank = nirfRank;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public float getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(float overallScore) {
        this.overallScore = overallScore;
    }

    public int getOverallScoreTotal() {
        return overallScoreTotal;
    }

    public void setOverallScoreTotal(int overallScoreTotal) {
        this.overallScoreTotal = overallScoreTotal;
    }

    public String getOverallRank() {
        return overallRank;
    }

    public void setOverallRank(String overallRank) {
        this.overallRank = overallRank;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special-content flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(collegeId);
        dest.writeInt(oldCollegeId);
        // writeString accepts null and readString returns it, so absent text fields stay null
        // after the round trip.
        dest.writeString(collegeName);
        dest.writeString(overallRating);
        dest.writeString(ownership);
        dest.writeInt(year);
        dest.writeString(nirfRank);
        dest.writeString(domainId);
        dest.writeFloat(overallScore);
        dest.writeInt(overallScoreTotal);
        dest.writeString(overallRank);
        // The flag is written as 1 or 0 because the constructor reads it back as an int.
        dest.writeInt(isAddedIntoCompare?1:0);
    }
}

/*
 * Holds one college list item (names, logo, rating and review counts, follow and applied state,
 * match strings, link fields) and moves it through a Parcel. The private constructor, reached only
 * through CREATOR, reads seventeen values in the exact order writeToParcel writes them, mixing
 * readInt for the int fields and readString for the rest. Follow and applied states are kept as
 * ints, not booleans, so they travel with writeInt like the counts.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CPCollegeListBean implements Parcelable {

    /**
     * Parcelled first, ahead of every string field, so it must stay first in both the writer and
     * the constructor.
     */
    private int viewType;

    private String collegeId;
    private String collegeName;
    private String collegeLogo;

    private String coursesOffered;
    private String rating;
    private int totalNoReviews;
    /**
     * An int flag rather than a boolean; the code stores and parcels whatever int is set.
     */
    private int isFollow;
    private int followCount;


    private String chance;
    private String bestMatch;
    private String mostPreferred;

    private String department;

    private int isApplied;

    /**
     * These two default to the empty string while the other strings default to null, so a fresh
     * bean parcels "" for them.
     */
    private String microLink = "";
    private String linkType = "";

    private int appliedId;

    public int getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public String getMicroLink() {
        return microLink;
    }

    public void setMicroLink(String microLink) {
        this.microLink = microLink;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public int getAppliedId() {
        return appliedId;
    }

    public void setAppliedId(int appliedId) {
        this.appliedId = appliedId;
    }

    /**
     * Static accessor that hands back the same CREATOR instance as the public field.
     */
    public static Creator<CPCollegeListBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Private, so new beans come only from the no-arg constructor or from CREATOR. Each read must
     * match the type and position of the write: a readInt where a writeString was done shifts
     * every later value.
     */
    private CPCollegeListBean(Parcel in) {
        viewType = in.readInt();
        collegeId = in.readString();
        collegeName = in.readString();
        collegeLogo = in.readString();
        coursesOffered = in.readString();
        rating = in.readString();
        // Three ints in a row here, matching the three writeInt calls for totalNoReviews, isFollow
        // and followCount.
        totalNoReviews = in.readInt();
        isFollow = in.readInt();
        followCount = in.readInt();
        chance = in.readString();
        bestMatch = in.readString();
        mostPreferred = in.readString();
        department = in.readString();
        // isApplied is read as an int between the string fields, mirroring its write position.
        isApplied = in.readInt();
        microLink = in.readString();
        linkType = in.readString();
        appliedId = in.readInt();
    }

    public static final Creator<CPCollegeListBean> CREATOR = new Creator<CPCollegeListBean>() {
        @Override
        public CPCollegeListBean createFromParcel(Parcel in) {
            return new CPCollegeListBean(in);
        }

        @Override
        public CPCollegeListBean[] newArray(int size) {
            return new CPCollegeListBean[size];
        }
    };

    public CPCollegeListBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay the mirror of the Parcel constructor; the int and string calls
        // must also match field by field.
        dest.writeInt(viewType);
        dest.writeString(collegeId);
        dest.writeString(collegeName);
        dest.writeString(collegeLogo);
        dest.writeString(coursesOffered);
        dest.writeString(rating);
        dest.writeInt(totalNoReviews);
        dest.writeInt(isFollow);
        dest.writeInt(followCount);
        dest.writeString(chance);
        dest.writeString(bestMatch);
        dest.writeString(mostPreferred);
        dest.writeString(department);
        dest.writeInt(isApplied);
        dest.writeString(microLink);
        dest.writeString(linkType);
        dest.writeInt(appliedId);
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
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

    public String getCoursesOffered() {
        return coursesOffered;
    }

    public void setCoursesOffered(String coursesOffered) {
        this.coursesOffered = coursesOffered;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getTotalNoReviews() {
        return totalNoReviews;
    }

    public void setTotalNoReviews(int totalNoReviews) {
        this.totalNoReviews = totalNoReviews;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getChance() {
        return chance;
    }

    public void setChance(String chance) {
        this.chance = chance;
    }

    public String getBestMatch() {
        return bestMatch;
    }

    public void setBestMatch(String bestMatch) {
        this.bestMatch = bestMatch;
    }

    public String getMostPreferred() {
        return mostPreferred;
    }

    public void setMostPreferred(String mostPreferred) {
        this.mostPreferred = mostPreferred;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}

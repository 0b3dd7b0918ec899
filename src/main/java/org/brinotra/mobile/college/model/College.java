/*
 * Holds one college entry as filled in by the list parser: display strings such as fee, exams and
 * rank rating, a form status object, and flags for featured and added-to-compare. It can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * fields in one fixed order, and CREATOR rebuilds instances from a Parcel. Otherwise it is plain
 * getters and setters with no checks, so any field may stay null or zero if its value was never
 * set.
 */
package org.brinotra.mobile.college.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.brinotra.mobile.predictors.cp.model.CPCollege;

public class College implements Parcelable {

    private int ownershipId;
    private int id;
    private String name;
    private String ownership;
    private String image;

    public boolean isFeaturedCollege() {
        return isFeaturedCollege;
    }

    public void setFeaturedCollege(boolean featuredCollege) {
        isFeaturedCollege = featuredCollege;
    }

    private boolean isFeaturedCollege;
    private String rankRating;
    private String exams;

    private CPCollege.FormStatus formStatus;
    private String fee;
    private String courseName;

    public String getRankRating() {
        return rankRating;
    }

    public void setRankRating(String rankRating) {
        this.rankRating = rankRating;
    }

    public String getExams() {
        return exams;
    }

    public void setExams(String exams) {
        this.exams = exams;
    }

    public College() {
    }

    public int getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(int ownershipId) {
        this.ownershipId = ownershipId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public CPCollege.FormStatus getFormStatus() {
        return formStatus;
    }

    public void setFormStatus(CPCollege.FormStatus formStatus) {
        this.formStatus = formStatus;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: ownershipId, id, name,
     * ownership, image, formStatus, fee, courseName, exams, rankRating, then the compare and
     * featured flags. Adding or moving a field on one side but not the other shifts every later
     * read.
     */
    protected College(Parcel in) {
        ownershipId = in.readInt();
        id = in.readInt();
        name = in.readString();
        ownership = in.readString();
        image = in.readString();
        // The nested form status is read with its own class's loader so the Parcel can create that
        // type.
        formStatus = in.readParcelable(CPCollege.FormStatus.class.getClassLoader());
        fee = in.readString();
        courseName = in.readString();
        exams = in.readString();
        rankRating = in.readString();
        // Booleans travel as ints, written as 1 or 0 and read back as true for any nonzero value.
        isAddedIntoCompare = in.readInt()!=0;
        isFeaturedCollege = in.readInt()!=0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ownershipId);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(ownership);
        dest.writeString(image);
        dest.writeParcelable(formStatus, flags);
        dest.writeString(fee);
        dest.writeString(courseName);
        dest.writeString(exams);
        dest.writeString(rankRating);
        dest.writeInt(isAddedIntoCompare ? 1 : 0);
        dest.writeInt(isFeaturedCollege ? 1 : 0);
    }

    /**
     * Android uses this static CREATOR to rebuild College objects and arrays when unparceling.
     */
    public static final Creator<College> CREATOR = new Creator<College>() {
        @Override
        public College createFromParcel(Parcel in) {
            return new College(in);
        }

        @Override
        public College[] newArray(int size) {
            return new College[size];
        }
    };

    public boolean isAddedIntoCompare() {
        return isAddedIntoCompare;
    }

    public void setAddedIntoCompare(boolean addedIntoCompare) {
        isAddedIntoCompare = addedIntoCompare;
    }

    private boolean isAddedIntoCompare;

}

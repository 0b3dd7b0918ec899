/*
 * Holds five string fields for a related campus: id, name, location, short name and logo. The
 * class moves them through an Android Parcel, with writeToParcel and the protected Parcel
 * constructor handling the strings in the same order. CREATOR is the entry point Android uses to
 * rebuild an instance, and the getters and setters pass values through unchanged.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeRelatedCampusBean implements Parcelable {
    private String collegeId;
    private String collegeName;
    private String location;
    private String collegeShortName;
    private String collegeLogo;

    public CollegeRelatedCampusBean() {
    }

    /**
     * Protected, so outside code gets instances from CREATOR or the no-arg constructor. Null
     * strings survive the round trip because writeString and readString both carry null.
     */
    protected CollegeRelatedCampusBean(Parcel in) {
        collegeId = in.readString();
        collegeName = in.readString();
        location = in.readString();
        collegeShortName = in.readString();
        collegeLogo = in.readString();
    }

    public static final Creator<CollegeRelatedCampusBean> CREATOR = new Creator<CollegeRelatedCampusBean>() {
        @Override
        public CollegeRelatedCampusBean createFromParcel(Parcel in) {
            return new CollegeRelatedCampusBean(in);
        }

        @Override
        public CollegeRelatedCampusBean[] newArray(int size) {
            return new CollegeRelatedCampusBean[size];
        }
    };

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCollegeShortName() {
        return collegeShortName;
    }

    public void setCollegeShortName(String collegeShortName) {
        this.collegeShortName = collegeShortName;
    }

    public String getCollegeLogo() {
        return collegeLogo;
    }

    public void setCollegeLogo(String collegeLogo) {
        this.collegeLogo = collegeLogo;
    }

    /**
     * Quotes each value, so a null field prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "CollegeRelatedCampusBean{" +
                "collegeId='" + collegeId + '\'' +
                ", collegeName='" + collegeName + '\'' +
                ", location='" + location + '\'' +
                ", collegeShortName='" + collegeShortName + '\'' +
                ", collegeLogo='" + collegeLogo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, name, location, short name, logo. All five are strings, so swapping two lines
     * here still compiles and runs but silently exchanges those values after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(collegeId);
        dest.writeString(collegeName);
        dest.writeString(location);
        dest.writeString(collegeShortName);
        dest.writeString(collegeLogo);
    }
}

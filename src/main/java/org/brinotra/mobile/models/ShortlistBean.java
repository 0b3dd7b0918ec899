/*
 * Holds a course's id, course name and college name and carries them between Android components as
 * a Parcelable. writeToParcel writes the int and then the two strings, and the Parcel constructor
 * reads them back in that same order; CREATOR calls that constructor when the parcel is unpacked.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course offered for shortlisting.
 */
public class ShortlistBean implements Parcelable {

    private int courseId;
    private String courseName;
    private String collegeName;

    public ShortlistBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must go at
     * the same position in both, or every later value is read from the wrong bytes.
     */
    protected ShortlistBean(Parcel in) {
        courseId = in.readInt();
        courseName = in.readString();
        collegeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(courseId);
        dest.writeString(courseName);
        dest.writeString(collegeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortlistBean> CREATOR = new Creator<ShortlistBean>() {
        @Override
        public ShortlistBean createFromParcel(Parcel in) {
            return new ShortlistBean(in);
        }

        @Override
        public ShortlistBean[] newArray(int size) {
            return new ShortlistBean[size];
        }
    };

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }
}

/*
 * Holds one course row (id, name, duration, fee, intake, offering body and two flags) and moves it
 * through a Parcel. writeToParcel and the protected constructor handle the eight fields in the
 * same fixed order. The two booleans are written as single bytes, 1 for true and 0 for false.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeCourseListBean implements Parcelable {
    private int id;
    private String courseName;
    private String courseDuration;
    private String courseFee;
    private int approvedIntake;
    /**
     * Its setter is named setShortlisted and its getter isShortlisted, so both drop the "is"
     * prefix from the field name.
     */
    private boolean isShortlisted;
    private String offeredBy;
    private boolean brochureAvailable;

    public CollegeCourseListBean() {
    }

    /**
     * Reads must follow the write order exactly: int, three strings, int, byte, string, byte.
     */
    protected CollegeCourseListBean(Parcel in) {
        id = in.readInt();
        courseName = in.readString();
        courseDuration = in.readString();
        courseFee = in.readString();
        approvedIntake = in.readInt();
        // Any nonzero byte becomes true; writeToParcel only ever writes 1 or 0 here.
        isShortlisted = in.readByte() != 0;
        offeredBy = in.readString();
        brochureAvailable = in.readByte() != 0;
    }

    public static final Creator<CollegeCourseListBean> CREATOR = new Creator<CollegeCourseListBean>() {
        @Override
        public CollegeCourseListBean createFromParcel(Parcel in) {
            return new CollegeCourseListBean(in);
        }

        @Override
        public CollegeCourseListBean[] newArray(int size) {
            return new CollegeCourseListBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(String courseDuration) {
        this.courseDuration = courseDuration;
    }

    public String getCourseFee() {
        return courseFee;
    }

    public void setCourseFee(String courseFee) {
        this.courseFee = courseFee;
    }

    public int getApprovedIntake() {
        return approvedIntake;
    }

    public void setApprovedIntake(int approvedIntake) {
        this.approvedIntake = approvedIntake;
    }

    public boolean isShortlisted() {
        return isShortlisted;
    }

    public void setShortlisted(boolean shortlisted) {
        isShortlisted = shortlisted;
    }

    public String getOfferedBy() {
        return offeredBy;
    }

    public void setOfferedBy(String offeredBy) {
        this.offeredBy = offeredBy;
    }

    public void setBrochureAvailable(boolean brochureAvailable) {
        this.brochureAvailable = brochureAvailable;
    }

    /**
     * Uses a "get" prefix, unlike isShortlisted, so callers reach this flag with
     * getBrochureAvailable.
     */
    public boolean getBrochureAvailable() {
        return brochureAvailable;
    }

    /**
     * No file descriptors are written, so zero is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor; moving a field in only one of them
        // shifts every later value.
        dest.writeInt(id);
        dest.writeString(courseName);
        dest.writeString(courseDuration);
        dest.writeString(courseFee);
        dest.writeInt(approvedIntake);
        // Encodes the flag as 1 for true and 0 for false, since it is written with writeByte
        // rather than as a boolean.
        dest.writeByte((byte) (isShortlisted ? 1 : 0));
        dest.writeString(offeredBy);
        dest.writeByte((byte) (brochureAvailable ? 1 : 0));
    }
}

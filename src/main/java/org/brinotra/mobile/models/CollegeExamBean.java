/*
 * Carries one exam linked to a college and lets Android pass it between components inside a
 * Parcel. writeToParcel writes the nine fields as strings in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The two lists
 * must therefore change together. Built with the public no-arg constructor, eight fields start as
 * empty strings while examImageUrl starts null.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeExamBean implements Parcelable {
    private String college_id = "";
    private String exam_exam_name = "";
    private String exam_exam_short_name = "";
    private String exam_id = "";
    private String exam_type = "";
    private String parent_exam_id = "";
    private String exam_name = "";
    private String exam_date = "";
    /**
     * Has no empty-string default, unlike the eight fields above, so its getter returns null until
     * set.
     */
    private String examImageUrl;

    /**
     * Reads fields purely by position: a new field needs its read inserted at the same place as
     * its write, or every later field shifts into the wrong slot. A string written as null comes
     * back null, replacing the empty-string default.
     */
    protected CollegeExamBean(Parcel in) {
        college_id = in.readString();
        exam_exam_name = in.readString();
        exam_exam_short_name = in.readString();
        exam_id = in.readString();
        exam_type = in.readString();
        parent_exam_id = in.readString();
        exam_name = in.readString();
        exam_date = in.readString();
        examImageUrl = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray only allocates an array of the requested size filled with nulls.
     */
    public static final Creator<CollegeExamBean> CREATOR = new Creator<CollegeExamBean>() {
        @Override
        public CollegeExamBean createFromParcel(Parcel in) {
            return new CollegeExamBean(in);
        }

        @Override
        public CollegeExamBean[] newArray(int size) {
            return new CollegeExamBean[size];
        }
    };

    public String getCollegeId() {
        return college_id;
    }
    public void setCollegeId(String college_id) {
        this.college_id = college_id;
    }

    public String getExamExamName() {
        return exam_exam_name;
    }
    public void setExamExamName(String exam_exam_name) {
        this.exam_exam_name = exam_exam_name;
    }

    public String getExamExamShortName() {
        return exam_exam_short_name;
    }
    public void setExamExamShortName(String exam_exam_short_name) {
        this.exam_exam_short_name = exam_exam_short_name;
    }

    public String getExamId() {
        return exam_id;
    }
    public void setExamId(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getExamType() {
        return exam_type;
    }
    public void setExamType(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getParentExamId() {
        return parent_exam_id;
    }
    public void setParentExamId(String parent_exam_id) {
        this.parent_exam_id = parent_exam_id;
    }

    public String getExamName() {
        return exam_name;
    }
    public void setExamName(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getExamDate() {
        return exam_date;
    }
    public void setExamDate(String exam_date) {
        this.exam_date = exam_date;
    }

    public void setExam_image_url(String url) {
        examImageUrl = url;
    }
    public String getExam_image_url() {
        return examImageUrl;
    }

    /**
     * Lists eight fields in declaration order; examImageUrl is not printed.
     */
    @Override
    public String toString() {
        return "CollegeExamBean{" +
                "college_id='" + college_id + '\'' +
                ", exam_exam_name='" + exam_exam_name + '\'' +
                ", exam_exam_short_name='" + exam_exam_short_name + '\'' +
                ", exam_id='" + exam_id + '\'' +
                ", exam_type='" + exam_type + '\'' +
                ", parent_exam_id='" + parent_exam_id + '\'' +
                ", exam_name='" + exam_name + '\'' +
                ", exam_date='" + exam_date + '\'' +
                '}';
    }

    public CollegeExamBean() {
    }

    /**
     * Returning 0 tells Android the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the layout the Parcel constructor expects; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(college_id);
        dest.writeString(exam_exam_name);
        dest.writeString(exam_exam_short_name);
        dest.writeString(exam_id);
        dest.writeString(exam_type);
        dest.writeString(parent_exam_id);
        dest.writeString(exam_name);
        dest.writeString(exam_date);
        dest.writeString(examImageUrl);
    }
}

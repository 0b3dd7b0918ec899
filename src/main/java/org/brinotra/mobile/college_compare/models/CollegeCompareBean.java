/*
 * Holds one college and course selection that can be passed between Android components through a
 * Parcel. writeToParcel and the Parcel constructor move the four fields in one fixed order, and
 * CREATOR rebuilds instances from that stream. equals and hashCode both rest on college_id alone,
 * so collections treat two selections of the same college as duplicates whatever course they
 * carry.
 */
package org.brinotra.mobile.college_compare.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeCompareBean implements Parcelable {

    /**
     * -1 marks an id not yet set: the no-arg constructor leaves both ids at -1, and the int
     * constructor leaves course_id at -1.
     */
    private int college_id = -1,course_id = -1;
    private String college_name,course_name;

    public CollegeCompareBean(){

    }

    public CollegeCompareBean(int college_id){
        this.college_id = college_id;
    }

    /**
     * Reads int, string, int, string in exactly the order writeToParcel writes them; changing one
     * order without the other puts values into the wrong fields.
     */
    protected CollegeCompareBean(Parcel in) {
        college_id = in.readInt();
        college_name = in.readString();
        course_id = in.readInt();
        course_name = in.readString();
    }

    public void setCollege_id(int college_id) {
        this.college_id = college_id;
    }

    public int getCollege_id() {
        return college_id;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    public String getCollege_name() {
        return college_name;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(college_id);
        dest.writeString(college_name);
        dest.writeInt(course_id);
        dest.writeString(course_name);
    }

    public static final Creator<CollegeCompareBean> CREATOR = new Creator<CollegeCompareBean>() {
        @Override
        public CollegeCompareBean createFromParcel(Parcel in) {
            return new CollegeCompareBean(in);
        }

        @Override
        public CollegeCompareBean[] newArray(int size) {
            return new CollegeCompareBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        boolean retVal = false;

        // Comparing with getClass instead of instanceof means a subclass instance never equals
        // this class. Course fields are ignored, so the same college with a different course still
        // compares equal.
        if(o!=null && o.getClass() == this.getClass()){
            int college_id2 = ((CollegeCompareBean)o).getCollege_id();
            if(this.college_id == college_id2)retVal = true;

        }
        return retVal;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Uses only college_id to stay consistent with equals; for college_id 5 the result is
        // 1*21+5 = 26, and for the unset id -1 it is 20.
        hash = hash * 21 + college_id;
        return hash;
    }

    @Override
    public String toString() {
        return "college_id:"+college_id+" college_name : "+college_name+" course_id: "
                +course_id+" course_name :"+course_name;
    }
}

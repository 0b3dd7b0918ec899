/*
 * Holds one college entry of the engineering UG list, including its application form status and
 * its compare and featured flags, and can travel through a Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them. Booleans are stored as ints, and any
 * non-zero value reads back as true. Fields inherited from HomeFeedBean are not written by
 * writeToParcel.
 */
package org.brinotra.mobile.widgets.engUgCollegeWidget;

import android.os.Parcel;
import android.os.Parcelable;

import org.brinotra.mobile.models.HomeFeedBean;
import org.brinotra.mobile.predictors.cp.model.CPCollege;

public class UGCollegeBean extends HomeFeedBean implements Parcelable {
    /**
     * The widget uses id to open details, request brochures and add to compare. college_id is kept
     * separately and is filled only from its own JSON key.
     */
    private int id;
    private String name;
    /**
     * The rank and exams stay as the strings the parser read and are not turned into numbers.
     */
    private String nirf_rank;
    private String exams;
    private int status;
    /**
     * This may be null, and the apply flow checks for null before reading the link type.
     */
    private CPCollege.FormStatus form_status;
    private int college_id;
    private boolean isAddedIntoCompare;
    private boolean isFeaturedCollege;

    public UGCollegeBean() {
    }

    public UGCollegeBean(int i) {
        super(i);
    }

    /**
     * Reads must follow the same order and types as writeToParcel; a new field has to go at the
     * same position in both methods.
     */
    protected UGCollegeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nirf_rank = in.readString();
        exams = in.readString();
        status = in.readInt();
        // FormStatus's class loader is passed so the nested parcelable can be rebuilt; a null that
        // was written reads back as null.
        form_status = in.readParcelable(CPCollege.FormStatus.class.getClassLoader());
        college_id = in.readInt();
        isAddedIntoCompare = in.readInt()!=0;
        isFeaturedCollege = in.readInt()!=0;
    }

    public static final Creator<UGCollegeBean> CREATOR = new Creator<UGCollegeBean>() {
        @Override
        public UGCollegeBean createFromParcel(Parcel in) {
            return new UGCollegeBean(in);
        }

        @Override
        public UGCollegeBean[] newArray(int size) {
            return new UGCollegeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nirf_rank);
        dest.writeString(exams);
        dest.writeInt(status);
        dest.writeParcelable(form_status,flags);
        dest.writeInt(college_id);
        // Each boolean is written as 1 or 0 to match the non-zero test in the Parcel constructor.
        dest.writeInt(isAddedIntoCompare ? 1:0);
        dest.writeInt(isFeaturedCollege ? 1 : 0);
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

    public String getNirf_rank() {
        return nirf_rank;
    }

    public void setNirf_rank(String nirf_rank) {
        this.nirf_rank = nirf_rank;
    }

    public String getExams() {
        return exams;
    }

    public void setExams(String exams) {
        this.exams = exams;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CPCollege.FormStatus getForm_status() {
        return form_status;
    }

    public void setForm_status(CPCollege.FormStatus form_status) {
        this.form_status = form_status;
    }

    public int getCollege_id() {
        return college_id;
    }

    public void setCollege_id(int college_id) {
        this.college_id = college_id;
    }

    public boolean isAddedIntoCompare() {
        return isAddedIntoCompare;
    }

    public void setAddedIntoCompare(boolean addedIntoCompare) {
        isAddedIntoCompare = addedIntoCompare;
    }

    public boolean isFeaturedCollege() {
        return isFeaturedCollege;
    }

    public void setFeaturedCollege(boolean featuredCollege) {
        isFeaturedCollege = featuredCollege;
    }

    @Override
    public String toString() {
        return "UGCollegeBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nirf_rank='" + nirf_rank + '\'' +
                ", exams='" + exams + '\'' +
                ", status=" + status +
                ", form_status=" + form_status +
                ", college_id=" + college_id +
                ", isAddedIntoCompare=" + isAddedIntoCompare +
                ", isFeaturedCollege=" + isFeaturedCollege +
                '}';
    }
}

/*
 * Carries one exam entry with ids, names, a dashboard link and an optional nested ParentExam, and
 * can be sent through a Parcel. The private Parcel constructor and writeToParcel share one fixed
 * order: int, string, int, string, int, string, then the nested ParentExam. The nested object is
 * written with writeParcelable and read back with ParentExam's class loader, so ParentExam's own
 * CREATOR rebuilds it.
 */
package org.brinotra.mobile.prepare.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamList implements Parcelable {
    private int examId;
    private String examName;
    private int streamId;
    private String short_name;
    private int user_sellable_product_group;
    private String dashboard_url;
    private ParentExam parentExam;

    public ExamList() {
    }

    /**
     * Private, so objects built from a Parcel only come through CREATOR. dashboard_url is read
     * sixth even though its accessors sit at the bottom of the class, because the order follows
     * writeToParcel and not the source layout.
     */
    private ExamList(Parcel in) {
        examId = in.readInt();
        examName = in.readString();
        streamId = in.readInt();
        short_name = in.readString();
        user_sellable_product_group = in.readInt();
        dashboard_url = in.readString();
        // The class loader lets the Parcel find ParentExam's CREATOR. A null parentExam that was
        // written earlier reads back as null.
        parentExam = in.readParcelable(ParentExam.class.getClassLoader());
    }

    public static final Creator<ExamList> CREATOR = new Creator<ExamList>() {
        @Override
        public ExamList createFromParcel(Parcel in) {
            return new ExamList(in);
        }

        @Override
        public ExamList[] newArray(int size) {
            return new ExamList[size];
        }
    };

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public int getUser_sellable_product_group() {
        return user_sellable_product_group;
    }

    public void setUser_sellable_product_group(int user_sellable_product_group) {
        this.user_sellable_product_group = user_sellable_product_group;
    }

    public ParentExam getParentExam() {
        return parentExam;
    }

    public void setParentExam(ParentExam parentExam) {
        this.parentExam = parentExam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeString(examName);
        dest.writeInt(streamId);
        dest.writeString(short_name);
        dest.writeInt(user_sellable_product_group);
        dest.writeString(dashboard_url);
        // flags are passed through unchanged so the nested ParentExam is written under the same
        // flags as this object.
        dest.writeParcelable(parentExam, flags);
    }

    public static Creator<ExamList> getCREATOR() {
        return CREATOR;
    }

    public String getDashboard_url() {
        return dashboard_url;
    }

    public void setDashboard_url(String dashboard_url) {
        this.dashboard_url = dashboard_url;
    }

}

/*
 * Holds one exam linked to the user, with ids, names, a dashboard URL and an optional nested
 * ParentExam, all transferable through a Parcel. UserSellableProductGroup nests this type as its
 * exam, so these values are written inside that object's parcel. The Parcel constructor and
 * writeToParcel walk the same seven values in the same order and hand the ParentExam to its own
 * CREATOR.
 */
package org.brinotra.mobile.prepare.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserExam  implements Parcelable{
    private int examId;
    private String examName;
    private int streamId;
    private String short_name;
    private int user_sellable_product_group;
    private String dashboard_url;
    private ParentExam parentExam;

    public UserExam() {
    }

    /**
     * Private, so parcel reads go through CREATOR. The read order must match writeToParcel
     * exactly: examId, examName, streamId, short_name, user_sellable_product_group, dashboard_url,
     * parentExam.
     */
    private UserExam(Parcel in) {
        examId = in.readInt();
        examName = in.readString();
        streamId = in.readInt();
        short_name = in.readString();
        user_sellable_product_group = in.readInt();
        dashboard_url = in.readString();
        // Uses ParentExam's class loader so the nested CREATOR can be found. A null written by
        // writeParcelable comes back as null.
        parentExam = in.readParcelable(ParentExam.class.getClassLoader());
    }

    public static final Creator<UserExam> CREATOR = new Creator<UserExam>() {
        @Override
        public UserExam createFromParcel(Parcel in) {
            return new UserExam(in);
        }

        @Override
        public UserExam[] newArray(int size) {
            return new UserExam[size];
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


    /**
     * These bytes also sit inside every enclosing UserSellableProductGroup parcel. Changing the
     * order here changes what that class's reader sees after its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeString(examName);
        dest.writeInt(streamId);
        dest.writeString(short_name);
        dest.writeInt(user_sellable_product_group);
        dest.writeString(dashboard_url);
        dest.writeParcelable(parentExam, flags);
    }

    public static Creator<UserExam> getCREATOR() {
        return CREATOR;
    }

    public String getDashboard_url() {
        return dashboard_url;
    }

    public void setDashboard_url(String dashboard_url) {
        this.dashboard_url = dashboard_url;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }

}

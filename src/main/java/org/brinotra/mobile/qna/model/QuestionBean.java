/*
 * Light question reference with an id, a title and tagged and announcement flags that can cross
 * Android components as a Parcelable. It defines no equals or hashCode, so instances compare by
 * reference.
 */
package org.brinotra.mobile.qna.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionBean implements Parcelable{
    private int id;
    private String title;
    private boolean isTagged, isAnnouncement;

    /**
     * The no-arg constructor leaves id at 0, title null and both flags false.
     */
    public QuestionBean() {}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTagged() {
        return isTagged;
    }

    public void setTagged(boolean tagged) {
        isTagged = tagged;
    }

    public boolean isAnnouncement() {
        return isAnnouncement;
    }

    public void setAnnouncement(boolean announcement) {
        isAnnouncement = announcement;
    }

    /**
     * Returns the same CREATOR instance as the static field.
     */
    public static Creator<QuestionBean> getCREATOR() {
        return CREATOR;
    }

    protected QuestionBean(Parcel in) {
        // Field order must match writeToParcel: id, title, then the two flag bytes.
        id = in.readInt();
        title = in.readString();
        // Each flag is one byte, and nonzero reads as true. The tagged byte comes before the
        // announcement byte.
        isTagged = in.readByte() != 0;
        isAnnouncement = in.readByte() != 0;
    }

    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeByte((byte) (isTagged ? 1 : 0));
        dest.writeByte((byte) (isAnnouncement ? 1 : 0));
    }
}

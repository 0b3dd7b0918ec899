/*
 * Models one page of a webinar feed as a list of WebinarUserFeedData plus flags and numbers for
 * the pages before and after, usable as an Android Parcelable. CREATOR hands each Parcel straight
 * to the protected constructor. That constructor and writeToParcel form one format and must change
 * together.
 */
package org.brinotra.mobile.premium.home.dashboard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WebinarUserFeed implements Parcelable {
    private boolean hasPre;
    private int preNum;
    private boolean hasNext;
    private int nextNum;

    /**
     * Null until setWebinarUserFeedData runs. The getter returns the stored list itself, so edits
     * through it change this object.
     */
    private List<WebinarUserFeedData> webinarUserFeedData;

    public boolean isHasPre() {
        return hasPre;
    }

    public void setHasPre(boolean hasPre) {
        this.hasPre = hasPre;
    }

    public int getPreNum() {
        return preNum;
    }

    public void setPreNum(int preNum) {
        this.preNum = preNum;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getNextNum() {
        return nextNum;
    }

    public void setNextNum(int nextNum) {
        this.nextNum = nextNum;
    }

    public List<WebinarUserFeedData> getWebinarUserFeedData() {
        return webinarUserFeedData;
    }

    public void setWebinarUserFeedData(List<WebinarUserFeedData> webinarUserFeedData) {
        this.webinarUserFeedData = webinarUserFeedData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes flag, number, flag, number in that order, and each boolean shrinks to a byte of 1
        // or 0.
        dest.writeByte((byte) (this.hasPre ? 1 : 0));
        dest.writeInt(this.preNum);
        dest.writeByte((byte) (this.hasNext ? 1 : 0));
        dest.writeInt(this.nextNum);
    }

    public WebinarUserFeed() {
    }

    protected WebinarUserFeed(Parcel in) {
        // Follows the same sequence as the writer. A stored byte 1 and int 3, for example, give
        // hasPre true and preNum 3.
        this.hasPre = in.readByte() != 0;
        this.preNum = in.readInt();
        this.hasNext = in.readByte() != 0;
        this.nextNum = in.readInt();
    }

    public static final Creator<WebinarUserFeed> CREATOR = new Creator<WebinarUserFeed>() {
        @Override
        public WebinarUserFeed createFromParcel(Parcel source) {
            return new WebinarUserFeed(source);
        }

        @Override
        public WebinarUserFeed[] newArray(int size) {
            return new WebinarUserFeed[size];
        }
    };
}

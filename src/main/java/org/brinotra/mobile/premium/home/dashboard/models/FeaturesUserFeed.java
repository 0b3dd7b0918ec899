/*
 * Holds a page of feature items, a list of FeaturesUserFeedData entries plus previous and next
 * flags and numbers, built by setters or from a Parcel. The Parcel path runs from CREATOR into the
 * protected constructor. That constructor has to read in the order writeToParcel writes.
 */
package org.brinotra.mobile.premium.home.dashboard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeaturesUserFeed implements Parcelable {
    private boolean hasPre;
    private int preNum;
    private boolean hasNext;
    private int nextNum;

    /**
     * Null until setFeaturesUserFeedData is called. The getter returns this same list rather than
     * a copy.
     */
    private List<FeaturesUserFeedData> featuresUserFeedData;

    public FeaturesUserFeed() {
    }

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

    public List<FeaturesUserFeedData> getFeaturesUserFeedData() {
        return featuresUserFeedData;
    }

    public void setFeaturesUserFeedData(List<FeaturesUserFeedData> featuresUserFeedData) {
        this.featuresUserFeedData = featuresUserFeedData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as a byte of 1 or 0, ahead of its paired int. These four values form
        // the parcelled state.
        dest.writeByte((byte) (this.hasPre ? 1 : 0));
        dest.writeInt(this.preNum);
        dest.writeByte((byte) (this.hasNext ? 1 : 0));
        dest.writeInt(this.nextNum);
    }

    protected FeaturesUserFeed(Parcel in) {
        // Reading the byte as != 0 turns 1 into true and 0 into false. Swapping a readByte with a
        // readInt would shift every later value.
        this.hasPre = in.readByte() != 0;
        this.preNum = in.readInt();
        this.hasNext = in.readByte() != 0;
        this.nextNum = in.readInt();
    }

    public static final Creator<FeaturesUserFeed> CREATOR = new Creator<FeaturesUserFeed>() {
        @Override
        public FeaturesUserFeed createFromParcel(Parcel source) {
            return new FeaturesUserFeed(source);
        }

        @Override
        public FeaturesUserFeed[] newArray(int size) {
            return new FeaturesUserFeed[size];
        }
    };
}

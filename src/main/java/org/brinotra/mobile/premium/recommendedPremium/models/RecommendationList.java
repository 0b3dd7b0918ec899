/*
 * Holds one recommended item as a content object plus its type string, and implements Parcelable
 * so Android can pass it through a Parcel.
 */
package org.brinotra.mobile.premium.recommendedPremium.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendationList implements Parcelable {
    private ObjectContent objectContent;
    private String objectType;

    public RecommendationList() {
    }

    /**
     * Mirrors writeToParcel, which writes objectType alone, so an instance rebuilt here keeps
     * objectContent at null; reads and writes must stay in the same order.
     */
    protected RecommendationList(Parcel in) {
        objectType = in.readString();
    }

    public ObjectContent getObjectContent() {
        return objectContent;
    }

    public void setObjectContent(ObjectContent objectContent) {
        this.objectContent = objectContent;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel; newArray returns an
     * array of null slots.
     */
    public static final Creator<RecommendationList> CREATOR = new Creator<RecommendationList>() {
        @Override
        public RecommendationList createFromParcel(Parcel in) {
            return new RecommendationList(in);
        }

        @Override
        public RecommendationList[] newArray(int size) {
            return new RecommendationList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(objectType);
    }
}

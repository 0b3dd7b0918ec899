/*
 * Wraps one feature feed entry as a Parcelable, pairing an objectType string with a
 * FeatureObjectContent. FeatureObjectContent is the same type that FeatureItemSelectListener
 * passes on selection.
 */
package org.brinotra.mobile.premium.home.dashboard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeaturesUserFeedData implements Parcelable {
    private String objectType;
    /**
     * Stays null until setObjectContent is called.
     */
    private FeatureObjectContent objectContent;

    public FeaturesUserFeedData() {
    }

    public FeatureObjectContent getObjectContent() {
        return objectContent;
    }

    public void setObjectContent(FeatureObjectContent objectContent) {
        this.objectContent = objectContent;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcelled form is just objectType, one string, which the protected constructor reads
        // back as its only step.
        dest.writeString(this.objectType);
    }

    protected FeaturesUserFeedData(Parcel in) {
        this.objectType = in.readString();
    }

    public static final Creator<FeaturesUserFeedData> CREATOR = new Creator<FeaturesUserFeedData>() {
        @Override
        public FeaturesUserFeedData createFromParcel(Parcel source) {
            return new FeaturesUserFeedData(source);
        }

        @Override
        public FeaturesUserFeedData[] newArray(int size) {
            return new FeaturesUserFeedData[size];
        }
    };
}

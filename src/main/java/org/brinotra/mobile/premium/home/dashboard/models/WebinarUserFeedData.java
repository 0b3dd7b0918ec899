/*
 * Pairs an objectType string with an ObjectContent for one webinar feed entry and makes it
 * Parcelable. It uses the same ObjectContent type as the article entries.
 */
package org.brinotra.mobile.premium.home.dashboard.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.brinotra.mobile.premium.recommendedPremium.models.ObjectContent;

public class WebinarUserFeedData implements Parcelable {
    private String objectType;
    private ObjectContent objectContent;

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
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // objectType is the one value written, and the Parcel constructor reads one string. Both
        // sides must gain matching lines if more fields are parcelled.
        dest.writeString(this.objectType);
    }

    public WebinarUserFeedData() {
    }

    protected WebinarUserFeedData(Parcel in) {
        this.objectType = in.readString();
    }

    /**
     * Android calls this to turn a Parcel into an entry and to make arrays of entries.
     */
    public static final Creator<WebinarUserFeedData> CREATOR = new Creator<WebinarUserFeedData>() {
        @Override
        public WebinarUserFeedData createFromParcel(Parcel source) {
            return new WebinarUserFeedData(source);
        }

        @Override
        public WebinarUserFeedData[] newArray(int size) {
            return new WebinarUserFeedData[size];
        }
    };
}

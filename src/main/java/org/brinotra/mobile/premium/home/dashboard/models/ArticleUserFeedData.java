/*
 * Pairs an objectType string with an ObjectContent for one article feed entry, and lets the entry
 * travel in a Parcel.
 */
package org.brinotra.mobile.premium.home.dashboard.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.brinotra.mobile.premium.recommendedPremium.models.ObjectContent;

public class ArticleUserFeedData implements Parcelable {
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
        // objectType is the one value written, and the Parcel constructor reads exactly one string
        // back. Any field added here needs a matching read in the same position.
        dest.writeString(this.objectType);
    }

    public ArticleUserFeedData() {
    }

    protected ArticleUserFeedData(Parcel in) {
        this.objectType = in.readString();
    }

    /**
     * Android uses this to rebuild entries from a Parcel and to allocate arrays of them.
     */
    public static final Creator<ArticleUserFeedData> CREATOR = new Creator<ArticleUserFeedData>() {
        @Override
        public ArticleUserFeedData createFromParcel(Parcel source) {
            return new ArticleUserFeedData(source);
        }

        @Override
        public ArticleUserFeedData[] newArray(int size) {
            return new ArticleUserFeedData[size];
        }
    };
}

/*
 * Wraps the list of recommendations built by the parser and makes it parcelable by packing the
 * whole list into one string in the Parcel. The Parcel constructor and writeToParcel must use the
 * same generic type so Utils can turn the string back into a List<RecommendationList>.
 */
package org.brinotra.mobile.premium.recommendedPremium.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.util.Utils;

public class RecommendedContent implements Parcelable {
    private List<RecommendationList> recommendationList;

    public RecommendedContent() {
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type List<RecommendationList> at runtime,
     * which List.class cannot express; the cast to the list type is unchecked.
     */
    protected RecommendedContent(Parcel in) {
        recommendationList = (List<RecommendationList>) Utils.read(in.readString(),
                new TypeToken<List<RecommendationList>>() {
                }.getType());
    }

    public List<RecommendationList> getRecommendationList() {
        return recommendationList;
    }

    public void setRecommendationList(List<RecommendationList> recommendationList) {
        this.recommendationList = recommendationList;
    }

    public static final Creator<RecommendedContent> CREATOR = new Creator<RecommendedContent>() {
        @Override
        public RecommendedContent createFromParcel(Parcel in) {
            return new RecommendedContent(in);
        }

        @Override
        public RecommendedContent[] newArray(int size) {
            return new RecommendedContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The list is written as a single string built by Utils.writeString rather than through
        // each element's writeToParcel, so the constructor must read back exactly one string.
        parcel.writeString(Utils.writeString(recommendationList,
                new TypeToken<List<RecommendationList>>() {
                }.getType()));
    }
}

/*
 * Holds a state name, its matched count and a raw map of locations, and parcels them in the order
 * state, matchedCount, map. The map crosses the Parcel as one string built by Utils.writeString
 * and passed back to Utils.read. Both calls use a raw LinkedHashMap TypeToken, so the token fixes
 * no key or value types.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

public class BestFitLocationBean implements Parcelable {

    private String matchedCount;
    private String state;
    private LinkedHashMap locationListMap;

    protected BestFitLocationBean(Parcel in) {
        state = in.readString();
        matchedCount = in.readString();
        // The map comes back through an unchecked cast to the raw LinkedHashMap type.
        locationListMap = (LinkedHashMap) Utils.read(in.readString(), new TypeToken<LinkedHashMap>() {
        }.getType());
    }

    public static final Creator<BestFitLocationBean> CREATOR = new Creator<BestFitLocationBean>() {
        @Override
        public BestFitLocationBean createFromParcel(Parcel in) {
            return new BestFitLocationBean(in);
        }

        @Override
        public BestFitLocationBean[] newArray(int size) {
            return new BestFitLocationBean[size];
        }
    };

    public BestFitLocationBean() {

    }

    public String getMatchedCount() {
        return matchedCount;
    }

    public void setMatchedCount(String matchedCount) {
        this.matchedCount = matchedCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public LinkedHashMap getLocationListMap() {
        return locationListMap;
    }

    public void setLocationListMap(LinkedHashMap locationListMap) {
        this.locationListMap = locationListMap;
    }

    @Override
    public boolean equals(Object obj) {
        BestFitLocationBean tempBean = (BestFitLocationBean) obj;
        return this.state.equals(tempBean.getState());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: state first, then matchedCount, then the
        // map string.
        dest.writeString(state);
        dest.writeString(matchedCount);
        dest.writeString(Utils.writeString(locationListMap, new TypeToken<LinkedHashMap>() {
        }.getType()));
    }
}

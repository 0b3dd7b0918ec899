/*
 * Holds four insertion-ordered String-to-String maps and one string, and parcels them for passing
 * between Android components. Each map crosses the Parcel as a single string. writeToParcel builds
 * that string with Utils.writeString and a Gson TypeToken type. The Parcel constructor passes the
 * string and a TypeToken type to Utils.read and casts the result. The four maps and matchedSeats
 * go in a fixed order that the constructor must mirror.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

public class BestFitCollegeInsightBean implements Parcelable {

    /**
     * A LinkedHashMap keeps entries in insertion order, so iterating any of these maps gives
     * entries in the order they were put.
     */
    private LinkedHashMap<String, String> qualityIndexMap;
    private LinkedHashMap<String, String> preferedCoursesMap;
    private LinkedHashMap<String, String> preferedExamMap;
    private LinkedHashMap<String, String> preferedLocMap;
    private String matchedSeats;

    /**
     * Leaves all four maps and matchedSeats null, so each getter returns null until a setter or
     * the Parcel constructor fills the field.
     */
    public BestFitCollegeInsightBean() {
    }

    /**
     * The maps are read back in the order writeToParcel wrote them. The TypeToken names String
     * keys to match the fields, so the keys come back as String values.
     */
    protected BestFitCollegeInsightBean(Parcel in) {
        // The cast is unchecked; the map's element types rest only on what Utils.read builds from
        // the given type.
        qualityIndexMap = (LinkedHashMap<String, String>) Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        preferedCoursesMap = (LinkedHashMap<String, String>) Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        preferedExamMap = (LinkedHashMap<String, String>) Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        preferedLocMap = (LinkedHashMap<String, String>) Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        // matchedSeats is read last because writeToParcel writes it last.
        matchedSeats = in.readString();
    }

    public static final Creator<BestFitCollegeInsightBean> CREATOR = new Creator<BestFitCollegeInsightBean>() {
        @Override
        public BestFitCollegeInsightBean createFromParcel(Parcel in) {
            return new BestFitCollegeInsightBean(in);
        }

        @Override
        public BestFitCollegeInsightBean[] newArray(int size) {
            return new BestFitCollegeInsightBean[size];
        }
    };

    public String getMatchedSeats() {
        return matchedSeats;
    }

    public void setMatchedSeats(String matchedSeats) {
        this.matchedSeats = matchedSeats;
    }

    public LinkedHashMap<String, String> getPreferedCoursesMap() {
        return preferedCoursesMap;
    }

    /**
     * Setters store the caller's map object itself, so later changes the caller makes to that map
     * show through the getter.
     */
    public void setPreferedCoursesMap(LinkedHashMap<String, String> preferedCoursesMap) {
        this.preferedCoursesMap = preferedCoursesMap;
    }

    public LinkedHashMap<String, String> getPreferedExamMap() {
        return preferedExamMap;
    }

    public void setPreferedExamMap(LinkedHashMap<String, String> getPreferedExamMap) {
        this.preferedExamMap = getPreferedExamMap;
    }

    public LinkedHashMap<String, String> getPreferedLocMap() {
        return preferedLocMap;
    }

    public void setPreferedLocMap(LinkedHashMap<String, String> getPreferedLocMap) {
        this.preferedLocMap = getPreferedLocMap;
    }

    public LinkedHashMap<String, String> getQualityIndexMap() {
        return qualityIndexMap;
    }

    public void setQualityIndexMap(LinkedHashMap<String, String> qualityIndexMap) {
        this.qualityIndexMap = qualityIndexMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each map is passed with a TypeToken type to Utils.writeString, and the resulting strings
        // are written in this order: quality index, preferred courses, preferred exam, preferred
        // location.
        dest.writeString(Utils.writeString(qualityIndexMap,new TypeToken<LinkedHashMap<Integer, String>>() {
        }.getType()));
        dest.writeString(Utils.writeString(preferedCoursesMap,new TypeToken<LinkedHashMap<Integer, String>>() {
        }.getType()));
        dest.writeString(Utils.writeString(preferedExamMap,new TypeToken<LinkedHashMap<Integer, String>>() {
        }.getType()));
        dest.writeString(Utils.writeString(preferedLocMap,new TypeToken<LinkedHashMap<Integer, String>>() {
        }.getType()));
        dest.writeString(matchedSeats);
    }
}

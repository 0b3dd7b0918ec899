/*
 * Holds one named score with its total and moves it through an Android Parcel in the order name,
 * score, total. The Parcel constructor reads the values back in that same order.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeRankNIRFParamsBean implements Parcelable {
    private String name;
    private double score;
    private int total;

    /**
     * Public, so other code can build one straight from a Parcel. The read sequence of string,
     * double, int must mirror writeToParcel, or the double and int are filled from the wrong
     * bytes.
     */
    public CollegeRankNIRFParamsBean(Parcel in) {
        name = in.readString();
        score = in.readDouble();
        total = in.readInt();
    }

    public CollegeRankNIRFParamsBean() {
    }

    /**
     * Parcel reading uses this, including readArrayList in CollegeRankRatingBean, to rebuild each
     * entry of the NIRF parameter list.
     */
    public static final Creator<CollegeRankNIRFParamsBean> CREATOR = new Creator<CollegeRankNIRFParamsBean>() {
        @Override
        public CollegeRankNIRFParamsBean createFromParcel(Parcel in) {
            return new CollegeRankNIRFParamsBean(in);
        }

        @Override
        public CollegeRankNIRFParamsBean[] newArray(int size) {
            return new CollegeRankNIRFParamsBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "CollegeRankingParametersBean{" +
                "name='" + name + '\'' +
                ", score='" + score + '\'' +
                ", total='" + total + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no count or version header, so adding a field means editing this method and the
     * Parcel constructor together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(score);
        dest.writeInt(total);
    }
}

/*
 * Holds a stream's rank, score, rating, score total and year twice over, once in Careers_ fields
 * and once in NIRF_ fields, plus a list of per-parameter scores for each set. writeToParcel writes
 * the thirteen scalars in a fixed order and then the two lists. The Parcel constructor reads them
 * back in that order, passing each list's element class loader so the nested beans can be rebuilt
 * through their own CREATOR fields. Getters and setters store and return values unchanged,
 * including the lists, which are shared by reference.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CollegeRankRatingBean implements Parcelable {
    private int stream_id;
    private String stream_name;
    private boolean is_stream;
    private String Careers_overall_rank;
    private String NIRF_overall_rank;
    private double Careers_overall_score;
    private double NIRF_overall_score;
    private String Careers_overall_rating;
    private String NIRF_overall_rating;
    private int Careers_overall_score_total;
    private int NIRF_overall_score_total;
    private int Careers_year;
    private int NIRF_year;
    /**
     * Elements are CollegeRankingParametersBean objects. writeList parcels each one along with its
     * class name, so the reader can tell which CREATOR to use.
     */
    private ArrayList<CollegeRankingParametersBean> Careers_rank_parameters;
    /**
     * Elements are CollegeRankNIRFParamsBean objects, parcelled the same way as the Careers list.
     */
    private ArrayList<CollegeRankNIRFParamsBean> NIRF_rank_parameters;

    /**
     * Reads the thirteen scalar fields and the two parameter lists in the order writeToParcel writes them; changing the order
     * or type of any field here or there breaks every later field.
     */
    public CollegeRankRatingBean(Parcel in) {
        stream_id = in.readInt();
        stream_name = in.readString();
        // The boolean travels as one byte. writeToParcel only writes 1 or 0, and any non-zero byte
        // reads back as true.
        is_stream = in.readByte() != 0;
        Careers_overall_rank = in.readString();
        NIRF_overall_rank = in.readString();
        Careers_overall_score = in.readDouble();
        NIRF_overall_score = in.readDouble();
        Careers_overall_rating = in.readString();
        NIRF_overall_rating = in.readString();
        Careers_overall_score_total = in.readInt();
        NIRF_overall_score_total = in.readInt();
        Careers_year = in.readInt();
        NIRF_year = in.readInt();
        // readArrayList needs a class loader that can find the element class, or the Parcelable
        // elements cannot be resolved. A list written as null reads back as null, and an empty
        // list reads back as an empty ArrayList.
        Careers_rank_parameters = in.readArrayList(CollegeRankingParametersBean.class.getClassLoader());
        NIRF_rank_parameters = in.readArrayList(CollegeRankNIRFParamsBean.class.getClassLoader());
    }

    public CollegeRankRatingBean() {
    }

    /**
     * Android finds this field by name to unparcel the bean. createFromParcel delegates to the
     * public Parcel constructor, and newArray supports parcelling arrays of this type.
     */
    public static final Creator<CollegeRankRatingBean> CREATOR = new Creator<CollegeRankRatingBean>() {
        @Override
        public CollegeRankRatingBean createFromParcel(Parcel in) {
            return new CollegeRankRatingBean(in);
        }

        @Override
        public CollegeRankRatingBean[] newArray(int size) {
            return new CollegeRankRatingBean[size];
        }
    };

    public int getStreamId() {
        return stream_id;
    }

    public void setStreamId(int stream_id) {
        this.stream_id = stream_id;
    }

    public String getStreamName() {
        return stream_name;
    }

    public void setStreamName(String stream_name) {
        this.stream_name = stream_name;
    }

    public boolean isIsStream() {
        return is_stream;
    }

    public void setIsStream(boolean is_stream) {
        this.is_stream = is_stream;
    }

    /**
     * Ranks and ratings are kept as Strings, while scores are doubles and score totals and years
     * are ints, so a rank is never parsed or compared as a number here.
     */
    public String getCareers_overall_rank() {
        return Careers_overall_rank;
    }

    public void setCareers_overall_rank(String careersOverallRank) {
        this.Careers_overall_rank = careersOverallRank;
    }

    public String getNIRF_overall_rank() {
        return NIRF_overall_rank;
    }

    public void setNIRF_overall_rank(String nirfOverallRank) {
        this.NIRF_overall_rank = nirfOverallRank;
    }

    public double getCareers_overall_score() {
        return Careers_overall_score;
    }

    public void setCareers_overall_score(double careersOverallScore) {
        this.Careers_overall_score = careersOverallScore;
    }

    public double getNIRF_overall_score() {
        return NIRF_overall_score;
    }

    public void setNIRF_overall_score(double nirfOverallScore) {
        this.NIRF_overall_score = nirfOverallScore;
    }

    public String getCareers_overall_rating() {
        return Careers_overall_rating;
    }

    public void setCareers_overall_rating(String careersOverallRating) {
        this.Careers_overall_rating = careersOverallRating;
    }

    public String getNIRF_overall_rating() {
        return NIRF_overall_rating;
    }

    public void setNIRF_overall_rating(String nirfOverallRating) {
        this.NIRF_overall_rating = nirfOverallRating;
    }

    public int getCareers_overall_score_total() {
        return Careers_overall_score_total;
    }

    public void setCareers_overall_score_total(int careersOverallScoreTotal) {
        this.Careers_overall_score_total = careersOverallScoreTotal;
    }

    public int getNIRF_overall_score_total() {
        return NIRF_overall_score_total;
    }

    public void setNIRF_overall_score_total(int nirfOverallScoreTotal) {
        this.NIRF_overall_score_total = nirfOverallScoreTotal;
    }

    public int getCareers_year() {
        return Careers_year;
    }

    public void setCareers_year(int careersYear) {
        this.Careers_year = careersYear;
    }

    public int getNIRF_year() {
        return NIRF_year;
    }

    public void setNIRF_year(int nirfYear) {
        this.NIRF_year = nirfYear;
    }

    public ArrayList<CollegeRankingParametersBean> getCareers_rank_parameters() {
        return Careers_rank_parameters;
    }

    public void setCareers_rank_parameters(ArrayList<CollegeRankingParametersBean> careersRankParameters) {
        this.Careers_rank_parameters = careersRankParameters;
    }

    public ArrayList<CollegeRankNIRFParamsBean> getNIRF_rank_parameters() {
        return NIRF_rank_parameters;
    }

    public void setNIRF_rank_parameters(ArrayList<CollegeRankNIRFParamsBean> nirfRankParameters) {
        this.NIRF_rank_parameters = nirfRankParameters;
    }

    /**
     * Labels the Careers_ values with a C_ prefix, and prints each parameter list through its
     * elements' own toString methods.
     */
    @Override
    public String toString() {
        return "CollegeRankRatingBean{" +
                "stream_id=" + stream_id +
                ", stream_name='" + stream_name + '\'' +
                ", is_stream=" + is_stream +
                ", C_rank='" + Careers_overall_rank + '\'' +
                ", NIRF_rank='" + NIRF_overall_rank + '\'' +
                ", C_score=" + Careers_overall_score +
                ", NIRF_score=" + NIRF_overall_score +
                ", C_rating='" + Careers_overall_rating + '\'' +
                ", NIRF_rating='" + NIRF_overall_rating + '\'' +
                ", C_score_total=" + Careers_overall_score_total +
                ", NIRF_score_total=" + NIRF_overall_score_total +
                ", C_year=" + Careers_year +
                ", NIRF_year=" + NIRF_year +
                ", C_rankingParameters=" + Careers_rank_parameters +
                ", NIRF_rankingParameters=" + NIRF_rank_parameters +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the exact sequence the Parcel constructor reads: int, string, byte, two strings, two
     * doubles, two strings, four ints, then the Careers list and the NIRF list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stream_id);
        dest.writeString(stream_name);
        dest.writeByte((byte) (is_stream ? 1 : 0));
        dest.writeString(Careers_overall_rank);
        dest.writeString(NIRF_overall_rank);
        dest.writeDouble(Careers_overall_score);
        dest.writeDouble(NIRF_overall_score);
        dest.writeString(Careers_overall_rating);
        dest.writeString(NIRF_overall_rating);
        dest.writeInt(Careers_overall_score_total);
        dest.writeInt(NIRF_overall_score_total);
        dest.writeInt(Careers_year);
        dest.writeInt(NIRF_year);
        // writeList writes the size and then each element through writeValue, which records a type
        // tag and class name before the element's fields. A null list writes only -1.
        dest.writeList(Careers_rank_parameters);
        dest.writeList(NIRF_rank_parameters);
    }
}

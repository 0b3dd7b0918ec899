/*
 * Holds a prediction result and moves it between Android components as a Parcelable: a status
 * code, an error message, four text fields and eight insertion-ordered maps. writeToParcel sends
 * the int and strings directly and turns each map into one string through Utils.writeString. The
 * protected constructor reads them back in the same order, passing each string to Utils.read with
 * the matching TypeToken. A map must use the same generic type on both sides.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

public class PredictorResultBean implements Parcelable {
    private String exam_name;
    private String eligibility_msg;
    private String min_score_cutoff;
    private String qualifying_status;
    /**
     * LinkedHashMap keeps keys in insertion order, so callers iterate in the order in which the
     * map was filled.
     */
    private LinkedHashMap<String,String> overall_percentile_map;
    private LinkedHashMap<String, String> overall_rank_map;
    private LinkedHashMap<String, String> sectionalPercentileList;
    private LinkedHashMap<String, Float> difficultyMap;
    /**
     * Each key maps to a list of floats rather than a single value; marksComparisonMap has the
     * same shape.
     */
    private LinkedHashMap<String, ArrayList<Float>> slotMap;
    private LinkedHashMap<String, ArrayList<Float>> marksComparisonMap;
    private LinkedHashMap<String, Float> workDistributionMap;
    private LinkedHashMap<String, Float> scorePatternMap;
    /**
     * Paired with errMsg, which is set through setErrorMsg and read through getErrMsg.
     */
    private int status;
    private String errMsg;

    public PredictorResultBean() {
    }

    /**
     * The order here must match writeToParcel exactly: one int, five plain strings, then eight map
     * strings from overall_percentile_map through scorePatternMap.
     */
    protected PredictorResultBean(Parcel in) {
        status=in.readInt();
        errMsg=in.readString();
        exam_name = in.readString();
        eligibility_msg = in.readString();
        min_score_cutoff = in.readString();
        qualifying_status = in.readString();

        // maps are parcelled as JSON strings
        overall_percentile_map= Utils.read(in.readString(),new TypeToken<LinkedHashMap<String,String>>(){}.getType());
        overall_rank_map= Utils.read(in.readString(),new TypeToken<LinkedHashMap<String,String>>(){}.getType());
        sectionalPercentileList= Utils.read(in.readString(),new TypeToken<LinkedHashMap<String,String>>(){}.getType());
        // From here the value type is Float, matching the TypeToken used when difficultyMap is
        // written.
        difficultyMap= Utils.read(in.readString(),new TypeToken<LinkedHashMap<String,Float>>(){}.getType());
        // The anonymous TypeToken subclass keeps the full LinkedHashMap<String, ArrayList<Float>>
        // type, which a plain class literal would lose to erasure.
        slotMap= Utils.read(in.readString(),new TypeToken<LinkedHashMap<String,ArrayList<Float>>>(){}.getType());
        marksComparisonMap= Utils.read(in.readString(),new TypeToken<LinkedHashMap<String,ArrayList<Float>>>(){}.getType());
        workDistributionMap= Utils.read(in.readString(),new TypeToken<LinkedHashMap<String,Float>>(){}.getType());
        scorePatternMap= Utils.read(in.readString(),new TypeToken<LinkedHashMap<String,Float>>(){}.getType());
    }

    /**
     * Writes status and errMsg first, then the four text fields, then the maps; the constructor
     * depends on this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(errMsg);
        dest.writeString(exam_name);
        dest.writeString(eligibility_msg);
        dest.writeString(min_score_cutoff);
        dest.writeString(qualifying_status);
        // Each map becomes a single Parcel string, and the TypeToken given here is the same one
        // the constructor passes to Utils.read for that map.
        dest.writeString(Utils.writeString(overall_percentile_map,new TypeToken<LinkedHashMap<String,String>>(){}.getType()));
        dest.writeString(Utils.writeString(overall_rank_map,new TypeToken<LinkedHashMap<String,String>>(){}.getType()));
        dest.writeString(Utils.writeString(sectionalPercentileList,new TypeToken<LinkedHashMap<String,String>>(){}.getType()));
        dest.writeString(Utils.writeString(difficultyMap,new TypeToken<LinkedHashMap<String,Float>>(){}.getType()));
        dest.writeString(Utils.writeString(slotMap,new TypeToken<LinkedHashMap<String,ArrayList<Float>>>(){}.getType()));
        dest.writeString(Utils.writeString(marksComparisonMap,new TypeToken<LinkedHashMap<String,ArrayList<Float>>>(){}.getType()));
        dest.writeString(Utils.writeString(workDistributionMap,new TypeToken<LinkedHashMap<String,Float>>(){}.getType()));
        dest.writeString(Utils.writeString(scorePatternMap,new TypeToken<LinkedHashMap<String,Float>>(){}.getType()));
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<PredictorResultBean> CREATOR = new Creator<PredictorResultBean>() {
        @Override
        public PredictorResultBean createFromParcel(Parcel in) {
            return new PredictorResultBean(in);
        }

        @Override
        public PredictorResultBean[] newArray(int size) {
            // Returns a null-filled array of the given size for the framework to fill.
            return new PredictorResultBean[size];
        }
    };

    public String getExamName() {
        return exam_name;
    }

    public void setExamName(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getQualifyingStatus() {
        return qualifying_status;
    }

    public void setQualifyingStatus(String qualifying_status) {
        this.qualifying_status = qualifying_status;
    }

    public String getEligibilityMsg() {
        return eligibility_msg;
    }

    public void setEligibilityMsg(String eligibility_msg) {
        this.eligibility_msg = eligibility_msg;
    }

    public String getMinimumScoreCutoff() {
        return min_score_cutoff;
    }

    public void setMinimumScoreCutoff(String min_score_cutoff) {
        this.min_score_cutoff = min_score_cutoff;
    }

    /**
     * Stores the given map itself, not a copy, so later changes by the caller show through the
     * getter.
     */
    public void setOverallPercentileMap(LinkedHashMap<String, String> list) {
        this.overall_percentile_map = list;
    }

    public LinkedHashMap<String, String> getOverallPercentileMap() {
        return overall_percentile_map;
    }

    public void setOverallRankMap(LinkedHashMap<String, String> list) {
        this.overall_rank_map = list;
    }

    public LinkedHashMap<String, String> getOverallRankMap() {
        return overall_rank_map;
    }

    /**
     * Backs the field sectionalPercentileList despite the Map in the accessor names.
     */
    public void setSectionPercentileMap(LinkedHashMap<String, String> list) {
        this.sectionalPercentileList = list;
    }

    public LinkedHashMap<String, String> getSectionPercentileMap() {
        return sectionalPercentileList;
    }

    public LinkedHashMap<String, Float> getDifficultyMap() {
        return difficultyMap;
    }

    public void setDifficultyMap(LinkedHashMap<String, Float> difficultyMap) {
        this.difficultyMap = difficultyMap;
    }

    public LinkedHashMap<String, ArrayList<Float>> getSlotMap() {
        return slotMap;
    }

    public void setSlotMap(LinkedHashMap<String, ArrayList<Float>> slotMap) {
        this.slotMap = slotMap;
    }

    public LinkedHashMap<String, ArrayList<Float>> getMarksComparisonMap() {
        return marksComparisonMap;
    }

    public void setMarksComparisonMap(LinkedHashMap<String, ArrayList<Float>> marksComparisonMap) {
        this.marksComparisonMap = marksComparisonMap;
    }

    public LinkedHashMap<String, Float> getWorkDistributionMap() {
        return workDistributionMap;
    }

    public void setWorkDistributionMap(LinkedHashMap<String, Float> workDistributionMap) {
        this.workDistributionMap = workDistributionMap;
    }

    public LinkedHashMap<String, Float> getScorePatternMap() {
        return scorePatternMap;
    }

    public void setScorePatternMap(LinkedHashMap<String, Float> scorePatternMap) {
        this.scorePatternMap = scorePatternMap;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Sets errMsg, which getErrMsg returns and writeToParcel sends right after status.
     */
    public void setErrorMsg(String msg){
        this.errMsg=msg;
    }

    public String getErrMsg(){
        return errMsg;
    }
}

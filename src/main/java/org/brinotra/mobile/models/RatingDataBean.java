/*
 * Carries the texts and identifiers for one rating prompt so it can travel between Android
 * components as a Parcelable. It holds titles, button labels, feedback labels, and ids such as
 * toolId, examId and eBookNid. writeToParcel puts the two ints and twelve strings into a Parcel in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two lists must always match field for field.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class used to get  data for current set of rating prompt.
 */
public class RatingDataBean implements Parcelable {

    /**
     * domain and level are the only int fields, and they are written first, ahead of every string.
     */
    private int domain;
    private int level;
    private String promptType;
    private String promptTitle;
    private String promptPositiveBtnTxt;
    private String promptNegativingBtuTxt;
    private String feedbackTitle;
    private String firstFeedbackRatingTxt;
    private String secondFeedbackRatingTxt;
    private String clgCompareNids;
    private String toolId;
    private String clgPredictorProductId;
    private String examId;
    private String eBookNid;

    /**
     * Leaves domain and level at 0 and every string null until the setters fill them. Such a bean
     * still parcels, since Parcel.writeString accepts null and readString returns null for it.
     */
    public RatingDataBean() {
    }

    public String geteBookNid() {
        return eBookNid;
    }

    public void seteBookNid(String eBookNid) {
        this.eBookNid = eBookNid;
    }

    /**
     * Rebuilds a bean from a Parcel filled by writeToParcel. A Parcel keeps no field names, so the
     * reads must follow the write order exactly. A swapped or missing read shifts every later
     * value into the wrong field.
     */
    protected RatingDataBean(Parcel in) {
        domain = in.readInt();
        level = in.readInt();
        promptType = in.readString();
        promptTitle = in.readString();
        promptPositiveBtnTxt = in.readString();
        promptNegativingBtuTxt = in.readString();
        feedbackTitle = in.readString();
        firstFeedbackRatingTxt = in.readString();
        secondFeedbackRatingTxt = in.readString();
        clgCompareNids = in.readString();
        toolId = in.readString();
        clgPredictorProductId = in.readString();
        examId = in.readString();
        // eBookNid is read last to match its last place in writeToParcel. Any new field has to be
        // added at the same position in both methods.
        eBookNid  = in.readString();
    }

    /**
     * Android calls createFromParcel when it unparcels a RatingDataBean, for example from a
     * Bundle, and calls newArray when it needs a typed array of them.
     */
    public static final Creator<RatingDataBean> CREATOR = new Creator<RatingDataBean>() {
        @Override
        public RatingDataBean createFromParcel(Parcel in) {
            return new RatingDataBean(in);
        }

        @Override
        public RatingDataBean[] newArray(int size) {
            return new RatingDataBean[size];
        }
    };

    public int getDomain() {
        return domain;
    }

    public void setDomain(int domain) {
        this.domain = domain;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getClgCompareNids() {
        return clgCompareNids;
    }

    public void setClgCompareNids(String clgCompareNids) {
        this.clgCompareNids = clgCompareNids;
    }

    public String getToolId() {
        return toolId;
    }

    public void setToolId(String toolId) {
        this.toolId = toolId;
    }

    public String getClgPredictorProductId() {
        return clgPredictorProductId;
    }

    public void setClgPredictorProductId(String clgPredictorProductId) {
        this.clgPredictorProductId = clgPredictorProductId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getPromptType() {
        return promptType;
    }

    public void setPromptType(String promptType) {
        this.promptType = promptType;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public String getPromptPositiveBtnTxt() {
        return promptPositiveBtnTxt;
    }

    public void setPromptPositiveBtnTxt(String promptPositiveBtnTxt) {
        this.promptPositiveBtnTxt = promptPositiveBtnTxt;
    }

    public String getPromptNegativingBtuTxt() {
        return promptNegativingBtuTxt;
    }

    public void setPromptNegativingBtuTxt(String promptNegativingBtuTxt) {
        this.promptNegativingBtuTxt = promptNegativingBtuTxt;
    }

    public String getFeedbackTitle() {
        return feedbackTitle;
    }

    public void setFeedbackTitle(String feedbackTitle) {
        this.feedbackTitle = feedbackTitle;
    }

    public String getFirstFeedbackRatingTxt() {
        return firstFeedbackRatingTxt;
    }

    public void setFirstFeedbackRatingTxt(String firstFeedbackRatingTxt) {
        this.firstFeedbackRatingTxt = firstFeedbackRatingTxt;
    }

    public String getSecondFeedbackRatingTxt() {
        return secondFeedbackRatingTxt;
    }

    public void setSecondFeedbackRatingTxt(String secondFeedbackRatingTxt) {
        this.secondFeedbackRatingTxt = secondFeedbackRatingTxt;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(domain);
        dest.writeInt(level);
        dest.writeString(promptType);
        dest.writeString(promptTitle);
        dest.writeString(promptPositiveBtnTxt);
        dest.writeString(promptNegativingBtuTxt);
        dest.writeString(feedbackTitle);
        dest.writeString(firstFeedbackRatingTxt);
        dest.writeString(secondFeedbackRatingTxt);
        dest.writeString(clgCompareNids);
        dest.writeString(toolId);
        dest.writeString(clgPredictorProductId);
        dest.writeString(examId);
        dest.writeString(eBookNid);
    }
}

/*
 * Holds the values of one rating prompt entry and passes them between Android components as a
 * Parcelable. These are domain and level, prompt type and use case, two rating titles with their
 * values, feedback text, an entity id and compareNids. writeToParcel and the Parcel constructor
 * share one fixed order that mixes ints and strings. CREATOR connects them when Android unparcels
 * the bean.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class used to get  data for current set of rating prompt.
 */
public class RatingPromptBean implements Parcelable {

    private int domain;
    private int level;
    private String promptType;
    private String useCase;
    private String rating1Title;
    /**
     * ratingValue1 is an int, while ratingValue2 is a String. Each is written and read with its
     * matching int or string call, and the two calls must not be swapped.
     */
    private int ratingValue1;
    private String rating2Title;
    private String ratingValue2;
    private String feedback;
    /**
     * entityId is the third int and sits between feedback and compareNids in the parcel order.
     */
    private int entityId;
    private String compareNids;

    /**
     * Leaves the three ints at 0 and all strings null until the setters run.
     */
    public RatingPromptBean() {

    }

    /**
     * The read sequence is int, int, string, string, string, int, string, string, string, int,
     * string, mirroring writeToParcel. Reading a slot with the wrong type call misreads that slot
     * and everything after it.
     */
    protected RatingPromptBean(Parcel in) {
        domain = in.readInt();
        level = in.readInt();
        promptType = in.readString();
        useCase = in.readString();
        rating1Title = in.readString();
        ratingValue1 = in.readInt();
        rating2Title = in.readString();
        ratingValue2 = in.readString();
        feedback = in.readString();
        entityId = in.readInt();
        // compareNids is the last slot, so new fields belong after it in both methods.
        compareNids = in.readString();
    }

    /**
     * Used by Android to rebuild beans and typed arrays when unparcelling.
     */
    public static final Creator<RatingPromptBean> CREATOR = new Creator<RatingPromptBean>() {
        @Override
        public RatingPromptBean createFromParcel(Parcel in) {
            return new RatingPromptBean(in);
        }

        @Override
        public RatingPromptBean[] newArray(int size) {
            return new RatingPromptBean[size];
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

    public String getPromptType() {
        return promptType;
    }

    public void setPromptType(String promptType) {
        this.promptType = promptType;
    }

    public String getUseCase() {
        return useCase;
    }

    public void setUseCase(String useCase) {
        this.useCase = useCase;
    }

    public String getRating1Title() {
        return rating1Title;
    }

    public void setRating1Title(String rating1Title) {
        this.rating1Title = rating1Title;
    }

    public int getRatingValue1() {
        return ratingValue1;
    }

    public void setRatingValue1(int ratingValue1) {
        this.ratingValue1 = ratingValue1;
    }

    public String getRating2Title() {
        return rating2Title;
    }

    public void setRating2Title(String rating2Title) {
        this.rating2Title = rating2Title;
    }

    public String getRatingValue2() {
        return ratingValue2;
    }

    public void setRatingValue2(String ratingValue2) {
        this.ratingValue2 = ratingValue2;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setCompareNids(String compareNids) {
        this.compareNids = compareNids;
    }

    public String getCompareNids(){
        return compareNids;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(domain);
        dest.writeInt(level);
        dest.writeString(promptType);
        dest.writeString(useCase);
        dest.writeString(rating1Title);
        dest.writeInt(ratingValue1);
        dest.writeString(rating2Title);
        dest.writeString(ratingValue2);
        dest.writeString(feedback);
        dest.writeInt(entityId);
        dest.writeString(compareNids);
    }
}

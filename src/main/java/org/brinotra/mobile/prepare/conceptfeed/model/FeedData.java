/*
 * Holds the state of one feed item: its id, the chosen response and option, a bookmark value and
 * note, time spent, feedback fields, selected text and a nested StudyEntityStep. Apart from
 * getters and setters, it implements Parcelable so an instance can be flattened into a Parcel and
 * rebuilt. writeToParcel and the Parcel constructor handle all eleven fields in one fixed order,
 * and the nested step goes through its own Parcelable code.
 */
package org.brinotra.mobile.prepare.conceptfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedData implements Parcelable {
    private long feedId;
    private String responseSelected;
    private long selected_option_id;
    /**
     * Kept as an int rather than a boolean, so any int value survives the parcel round trip
     * unchanged.
     */
    private int bookmarked;
    private String bookmarked_note;
    private StudyEntityStep studyEntityStep;
    private long time_spent;
    private boolean isFeedbackCard;
    private int feedbackScore;
    private String feedbackText;
    private String selectedText;

    public FeedData() {
    }

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so one read out of place shifts every later read into the
     * wrong field.
     */
    protected FeedData(Parcel in) {
        feedId = in.readLong();
        responseSelected = in.readString();
        selected_option_id = in.readLong();
        bookmarked = in.readInt();
        bookmarked_note = in.readString();
        time_spent = in.readLong();
        // The boolean travels as a byte: true is written as 1, and any nonzero byte reads back as
        // true.
        isFeedbackCard = in.readByte() != 0;
        feedbackScore = in.readInt();
        feedbackText = in.readString();
        selectedText = in.readString();
        // Read last because it is written last. The class loader lets readParcelable find the
        // CREATOR of StudyEntityStep, and a null step comes back as null.
        studyEntityStep = in.readParcelable(StudyEntityStep.class.getClassLoader());
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public String getResponseSelected() {
        return responseSelected;
    }

    public void setResponseSelected(String responseSelected) {
        this.responseSelected = responseSelected;
    }

    public int getBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(int bookmarked) {
        this.bookmarked = bookmarked;
    }

    public String getBookmarked_note() {
        return bookmarked_note;
    }

    public void setBookmarked_note(String bookmarked_note) {
        this.bookmarked_note = bookmarked_note;
    }

    public StudyEntityStep getStudyEntityStep() {
        return studyEntityStep;
    }

    public void setStudyEntityStep(StudyEntityStep studyEntityStep) {
        this.studyEntityStep = studyEntityStep;
    }

    public long getSelected_option_id() {
        return selected_option_id;
    }

    public void setSelected_option_id(long selected_option_id) {
        this.selected_option_id = selected_option_id;
    }

    public long getTime_spent() {
        return time_spent;
    }

    public void setTime_spent(long time_spent) {
        this.time_spent = time_spent;
    }

    public boolean isFeedbackCard() {
        return isFeedbackCard;
    }

    public void setFeedbackCard(boolean feedbackCard) {
        isFeedbackCard = feedbackCard;
    }

    public int getFeedbackScore() {
        return feedbackScore;
    }

    public void setFeedbackScore(int feedbackScore) {
        this.feedbackScore = feedbackScore;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public String getSelectedText() {
        return selectedText;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds a FeedData through the Parcel constructor,
     * and newArray allocates typed arrays.
     */
    public static final Creator<FeedData> CREATOR = new Creator<FeedData>() {
        @Override
        public FeedData createFromParcel(Parcel source) {
            return new FeedData(source);
        }

        @Override
        public FeedData[] newArray(int size) {
            return new FeedData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven fields in the order the Parcel constructor reads them, so a new field must
     * be added at the matching spot on both sides. Flags are passed on to the nested step
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(feedId);
        dest.writeString(responseSelected);
        dest.writeLong(selected_option_id);
        dest.writeInt(bookmarked);
        dest.writeString(bookmarked_note);
        dest.writeLong(time_spent);
        dest.writeByte((byte) (isFeedbackCard ? 1 : 0));
        dest.writeInt(feedbackScore);
        dest.writeString(feedbackText);
        dest.writeString(selectedText);
        dest.writeParcelable(studyEntityStep,flags);
    }
}

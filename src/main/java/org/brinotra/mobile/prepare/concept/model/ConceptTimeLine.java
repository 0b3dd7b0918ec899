/*
 * Holds one entry of a concept's timeline and carries it through a Parcel. writeToParcel and the
 * Parcel constructor handle the id, the four text fields and videoId in one fixed order, and
 * ConceptCard uses this class's CREATOR to rebuild its timeline list from the same parcel.
 */
package org.brinotra.mobile.prepare.concept.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConceptTimeLine implements Parcelable {


    private int timeLineId;
    private String timeLineText, timeLineType, timeLineStatus, timeLineTime;
    /**
     * Public as well as behind getter and setter, so it can also be changed directly.
     */
    public String videoId;

    public ConceptTimeLine() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, text, type, status, time, videoId; the two
     * methods must change together.
     */
    protected ConceptTimeLine(Parcel in) {
        timeLineId = in.readInt();
        timeLineText = in.readString();
        timeLineType = in.readString();
        timeLineStatus = in.readString();
        timeLineTime = in.readString();
        videoId = in.readString();
    }


    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getTimeLineId() {
        return timeLineId;
    }

    public void setTimeLineId(int timeLineId) {
        this.timeLineId = timeLineId;
    }

    public String getTimeLineText() {
        return timeLineText;
    }

    public void setTimeLineText(String timeLineText) {
        this.timeLineText = timeLineText;
    }

    public String getTimeLineType() {
        return timeLineType;
    }

    public void setTimeLineType(String timeLineType) {
        this.timeLineType = timeLineType;
    }

    public String getTimeLineStatus() {
        return timeLineStatus;
    }

    public void setTimeLineStatus(String timeLineStatus) {
        this.timeLineStatus = timeLineStatus;
    }

    public String getTimeLineTime() {
        return timeLineTime;
    }

    public void setTimeLineTime(String timeLineTime) {
        this.timeLineTime = timeLineTime;
    }

    /**
     * Used by Android and by ConceptCard's createTypedArrayList to rebuild entries.
     */
    public static final Creator<ConceptTimeLine> CREATOR = new Creator<ConceptTimeLine>() {
        @Override
        public ConceptTimeLine createFromParcel(Parcel in) {
            return new ConceptTimeLine(in);
        }

        @Override
        public ConceptTimeLine[] newArray(int size) {
            return new ConceptTimeLine[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing but plain values is written, so there are no content flags.
        return 0;
    }

    /**
     * Writes the id as an int and the five strings one after another, in the order the Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(timeLineId);
        dest.writeString(timeLineText);
        dest.writeString(timeLineType);
        dest.writeString(timeLineStatus);
        dest.writeString(timeLineTime);
        dest.writeString(videoId);
    }
}

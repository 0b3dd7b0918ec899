/*
 * Holds display data for one study entity: an int id, a name, strip text, two icon strings, an int
 * status and a timeline status string. It implements Parcelable, writing and reading these seven
 * fields in one fixed order so an instance can be rebuilt from a Parcel.
 */
package org.brinotra.mobile.prepare.conceptfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyEntity implements Parcelable {
    private int studyEntityId;
    private String name;
    private String studyEntity_strip_text;
    private String icon;
    private String icon_svg;
    private int status;
    private String timelineStatus;

    public StudyEntity() {
    }

    /**
     * Reads the id, then four strings, then the status and the timeline string, in the order
     * writeToParcel writes them. A Parcel is read by position only, so a mismatch here misassigns
     * every later field.
     */
    protected StudyEntity(Parcel in) {
        studyEntityId = in.readInt();
        name = in.readString();
        studyEntity_strip_text = in.readString();
        icon = in.readString();
        icon_svg = in.readString();
        status = in.readInt();
        timelineStatus = in.readString();
    }

    public int getStudyEntityId() {
        return studyEntityId;
    }

    public void setStudyEntityId(int studyEntityId) {
        this.studyEntityId = studyEntityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudyEntity_strip_text() {
        return studyEntity_strip_text;
    }

    public void setStudyEntity_strip_text(String studyEntity_strip_text) {
        this.studyEntity_strip_text = studyEntity_strip_text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_svg() {
        return icon_svg;
    }

    public void setIcon_svg(String icon_svg) {
        this.icon_svg = icon_svg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimelineStatus() {
        return timelineStatus;
    }

    public void setTimelineStatus(String timelineStatus) {
        this.timelineStatus = timelineStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added here must be read at the same position in the Parcel constructor, or every
     * read after it goes out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(studyEntityId);
        dest.writeString(name);
        dest.writeString(studyEntity_strip_text);
        dest.writeString(icon);
        dest.writeString(icon_svg);
        dest.writeInt(status);
        dest.writeString(timelineStatus);
    }

    /**
     * StudyEntityStep reaches this CREATOR through readParcelable with this class's loader when it
     * restores its nested entity.
     */
    public static final Creator<StudyEntity> CREATOR = new Creator<StudyEntity>() {
        @Override
        public StudyEntity createFromParcel(Parcel in) {
            return new StudyEntity(in);
        }

        @Override
        public StudyEntity[] newArray(int size) {
            return new StudyEntity[size];
        }
    };
}

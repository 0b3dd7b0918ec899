/*
 * Holds the video of a webinar: its id, title, description, thumbnails, publish time, view, like
 * and dislike counts, privacy status, channel id and title, and start and end times, on top of
 * what WebinarDetailBean holds. It is parceled by first letting WebinarDetailBean write or read
 * its share and then handling its own fields in one fixed order, so both halves must stay in step.
 * Webinar carries one of these inside its own parcel.
 */
package org.brinotra.mobile.models.btechcompanion;

import android.os.Parcel;

/**
 * The video of a webinar.
 */
public class WebinarVideoDetail extends WebinarDetailBean {

    private String video_id;
    private String title;
    private String description;
    private String thumbnails;
    /**
     * Kept as a string, while startTime and endTime are longs, so the two kinds of time cannot be
     * compared without converting one of them.
     */
    private String publishedAt;
    /**
     * The counts are kept as strings exactly as set; nothing here parses them, so a caller that
     * wants numbers must convert them and handle a null or non-numeric value.
     */
    private String viewCount;
    private String likeCount;
    private String dislikeCount;
    private String privacyStatus;
    private String channelId;
    private String channelTitle;
    private long startTime;
    private long endTime;

    public WebinarVideoDetail() {
    }

    protected WebinarVideoDetail(Parcel in) {
        // The superclass reads first because its writeToParcel runs first; moving this call, or
        // the super call in writeToParcel, below the fields would make each side read the other's
        // bytes.
        super(in);
        video_id = in.readString();
        title = in.readString();
        description = in.readString();
        thumbnails = in.readString();
        publishedAt = in.readString();
        viewCount = in.readString();
        likeCount = in.readString();
        dislikeCount = in.readString();
        privacyStatus = in.readString();
        channelId = in.readString();
        channelTitle = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(video_id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(thumbnails);
        dest.writeString(publishedAt);
        dest.writeString(viewCount);
        dest.writeString(likeCount);
        dest.writeString(dislikeCount);
        dest.writeString(privacyStatus);
        dest.writeString(channelId);
        dest.writeString(channelTitle);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    /**
     * When a parcel names this class, readParcelable, as in Webinar, finds this CREATOR, which
     * builds the object through the Parcel constructor with the superclass part first.
     */
    public static final Creator<WebinarVideoDetail> CREATOR = new Creator<WebinarVideoDetail>() {
        @Override
        public WebinarVideoDetail createFromParcel(Parcel in) {
            return new WebinarVideoDetail(in);
        }

        @Override
        public WebinarVideoDetail[] newArray(int size) {
            return new WebinarVideoDetail[size];
        }
    };

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setPrivacyStatus(String privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}

/*
 * Holds the title, description, video id, thumbnail and duration of one video and writes them to
 * and reads them back from a Parcel, so single videos and lists of them can travel inside parcels.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One YouTube video of the home widget and the video list; Parcelable so that YoutubeVideoBean
 * can write its list to a parcel.
 */
public class VideosBean implements Parcelable {
    private String title;
    private String description;
    private String videoId;
    private String thumbnail;
    private String duration;

    /**
     * Empty constructor for objects filled through the setters.
     */
    public VideosBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VideosBean(Parcel in) {
        title = in.readString();
        description = in.readString();
        videoId = in.readString();
        thumbnail = in.readString();
        duration = in.readString();
    }

    /**
     * Parcels rebuild single videos and arrays of them through CREATOR; newArray only sizes the
     * array, and its slots are filled elsewhere.
     */
    public static final Creator<VideosBean> CREATOR = new Creator<VideosBean>() {
        @Override
        public VideosBean createFromParcel(Parcel in) {
            return new VideosBean(in);
        }

        @Override
        public VideosBean[] newArray(int size) {
            return new VideosBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The description has a setter but no getter here; it is still written to the parcel and read
     * back from it.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: swapping two writes here without changing
        // the reads would load each value into the other field, for example a title into
        // description.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(videoId);
        dest.writeString(thumbnail);
        dest.writeString(duration);
    }
}

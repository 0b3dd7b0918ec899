/*
 * Carries one page of video results: the next page token, the page size, the total count and the
 * video list. It can be passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (string, int, int, list), or the values
 * land in the wrong fields.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class YoutubeVideoBean implements Parcelable{

    private String nextPageToken;
    private int perPageRecord;
    private int totalRecords;
    /**
     * Null after the no-argument constructor. The Parcel constructor always starts from a new list
     * that readList fills.
     */
    private List<VideosBean> videosBeans = null;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    /**
     * Boxes the stored int, so the result is never null. The matching setter unboxes its argument,
     * so passing null throws NullPointerException, and setTotalRecords behaves the same way.
     */
    public Integer getPerPageRecord() {
        return perPageRecord;
    }

    public void setPerPageRecord(Integer perPageRecord) {
        this.perPageRecord = perPageRecord;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    public List<VideosBean> getVideosBeans() {
        return videosBeans;
    }

    public void setVideosBeans(List<VideosBean> videosBeans) {
        this.videosBeans = videosBeans;
    }

    @Override
    public String toString() {
        return "YoutubeVideoBean{" +
                "nextPageToken='" + nextPageToken + '\'' +
                ", perPageRecord=" + perPageRecord +
                ", totalRecords=" + totalRecords +
                ", videos=" + videosBeans +
                '}';
    }


    public YoutubeVideoBean() {
    }

    protected YoutubeVideoBean(Parcel in) {
        nextPageToken = in.readString();
        perPageRecord = in.readInt();
        totalRecords = in.readInt();
        this.videosBeans = new ArrayList<>();
        // readList needs VideosBean's class loader to rebuild the list's elements.
        in.readList(videosBeans, VideosBean.class.getClassLoader());

    }

    public static final Creator<YoutubeVideoBean> CREATOR = new Creator<YoutubeVideoBean>() {
        @Override
        public YoutubeVideoBean createFromParcel(Parcel in) {
            return new YoutubeVideoBean(in);
        }

        @Override
        public YoutubeVideoBean[] newArray(int size) {
            return new YoutubeVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nextPageToken);
        dest.writeInt(perPageRecord);
        dest.writeInt(totalRecords);
        // Written last, matching the constructor, which reads the list after the two ints.
        dest.writeList(videosBeans);

    }
}

/*
 * Holds one gallery entry and passes it through a Parcel. The constructor reads type, url and
 * caption in the same order writeToParcel writes them, and CREATOR rebuilds instances from that
 * stream.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gallery item of a college: an image or a video url.
 */
public class CollegeGalleryBean implements Parcelable {

    private String type;
    private String url;
    private String caption;

    public CollegeGalleryBean() {
    }

    /**
     * The order must stay type, url, caption to match writeToParcel; a null string comes back as
     * null.
     */
    protected CollegeGalleryBean(Parcel in) {
        type = in.readString();
        url = in.readString();
        caption = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(caption);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling; newArray gives an array of the requested
     * size filled with nulls.
     */
    public static final Creator<CollegeGalleryBean> CREATOR = new Creator<CollegeGalleryBean>() {
        @Override
        public CollegeGalleryBean createFromParcel(Parcel in) {
            return new CollegeGalleryBean(in);
        }

        @Override
        public CollegeGalleryBean[] newArray(int size) {
            return new CollegeGalleryBean[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}

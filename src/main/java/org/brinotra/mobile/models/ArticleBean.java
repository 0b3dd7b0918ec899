/*
 * Carries one article's view type, nid, title, image URL, update timestamp and article URL, and
 * can be passed between Android components as a Parcel. writeToParcel writes the fields in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleBean implements Parcelable {
    /**
     * Starts at -1 rather than 0. The view type is parcelled, so the value is kept across a Parcel
     * round trip.
     */
    private int viewType = -1;
    private int nid;
    private String title;
    private String imgUrl;
    private long updatedTimestamp;
    private String articleUrl;

    public ArticleBean() {
    }

    protected ArticleBean(Parcel in) {
        viewType = in.readInt();
        nid = in.readInt();
        title = in.readString();
        imgUrl = in.readString();
        // Read with readLong to match writeLong; reading it as an int would misalign every field
        // after it.
        updatedTimestamp = in.readLong();
        articleUrl = in.readString();
    }

    public static final Creator<ArticleBean> CREATOR = new Creator<ArticleBean>() {
        @Override
        public ArticleBean createFromParcel(Parcel in) {
            return new ArticleBean(in);
        }

        @Override
        public ArticleBean[] newArray(int size) {
            return new ArticleBean[size];
        }
    };

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getNid() {
        return nid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
        dest.writeInt(nid);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeLong(updatedTimestamp);
        dest.writeString(articleUrl);
    }
}

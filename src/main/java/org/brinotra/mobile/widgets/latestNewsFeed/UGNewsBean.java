/*
 * Holds one engineering UG news item as a home-feed entry that can travel in an Android Parcel,
 * including the id, title, image, URL, exam and update time the card widget shows.
 * updated_timestamp is an int that the widget reads as seconds. TimeStampComparator sorts mixed
 * HomeFeedBean lists newest first. writeToParcel and the Parcel constructor must handle fields in
 * the same order.
 */
package org.brinotra.mobile.widgets.latestNewsFeed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import org.brinotra.mobile.models.HomeFeedBean;
import org.brinotra.mobile.util.Utils;

public class UGNewsBean extends HomeFeedBean implements Parcelable {

    public long id;
    public String title;
    public String article_image;
    /**
     * Seconds, not milliseconds; the widget multiplies it by 1000 before formatting.
     */
    public int updated_timestamp;
    public String exam;
    public String article_url;

    /**
     * Sorts descending by update time: for timestamps 200 and 100, compare returns -1, so the item
     * with 200 comes first.
     */
    public static class TimeStampComparator implements Comparator<HomeFeedBean> {

        @Override
        public int compare(HomeFeedBean item1, HomeFeedBean item2) {
            // A non-UGNewsBean element reads as the oldest timestamp and sorts after all news
            // items.
            long timeStamp1 = timeStampOf(item1);
            long timeStamp2 = timeStampOf(item2);

            if (timeStamp1 < timeStamp2) {
                return 1;
            } else if (timeStamp1 > timeStamp2) {
                return -1;
            } else {
                return 0;
            }
        }

        /**
         * A null item (NullPointerException) or a non-UGNewsBean (ClassCastException) both land in
         * the catch and read as Long.MIN_VALUE, so two such items compare as equal.
         */
        private static long timeStampOf(HomeFeedBean item) {
            try {
                return ((UGNewsBean) item).getUpdated_timestamp();
            } catch (RuntimeException e) {
                Utils.printLog("Comparator", "Exception - " + e, e);
                return Long.MIN_VALUE;
            }
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticle_image() {
        return article_image;
    }

    public void setArticle_image(String article_image) {
        this.article_image = article_image;
    }

    public int getUpdated_timestamp() {
        return updated_timestamp;
    }

    public void setUpdated_timestamp(int updated_timestamp) {
        this.updated_timestamp = updated_timestamp;
    }

    public String getExam() {
        return exam;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    @Override
    public String toString() {
        // Builds a multi-line "key : value" listing that is used only for text output.
        return "home_id" + " : " + getId() + "\n" + "card_article_title" + " : " + getTitle() + "\n" + "card_article_url" + " : "
                + getArticle_image() + "\n" + "card_article_date" + " : " + getUpdated_timestamp() + "\n" + "card_picture_url"
                + " : " + getArticle_image();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as id, title, image, URL, timestamp, exam; the Parcel constructor
        // must read them in this exact order, or the strings end up in the wrong fields.
        dest.writeLong(this.id);
        dest.writeString(title);
        dest.writeString(article_image);
        dest.writeString(article_url);
        dest.writeInt(updated_timestamp);
        dest.writeString(exam);
    }

    public UGNewsBean() {
    }

    /**
     * Used only by CREATOR to rebuild an instance from a parcel written by writeToParcel.
     */
    protected UGNewsBean(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.article_image = in.readString();
        this.article_url = in.readString();
        this.updated_timestamp = in.readInt();
        this.exam = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class; newArray returns an array
     * whose slots start as null.
     */
    public static final Parcelable.Creator<UGNewsBean> CREATOR = new Parcelable.Creator<UGNewsBean>() {
        @Override
        public UGNewsBean createFromParcel(Parcel source) {
            return new UGNewsBean(source);
        }

        @Override
        public UGNewsBean[] newArray(int size) {
            return new UGNewsBean[size];
        }
    };
}

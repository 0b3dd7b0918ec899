/*
 * Holds one page of an article feed as a list of ArticleUserFeedData items plus flags and numbers
 * for the previous and next pages. It is filled through setters or rebuilt from a Parcel. CREATOR
 * hands each Parcel to the protected constructor, which reads values back in the exact order
 * writeToParcel wrote them, so the two methods must always change together.
 */
package org.brinotra.mobile.premium.home.dashboard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleUserFeed implements Parcelable {
    private boolean hasPre;
    private int preNum;
    private boolean hasNext;
    private int nextNum;
    /**
     * Stays null until setArticleUserFeedData is called, and the getter returns this same list, so
     * edits made through it change this object.
     */
    private List<ArticleUserFeedData> articleUserFeedData;

    public ArticleUserFeed() {
    }


    public boolean isHasPre() {
        return hasPre;
    }

    public void setHasPre(boolean hasPre) {
        this.hasPre = hasPre;
    }

    public int getPreNum() {
        return preNum;
    }

    public void setPreNum(int preNum) {
        this.preNum = preNum;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getNextNum() {
        return nextNum;
    }

    public void setNextNum(int nextNum) {
        this.nextNum = nextNum;
    }

    public List<ArticleUserFeedData> getArticleUserFeedData() {
        return articleUserFeedData;
    }

    public void setArticleUserFeedData(List<ArticleUserFeedData> articleUserFeedData) {
        this.articleUserFeedData = articleUserFeedData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, ahead of its paired int.
        // Only these four values make up the parcelled form.
        dest.writeByte((byte) (this.hasPre ? 1 : 0));
        dest.writeInt(this.preNum);
        dest.writeByte((byte) (this.hasNext ? 1 : 0));
        dest.writeInt(this.nextNum);
    }

    protected ArticleUserFeed(Parcel in) {
        // Reads in the same order as writeToParcel, and any nonzero byte counts as true. A stored
        // byte 1 followed by int 2, for example, gives hasPre true and preNum 2.
        this.hasPre = in.readByte() != 0;
        this.preNum = in.readInt();
        this.hasNext = in.readByte() != 0;
        this.nextNum = in.readInt();
    }

    public static final Creator<ArticleUserFeed> CREATOR = new Creator<ArticleUserFeed>() {
        @Override
        public ArticleUserFeed createFromParcel(Parcel source) {
            return new ArticleUserFeed(source);
        }

        @Override
        public ArticleUserFeed[] newArray(int size) {
            return new ArticleUserFeed[size];
        }
    };
}

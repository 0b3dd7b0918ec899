/*
 * Represents one home-feed card: ids, titles, article details, picture size, follow data, tag,
 * domain and level, layered on top of the type kept by HomeFeedBean. It moves between Android
 * components as a Parcelable, where writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. TimeStampComparator orders a list of feed items by their numeric
 * articleDate, largest first.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import org.brinotra.mobile.util.Utils;

/**
 * Extends HomeFeedBean, so a FeedBean can sit in the same list as other feed items and be sorted
 * by either the inherited position order or TimeStampComparator.
 */
public class FeedBean extends HomeFeedBean implements Parcelable {

    /**
     * _id is public, so code can change it directly as well as through setId; both routes write
     * the same field.
     */
    public long _id;
    private String cardType;
    private String cardTitle;
    private String nid;
    private String categoryType;
    private int followCount;
    private int isFollowed;
    private String articleNid;
    private String articleTitle;
    private String articleUrl;
    /**
     * articleDate is stored as text, but TimeStampComparator parses it with Long.parseLong, so it
     * must hold digits only, like "1500000000", to sort by date.
     */
    private String articleDate;
    private String pictureUrl;
    private int pictureHeight;
    private int pictureWidth;
    private String cardTag;
    private boolean isFollowVisible;
    private String domain;
    private String level;
    private int admissionBuddy;

    /**
     * The no-argument constructor leaves the inherited type at 0, while FeedBean(int) below sets
     * it.
     */
    public FeedBean() {

    }

    public void setId(long _id) {
        this._id = _id;
    }

    public long getId() {
        return this._id;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setArticleNid(String articleNid) {
        this.articleNid = articleNid;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setArticleDate(String articleDate) {
        this.articleDate = articleDate;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
    }

    public void setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public void setCardTag(String cardTag) {
        this.cardTag = cardTag;
    }

    public void setIsFollowVisible(boolean isVisible) {
        isFollowVisible = isVisible;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getCardTitle() {
        return this.cardTitle;
    }

    public String getNid() {
        return this.nid;
    }

    public String getCategoryType() {
        return this.categoryType;
    }

    public int getFollowCount() {
        return this.followCount;
    }

    public int getIsFollowed() {
        return this.isFollowed;
    }

    public String getArticleNid() {
        return this.articleNid;
    }

    public String getArticleTitle() {
        return this.articleTitle;
    }

    public String getArticleUrl() {
        return this.articleUrl;
    }

    public String getArticleDate() {
        return this.articleDate;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public int getPictureHeight() {
        return this.pictureHeight;
    }

    public int getPictureWidth() {
        return this.pictureWidth;
    }

    public String getCardTag() {
        return this.cardTag;
    }

    public boolean getIsFollowVisible() {
        return isFollowVisible;
    }

    public void setDomainValue(String domainValue) {
        domain = domainValue;
    }

    public void setLevel(String levelValue) {
        level = levelValue;
    }

    public String getDomain() {
        return domain;
    }

    public String getLevel() {
        return level;
    }

    public void setAdmissionBuddy(int admissionBuddy) {
        this.admissionBuddy = admissionBuddy;
    }

    public int getAdmissionBuddy() {
        return admissionBuddy;
    }

    /**
     * Builds a multi-line debug string with one "name : value" pair per line; domain, level,
     * admissionBuddy and isFollowVisible are not included.
     */
    @Override
    public String toString() {
        return ("home_id : " + getId() + "\ncard_type : " + getCardType() + "\ncard_title : " + getCardTitle() + "\ncard_nid : " + getNid()
                + "\ncard_category_type : " + getCategoryType() + "\ncard_follow_count : " + getFollowCount()
                + "\ncard_is_followed : " + getIsFollowed() + "\ncard_article_nid : " + getArticleNid()
                + "\ncard_article_title : " + getArticleTitle() + "\ncard_article_url : " + getArticleUrl()
                + "\ncard_article_date : " + getArticleDate() + "\ncard_picture_url : " + getPictureUrl()
                + "\ncard_picture_height : " + getPictureHeight() + "\ncard_picture_width : " + getPictureWidth()
                + "\ncard_tag : " + getCardTag());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side but not the other shifts every later read and corrupts the rebuilt card.
     */
    protected FeedBean(Parcel in) {
        _id = in.readLong();
        cardType = in.readString();
        cardTitle = in.readString();
        nid = in.readString();
        categoryType = in.readString();
        followCount = in.readInt();
        isFollowed = in.readInt();
        articleNid = in.readString();
        articleTitle = in.readString();
        articleUrl = in.readString();
        articleDate = in.readString();
        pictureUrl = in.readString();
        pictureHeight = in.readInt();
        pictureWidth = in.readInt();
        cardTag = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true, matching the
        // 0x01 written for true.
        isFollowVisible = in.readByte() != 0x00;
        domain = in.readString();
        level = in.readString();
        admissionBuddy = in.readInt();
    }

    /**
     * Passes the card type to HomeFeedBean; all other fields keep their defaults until set.
     */
    public FeedBean(int type) {
        super(type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeString(cardType);
        dest.writeString(cardTitle);
        dest.writeString(nid);
        dest.writeString(categoryType);
        dest.writeInt(followCount);
        dest.writeInt(isFollowed);
        dest.writeString(articleNid);
        dest.writeString(articleTitle);
        dest.writeString(articleUrl);
        dest.writeString(articleDate);
        dest.writeString(pictureUrl);
        dest.writeInt(pictureHeight);
        dest.writeInt(pictureWidth);
        dest.writeString(cardTag);
        // The flag is packed into one byte, 1 for true and 0 for false, which the Parcel
        // constructor reads back.
        dest.writeByte((byte) (isFollowVisible ? 0x01 : 0x00));
        dest.writeString(domain);
        dest.writeString(level);
        dest.writeInt(admissionBuddy);
    }

    @SuppressWarnings("unused")
    public static final Creator<FeedBean> CREATOR = new Creator<FeedBean>() {
        @Override
        public FeedBean createFromParcel(Parcel in) {
            return new FeedBean(in);
        }

        @Override
        public FeedBean[] newArray(int size) {
            return new FeedBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }


    /**
     * Sorts feed items by articleDate in descending order, so the largest timestamp comes first.
     */
    public static class TimeStampComparator implements Comparator<HomeFeedBean> {

        @Override
        public int compare(HomeFeedBean homeFeedBean, HomeFeedBean homeFeedBean2) {
            // A non-FeedBean item, or a null or non-numeric date, reads as the oldest date and
            // sorts after all dated items.
            long firstDate = dateOf(homeFeedBean);
            long secondDate = dateOf(homeFeedBean2);
            // The reversed return values give descending order. With dates 200 and 100, compare
            // returns -1 and the 200 item goes first; equal dates return 0 and keep their relative
            // order under a stable sort.
            if (firstDate < secondDate) {
                return 1;
            } else if (firstDate > secondDate) {
                return -1;
            }
            return 0;
        }

        /**
         * Catching RuntimeException sends both failure cases to the same fallback instead of
         * failing the sort: a ClassCastException from a non-FeedBean item, and a
         * NumberFormatException from null or bad text.
         */
        private static long dateOf(HomeFeedBean bean) {
            try {
                return Long.parseLong(((FeedBean) bean).getArticleDate());
            } catch (RuntimeException e) {
                Utils.printLog("Comparator", "Exception - " + e, e);
                // Two undated items both get Long.MIN_VALUE and so compare equal to each other.
                return Long.MIN_VALUE;
            }
        }
    }

}

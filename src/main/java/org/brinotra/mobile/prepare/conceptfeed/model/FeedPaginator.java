/*
 * Holds a page number and the previous and next page links, and implements Parcelable so these
 * three values can be passed through a Parcel and restored in the same fixed order.
 */
package org.brinotra.mobile.prepare.conceptfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedPaginator implements Parcelable {
    private int currentPageNumber;
    private String previousLink;
    private String nextLink;

    public FeedPaginator() {

    }

    /**
     * Reads the page number first, then the previous link, then the next link, matching
     * writeToParcel. Swapping the two string reads would silently swap the links.
     */
    protected FeedPaginator(Parcel in) {
        currentPageNumber = in.readInt();
        previousLink = in.readString();
        nextLink = in.readString();
    }

    public static final Creator<FeedPaginator> CREATOR = new Creator<FeedPaginator>() {
        @Override
        public FeedPaginator createFromParcel(Parcel in) {
            return new FeedPaginator(in);
        }

        @Override
        public FeedPaginator[] newArray(int size) {
            return new FeedPaginator[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPageNumber);
        dest.writeString(previousLink);
        dest.writeString(nextLink);
    }

    public int getCurrentPageNumber() {
        return currentPageNumber;
    }

    public void setCurrentPageNumber(int currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }

    public String getPreviousLink() {
        return previousLink;
    }

    public void setPreviousLink(String previousLink) {
        this.previousLink = previousLink;
    }

    public String getNextLink() {
        return nextLink;
    }

    public void setNextLink(String nextLink) {
        this.nextLink = nextLink;
    }
}

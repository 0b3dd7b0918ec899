/*
 * Carries one page of webinars together with paging details, and sends both across a Parcel. The
 * paging values go first in a fixed order, then the webinar list, with each element written and
 * rebuilt by PremiumWebinarList's own parcel code.
 */
package org.brinotra.mobile.premium.webinar.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PremiumWebinars implements Parcelable {
    /**
     * lastPage, current and totalRows are ints that read as 0 when unset; itemsOnPage, next and
     * previous are strings that may be null.
     */
    private int lastPage;
    private String itemsOnPage;
    private int current;
    private String next;
    private String previous;
    private int totalRows;
    /**
     * Has no access modifier, so classes in this package can read or replace it directly as well
     * as through the accessors.
     */
    List<PremiumWebinarList> webinarLists;

    public PremiumWebinars() {
    }


    /**
     * Must read in the same order as writeToParcel: three ints and three strings interleaved, then
     * the list.
     */
    protected PremiumWebinars(Parcel in) {
        lastPage = in.readInt();
        itemsOnPage = in.readString();
        current = in.readInt();
        next = in.readString();
        previous = in.readString();
        totalRows = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        webinarLists = in.createTypedArrayList(PremiumWebinarList.CREATOR);
    }

    public static final Creator<PremiumWebinars> CREATOR = new Creator<PremiumWebinars>() {
        @Override
        public PremiumWebinars createFromParcel(Parcel in) {
            return new PremiumWebinars(in);
        }

        @Override
        public PremiumWebinars[] newArray(int size) {
            return new PremiumWebinars[size];
        }
    };

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public String getItemsOnPage() {
        return itemsOnPage;
    }

    public void setItemsOnPage(String itemsOnPage) {
        this.itemsOnPage = itemsOnPage;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public List<PremiumWebinarList> getWebinarLists() {
        return webinarLists;
    }

    public void setWebinarLists(List<PremiumWebinarList> webinarLists) {
        this.webinarLists = webinarLists;
    }


    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lastPage);
        dest.writeString(itemsOnPage);
        dest.writeInt(current);
        dest.writeString(next);
        dest.writeString(previous);
        dest.writeInt(totalRows);
        dest.writeTypedList(webinarLists);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

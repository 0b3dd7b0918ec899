/*
 * Holds the header row of the result list: a headline and a list of selectable items, each with a
 * name, a filter key, a college total and a selected flag. CPHeader and its nested Item are both
 * Parcelable. The header writes its item list before the headline, and each Item writes name,
 * totalColleges, filterKey and isSelected. Each Parcel constructor reads in that same order.
 */
package org.brinotra.mobile.predictors.cp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CPHeader implements CPResultItem<CPHeader>, Parcelable {

    public static transient int VIEW_TYPE = 3;

    private List<Item> items;
    private String headline;

    public List<Item> getItems() {
        // Never returns null: when no list is set, each call returns a new empty ArrayList, so
        // items added to that result are not kept; call setItems to store them.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Unlike CPCollege's, this constructor is public. A null item list, written as -1, reads back
     * as null, which getItems then hides.
     */
    public CPHeader(Parcel in) {
        items = in.createTypedArrayList(CPHeader.Item.CREATOR);
        headline = in.readString();
    }

    public CPHeader() {

    }

    public static final Creator<CPHeader> CREATOR = new Creator<CPHeader>() {
        @Override
        public CPHeader createFromParcel(Parcel in) {
            return new CPHeader(in);
        }

        @Override
        public CPHeader[] newArray(int size) {
            return new CPHeader[size];
        }
    };

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeString(headline);
    }

    @Override
    public CPHeader getBean() {
        return this;
    }

    public static class Item implements Parcelable {

        private String name, filterKey;
        private int totalColleges;
        private boolean isSelected;

        public Item() {

        }

        public Item(Parcel in) {
            name = in.readString();
            totalColleges = in.readInt();
            filterKey = in.readString();
            // isSelected travels as an int; only 1 reads back as true, matching the 1 or 0 written
            // below.
            isSelected = in.readInt() == 1;
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotalColleges() {
            return totalColleges;
        }

        /**
         * Takes a boxed Integer that is unboxed into the int field, so passing null throws
         * NullPointerException.
         */
        public void setTotalColleges(Integer totalColleges) {
            this.totalColleges = totalColleges;
        }

        public String getFilterKey() {
            return filterKey;
        }

        public void setFilterKey(String filterKey) {
            this.filterKey = filterKey;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(totalColleges);
            dest.writeString(filterKey);
            dest.writeInt(isSelected ? 1 : 0);
        }
    }

}

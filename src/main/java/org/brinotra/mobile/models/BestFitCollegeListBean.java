/*
 * Holds a list of college detail beans together with paging counts, and parcels the three counts
 * followed by the list. totalPages is either set directly or computed by setPerPageRecord from the
 * current totalRecord. setTotalRecord therefore has to be called before setPerPageRecord for that
 * computation to take effect.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BestFitCollegeListBean implements Parcelable {

    private static final long serialVersionUID = 1L;
    private ArrayList<BestFitCollegeDetailsBean> bestFitCollegeDetailsList;
    private int totalRecord;
    private int perPageRecord;
    private int totalPages;

    public BestFitCollegeListBean() {
    }

    /**
     * Reads the three counts in the order they were written, then fills a fresh list; readList
     * uses the detail bean's class loader to locate that class for each element.
     */
    protected BestFitCollegeListBean(Parcel in) {
        totalRecord = in.readInt();
        perPageRecord = in.readInt();
        totalPages = in.readInt();
        bestFitCollegeDetailsList = new ArrayList<BestFitCollegeDetailsBean>();
        in.readList(bestFitCollegeDetailsList, BestFitCollegeDetailsBean.class.getClassLoader());

    }

    public static final Creator<BestFitCollegeListBean> CREATOR = new Creator<BestFitCollegeListBean>() {
        @Override
        public BestFitCollegeListBean createFromParcel(Parcel in) {
            return new BestFitCollegeListBean(in);
        }

        @Override
        public BestFitCollegeListBean[] newArray(int size) {
            return new BestFitCollegeListBean[size];
        }
    };

    public ArrayList<BestFitCollegeDetailsBean> getBestFitCollegeDetailsList() {
        // Creates and stores an empty list on first access, so this getter never returns null. The
        // returned list is the field itself, so adding to it changes the bean.
        if (bestFitCollegeDetailsList == null) {
            bestFitCollegeDetailsList = new ArrayList<BestFitCollegeDetailsBean>();
        }
        return bestFitCollegeDetailsList;
    }

    public void setBestFitCollegeDetailsList(ArrayList<BestFitCollegeDetailsBean> bestFitCollegeDetailsList) {
        this.bestFitCollegeDetailsList = bestFitCollegeDetailsList;
    }

    public int getPerPageRecord() {
        return perPageRecord;
    }

    // Also derives the page count from the current total, rounding up.
    public void setPerPageRecord(int perPageRecord) {
        this.perPageRecord = perPageRecord;
        // If either count is 0, nothing is computed and totalPages keeps its previous value, which
        // also avoids a division by zero. For example, 25 records at 10 per page give 25 % 10 = 5,
        // so 25 / 10 = 2, plus one, for 3 pages. Twenty records give exactly 2 pages.
        if (totalRecord != 0 && perPageRecord != 0) {
            if (totalRecord % perPageRecord == 0) {
                totalPages = totalRecord / perPageRecord;
            } else {
                totalPages = totalRecord / perPageRecord;
                ++totalPages;
            }
        }
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalRecord);
        dest.writeInt(perPageRecord);
        dest.writeInt(totalPages);
        // writeList tags each element with its type before its data, which is why the constructor
        // reads it back with readList and a class loader.
        dest.writeList(bestFitCollegeDetailsList);
    }
}

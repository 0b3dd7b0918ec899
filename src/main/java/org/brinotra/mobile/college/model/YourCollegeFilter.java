/*
 * Describes one filter choice for the college list: a drawable id for its icon, a display name and
 * a lowercase id string. prepareData builds a fixed set of six filters from three parallel arrays.
 * The class is Parcelable and writes and reads its three fields in the same order.
 */
package org.brinotra.mobile.college.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;

public class YourCollegeFilter implements Parcelable {

    private int searchImageId;
    private String filterName;
    private String filterId;

    public int getSearchImageId() {
        return searchImageId;
    }

    public void setSearchImageId(int searchImageId) {
        this.searchImageId = searchImageId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }



    protected YourCollegeFilter(Parcel in){
        searchImageId = in.readInt();
        filterName=in.readString();
        filterId = in.readString();

    }

    public YourCollegeFilter(){}


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(searchImageId);
        dest.writeString(filterName);
        dest.writeString(filterId);

    }

    /**
     * Builds a new list on every call and does not use this instance's own fields, so any
     * instance, including one from the no-argument constructor, can produce it.
     */
    public List<YourCollegeFilter> prepareData(){

        List<YourCollegeFilter> list = new ArrayList<>();

        int[] imageid = {
                R.drawable.state,
                R.drawable.city,
                R.drawable.ownership,
                R.drawable.fee,
                R.drawable.branch,
                R.drawable.exam_filter
        };

        String name[] = {"State","City","Ownership","Fee","Branch","Exam"};

        String filterId[] = {"state","city","ownership","fee","branch","exam"};

        int count1 = 0;

        // Index i picks the icon and count1, which advances in step with it, picks the name and
        // id, so entry 0 pairs the state icon with State and state. The three arrays must keep the
        // same order and hold at least six entries.
        for (int i = 0; i < 6; i++, count1++) {
            int id = imageid[i];

            YourCollegeFilter filter = new YourCollegeFilter();
            filter.setSearchImageId(id);
            filter.setFilterName(name[count1]);
            filter.setFilterId(filterId[count1]);
            list.add(filter);
        }

        return list;
    }


    @Override
    public int describeContents() {
        return 0;
    }




    public static final Creator<YourCollegeFilter> CREATOR = new Creator<YourCollegeFilter>() {
        @Override
        public YourCollegeFilter createFromParcel(Parcel in) {
            return new YourCollegeFilter(in);
        }

        @Override
        public YourCollegeFilter[] newArray(int size) {
            return new YourCollegeFilter[size];
        }
    };
}

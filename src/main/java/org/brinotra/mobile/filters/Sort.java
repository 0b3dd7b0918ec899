/*
 * Parcelable holder of the single chosen sort value, listed in the filter screen through FS. Its
 * group name is fixed as "Sort" and it answers only to the type "sort" in any letter case.
 * Equality and hash depend on selectedValue alone, null included.
 */
package org.brinotra.mobile.filters;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The chosen sort key of the college list; shown as the "Sort" group of the filter screen.
 */
public class Sort implements FS, Parcelable {
    private String selectedValue;

    public Sort() {
    }

    protected Sort(Parcel in) {
        selectedValue = in.readString();
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public String getFieldName() {
        return "Sort";
    }

    @Override
    public boolean isCurrentOptions(String type) {
        // The constant is the receiver, so a null type returns false instead of throwing.
        return "sort".equalsIgnoreCase(type);
    }

    @Override
    public boolean equals(Object o) {
        // Two Sorts that both have a null value are equal, and a Sort never equals a Filter.
        return o instanceof Sort && (selectedValue == null ? ((Sort) o).selectedValue == null
                : selectedValue.equals(((Sort) o).selectedValue));
    }

    @Override
    public int hashCode() {
        return selectedValue == null ? 0 : selectedValue.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field, so the parcel holds a single string that the parcel constructor reads
        // back.
        dest.writeString(selectedValue);
    }

    public static final Creator<Sort> CREATOR = new Creator<Sort>() {
        @Override
        public Sort createFromParcel(Parcel in) {
            return new Sort(in);
        }

        @Override
        public Sort[] newArray(int size) {
            return new Sort[size];
        }
    };
}

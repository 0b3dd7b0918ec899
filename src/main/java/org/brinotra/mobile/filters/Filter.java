/*
 * Parcelable model of one list filter that also serves as an FS entry of the filter screen. Its
 * options and selected lists start empty and are filled in place through their getters, as
 * FilterParser does. Equality and hashing use only fieldKey and selected, so two filters with
 * different names or options but the same key and selection compare equal, and comparing two
 * copies shows whether the selection under that key differs.
 */
package org.brinotra.mobile.filters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter of the college list (e.g. state, fee) with its options; selected holds the chosen
 * option ids, or the min and max of a range filter, and is sent under fieldKey.
 */
public class Filter implements FS, Parcelable {
    private String fieldName;
    private String fieldType;
    private String fieldKey;
    private int min;
    private int max;
    private boolean searchEnabled;
    /**
     * Created here because the parcel constructor reads into this existing list with readTypedList
     * instead of assigning a new one.
     */
    private List<Option> options = new ArrayList<>();
    /**
     * Same reason: readList fills this list in place; it also backs equals and hashCode.
     */
    private List<Integer> selected = new ArrayList<>();

    public Filter() {
    }

    protected Filter(Parcel in) {
        fieldName = in.readString();
        fieldType = in.readString();
        fieldKey = in.readString();
        min = in.readInt();
        max = in.readInt();
        // The boolean is parcelled as an int: any nonzero value reads as true, matching
        // writeInt(searchEnabled ? 1 : 0).
        searchEnabled = in.readInt() != 0;
        in.readTypedList(options, Option.CREATOR);
        // readList needs a class loader to unmarshal the boxed Integers that writeList wrote.
        in.readList(selected, Integer.class.getClassLoader());
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public List<Option> getOptions() {
        return options;
    }

    /**
     * Returns the live list, so callers change the selection in place, and with it the result of
     * equals and hashCode.
     */
    public List<Integer> getSelected() {
        return selected;
    }

    @Override
    public boolean isCurrentOptions(String type) {
        // Matches either the display name or the key, ignoring case: type "State" matches
        // fieldName "state"; a null type never matches.
        return type != null && (type.equalsIgnoreCase(fieldName) || type.equalsIgnoreCase(fieldKey));
    }

    /**
     * Two filters are equal when they send the same selection under the same key.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Filter)) return false;
        Filter f = (Filter) o;
        // Null-safe key comparison; List.equals compares selected in order, so [1, 2] and [2, 1]
        // count as different selections.
        return (fieldKey == null ? f.fieldKey == null : fieldKey.equals(f.fieldKey)) && selected.equals(f.selected);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals so equal filters hash alike; a null key
        // contributes 0.
        return (fieldKey == null ? 0 : fieldKey.hashCode()) * 31 + selected.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldName);
        dest.writeString(fieldType);
        dest.writeString(fieldKey);
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeInt(searchEnabled ? 1 : 0);
        dest.writeTypedList(options);
        dest.writeList(selected);
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    /**
     * One choice of a filter; checked mirrors the server's "selected" flag, and FilterParser
     * copies the ids of checked options into the filter's selected list.
     */
    public static class Option implements Parcelable {
        private int id;
        private String name;
        private int count;
        private boolean checked;

        public Option() {
        }

        protected Option(Parcel in) {
            id = in.readInt();
            name = in.readString();
            count = in.readInt();
            // Same nonzero-is-true int encoding for the boolean as the outer Filter uses.
            checked = in.readInt() != 0;
        }

        /**
         * Boxed, so that getSelected().remove(getId()) removes the id and not an index.
         */
        public Integer getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(count);
            dest.writeInt(checked ? 1 : 0);
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel in) {
                return new Option(in);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
    }
}

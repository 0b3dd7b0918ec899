/*
 * Carries one college entry: id, name, highlight text, a checked flag and a flag marking it as
 * pan-India, and parcels all five fields. The Parcel constructor reads id, name, highlight,
 * checked and pan-India in exactly the order writeToParcel writes them. A new field must go at the
 * same position in both methods, or every later field is read from the wrong slot.
 */
package org.brinotra.mobile.idp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegesIdp implements Parcelable {

    private int id;
    private String name;
    private String college_highlight;
    private boolean isChecked;
    /**
     * CollegesIdpParser sets this to true when it reads the name of an entry under
     * pan_india_colleges, and to false for state_colleges.
     */
    private boolean isPanIndia;

    public CollegesIdp() {
    }

    public int getId() {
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

    public void setCollege_highlight(String college_highlight) {
        this.college_highlight = college_highlight;
    }

    public String getCollege_highlight() {
        return college_highlight;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isPanIndia() {
        return isPanIndia;
    }

    public void setIsPanIndia(boolean isPanIndia) {
        this.isPanIndia = isPanIndia;
    }

    public static final Creator<CollegesIdp> CREATOR = new Creator<CollegesIdp>() {
        @Override
        public CollegesIdp createFromParcel(Parcel in) {
            return new CollegesIdp(in);
        }

        @Override
        public CollegesIdp[] newArray(int size) {
            return new CollegesIdp[size];
        }
    };

    protected CollegesIdp(Parcel in) {
        id = in.readInt();
        name = in.readString();
        this.college_highlight = in.readString();
        // Both booleans are stored as ints; any nonzero value reads back as true.
        this.isChecked = in.readInt() != 0;
        this.isPanIndia = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(college_highlight);
        dest.writeInt(this.isChecked ? 1 : 0);
        // Written last, matching the last read in the Parcel constructor.
        dest.writeInt(this.isPanIndia ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

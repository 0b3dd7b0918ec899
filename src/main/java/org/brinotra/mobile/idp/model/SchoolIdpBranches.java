/*
 * Holds a branch with its id, name and checked flag, and flattens all three into an Android Parcel
 * and back so the pick survives passing between screens. The Parcel constructor and writeToParcel
 * must use the same field order, and CREATOR is what the platform uses to rebuild instances.
 */
package org.brinotra.mobile.idp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A branch; the checked flag travels with it between screens.
 */
public class SchoolIdpBranches implements Parcelable {

    private int id;
    private String name;
    private boolean isChecked;

    public SchoolIdpBranches() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (int, string, byte); reordering either side
     * shifts every later field.
     */
    protected SchoolIdpBranches(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Any non-zero byte reads as true, so the 1 written for a checked branch comes back as
        // checked.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract needs this public static CREATOR; newArray returns an array whose
     * slots start as null.
     */
    public static final Creator<SchoolIdpBranches> CREATOR = new Creator<SchoolIdpBranches>() {
        @Override
        public SchoolIdpBranches createFromParcel(Parcel in) {
            return new SchoolIdpBranches(in);
        }

        @Override
        public SchoolIdpBranches[] newArray(int size) {
            return new SchoolIdpBranches[size];
        }
    };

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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

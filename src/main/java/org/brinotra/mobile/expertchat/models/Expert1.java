/*
 * Parcelable pair of an int uid and a name, so an expert can travel in an Intent or Bundle; the
 * parcel constructor and writeToParcel must handle the fields in the same order.
 */
package org.brinotra.mobile.expertchat.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The expert of an ExpertProfile: uid and display name.
 */
public class Expert1 implements Parcelable {

    private int uid;
    private String name;

    public Expert1() {
    }

    /**
     * Reads uid, then name, in exactly the order writeToParcel writes them; swapping either side
     * would mix up the fields.
     */
    protected Expert1(Parcel in) {
        uid = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<Expert1> CREATOR = new Creator<Expert1>() {
        @Override
        public Expert1 createFromParcel(Parcel in) {
            return new Expert1(in);
        }

        @Override
        public Expert1[] newArray(int size) {
            return new Expert1[size];
        }
    };

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Base item for a home-feed list, holding a type, a list position and a public counts field, with
 * natural ordering by position. Only type is written to a Parcel, so a rebuilt item has position
 * and counts at 0.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeFeedBean implements Parcelable, Comparable<HomeFeedBean> {

    public int counts;
    protected int position;
    private int type;

    public HomeFeedBean() {

    }

    public HomeFeedBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    protected HomeFeedBean(Parcel in) {
        this.type = in.readInt();
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<HomeFeedBean> CREATOR = new Parcelable.Creator<HomeFeedBean>() {
        @Override
        public HomeFeedBean createFromParcel(Parcel source) {
            return new HomeFeedBean(source);
        }

        @Override
        public HomeFeedBean[] newArray(int size) {
            return new HomeFeedBean[size];
        }
    };

    @Override
    public int compareTo(HomeFeedBean another) {
        return this.position - another.getPosition();
    }
}

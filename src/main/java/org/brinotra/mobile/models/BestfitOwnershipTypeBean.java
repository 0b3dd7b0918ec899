/*
 * Holds an ownership label, two count strings and an int ownershipTid, and parcels them for
 * passing between Android components. writeToParcel and the Parcel constructor use the same order,
 * three strings followed by the int, and the two must change together.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BestfitOwnershipTypeBean implements Parcelable {

    private String matchedCount;
    private String ownership;
    private String countOwnership;
    private int ownershipTid;

    /**
     * Strings come off the Parcel before the int; reading the int earlier would shift every value
     * into the wrong field.
     */
    protected BestfitOwnershipTypeBean(Parcel in) {
        matchedCount = in.readString();
        ownership = in.readString();
        countOwnership = in.readString();
        ownershipTid = in.readInt();
    }

    public static final Creator<BestfitOwnershipTypeBean> CREATOR = new Creator<BestfitOwnershipTypeBean>() {
        @Override
        public BestfitOwnershipTypeBean createFromParcel(Parcel in) {
            return new BestfitOwnershipTypeBean(in);
        }

        @Override
        public BestfitOwnershipTypeBean[] newArray(int size) {
            return new BestfitOwnershipTypeBean[size];
        }
    };

    /**
     * Leaves all three strings null and ownershipTid 0.
     */
    public BestfitOwnershipTypeBean() {

    }

    public String getMatchedCount() {
        return matchedCount;
    }

    public void setMatchedCount(String matchedCount) {
        this.matchedCount = matchedCount;
    }

    /**
     * countOwnership and matchedCount are separate Strings that are never parsed, so any count
     * format passes through unchanged.
     */
    public String getCountOwnership() {
        return countOwnership;
    }

    public void setCountOwnership(String countOwnership) {
        this.countOwnership = countOwnership;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public int getOwnershipTid() {
        return ownershipTid;
    }

    public void setOwnershipTid(int ownershipTid) {
        this.ownershipTid = ownershipTid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchedCount);
        dest.writeString(ownership);
        dest.writeString(countOwnership);
        // ownershipTid is the only int and is written last, where the constructor expects it.
        dest.writeInt(ownershipTid);
    }
}

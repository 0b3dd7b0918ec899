/*
 * Models one purchased product group with nine plain fields and moves it through a Parcel. The
 * Parcel constructor and writeToParcel list the fields in the same order: one int, two strings,
 * five ints, then one string. The parcel has no field names, so this shared order is the only
 * thing that maps bytes to fields. Unset ints default to 0 and unset strings to null, and both
 * come back unchanged after a round trip.
 */
package org.brinotra.mobile.prepare.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPurchasedProducts implements Parcelable {
    private int sellableProductGroupId;
    private String sellableProductGroupName;
    private String display_name;
    private int amount;
    private int strike_amount;
    private int spg_type;
    private int exam_parent;
    private int stream;
    private String image;

    /**
     * Empty constructor; every field keeps its Java default until a setter is called.
     */
    public UserPurchasedProducts() {
    }

    /**
     * Reads nine values in writeToParcel's order. exam_parent and stream are read right after
     * spg_type and before image.
     */
    protected UserPurchasedProducts(Parcel in) {
        sellableProductGroupId = in.readInt();
        sellableProductGroupName = in.readString();
        display_name = in.readString();
        amount = in.readInt();
        strike_amount = in.readInt();
        spg_type = in.readInt();
        exam_parent = in.readInt();
        stream = in.readInt();
        image = in.readString();
    }

    /**
     * Static factory that the platform uses to rebuild objects from a Parcel and to allocate
     * arrays of this type.
     */
    public static final Creator<UserPurchasedProducts> CREATOR = new Creator<UserPurchasedProducts>() {
        @Override
        public UserPurchasedProducts createFromParcel(Parcel in) {
            return new UserPurchasedProducts(in);
        }

        @Override
        public UserPurchasedProducts[] newArray(int size) {
            return new UserPurchasedProducts[size];
        }
    };

    public int getSellableProductGroupId() {
        return sellableProductGroupId;
    }

    public void setSellableProductGroupId(int sellableProductGroupId) {
        this.sellableProductGroupId = sellableProductGroupId;
    }

    public String getSellableProductGroupName() {
        return sellableProductGroupName;
    }

    public void setSellableProductGroupName(String sellableProductGroupName) {
        this.sellableProductGroupName = sellableProductGroupName;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getStrike_amount() {
        return strike_amount;
    }

    public void setStrike_amount(int strike_amount) {
        this.strike_amount = strike_amount;
    }

    public int getSpg_type() {
        return spg_type;
    }

    public void setSpg_type(int spg_type) {
        this.spg_type = spg_type;
    }

    public int getExam_parent() {
        return exam_parent;
    }

    public void setExam_parent(int exam_parent) {
        this.exam_parent = exam_parent;
    }

    public int getStream() {
        return stream;
    }

    public void setStream(int stream) {
        this.stream = stream;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor. A parcel written here ends after image,
        // so a reader that expects more values would run past this object's data.
        dest.writeInt(sellableProductGroupId);
        dest.writeString(sellableProductGroupName);
        dest.writeString(display_name);
        dest.writeInt(amount);
        dest.writeInt(strike_amount);
        dest.writeInt(spg_type);
        dest.writeInt(exam_parent);
        dest.writeInt(stream);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }
}

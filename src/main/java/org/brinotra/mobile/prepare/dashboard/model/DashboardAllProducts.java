/*
 * Holds one product group entry for the dashboard as plain fields with getters and setters, and
 * lets it pass between Android components through a Parcel. The Parcel constructor and
 * writeToParcel handle the same ten values in the same order: one int, two strings, five ints,
 * then two strings. CREATOR is the static hook the platform uses to rebuild instances and allocate
 * typed arrays. A Parcel stores values without names, so any field that is added, removed or moved
 * must be changed in both methods together.
 */
package org.brinotra.mobile.prepare.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DashboardAllProducts implements Parcelable {
    private int sellableProductGroupId;
    private String sellableProductGroupName;
    private String display_name;
    private int amount;
    private int strike_amount;
    private int spg_type;
    private int exam_parent_id;
    private int stream_id;
    private String image;
    private String landing_url;

    /**
     * No-argument constructor: ints stay 0 and strings stay null until a setter is called.
     */
    public DashboardAllProducts() {
    }

    /**
     * Reads the values back strictly in the order writeToParcel wrote them. Skipping or adding one
     * read would shift every later value into the wrong field, because the Parcel has no field
     * tags.
     */
    protected DashboardAllProducts(Parcel in) {
        sellableProductGroupId = in.readInt();
        sellableProductGroupName = in.readString();
        display_name = in.readString();
        amount = in.readInt();
        strike_amount = in.readInt();
        spg_type = in.readInt();
        exam_parent_id = in.readInt();
        stream_id = in.readInt();
        image = in.readString();
        landing_url = in.readString();
    }

    /**
     * Parcelable requires this static field. The platform calls createFromParcel to rebuild an
     * object through the protected constructor, and calls newArray to size typed arrays.
     */
    public static final Creator<DashboardAllProducts> CREATOR = new Creator<DashboardAllProducts>() {
        @Override
        public DashboardAllProducts createFromParcel(Parcel in) {
            return new DashboardAllProducts(in);
        }

        @Override
        public DashboardAllProducts[] newArray(int size) {
            return new DashboardAllProducts[size];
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

    public int getExam_parent_id() {
        return exam_parent_id;
    }

    public void setExam_parent_id(int exam_parent_id) {
        this.exam_parent_id = exam_parent_id;
    }

    public int getStream_id() {
        return stream_id;
    }

    public void setStream_id(int stream_id) {
        this.stream_id = stream_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLanding_url() {
        return landing_url;
    }

    public void setLanding_url(String landing_url) {
        this.landing_url = landing_url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format and must mirror the Parcel constructor. writeString
        // accepts null, and readString then returns null, so unset strings survive the round trip.
        dest.writeInt(sellableProductGroupId);
        dest.writeString(sellableProductGroupName);
        dest.writeString(display_name);
        dest.writeInt(amount);
        dest.writeInt(strike_amount);
        dest.writeInt(spg_type);
        dest.writeInt(exam_parent_id);
        dest.writeInt(stream_id);
        dest.writeString(image);
        dest.writeString(landing_url);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }
}

/*
 * Holds a pack record: two ids, a name, two prices as strings, an icon and an image, a list of
 * package items, description lines, a disable flag and a list of coupons. The record is parcelled
 * for passing between Android components. writeToParcel and the Parcel constructor handle all
 * twelve fields in one fixed order, which differs from the declaration order. The PackageItem and
 * Coupon lists go through their own CREATORs, so both of those classes must be Parcelable.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.brinotra.mobile.models.btechcompanion.Coupon;

public class BtechProduct implements Parcelable {

    private int pid;
    private int pack_id;
    private String pack_name;
    private List<String> discription;
    /**
     * price and offer_price are Strings, so no numeric parsing or formatting happens here.
     */
    private String price;
    private String offer_price;
    private String pack_icon;
    private String pack_image;
    private List<PackageItem> items_list;
    private boolean disable;
    private String pack_description;
    private List<Coupon> couponList;

    /**
     * Reads in the same order writeToParcel writes. discription is read after pack_description
     * even though it is declared fourth.
     */
    protected BtechProduct(Parcel in) {
        pid = in.readInt();
        pack_id = in.readInt();
        pack_name = in.readString();
        price = in.readString();
        offer_price = in.readString();
        pack_icon = in.readString();
        pack_image = in.readString();
        // createTypedArrayList rebuilds each PackageItem through PackageItem.CREATOR; a list
        // written as null comes back null, not empty.
        items_list = in.createTypedArrayList(PackageItem.CREATOR);
        // disable is stored as one byte, and any non-zero byte reads as true.
        disable = in.readByte() != 0;
        pack_description = in.readString();
        discription = in.createStringArrayList();
        couponList = in.createTypedArrayList(Coupon.CREATOR);
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public String getPack_description() {
        return pack_description;
    }

    public void setPack_description(String pack_description) {
        this.pack_description = pack_description;
    }

    public static final Creator<BtechProduct> CREATOR = new Creator<BtechProduct>() {
        @Override
        public BtechProduct createFromParcel(Parcel in) {
            return new BtechProduct(in);
        }

        @Override
        public BtechProduct[] newArray(int size) {
            return new BtechProduct[size];
        }
    };

    /**
     * Leaves all three lists null, so getters such as getItems_list and getCouponList can return
     * null.
     */
    public BtechProduct() {

    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public String getPack_icon() {
        return pack_icon;
    }

    public void setPack_icon(String pack_icon) {
        this.pack_icon = pack_icon;
    }

    public String getPack_image() {
        return pack_image;
    }

    public void setPack_image(String pack_image) {
        this.pack_image = pack_image;
    }

    public List<PackageItem> getItems_list() {
        return items_list;
    }

    public void setItems_list(List<PackageItem> items_list) {
        this.items_list = items_list;
    }

    public int getPack_id() {
        return pack_id;
    }

    public void setPack_id(int pack_id) {
        this.pack_id = pack_id;
    }

    public List<String> getDiscription() {
        return discription;
    }

    public void setDiscription(List<String> discription) {
        this.discription = discription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeInt(pack_id);
        dest.writeString(pack_name);
        dest.writeString(price);
        dest.writeString(offer_price);
        dest.writeString(pack_icon);
        dest.writeString(pack_image);
        // writeTypedList writes the element count and then each item's own parcel data, matching
        // createTypedArrayList in the constructor.
        dest.writeTypedList(items_list);
        // true is written as byte 1 and false as byte 0.
        dest.writeByte((byte) (disable ? 1 : 0));
        dest.writeString(pack_description);
        // discription goes out through writeStringList and comes back from createStringArrayList
        // as an ArrayList of Strings.
        dest.writeStringList(discription);
        // couponList is written last, so it must stay the last value the constructor reads.
        dest.writeTypedList(couponList);
    }
}

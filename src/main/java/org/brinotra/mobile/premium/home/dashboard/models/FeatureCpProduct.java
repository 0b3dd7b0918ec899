/*
 * Carries the details of one product as plain fields with getters and setters, and copies them
 * into and out of an Android Parcel. The accessors keep the underscored field names after get, set
 * or is, as in getOffer_price and isIs_paid. writeToParcel lays the values out in a fixed sequence
 * that starts with id rather than following declaration order. The protected Parcel constructor,
 * reached through CREATOR, must read that same sequence with the same types.
 */
package org.brinotra.mobile.premium.home.dashboard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureCpProduct implements Parcelable {
    private String name;
    private String description;
    /**
     * is_paid, is_purchased and show_on_form are real booleans, each stored as a single byte.
     * is_landing_page below is a String, so it goes through writeString instead.
     */
    private boolean is_paid;
    private int parent_pid;
    /**
     * Prices are ints, so only whole amounts can be held. A price and its offer price are stored
     * side by side and parcelled one after the other.
     */
    private int offer_price;
    private int price;
    private boolean is_purchased;
    private int product_id;
    private String large_description;
    private int id;
    private String type;
    private String is_landing_page;
    /**
     * session_expire_date and session_renew_date are raw Strings, and nothing in this class parses
     * or checks their format.
     */
    private String session_expire_date;
    private String product_expire_message;
    private boolean show_on_form;
    /**
     * result_date is typed Object, so it holds whatever the setter receives, and callers of
     * getResult_date must cast it themselves.
     */
    private Object result_date;
    private String image_thumbnail;
    private String session_renew_date;
    private String parent_product_name;

    public FeatureCpProduct() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(int offer_price) {
        this.offer_price = offer_price;
    }

    public boolean isIs_paid() {
        return is_paid;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public boolean isShow_on_form() {
        return show_on_form;
    }

    public void setShow_on_form(boolean show_on_form) {
        this.show_on_form = show_on_form;
    }

    public String getImage_thumbnail() {
        return image_thumbnail;
    }

    public void setImage_thumbnail(String image_thumbnail) {
        this.image_thumbnail = image_thumbnail;
    }

    public boolean isIs_purchased() {
        return is_purchased;
    }

    public void setIs_purchased(boolean is_purchased) {
        this.is_purchased = is_purchased;
    }

    public Object getResult_date() {
        return result_date;
    }

    public void setResult_date(Object result_date) {
        this.result_date = result_date;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getLarge_description() {
        return large_description;
    }

    public void setLarge_description(String large_description) {
        this.large_description = large_description;
    }

    public String getIs_landing_page() {
        return is_landing_page;
    }

    public void setIs_landing_page(String is_landing_page) {
        this.is_landing_page = is_landing_page;
    }

    public String getSession_expire_date() {
        return session_expire_date;
    }

    public void setSession_expire_date(String session_expire_date) {
        this.session_expire_date = session_expire_date;
    }

    public String getSession_renew_date() {
        return session_renew_date;
    }

    public void setSession_renew_date(String session_renew_date) {
        this.session_renew_date = session_renew_date;
    }

    public String getProduct_expire_message() {
        return product_expire_message;
    }

    public void setProduct_expire_message(String product_expire_message) {
        this.product_expire_message = product_expire_message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getParent_pid() {
        return parent_pid;
    }

    public void setParent_pid(int parent_pid) {
        this.parent_pid = parent_pid;
    }

    public String getParent_product_name() {
        return parent_product_name;
    }

    public void setParent_product_name(String parent_product_name) {
        this.parent_product_name = parent_product_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, description, price and offer_price. Then come is_paid and
        // show_on_form as bytes, image_thumbnail, is_purchased as a byte, product_id, and the
        // remaining strings with parent_pid near the end. Moving any line without the same change
        // in the constructor shifts every later read onto the wrong value.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.price);
        dest.writeInt(this.offer_price);
        // true becomes byte 1 and false becomes byte 0, so each flag takes one byte in the stream.
        dest.writeByte((byte) (this.is_paid ? 1 : 0));
        dest.writeByte((byte) (this.show_on_form ? 1 : 0));
        dest.writeString(this.image_thumbnail);
        dest.writeByte((byte) (this.is_purchased ? 1 : 0));
        dest.writeInt(this.product_id);
        dest.writeString(this.large_description);
        dest.writeString(this.is_landing_page);
        dest.writeString(this.session_expire_date);
        dest.writeString(this.session_renew_date);
        dest.writeString(this.product_expire_message);
        dest.writeString(this.type);
        dest.writeInt(this.parent_pid);
        dest.writeString(this.parent_product_name);
    }

    protected FeatureCpProduct(Parcel in) {
        // Mirrors writeToParcel one line for one line, and a byte of 0 reads back as false while
        // any other value reads as true. Reading a String where an int was written, or the
        // reverse, would misalign everything after it.
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.price = in.readInt();
        this.offer_price = in.readInt();
        this.is_paid = in.readByte() != 0;
        this.show_on_form = in.readByte() != 0;
        this.image_thumbnail = in.readString();
        this.is_purchased = in.readByte() != 0;
        this.product_id = in.readInt();
        this.large_description = in.readString();
        this.is_landing_page = in.readString();
        this.session_expire_date = in.readString();
        this.session_renew_date = in.readString();
        this.product_expire_message = in.readString();
        this.type = in.readString();
        this.parent_pid = in.readInt();
        this.parent_product_name = in.readString();
    }

    /**
     * Lets Android build a FeatureCpProduct from a Parcel through the protected constructor, and
     * allocate typed arrays of a requested size.
     */
    public static final Parcelable.Creator<FeatureCpProduct> CREATOR = new Parcelable.Creator<FeatureCpProduct>() {
        @Override
        public FeatureCpProduct createFromParcel(Parcel source) {
            return new FeatureCpProduct(source);
        }

        @Override
        public FeatureCpProduct[] newArray(int size) {
            return new FeatureCpProduct[size];
        }
    };
}

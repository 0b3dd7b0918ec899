/*
 * Parcelable chat product: id, type, title, price, offered price, an int active flag and a status
 * string. The parcel constructor and writeToParcel go field by field in one fixed order, so a new
 * field has to be added at the same position in both.
 */
package org.brinotra.mobile.expertchat.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Chat product of an expert; status is "Success" once purchased, "Failed" otherwise.
 */
public class Product implements Parcelable {

    private int id;
    private String type;
    private String title;
    /**
     * Prices are whole ints; no currency or fractional part is kept.
     */
    private int price;
    private int offeredPrice;
    private int active;
    private String status;

    public Product() {
    }

    /**
     * Reads in the order writeToParcel writes: id, type, title, price, offeredPrice, active,
     * status.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        type = in.readString();
        title = in.readString();
        price = in.readInt();
        offeredPrice = in.readInt();
        active = in.readInt();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeInt(price);
        dest.writeInt(offeredPrice);
        dest.writeInt(active);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks this field up by name to rebuild a Product, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOfferedPrice() {
        return offeredPrice;
    }

    public void setOfferedPrice(int offeredPrice) {
        this.offeredPrice = offeredPrice;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

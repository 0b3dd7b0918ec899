/*
 * Holds the outcome of one payment as the server reports it and moves it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel form a pair: they read and
 * write the same sixteen fields in the same order, uid first as an int and then fifteen strings.
 * CREATOR is the entry point Android uses to rebuild an instance from a parcel. Otherwise the bean
 * is only getters and setters; uid, mail, sellingPrice, upgradedWith and couponCode can be set but
 * have no getter here.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a CCAvenue payment as the server reports it.
 */
public class CCAvenuePaymentResponse implements Parcelable {

    /**
     * Read and written with readInt and writeInt, while every other field is a String, so changing
     * this type means changing both parcel methods.
     */
    private int uid;
    private String mail;
    private String name;
    private String orderNumber;
    private String orderDate;
    /**
     * Amounts stay as text exactly as received; no parsing or rounding happens in this class.
     */
    private String amountPaid;
    private String sellingPrice;
    private String pid;
    private String productName;
    private String packId;
    private String packName;
    private String packIcon;
    private String upgradedWith;
    private String couponCode;
    private String responseStatus;
    private String transactionId;

    /**
     * No-arg constructor for building the bean field by field through setters.
     */
    public CCAvenuePaymentResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel stores no field names, so
     * swapping two reads, say mail and name, silently puts each value in the other field. A String
     * written as null reads back as null.
     */
    protected CCAvenuePaymentResponse(Parcel in) {
        uid = in.readInt();
        mail = in.readString();
        name = in.readString();
        orderNumber = in.readString();
        orderDate = in.readString();
        amountPaid = in.readString();
        sellingPrice = in.readString();
        pid = in.readString();
        productName = in.readString();
        packId = in.readString();
        packName = in.readString();
        packIcon = in.readString();
        upgradedWith = in.readString();
        couponCode = in.readString();
        responseStatus = in.readString();
        transactionId = in.readString();
    }

    /**
     * Any new field must be written here and read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(mail);
        dest.writeString(name);
        dest.writeString(orderNumber);
        dest.writeString(orderDate);
        dest.writeString(amountPaid);
        dest.writeString(sellingPrice);
        dest.writeString(pid);
        dest.writeString(productName);
        dest.writeString(packId);
        dest.writeString(packName);
        dest.writeString(packIcon);
        dest.writeString(upgradedWith);
        dest.writeString(couponCode);
        dest.writeString(responseStatus);
        dest.writeString(transactionId);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to unparcel the class; newArray returns an
     * array of the given size with every slot null.
     */
    public static final Creator<CCAvenuePaymentResponse> CREATOR = new Creator<CCAvenuePaymentResponse>() {
        @Override
        public CCAvenuePaymentResponse createFromParcel(Parcel in) {
            return new CCAvenuePaymentResponse(in);
        }

        @Override
        public CCAvenuePaymentResponse[] newArray(int size) {
            return new CCAvenuePaymentResponse[size];
        }
    };

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getPackIcon() {
        return packIcon;
    }

    public void setPackIcon(String packIcon) {
        this.packIcon = packIcon;
    }

    public void setUpgradedWith(String upgradedWith) {
        this.upgradedWith = upgradedWith;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}

/*
 * Carries eight strings for the payment status screen (a status, a transaction id, an amount,
 * several messages and a button label) and lets Android move them between components inside a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR is the hook the platform calls to rebuild the object on the
 * receiving side.
 */
package org.brinotra.mobile.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the payment status screen shows.
 */
public class OrderStatus implements Parcelable {

    private String paymentStatus;
    private String transactionId;
    private String amount;
    private String message;
    private String paidStatusMessage;
    private String messageInformEmail;
    private String validityMessage;
    private String buttonName;

    /**
     * Leaves every field null; the setters fill in only what the screen needs.
     */
    public OrderStatus() {
    }

    /**
     * Must read exactly as many strings as writeToParcel writes, in the same order; adding a field
     * to one side only shifts every later value into the wrong field.
     */
    protected OrderStatus(Parcel in) {
        paymentStatus = in.readString();
        transactionId = in.readString();
        amount = in.readString();
        message = in.readString();
        paidStatusMessage = in.readString();
        messageInformEmail = in.readString();
        validityMessage = in.readString();
        buttonName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentStatus);
        dest.writeString(transactionId);
        dest.writeString(amount);
        dest.writeString(message);
        dest.writeString(paidStatusMessage);
        dest.writeString(messageInformEmail);
        dest.writeString(validityMessage);
        dest.writeString(buttonName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel in) {
            return new OrderStatus(in);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPaidStatusMessage() {
        return paidStatusMessage;
    }

    public void setPaidStatusMessage(String paidStatusMessage) {
        this.paidStatusMessage = paidStatusMessage;
    }

    public String getMessageInformEmail() {
        return messageInformEmail;
    }

    public void setMessageInformEmail(String messageInformEmail) {
        this.messageInformEmail = messageInformEmail;
    }

    public void setValidityMessage(String validityMessage) {
        this.validityMessage = validityMessage;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }
}

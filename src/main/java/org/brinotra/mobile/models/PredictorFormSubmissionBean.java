/*
 * Carries a few strings and flags between Android components as a Parcelable. Callers fill it
 * through setters, and writeToParcel flattens the seven fields in a fixed order. CREATOR then
 * rebuilds a copy through the protected Parcel constructor, which must read that same order.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PredictorFormSubmissionBean implements Parcelable {

    private String rn;
    private String message;
    private boolean productAccessStatus;
    private boolean isRenderStateForm; // decides whether the state level form is rendered
    private boolean isCpUsageOver;
    private String cpUsesOverMessage;
    private boolean isRechargeProductAvailable;
    public boolean isRechargeProductAvailable() {
        return isRechargeProductAvailable;
    }

    public void setRechargeProductAvailable(boolean rechargeProductAvailable) {
        isRechargeProductAvailable = rechargeProductAvailable;
    }



    public String getCpUsesOverMessage() {
        return cpUsesOverMessage;
    }

    public void setCpUsesOverMessage(String cpUsesOverMessage) {
        this.cpUsesOverMessage = cpUsesOverMessage;
    }

    public void setRenderStateForm(boolean renderStateForm) {
        isRenderStateForm = renderStateForm;
    }

    public boolean isRenderStateForm() {
        return isRenderStateForm;
    }

    public PredictorFormSubmissionBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes: byte, string, string, byte, string,
     * byte, byte. Adding or moving a field in one method without the other shifts every later
     * value into the wrong field.
     */
    protected PredictorFormSubmissionBean(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.productAccessStatus = in.readByte() != 0;
        this.rn = in.readString();
        this.message = in.readString();
        this.isCpUsageOver = in.readByte() != 0;
        this.cpUsesOverMessage = in.readString();
        this.isRechargeProductAvailable = in.readByte() != 0;
        this.isRenderStateForm = in.readByte() != 0;

    }


    public boolean isProductAccessStatus() {
        return productAccessStatus;
    }

    public void setProductAccessStatus(boolean productAccessStatus) {
        this.productAccessStatus = productAccessStatus;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isCpUsageOver() {
        return isCpUsageOver;
    }

    public void setCpUsageOver(boolean cpUsageOver) {
        isCpUsageOver = cpUsageOver;
    }

    @Override
    public String toString() {
        // Prints only productAccessStatus, rn and message; the CP usage, recharge and state form
        // fields do not appear.
        return "PredictorFormSubmissionBean{" +
                "productAccessStatus=" + productAccessStatus +
                ", rn='" + rn + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false, so the constructor can test it
        // against zero.
        dest.writeByte((byte) (this.productAccessStatus ? 1 : 0));
        dest.writeString(this.rn);
        dest.writeString(this.message);
        dest.writeByte((byte) (this.isCpUsageOver ? 1 : 0));
        dest.writeString(this.cpUsesOverMessage);
        dest.writeByte((byte) (this.isRechargeProductAvailable ? 1 : 0));
        dest.writeByte((byte) (this.isRenderStateForm ? 1 : 0));
    }


    /**
     * Android finds this static field by name when unparcelling, and createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<PredictorFormSubmissionBean> CREATOR = new Creator<PredictorFormSubmissionBean>() {
        @Override
        public PredictorFormSubmissionBean createFromParcel(Parcel source) {
            return new PredictorFormSubmissionBean(source);
        }

        @Override
        public PredictorFormSubmissionBean[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new PredictorFormSubmissionBean[size];
        }
    };
}

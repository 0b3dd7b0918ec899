/*
 * Carries an enable flag and a placeholder text between Android components as a Parcelable:
 * writeToParcel writes the flag as one byte and then the text, and CREATOR rebuilds a copy through
 * the private Parcel constructor, which reads them back in that same order.
 */
package org.brinotra.mobile.models.btechcompanion;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {

    private boolean isEnable;
    private String placeholder;

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public static Creator<Coupon> getCREATOR() {
        return CREATOR;
    }

    public Coupon() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeString(this.placeholder);
    }

    private Coupon(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isEnable = in.readByte() != 0;
        placeholder = in.readString();
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}

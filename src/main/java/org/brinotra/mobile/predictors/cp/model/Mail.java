/*
 * A list entry with a title, a button label and a flag for whether the mail was sent; it can be
 * passed through a Parcel. getViewType reports the shared VIEW_TYPE value, and getBean returns the
 * object itself, so callers handling CPResultItem entries can reach the Mail without a cast.
 */
package org.brinotra.mobile.predictors.cp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Mail implements CPResultItem<Mail>, Parcelable{

    /**
     * Static, so all Mail instances share it, and it is not written to the Parcel.
     */
    public transient static int VIEW_TYPE = 5;
    private String title;
    private String buttonText;
    /**
     * Starts false, and only a setMailSent call or a parcelled true value changes it.
     */
    private boolean isMailSent =false;

    public Mail() {
    }

    protected Mail(Parcel in) {
        title = in.readString();
        buttonText = in.readString();
        isMailSent = in.readByte() != 0;
    }

    public static final Creator<Mail> CREATOR = new Creator<Mail>() {
        @Override
        public Mail createFromParcel(Parcel in) {
            return new Mail(in);
        }

        @Override
        public Mail[] newArray(int size) {
            return new Mail[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public boolean isMailSent() {
        return isMailSent;
    }

    public void setMailSent(boolean mailSent) {
        isMailSent = mailSent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(buttonText);
        dest.writeByte((byte) (isMailSent ? 1 : 0));
    }

    @Override
    public Mail getBean() {
        return this;
    }
}

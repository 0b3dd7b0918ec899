/*
 * Describes one alert dialog: title, message, title colours, separator and finish-activity flags,
 * negative-button visibility, button labels, a touch-to-cancel flag and a click listener. Callers
 * get an empty model from getInstance, fill it through setters and read it back through getters.
 * The private no-arg constructor leaves getInstance as the only way to start from scratch. Only
 * the text, colour and three flag fields travel through a Parcel; the listener and onTouchCancel
 * are not written.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertDataModel implements Parcelable {
    private String title;
    private String message;
    private int titleBgColor;
    private int titleColor;
    private boolean setTitleSeparatorVisible;
    private boolean isFinishActivity;
    private boolean negativeBtnVisibility;
    private String positiveBtnText;
    private String negativeBtnText;
    /**
     * Plain reference, not parcelled; a model rebuilt from a Parcel has this set to null.
     */
    private DialogEventListener dialogEventListener;
    /**
     * Defaults to true. The field initializer also runs before the Parcel constructor body, so a
     * rebuilt model has true here whatever the sender held.
     */
    private boolean onTouchCancel = true;

    public DialogEventListener getDialogEventListener() {
        return dialogEventListener;
    }

    public void setDialogEventListener(DialogEventListener dialogEventListener) {
        this.dialogEventListener = dialogEventListener;
    }

    public boolean isOnTouchCancel() {
        return onTouchCancel;
    }

    public void setOnTouchCancel(boolean onTouchCancel) {
        this.onTouchCancel = onTouchCancel;
    }

    private AlertDataModel() {

    }

    /**
     * Reads two strings, two ints, three flag bytes and two strings, matching writeToParcel step
     * for step; any change to one side must be made to the other.
     */
    protected AlertDataModel(Parcel in) {
        title = in.readString();
        message = in.readString();
        titleBgColor = in.readInt();
        titleColor = in.readInt();
        setTitleSeparatorVisible = in.readByte() != 0;
        isFinishActivity = in.readByte() != 0;
        negativeBtnVisibility = in.readByte() != 0;
        positiveBtnText = in.readString();
        negativeBtnText = in.readString();
    }

    public static final Creator<AlertDataModel> CREATOR = new Creator<AlertDataModel>() {
        @Override
        public AlertDataModel createFromParcel(Parcel in) {
            return new AlertDataModel(in);
        }

        @Override
        public AlertDataModel[] newArray(int size) {
            return new AlertDataModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public boolean isSetTitleSeparatorVisible() {
        return setTitleSeparatorVisible;
    }

    public boolean isFinishActivity() {
        return isFinishActivity;
    }

    /**
     * Named without the usual is or get prefix; it returns the flag stored by
     * setNegativeBtnVisibility.
     */
    public boolean negativeBtnVisibility() {
        return negativeBtnVisibility;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public void setNegativeBtnVisibility(boolean negativeBtnVisibility) {
        this.negativeBtnVisibility = negativeBtnVisibility;
    }

    public void setPositiveBtnText(String positiveBtnText) {
        this.positiveBtnText = positiveBtnText;
    }

    public void setNegativeBtnText(String negativeBtnText) {
        this.negativeBtnText = negativeBtnText;
    }

    /**
     * Returns a fresh model on each call; nothing is cached, so two calls never share settings.
     */
    public static AlertDataModel getInstance(){
        return new AlertDataModel();
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setSetTitleSeparatorVisible(boolean setTitleSeparatorVisible) {
        this.setTitleSeparatorVisible = setTitleSeparatorVisible;
    }

    public void setFinishActivity(boolean finishActivity) {
        isFinishActivity = finishActivity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeInt(titleBgColor);
        dest.writeInt(titleColor);
        // The three flags go out as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (setTitleSeparatorVisible ? 1 : 0));
        dest.writeByte((byte) (isFinishActivity ? 1 : 0));
        dest.writeByte((byte) (negativeBtnVisibility ? 1 : 0));
        dest.writeString(positiveBtnText);
        dest.writeString(negativeBtnText);
    }

    /**
     * Callback pair, one method per dialog button, held in dialogEventListener.
     */
    public interface DialogEventListener{
        public void onClickPositive();
        public void onClickNegative();
    }
}

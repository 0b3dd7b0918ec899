/*
 * Holds a coaching mode id, its label and a checked flag, and passes them between Android
 * components as a Parcelable. CREATOR rebuilds an instance through the protected Parcel
 * constructor. That constructor must read the fields in the same order writeToParcel writes them:
 * int id, string label, then the flag as an int.
 */
package org.brinotra.mobile.idp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CoachingMode implements Parcelable {

    private int coaching_mode_id;
    private String coaching_mode;
    private boolean isChecked;

    public CoachingMode() {
    }

    public int getCoachingModeId() {
        return coaching_mode_id;
    }

    public void setCoachingModeId(int coaching_mode_id) {
        this.coaching_mode_id = coaching_mode_id;
    }

    public String getCoachingMode() {
        return coaching_mode;
    }

    public void setCoachingMode(String coaching_mode) {
        this.coaching_mode = coaching_mode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public static final Creator<CoachingMode> CREATOR = new Creator<CoachingMode>() {
        @Override
        public CoachingMode createFromParcel(Parcel in) {
            return new CoachingMode(in);
        }

        @Override
        public CoachingMode[] newArray(int size) {
            return new CoachingMode[size];
        }
    };

    protected CoachingMode(Parcel in) {
        coaching_mode_id = in.readInt();
        coaching_mode = in.readString();
        // The flag travels as an int, so any nonzero value reads back as true.
        this.isChecked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coaching_mode_id);
        dest.writeString(coaching_mode);
        // true is written as 1 and false as 0, which the constructor above reads back.
        dest.writeInt(this.isChecked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one round's opening and closing cutoff, kept as strings, with an integer id and a process
 * type string. It parcels its five fields in declaration order through writeToParcel and reads
 * them back in the same order through the public Parcel constructor, which CREATOR calls.
 */
package org.brinotra.mobile.predictors.cp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Cutoff implements Parcelable {

    private int id;
    private String round;
    private String roundWiseOpeningCutoff;
    private String roundWiseClosingCutoff;
    private String processType;

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    /**
     * This constructor is public, not protected like in the other models here. Its read order must
     * match writeToParcel: id, round, opening cutoff, closing cutoff, then process type.
     */
    public Cutoff(Parcel in) {
        id = in.readInt();
        round = in.readString();
        roundWiseOpeningCutoff = in.readString();
        roundWiseClosingCutoff = in.readString();
        processType = in.readString();
    }

    public Cutoff() {
    }

    public static final Creator<Cutoff> CREATOR = new Creator<Cutoff>() {
        @Override
        public Cutoff createFromParcel(Parcel in) {
            return new Cutoff(in);
        }

        @Override
        public Cutoff[] newArray(int size) {
            return new Cutoff[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getRoundWiseOpeningCutoff() {
        return roundWiseOpeningCutoff;
    }

    public void setRoundWiseOpeningCutoff(String roundWiseOpeningCutoff) {
        this.roundWiseOpeningCutoff = roundWiseOpeningCutoff;
    }

    public String getRoundWiseClosingCutoff() {
        return roundWiseClosingCutoff;
    }

    public void setRoundWiseClosingCutoff(String roundWiseClosingCutoff) {
        this.roundWiseClosingCutoff = roundWiseClosingCutoff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Cutoffs are written as strings and are not parsed, so whatever text was set comes back
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(round);
        dest.writeString(roundWiseOpeningCutoff);
        dest.writeString(roundWiseClosingCutoff);
        dest.writeString(processType);
    }
}

/*
 * One selectable reason for a report, with an id, reason text, description and entity type, plus a
 * checked flag for selection. It can be passed between Android components as a Parcelable.
 */
package org.brinotra.mobile.qna.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportReason implements Parcelable {
    private int id, entity_type;
    private String reason, description;
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public ReportReason(){}

    protected ReportReason(Parcel in) {
        // Reads id, reason, description and entity_type, which is not the field declaration order;
        // this order must match writeToParcel exactly.
        id = in.readInt();
        reason = in.readString();
        description = in.readString();
        entity_type = in.readInt();
    }

    /**
     * The Parcel machinery rebuilds single reasons and arrays of them through this creator.
     */
    public static final Creator<ReportReason> CREATOR = new Creator<ReportReason>() {
        @Override
        public ReportReason createFromParcel(Parcel in) {
            return new ReportReason(in);
        }

        @Override
        public ReportReason[] newArray(int size) {
            return new ReportReason[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getEntity_type() {
        return entity_type;
    }

    public void setEntity_type(int entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeString(reason);
        dest.writeString(description);
        dest.writeInt(entity_type);
    }
}

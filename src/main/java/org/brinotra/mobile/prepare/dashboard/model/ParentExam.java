/*
 * Describes a parent exam by id, name, short name and a boolean flag, and serializes these values
 * through a Parcel so that ExamList and UserExam can nest it. The boolean goes out as one byte and
 * is read back by comparing that byte with zero.
 */
package org.brinotra.mobile.prepare.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParentExam implements Parcelable {
    private int parent_exam_id;
    private String parent_exam_name;
    private String short_name;
    private boolean has_ai_coaching;

    public ParentExam() {
    }

    protected ParentExam(Parcel in) {
        parent_exam_id = in.readInt();
        parent_exam_name = in.readString();
        short_name = in.readString();
        // Any nonzero byte reads as true. writeToParcel only writes 1 or 0, so true round-trips as
        // 1 and back to true.
        has_ai_coaching = in.readByte() != 0;
    }

    public static final Creator<ParentExam> CREATOR = new Creator<ParentExam>() {
        @Override
        public ParentExam createFromParcel(Parcel in) {
            return new ParentExam(in);
        }

        @Override
        public ParentExam[] newArray(int size) {
            return new ParentExam[size];
        }
    };

    public int getParent_exam_id() {
        return parent_exam_id;
    }

    public void setParent_exam_id(int parent_exam_id) {
        this.parent_exam_id = parent_exam_id;
    }

    public String getParent_exam_name() {
        return parent_exam_name;
    }

    public void setParent_exam_name(String parent_exam_name) {
        this.parent_exam_name = parent_exam_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(parent_exam_id);
        dest.writeString(parent_exam_name);
        dest.writeString(short_name);
        // Stored as a byte, with true as 1 and false as 0, to match the != 0 test in the Parcel
        // constructor.
        dest.writeByte((byte) (has_ai_coaching ? 1 : 0));
    }

    public static Creator<ParentExam> getCREATOR() {
        return CREATOR;
    }

    /**
     * Accessor pair for has_ai_coaching; the same field is written into the Parcel as a single
     * byte.
     */
    public boolean is_ai_coaching() {
        return has_ai_coaching;
    }

    public void set_ai_coaching(boolean has_ai_coaching) {
        this.has_ai_coaching = has_ai_coaching;
    }
}

/*
 * Carries one exam entry: id, full name, short name, a checked flag and a preparation flag, and
 * parcels all five fields. CREATOR builds instances through the protected Parcel constructor. That
 * constructor reads id, name, short name, checked and preparation in the same order writeToParcel
 * writes them. Reordering either side shifts every later field, so the two methods must change
 * together.
 */
package org.brinotra.mobile.idp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolIdpExams implements Parcelable {

    private int id;
    private String exam_name;
    private String exam_short_name;
    private boolean isChecked;
    private boolean is_preparation;

    public SchoolIdpExams() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExamName() {
        return exam_name;
    }

    public void setExamName(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getExamShortName() {
        return exam_short_name;
    }

    public void setExamShortName(String exam_short_name) {
        this.exam_short_name = exam_short_name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isPreparation() {
        return is_preparation;
    }

    public void setIsPreparation(boolean is_preparation) {
        this.is_preparation = is_preparation;
    }

    public static final Creator<SchoolIdpExams> CREATOR = new Creator<SchoolIdpExams>() {
        @Override
        public SchoolIdpExams createFromParcel(Parcel in) {
            return new SchoolIdpExams(in);
        }

        @Override
        public SchoolIdpExams[] newArray(int size) {
            return new SchoolIdpExams[size];
        }
    };

    protected SchoolIdpExams(Parcel in) {
        id = in.readInt();
        exam_name = in.readString();
        this.exam_short_name = in.readString();
        // The two booleans travel as ints, so any nonzero value reads back as true.
        this.isChecked = in.readInt() != 0;
        this.is_preparation = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(exam_name);
        dest.writeString(exam_short_name);
        // true is written as 1 and false as 0, in the order the Parcel constructor reads them.
        dest.writeInt(this.isChecked ? 1 : 0);
        dest.writeInt(this.is_preparation ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one form instruction as a Parcelable, so it can be passed between Android components.
 * writeToParcel writes two ints and then two strings. The platform rebuilds the object through
 * CREATOR, which calls the Parcel constructor. The setters fill the fields one by one when the
 * object is not read from a Parcel.
 */
package org.brinotra.mobile.predictors.cp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One instruction of the college predictor form: a field's display name and its description.
 */
public class CPFieldDescBean implements Parcelable {

    private int id, modelId;
    private String displayName, termDesc;

    public CPFieldDescBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CPFieldDescBean(Parcel in) {
        id = in.readInt();
        modelId = in.readInt();
        displayName = in.readString();
        termDesc = in.readString();
    }

    /**
     * The platform looks up this public static field by the name CREATOR when it reads the type
     * from a Parcel. Without it, reading the type fails, and newArray supplies typed arrays.
     */
    public static final Creator<CPFieldDescBean> CREATOR = new Creator<CPFieldDescBean>() {
        @Override
        public CPFieldDescBean createFromParcel(Parcel in) {
            return new CPFieldDescBean(in);
        }

        @Override
        public CPFieldDescBean[] newArray(int size) {
            return new CPFieldDescBean[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTermDesc() {
        return termDesc;
    }

    public void setTermDesc(String termDesc) {
        this.termDesc = termDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format the Parcel constructor reads. Reordering, adding
        // or dropping one write without the same change there shifts every later read into the
        // wrong field.
        dest.writeInt(id);
        dest.writeInt(modelId);
        dest.writeString(displayName);
        dest.writeString(termDesc);
    }
}

/*
 * Holds one form field's settings, an ordered map of options and two per-user int counters, and
 * moves them through an Android Parcel. The Parcel constructor and writeToParcel must stay in
 * step: eleven strings, then freeUser and availableChance, then an entry count followed by that
 * many key/value string pairs. The setters store values exactly as given and never parse or check
 * them. Limits such as fieldMin, fieldMax and fieldMaxSelectValue therefore stay strings, and any
 * numeric meaning is up to the caller.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public class CollegePredictorFormBean implements Parcelable {

    private String fieldKey;
    private String fieldId;
    private String fieldLabel;
    private String fieldType;
    private String fieldMin;
    private String fieldMax;
    private String fieldError;
    private String fieldValue;
    /**
     * A LinkedHashMap keeps options in insertion order. writeToParcel walks entrySet in that order
     * and the Parcel constructor puts the pairs back in the same order, so option order survives a
     * round trip.
     */
    private LinkedHashMap<String, String> fieldOption;
    private String dependencyField;
    private String fieldIsOptional;
    private String fieldMaxSelectValue;
    /**
     * Unlike the string fields, these two ints are never null; on a bean built with the no-arg
     * constructor they read as 0 until set.
     */
    private int freeUser;
    private int availableChance;

    public CollegePredictorFormBean() {
    }

    /**
     * A Parcel carries no field names, so this read order must match writeToParcel line for line.
     * One swapped or missing read shifts every later value and can make the option count come from
     * the wrong bytes.
     */
    protected CollegePredictorFormBean(Parcel in) {
        fieldKey = in.readString();
        fieldId = in.readString();
        fieldLabel = in.readString();
        fieldType = in.readString();
        fieldMin = in.readString();
        fieldMax = in.readString();
        fieldError = in.readString();
        fieldValue = in.readString();
        dependencyField = in.readString();
        fieldIsOptional = in.readString();
        fieldMaxSelectValue = in.readString();
        freeUser = in.readInt();
        availableChance = in.readInt();
        // The option count is read last, after the two ints. A count of 2, for example, makes the
        // loop read four strings: key, value, key, value.
        int size = in.readInt();
        // A count of zero leaves fieldOption null instead of creating an empty map. A bean
        // parcelled with an empty map therefore comes back with a null one, and callers of
        // getFieldOption must handle null.
        if (size != 0) {
            fieldOption = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String value = in.readString();
                fieldOption.put(key, value);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldKey);
        dest.writeString(fieldId);
        dest.writeString(fieldLabel);
        dest.writeString(fieldType);
        dest.writeString(fieldMin);
        dest.writeString(fieldMax);
        dest.writeString(fieldError);
        dest.writeString(fieldValue);
        dest.writeString(dependencyField);
        dest.writeString(fieldIsOptional);
        dest.writeString(fieldMaxSelectValue);
        dest.writeInt(freeUser);
        dest.writeInt(availableChance);
        // Null and empty maps are both written as the single int 0, which the constructor turns
        // back into a null map.
        if (fieldOption == null || fieldOption.size() <= 0) {
            dest.writeInt(0);
        } else {
            // The count goes first so the reader knows how many pairs follow; each entry then
            // takes two writeString calls, key before value.
            dest.writeInt(fieldOption.size());
            if (fieldOption != null) {
                for (Map.Entry<String, String> entry : fieldOption.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeString(entry.getValue());
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling. createFromParcel hands
     * the Parcel to the protected constructor, and newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<CollegePredictorFormBean> CREATOR = new Creator<CollegePredictorFormBean>() {
        @Override
        public CollegePredictorFormBean createFromParcel(Parcel in) {
            return new CollegePredictorFormBean(in);
        }

        @Override
        public CollegePredictorFormBean[] newArray(int size) {
            return new CollegePredictorFormBean[size];
        }
    };

    public int getFreeUser() {
        return freeUser;
    }

    public void setFreeUser(int freeUser) {
        this.freeUser = freeUser;
    }

    public int getAvailableChance() {
        return availableChance;
    }

    public void setAvailableChance(int availableChance) {
        this.availableChance = availableChance;
    }

    public String getFieldIsOptional() {
        return fieldIsOptional;
    }

    public void setFieldIsOptional(String fieldIsOptional) {
        this.fieldIsOptional = fieldIsOptional;
    }

    public String getFieldMaxSelectValue() {
        return fieldMaxSelectValue;
    }

    public void setFieldMaxSelectValue(String fieldMaxSelectValue) {
        this.fieldMaxSelectValue = fieldMaxSelectValue;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldMin() {
        return fieldMin;
    }

    public void setFieldMin(String fieldMin) {
        this.fieldMin = fieldMin;
    }

    public String getFieldMax() {
        return fieldMax;
    }

    public void setFieldMax(String fieldMax) {
        this.fieldMax = fieldMax;
    }

    public String getFieldError() {
        return fieldError;
    }

    public void setFieldError(String fieldError) {
        this.fieldError = fieldError;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * Returns the stored map itself, so changes made through the returned reference change this
     * bean's options and what a later writeToParcel writes.
     */
    public LinkedHashMap<String, String> getFieldOption() {
        return fieldOption;
    }

    public void setFieldOption(LinkedHashMap<String, String> fieldOption) {
        this.fieldOption = fieldOption;
    }


    public void setDependencyField(String dependencyField) {
        this.dependencyField = dependencyField;
    }

    public String getDependencyField() {
        return dependencyField;
    }

    /**
     * Prints the option map through its own toString and leaves out freeUser and availableChance.
     */
    @Override
    public String toString() {
        return "CollegePredictorFormBean{" +
                "fieldKey='" + fieldKey + '\'' +
                ", fieldId='" + fieldId + '\'' +
                ", fieldLabel='" + fieldLabel + '\'' +
                ", fieldType='" + fieldType + '\'' +
                ", fieldMin='" + fieldMin + '\'' +
                ", fieldMax='" + fieldMax + '\'' +
                ", fieldError='" + fieldError + '\'' +
                ", fieldValue='" + fieldValue + '\'' +
                ", dependencyField='" + dependencyField + '\'' +
                ", fieldIsOptional='" + fieldIsOptional + '\'' +
                ", fieldMaxSelectValue='" + fieldMaxSelectValue + '\'' +
                ", fieldOption=" + fieldOption +
                '}';
    }


}

/*
 * Describes one form field as strings: key, id, label, type, min, max, error text, current value,
 * dependency and a vid, plus an ordered map of options. The ten string fields travel between
 * Android components as a Parcelable. Two beans count as equal when their field ids match,
 * ignoring case.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

public class NeetPredictorFormBean implements Parcelable {

	private String fieldKey;
	private String fieldId;
	private String fieldLabel;
	private String fieldType;
	/**
	 * fieldMin and fieldMax are kept as strings; the class never parses or compares them, and a
	 * fieldValue outside them is not rejected here.
	 */
	private String fieldMin;
	private String fieldMax;
	private String fieldError;
	/**
	 * fieldValue holds the current value as text whatever the fieldType is.
	 */
	private String fieldValue;
	private String fieldDependency;
	private String fieldVid;
	/**
	 * fieldOption keeps insertion order, so its options come back in the order they were put in.
	 */
	private LinkedHashMap<String, String> fieldOption;

	public NeetPredictorFormBean() {
	}

	public void setFieldKey(String fieldKey) {
		this.fieldKey = fieldKey;
	}

	public String getFieldKey() {
		return fieldKey;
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

	public String getFieldDependency() {
		return fieldDependency;
	}

	public void setFieldDependency(String fieldDependency) {
		this.fieldDependency = fieldDependency;
	}

	public LinkedHashMap<String, String> getFieldOption() {
		return fieldOption;
	}

	public void setFieldOption(LinkedHashMap<String, String> fieldOption) {
		this.fieldOption = fieldOption;
	}

	public void setFieldVid(String fieldVid) {
		this.fieldVid = fieldVid;
	}

	public String getFieldVid() {
		return fieldVid;
	}

	/**
	 * Reads the ten strings in the exact order writeToParcel writes them; both methods must change
	 * together.
	 */
	protected NeetPredictorFormBean(Parcel in) {
		fieldKey = in.readString();
		fieldId = in.readString();
		fieldLabel = in.readString();
		fieldType = in.readString();
		fieldMin = in.readString();
		fieldMax = in.readString();
		fieldError = in.readString();
		fieldValue = in.readString();
		fieldDependency = in.readString();
		fieldVid = in.readString();
	}

	public static final Parcelable.Creator<NeetPredictorFormBean> CREATOR = new Parcelable.Creator<NeetPredictorFormBean>() {
		@Override
		public NeetPredictorFormBean createFromParcel(Parcel in) {
			return new NeetPredictorFormBean(in);
		}

		@Override
		public NeetPredictorFormBean[] newArray(int size) {
			return new NeetPredictorFormBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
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
		dest.writeString(fieldDependency);
		dest.writeString(fieldVid);
	}

	/**
	 * Compares only fieldId, ignoring case, so ids "Rank" and "rank" match even if every other
	 * field differs. ArrayList.contains and indexOf use this comparison.
	 */
	@Override
	public boolean equals(Object obj) {
		return this.getFieldId().equalsIgnoreCase(((NeetPredictorFormBean) obj).getFieldId());
	}
}

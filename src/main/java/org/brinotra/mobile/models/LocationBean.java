/*
 * Holds one place as three strings, placeId, label and value, and passes it between Android
 * components as a Parcelable.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationBean implements Parcelable {

	private String placeId;
	private String label;
	private String value;

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setPlaceId(String pid) {
		this.placeId = pid;
	}

	public String getPlaceId() {
		return placeId;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public LocationBean() {
	}

	/**
	 * Reads placeId, label and value in the same order writeToParcel writes them; changing the
	 * order on only one side swaps fields in the rebuilt object.
	 */
	protected LocationBean(Parcel in) {
		placeId = in.readString();
		label = in.readString();
		value = in.readString();
	}

	public static final Parcelable.Creator<LocationBean> CREATOR = new Parcelable.Creator<LocationBean>() {
		@Override
		public LocationBean createFromParcel(Parcel in) {
			return new LocationBean(in);
		}

		@Override
		public LocationBean[] newArray(int size) {
			return new LocationBean[size];
		}
	};

	/**
	 * Returns 0 since no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(placeId);
		dest.writeString(label);
		dest.writeString(value);
	}
}

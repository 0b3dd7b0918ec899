/*
 * Holds one follower: a uid, a thumbnail, a display name and an ordered map of roles, and carries
 * it between Android components as a Parcelable. The map is flattened to a count followed by key
 * and value strings, and the Parcel constructor rebuilds it in that order.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public class Follower implements Parcelable {

	private int uId;
	private LinkedHashMap<String, String> roles;
	private String thumbnail;
	private String follower;

	public int getUId() {
		return uId;
	}

	public void setUId(int uid) {
		this.uId = uid;
	}

	public LinkedHashMap<String, String> getRoles() {
		return roles;
	}

	public void setRoles(LinkedHashMap<String, String> roles) {
		this.roles = roles;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnailUrl) {
		this.thumbnail = thumbnailUrl;
	}

	public String getFollower() {
		return follower;
	}

	public void setFollower(String userName) {
		this.follower = userName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(uId);
		dest.writeString(thumbnail);
		dest.writeString(follower);
		// A null roles map is written as a count of 0. For {a=x, b=y} the parcel gets 2, then a,
		// x, b, y, in the map's insertion order.
		dest.writeInt(roles != null ? roles.size() : 0);
		if (roles != null) {
			for (Map.Entry<String, String> role : roles.entrySet()) {
				dest.writeString(role.getKey());
				dest.writeString(role.getValue());
			}
		}
	}

	public Follower() {

	}

	protected Follower(Parcel in) {
		uId = in.readInt();
		thumbnail = in.readString();
		follower = in.readString();

		int size = in.readInt();
		// A count of 0 leaves roles null, so both a null map and an empty map come back as null.
		if (size > 0) {
			roles = new LinkedHashMap<String, String>();
			for (int i = 0; i < size; i++) {
				String key = in.readString();
				String value = in.readString();
				roles.put(key, value);
			}
		}
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<Follower> CREATOR = new Parcelable.Creator<Follower>() {
		@Override
		public Follower createFromParcel(Parcel in) {
			return new Follower(in);
		}

		@Override
		public Follower[] newArray(int size) {
			return new Follower[size];
		}
	};
}

/*
 * Holds one FAQ entry (id, question, answer, weightage, status, landing page), which the FAQ
 * parser fills and which can pass between Android components through a Parcel.
 */
package org.brinotra.mobile.premium.faq.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FaqItems implements Parcelable {


	public FaqItems() {
		super();
	}

	private int id;
	private String question;
	private String answer;
	/**
	 * Stored as a float, although the parser fills it from an integer JSON value.
	 */
	private float weightage;
	private int status;
	private int landing_page;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}


	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public float getWeightage() {
		return weightage;
	}

	public void setWeightage(float weightage) {
		this.weightage = weightage;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getLanding_page() {
		return landing_page;
	}

	public void setLanding_page(int landing_page) {
		this.landing_page = landing_page;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing the order or a type in
	 * one method but not the other mixes up values.
	 */
	protected FaqItems(Parcel in) {
		id = in.readInt();
		question = in.readString();
		answer = in.readString();
		weightage = in.readFloat();
		status = in.readInt();
		landing_page = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(question);
		dest.writeString(answer);
		dest.writeFloat(weightage);
		dest.writeInt(status);
		dest.writeInt(landing_page);
	}

	@Override
	public int describeContents() {
		// No special objects such as file descriptors are written, so the flags are 0.
		return 0;
	}

	/**
	 * Android uses CREATOR to rebuild instances, and arrays of them, from a Parcel.
	 */
	public static final Creator<FaqItems> CREATOR = new Creator<FaqItems>() {
		@Override
		public FaqItems createFromParcel(Parcel in) {
			return new FaqItems(in);
		}

		@Override
		public FaqItems[] newArray(int size) {
			return new FaqItems[size];
		}
	};

}

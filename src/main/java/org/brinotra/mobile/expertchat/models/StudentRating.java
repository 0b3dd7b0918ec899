/*
 * Single student review holding a name, a numeric rating and review text. It is filled by
 * ExpertDataParser and parcelled inside ExpertProfile's typed list, with the string, double and
 * string kept in the same order for writing and reading.
 */
package org.brinotra.mobile.expertchat.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentRating implements Parcelable {
    private String student;
    private double rating;
    private String review;

    public StudentRating() {
    }

    /**
     * Must read string, double and string in the order writeToParcel writes them.
     */
    protected StudentRating(Parcel in) {
        student = in.readString();
        rating = in.readDouble();
        review = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(student);
        dest.writeDouble(rating);
        dest.writeString(review);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ExpertProfile passes this CREATOR to createTypedArrayList to rebuild each rating in its
     * list.
     */
    public static final Creator<StudentRating> CREATOR = new Creator<StudentRating>() {
        @Override
        public StudentRating createFromParcel(Parcel in) {
            return new StudentRating(in);
        }

        @Override
        public StudentRating[] newArray(int size) {
            return new StudentRating[size];
        }
    };

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }
}

/*
 * Serializable record of one review: id, reviewer name, rating, text, time and image URL, all held
 * as strings. It is filled either by the setters after the no-argument constructor or by the
 * six-argument constructor, and the getters return the stored values unchanged.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;

public class EBookReviewBean implements Serializable{

    /**
     * A fixed serialVersionUID lets instances written earlier still deserialize after compatible
     * changes to the class.
     */
    public static final long serialVersionUID = 1L;
    private String reviewId;
    private String name;
    private String ratingGiven;
    private String reviewDes;
    private String reviewTime;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public EBookReviewBean() {
        super();
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRatingGiven() {
        return ratingGiven;
    }

    public void setRatingGiven(String ratingGiven) {
        this.ratingGiven = ratingGiven;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getReviewDes() {
        return reviewDes;
    }

    public void setReviewDes(String reviewDes) {
        this.reviewDes = reviewDes;
    }

    /**
     * The parameters put reviewTime before reviewDes, unlike the field order. Both are Strings, so
     * a call that swaps them still compiles and stores each value in the other field.
     */
    public EBookReviewBean(String reviewId, String name, String ratingGiven,
                           String reviewTime, String reviewDes, String imgUrl) {
        super();
        this.reviewId = reviewId;
        this.name = name;
        this.ratingGiven = ratingGiven;
        this.reviewTime = reviewTime;
        this.reviewDes = reviewDes;
        this.imgUrl = imgUrl;
    }
}

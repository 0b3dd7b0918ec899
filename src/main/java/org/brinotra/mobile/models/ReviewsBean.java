/*
 * Holds one college review as a Serializable bean of plain fields with getters and setters;
 * nothing is computed here. Every field is a String, a float or a LinkedHashMap of Strings, so the
 * whole review serializes as it stands. reviewNid and collegeNid can be set but have no getter in
 * this class.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * One college review; hashMap holds the rating per aspect.
 */
public class ReviewsBean implements Serializable {

    private String reviewNid;
    private String collegeNid;
    private String collegeName;
    private String title;
    private String author;
    private String pic;
    private String course;
    private String batch;
    /**
     * Text, not a number, so ordering reviews by it needs parsing first; as strings, "99" sorts
     * after "100".
     */
    private String timestamp;
    private String review_detail;
    private String verdict;
    /**
     * A float, unlike the per-aspect ratings in hashMap, which are Strings and must be parsed
     * before arithmetic such as averaging.
     */
    private float overall_rating;
    /**
     * LinkedHashMap keeps aspects in insertion order, so displaying them by iteration keeps that
     * order.
     */
    private LinkedHashMap<String, String> hashMap;

    public void setReviewNid(String reviewNid) {
        this.reviewNid = reviewNid;
    }

    public void setCollegeNid(String collegeNid) {
        this.collegeNid = collegeNid;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getReview_detail() {
        return review_detail;
    }

    public void setReview_detail(String review_detail) {
        this.review_detail = review_detail;
    }

    public String getVerdict() {
        return verdict;
    }

    public void setVerdict(String verdict) {
        this.verdict = verdict;
    }

    public float getOverall_rating() {
        return overall_rating;
    }

    public void setOverall_rating(float overall_rating) {
        this.overall_rating = overall_rating;
    }

    public LinkedHashMap<String, String> getHashMap() {
        return hashMap;
    }

    public void setHashMap(LinkedHashMap<String, String> hashMap) {
        this.hashMap = hashMap;
    }
}

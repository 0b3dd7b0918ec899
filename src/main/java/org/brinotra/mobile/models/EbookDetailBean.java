/*
 * Holds an e-book's detail data: a numeric id and counts, title, description, image and PDF URLs,
 * a flag for whether a review has been given, a list of nested ReviewBean entries, and a map from
 * string keys to integer values. Each setter stores its argument and the matching getter returns
 * it, and the list and map are kept by reference rather than copied. Neither this class nor
 * ReviewBean implements Serializable or Parcelable, so instances can't go through those mechanisms
 * as they are.
 */
package org.brinotra.mobile.models;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class EbookDetailBean {

    private int ebook_id;
    private String ebook_title;
    /**
     * Like every int field here, this reads 0 until its setter is called.
     */
    private int ebook_vote_counts;
    private int ebook_download_counts;
    private String ebook_desc;
    private String ebook_img_url;
    private String ebook_pdf_url;
    /**
     * It is a primitive boolean, so it reads false until setHasReviewGiven(true) is called.
     */
    private boolean hasReviewGiven;
    private ArrayList<ReviewBean> reviewsList;

    /**
     * Static nested, so it has no link to an enclosing EbookDetailBean and can be built on its own
     * before it is added to reviewsList.
     */
    public static class ReviewBean {

        private String userName;
        /**
         * Stored as a long with no conversion, so getCreated_timestamp returns exactly the value
         * that was set.
         */
        private long created_timestamp;
        private String user_img_url;
        private String suggestion;
        private int id;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUserName(String name) {
            this.userName = name;
        }

        public String getUserName() {
            return userName;
        }

        public void setCreated_timestamp(long created_timestamp) {
            this.created_timestamp = created_timestamp;
        }

        public long getCreated_timestamp() {
            return created_timestamp;
        }

        public void setUser_img_url(String user_img_url) {
            this.user_img_url = user_img_url;
        }

        public String getUser_img_url() {
            return user_img_url;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public String getSuggestion() {
            return suggestion;
        }

    }

    public void setEbook_id(int ebook_id) {
        this.ebook_id = ebook_id;
    }

    public int getEbook_id() {
        return ebook_id;
    }

    public void setEbook_title(String ebook_title) {
        this.ebook_title = ebook_title;
    }

    public String getEbook_title() {
        return ebook_title;
    }

    public void setEbook_vote_counts(int ebook_vote_counts) {
        this.ebook_vote_counts = ebook_vote_counts;
    }

    public int getEbook_vote_counts() {
        return ebook_vote_counts;
    }

    public void setEbook_download_counts(int ebook_download_counts) {
        this.ebook_download_counts = ebook_download_counts;
    }

    public int getEbook_download_counts() {
        return ebook_download_counts;
    }

    public void setEbook_desc(String ebook_desc) {
        this.ebook_desc = ebook_desc;
    }

    public String getEbook_desc() {
        return ebook_desc;
    }

    /**
     * This is an ordinary instance field even though it is declared between methods. As a
     * LinkedHashMap it returns entries in insertion order. get on a missing key returns null, and
     * unboxing that null into an int throws NullPointerException.
     */
    private LinkedHashMap<String, Integer> review_flag_map;

    public void setReview_flag_map(LinkedHashMap<String, Integer> review_flag_map) {
        this.review_flag_map = review_flag_map;
    }

    public boolean isHasReviewGiven() {
        return hasReviewGiven;
    }

    public void setHasReviewGiven(boolean hasReviewGiven) {
        this.hasReviewGiven = hasReviewGiven;
    }

    public LinkedHashMap<String, Integer> getReview_flag_map() {
        return review_flag_map;
    }

    public void setEbook_img_url(String ebook_img_url) {
        this.ebook_img_url = ebook_img_url;
    }

    public String getEbook_img_url() {
        return ebook_img_url;
    }

    public void setEbook_pdf_url(String ebook_pdf_url) {
        this.ebook_pdf_url = ebook_pdf_url;
    }

    public String getEbook_pdf_url() {
        return ebook_pdf_url;
    }

    public void setReviewsList(ArrayList<ReviewBean> reviewsList) {
        this.reviewsList = reviewsList;
    }

    public ArrayList<ReviewBean> getReviewsList() {
        return reviewsList;
    }
}

/*
 * Holds one companion ebook as plain fields with getters and setters; nothing is computed here.
 * Counts and size are ints, while the rating, rating count and file id are text, so callers parse
 * them before doing arithmetic. pdfType, category, rating, ratingCount and fid can be set but have
 * no getter in this class.
 */
package org.brinotra.mobile.models;

/**
 * An ebook of the companion product.
 */
public class CompanionEbookBean {

    private int nid;
    private String fid;
    private String title;
    private String description;
    private String image;
    private String downloadLink;
    /**
     * Defaults to 0 when never set.
     */
    private int downloadCount;
    private String pdfType;
    /**
     * Plain int copied as given; no unit is stored with it, so callers format it themselves.
     */
    private int size;
    private String relateContent;
    private String category;
    private String rating;
    private String ratingCount;

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setPdfType(String pdfType) {
        this.pdfType = pdfType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getRelateContent() {
        return relateContent;
    }

    public void setRelateContent(String relateContent) {
        this.relateContent = relateContent;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }
}

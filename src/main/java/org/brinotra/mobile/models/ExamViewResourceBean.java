/*
 * Holds one exam resource as a Serializable bean; every field is an int or a String, so the whole
 * object serializes. ebookTitle can be set but has no getter here, while id, type, download url
 * and image url are readable.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;

/**
 * A downloadable resource of an exam.
 */
public class ExamViewResourceBean implements Serializable {

    private int id;
    private String type;
    private String ebookTitle;
    private String downloadUrl;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEbookTitle(String ebookTitle) {
        this.ebookTitle = ebookTitle;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

/*
 * Mutable bean that pairs one subject's id, name and image with its list of Chapter entries. It
 * holds no logic, and nothing checks or copies the values passed to its setters. The image has a
 * setter but no getter here.
 */
package org.brinotra.mobile.prepare.syllabus.model;

import java.util.List;

/**
 * Subject of the syllabus with its chapters.
 */
public class Syllabus {
    private int subId;
    private String subName;
    private String subImg;
    private List<Chapter> chaptersList;

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubImg(String subImg) {
        this.subImg = subImg;
    }

    public List<Chapter> getChaptersList() {
        return chaptersList;
    }

    public void setChaptersList(List<Chapter> chaptersList) {
        this.chaptersList = chaptersList;
    }
}

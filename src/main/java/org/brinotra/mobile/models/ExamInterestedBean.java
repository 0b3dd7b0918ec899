/*
 * Groups one category id with a LinkedHashMap of its exams, which keeps exams in the order they
 * were put, so lists built from it keep that order.
 */
package org.brinotra.mobile.models;

import java.util.LinkedHashMap;

/**
 * Exams of one category (exam id to name).
 */
public class ExamInterestedBean {

    private String categoryId;
    private LinkedHashMap<String, String> examMap;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public LinkedHashMap<String, String> getExamMap() {
        return examMap;
    }

    public void setExamMap(LinkedHashMap<String, String> examMap) {
        this.examMap = examMap;
    }
}

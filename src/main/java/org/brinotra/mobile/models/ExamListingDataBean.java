/*
 * Serializable record for one exam in a listing. It holds a numeric id, names, image URL, follower
 * count, category, format, mode and competition type. It also keeps follow and applied flags as
 * ints, an applied id, a list of message strings and two link strings. It is built either empty
 * and filled by setters or through the thirteen-argument constructor. Getters return the stored
 * values unchanged, and the message list is kept by reference.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamListingDataBean implements Serializable {
    /**
     * Fixed at 1L, so serialized forms stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int examID;
    private String examName;
    private String examFullName;
    private String exam_image_url;
    private int followerCount;
    private String examCategory;
    private String examFormat;
    private String examMode;
    private String competitionType;
    /**
     * isApplied and isfollowed are int flags that read 0 until set, and the class puts no limit on
     * their values.
     */
    private int isApplied;
    private int isfollowed;
    private int appliedId;
    /**
     * ArrayList and its String elements are both Serializable, so the list is serialized along
     * with the bean.
     */
    private ArrayList<String> messageArraylist;
    /**
     * linkType and microLink start as "", so the no-argument constructor gives empty strings
     * instead of null.
     */
    private String linkType = "";
    private String microLink = "";

    public ExamListingDataBean() {
    }

    /**
     * Takes isfollowed before isApplied, the reverse of the field order. Both are ints, so a call
     * that swaps them still compiles. competitionType and messageArraylist are not parameters and
     * stay null until their setters run. Passing null for linkType or microLink overrides their ""
     * defaults.
     */
    public ExamListingDataBean(int examID, String examName,
                               String examFullName, String exam_image_url,
                               int followerCount, String exam_category, String examFormat,
                               String examMode, int isfollowed, int isApplied, int appliedId,
                               String linkType, String microLink) {
        super();
        this.examID = examID;
        this.examName = examName;
        this.examFullName = examFullName;
        this.exam_image_url = exam_image_url;
        this.followerCount = followerCount;
        this.examCategory = exam_category;
        this.examFormat = examFormat;
        this.examMode = examMode;
        this.isfollowed = isfollowed;
        this.isApplied = isApplied;
        this.appliedId = appliedId;
        this.linkType = linkType;
        this.microLink = microLink;
    }


    public String getMicroLink() {
        return microLink;
    }

    public void setMicroLink(String microLink) {
        this.microLink = microLink;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public int getAppliedId() {
        return appliedId;
    }

    public void setAppliedId(int appliedId) {
        this.appliedId = appliedId;
    }

    public int getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public int getExamID() {
        return examID;
    }

    public void setExamID(int examID) {
        this.examID = examID;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamFullName() {
        return examFullName;
    }

    public void setExamFullName(String examFullName) {
        this.examFullName = examFullName;
    }

    public String getExam_image_url() {
        return exam_image_url;
    }

    public void setExam_image_url(String exam_image_url) {
        this.exam_image_url = exam_image_url;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public void setExamCategory(String exam_category) {
        this.examCategory = exam_category;
    }


    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }


    public ArrayList<String> getMessageArraylist() {
        return messageArraylist;
    }

    public void setMessageArraylist(ArrayList<String> messageArraylist) {
        this.messageArraylist = messageArraylist;
    }

    public int getIsfollowed() {
        return isfollowed;
    }

    public void setIsfollowed(int isfollowed) {
        this.isfollowed = isfollowed;
    }

    public String getExamFormat() {
        return examFormat;
    }

    public void setExamFormat(String examFormat) {
        this.examFormat = examFormat;
    }

    public String getExamMode() {
        return examMode;
    }

    public void setExamMode(String examMode) {
        this.examMode = examMode;
    }

    public String getCompetitionType() {
        return competitionType;
    }

    public void setCompetitionType(String competitionType) {
        this.competitionType = competitionType;
    }
}

/*
 * Holds a topic's id, name, follower, question and view counts, a follow flag and a status. It
 * turns the positive counts into short display labels. It is a plain object with no Parcel or
 * Serializable support.
 */
package org.brinotra.mobile.models;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.util.StringUtils;

public class RecommendedTopicBean {

    private String topicName, topicNid;
    private int followerCount, questionCount, viewsCount, isFollowed;
    private int status;
    /**
     * The parameter order is topicNid, topicName, viewsCount, questionCount, followerCount, which
     * differs from the field order, so callers must pass views before questions before followers.
     * isFollowed and status stay 0.
     */
    public RecommendedTopicBean(String topicNid, String topicName, int viewsCount, int questionCount, int followerCount) {
        this.topicName = topicName;
        this.followerCount = followerCount;
        this.questionCount = questionCount;
        this.viewsCount = viewsCount;
        this.topicNid = topicNid;
    }

    public RecommendedTopicBean() {
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }

    public String getTopicNid() {
        return topicNid;
    }

    public void setTopicNid(String topicNid) {
        this.topicNid = topicNid;
    }

    /**
     * Builds labels in a fixed order of joined, questions, then views, and skips any count that is
     * zero or negative. For example, followerCount 0, questionCount 12 and viewsCount 3 give two
     * entries: the StringUtils.getCountString text for 12 plus " Questions", then that for 3 plus
     * " Views". When all counts are 0 it returns an empty list, not null.
     */
    public List<String> getTopicCountValues() {
        List<String> topicCountList = new ArrayList<>();

        if (followerCount > 0)
            topicCountList.add(StringUtils.getCountString(followerCount) + " Joined");
        if (questionCount > 0)
            topicCountList.add(StringUtils.getCountString(questionCount) + " Questions");
        if (viewsCount > 0)
            topicCountList.add(StringUtils.getCountString(viewsCount) + " Views");

        return topicCountList;
    }

    /**
     * The output leaves out isFollowed and status.
     */
    public String toString() {
        return ("RecommendedTopicBean{" +
                "topicName='" + topicName + '\'' +
                ", followerCount=" + followerCount +
                ", questionCount=" + questionCount +
                ", viewsCount=" + viewsCount +
                ", topicNid='" + topicNid + '\'' +
                '}');
    }
}

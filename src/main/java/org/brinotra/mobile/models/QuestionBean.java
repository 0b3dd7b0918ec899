/*
 * Holds one question (author id, title, description, counters, timestamps, status, follow flag,
 * one attached answer, topics and a role map) and passes it between components as a Parcelable.
 * The Parcel constructor and writeToParcel must keep the same field order. The nested answer goes
 * through its own Parcelable. The two LinkedHashMaps are turned into strings by Utils.writeString
 * and rebuilt by Utils.read with Gson TypeTokens. Identity rests on the question id alone: equals
 * and hashCode ignore every other field, and toString prints a multi-line summary.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

public class QuestionBean implements Parcelable {
    /**
     * Question id. equals treats zero or below as unset and never matches such an id.
     */
    private int qNid;
    private int quest_userId;
    private String questionTitle;
    private String questionDesc;
    private int ansCount;
    private int viewsCount;
    private int followersCount;
    /**
     * Timestamps are kept as raw long values and parcelled with writeLong. Nothing here converts
     * or formats them.
     */
    private long questCreatedTime;
    private long questUpdatedTime;
    private int quest_status;
    /**
     * Follow state is kept as an int rather than a boolean and parcelled with writeInt.
     */
    private int isFollowed;
    private AnswerListBean answerBean;
    private String username;
    private String imageUrl;
    /**
     * A LinkedHashMap keeps its entries in insertion order.
     */
    private LinkedHashMap<Integer, String> topicList;
    private LinkedHashMap<String, String> role;

    public QuestionBean() {

    }

    /**
     * Read order must mirror writeToParcel exactly. Adding a field to only one of the two methods
     * shifts every later read.
     */
    protected QuestionBean(Parcel in) {
        qNid = in.readInt();
        quest_userId = in.readInt();
        questionTitle = in.readString();
        questionDesc = in.readString();
        ansCount = in.readInt();
        viewsCount = in.readInt();
        followersCount=in.readInt();
        questCreatedTime = in.readLong();
        questUpdatedTime = in.readLong();
        quest_status = in.readInt();
        isFollowed = in.readInt();
        // The class loader of AnswerListBean is passed so the nested Parcelable can be found and
        // rebuilt.
        answerBean = in.readParcelable(AnswerListBean.class.getClassLoader());
        username = in.readString();
        imageUrl = in.readString();
        // The anonymous TypeToken subclass captures LinkedHashMap<Integer, String>, which erasure
        // would otherwise lose, and hands it to Utils.read.
        topicList = Utils.read(in.readString(), new TypeToken<LinkedHashMap<Integer, String>>() {}.getType());
        role = Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {}.getType());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(qNid);
        dest.writeInt(quest_userId);
        dest.writeString(questionTitle);
        dest.writeString(questionDesc);
        dest.writeInt(ansCount);
        dest.writeInt(viewsCount);
        dest.writeInt(followersCount);
        dest.writeLong(questCreatedTime);
        dest.writeLong(questUpdatedTime);
        dest.writeInt(quest_status);
        dest.writeInt(isFollowed);
        dest.writeParcelable(answerBean, flags);
        dest.writeString(username);
        dest.writeString(imageUrl);
        dest.writeString(Utils.writeString(topicList, new TypeToken<LinkedHashMap<Integer, String>>() {}.getType()));
        dest.writeString(Utils.writeString(role, new TypeToken<LinkedHashMap<Integer, String>>() {}.getType()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public LinkedHashMap<String, String> getRole() {
        return role;
    }

    public void setRole(LinkedHashMap<String, String> role) {
        this.role = role;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setqNid(int qId) {
        this.qNid = qId;
    }

    public int getqNid() {
        return qNid;
    }

    public void setQuest_UserId(int userId) {
        this.quest_userId = userId;
    }

    public int getQuest_UserId() {
        return quest_userId;
    }

    public void setQuestionTitle(String title) {
        this.questionTitle = title;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionDesc(String questDesc) {
        this.questionDesc = questDesc;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setIsFollowed(int followed) {
        this.isFollowed = followed;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setQuest_status(int status) {
        this.quest_status = status;
    }

    public int getQuest_status() {
        return quest_status;
    }

    public void setAnsCount(int ansCount) {
        this.ansCount = ansCount;
    }

    public int getAnsCount() {
        return ansCount;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public long getQuestCreatedTime() {
        return questCreatedTime;
    }

    public void setQuestCreatedTime(long questCreatedTime) {
        this.questCreatedTime = questCreatedTime;
    }

    public long getQuestUpdatedTime() {
        return questUpdatedTime;
    }

    public void setQuestUpdatedTime(long questUpdatedTime) {
        this.questUpdatedTime = questUpdatedTime;
    }

    public void setTopicList(LinkedHashMap<Integer, String> topicList) {
        this.topicList = topicList;
    }

    public LinkedHashMap<Integer, String> getTopicList() {
        return topicList;
    }

    public void setAnswerBean(AnswerListBean answerBean) {
        this.answerBean = answerBean;
    }

    public AnswerListBean getAnswerBean() {
        return answerBean;
    }

    @Override
    public boolean equals(Object o) {
        // Exact class comparison means subclasses never match.
        if (o == null || !o.getClass().equals(getClass()))
            return false;

        QuestionBean other = (QuestionBean) o;
        // Two questions are equal only when both ids are positive and the same. Ids 12 and 12
        // match. A bean with id 0 differs from every bean, itself included.
        return (this.qNid > 0 && other.getqNid() > 0 && this.qNid == other.getqNid());
    }

    @Override
    public int hashCode() {
        // Depends on qNid alone, so equal beans always share a hash: id 12 hashes to 33.
        return 21 + qNid;
    }

    @Override
    public String toString() {
        // Builds one "key : value" line per field by string concatenation. Title and description
        // go through addValidText so that blank values print as null text.
        String response = "";
        response += ("QuestionId : " + qNid + "\n");
        response += (addValidText("QuestionTitle : ", questionTitle).toString() + "\n");
        response += (addValidText("Quest_Desc : ", questionDesc).toString() + "\n");
        response += ("AnsCount : " + ansCount + "\n");
        response += ("followersCount : " + followersCount + "\n");
        response += ("updatedTime : " + questUpdatedTime + "\n");
        response += ("Quest_status : " + quest_status + "\n");
        response += ("isFollowed : " + isFollowed + "\n");
        return response;
    }

    /**
     * Appends the key, then " null " when TextUtils.isEmpty holds for the value (null or length
     * zero), otherwise the value itself. For example, ("QuestionTitle : ", "") gives
     * "QuestionTitle :  null ".
     */
    private StringBuilder addValidText(String key, String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(key);
        if (TextUtils.isEmpty(value))
            builder.append(" null ");
        else
            builder.append(value);
        return builder;
    }
}

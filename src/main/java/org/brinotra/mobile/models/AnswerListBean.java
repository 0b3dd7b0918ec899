/*
 * Holds one answer shown in a question's answer list: author details, text, timestamp, vote
 * counts, the user's own vote, comment count, status and a voting flag. It is Parcelable, so the
 * whole answer, including its role map, can be handed between Android components. Identity is by
 * answer id alone, which lets lists and hash sets treat a refreshed copy of an answer as the same
 * item.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

/**
 * One answer of a question. Answers are equal when their answer ids are.
 */
public class AnswerListBean implements Parcelable {

    private int answerId;
    private int quesNid;
    private String questionTitle;
    private int userId;
    private String userName;
    private String imageUrl;
    /**
     * Keyed and ordered; a LinkedHashMap returns roles in the order they were added.
     */
    private LinkedHashMap<String, String> role;
    private String answerDesc;
    private long answerTimeStamp;
    private int upVote;
    private int downVote;
    private int userVote;
    private int commentsCount;
    private int status;
    private boolean isVoting;

    public AnswerListBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one read makes every
     * later value come from the wrong slot.
     */
    protected AnswerListBean(Parcel in) {
        answerId = in.readInt();
        quesNid = in.readInt();
        questionTitle = in.readString();
        userId = in.readInt();
        userName = in.readString();
        imageUrl = in.readString();
        // Parcel has no direct slot for this map, so it travels as one string made by
        // Utils.writeString and is rebuilt by Utils.read with the same LinkedHashMap<String,
        // String> type token.
        role = Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {}.getType());
        answerDesc = in.readString();
        // Read as a long to match writeLong, since the timestamp field is a long.
        answerTimeStamp = in.readLong();
        upVote = in.readInt();
        downVote = in.readInt();
        userVote = in.readInt();
        commentsCount = in.readInt();
        status = in.readInt();
        // A non-zero byte becomes true, matching the 1 written when voting was set.
        isVoting = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answerId);
        dest.writeInt(quesNid);
        dest.writeString(questionTitle);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(imageUrl);
        // Must sit between imageUrl and answerDesc to keep the same position the constructor reads
        // it from.
        dest.writeString(Utils.writeString(role, new TypeToken<LinkedHashMap<String, String>>() {}.getType()));
        dest.writeString(answerDesc);
        dest.writeLong(answerTimeStamp);
        dest.writeInt(upVote);
        dest.writeInt(downVote);
        dest.writeInt(userVote);
        dest.writeInt(commentsCount);
        dest.writeInt(status);
        dest.writeByte((byte) (isVoting ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; the platform calls createFromParcel to rebuild a bean.
     */
    public static final Creator<AnswerListBean> CREATOR = new Creator<AnswerListBean>() {
        @Override
        public AnswerListBean createFromParcel(Parcel in) {
            return new AnswerListBean(in);
        }

        @Override
        public AnswerListBean[] newArray(int size) {
            return new AnswerListBean[size];
        }
    };

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setQuesNid(int quesNid) {
        this.quesNid = quesNid;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public LinkedHashMap<String, String> getRole() {
        return role;
    }

    public void setRole(LinkedHashMap<String, String> role) {
        this.role = role;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }

    public void setAnswerDesc(String answerDesc) {
        this.answerDesc = answerDesc;
    }

    public long getAnswerTimeStamp() {
        return answerTimeStamp;
    }

    public void setAnswerTimeStamp(long answerTimeStamp) {
        this.answerTimeStamp = answerTimeStamp;
    }

    public int getUpVote() {
        return upVote;
    }

    public void setUpVote(int upVote) {
        this.upVote = upVote;
    }

    public int getDownVote() {
        return downVote;
    }

    public void setDownVote(int downVote) {
        this.downVote = downVote;
    }

    public int getUserVote() {
        return userVote;
    }

    public void setUserVote(int userVote) {
        this.userVote = userVote;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isVoting() {
        return isVoting;
    }

    public void setVoting(boolean voting) {
        isVoting = voting;
    }

    @Override
    public boolean equals(Object obj) {
        // Vote counts, text and flags are ignored, so an answer with id 42 before and after a vote
        // compares equal; a subclass instance with the same id also matches.
        return obj instanceof AnswerListBean && ((AnswerListBean) obj).answerId == answerId;
    }

    /**
     * Returns the id itself so equal answers always hash alike; a HashSet given two beans with id
     * 42 keeps only the first one added.
     */
    @Override
    public int hashCode() {
        return answerId;
    }
}

/*
 * Holds one question for the QnA widget, with its counts, timestamps, status and asker id, plus
 * fields for an answer and its author. It can travel in a Parcel, where writeToParcel and the
 * Parcel constructor must handle the same fields in the same order. The answerer's roles can also
 * be stored as a single string through getRolesInString and setRolesByString.
 */
package org.brinotra.mobile.widgets.qna;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;

public class QnAWidgetBean implements Parcelable {

    private int qNid;
    private String questionTitle;
    private int ansCount;
    private int viewsCount;
    private int followersCount;
    private int quest_status;
    private long questCreatedTime;
    private long questUpdatedTime;
    private int quest_userId;
    private long answerId;
    private long ansUid;
    private String ansUserName;
    /**
     * LinkedHashMap keeps the roles in insertion order, including when they are written to a
     * string.
     */
    private LinkedHashMap<String, String> ansUserRole;
    private String ansUserImageUrl;
    private long answerCreated;
    private String answerDes;

    public QnAWidgetBean() {

    }

    /**
     * Reads the nine fields in exactly the order writeToParcel writes them; the answer fields are
     * not in the parcel, so a bean rebuilt here has them at 0 or null.
     */
    protected QnAWidgetBean(Parcel parcel  ) {
        qNid = parcel.readInt();
        quest_userId = parcel.readInt();
        questionTitle = parcel.readString();
        ansCount = parcel.readInt();
        viewsCount = parcel.readInt();
        followersCount = parcel.readInt();
        questCreatedTime = parcel.readLong();
        questUpdatedTime = parcel.readLong();
        quest_status = parcel.readInt();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single beans and arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<QnAWidgetBean> CREATOR = new Parcelable.Creator<QnAWidgetBean>() {
        public QnAWidgetBean createFromParcel(Parcel in) {
            return new QnAWidgetBean(in);
        }

        public QnAWidgetBean[] newArray(int size) {
            return new QnAWidgetBean[size];
        }
    };

    public void setqNid(int qNid) {
        this.qNid = qNid;
    }

    public int getqNid() {
        return qNid;
    }

    /**
     * This pair and setQuest_userId/getQuest_userId read and write the same quest_userId field;
     * QnAWidget compares this value with the stored user's id to choose its title.
     */
    public void setQuest_UserId(int quest_UserId) {
        this.quest_userId = quest_UserId;
    }

    public int getQuest_UserId() {
        return quest_userId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuest_status(int quest_status) {
        this.quest_status = quest_status;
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

    public String getAnswerDes() {
        return answerDes;
    }

    public void setAnswerDes(String answerDes) {
        this.answerDes = answerDes;
    }

    public void setQuestUpdatedTime(long questUpdatedTime) {
        this.questUpdatedTime = questUpdatedTime;
    }

    public int getQuest_userId() {
        return quest_userId;
    }

    public void setQuest_userId(int quest_userId) {
        this.quest_userId = quest_userId;
    }

    public long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public long getAnsUid() {
        return ansUid;
    }

    public void setAnsUid(long ansUid) {
        this.ansUid = ansUid;
    }

    public String getAnsUserName() {
        return ansUserName;
    }

    public void setAnsUserName(String ansUserName) {
        this.ansUserName = ansUserName;
    }

    public LinkedHashMap<String, String> getAnsUserRole() {
        return ansUserRole;
    }

    public void setAnsUserRole(LinkedHashMap<String, String> ansUserRole) {
        this.ansUserRole = ansUserRole;
    }

    public String getAnsUserImageUrl() {
        return ansUserImageUrl;
    }

    public void setAnsUserImageUrl(String ansUserImageUrl) {
        this.ansUserImageUrl = ansUserImageUrl;
    }

    public long getAnswerCreated() {
        return answerCreated;
    }

    public void setAnswerCreated(long answerCreated) {
        this.answerCreated = answerCreated;
    }
    /**
     * Returns an empty string when no roles are set; otherwise the map is serialized by
     * Utils.writeString using the generic type below.
     */
    public String getRolesInString() {
        if (ansUserRole == null)
            return "";
        // The anonymous TypeToken subclass keeps LinkedHashMap<String, String> available at
        // runtime despite type erasure.
        Type collectionType = new TypeToken<LinkedHashMap<String, String>>() {

        }.getType();
        return Utils.writeString(ansUserRole, collectionType);
    }

    /**
     * Text that StringUtils.isTextValid rejects leaves the current roles as they were rather than
     * clearing them.
     */
    public void setRolesByString(String answerRole) {
        if (StringUtils.isTextValid(answerRole)) {
            Type collectionType = new TypeToken<LinkedHashMap<String, String>>() {

            }.getType();
            // Casts the result of Utils.read to the map type it was asked to produce.
            ansUserRole = (LinkedHashMap<String, String>) Utils.read(answerRole,
                    collectionType);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here defines the parcel layout, so a new field must go at the matching
        // position in the Parcel constructor as well.
        parcel.writeInt(qNid);
        parcel.writeInt(quest_userId);
        parcel.writeString(questionTitle);
        parcel.writeInt(ansCount);
        parcel.writeInt(viewsCount);
        parcel.writeInt(followersCount);
        parcel.writeLong(questCreatedTime);
        parcel.writeLong(questUpdatedTime);
        parcel.writeInt(quest_status);
    }

}

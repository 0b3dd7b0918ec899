/*
 * Holds one webinar chat message: its id, type, text, created time, sender id, name and picture,
 * and optionally another WebinarChat as its question, so messages can nest. As a Parcelable,
 * writeToParcel writes the flat fields and then the nested question through writeParcelable, which
 * runs the nested message's own writeToParcel. The Parcel constructor reads in the same order and
 * recurses through readParcelable for the question.
 */
package org.brinotra.mobile.models.btechcompanion;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat message of a webinar; an answer holds the question it answers.
 */
public class WebinarChat implements Parcelable {

    private int messageId;
    private String messageType;
    private String message;
    private long created;
    private String userId;
    private String userName;
    private String userPicture;
    /**
     * Same type as the outer message, so a chain of any depth is parceled by recursion, and a
     * message whose question is null ends the chain.
     */
    private WebinarChat question;

    public WebinarChat() {
    }

    protected WebinarChat(Parcel in) {
        messageId = in.readInt();
        messageType = in.readString();
        message = in.readString();
        created = in.readLong();
        userId = in.readString();
        userName = in.readString();
        userPicture = in.readString();
        // A question written as null comes back as null; otherwise readParcelable finds
        // WebinarChat.CREATOR through the given class loader and builds the nested message, which
        // reads its own question the same way.
        question = in.readParcelable(WebinarChat.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(messageType);
        dest.writeString(message);
        dest.writeLong(created);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userPicture);
        // Written last, so the nested message's bytes follow this message's own fields in the
        // parcel.
        dest.writeParcelable(question, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebinarChat> CREATOR = new Creator<WebinarChat>() {
        @Override
        public WebinarChat createFromParcel(Parcel in) {
            return new WebinarChat(in);
        }

        @Override
        public WebinarChat[] newArray(int size) {
            return new WebinarChat[size];
        }
    };

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public WebinarChat getQuestion() {
        return question;
    }

    public void setQuestion(WebinarChat question) {
        this.question = question;
    }
}

/*
 * Holds one comment and carries it through a Parcel, turning the role map into a single string on
 * the way out and back into a map on the way in. Identity is the commentId alone: equals and
 * hashCode both use it, so lists, sets and maps treat two beans with the same id as the same
 * comment even if their text differs.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

/**
 * A comment on an answer. Comments are equal when their comment ids are.
 */
public class CommentBean implements Parcelable {

    private int commentId;
    private String commentDesc;
    private long timeStamp;
    private int status;
    private int userId;
    private String userName;
    private String imageUrl;
    /**
     * LinkedHashMap keeps role entries in insertion order. The parcel carries the map as one
     * string, not as a Parcel map.
     */
    private LinkedHashMap<String, String> userRole;

    public CommentBean() {
    }

    protected CommentBean(Parcel in) {
        commentId = in.readInt();
        commentDesc = in.readString();
        timeStamp = in.readLong();
        status = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        imageUrl = in.readString();
        // The Gson TypeToken keeps the full generic type, LinkedHashMap<String, String>, at run
        // time, which a plain class literal would lose to erasure. It mirrors the type used in
        // writeToParcel, so change both together.
        userRole = Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {}.getType());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentId);
        dest.writeString(commentDesc);
        dest.writeLong(timeStamp);
        dest.writeInt(status);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(imageUrl);
        // Written last, after imageUrl, because the constructor reads it last; the string produced
        // here is what Utils.read turns back into the map.
        dest.writeString(Utils.writeString(userRole, new TypeToken<LinkedHashMap<String, String>>() {}.getType()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getCommentDesc() {
        return commentDesc;
    }

    public void setCommentDesc(String commentDesc) {
        this.commentDesc = commentDesc;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public LinkedHashMap<String, String> getUserRole() {
        return userRole;
    }

    public void setUserRole(LinkedHashMap<String, String> userRole) {
        this.userRole = userRole;
    }

    /**
     * Compares only commentId: a bean with id 7 and text "a" equals one with id 7 and text "b", so
     * List.remove or contains finds either. Any object that is not a CommentBean, including null,
     * is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CommentBean && ((CommentBean) obj).commentId == commentId;
    }

    /**
     * Returns commentId itself, which gives equal beans (same id) the same hash, as equals
     * requires; id 7 hashes to 7.
     */
    @Override
    public int hashCode() {
        return commentId;
    }
}

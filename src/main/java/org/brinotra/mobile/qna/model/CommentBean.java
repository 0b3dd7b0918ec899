/*
 * Holds one comment with its author details, timestamps, and a parent comment id and name.
 * Identity is the comment id alone, since equals and hashCode look at nothing else. Unlike
 * AnswerBean, it is not Parcelable.
 */
package org.brinotra.mobile.qna.model;

public class CommentBean {
    /**
     * parent_comment_id and parent_commenter_name are set through separate setters, and nothing
     * here checks that they describe the same comment.
     */
    private int id, user_id, badge_count, modified_by, parent_comment_id;
    /**
     * Timestamps are longs stored as given; this class does not convert or compare them.
     */
    private long timestamp_created, timestamp_modified;
    private String  user_name, user_profile_pic, user_role, comment_desc, parent_commenter_name;

    public CommentBean(){}

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTimestamp_modified(long timestamp_modified) {
        this.timestamp_modified = timestamp_modified;
    }

    public long getTimestamp_modified() {
        return timestamp_modified;
    }

    public void setTimestamp_created(long timestamp_created) {
        this.timestamp_created = timestamp_created;
    }

    public long getTimestamp_created() {
        return timestamp_created;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setComment_desc(String comment_desc) {
        this.comment_desc = comment_desc;
    }

    public String getComment_desc() {
        return comment_desc;
    }

    public void setBadge_count(int badge_count) {
        this.badge_count = badge_count;
    }

    public int getBadge_count() {
        return badge_count;
    }

    public void setModified_by(int modified_by) {
        this.modified_by = modified_by;
    }

    public int getModified_by() {
        return modified_by;
    }

    public String getParent_commenter_name() {
        return parent_commenter_name;
    }

    public void setParent_commenter_name(String parent_commenter_name) {
        this.parent_commenter_name = parent_commenter_name;
    }

    public void setParent_comment_id(int parent_comment_id) {
        this.parent_comment_id = parent_comment_id;
    }

    public int getParent_comment_id() {
        return parent_comment_id;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or an object of any other runtime class, including a subclass, is unequal.
        if(obj == null || obj.getClass() != getClass()){
            return false;
        }
        CommentBean otherObject = (CommentBean) obj;
        // Two comments with id 9 compare equal whatever their text, so collections treat an edited
        // copy as the same element.
        return id == otherObject.getId();
    }

    @Override
    public int hashCode() {
        // Consistent with equals: id 9 hashes to 30. Distinct ids never collide, because adding a
        // constant offset is one-to-one even when the sum wraps.
        return 21 + id;
    }
}

/*
 * Holds one answer to a question with its author, counters, timestamps, comments and likers, and
 * can travel between Android components as a Parcelable. Identity is the answer id alone: equals
 * and hashCode ignore every other field. The Parcel constructor and writeToParcel must list the
 * same fields in the same order. getUserChar0 derives a one-letter string from the author name.
 */
package org.brinotra.mobile.qna.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;

import java.util.List;

import org.brinotra.mobile.util.StringUtils;

public class AnswerBean implements Parcelable{
    /**
     * Counters and ids are plain ints with no range checks, so the setters store whatever they are
     * given.
     */
    private int id, total_upvote, total_comments, quest_id, badge_star, user_id;
    private long timestamp_created, timestamp_modified;
    private String ans_desc, status, user_name, user_profile_pic, user_role;
    private List<CommentBean> comment_list;
    /**
     * Rendered form of the answer text, set separately from ans_desc; nothing here derives one
     * from the other.
     */
    private Spanned spannedString;
    private List<LikedByUserDetail> liked_by_users;
    private boolean isLiked, is_report;

    public AnswerBean(){}

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTotal_comments(int total_comments) {
        this.total_comments = total_comments;
    }

    public int getTotal_comments() {
        return total_comments;
    }

    public void setTimestamp_created(long timestamp_created) {
        this.timestamp_created = timestamp_created;
    }

    public long getTimestamp_created() {
        return timestamp_created;
    }

    public void setTimestamp_modified(long timestamp_modified) {
        this.timestamp_modified = timestamp_modified;
    }

    public long getTimestamp_modified() {
        return timestamp_modified;
    }

    public void setTotal_upvote(int total_upvote) {
        this.total_upvote = total_upvote;
    }

    public int getTotal_upvote() {
        return total_upvote;
    }

    public void setQuest_id(int quest_id) {
        this.quest_id = quest_id;
    }

    public int getQuest_id() {
        return quest_id;
    }

    public void setBadge_star(int badge_star) {
        this.badge_star = badge_star;
    }

    public int getBadge_star() {
        return badge_star;
    }

    public void setComment_list(List<CommentBean> comment_list) {
        this.comment_list = comment_list;
    }

    public List<CommentBean> getComment_list() {
        return comment_list;
    }

    public void setAns_desc(String ans_desc) {
        this.ans_desc = ans_desc;
    }

    public String getAns_desc() {
        return ans_desc;
    }

    public void setSpannedString(Spanned spannedString){
        this.spannedString = spannedString;
    }

    public Spanned getSpannedString(){
        return spannedString;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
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

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setLiked_by_users(List<LikedByUserDetail> liked_by_users) {
        this.liked_by_users = liked_by_users;
    }

    public List<LikedByUserDetail> getLiked_by_users() {
        return liked_by_users;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setIs_report(boolean is_report) {
        this.is_report = is_report;
    }

    public boolean isIs_report() {
        return is_report;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an AnswerBean, even when it has the same id.
        if(obj == null || obj.getClass() != getClass()){
            return false;
        }
        AnswerBean otherObject = (AnswerBean) obj;
        // Only ids matter. Two answers with id 42 are equal even if their text or vote counts
        // differ, so collection lookups by equality find an older copy with the same id.
        return id == otherObject.getId();
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id; id 42 hashes to 63. Near Integer.MAX_VALUE the
        // sum wraps to a negative number, which is still a valid hash.
        return 21 + id;
    }

    protected AnswerBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes. That order differs from the field
        // declarations (isLiked follows badge_star, user_id follows status), so a new field has to
        // be added at the same position in both methods.
        id = in.readInt();
        total_upvote = in.readInt();
        total_comments = in.readInt();
        quest_id = in.readInt();
        badge_star = in.readInt();
        // The like flag travels as one byte, and any nonzero byte reads back as true.
        isLiked = in.readByte() != 0;
        timestamp_created = in.readLong();
        timestamp_modified = in.readLong();
        ans_desc = in.readString();
        status = in.readString();
        user_id = in.readInt();
        user_name = in.readString();
        user_profile_pic = in.readString();
        user_role = in.readString();
    }

    /**
     * The Android Parcel machinery uses this to rebuild single instances and typed arrays.
     */
    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(total_upvote);
        dest.writeInt(total_comments);
        dest.writeInt(quest_id);
        dest.writeInt(badge_star);
        // Writes 1 for liked and 0 otherwise, matching the byte read in the Parcel constructor.
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeLong(timestamp_created);
        dest.writeLong(timestamp_modified);
        dest.writeString(ans_desc);
        dest.writeString(status);
        dest.writeInt(user_id);
        dest.writeString(user_name);
        dest.writeString(user_profile_pic);
        dest.writeString(user_role);
    }

    public String getUserChar0(){
        // Returns the first char of user_name when StringUtils.isTextValid accepts it, so "river"
        // gives "r". Otherwise it returns an empty string rather than null.
        if(StringUtils.isTextValid(user_name)) {
            // substring(0, 1) takes one UTF-16 char, so a name that starts with a surrogate pair
            // yields only half of that character.
            return String.valueOf(user_name.substring(0, 1));
        }else{
            return "";
        }
    }
}

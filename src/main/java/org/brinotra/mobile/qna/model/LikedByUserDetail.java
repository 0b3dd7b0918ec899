/*
 * Describes one user who liked an answer: the answer id, the user's id, name, role, picture and
 * badge, and a created_on time. It defines no equals or hashCode, so two instances match only when
 * they are the same object.
 */
package org.brinotra.mobile.qna.model;

public class LikedByUserDetail {
    private int answer_id, user_id, badge;
    /**
     * created_on is a long here, stored as given with no unit conversion.
     */
    private long created_on;
    private String  pic_user, user_role, user_name;

    public LikedByUserDetail(){}

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setPic_user(String pic_user) {
        this.pic_user = pic_user;
    }

    public String getPic_user() {
        return pic_user;
    }

    public void setCreated_on(long created_on) {
        this.created_on = created_on;
    }

    public long getCreated_on() {
        return created_on;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public int getBadge() {
        return badge;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
    }
}

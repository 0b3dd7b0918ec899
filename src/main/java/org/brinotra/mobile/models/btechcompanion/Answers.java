/*
 * Holds one answer: its id, text, created and updated times, the answering user's id, name, title
 * and picture, and a status, each set through its own setter. Only the text, created time and the
 * user's name, title and picture have getters, so these are what callers can read back; Questions
 * keeps a list of these.
 */
package org.brinotra.mobile.models.btechcompanion;

/**
 * An expert's answer to a career xpress question.
 */
public class Answers {

    private int answer_id;
    private String desc;
    /**
     * Stored as a long with no conversion here; its unit is whatever the caller sets.
     */
    private long created;
    private long updated;
    private int user_uid;
    private String user_name;
    private String user_title;
    private String user_picture;
    private int status;

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public void setUser_uid(int user_uid) {
        this.user_uid = user_uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public String getUser_picture() {
        return user_picture;
    }

    public void setUser_picture(String user_picture) {
        this.user_picture = user_picture;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

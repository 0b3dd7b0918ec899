/*
 * Plain holder for a record tying a user id to a question id, with status, device type and two
 * date strings; it has no behaviour beyond getters and setters.
 */
package org.brinotra.mobile.qna.model;

public class AnswerLaterBean {
    /**
     * status is an int with no mapping here; callers decide what each value means.
     */
    private int id, ques_id, user_id, status;
    /**
     * Dates are kept as strings exactly as set, with no parsing or format check, unlike the long
     * timestamps in the other beans.
     */
    private String created_on, answered_on, device_type;

    public AnswerLaterBean(){}

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setQues_id(int ques_id) {
        this.ques_id = ques_id;
    }

    public int getQues_id() {
        return ques_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setAnswered_on(String answered_on) {
        this.answered_on = answered_on;
    }

    public String getAnswered_on() {
        return answered_on;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_type() {
        return device_type;
    }
}

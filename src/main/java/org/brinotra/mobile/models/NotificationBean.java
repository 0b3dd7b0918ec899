/*
 * Holds one notification entry: string ids for the action, question and answer, a title and an int
 * status, each with a getter and setter.
 */
package org.brinotra.mobile.models;

/**
 * A QnA push notification shown in the bell list.
 */
public class NotificationBean {

    private String actionType;
    private String questionId;
    private String answerId;
    /**
     * Typed as CharSequence rather than String, so it can hold styled text such as a Spanned as
     * well as a plain String; call toString when plain text is needed.
     */
    private CharSequence title;
    private int status;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

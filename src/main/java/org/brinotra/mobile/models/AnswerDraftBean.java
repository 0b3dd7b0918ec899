/*
 * Read-only snapshot of a saved answer draft. It has getters only and no constructor taking
 * values, so fields stay 0 or null unless set outside these methods.
 */
package org.brinotra.mobile.models;

/**
 * A saved answer draft with its question.
 */
public class AnswerDraftBean {

    private int questNid;
    private String questionTitle;
    private String questionDescription;
    private String answerDescription;

    public int getQuestNid() {
        return questNid;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public String getAnswerDescription() {
        return answerDescription;
    }
}

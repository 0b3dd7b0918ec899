/*
 * Holds one question: its id, title, text, creator, created and updated times, an answer count and
 * the list of Answers given to it. Values go in through setters; the title, text, created time and
 * answers list can be read back.
 */
package org.brinotra.mobile.models.btechcompanion;

import java.util.List;

/**
 * A question asked in a career xpress session, with its answers.
 */
public class Questions {

    private int question_id;
    private String title;
    private String desc;
    private long created_by;
    private long created;
    private long updated;
    /**
     * Stored apart from answers, and nothing here keeps the two in step, so this count can differ
     * from answers.size().
     */
    private int ans_count;
    private List<Answers> answers;

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCreated_by(long created_by) {
        this.created_by = created_by;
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

    public void setAns_count(int ans_count) {
        this.ans_count = ans_count;
    }

    public List<Answers> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answers> answers) {
        this.answers = answers;
    }
}

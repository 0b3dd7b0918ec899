/*
 * Holds a session's id, title, description, status, start and end times, its list of Experts and
 * its list of Questions, each of which carries its own Answers. Values are set one by one; the id,
 * description, status, experts and questions can be read back, while the title and the two times
 * have only setters.
 */
package org.brinotra.mobile.models.btechcompanion;

import java.util.List;

/**
 * A career xpress session: its experts and the questions asked so far.
 */
public class XpressBean {

    private int xpress_id;
    private String title;
    private String description;
    private int status;
    private long start_time;
    private long end_time;
    private List<Experts> experts;
    /**
     * Each question nests its answers, so this list is the top of a three-level tree: session,
     * question, answer.
     */
    private List<Questions> questions;

    public int getXpress_id() {
        return xpress_id;
    }

    public void setXpress_id(int xpress_id) {
        this.xpress_id = xpress_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public List<Experts> getExperts() {
        return experts;
    }

    public void setExperts(List<Experts> experts) {
        this.experts = experts;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }
}

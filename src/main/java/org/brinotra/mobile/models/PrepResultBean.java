/*
 * Serializable holder for a result: status, exam id and name, two float scores, ordered maps of
 * float and integer values, and improvement text with ordered lists of TopicResult per key. It
 * also holds two int coordinates, a float list and an update message. All fields are filled and
 * read through plain setters and getters, with no validation or derived values.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PrepResultBean implements Serializable {

    /**
     * Checked by Java serialization on read; changing it stops previously stored instances from
     * loading.
     */
    private static final long serialVersionUID = 1L;

    private String status;

    private String examid;

    private String examName;

    /**
     * Primitive floats default to 0 rather than null when never set.
     */
    private float predictmarks;

    private float prepindex;

    /**
     * LinkedHashMap keeps the insertion order of keys when callers iterate.
     */
    private LinkedHashMap<String, Float> analyticMap;

    private LinkedHashMap<String, Integer> compareMap;

    private String improvetext;

    /**
     * Each key holds a list of TopicResult; the nested class must stay Serializable for the bean
     * to serialize.
     */
    private LinkedHashMap<String, ArrayList<TopicResult>> improvementsMap;

    /**
     * progressX and progressY are plain ints and stay 0 until set.
     */
    private int progressX;

    private int progressY;

    /**
     * Holds a list of floats despite the Map in its name.
     */
    private ArrayList<Float> progressMap;

    private String updateMessage;

    public PrepResultBean() {
        super();
    }

    /**
     * Sets only status; every other reference field stays null.
     */
    public PrepResultBean(String status) {
        super();
        this.status = status;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public float getPredictmarks() {
        return predictmarks;
    }

    public void setPredictmarks(float predictmarks) {
        this.predictmarks = predictmarks;
    }

    public float getPrepindex() {
        return prepindex;
    }

    public void setPrepindex(float prepindex) {
        this.prepindex = prepindex;
    }

    public LinkedHashMap<String, Float> getAnalyticMap() {
        return analyticMap;
    }

    public void setAnalyticMap(LinkedHashMap<String, Float> analyticMap) {
        this.analyticMap = analyticMap;
    }

    public LinkedHashMap<String, Integer> getCompareMap() {
        return compareMap;
    }

    public void setCompareMap(LinkedHashMap<String, Integer> compareMap) {
        this.compareMap = compareMap;
    }

    public String getImprovetext() {
        return improvetext;
    }

    public void setImprovetext(String improvetext) {
        this.improvetext = improvetext;
    }

    public LinkedHashMap<String, ArrayList<TopicResult>> getImprovementsMap() {
        return improvementsMap;
    }

    public void setImprovementsMap(
            LinkedHashMap<String, ArrayList<TopicResult>> improvementsMap) {
        // Keeps the caller's map itself, so later edits to it show through getImprovementsMap.
        this.improvementsMap = improvementsMap;
    }

    public int getProgressX() {
        return progressX;
    }

    public void setProgressX(int progressX) {
        this.progressX = progressX;
    }

    public int getProgressY() {
        return progressY;
    }

    public void setProgressY(int progressY) {
        this.progressY = progressY;
    }

    public ArrayList<Float> getProgressMap() {
        return progressMap;
    }

    public void setProgressMap(ArrayList<Float> progressMap) {
        this.progressMap = progressMap;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class TopicResult implements Serializable {

        /**
         * TopicResult's serialVersionUID is checked on its own, separately from the outer class's.
         */
        private static final long serialVersionUID = 1L;

        private String topic_name;
        private String topic_weightage;
        /**
         * All three TopicResult values are kept as strings, so any numeric use needs parsing by
         * the caller.
         */
        private String topic_percenatge;

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getTopic_weightage() {
            return topic_weightage;
        }

        public void setTopic_weightage(String topic_weightage) {
            this.topic_weightage = topic_weightage;
        }

        public String getTopic_percenatge() {
            return topic_percenatge;
        }

        public void setTopic_percenatge(String topic_percenatge) {
            this.topic_percenatge = topic_percenatge;
        }
    }
}

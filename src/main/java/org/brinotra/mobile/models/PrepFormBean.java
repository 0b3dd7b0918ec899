/*
 * Serializable holder for a status, an exam id and an update message. It also keeps an ordered
 * string map and an ordered map from section keys to lists of Topics entries, where each entry is
 * a label, a name and an int value.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PrepFormBean implements Serializable {

    /**
     * Java serialization compares this value on read; changing it makes previously serialized
     * instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String status;

    private String examid;

    private String updateMsg;

    private LinkedHashMap<String, String> branchMap;

    /**
     * Every Topics in these lists is serialized along with the bean, which is why Topics also
     * implements Serializable.
     */
    private LinkedHashMap<String, ArrayList<Topics>> sectionMap;

    public PrepFormBean() {
        super();
    }

    /**
     * Sets only status; every other field stays null.
     */
    public PrepFormBean(String status) {
        super();
        this.status = status;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public LinkedHashMap<String, String> getBranchMap() {
        return branchMap;
    }

    public void setBranchMap(LinkedHashMap<String, String> branchMap) {
        this.branchMap = branchMap;
    }

    public LinkedHashMap<String, ArrayList<Topics>> getSectionMap() {
        return sectionMap;
    }

    public void setSectionMap(LinkedHashMap<String, ArrayList<Topics>> sectionMap) {
        this.sectionMap = sectionMap;
    }

    public static class Topics implements Serializable {

        /**
         * Topics carries its own serialVersionUID, checked independently of the outer class's
         * value.
         */
        private static final long serialVersionUID = 2L;

        private String topic_label;
        private String topic_name;
        /**
         * Defaults to 0 until set.
         */
        private int topic_value;

        public String getTopic_label() {
            return topic_label;
        }

        public void setTopic_label(String topic_label) {
            this.topic_label = topic_label;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public int getTopic_value() {
            return topic_value;
        }

        public void setTopic_value(int topic_value) {
            this.topic_value = topic_value;
        }
    }
}

/*
 * Holds one topic-follow record: an int id, topic name, three int status-style values and a parent
 * group name. It has only the default constructor, so ints start at 0 and strings at null until
 * set, and it has no parcel or serialization support.
 */
package org.brinotra.mobile.models;

public class TopicFollow {
    private int nId;
    private String topicName;
    /**
     * status, mapNid and topicStatus are separate ints, each changed only through its own setter.
     */
    private int status, mapNid,topicStatus;
    private String parentGroup;

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMapNid() {
        return mapNid;
    }

    public void setMapNid(int mapNid) {
        this.mapNid = mapNid;
    }

    public int getTopicStatus() {
        return topicStatus;
    }

    public void setTopicStatus(int topicStatus) {
        this.topicStatus = topicStatus;
    }

    public String getParentGroup() {
        return parentGroup;
    }

    public void setParentGroup(String parentGroup) {
        this.parentGroup = parentGroup;
    }
}

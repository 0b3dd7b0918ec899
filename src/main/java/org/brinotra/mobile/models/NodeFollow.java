/*
 * Holds a node id, a follow state and a follow count, all ints. isFollowed stays an int rather
 * than a boolean, so callers compare its value themselves.
 */
package org.brinotra.mobile.models;

/**
 * Follow state of a node after a follow request.
 */
public class NodeFollow {

    private int nid;
    private int isFollowed;
    private int followCount;

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }
}

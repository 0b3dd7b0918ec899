/*
 * Holds one bottom navigation entry as plain mutable fields: a string id, a display title, an int
 * position and a lock flag. The lock flag can be set, but this class offers no getter for it.
 */
package org.brinotra.mobile.models;

/**
 * One bottom navigation item sent by the home feed.
 */
public class BottomNavigationControlBean {

    private String id;
    private String title;
    private int order;
    private boolean isLocked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}

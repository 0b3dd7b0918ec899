/*
 * Holds one explore tile and defines its natural order through compareTo, so Collections.sort on a
 * list of tiles arranges them by the order field.
 */
package org.brinotra.mobile.models;

/**
 * One tile of the home explore widget; tiles sort by ascending order.
 */
public class Explore implements Comparable<Explore> {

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

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    /**
     * Subtracts orders: 2 against 5 gives -3, so the tile with order 2 comes first. Equal orders
     * give 0 and keep their relative place, since Collections.sort is stable.
     */
    @Override
    public int compareTo(Explore another) {
        return order - another.order;
    }
}

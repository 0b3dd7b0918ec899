package org.brinotra.mobile.filters;

/**
 * One entry of the filter screen's group list: either a Filter or the Sort.
 */
public interface FS {
    /**
     * Label of the group in the list. Sort always returns "Sort".
     */
    String getFieldName();

    /**
     * True when this group is the one the screen was opened for (e.g. "state" or "sort").
     */
    boolean isCurrentOptions(String type);
}

package org.brinotra.mobile.models;

import java.util.LinkedHashMap;

/**
 * Degrees offered by the best-fit tool (id to name) and their total.
 */
public class BestFitDegreeBean {

    /**
     * LinkedHashMap keeps degrees in the order they were put in.
     */
    private LinkedHashMap<String, String> degreesMap;
    /**
     * Kept apart from degreesMap, so it need not equal the map's size.
     */
    private int totalCount;

    public LinkedHashMap<String, String> getDegreesMap() {
        return degreesMap;
    }

    public void setDegreesMap(LinkedHashMap<String, String> degreesMap) {
        this.degreesMap = degreesMap;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

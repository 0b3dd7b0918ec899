package org.brinotra.mobile.models;

import java.util.List;

/**
 * A question of a product and its answer lines.
 */
public class FAQ {

    private String title;
    /**
     * Both fields have setters only; this class never reads them.
     */
    private List<String> options;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }
}

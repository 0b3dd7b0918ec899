/*
 * Holds a linked predictor as a result-list row. getViewType returns 6 to pick its layout, and
 * getBean returns the row typed as IntegratedProduct.
 */
package org.brinotra.mobile.predictors.cp.model;

/**
 * Result-list row linking to another predictor, opened by its id.
 */
public class IntegratedProduct implements CPResultItem<IntegratedProduct> {

    /**
     * Static, so it is shared by all instances and is not part of an instance's serialized state.
     */
    public static transient int VIEW_TYPE = 6;

    private int id;
    private String name, displayName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public IntegratedProduct getBean() {
        return this;
    }
}

/*
 * Holds one plan linked to a feature. slug is the one value with a getter, weight is a double and
 * status a boolean.
 */
package org.brinotra.mobile.premium.home.homepage.models;

/**
 * Subscription plan that a feature belongs to.
 */
public class FeaturePlans {
    private String slug;
    private String name;
    private String display_name;
    /**
     * Kept as a double, with no range check.
     */
    private double weight;
    private boolean status;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}

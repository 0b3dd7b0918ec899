/*
 * Holds one premium feature as plain fields set one by one, together with the FeatureProducts
 * mappings it owns. Each mapping's getMappedEntityId gives the entity its product opens. The id is
 * a boxed Integer, so an entry without one can be told apart from a real id of 0.
 */
package org.brinotra.mobile.premium.home.dashboard.models;

import java.util.List;

/**
 * One premium feature of the features feed; id stays null when the feed gives none.
 */
public class FeatureObjectContent {
    private int featureGroup;
    /**
     * Boxed so absence stays null. A caller that unboxes it into an int must check for null first,
     * or it gets a NullPointerException.
     */
    private Integer id;
    private String displayName;
    private String iconMobile;
    private String url;
    private String description;
    private String shortName;
    private String name;
    private String icon;
    private String image;
    private String imageMobile;
    /**
     * Null until setProducts runs. The list is stored by plain assignment, so changes made through
     * the caller's reference show up here.
     */
    private List<FeatureProducts> products;
    private String slug;

    public void setFeatureGroup(int featureGroup) {
        this.featureGroup = featureGroup;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIconMobile() {
        return iconMobile;
    }

    public void setIconMobile(String iconMobile) {
        this.iconMobile = iconMobile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageMobile(String imageMobile) {
        this.imageMobile = imageMobile;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's products.
     */
    public List<FeatureProducts> getProducts() {
        return products;
    }

    public void setProducts(List<FeatureProducts> products) {
        this.products = products;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}

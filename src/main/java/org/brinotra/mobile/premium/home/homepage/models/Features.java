/*
 * Holds one feature with its name, description and icons, as the middle level between a
 * FeaturedGroups group and the FeaturePlans entries that include it.
 */
package org.brinotra.mobile.premium.home.homepage.models;

import java.util.List;

/**
 * Feature of a subscription plan group with the plans that include it.
 */
public class Features {
    private String icon;
    private String icon_mobile;
    private String featureName;
    private String display_name;
    private String description;
    /**
     * Null until setFeaturePlansList runs. It is stored by reference, so changes through the
     * caller's list show through getFeaturePlansList.
     */
    private List<FeaturePlans> featurePlansList;

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_mobile(String icon_mobile) {
        this.icon_mobile = icon_mobile;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<FeaturePlans> getFeaturePlansList() {
        return featurePlansList;
    }

    public void setFeaturePlansList(List<FeaturePlans> featurePlansList) {
        this.featurePlansList = featurePlansList;
    }
}

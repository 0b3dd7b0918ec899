/*
 * Holds one group of plan features: its name, icons, weight and the Features that belong to it.
 * Each Features entry in turn lists its FeaturePlans, so group, feature and plan form a
 * three-level tree.
 */
package org.brinotra.mobile.premium.home.homepage.models;

import java.util.List;

/**
 * Group of subscription plan features, shown as one expandable row.
 */
public class FeaturedGroups {
    private double group_weight;
    private String group_icon;
    private String group_icon_mobile;
    private int groupId;
    private String groupName;
    private String group_slug;
    /**
     * Null until setFeatureList runs, so a caller iterating getFeatureList must handle null. The
     * list is kept by reference, not copied.
     */
    private List<Features> featureList;

    public void setGroup_weight(double group_weight) {
        this.group_weight = group_weight;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public String getGroup_icon_mobile() {
        return group_icon_mobile;
    }

    public void setGroup_icon_mobile(String group_icon_mobile) {
        this.group_icon_mobile = group_icon_mobile;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroup_slug(String group_slug) {
        this.group_slug = group_slug;
    }

    public List<Features> getFeatureList() {
        return featureList;
    }

    public void setFeatureList(List<Features> featureList) {
        this.featureList = featureList;
    }
}

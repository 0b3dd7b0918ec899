/*
 * Holds one entry of a content feed in a single flat class. Each entry kind fills only the fields
 * it uses and leaves the rest at their defaults: null for strings and lists, 0 for ints, false for
 * the boolean. Article fields cover text, images, authors, category and access. Feature fields
 * carry icons, feature group and FeatureProducts mappings. Webinar fields carry schedule, status
 * and the WebinarSpeaker list. Because an unset int reads as 0, a getter returning 0 cannot tell a
 * missing value from a real zero.
 */
package org.brinotra.mobile.premium.recommendedPremium.models;

import java.util.List;

import org.brinotra.mobile.premium.home.dashboard.models.FeatureProducts;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;

/**
 * Content of one feed or recommendation entry: an article, a webinar or a feature, each filling
 * its own fields. Webinar status 1 is live, 2 upcoming and 3 streamed.
 */
public class ObjectContent {
    /**
     * A primitive int, so an entry that never gets an id reads as 0.
     */
    private int id;
    private String name;
    private String shortName;
    private String displayName;
    private String url;
    private String fullUrl;
    /**
     * Separate from name, each with its own getter. Which of the two an entry fills depends on its
     * kind, so a caller may need to fall back from one to the other when one is null.
     */
    private String title;
    private String metaTitle;
    private String metaDescription;
    private String image;
    private String imageMobile;
    private String icon;
    private String iconMobile;
    /**
     * articleImage, coverImage and iconMobile are the image values with getters. Any of them may
     * be unset for a given entry kind, so each must be checked for null before use.
     */
    private String articleImage;
    private String coverImage;
    /**
     * Kept as a String, not a number, so it is shown as given and never parsed here.
     */
    private String timeToRead;
    /**
     * Stored apart from description and synopsis. This class derives neither from the other, so
     * each pair must be set on its own.
     */
    private String safeDescription;
    private String safeSynopsis;
    private String description;
    private String synopsis;
    /**
     * author holds a number and authorName the text. They are set independently, and nothing here
     * ties one to the other.
     */
    private int author;
    private String authorName;
    private String additionalAuthorName;
    private int featureGroup;
    /**
     * Every date and time in this class is a plain String, with no parsing or format check. A
     * caller that compares or sorts them must parse them first.
     */
    private String addedOn;
    private String updatedOn;
    private String updated;
    private String created;
    private String publishedOn;
    private String published;
    private String category;
    private String categoryName;
    private String slug;
    /**
     * Defaults to false, so an entry that never sets it reads as not viewable in full.
     */
    private boolean canViewFullArticle;
    /**
     * accessType and contentSubscriptionType are ints with no range check. Unset, both read as 0.
     */
    private int accessType;
    /**
     * The same FeatureProducts type as in the dashboard feature list, so getMappedEntityId on a
     * mapping means the same here. It is stored by reference.
     */
    private List<FeatureProducts> featureProducts;
    private int contentSubscriptionType;
    /**
     * A String, separate from the int status field. The two are set independently, so one can be
     * filled while the other keeps its default.
     */
    private String webinarStatus;
    private int webinarType;
    private String videoEndTime;
    private String videoStartTime;
    /**
     * Raw and formatted dates are both stored, and only the formatted forms have getters. Nothing
     * here formats one into the other, so each must be set by the caller.
     */
    private String startDate;
    private String startDateFormatted;
    private String endDate;
    private String endDateFormatted;
    /**
     * Separate from status. Both are ints and both read as 0 when unset.
     */
    private int entity_status;
    private String ctaTitle;
    private String landingUrl;
    private String webinarMainSpeaker;
    private String webinarMainSpeakerFormatted;
    private String webinarMainSpeakerImage;
    /**
     * Null until setWebinarSpeakers runs and kept by reference. The WebinarSpeaker objects in it
     * are Parcelable, so they can be passed on individually.
     */
    private List<WebinarSpeaker> webinarSpeakers;
    /**
     * Reads 0 when unset, and 0 matches none of the codes in the class comment, so a caller
     * switching on it needs a default branch.
     */
    private int status;
    /**
     * Stored exactly as given. It is not computed from webinarSpeakers in this class.
     */
    private int speakerFormattedCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageMobile(String imageMobile) {
        this.imageMobile = imageMobile;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconMobile() {
        return iconMobile;
    }

    public void setIconMobile(String iconMobile) {
        this.iconMobile = iconMobile;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public void setArticleImage(String articleImage) {
        this.articleImage = articleImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getTimeToRead() {
        return timeToRead;
    }

    public void setTimeToRead(String timeToRead) {
        this.timeToRead = timeToRead;
    }

    public void setSafeDescription(String safeDescription) {
        this.safeDescription = safeDescription;
    }

    public String getSafeSynopsis() {
        return safeSynopsis;
    }

    public void setSafeSynopsis(String safeSynopsis) {
        this.safeSynopsis = safeSynopsis;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAdditionalAuthorName(String additionalAuthorName) {
        this.additionalAuthorName = additionalAuthorName;
    }

    public void setFeatureGroup(int featureGroup) {
        this.featureGroup = featureGroup;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getPublishedOn() {
        return publishedOn;
    }

    public void setPublishedOn(String publishedOn) {
        this.publishedOn = publishedOn;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setCanViewFullArticle(boolean canViewFullArticle) {
        this.canViewFullArticle = canViewFullArticle;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public void setFeatureProducts(List<FeatureProducts> featureProducts) {
        this.featureProducts = featureProducts;
    }

    public void setContentSubscriptionType(int contentSubscriptionType) {
        this.contentSubscriptionType = contentSubscriptionType;
    }

    public void setWebinarStatus(String webinarStatus) {
        this.webinarStatus = webinarStatus;
    }

    public void setWebinarType(int webinarType) {
        this.webinarType = webinarType;
    }

    public void setVideoEndTime(String videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    public void setVideoStartTime(String videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDateFormatted() {
        return startDateFormatted;
    }

    public void setStartDateFormatted(String startDateFormatted) {
        this.startDateFormatted = startDateFormatted;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDateFormatted() {
        return endDateFormatted;
    }

    public void setEndDateFormatted(String endDateFormatted) {
        this.endDateFormatted = endDateFormatted;
    }

    public void setEntity_status(int entity_status) {
        this.entity_status = entity_status;
    }

    public String getCtaTitle() {
        return ctaTitle;
    }

    public void setCtaTitle(String ctaTitle) {
        this.ctaTitle = ctaTitle;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setWebinarMainSpeaker(String webinarMainSpeaker) {
        this.webinarMainSpeaker = webinarMainSpeaker;
    }

    public void setWebinarMainSpeakerFormatted(String webinarMainSpeakerFormatted) {
        this.webinarMainSpeakerFormatted = webinarMainSpeakerFormatted;
    }

    public void setWebinarMainSpeakerImage(String webinarMainSpeakerImage) {
        this.webinarMainSpeakerImage = webinarMainSpeakerImage;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<WebinarSpeaker> getWebinarSpeakers() {
        return webinarSpeakers;
    }

    public void setWebinarSpeakers(List<WebinarSpeaker> webinarSpeakers) {
        this.webinarSpeakers = webinarSpeakers;
    }

    /**
     * Worked case: an entry set with status 2 returns 2, upcoming per the class comment. One never
     * given a status returns 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSpeakerFormattedCount(int speakerFormattedCount) {
        this.speakerFormattedCount = speakerFormattedCount;
    }
}

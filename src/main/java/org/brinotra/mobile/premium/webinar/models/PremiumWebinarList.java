/*
 * Holds one webinar's data as plain fields with getters and setters, and lets it be sent between
 * Android components as a Parcel. writeToParcel writes every field in a fixed order, and the
 * protected Parcel constructor reads them back in that same order, so the two must always change
 * together. The three nested lists are written as typed lists and rebuilt through their element
 * types' CREATOR fields. PremiumWebinars uses this class's CREATOR to rebuild its own list of
 * webinars.
 */
package org.brinotra.mobile.premium.webinar.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.util.Utils;

/**
 * Nothing here validates a value or derives one field from another: the formatted strings, the
 * speaker count and safeDescription are whatever a setter or the parcel supplied.
 */
public class PremiumWebinarList implements Parcelable {
    /**
     * The int fields are primitives, so an unset value reads as 0 and can't be told apart from a
     * real 0, unlike the nullable Integer fields of WebinarUrls.
     */
    private int id;
    private int accessType;
    private int webinarType;
    /**
     * String fields may be null; writeString and readString carry a null across the parcel
     * unchanged.
     */
    private String title;
    private String description;
    private String coverImage;
    private String startDate;
    private String endDate;
    private String videoStartTime;
    private String videoEndTime;
    private String landingUrl;
    private int status;
    private String slug;
    private String webinarStatus;
    private String metaTitle;
    private String metaDescription;
    /**
     * The list fields may be null; writeTypedList writes a -1 length for a null list and
     * createTypedArrayList turns that back into null, so null survives a round trip.
     */
    private List<WebinarSpeaker> webinarSpeakers;
    private List<WebinarUrls> webinarUrls;
    private List<WebinarSynonyms> webinarSynonyms;
    private String webinarMainSpeaker;
    private String webinarMainSpeakerImage;
    /**
     * Stored as given; nothing in this class formats startDate or endDate into these fields.
     */
    private String startDateFormatted;
    private String endDateFormatted;
    private String webinarMainSpeakerFormatted;
    /**
     * Kept separately from webinarSpeakers and not recomputed from that list's size, so the two
     * can disagree if only one is set.
     */
    private int speakerFormattedCount;
    private String url;
    private String safeDescription;
    private String addedOn;
    private String updatedOn;

    /**
     * Leaves every int at 0 and every reference at null until setters fill them.
     */
    public PremiumWebinarList() {}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public int getWebinarType() {
        return webinarType;
    }

    public void setWebinarType(int webinarType) {
        this.webinarType = webinarType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(String videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public String getVideoEndTime() {
        return videoEndTime;
    }

    public void setVideoEndTime(String videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getWebinarStatus() {
        return webinarStatus;
    }

    public void setWebinarStatus(String webinarStatus) {
        this.webinarStatus = webinarStatus;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object too.
     */
    public List<WebinarSpeaker> getWebinarSpeakers() {
        return webinarSpeakers;
    }

    /**
     * Stores the reference as given; later changes to the caller's list show up here.
     */
    public void setWebinarSpeakers(List<WebinarSpeaker> webinarSpeakers) {
        this.webinarSpeakers = webinarSpeakers;
    }

    public String getWebinarMainSpeaker() {
        return webinarMainSpeaker;
    }

    public void setWebinarMainSpeaker(String webinarMainSpeaker) {
        this.webinarMainSpeaker = webinarMainSpeaker;
    }

    public String getWebinarMainSpeakerImage() {
        return webinarMainSpeakerImage;
    }

    public void setWebinarMainSpeakerImage(String webinarMainSpeakerImage) {
        this.webinarMainSpeakerImage = webinarMainSpeakerImage;
    }

    public String getStartDateFormatted() {
        return startDateFormatted;
    }

    public void setStartDateFormatted(String startDateFormatted) {
        this.startDateFormatted = startDateFormatted;
    }

    public String getEndDateFormatted() {
        return endDateFormatted;
    }

    public void setEndDateFormatted(String endDateFormatted) {
        this.endDateFormatted = endDateFormatted;
    }

    public String getWebinarMainSpeakerFormatted() {
        return webinarMainSpeakerFormatted;
    }

    public void setWebinarMainSpeakerFormatted(String webinarMainSpeakerFormatted) {
        this.webinarMainSpeakerFormatted = webinarMainSpeakerFormatted;
    }

    public int getSpeakerFormattedCount() {
        return speakerFormattedCount;
    }

    public void setSpeakerFormattedCount(int speakerFormattedCount) {
        this.speakerFormattedCount = speakerFormattedCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSafeDescription() {
        return safeDescription;
    }

    public void setSafeDescription(String safeDescription) {
        this.safeDescription = safeDescription;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public List<WebinarUrls> getWebinarUrls() {
        return webinarUrls;
    }

    public void setWebinarUrls(List<WebinarUrls> webinarUrls) {
        this.webinarUrls = webinarUrls;
    }

    public List<WebinarSynonyms> getWebinarSynonyms() {
        return webinarSynonyms;
    }

    public void setWebinarSynonyms(List<WebinarSynonyms> webinarSynonyms) {
        this.webinarSynonyms = webinarSynonyms;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in only one of the two methods shifts every later read, so strings and ints come back
     * from the wrong slots. It is protected so other classes build instances from a parcel through
     * CREATOR.
     */
    protected PremiumWebinarList(Parcel in) {
        id = in.readInt();
        accessType = in.readInt();
        webinarType = in.readInt();
        title = in.readString();
        description = in.readString();
        coverImage = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        videoStartTime = in.readString();
        videoEndTime = in.readString();
        landingUrl = in.readString();
        // status is an int between two strings; it must sit at the same position as its writeInt
        // call, between landingUrl and slug.
        status = in.readInt();
        slug = in.readString();
        webinarStatus = in.readString();
        metaTitle = in.readString();
        metaDescription = in.readString();

        // Each typed list written by writeTypedList is rebuilt through its element type's
        // CREATOR. The three list fields are filled one after another in
        // the order speakers, urls, synonyms.
        webinarSpeakers = in.createTypedArrayList(WebinarSpeaker.CREATOR);
        webinarUrls = in.createTypedArrayList(WebinarUrls.CREATOR);
        webinarSynonyms = in.createTypedArrayList(WebinarSynonyms.CREATOR);
        // The remaining string and int fields follow the three lists, matching the write order.
        webinarMainSpeaker = in.readString();
        webinarMainSpeakerImage = in.readString();
        startDateFormatted = in.readString();
        endDateFormatted = in.readString();
        webinarMainSpeakerFormatted = in.readString();
        // The only int after the lists, read between webinarMainSpeakerFormatted and url as
        // written.
        speakerFormattedCount = in.readInt();
        url = in.readString();
        safeDescription = in.readString();
        addedOn = in.readString();
        updatedOn = in.readString();
    }

    /**
     * Writes all 29 fields; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(accessType);
        dest.writeInt(webinarType);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(coverImage);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(videoStartTime);
        dest.writeString(videoEndTime);
        dest.writeString(landingUrl);
        dest.writeInt(status);
        dest.writeString(slug);
        dest.writeString(webinarStatus);
        dest.writeString(metaTitle);
        dest.writeString(metaDescription);
        // Each list is written with its length followed by each element's own writeToParcel
        // output, and the constructor reads them back in this same speakers, urls, synonyms order.
        dest.writeTypedList(webinarSpeakers);
        dest.writeTypedList(webinarUrls);
        dest.writeTypedList(webinarSynonyms);
        dest.writeString(webinarMainSpeaker);
        dest.writeString(webinarMainSpeakerImage);
        dest.writeString(startDateFormatted);
        dest.writeString(endDateFormatted);
        dest.writeString(webinarMainSpeakerFormatted);
        // Written as an int, so the constructor must use readInt at this position.
        dest.writeInt(speakerFormattedCount);
        dest.writeString(url);
        dest.writeString(safeDescription);
        dest.writeString(addedOn);
        dest.writeString(updatedOn);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild a Parcelable;
     * PremiumWebinars passes it to createTypedArrayList for its webinar list.
     */
    public static final Creator<PremiumWebinarList> CREATOR = new Creator<PremiumWebinarList>() {
        @Override
        public PremiumWebinarList createFromParcel(Parcel in) {
            return new PremiumWebinarList(in);
        }

        @Override
        public PremiumWebinarList[] newArray(int size) {
            return new PremiumWebinarList[size];
        }
    };
}

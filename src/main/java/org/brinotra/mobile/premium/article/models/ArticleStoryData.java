/*
 * Holds one article's full record (text, author, publication, access and campaign fields, plus
 * nested metadata and image-dimension objects) and moves it between Android components as a
 * Parcel. The fields are filled through setters after the no-argument constructor, and the getters
 * return the same references. writeToParcel writes the flat fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * nested metadata and imageDimension objects are neither written nor read, so a copy rebuilt from
 * a Parcel has both null.
 */
package org.brinotra.mobile.premium.article.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleStoryData implements Parcelable {
    private int id;
    private String type;
    private String category;
    private String title;
    private String ctaTitle;
    private String synopsis;
    private String published;
    private String slug;
    private int contentSubscriptionType;
    private String created;
    private String updated;
    private int author;
    private String authorName;
    private String timeToRead;
    private boolean canViewFullArticle;
    private String story;
    private String publishedOn;
    private String articleImage;
    /**
     * Kept only in memory: writeToParcel skips this field, so it does not survive a Parcel round
     * trip.
     */
    private Metadata metadata;
    private boolean campaign;
    private int campaignWeight;
    private String fullUrl;
    private String status;
    private String canonicalMarkup;
    private String additionalAuthorName;
    private String safeSynopsis;
    /**
     * Like metadata, this field is not written to or read from the Parcel and comes back null
     * after unparcelling.
     */
    private ImageDimension imageDimension;
    private String stylesheet;

    /**
     * Leaves every field at its default (0, false or null), so values arrive afterwards through
     * the setters.
     */
    public ArticleStoryData() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtaTitle() {
        return ctaTitle;
    }

    public void setCtaTitle(String ctaTitle) {
        this.ctaTitle = ctaTitle;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getContentSubscriptionType() {
        return contentSubscriptionType;
    }

    public void setContentSubscriptionType(int contentSubscriptionType) {
        this.contentSubscriptionType = contentSubscriptionType;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public int getAuthor() {
        return author;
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

    public String getTimeToRead() {
        return timeToRead;
    }

    public void setTimeToRead(String timeToRead) {
        this.timeToRead = timeToRead;
    }

    public boolean isCanViewFullArticle() {
        return canViewFullArticle;
    }

    public void setCanViewFullArticle(boolean canViewFullArticle) {
        this.canViewFullArticle = canViewFullArticle;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public String getPublishedOn() {
        return publishedOn;
    }

    public void setPublishedOn(String publishedOn) {
        this.publishedOn = publishedOn;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public void setArticleImage(String articleImage) {
        this.articleImage = articleImage;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public boolean isCampaign() {
        return campaign;
    }

    public void setCampaign(boolean campaign) {
        this.campaign = campaign;
    }

    public int getCampaignWeight() {
        return campaignWeight;
    }

    public void setCampaignWeight(int campaignWeight) {
        this.campaignWeight = campaignWeight;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCanonicalMarkup() {
        return canonicalMarkup;
    }

    public void setCanonicalMarkup(String canonicalMarkup) {
        this.canonicalMarkup = canonicalMarkup;
    }

    public String getAdditionalAuthorName() {
        return additionalAuthorName;
    }

    public void setAdditionalAuthorName(String additionalAuthorName) {
        this.additionalAuthorName = additionalAuthorName;
    }

    public String getSafeSynopsis() {
        return safeSynopsis;
    }

    public void setSafeSynopsis(String safeSynopsis) {
        this.safeSynopsis = safeSynopsis;
    }

    public ImageDimension getImageDimension() {
        return imageDimension;
    }

    public void setImageDimension(ImageDimension imageDimension) {
        this.imageDimension = imageDimension;
    }

    public String getStylesheet() {
        return stylesheet;
    }

    public void setStylesheet(String stylesheet) {
        this.stylesheet = stylesheet;
    }

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so adding, removing or reordering a field on one side only
     * shifts every later read onto the wrong value.
     */
    protected ArticleStoryData(Parcel in) {
        id = in.readInt();
        type = in.readString();
        category = in.readString();
        title = in.readString();
        ctaTitle = in.readString();
        synopsis = in.readString();
        published = in.readString();
        slug = in.readString();
        contentSubscriptionType = in.readInt();
        created = in.readString();
        updated = in.readString();
        author = in.readInt();
        authorName = in.readString();
        timeToRead = in.readString();
        // Booleans travel as a single byte, and any nonzero byte reads as true, which matches the
        // 1 or 0 written in writeToParcel.
        canViewFullArticle = in.readByte() != 0;
        story = in.readString();
        publishedOn = in.readString();
        articleImage = in.readString();
        // metadata is skipped at this point on both sides, so the byte read next is the campaign
        // flag that the writer put right after articleImage.
        campaign = in.readByte() != 0;
        campaignWeight = in.readInt();
        fullUrl = in.readString();
        status = in.readString();
        canonicalMarkup = in.readString();
        additionalAuthorName = in.readString();
        safeSynopsis = in.readString();
        // imageDimension is not read, mirroring its absence in writeToParcel, so it stays null.
        stylesheet = in.readString();

    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(type);
        parcel.writeString(category);
        parcel.writeString(title);
        parcel.writeString(ctaTitle);
        parcel.writeString(synopsis);
        parcel.writeString(published);
        parcel.writeString(slug);
        parcel.writeInt(contentSubscriptionType);
        parcel.writeString(created);
        parcel.writeString(updated);
        parcel.writeInt(author);
        parcel.writeString(authorName);
        parcel.writeString(timeToRead);
        // Encodes true as 1 and false as 0, the pair the Parcel constructor decodes with != 0.
        parcel.writeByte((byte) (canViewFullArticle ? 1 : 0));
        parcel.writeString(story);
        parcel.writeString(publishedOn);
        parcel.writeString(articleImage);
        parcel.writeByte((byte) (campaign ? 1 : 0));
        parcel.writeInt(campaignWeight);
        parcel.writeString(fullUrl);
        parcel.writeString(status);
        parcel.writeString(canonicalMarkup);
        parcel.writeString(additionalAuthorName);
        parcel.writeString(safeSynopsis);
        parcel.writeString(stylesheet);
    }

    /**
     * Android looks up this public static field by name to unparcel the class, and
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<ArticleStoryData> CREATOR = new Creator<ArticleStoryData>() {
        @Override
        public ArticleStoryData createFromParcel(Parcel parcel) {
            return new ArticleStoryData(parcel);
        }

        @Override
        public ArticleStoryData[] newArray(int i) {
            return new ArticleStoryData[i];
        }
    };
}

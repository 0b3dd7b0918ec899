/*
 * Holds one entry of an article listing (title, category, synopsis, author, timing, image, link
 * and access fields) and moves it between Android components as a Parcel. Fields are set through
 * setters after the no-argument constructor. writeToParcel writes all 22 fields in declaration
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Every field is a flat int or String, so a round trip keeps them all. Unlike the full
 * article record in this package, the full-article access value here is text rather than a
 * boolean.
 */
package org.brinotra.mobile.premium.article.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PremiumArticleList implements Parcelable {

    private int id;
    private String title;
    private String category;
    private String cta_title;
    private String synopsis;
    private String published;
    /**
     * Stored as an int, so a value that was never set reads as 0 rather than null.
     */
    private int content_subscription_type;
    private String created;
    private String updated;
    private int author;
    private String author_name;
    private String time_to_read;
    private String published_on;
    private String article_image;
    private String slug;
    /**
     * Kept as a String: any true or false meaning has to come from its text, because this class
     * does no conversion.
     */
    private String can_view_full_article;
    private String full_url;
    private String status;
    private String url;
    private String safe_synopsis;
    private String additional_author_name;
    private String category_name;

    /**
     * Leaves the ints at 0 and the Strings null until the setters fill them.
     */
    public PremiumArticleList() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCta_title() {
        return cta_title;
    }

    public void setCta_title(String cta_title) {
        this.cta_title = cta_title;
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

    public int getContent_subscription_type() {
        return content_subscription_type;
    }

    public void setContent_subscription_type(int content_subscription_type) {
        this.content_subscription_type = content_subscription_type;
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

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getTime_to_read() {
        return time_to_read;
    }

    public void setTime_to_read(String time_to_read) {
        this.time_to_read = time_to_read;
    }

    public String getPublished_on() {
        return published_on;
    }

    public void setPublished_on(String published_on) {
        this.published_on = published_on;
    }

    public String getArticle_image() {
        return article_image;
    }

    public void setArticle_image(String article_image) {
        this.article_image = article_image;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCan_view_full_article() {
        return can_view_full_article;
    }

    public void setCan_view_full_article(String can_view_full_article) {
        this.can_view_full_article = can_view_full_article;
    }

    public String getFull_url() {
        return full_url;
    }

    public void setFull_url(String full_url) {
        this.full_url = full_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSafe_synopsis() {
        return safe_synopsis;
    }

    public void setSafe_synopsis(String safe_synopsis) {
        this.safe_synopsis = safe_synopsis;
    }

    public String getAdditional_author_name() {
        return additional_author_name;
    }

    public void setAdditional_author_name(String additional_author_name) {
        this.additional_author_name = additional_author_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * Reads the fields back in exactly the sequence writeToParcel used. A Parcel carries no names,
     * so any mismatch shifts every later field.
     */
    protected PremiumArticleList(Parcel in) {
        id = in.readInt();
        title = in.readString();
        category = in.readString();
        cta_title = in.readString();
        synopsis = in.readString();
        published = in.readString();
        // Ints and Strings alternate here exactly as they do in writeToParcel. Reading a String
        // where an int was written would corrupt every value after it.
        content_subscription_type = in.readInt();
        created = in.readString();
        updated = in.readString();
        author = in.readInt();
        author_name = in.readString();
        time_to_read = in.readString();
        published_on = in.readString();
        article_image = in.readString();
        slug = in.readString();
        // Read with readString, which matches the writeString call on the writing side.
        can_view_full_article = in.readString();
        full_url = in.readString();
        status = in.readString();
        url = in.readString();
        safe_synopsis = in.readString();
        additional_author_name = in.readString();
        category_name = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(category);
        parcel.writeString(cta_title);
        parcel.writeString(synopsis);
        parcel.writeString(published);
        parcel.writeInt(content_subscription_type);
        parcel.writeString(created);
        parcel.writeString(updated);
        parcel.writeInt(author);
        parcel.writeString(author_name);
        parcel.writeString(time_to_read);
        parcel.writeString(published_on);
        parcel.writeString(article_image);
        parcel.writeString(slug);
        parcel.writeString(can_view_full_article);
        parcel.writeString(full_url);
        parcel.writeString(status);
        parcel.writeString(url);
        parcel.writeString(safe_synopsis);
        parcel.writeString(additional_author_name);
        parcel.writeString(category_name);
    }



    /**
     * Android finds this public static field by name when unparcelling, and createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<PremiumArticleList> CREATOR = new Creator<PremiumArticleList>() {
        @Override
        public PremiumArticleList createFromParcel(Parcel parcel) {
            return new PremiumArticleList(parcel);
        }

        @Override
        public PremiumArticleList[] newArray(int i) {
            return new PremiumArticleList[i];
        }
    };

}

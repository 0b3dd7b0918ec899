/*
 * Holds one page of an article listing: paging counters, next and previous links, the total row
 * count, the keyword and slug the page belongs to, and the page's entries. It moves between
 * Android components as a Parcel. The scalar fields are written and read in a fixed order. The
 * entry list is turned into a single string by Utils.writeString and rebuilt from that string by
 * Utils.read, and both calls are given the same type token.
 */
package org.brinotra.mobile.premium.article.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.util.Utils;

public class PremiumArticles implements Parcelable {

    private int lastPage;
    private int itemOnPage;
    private int current;
    private String next;
    private String previous;
    private int totalRows;
    private String keyword;
    private String slug;

    /**
     * Crosses a Parcel as one string rather than element by element, so what comes back depends on
     * the Utils conversion rather than on PremiumArticleList's own Parcel code.
     */
    private List<PremiumArticleList> articlesList;

    public PremiumArticles() {
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public int getItemOnPage() {
        return itemOnPage;
    }

    public void setItemOnPage(int itemOnPage) {
        this.itemOnPage = itemOnPage;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public List<PremiumArticleList> getArticlesList() {
        return articlesList;
    }

    public void setArticlesList(List<PremiumArticleList> articlesList) {
        this.articlesList = articlesList;
    }

    /**
     * Reads the scalar fields in the order writeToParcel wrote them. The list string comes last on
     * both sides.
     */
    protected PremiumArticles(Parcel in) {
        lastPage = in.readInt();
        itemOnPage = in.readInt();
        current = in.readInt();
        next = in.readString();
        previous = in.readString();
        totalRows = in.readInt();
        keyword = in.readString();
        slug = in.readString();

        // The cast to List is unchecked, so element types are not verified on this line. The type
        // token has to stay identical to the one in writeToParcel so that both sides treat the
        // string alike.
        articlesList = (List<PremiumArticleList>) Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(lastPage);
        parcel.writeInt(itemOnPage);
        parcel.writeInt(current);
        parcel.writeString(next);
        parcel.writeString(previous);
        parcel.writeInt(totalRows);
        parcel.writeString(keyword);
        parcel.writeString(slug);

        // The list is written last, as one string, so the reader can take all the scalar fields
        // first.
        parcel.writeString(Utils.writeString(articlesList, new TypeToken<LinkedHashMap<String, String>>() {}.getType()));
    }

    /**
     * Android locates this public static field by name to rebuild the page, and createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<PremiumArticles> CREATOR = new Creator<PremiumArticles>() {
        @Override
        public PremiumArticles createFromParcel(Parcel parcel) {
            return new PremiumArticles(parcel);
        }

        @Override
        public PremiumArticles[] newArray(int i) {
            return new PremiumArticles[i];
        }
    };


}

/*
 * Carries one keyword record (its text, slug, numeric id, count, display value and an untagged
 * flag) across Android components as a Parcel. The numeric and flag fields are boxed and may be
 * null. writeToParcel therefore puts a presence byte before each Integer and packs the Boolean
 * into a three-state byte, and the protected constructor decodes them in the same order.
 */
package org.brinotra.mobile.premium.article.models;

import android.os.Parcel;
import android.os.Parcelable;

public class KeywordData implements Parcelable {

    private String word;
    private Integer id;
    private Integer count;
    private Integer showInFront;
    private String slug;
    private Boolean isUntagged;

    public KeywordData() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getShowInFront() {
        return showInFront;
    }

    public void setShowInFront(Integer showInFront) {
        this.showInFront = showInFront;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Boolean getUntagged() {
        return isUntagged;
    }

    public void setUntagged(Boolean untagged) {
        isUntagged = untagged;
    }

    protected KeywordData(Parcel in) {
        word = in.readString();
        // A 0 presence byte means null and no int follows, while any other byte means the next int
        // is the value. Reading the int unconditionally would misalign everything after it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            count = null;
        } else {
            count = in.readInt();
        }
        if (in.readByte() == 0) {
            showInFront = null;
        } else {
            showInFront = in.readInt();
        }
        slug = in.readString();
        byte tmpIsUntagged = in.readByte();
        // Decodes 0 as null, 1 as true and any other byte as false. For example, a false flag
        // written as 2 reads back as false.
        isUntagged = tmpIsUntagged == 0 ? null : tmpIsUntagged == 1;
    }

    public static final Creator<KeywordData> CREATOR = new Creator<KeywordData>() {
        @Override
        public KeywordData createFromParcel(Parcel in) {
            return new KeywordData(in);
        }

        @Override
        public KeywordData[] newArray(int size) {
            return new KeywordData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        // A null id writes only the 0 byte, while a value such as 7 writes 1 and then 7, which
        // keeps the reader's positions aligned.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(count);
        }
        if (showInFront == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(showInFront);
        }
        dest.writeString(slug);
        // Fits three states into one byte: null becomes 0, true becomes 1 and false becomes 2.
        dest.writeByte((byte) (isUntagged == null ? 0 : isUntagged ? 1 : 2));
    }
}

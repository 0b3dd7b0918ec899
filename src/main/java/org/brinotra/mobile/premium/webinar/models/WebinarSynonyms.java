/*
 * Carries one synonym entry of a webinar (a row id, the synonym's id and its name) and makes it
 * Parcelable so it can travel in Intents or Bundles. Values come in through the setters and are
 * copied through a Parcel in a fixed order.
 */
package org.brinotra.mobile.premium.webinar.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Synonym tag of a webinar.
 */
public class WebinarSynonyms implements Parcelable {
    private int id;
    private int synonymId;
    private String synonymName;

    public WebinarSynonyms() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected WebinarSynonyms(Parcel in) {
        id = in.readInt();
        synonymId = in.readInt();
        synonymName = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild objects from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<WebinarSynonyms> CREATOR = new Creator<WebinarSynonyms>() {
        @Override
        public WebinarSynonyms createFromParcel(Parcel in) {
            return new WebinarSynonyms(in);
        }

        @Override
        public WebinarSynonyms[] newArray(int size) {
            return new WebinarSynonyms[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setSynonymId(int synonymId) {
        this.synonymId = synonymId;
    }

    public void setSynonymName(String synonymName) {
        this.synonymName = synonymName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor, or
        // every later value is read from the wrong slot.
        dest.writeInt(id);
        dest.writeInt(synonymId);
        dest.writeString(synonymName);
    }
}

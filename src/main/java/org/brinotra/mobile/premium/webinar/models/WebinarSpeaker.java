/*
 * Holds one webinar speaker's profile as a Parcelable, so it can travel between Android
 * components. writeToParcel writes two ints, seven strings and one byte, and the Parcel
 * constructor reads them back in that sequence. CREATOR lets the platform rebuild single instances
 * and arrays. The setters fill the same fields when an object is built directly instead of read
 * from a Parcel.
 */
package org.brinotra.mobile.premium.webinar.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Speaker of a webinar; the main speaker is flagged by mainSpeaker.
 */
public class WebinarSpeaker implements Parcelable {
    private int id;
    private int webinar;
    private String name;
    private String designation;
    private String image;
    private String about;
    private String facebookUrl;
    private String linkedInUrl;
    private String twitterUrl;
    /**
     * A plain flag. Nothing in this class checks how many speakers in a list have it set.
     */
    private boolean mainSpeaker;

    public WebinarSpeaker() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected WebinarSpeaker(Parcel in) {
        id = in.readInt();
        webinar = in.readInt();
        name = in.readString();
        designation = in.readString();
        image = in.readString();
        about = in.readString();
        facebookUrl = in.readString();
        linkedInUrl = in.readString();
        twitterUrl = in.readString();
        // Any nonzero byte reads as true, so the 1 that writeToParcel writes for true comes back
        // as true, and 0 comes back as false.
        mainSpeaker = in.readByte() != 0;
    }

    /**
     * The platform finds this public static field by the name CREATOR when reading a speaker.
     * newArray lets typed arrays of speakers be rebuilt as well.
     */
    public static final Creator<WebinarSpeaker> CREATOR = new Creator<WebinarSpeaker>() {
        @Override
        public WebinarSpeaker createFromParcel(Parcel in) {
            return new WebinarSpeaker(in);
        }

        @Override
        public WebinarSpeaker[] newArray(int size) {
            return new WebinarSpeaker[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setWebinar(int webinar) {
        this.webinar = webinar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public void setLinkedInUrl(String linkedInUrl) {
        this.linkedInUrl = linkedInUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public boolean isMainSpeaker() {
        return mainSpeaker;
    }

    public void setMainSpeaker(boolean mainSpeaker) {
        this.mainSpeaker = mainSpeaker;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints, strings and a byte are written, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format the Parcel constructor reads. A new field needs
        // a write here and a read there at the same position, or every later value lands in the
        // wrong field.
        dest.writeInt(id);
        dest.writeInt(webinar);
        dest.writeString(name);
        dest.writeString(designation);
        dest.writeString(image);
        dest.writeString(about);
        dest.writeString(facebookUrl);
        dest.writeString(linkedInUrl);
        dest.writeString(twitterUrl);
        // The flag is sent as one byte, 1 for true and 0 for false, which matches the nonzero
        // check on the read side.
        dest.writeByte((byte) (mainSpeaker ? 1 : 0));
    }
}

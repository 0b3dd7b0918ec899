/*
 * Describes one link of a webinar and sends it across a Parcel. Its numeric fields are nullable
 * Integers, so writeToParcel puts a presence byte before each one and the Parcel constructor
 * checks that byte to decide whether an int follows. Strings go through writeString and
 * readString, which keep null as null.
 */
package org.brinotra.mobile.premium.webinar.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WebinarUrls implements Parcelable {
    /**
     * The Integer fields may be null to mean no value, unlike the primitive ints in
     * PremiumWebinarList.
     */
    private Integer id;
    private String url;
    private Integer webinar;
    private Integer urlAccessType;
    private Integer urlChannel;
    private Integer urlStatus;
    private String meetingId;
    private String passcode;
    private String addedOn;

    /**
     * Leaves every field null until setters fill them.
     */
    public WebinarUrls() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getWebinar() {
        return webinar;
    }

    public void setWebinar(Integer webinar) {
        this.webinar = webinar;
    }

    public Integer getUrlAccessType() {
        return urlAccessType;
    }

    public void setUrlAccessType(Integer urlAccessType) {
        this.urlAccessType = urlAccessType;
    }

    public Integer getUrlChannel() {
        return urlChannel;
    }

    public void setUrlChannel(Integer urlChannel) {
        this.urlChannel = urlChannel;
    }

    public Integer getUrlStatus() {
        return urlStatus;
    }

    public void setUrlStatus(Integer urlStatus) {
        this.urlStatus = urlStatus;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    /**
     * The read order is id, url, webinar, urlAccessType, urlChannel, urlStatus, meetingId,
     * passcode, addedOn, the same order writeToParcel writes.
     */
    protected WebinarUrls(Parcel in) {
        // A 0 byte means the field was null and no int follows; any other byte means an int
        // follows. For example id 7 is stored as the byte 1 then 7, while a null id is stored as
        // the byte 0 alone.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // url sits between the id and webinar entries with no marker of its own, since readString
        // handles null itself.
        url = in.readString();
        if (in.readByte() == 0) {
            webinar = null;
        } else {
            webinar = in.readInt();
        }
        if (in.readByte() == 0) {
            urlAccessType = null;
        } else {
            urlAccessType = in.readInt();
        }
        if (in.readByte() == 0) {
            urlChannel = null;
        } else {
            urlChannel = in.readInt();
        }
        if (in.readByte() == 0) {
            urlStatus = null;
        } else {
            urlStatus = in.readInt();
        }
        meetingId = in.readString();
        passcode = in.readString();
        addedOn = in.readString();
    }

    /**
     * For each Integer, the null check comes before writeInt because writeInt unboxes its argument
     * and would throw on null; the byte written is exactly 0 or 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        // Strings need no presence byte, because writeString encodes null itself.
        dest.writeString(url);
        if (webinar == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(webinar);
        }
        if (urlAccessType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(urlAccessType);
        }
        if (urlChannel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(urlChannel);
        }
        if (urlStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(urlStatus);
        }
        // The three trailing strings must stay last and in this order to match the constructor.
        dest.writeString(meetingId);
        dest.writeString(passcode);
        dest.writeString(addedOn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by PremiumWebinarList to rebuild its webinarUrls list from a parcel.
     */
    public static final Creator<WebinarUrls> CREATOR = new Creator<WebinarUrls>() {
        @Override
        public WebinarUrls createFromParcel(Parcel in) {
            return new WebinarUrls(in);
        }

        @Override
        public WebinarUrls[] newArray(int size) {
            return new WebinarUrls[size];
        }
    };
}

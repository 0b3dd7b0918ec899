/*
 * Holds a webinar's id, title, description, status, start and end times, chat flag, list of
 * Experts and its WebinarVideoDetail, and carries them across Android components as a Parcelable.
 * writeToParcel writes the primitive and string fields first, then the experts as a typed list and
 * the video detail as a nested parcelable. The Parcel constructor reads them back in the same
 * order, and CREATOR calls that constructor when the parcel is unpacked.
 */
package org.brinotra.mobile.models.btechcompanion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A webinar; chat_enable is 1 when its chat is open.
 */
public class Webinar implements Parcelable {

    private int id;
    private String title;
    private String description;
    private int status;
    private long start_time;
    private long end_time;
    private int chat_enable;
    private List<Experts> experts;
    private WebinarVideoDetail webinarVideoDetail;

    public Webinar() {
    }

    /**
     * The order here must match writeToParcel field for field; a mismatch shifts every later read
     * onto the wrong bytes.
     */
    protected Webinar(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();
        status = in.readInt();
        start_time = in.readLong();
        end_time = in.readLong();
        chat_enable = in.readInt();
        // Uses Experts.CREATOR to rebuild each element; a list that writeTypedList wrote as null
        // comes back as null, not as an empty list.
        experts = in.createTypedArrayList(Experts.CREATOR);
        // readParcelable needs a class loader to find the class whose name writeParcelable stored;
        // a video detail written as null reads back as null.
        webinarVideoDetail = in.readParcelable(WebinarVideoDetail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(status);
        dest.writeLong(start_time);
        dest.writeLong(end_time);
        dest.writeInt(chat_enable);
        dest.writeTypedList(experts);
        // The flags are passed on so the nested object is written with the same flags as this one.
        dest.writeParcelable(webinarVideoDetail, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Webinar> CREATOR = new Creator<Webinar>() {
        @Override
        public Webinar createFromParcel(Parcel in) {
            return new Webinar(in);
        }

        @Override
        public Webinar[] newArray(int size) {
            return new Webinar[size];
        }
    };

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getChat_enable() {
        return chat_enable;
    }

    public void setChat_enable(int chat_enable) {
        this.chat_enable = chat_enable;
    }

    public List<Experts> getExperts() {
        return experts;
    }

    public void setExperts(List<Experts> experts) {
        this.experts = experts;
    }

    public WebinarVideoDetail getWebinarVideoDetail() {
        return webinarVideoDetail;
    }

    public void setWebinarVideoDetail(WebinarVideoDetail webinarVideoDetail) {
        this.webinarVideoDetail = webinarVideoDetail;
    }
}

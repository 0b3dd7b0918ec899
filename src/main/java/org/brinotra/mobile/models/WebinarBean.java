/*
 * Carries one webinar's details (title, start and end dates, up to three speakers each with name,
 * description and image, a video link and a cover image) and implements Parcelable so it can be
 * passed between Android components. writeToParcel writes the id and then the strings in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR rebuilds instances
 * from a parcel through that constructor.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WebinarBean implements Parcelable{
    private int id;
    private String title;
    private String startDate;
    private String endDate;
    private String firstSpeakerName;
    private String firstSpeakerDesc;
    private String firstSpeakerImage;
    private String secondSpeakerName;
    private String secondSpeakerDesc;
    private String secondSpeakerImage;
    private String thirdSpeakerName;
    private String thirdSpeakerDesc;
    private String thirdSpeakerImage;
    private String videoLink;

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

    public String getFirstSpeakerName() {
        return firstSpeakerName;
    }

    public void setFirstSpeakerName(String firstSpeakerName) {
        this.firstSpeakerName = firstSpeakerName;
    }

    public String getFirstSpeakerDesc() {
        return firstSpeakerDesc;
    }

    public void setFirstSpeakerDesc(String firstSpeakerDesc) {
        this.firstSpeakerDesc = firstSpeakerDesc;
    }

    public String getFirstSpeakerImage() {
        return firstSpeakerImage;
    }

    public void setFirstSpeakerImage(String firstSpeakerImage) {
        this.firstSpeakerImage = firstSpeakerImage;
    }

    public String getSecondSpeakerName() {
        return secondSpeakerName;
    }

    public void setSecondSpeakerName(String secondSpeakerName) {
        this.secondSpeakerName = secondSpeakerName;
    }

    public String getSecondSpeakerDesc() {
        return secondSpeakerDesc;
    }

    public void setSecondSpeakerDesc(String secondSpeakerDesc) {
        this.secondSpeakerDesc = secondSpeakerDesc;
    }

    public String getSecondSpeakerImage() {
        return secondSpeakerImage;
    }

    public void setSecondSpeakerImage(String secondSpeakerImage) {
        this.secondSpeakerImage = secondSpeakerImage;
    }

    public String getThirdSpeakerName() {
        return thirdSpeakerName;
    }

    public void setThirdSpeakerName(String thirdSpeakerName) {
        this.thirdSpeakerName = thirdSpeakerName;
    }

    public String getThirdSpeakerDesc() {
        return thirdSpeakerDesc;
    }

    public void setThirdSpeakerDesc(String thirdSpeakerDesc) {
        this.thirdSpeakerDesc = thirdSpeakerDesc;
    }

    public String getThirdSpeakerImage() {
        return thirdSpeakerImage;
    }

    public void setThirdSpeakerImage(String thirdSpeakerImage) {
        this.thirdSpeakerImage = thirdSpeakerImage;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    private String coverImage;

    /**
     * Lets callers build an empty instance and fill it through the setters, apart from the parcel
     * path.
     */
    public WebinarBean() {

    }

    /**
     * Reads the id, then each string in exactly the order writeToParcel writes them. A parcel
     * holds no field names, so adding, removing or reordering a field here without the same change
     * in writeToParcel shifts every later value into the wrong field.
     */
    protected WebinarBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        firstSpeakerName = in.readString();
        firstSpeakerDesc = in.readString();
        firstSpeakerImage = in.readString();
        secondSpeakerName = in.readString();
        secondSpeakerDesc = in.readString();
        secondSpeakerImage = in.readString();
        thirdSpeakerName = in.readString();
        thirdSpeakerDesc = in.readString();
        thirdSpeakerImage = in.readString();
        videoLink = in.readString();
        coverImage = in.readString();
    }

    /**
     * Lists every field, including coverImage, which is declared after the accessors; quoted
     * values show a null string as null without quotes.
     */
    @Override
    public String toString() {
        return "WebinarBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", firstSpeakerName='" + firstSpeakerName + '\'' +
                ", firstSpeakerDesc='" + firstSpeakerDesc + '\'' +
                ", firstSpeakerImage='" + firstSpeakerImage + '\'' +
                ", secondSpeakerName='" + secondSpeakerName + '\'' +
                ", secondSpeakerDesc='" + secondSpeakerDesc + '\'' +
                ", secondSpeakerImage='" + secondSpeakerImage + '\'' +
                ", thirdSpeakerName='" + thirdSpeakerName + '\'' +
                ", thirdSpeakerDesc='" + thirdSpeakerDesc + '\'' +
                ", thirdSpeakerImage='" + thirdSpeakerImage + '\'' +
                ", videoLink='" + videoLink + '\'' +
                ", coverImage='" + coverImage + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel carries only an int and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the write order here is the contract the Parcel constructor
     * depends on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeString(firstSpeakerName);
        parcel.writeString(firstSpeakerDesc);
        parcel.writeString(firstSpeakerImage);
        parcel.writeString(secondSpeakerName);
        parcel.writeString(secondSpeakerDesc);
        parcel.writeString(secondSpeakerImage);
        parcel.writeString(thirdSpeakerName);
        parcel.writeString(thirdSpeakerDesc);
        parcel.writeString(thirdSpeakerImage);
        parcel.writeString(videoLink);
        parcel.writeString(coverImage);
    }

    /**
     * Android looks up this public static field by name to recreate instances, so it must keep
     * this name and type.
     */
    public static final Creator<WebinarBean> CREATOR = new Creator<WebinarBean>() {
        @Override
        public WebinarBean createFromParcel(Parcel in) {
            return new WebinarBean(in);
        }

        @Override
        public WebinarBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it.
            return new WebinarBean[size];
        }
    };
}

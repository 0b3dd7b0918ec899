/*
 * Expert profile built by ExpertDataParser from JSON, and also Parcelable so it can move between
 * Android components. It holds scalar fields, three lists, and nested Expert1 and Product objects.
 * writeToParcel and the Parcel constructor must stay in the same field order. Nullable Integer
 * fields are stored as a presence byte followed by the value.
 */
package org.brinotra.mobile.expertchat.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExpertProfile implements Parcelable {
    private int id;
    /**
     * The three lists start empty rather than null so the parser can add items to them through the
     * getters. An empty JSON array or a missing key leaves them empty.
     */
    private List<String> chatScreenshots = new ArrayList<>();
    private List<StudentRating> studentRatings = new ArrayList<>();
    private List<String> benefits = new ArrayList<>();
    private Expert1 expert;
    private Product product;
    private String thumbnail;
    private String profilePic;
    private Integer counselled;
    private Integer experience;
    private String videoUrl;
    private String expertStream;
    private String expertIn;
    private String bio;
    private boolean isDemoable;

    public ExpertProfile() {
    }

    /**
     * Reads mirror writeToParcel exactly: id, expert, the three lists, product, then the two
     * images, the two optional integers, the four strings and the demo flag.
     */
    protected ExpertProfile(Parcel in) {
        id = in.readInt();
        // Nested Parcelables are read with their own class loader so the parcel can find Expert1's
        // and Product's CREATOR fields.
        expert = in.readParcelable(Expert1.class.getClassLoader());
        chatScreenshots = in.createStringArrayList();
        // Uses StudentRating.CREATOR to rebuild each element that writeTypedList wrote.
        studentRatings = in.createTypedArrayList(StudentRating.CREATOR);
        benefits = in.createStringArrayList();
        product = in.readParcelable(Product.class.getClassLoader());
        thumbnail = in.readString();
        profilePic = in.readString();
        // A 0 marker byte means the value was null when written, so no int follows. A 1 means the
        // next int is the value. For example, counselled 12 is written as byte 1 followed by int
        // 12.
        if (in.readByte() == 0) {
            counselled = null;
        } else {
            counselled = in.readInt();
        }
        if (in.readByte() == 0) {
            experience = null;
        } else {
            experience = in.readInt();
        }
        videoUrl = in.readString();
        expertStream = in.readString();
        expertIn = in.readString();
        bio = in.readString();
        isDemoable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(expert, flags);
        dest.writeStringList(chatScreenshots);
        dest.writeTypedList(studentRatings);
        dest.writeStringList(benefits);
        dest.writeParcelable(product, flags);
        dest.writeString(thumbnail);
        dest.writeString(profilePic);
        // Writes a 0 marker byte for null, because an Integer cannot go to writeInt directly. The
        // constructor checks this byte before it reads an int.
        if (counselled == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(counselled);
        }
        if (experience == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(experience);
        }
        dest.writeString(videoUrl);
        dest.writeString(expertStream);
        dest.writeString(expertIn);
        dest.writeString(bio);
        dest.writeByte((byte) (isDemoable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this CREATOR by name when unpacking ExpertProfile objects, including when they
     * are nested in other parcels.
     */
    public static final Creator<ExpertProfile> CREATOR = new Creator<ExpertProfile>() {
        @Override
        public ExpertProfile createFromParcel(Parcel in) {
            return new ExpertProfile(in);
        }

        @Override
        public ExpertProfile[] newArray(int size) {
            return new ExpertProfile[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Expert1 getExpert() {
        return expert;
    }

    public void setExpert(Expert1 expert) {
        this.expert = expert;
    }

    public List<String> getChatScreenshots() {
        return chatScreenshots;
    }

    public void setChatScreenshots(List<String> chatScreenshots) {
        this.chatScreenshots = chatScreenshots;
    }

    public List<StudentRating> getStudentRatings() {
        return studentRatings;
    }

    public void setStudentRatings(List<StudentRating> studentRatings) {
        this.studentRatings = studentRatings;
    }

    public List<String> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<String> benefits) {
        this.benefits = benefits;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public Integer getCounselled() {
        return counselled;
    }

    public void setCounselled(Integer counselled) {
        this.counselled = counselled;
    }

    public Integer getExperience() {
        return experience;
    }

    public void setExperience(Integer experience) {
        this.experience = experience;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getExpertStream() {
        return expertStream;
    }

    public void setExpertStream(String expertStream) {
        this.expertStream = expertStream;
    }

    public String getExpertIn() {
        return expertIn;
    }

    public void setExpertIn(String expertIn) {
        this.expertIn = expertIn;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public boolean isDemoable() {
        return isDemoable;
    }

    public void setDemoable(boolean demoable) {
        isDemoable = demoable;
    }
}

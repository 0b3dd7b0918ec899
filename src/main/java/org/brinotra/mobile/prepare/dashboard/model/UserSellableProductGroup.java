/*
 * Represents a sellable product group tied to the user, with prices, links, names, a coaching flag
 * and a nested UserExam, and carries it through a Parcel. writeToParcel emits fourteen values in
 * declaration order, and the protected Parcel constructor reads them back in the same order,
 * ending with the boolean byte and then the nested exam. The nested UserExam writes its own
 * ParentExam, so one parcel can hold three levels of objects. The read and write orders must agree
 * at every level.
 */
package org.brinotra.mobile.prepare.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSellableProductGroup  implements Parcelable {
    private int id;
    private String name;
    private String displayName;
    private int amount;
    private int strikeAmount;
    private int spgType;
    private String nextUrl;
    private String shortName;
    private int examParentId;
    private int stream_id;
    private String image;
    private String landingUrl;
    private boolean ai_coaching_available;
    private UserExam exam;

    /**
     * Empty constructor: ints are 0, strings and exam are null, and the flag is false until set.
     */
    public UserSellableProductGroup() {
    }

    /**
     * The read order is id, name, displayName, amount, strikeAmount, spgType, nextUrl, shortName,
     * examParentId, stream_id, image, landingUrl, the flag byte, then exam, mirroring
     * writeToParcel.
     */
    protected UserSellableProductGroup(Parcel in) {
        id = in.readInt();
        name = in.readString();
        displayName = in.readString();
        amount = in.readInt();
        strikeAmount = in.readInt();
        spgType = in.readInt();
        nextUrl = in.readString();
        shortName = in.readString();
        examParentId = in.readInt();
        stream_id = in.readInt();
        image = in.readString();
        landingUrl = in.readString();
        // A single byte where any nonzero value means true, paired with the 1 or 0 byte written in
        // writeToParcel.
        ai_coaching_available = in.readByte() != 0;
        // UserExam's class loader lets the Parcel find its CREATOR. A null exam round-trips as
        // null.
        exam = in.readParcelable(UserExam.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild objects through the protected constructor and to allocate
     * typed arrays.
     */
    public static final Creator<UserSellableProductGroup> CREATOR = new Creator<UserSellableProductGroup>() {
        @Override
        public UserSellableProductGroup createFromParcel(Parcel in) {
            return new UserSellableProductGroup(in);
        }

        @Override
        public UserSellableProductGroup[] newArray(int size) {
            return new UserSellableProductGroup[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getStrikeAmount() {
        return strikeAmount;
    }

    public void setStrikeAmount(int strikeAmount) {
        this.strikeAmount = strikeAmount;
    }

    public int getSpgType() {
        return spgType;
    }

    public void setSpgType(int spgType) {
        this.spgType = spgType;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getExamParentId() {
        return examParentId;
    }

    public void setExamParentId(int examParentId) {
        this.examParentId = examParentId;
    }

    public int getStream_id() {
        return stream_id;
    }

    public void setStream_id(int stream_id) {
        this.stream_id = stream_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public boolean isAi_coaching_available() {
        return ai_coaching_available;
    }

    public void setAi_coaching_available(boolean ai_coaching_available) {
        this.ai_coaching_available = ai_coaching_available;
    }

    public UserExam getExam() {
        return exam;
    }

    public void setExam(UserExam exam) {
        this.exam = exam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeInt(amount);
        dest.writeInt(strikeAmount);
        dest.writeInt(spgType);
        dest.writeString(nextUrl);
        dest.writeString(shortName);
        dest.writeInt(examParentId);
        dest.writeInt(stream_id);
        dest.writeString(image);
        dest.writeString(landingUrl);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (ai_coaching_available ? 1 : 0));
        // Written last, so everything after the flag byte belongs to the nested UserExam and its
        // ParentExam.
        dest.writeParcelable(exam, flags);
    }

    public static Creator<UserSellableProductGroup> getCREATOR() {
        return CREATOR;
    }
}

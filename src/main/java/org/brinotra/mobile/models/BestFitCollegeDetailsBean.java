/*
 * Holds one college entry as plain fields and moves it between Android components through a
 * Parcel. writeToParcel writes twenty-three values in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Both methods must change together
 * whenever a field is added, removed or moved. The parcel order differs from the declaration
 * order, and only these two methods depend on it. The two booleans travel as ints, and every other
 * field is copied as its own type.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BestFitCollegeDetailsBean implements Parcelable {
    private static final long serialVersionUID = 11L;
    private String nid;
    private String establishmentYear;
    private String ownership;
    private String colgName;
    private String imgUrl;
    /**
     * The only float field, so it is the one value that goes through writeFloat and readFloat.
     */
    private float rating;
    private int followCount;
    private int totalCourses;
    /**
     * isApplied, isFeatured and isFollowed are ints, not booleans, so any int value round-trips
     * through the Parcel unchanged, not only 0 and 1.
     */
    private int isApplied;
    private int reviewCount;
    private int isFeatured;
    private String course;
    private String linkType;
    private String microLink;
    private String location;
    private int isFollowed;
    private String examIntakes;
    private int appliedId;
    private String phoneList;
    private String emailList;
    private String webUrlList;

    /**
     * These two flags are the last two values in the parcel, after webUrlList.
     */
    private boolean isGetContactActive;
    private boolean isContactShow;


    /**
     * Leaves every String null, every number 0 and both booleans false; callers fill the bean
     * through the setters.
     */
    public BestFitCollegeDetailsBean() {
    }

    /**
     * Reads in exactly the sequence writeToParcel writes: strings, the float and ints interleaved,
     * then the two boolean ints. If one read is out of step, every later value is handed to the
     * wrong field.
     */
    protected BestFitCollegeDetailsBean(Parcel in) {
        nid = in.readString();
        imgUrl = in.readString();
        colgName = in.readString();
        rating = in.readFloat();
        followCount = in.readInt();
        location = in.readString();
        isFollowed = in.readInt();
        establishmentYear = in.readString();
        ownership = in.readString();
        totalCourses = in.readInt();
        isApplied = in.readInt();
        linkType = in.readString();
        microLink = in.readString();
        reviewCount = in.readInt();
        isFeatured = in.readInt();
        examIntakes = in.readString();
        course = in.readString();
        appliedId = in.readInt();
        phoneList = in.readString();
        emailList = in.readString();
        webUrlList = in.readString();

        // Only an int of exactly 1 becomes true; 0 or any other value becomes false.
        isGetContactActive = in.readInt() == 1;
        isContactShow = in.readInt() == 1;
    }

    /**
     * Android uses CREATOR to rebuild the bean from a Parcel and to allocate typed arrays of it;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<BestFitCollegeDetailsBean> CREATOR = new Creator<BestFitCollegeDetailsBean>() {
        @Override
        public BestFitCollegeDetailsBean createFromParcel(Parcel in) {
            return new BestFitCollegeDetailsBean(in);
        }

        @Override
        public BestFitCollegeDetailsBean[] newArray(int size) {
            return new BestFitCollegeDetailsBean[size];
        }
    };

    public int getAppliedId() {
        return appliedId;
    }

    public void setAppliedId(int appliedId) {
        this.appliedId = appliedId;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getColgName() {
        return colgName;
    }

    public void setColgName(String colgName) {
        this.colgName = colgName;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getEstablishmentYear() {
        return establishmentYear;
    }

    public void setEstablishmentYear(String establishmentYear) {
        this.establishmentYear = establishmentYear;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public int getTotalCourses() {
        return totalCourses;
    }

    public void setTotalCourses(int totalCourses) {
        this.totalCourses = totalCourses;
    }

    public int getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getMicroLink() {
        return microLink;
    }

    public void setMicroLink(String microLink) {
        this.microLink = microLink;
    }

    public String getExamIntakes() {
        return examIntakes;
    }

    public void setExamIntakes(String examIntakes) {
        this.examIntakes = examIntakes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nid goes first and the two boolean ints go last; this exact sequence is what the Parcel
        // constructor reads against.
        dest.writeString(nid);
        dest.writeString(imgUrl);
        dest.writeString(colgName);
        dest.writeFloat(rating);
        dest.writeInt(followCount);
        dest.writeString(location);
        dest.writeInt(isFollowed);
        dest.writeString(establishmentYear);
        dest.writeString(ownership);
        dest.writeInt(totalCourses);
        dest.writeInt(isApplied);
        dest.writeString(linkType);
        dest.writeString(microLink);
        dest.writeInt(reviewCount);
        dest.writeInt(isFeatured);
        dest.writeString(examIntakes);
        dest.writeString(course);
        dest.writeInt(appliedId);
        dest.writeString(phoneList);
        dest.writeString(emailList);
        dest.writeString(webUrlList);

        // true is written as 1 and false as 0, which the constructor turns back into the same
        // booleans.
        dest.writeInt(isGetContactActive ? 1 : 0);
        dest.writeInt(isContactShow ? 1 : 0);
    }

    /**
     * phoneList, emailList and webUrlList are each a single String passed through unchanged;
     * nothing here splits or checks their contents.
     */
    public String getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(String phoneList) {
        this.phoneList = phoneList;
    }

    public String getEmailList() {
        return emailList;
    }

    public void setEmailList(String emailList) {
        this.emailList = emailList;
    }

    public String getWebUrlList() {
        return webUrlList;
    }

    public void setWebUrlList(String webUrlList) {
        this.webUrlList = webUrlList;
    }

    public boolean isGetContactActive() {
        return isGetContactActive;
    }

    /**
     * The name drops the "is" prefix, but it writes the same field that isGetContactActive()
     * returns.
     */
    public void setGetContactActive(boolean getContactActive) {
        isGetContactActive = getContactActive;
    }

    public boolean isContactShow() {
        return isContactShow;
    }

    public void setContactShow(boolean contactShow) {
        isContactShow = contactShow;
    }
}

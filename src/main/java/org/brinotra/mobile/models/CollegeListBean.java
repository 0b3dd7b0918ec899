/*
 * Holds one college entry of a list: display text, counts, rank strings, facility values and
 * follow and apply state. It is Serializable, so it can be passed around whole. The no-arg
 * constructor fills sixteen String fields with empty strings; the 31-argument constructor sets
 * those same sixteen plus every int except position. Neither constructor touches position,
 * isChecked, isGetContactActive, isContactShow, phoneList, emailList or webUrlList. These begin as
 * 0, false or null and change only through their setters.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;

public class CollegeListBean implements Serializable {

    /**
     * Changing this value makes beans serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String nid;
    private String collegeName;
    private String imgUrl;
    private String ownership;
    private String establishmentYear;
    private String rating;
    /**
     * Counts such as followCount are ints, while rating, the two ranks and reviewCount are
     * Strings; the String ones need parsing by the caller before any numeric use.
     */
    private int followCount;
    private int isFollowed;
    private String location;
    private String stateRank;
    private String overallrank;
    private String coEdStat;
    private String contact;
    private String website;
    private String exam;
    /**
     * The nine facility values from boysHostel to medical are stored as given, with no range
     * check.
     */
    private int boysHostel;
    private int girlsHostel;
    private int gym;
    private int library;
    private int sports;
    private int i_t_infra;
    private int cafeteria;
    private int audi;
    private int medical;
    private String reviewCount;
    private int isFeatured;
    /**
     * These three list-named fields are single Strings, and unlike the neighbouring Strings both
     * constructors leave them null.
     */
    private String phoneList;
    private String emailList;
    private String webUrlList;
    private String microLink;
    private String linkType;
    private int appliedId;
    private int courseCount;
    private int isApplied;
    /**
     * Neither constructor sets position or isChecked, so they start at 0 and false until their
     * setters run.
     */
    private int position;
    private boolean isChecked;
    private boolean isGetContactActive;
    private boolean isContactShow;

    /**
     * Empty defaults keep the getters of these sixteen fields from returning null on a bean filled
     * piecemeal through setters; phoneList, emailList and webUrlList are not defaulted.
     */
    public CollegeListBean() {
        nid = "";
        collegeName = "";
        imgUrl = "";
        ownership = "";
        establishmentYear = "";
        rating = "";
        location = "";
        stateRank = "";
        overallrank = "";
        coEdStat = "";
        contact = "";
        website = "";
        exam = "";
        reviewCount = "";
        microLink = "";
        linkType = "";
    }

    /**
     * Arguments are stored by position with no validation, and no empty-string defaults are
     * applied first, so a null argument stays null. Many adjacent parameters share a type, such as
     * the nine facility ints and the trailing courseCount, isApplied and appliedId, so swapped
     * arguments compile without error.
     */
    public CollegeListBean(String nid, String collegeName, String imgUrl, String ownership,
                           String establishmentYear, String rating, int followCount, int isFollowed,
                           String location, String stateRank, String overallrank, String coEdStat,
                           String contact, String website, String exam,
                           int boysHostel, int girlsHostel, int gym, int library, int sports,
                           int i_t_infra, int cafeteria, int audi, int medical, String totalReviews,
                           int isFeatured, String microLink, String linkType, int courseCount, int isApplied, int appliedId) {
        this.nid = nid;
        this.collegeName = collegeName;
        this.imgUrl = imgUrl;
        this.ownership = ownership;
        this.establishmentYear = establishmentYear;
        this.rating = rating;
        this.followCount = followCount;
        this.isFollowed = isFollowed;
        this.location = location;
        this.stateRank = stateRank;
        this.overallrank = overallrank;
        this.coEdStat = coEdStat;
        this.contact = contact;
        this.website = website;
        this.exam = exam;
        this.boysHostel = boysHostel;
        this.girlsHostel = girlsHostel;
        this.gym = gym;
        this.library = library;
        this.sports = sports;
        this.i_t_infra = i_t_infra;
        this.cafeteria = cafeteria;
        this.audi = audi;
        this.medical = medical;
        // The parameter named totalReviews is what fills reviewCount.
        this.reviewCount = totalReviews;
        this.isFeatured = isFeatured;
        this.microLink = microLink;
        this.linkType = linkType;
        this.courseCount = courseCount;
        this.isApplied = isApplied;
        // appliedId is the last parameter even though the field is declared before courseCount, so
        // the argument order does not follow the field order.
        this.appliedId = appliedId;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getMicroLink() {
        return microLink;
    }
    public void setMicroLink(String microLink) {
        this.microLink = microLink;
    }

    public String getLinkType() {
        return linkType;
    }
    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public int getCourseCount() {
        return this.courseCount;
    }
    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }
    public int getIsApplied() {
        return isApplied;
    }
    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public void setAppliedId(int appliedId) {
        this.appliedId = appliedId;
    }
    public int getAppliedId() {
        return appliedId;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }
    public String getNid() {
        return nid;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }
    public String getCollegeName() {
        return collegeName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }
    public String getOwnership() {
        return ownership;
    }

    public void setEstablishmentYear(String estabYear) {
        this.establishmentYear = estabYear;
    }
    public String getEstablishmentYear() {
        return establishmentYear;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
    public String getRating() {
        return rating;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }
    public int getFollowCount() {
        return followCount;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }
    public int getIsFollowed() {
        return isFollowed;
    }

    public void setLocation(String location) {
        this.location = location;
    }
    public String getLocation() {
        return location;
    }

    public void setStateRank(String stateRank) {
        this.stateRank = stateRank;
    }
    public String getStateRank() {
        return stateRank;
    }

    public void setOverallrank(String overallrank) {
        this.overallrank = overallrank;
    }
    public String getOverallrank() {
        return overallrank;
    }

    public void setCoEdStat(String coEdStat) {
        this.coEdStat = coEdStat;
    }
    public String getCoEdStat() {
        return coEdStat;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
    public String getContact() {
        return contact;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
    public String getWebsite() {
        return website;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }
    public String getExam() {
        return exam;
    }

    public void setBoysHostel(int boysHostel) {
        this.boysHostel = boysHostel;
    }
    public int getBoysHostel() {
        return boysHostel;
    }

    public void setGirlsHostel(int girlsHostel) {
        this.girlsHostel = girlsHostel;
    }
    public int getGirlsHostel() {
        return girlsHostel;
    }

    public void setGym(int gym) {
        this.gym = gym;
    }
    public int getGym() {
        return gym;
    }

    public void setLibrary(int library) {
        this.library = library;
    }
    public int getLibrary() {
        return library;
    }

    public void setSports(int sports) {
        this.sports = sports;
    }
    public int getSports() {
        return sports;
    }

    public void setI_t_infra(int i_t_infra) {
        this.i_t_infra = i_t_infra;
    }
    public int getI_t_infra() {
        return i_t_infra;
    }

    public void setCafeteria(int cafeteria) {
        this.cafeteria = cafeteria;
    }
    public int getCafeteria() {
        return cafeteria;
    }

    public void setAudi(int audi) {
        this.audi = audi;
    }
    public int getAudi() {
        return audi;
    }

    public void setMedical(int medical) {
        this.medical = medical;
    }
    public int getMedical() {
        return medical;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    @Override
    public String toString() {
        // Prints every field except phoneList, emailList, webUrlList, isGetContactActive and
        // isContactShow. A fresh no-arg bean shows nid='' and followCount=0, and null Strings
        // appear as 'null' inside the quotes.
        return "CollegeListBean{" +
                "nid='" + nid + '\'' +
                ", collegeName='" + collegeName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", ownership='" + ownership + '\'' +
                ", establishmentYear='" + establishmentYear + '\'' +
                ", rating='" + rating + '\'' +
                ", followCount=" + followCount +
                ", isFollowed=" + isFollowed +
                ", location='" + location + '\'' +
                ", stateRank='" + stateRank + '\'' +
                ", overallrank='" + overallrank + '\'' +
                ", coEdStat='" + coEdStat + '\'' +
                ", contact='" + contact + '\'' +
                ", website='" + website + '\'' +
                ", exam='" + exam + '\'' +
                ", boysHostel=" + boysHostel +
                ", girlsHostel=" + girlsHostel +
                ", gym=" + gym +
                ", library=" + library +
                ", sports=" + sports +
                ", i_t_infra=" + i_t_infra +
                ", cafeteria=" + cafeteria +
                ", audi=" + audi +
                ", medical=" + medical +
                ", reviewCount='" + reviewCount + '\'' +
                ", isFeatured=" + isFeatured +
                ", microLink='" + microLink + '\'' +
                ", linkType='" + linkType + '\'' +
                ", appliedId=" + appliedId +
                ", courseCount=" + courseCount +
                ", isApplied=" + isApplied +
                ", position=" + position +
                ", isChecked=" + isChecked +
                '}';
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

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

    /**
     * isGetContactActive and isContactShow are independent flags; nothing here ties one to the
     * other or to the contact Strings.
     */
    public boolean isGetContactActive() {
        return isGetContactActive;
    }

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

/*
 * Holds one college's listing data as a Serializable value object: identifiers, name, logo and
 * link, ownership, founding year, rating, review text, counters, integer flags, and contact, email
 * and website text. It is filled either by the ten-argument constructor, which covers the listing
 * basics, or by the empty constructor followed by setters. Fields that neither path sets keep
 * their Java defaults. Only setOwnership does more than assign: it also hands a description of the
 * incoming value to Utils.printLog. toString summarises a subset of the fields.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;

import org.brinotra.mobile.util.Utils;

public class ParticipatingCollegeBean implements Serializable {


    /**
     * Fixed version id for Java serialization. Changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private int appliedId;
    private String logoUrl;
    private String nid;
    private String collegeName;
    private String microLink;
    private String linkType;
    private String ownership;
    private String establishmentYear;
    private String rating;
    private int followCount;
    private String exam;
    private int isApplied;
    private int featured;
    private String userReview;
    private int isFollowed;

    private int courseCount;

    private String exam_intake;

    /**
     * Three text fields share one declaration. Neither constructor assigns them, so each stays
     * null until its own setter runs.
     */
    private String contacts, emails, websiteUrls;

    /**
     * Both start false; setActive and setContactShow are their only writers.
     */
    private boolean isContactShow, isActive;

    public ParticipatingCollegeBean() {

    }

    /**
     * Assigns only the ten fields given. appliedId, isApplied and courseCount stay 0; microLink,
     * linkType, exam, exam_intake, contacts, emails and websiteUrls stay null; both booleans stay
     * false.
     */
    public ParticipatingCollegeBean(String nid, String logoUrl, String collegeName, String ownership, String establishmentYear,
                                    int featured, String rating, String userReview, int followCount, int isFollowed) {
        this.nid = nid;
        this.logoUrl = logoUrl;
        this.collegeName = collegeName;
        this.ownership = ownership;
        this.establishmentYear = establishmentYear;
        this.featured = featured;
        this.rating = rating;
        this.userReview = userReview;
        this.followCount = followCount;
        this.isFollowed = isFollowed;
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

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setOwnership(String ownership) {
        // Passes a null check result and the raw value to Utils.printLog before assigning. The
        // value is then stored unchanged, null included.
        Utils.printLog("Participating Owenership", " is NUll : " + (ownership == null) + " owershp " + ownership);
        this.ownership = ownership;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setEstablishmentYear(String establishmentYear) {
        this.establishmentYear = establishmentYear;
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

    public String getUserReview() {
        return userReview;
    }

    public void setUserReview(String userReview) {
        this.userReview = userReview;
    }

    public void setFeatured(int featured) {
        this.featured = featured;
    }

    public int getFeatured() {
        return featured;
    }

    public int getAppliedId() {
        return appliedId;
    }

    public void setAppliedId(int appliedId) {
        this.appliedId = appliedId;
    }

    public String getExam() {
        return exam;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public int getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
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
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setExam_intake(String exam_intake) {
        this.exam_intake = exam_intake;
    }

    public String getExam_intake() {
        return exam_intake;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContacts() {
        return contacts;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getEmails() {
        return emails;
    }

    public void setWebsiteUrls(String websiteUrls) {
        this.websiteUrls = websiteUrls;
    }

    public String getWebsiteUrls() {
        return websiteUrls;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Named getIsActive, while its partner flag uses the isContactShow form. Callers must use
     * these exact accessor names.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setContactShow(boolean isContactShow) {
        this.isContactShow = isContactShow;
    }

    public boolean isContactShow() {
        return isContactShow;
    }

    @Override
    public String toString() {
        // Labels the output CollegeListBean and prints logoUrl under the key imgUrl. Only nine
        // fields appear; featured and the applied, exam, link, course-count, contact and boolean
        // fields are left out.
        return "CollegeListBean{" +
                "nid='" + nid + '\'' +
                ", collegeName='" + collegeName + '\'' +
                ", imgUrl='" + logoUrl + '\'' +
                ", ownership='" + ownership + '\'' +
                ", establishmentYear='" + establishmentYear + '\'' +
                ", rating='" + rating + '\'' +
                ", followCount=" + followCount +
                ", isFollowed=" + isFollowed +
                ", userReview='" + userReview + '\'' +
                '}';
    }
}

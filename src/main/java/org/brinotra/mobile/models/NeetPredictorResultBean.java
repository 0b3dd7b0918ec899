/*
 * Holds one predictor result row as plain mutable fields: string ids, names, logo and descriptive
 * text, plus int status, applied, follow and count values. It has no constructor logic and no
 * parcel or serialization support, so each value starts as null or 0 and changes only through its
 * setter.
 */
package org.brinotra.mobile.models;

public class NeetPredictorResultBean {

	private String colgId;
	/**
	 * colgStatus is an int whose values carry no meaning inside this class; it is stored and
	 * returned unchanged.
	 */
	private int colgStatus;
	private String colgName;
	private String colgLogo;
	private String mostPreferred;
	private String department;
	private String bestMatch;
	private String chancesDetails;
	private String offeredCourses;
	/**
	 * isApplied and isFollow are ints, not booleans, and sit alongside appliedId and followCount.
	 * Each of these four setters changes only its own field, so keeping them consistent is up to
	 * the caller.
	 */
	private int isApplied;
	private int appliedId;
	/**
	 * linkType and microLink are independent strings; nothing here ties one to the other.
	 */
	private String linkType;
	private String microLink;
	private int isFollow;
	private int followCount;

	public String getColgId() {
		return colgId;
	}

	public void setColgId(String colgId) {
		this.colgId = colgId;
	}

	public int getColgStatus() {
		return colgStatus;
	}

	public void setColgStatus(int colgStatus) {
		this.colgStatus = colgStatus;
	}

	public String getColgName() {
		return colgName;
	}

	public void setColgName(String colgName) {
		this.colgName = colgName;
	}

	public String getColgLogo() {
		return colgLogo;
	}

	public void setColgLogo(String colgLogo) {
		this.colgLogo = colgLogo;
	}

	public int getIsApplied() {
		return isApplied;
	}

	public void setIsApplied(int isApplied) {
		this.isApplied = isApplied;
	}

	public int getAppliedId() {
		return appliedId;
	}

	public void setAppliedId(int appliedId) {
		this.appliedId = appliedId;
	}

	public String getOfferedCourses() {
		return offeredCourses;
	}

	public void setOfferedCourses(String offeredCourses) {
		this.offeredCourses = offeredCourses;
	}

	public String getChancesDetails() {
		return chancesDetails;
	}

	public void setChancesDetails(String chancesDetails) {
		this.chancesDetails = chancesDetails;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getBestMatch() {
		return bestMatch;
	}

	public void setBestMatch(String bestMatch) {
		this.bestMatch = bestMatch;
	}

	public String getMostPreferred() {
		return mostPreferred;
	}

	public void setMostPreferred(String mostPreferred) {
		this.mostPreferred = mostPreferred;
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

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}
}

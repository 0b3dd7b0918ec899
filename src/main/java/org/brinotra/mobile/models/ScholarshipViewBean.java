/*
 * Holds the full detail of one scholarship and carries it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must stay in lockstep: they handle the same
 * 43 fields in the same order, with a matching pair of calls for each kind. Text uses readString
 * and writeString, fileSize uses readInt and writeInt, the string lists use createStringArrayList
 * and writeStringList, and the nested scholarship lists use createTypedArrayList and
 * writeTypedList. The list of date maps travels as a single string. Beyond that, the class is
 * getters and setters with no logic.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

/**
 * Details of one scholarship.
 */
public class ScholarshipViewBean implements Parcelable {

    /**
     * Text fields are read and written with readString and writeString; a null value round-trips
     * as null.
     */
    private String nid;
    private String type;
    private String title;
    private String shortName;
    private String logoUrl;
    private String sponsorType;
    private String sponsorsName;
    private String applyLink;
    private String downloadLink;
    /**
     * The only int field, so it alone uses readInt and writeInt; an unset size parcels as 0.
     */
    private int fileSize;
    private String amountAwarded;
    private String awardingAuth;
    private String scholType;
    private String scholTypeDetails;
    private String expCovered;
    private String expCoveredDetails;
    /**
     * Amounts and counts are kept as text, so arithmetic or numeric sorting needs parsing first;
     * as strings, "900" sorts after "1000".
     */
    private String scholAmount;
    private String scholAmountDetails;
    private String noOfSchol;
    private String noOfScholDetail;
    private String scholCycle;
    private String scholCycleDetails;
    /**
     * String lists go through writeStringList and createStringArrayList. A null list is written as
     * a null marker and reads back as null, while an empty list reads back as empty.
     */
    private ArrayList<String> gender;
    private ArrayList<String> states;
    private ArrayList<String> category;
    private String categoryDetails;
    private ArrayList<String> religious;
    private String religiousDetails;
    private String educationReq;
    private String eligibility;
    private String additionalInfo;
    private ArrayList<String> selectionCriteria;
    private String selectionProcess;
    /**
     * Each entry is one LinkedHashMap of strings, kept in insertion order. The whole list crosses
     * the parcel as one string produced by Utils.writeString and parsed back by Utils.read.
     */
    private ArrayList<LinkedHashMap<String, String>> importantDateList;
    private String applProcess;
    private String applAdditionalPro;
    private String website;
    private String phone;
    private String email;
    /**
     * These three lists hold ScholarshipListBean items. They are parcelled with writeTypedList and
     * rebuilt through ScholarshipListBean.CREATOR, so that class must stay Parcelable with a
     * CREATOR that reads what it writes.
     */
    private ArrayList<ScholarshipListBean> similarCollegesByAmount;
    private ArrayList<ScholarshipListBean> similarCollegesByDeadLine;
    private ArrayList<ScholarshipListBean> clgScholarshipList;
    /**
     * Kept as a String, not a boolean, so callers compare its text rather than test it directly.
     */
    private String isShortListed;

    /**
     * Empty constructor for building a bean field by field through setters.
     */
    public ScholarshipViewBean() {
    }

    /**
     * Reads the 43 fields in the exact order writeToParcel wrote them. Parcel stores no names, so
     * inserting or dropping a read shifts every later value; the website text would then land in
     * phone, for instance.
     */
    protected ScholarshipViewBean(Parcel in) {
        nid = in.readString();
        type = in.readString();
        title = in.readString();
        shortName = in.readString();
        logoUrl = in.readString();
        sponsorType = in.readString();
        sponsorsName = in.readString();
        applyLink = in.readString();
        downloadLink = in.readString();
        // Must stay readInt at this position, matching writeInt in writeToParcel; reading it as a
        // string here would misalign everything after it.
        fileSize = in.readInt();
        amountAwarded = in.readString();
        awardingAuth = in.readString();
        scholType = in.readString();
        scholTypeDetails = in.readString();
        expCovered = in.readString();
        expCoveredDetails = in.readString();
        scholAmount = in.readString();
        scholAmountDetails = in.readString();
        noOfSchol = in.readString();
        noOfScholDetail = in.readString();
        scholCycle = in.readString();
        scholCycleDetails = in.readString();
        // Pairs with writeStringList at the same position. Reading the five string lists in a
        // different order from the writes would swap their contents, for example putting gender
        // values in states.
        gender = in.createStringArrayList();
        states = in.createStringArrayList();
        category = in.createStringArrayList();
        categoryDetails = in.readString();
        religious = in.createStringArrayList();
        religiousDetails = in.readString();
        educationReq = in.readString();
        eligibility = in.readString();
        additionalInfo = in.readString();
        selectionCriteria = in.createStringArrayList();
        selectionProcess = in.readString();
        // The Gson TypeToken keeps the full generic type, ArrayList<LinkedHashMap<String,
        // String>>, at run time, which erasure would otherwise lose. It mirrors the type given to
        // Utils.writeString in writeToParcel, so change both together.
        importantDateList = Utils.read(in.readString(), new TypeToken<ArrayList<LinkedHashMap<String, String>>>() {}.getType());
        applProcess = in.readString();
        applAdditionalPro = in.readString();
        website = in.readString();
        phone = in.readString();
        email = in.readString();
        // Each call consumes one list written by writeTypedList, in the order by amount, by
        // deadline, then the college list; a null list comes back as null.
        similarCollegesByAmount = in.createTypedArrayList(ScholarshipListBean.CREATOR);
        similarCollegesByDeadLine = in.createTypedArrayList(ScholarshipListBean.CREATOR);
        clgScholarshipList = in.createTypedArrayList(ScholarshipListBean.CREATOR);
        // Read last because it is written last; any added field must go at the same position in
        // both methods.
        isShortListed = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order the Parcel constructor reads them, so the two methods change
        // together.
        dest.writeString(nid);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(shortName);
        dest.writeString(logoUrl);
        dest.writeString(sponsorType);
        dest.writeString(sponsorsName);
        dest.writeString(applyLink);
        dest.writeString(downloadLink);
        dest.writeInt(fileSize);
        dest.writeString(amountAwarded);
        dest.writeString(awardingAuth);
        dest.writeString(scholType);
        dest.writeString(scholTypeDetails);
        dest.writeString(expCovered);
        dest.writeString(expCoveredDetails);
        dest.writeString(scholAmount);
        dest.writeString(scholAmountDetails);
        dest.writeString(noOfSchol);
        dest.writeString(noOfScholDetail);
        dest.writeString(scholCycle);
        dest.writeString(scholCycleDetails);
        // Each writeStringList here must pair with a createStringArrayList in the constructor at
        // the same position.
        dest.writeStringList(gender);
        dest.writeStringList(states);
        dest.writeStringList(category);
        dest.writeString(categoryDetails);
        dest.writeStringList(religious);
        dest.writeString(religiousDetails);
        dest.writeString(educationReq);
        dest.writeString(eligibility);
        dest.writeString(additionalInfo);
        dest.writeStringList(selectionCriteria);
        dest.writeString(selectionProcess);
        // Turns the list of date maps into a single string, so the parcel holds it as one text
        // value rather than as nested maps.
        dest.writeString(Utils.writeString(importantDateList, new TypeToken<ArrayList<LinkedHashMap<String, String>>>() {}.getType()));
        dest.writeString(applProcess);
        dest.writeString(applAdditionalPro);
        dest.writeString(website);
        dest.writeString(phone);
        dest.writeString(email);
        // writeTypedList writes the list size and then each ScholarshipListBean through its own
        // writeToParcel; a null list writes a null marker.
        dest.writeTypedList(similarCollegesByAmount);
        dest.writeTypedList(similarCollegesByDeadLine);
        dest.writeTypedList(clgScholarshipList);
        dest.writeString(isShortListed);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when unparcelling; newArray returns an array
     * of the requested size filled with nulls.
     */
    public static final Creator<ScholarshipViewBean> CREATOR = new Creator<ScholarshipViewBean>() {
        @Override
        public ScholarshipViewBean createFromParcel(Parcel in) {
            return new ScholarshipViewBean(in);
        }

        @Override
        public ScholarshipViewBean[] newArray(int size) {
            return new ScholarshipViewBean[size];
        }
    };

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    /**
     * type, awardingAuth and scholAmount have setters but no getters in this class.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getSponsorType() {
        return sponsorType;
    }

    public void setSponsorType(String sponsorType) {
        this.sponsorType = sponsorType;
    }

    public String getSponsorsName() {
        return sponsorsName;
    }

    public void setSponsorsName(String sponsorsName) {
        this.sponsorsName = sponsorsName;
    }

    public String getApplyLink() {
        return applyLink;
    }

    public void setApplyLink(String applyLink) {
        this.applyLink = applyLink;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getAmountAwarded() {
        return amountAwarded;
    }

    public void setAmountAwarded(String amountAwarded) {
        this.amountAwarded = amountAwarded;
    }

    public void setAwardingAuth(String awardingAuth) {
        this.awardingAuth = awardingAuth;
    }

    public String getScholType() {
        return scholType;
    }

    public void setScholType(String scholType) {
        this.scholType = scholType;
    }

    public String getScholTypeDetails() {
        return scholTypeDetails;
    }

    public void setScholTypeDetails(String scholTypeDetails) {
        this.scholTypeDetails = scholTypeDetails;
    }

    public String getExpCovered() {
        return expCovered;
    }

    public void setExpCovered(String expCovered) {
        this.expCovered = expCovered;
    }

    public String getExpCoveredDetails() {
        return expCoveredDetails;
    }

    public void setExpCoveredDetails(String expCoveredDetails) {
        this.expCoveredDetails = expCoveredDetails;
    }

    public void setScholAmount(String scholAmount) {
        this.scholAmount = scholAmount;
    }

    public String getScholAmountDetails() {
        return scholAmountDetails;
    }

    public void setScholAmountDetails(String scholAmountDetails) {
        this.scholAmountDetails = scholAmountDetails;
    }

    public String getNoOfSchol() {
        return noOfSchol;
    }

    public void setNoOfSchol(String noOfSchol) {
        this.noOfSchol = noOfSchol;
    }

    public String getNoOfScholDetail() {
        return noOfScholDetail;
    }

    public void setNoOfScholDetail(String noOfScholDetail) {
        this.noOfScholDetail = noOfScholDetail;
    }

    public String getScholCycle() {
        return scholCycle;
    }

    public void setScholCycle(String scholCycle) {
        this.scholCycle = scholCycle;
    }

    public String getScholCycleDetails() {
        return scholCycleDetails;
    }

    public void setScholCycleDetails(String scholCycleDetails) {
        this.scholCycleDetails = scholCycleDetails;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it also change
     * this bean; the same holds for every list getter here.
     */
    public ArrayList<String> getGender() {
        return gender;
    }

    public void setGender(ArrayList<String> gender) {
        this.gender = gender;
    }

    public ArrayList<String> getStates() {
        return states;
    }

    public void setStates(ArrayList<String> states) {
        this.states = states;
    }

    public ArrayList<String> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<String> category) {
        this.category = category;
    }

    public String getCategoryDetails() {
        return categoryDetails;
    }

    public void setCategoryDetails(String categoryDetails) {
        this.categoryDetails = categoryDetails;
    }

    public ArrayList<String> getReligious() {
        return religious;
    }

    public void setReligious(ArrayList<String> religious) {
        this.religious = religious;
    }

    public String getReligiousDetails() {
        return religiousDetails;
    }

    public void setReligiousDetails(String religiousDetails) {
        this.religiousDetails = religiousDetails;
    }

    public String getEducationReq() {
        return educationReq;
    }

    public void setEducationReq(String educationReq) {
        this.educationReq = educationReq;
    }

    public String getEligibility() {
        return eligibility;
    }

    public void setEligibility(String eligibility) {
        this.eligibility = eligibility;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public ArrayList<String> getSelectionCriteria() {
        return selectionCriteria;
    }

    public void setSelectionCriteria(ArrayList<String> selectionCriteria) {
        this.selectionCriteria = selectionCriteria;
    }

    public String getSelectionProcess() {
        return selectionProcess;
    }

    public void setSelectionProcess(String selectionProcess) {
        this.selectionProcess = selectionProcess;
    }

    /**
     * Null when never set, so check before iterating; each map keeps its entries in insertion
     * order.
     */
    public ArrayList<LinkedHashMap<String, String>> getImportantDateList() {
        return importantDateList;
    }

    public void setImportantDateList(ArrayList<LinkedHashMap<String, String>> importantDateList) {
        this.importantDateList = importantDateList;
    }

    public String getApplProcess() {
        return applProcess;
    }

    public void setApplProcess(String applProcess) {
        this.applProcess = applProcess;
    }

    public String getApplAdditionalPro() {
        return applAdditionalPro;
    }

    public void setApplAdditionalPro(String applAdditionalPro) {
        this.applAdditionalPro = applAdditionalPro;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ArrayList<ScholarshipListBean> getSimilarCollegesByAmount() {
        return similarCollegesByAmount;
    }

    public void setSimilarCollegesByAmount(ArrayList<ScholarshipListBean> similarCollegesByAmount) {
        this.similarCollegesByAmount = similarCollegesByAmount;
    }

    public ArrayList<ScholarshipListBean> getSimilarCollegesByDeadLine() {
        return similarCollegesByDeadLine;
    }

    public void setSimilarCollegesByDeadLine(ArrayList<ScholarshipListBean> similarCollegesByDeadLine) {
        this.similarCollegesByDeadLine = similarCollegesByDeadLine;
    }

    public ArrayList<ScholarshipListBean> getClgScholarshipList() {
        return clgScholarshipList;
    }

    public void setClgScholarshipList(ArrayList<ScholarshipListBean> clgScholarshipList) {
        this.clgScholarshipList = clgScholarshipList;
    }

    /**
     * Returns the raw text as set; no conversion to a boolean happens here.
     */
    public String getIsShortListed() {
        return isShortListed;
    }

    public void setIsShortListed(String isShortListed) {
        this.isShortListed = isShortListed;
    }
}

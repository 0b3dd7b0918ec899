/*
 * Holds the details of one college as a mutable bean and copies part of them across Android Parcel
 * boundaries. The Parcel constructor and writeToParcel form a pair that must move the same fields
 * in the same order, and CREATOR is how the platform reaches that constructor when unparcelling.
 * Only the ints, strings, boolean, two string lists and the gallery, exam, article and
 * related-campus lists travel through the parcel. Every map, plus the department, rank, placement,
 * alumni and accreditation-college lists, comes back null in a copy. The no-argument constructor
 * followed by setters is the other way to fill an instance.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;


public class CollegeViewBean implements Parcelable{
    /**
     * No field has an initializer, so ints start at 0, the boolean at false and every reference at
     * null until a setter or the Parcel constructor assigns it, and any getter for a reference
     * field can return null.
     */
    private int id;
    private int oldNid;
    private String name;
    private String short_name;
    private String address;
    private int topicNid;
    /**
     * Kept as an int rather than a boolean and parcelled with writeInt, so any integer stored here
     * survives a round trip unchanged, not just 0 and 1.
     */
    private int isApplied;
    private int appliedId;
    private String linkType;
    private String microLink;
    private LinkedHashMap<String,String> parent_institution;
    private boolean is_shortlisted;
    private LinkedHashMap<String,String> menu;
    private LinkedHashMap<String,String> quickFacts_data;
    private ArrayList<CollegeGalleryBean> galleryList;
    /**
     * LinkedHashMap keeps insertion order, so iterating this map, or any other LinkedHashMap field
     * here, yields keys in the order they were put, not sorted or hashed order.
     */
    private LinkedHashMap<String,ArrayList<CollegeCourseOfferedBean>> courses_offered;
    private int dept_count;
    private ArrayList<CollegeDepartmentBean> colleges_department;
    private ArrayList<CollegeRankRatingBean> rank_rating_map;
    private LinkedHashMap<String,String> highLights;
    private int reviewCount;
    /**
     * Values are boxed Integers, so reading a missing key returns null, and assigning that result
     * to an int throws NullPointerException on unboxing.
     */
    private LinkedHashMap<String,Integer> facilities;
    private ArrayList<CollegePlacementsBean> placementList;
    private ArrayList<CollegeExamBean> examList;
    private ArrayList<NotableAlumniBean> alumnis;
    private ArrayList<ArticleBean> articles;
    private int enrollment_count;
    private int faculty_count;
    private ArrayList<String> approvals;
    /**
     * Three separate accreditation holders exist: this list, the accrediationCollege list and the
     * collegeAccreditation map. Only this one is written to the parcel, and only the other two are
     * left out of toString.
     */
    private ArrayList<String> accrediations;
    private ArrayList<String> accrediationCollege;


    private LinkedHashMap<String, String> collegeAccreditation;


    private String institute_type;
    /**
     * Stored as text without parsing, so Integer.parseInt on it throws NumberFormatException for
     * null or non-numeric content, and a caller converting it must handle that.
     */
    private String estd_year;
    private String campus_size;
    private String other_address;
    private String mail_id;
    private String contact_no;
    private LinkedHashMap<String ,String> coordinates;
    private ArrayList<CollegeRelatedCampusBean> relatedCampusList;



    /**
     * Reads values in exactly the sequence writeToParcel wrote them, because a Parcel carries no
     * field names. If the first two int reads were swapped, id and oldNid would silently trade
     * values, and swapping an int read with a string read would mis-read everything after it.
     * Being protected, it is meant to be reached through CREATOR.
     */
    protected CollegeViewBean(Parcel in) {
        id = in.readInt();
        oldNid = in.readInt();
        name = in.readString();
        short_name = in.readString();
        address = in.readString();
        topicNid = in.readInt();
        isApplied = in.readInt();
        appliedId = in.readInt();
        linkType = in.readString();
        microLink = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        is_shortlisted = in.readByte() != 0;
        // createTypedArrayList rebuilds each element through that class's CREATOR, and a list that
        // was written as null comes back as null rather than as an empty list.
        galleryList = in.createTypedArrayList(CollegeGalleryBean.CREATOR);
        dept_count = in.readInt();
        examList = in.createTypedArrayList(CollegeExamBean.CREATOR);
        articles = in.createTypedArrayList(ArticleBean.CREATOR);
        enrollment_count = in.readInt();
        faculty_count = in.readInt();
        // Each string list is rebuilt as a new ArrayList from the values written by
        // writeStringList, keeping element order.
        approvals = in.createStringArrayList();
        accrediations = in.createStringArrayList();
        institute_type = in.readString();
        estd_year = in.readString();
        campus_size = in.readString();
        other_address = in.readString();
        mail_id = in.readString();
        contact_no = in.readString();
        relatedCampusList = in.createTypedArrayList(CollegeRelatedCampusBean.CREATOR);
        // reviewCount is the last value in both methods, so a new parcelled field can be appended
        // after it in both places at the same position.
        reviewCount = in.readInt();
    }

    /**
     * Writes the parcelled subset in the same order the Parcel constructor reads it. The flags
     * argument is not consulted, so nested lists are written the same way whatever flags are
     * passed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(oldNid);
        dest.writeString(name);
        dest.writeString(short_name);
        dest.writeString(address);
        dest.writeInt(topicNid);
        dest.writeInt(isApplied);
        dest.writeInt(appliedId);
        dest.writeString(linkType);
        dest.writeString(microLink);
        dest.writeByte((byte) (is_shortlisted ? 1 : 0));
        // writeTypedList calls each element's own writeToParcel, so the element classes must be
        // Parcelable and keep their own read and write order in step.
        dest.writeTypedList(galleryList);
        dest.writeInt(dept_count);
        dest.writeTypedList(examList);
        dest.writeTypedList(articles);
        dest.writeInt(enrollment_count);
        dest.writeInt(faculty_count);
        dest.writeStringList(approvals);
        dest.writeStringList(accrediations);
        dest.writeString(institute_type);
        dest.writeString(estd_year);
        dest.writeString(campus_size);
        dest.writeString(other_address);
        dest.writeString(mail_id);
        dest.writeString(contact_no);
        dest.writeTypedList(relatedCampusList);
        dest.writeInt(reviewCount);
    }

    /**
     * The platform looks up this static field by the name CREATOR. createFromParcel delegates to
     * the protected constructor, and newArray only allocates, so newArray(3) returns an array with
     * three null slots.
     */
    public static final Creator<CollegeViewBean> CREATOR = new Creator<CollegeViewBean>() {
        @Override
        public CollegeViewBean createFromParcel(Parcel in) {
            return new CollegeViewBean(in);
        }

        @Override
        public CollegeViewBean[] newArray(int size) {
            return new CollegeViewBean[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are among the written contents, which fits
     * because only ints, strings, a byte and Parcelable lists are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setOldNid(int oldNid) {
        this.oldNid = oldNid;
    }

    public int getOldNid() {
        return oldNid;
    }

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

    public String getShortName() {
        return short_name;
    }

    public void setShortName(String short_name) {
        this.short_name = short_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored map itself rather than a copy, and every collection getter and setter
     * here behaves the same way, so a change the caller makes is visible through this bean.
     */
    public LinkedHashMap<String, String> getParentInstitution() {
        return parent_institution;
    }

    public void setParentInstitution(LinkedHashMap<String, String> parent_institution) {
        this.parent_institution = parent_institution;
    }

    public boolean getIsShortlisted() {
        return is_shortlisted;
    }

    public void setIsShortlisted(boolean is_shortlisted) {
        this.is_shortlisted = is_shortlisted;
    }

    public LinkedHashMap<String, String> getMenu() {
        return menu;
    }

    public void setMenu(LinkedHashMap<String, String> menu) {
        this.menu = menu;
    }

    public ArrayList<CollegeGalleryBean> getGalleryList() {
        return galleryList;
    }

    public LinkedHashMap<String, String> getQuickFactsData() {
        return quickFacts_data;
    }

    public void setQuickFactsData(LinkedHashMap<String, String> quickFacts_data) {
        this.quickFacts_data = quickFacts_data;

    }

    public void setGalleryList(ArrayList<CollegeGalleryBean> galleryList) {
        this.galleryList = galleryList;
    }

    public LinkedHashMap<String, ArrayList<CollegeCourseOfferedBean>> getCoursesOffered() {
        return courses_offered;
    }

    public void setCoursesOffered(LinkedHashMap<String, ArrayList<CollegeCourseOfferedBean>> courses_offered) {
        this.courses_offered = courses_offered;
    }

    public int getDeptCount() {
        return dept_count;
    }

    public void setDeptCount(int dept_count) {
        this.dept_count = dept_count;
    }

    public ArrayList<CollegeDepartmentBean> getCollegesDepartment() {
        return colleges_department;
    }

    public void setCollegesDepartment(ArrayList<CollegeDepartmentBean> colleges_department) {
        this.colleges_department = colleges_department;
    }

    public ArrayList<CollegeRankRatingBean> getRankRatingMap() {
        return rank_rating_map;
    }

    public void setRankRatingMap(ArrayList<CollegeRankRatingBean> rank_rating_map) {
        this.rank_rating_map = rank_rating_map;
    }

    public LinkedHashMap<String, Integer> getFacilities() {
        return facilities;
    }

    public void setFacilities(LinkedHashMap<String, Integer> facilities) {
        this.facilities = facilities;
    }

    public ArrayList<CollegePlacementsBean> getPlacementList() {
        return placementList;
    }

    public void setPlacementList(ArrayList<CollegePlacementsBean> placementList) {
        this.placementList = placementList;
    }

    public ArrayList<CollegeExamBean> getExamList() {
        return examList;
    }

    public void setExamList(ArrayList<CollegeExamBean> examList) {
        this.examList = examList;
    }

    public ArrayList<NotableAlumniBean> getAlumnis() {
        return alumnis;
    }

    public void setAlumnis(ArrayList<NotableAlumniBean> alumnis) {
        this.alumnis = alumnis;
    }

    public ArrayList<ArticleBean> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<ArticleBean> articles) {
        this.articles = articles;
    }

    public int getEnrollmentCount() {
        return enrollment_count;
    }

    public void setEnrollmentCount(int enrollment_count) {
        this.enrollment_count = enrollment_count;
    }

    public int getFacultyCount() {
        return faculty_count;
    }

    public void setFacultyCount(int faculty_count) {
        this.faculty_count = faculty_count;
    }

    public ArrayList<String> getApprovals() {
        return approvals;
    }

    public void setApprovals(ArrayList<String> approvals) {
        this.approvals = approvals;
    }

    public ArrayList<String> getAccrediations() {
        return accrediations;
    }

    public void setAccrediations(ArrayList<String> accrediations) {
        this.accrediations = accrediations;
    }

    public ArrayList<String> getAccrediationCollege() {
        return accrediationCollege;
    }

    public void setAccrediationCollege(ArrayList<String> accrediationCollege) {
        this.accrediationCollege = accrediationCollege;
    }

    public String getInstituteType() {
        return institute_type;
    }

    public void setInstituteType(String institute_type) {
        this.institute_type = institute_type;
    }

    public String getEstdYear() {
        return estd_year;
    }

    public void setEstdYear(String estd_year) {
        this.estd_year = estd_year;
    }

    public String getCampusSize() {
        return campus_size;
    }

    public void setCampusSize(String campus_size) {
        this.campus_size = campus_size;
    }

    public String getOtherAddress() {
        return other_address;
    }

    public void setOtherAddress(String other_address) {
        this.other_address = other_address;
    }

    public String getMailId() {
        return mail_id;
    }

    public void setMailId(String mail_id) {
        this.mail_id = mail_id;
    }

    public String getContactNo() {
        return contact_no;
    }

    public void setContactNo(String contact_no) {
        this.contact_no = contact_no;
    }

    public LinkedHashMap<String, String> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(LinkedHashMap<String, String> coordinates) {
        this.coordinates = coordinates;
    }

    public void setRelatedCampusList(ArrayList<CollegeRelatedCampusBean> relatedCampusList) {
        this.relatedCampusList = relatedCampusList;
    }

    public ArrayList<CollegeRelatedCampusBean> getRelatedCampusList() {
        return relatedCampusList;
    }

    public void setTopicNid(int topicNid) {
        this.topicNid = topicNid;
    }
    public int getTopicNid() {
        return topicNid;
    }
    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }
    public int getIsApplied() {
        return isApplied;
    }
    public void setAppliedId(int appliedId) {
        this.appliedId = appliedId;
    }
    public int getAppliedId() {
        return appliedId;
    }
    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
    public String getLinkType() {
        return linkType;
    }
    public void setMicroLink(String microLink) {
        this.microLink = microLink;
    }
    public String getMicroLink() {
        return microLink;
    }

    /**
     * Leaves every field at its Java default, for callers that fill the bean with setters instead
     * of from a Parcel.
     */
    public CollegeViewBean() {

    }

    public LinkedHashMap<String, String> getHighLights() {
        return highLights;
    }

    public void setHighLights(LinkedHashMap<String, String> highLights) {
        this.highLights = highLights;
    }

    public LinkedHashMap<String, String> getCollegeAccreditation() {
        return collegeAccreditation;
    }

    public void setCollegeAccreditation(LinkedHashMap<String, String> collegeAccreditation) {
        this.collegeAccreditation = collegeAccreditation;
    }

    /**
     * Prints every field except accrediationCollege and collegeAccreditation. Strings are wrapped
     * in single quotes, so a null name prints as name='null', and collections and maps use their
     * own toString.
     */
    @Override
    public String toString() {
        return "CollegeViewBean{" +
                "id=" + id +
                ", oldNid=" + oldNid +
                ", name='" + name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", address='" + address + '\'' +
                ", topicNid=" + topicNid +
                ", isApplied=" + isApplied +
                ", appliedId=" + appliedId +
                ", linkType='" + linkType + '\'' +
                ", microLink='" + microLink + '\'' +
                ", parent_institution=" + parent_institution +
                ", is_shortlisted=" + is_shortlisted +
                ", menu=" + menu +
                ", quickFacts_data=" + quickFacts_data +
                ", galleryList=" + galleryList +
                ", courses_offered=" + courses_offered +
                ", dept_count=" + dept_count +
                ", colleges_department=" + colleges_department +
                ", rank_rating_map=" + rank_rating_map +
                ", highLights=" + highLights +
                ", reviewCount=" + reviewCount +
                ", facilities=" + facilities +
                ", placementList=" + placementList +
                ", examList=" + examList +
                ", alumnis=" + alumnis +
                ", articles=" + articles +
                ", enrollment_count=" + enrollment_count +
                ", faculty_count=" + faculty_count +
                ", approvals=" + approvals +
                ", accrediations=" + accrediations +
                ", institute_type='" + institute_type + '\'' +
                ", estd_year='" + estd_year + '\'' +
                ", campus_size='" + campus_size + '\'' +
                ", other_address='" + other_address + '\'' +
                ", mail_id='" + mail_id + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", coordinates=" + coordinates +
                ", relatedCampusList=" + relatedCampusList +
                '}';
    }
}

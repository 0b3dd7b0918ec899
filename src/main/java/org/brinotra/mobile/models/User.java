/*
 * Holds one user's profile as a Serializable record: identity and contact fields, school scores
 * and board codes, study preferences, review counts, and nested lists of preferred locations,
 * interested exams and past colleges. The location and exam list getters create an empty list on
 * first read. The exam helpers all go through getExamsInterestedList and return a comma-joined
 * string, a set of names or a list of ids. Phone verification is also kept in preferences:
 * getVerifiedStatus and setVerifiedStatus read and write the "phone_verified" key and copy the
 * value into the field.
 */
package org.brinotra.mobile.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

public class User implements Serializable{

    /**
     * Fixed version for Java serialization; changing it makes instances serialized with the old
     * value fail to deserialize, so leave it unless old saved copies may be dropped.
     */
    private static final long serialVersionUID = 1L;
    private int uid;
    private String email;
    private String user_name;
    private String picture_url;
    private int date_of_birth;
    private String gender;
    private String phone_number;
    private int current_education_passing_year;
    private String loan;
    private int previous_UId;

    public String getPrevious_mobile_number() {
        return previous_mobile_number;
    }

    public void setPrevious_mobile_number(String previous_mobile_number) {
        this.previous_mobile_number = previous_mobile_number;
    }

    public String getPrevious_email() {
        return previous_email;
    }

    public void setPrevious_email(String previous_email) {
        this.previous_email = previous_email;
    }

    /**
     * Returns only the cached field, which may differ from the stored preference until
     * getVerifiedStatus or setVerifiedStatus has run on this instance.
     */
    public int getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationStatus(int verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public int getPrevious_UId() {

        return previous_UId;
    }

    public void setPrevious_UId(int previous_UId) {
        this.previous_UId = previous_UId;
    }

    private String previous_email;
    private String previous_mobile_number;
    private int verificationStatus;
    private int tenth_BoardName;
    private int twelth_BoardName;
    private int twelth_Stream;

    private String tenth_percentage;
    private String twelth_percentage;
    private String graduation_percenatge;
    private int work_experience;
    private int degree;
    private int tenthScoringType;
    private int twelthScoringType;
    private int graducationScoringtype;
    private String place_id;
    private int secondary_education_intrest1;
    private int secondary_education_intrest2;
    private int secondary_education_intrest3;

    public int getSecondary_education_intrest1() {
        return secondary_education_intrest1;
    }

    public void setSecondary_education_intrest1(int secondary_education_intrest1) {
        this.secondary_education_intrest1 = secondary_education_intrest1;
    }

    public int getSecondary_education_intrest2() {
        return secondary_education_intrest2;
    }

    public void setSecondary_education_intrest2(int secondary_education_intrest2) {
        this.secondary_education_intrest2 = secondary_education_intrest2;
    }

    public int getSecondary_education_intrest3() {
        return secondary_education_intrest3;
    }

    public void setSecondary_education_intrest3(int secondary_education_intrest3) {
        this.secondary_education_intrest3 = secondary_education_intrest3;
    }

    public int getEducationInterest() {
        return educationInterest;
    }

    public void setEducationInterest(int educationInterest) {
        this.educationInterest = educationInterest;
    }

    public int getCourseInterest() {
        return courseInterest;
    }

    public void setCourseInterest(int courseInterest) {
        this.courseInterest = courseInterest;
    }

    public int getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(int educationLevel) {
        this.educationLevel = educationLevel;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public int getTenth_BoardName() {
        return tenth_BoardName;
    }

    public void setTenth_BoardName(int tenth_BoardName) {
        this.tenth_BoardName = tenth_BoardName;
    }

    public int getTwelth_BoardName() {
        return twelth_BoardName;
    }

    public void setTwelth_BoardName(int twelth_BoardName) {
        this.twelth_BoardName = twelth_BoardName;
    }

    public int getTwelth_Stream() {
        return twelth_Stream;
    }

    public void setTwelth_Stream(int twelth_Stream) {
        this.twelth_Stream = twelth_Stream;
    }

    /**
     * Creates and keeps an empty list when the field is null, so callers can add to the returned
     * list directly and the additions stay on this object; a null passed to the setter is replaced
     * on the next read.
     */
    public List<Location> getStudy_LocationArray() {
        if(study_LocationArray == null)
        {
            study_LocationArray = new ArrayList<>();
        }
        return study_LocationArray;
    }

    public void setStudy_LocationArray(List<Location> study_LocationArray) {
        this.study_LocationArray = study_LocationArray;
    }

    private List<Location> study_LocationArray;

    /**
     * The fee bounds are kept as strings as received, so any numeric comparison has to parse them
     * first.
     */
    public String getPreferred_minFee() {
        return preferred_minFee;
    }

    public void setPreferred_minFee(String preferred_minFee) {
        this.preferred_minFee = preferred_minFee;
    }

    public String getPreferred_maxFee() {
        return preferred_maxFee;
    }

    public void setPreferred_maxFee(String preferred_maxFee) {
        this.preferred_maxFee = preferred_maxFee;
    }

    private String preferred_minFee;
    private String preferred_maxFee;
    private String coaching;
    private String coaching_option;

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }


    public String getCoaching() {
        return coaching;
    }

    public void setCoaching(String coaching) {
        this.coaching = coaching;
    }

    public String getCoaching_option() {
        return coaching_option;
    }

    public void setCoaching_option(String coaching_option) {
        this.coaching_option = coaching_option;
    }

    private int educationInterest;
    private int courseInterest;
    private int educationLevel;


    private int password;
    private String loginPass;
    private String currentLocation;
    public String getCurrentLocation() {
        return currentLocation;
    }
    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    private String userImagePath;

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public void setExamsInterestedList(List<ExamsInterested> examsInterestedList) {
        this.examsInterestedList = examsInterestedList;
    }

    /**
     * Reads "phone_verified" from preferences, defaulting to 0 when the key is absent, and
     * overwrites the cached field before returning it. As a result, calling this refreshes what
     * getVerificationStatus later returns.
     */
    public int getVerifiedStatus(Context context)
    {
        verificationStatus = PreferenceUtils.getInstance(context).getInt("phone_verified",0);
        return verificationStatus;
    }

    public void setUser_roles(String user_roles) {
        this.user_roles = user_roles;
    }

    public String getUser_roles() {

        return user_roles;
    }



    private String user_roles;

    /**
     * Persists the status first and only then updates the field, so the preference and the cached
     * value agree once this returns.
     */
    public void setVerifiedStatus(int verifiedStatus,Context context)
    {
        PreferenceUtils.getInstance(context).saveInt("phone_verified",verifiedStatus);
        // The logged value is read back from preferences after the save, so the log shows what was
        // actually stored next to the value passed in.
        Utils.printLog("VerificationStatus","status set  == "+ PreferenceUtils.getInstance(context).getInt("phone_verified",0)+" "+ verifiedStatus);
        verificationStatus =verifiedStatus;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public int getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(int date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }



    public String getPhone_number() {


        // Concatenating with an empty string turns a null field into the four-character text
        // "null" rather than returning null, so callers get a non-null String in every case.
        return phone_number+ "";
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }


    public String getTenth_percentage() {
        return tenth_percentage;
    }

    public void setTenth_percentage(String tenth_percentage) {
        this.tenth_percentage = tenth_percentage;
    }

    public String getTwelth_percentage() {
        return twelth_percentage;
    }

    public void setTwelth_percentage(String twelth_percentage) {
        this.twelth_percentage = twelth_percentage;
    }

    public String getGraduation_percenatge() {
        return graduation_percenatge;
    }

    public void setGraduation_percenatge(String graduation_percenatge) {
        this.graduation_percenatge = graduation_percenatge;
    }

    public int getWork_experience() {
        return work_experience;
    }

    public void setWork_experience(int work_experience) {
        this.work_experience = work_experience;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getTenthScoringType() {
        return tenthScoringType;
    }

    public void setTenthScoringType(int tenthScoringType) {
        this.tenthScoringType = tenthScoringType;
    }

    public int getTwelthScoringType() {
        return twelthScoringType;
    }

    public void setTwelthScoringType(int twelthScoringType) {
        this.twelthScoringType = twelthScoringType;
    }

    public int getGraducationScoringtype() {
        return graducationScoringtype;
    }

    public void setGraducationScoringtype(int graducationScoringtype) {
        this.graducationScoringtype = graducationScoringtype;
    }

    public int getCurrent_education_passing_year() {
        return current_education_passing_year;
    }

    public void setCurrent_education_passing_year(int current_education_passing_year) {
        this.current_education_passing_year = current_education_passing_year;
    }
    /**
     * Joins the preferred exam names in list order with commas and no trailing separator. For
     * example, names "A", "B", "C" give "A,B,C", one name gives just that name, and an empty list
     * gives an empty string.
     */
    public String getInterestedExamString()
    {
        StringBuilder examString = new StringBuilder();
        examString.append("");
        // Logs the list size; the list getter creates an empty list when none is set, so this call
        // does not meet a null list.
        Utils.printLog(User.class.getSimpleName(),getExamsInterestedList().size()+"");
        if(getExamsInterestedList() != null)
        {
            for(int i = 0 ; i<getExamsInterestedList().size() ;i++)
            {
                examString.append(getExamsInterestedList().get(i).getPreferedExam());
                // A comma is appended after every entry except the last, which is why the index is
                // compared with size minus one.
                if( i< getExamsInterestedList().size() -1 ) {
                    examString.append(",");
                }
            }
        }
        return examString.toString();
    }
    /**
     * Collects the distinct preferred exam names; duplicates collapse because it is a set. When no
     * exams are set, the set holds the single marker "none" instead of being empty, so callers can
     * tell that case from the set's content.
     */
    public HashSet<String> getExamInterestSet()
    {
        HashSet<String> examInterestSet = new HashSet<>();
        if( getExamsInterestedList() != null && getExamsInterestedList().size() >0) {
            for (int i = 0; i < getExamsInterestedList().size(); i++) {
                examInterestSet.add(getExamsInterestedList().get(i).getPreferedExam());
            }
        }
        else
            examInterestSet.add("none");

        return examInterestSet;
    }
    /**
     * Returns the exam ids in list order with duplicates kept, or an empty list when no exams are
     * set; unlike getExamInterestSet, no marker is added for the empty case.
     */
    public ArrayList<String> getExamInterestedIdList(){
        ArrayList<String> examIdList = new ArrayList<>();
        if(getExamsInterestedList() != null && getExamsInterestedList().size() >0)
        {
            for(int i = 0 ; i<getExamsInterestedList().size() ;i++)
            {
               examIdList.add(getExamsInterestedList().get(i).getExamId());
            }
        }
        return examIdList;
    }

    /**
     * Every exam helper above reads through this getter, so they all see the same lazily created
     * list; replacing it through setExamsInterestedList changes what they return.
     */
    public List<ExamsInterested> getExamsInterestedList() {
        if(examsInterestedList == null)
        {
            examsInterestedList = new ArrayList<>();
        }
        return examsInterestedList;
    }

    private List<ExamsInterested> examsInterestedList;



    /**
     * Delegates to Object, so the result is the class name and hash code rather than any field
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }


    private ArrayList<CollegeData> collegeDataArrayList;

    /**
     * This getter has no lazy creation, so it returns null until a list is set.
     */
    public ArrayList<CollegeData> getCollegeDataArrayList() {
        return collegeDataArrayList;
    }

    public void setCollegeDataArrayList(ArrayList<CollegeData> collegeDataArrayList) {
        this.collegeDataArrayList = collegeDataArrayList;
    }

    public int getReview_count() {
        return review_count;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public int getReview_count_ug() {
        return review_count_ug;
    }

    public void setReview_count_ug(int review_count_ug) {
        this.review_count_ug = review_count_ug;
    }

    public int getReview_count_pg() {
        return review_count_pg;
    }

    public void setReview_count_pg(int review_count_pg) {
        this.review_count_pg = review_count_pg;
    }

    private int review_count;
    private int review_count_ug;
    private int review_count_pg;

    /**
     * Static nested, so it serializes with the user without needing an outer instance; its fields
     * are package-private and also reachable directly within this package.
     */
    public static class Location implements Serializable
    {
        String countryTid;
        String placeID;
        String preferedLocation;

        public void setPlaceID(String placeID) {
            this.placeID = placeID;
        }

        public void setPreferedLocation(String preferedLocation) {
            this.preferedLocation = preferedLocation;
        }

        public void setCountryTid(String countryTid) {
            this.countryTid = countryTid;
        }

        public String getCountryTid() {

            return countryTid;
        }

        public String getPreferedLocation() {
            return preferedLocation;
        }

        public String getPlaceID() {
            return placeID;
        }
    }

    /**
     * One past college entry; the admission and passing years are stored as strings, not numbers.
     */
    public static class CollegeData implements Serializable
    {

        public String getCollegeName() {
            return collegeName;
        }

        public void setCollegeName(String collegeName) {
            this.collegeName = collegeName;
        }

        public String getCollegeLevel() {
            return collegeLevel;
        }

        public void setCollegeLevel(String collegeLevel) {
            this.collegeLevel = collegeLevel;
        }

        public String getAdmissionYear() {
            return admissionYear;
        }

        public void setAdmissionYear(String admissionYear) {
            this.admissionYear = admissionYear;
        }

        public String getPassingYear() {
            return passingYear;
        }

        public void setPassingYear(String passingYear) {
            this.passingYear = passingYear;
        }

        String collegeName;
        String collegeLevel;
        String admissionYear;
        String passingYear;
    }

    public String getLoginPass() {
        return loginPass;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public int getEmail_verification_status() {
        return email_verification_status;
    }

    public void setEmail_verification_status(int email_verification_status) {
        this.email_verification_status = email_verification_status;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    private int email_verification_status;
    /**
     * One exam the user is interested in, pairing an exam id with its display name.
     */
    public static class ExamsInterested implements Serializable {
        /**
         * Gson maps these fields to the short JSON keys "b" and "a", so JSON that uses the field
         * names will not fill them.
         */
        @SerializedName("b")
        String examId;
        @SerializedName("a")
        String preferedExam;
        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamId() {
            return examId;
        }

        public void setPreferedExam(String preferedExam) {
            this.preferedExam = preferedExam;
        }

        public String getPreferedExam() {
            return preferedExam;
        }
    }
}

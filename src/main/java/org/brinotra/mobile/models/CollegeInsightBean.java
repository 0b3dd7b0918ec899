/*
 * Groups insight data for one college identified by nid: two lists of string pairs, a review list,
 * male and female average strings, tenth- and twelfth-class AcademicBean data and a buddy college
 * record, all carried by Java serialization. The two pair lists are created on first access by
 * their getters, so callers can add to them directly. The other references stay null until set.
 * AcademicBean nests an ordered map from string keys to pair lists. AdmissionBuddyCompareBean is a
 * separate serializable holder of ids and apply-link data.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Pair;

public class CollegeInsightBean implements Serializable{
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException; each nested class carries its own version.
     */
    private static final long serialVersionUID = 2L;
    private String nid;
    /**
     * Serializing succeeds only if every non-null object reached from these fields, including each
     * Pair, ReviewsBean and AdmissionBuddyCollegeBean, is itself Serializable; otherwise
     * writeObject throws NotSerializableException.
     */
    private ArrayList<Pair<String,String>> geoList;
    private ArrayList<Pair<String,String>> following;
    private ArrayList<ReviewsBean> reviewsBeenList;
    private String maleAvg;
    private String femaleAvg;
    private String gender;

    private AcademicBean tenthList;
    private AcademicBean twelfthList;
    private AdmissionBuddyCollegeBean buddyCollegeBean;

    /**
     * Never returns null: a first call on a null list stores a new empty list, so elements added
     * to the returned list stay in the bean. After setGeoList(null), the next call creates a fresh
     * empty list.
     */
    public ArrayList<Pair<String, String>> getGeoList() {
        if (null == geoList){
            geoList = new ArrayList<>();
        }
        return geoList;
    }

    public AdmissionBuddyCollegeBean getBuddyCollegeBean() {
        return buddyCollegeBean;
    }

    public void setBuddyCollegeBean(AdmissionBuddyCollegeBean buddyCollegeBean) {
        this.buddyCollegeBean = buddyCollegeBean;
    }

    /**
     * Unlike the two pair lists, this one is not created on demand and returns null until set.
     */
    public ArrayList<ReviewsBean> getReviewsBeenList() {
        return reviewsBeenList;
    }

    public void setReviewsBeenList(ArrayList<ReviewsBean> reviewsBeenList) {
        this.reviewsBeenList = reviewsBeenList;
    }

    public void setGeoList(ArrayList<Pair<String, String>> geoList) {
        this.geoList = geoList;
    }

    public AcademicBean getTenthListBean() {
        return tenthList;
    }

    public void setTenthList(AcademicBean tenthList) {
        this.tenthList = tenthList;
    }

    public AcademicBean getTwelfthListBean() {
        return twelfthList;
    }

    public void setTwelfthList(AcademicBean twelfthList) {
        this.twelfthList = twelfthList;
    }

    /**
     * Uses the same create-on-first-access rule as getGeoList.
     */
    public ArrayList<Pair<String, String>> getFollowing() {
        if (null == following){
            following = new ArrayList<>();
        }
        return following;
    }

    public void setFollowing(ArrayList<Pair<String, String>> following) {
        this.following = following;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getMaleAvg() {
        return maleAvg;
    }

    public void setMaleAvg(String maleAvg) {
        this.maleAvg = maleAvg;
    }

    public String getFemaleAvg() {
        return femaleAvg;
    }

    public void setFemaleAvg(String femaleAvg) {
        this.femaleAvg = femaleAvg;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public static class AcademicBean implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * LinkedHashMap keeps keys in insertion order, so iterating the map follows the order in
         * which entries were put.
         */
        private LinkedHashMap<String, ArrayList<Pair<String, String>>> boardMap;
        private String className;

        /**
         * Starting with an empty map rather than null means getBoardMap returns a usable map
         * unless setBoardMap was given null.
         */
        public AcademicBean() {
            boardMap = new LinkedHashMap<>();
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public LinkedHashMap<String, ArrayList<Pair<String, String>>> getBoardMap() {
            return boardMap;
        }

        public void setBoardMap(LinkedHashMap<String, ArrayList<Pair<String, String>>> boardMap) {
            this.boardMap = boardMap;
        }
    }

    /**
     * Declares no serialVersionUID, so the runtime derives one from the class structure, and any
     * change to its fields alters that value for already-serialized data.
     */
    public static class AdmissionBuddyCompareBean implements Serializable{
        private int oldNid;
        private int newId;
        private int isApplied;
        private int formId;
        private String linkType;
        private String microLink;

        public int getOldNid() {
            return oldNid;
        }

        public void setOldNid(int oldNid) {
            this.oldNid = oldNid;
        }

        public int getNewId() {
            return newId;
        }

        public void setNewId(int newId) {
            this.newId = newId;
        }

        public int getIsApplied() {
            return isApplied;
        }

        public void setIsApplied(int isApplied) {
            this.isApplied = isApplied;
        }

        public int getFormId() {
            return formId;
        }

        public void setFormId(int formId) {
            this.formId = formId;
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

        @Override
        public String toString() {
            return "CollegeInsightBean{" +
                    "oldNid=" + oldNid +
                    ", newId=" + newId +
                    ", isApplied=" + isApplied +
                    ", formId=" + formId +
                    ", linkType='" + linkType + '\'' +
                    ", microLink='" + microLink + '\'' +
                    '}';
        }
    }
}

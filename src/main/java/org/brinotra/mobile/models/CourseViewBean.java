/*
 * Describes one course's detail page data as a Serializable bean. The strings start as "" and the
 * collections as empty, so their getters return non-null until a setter stores null, while nid and
 * followerCount start at 0 and isFollowed at null. The nested CourseViewData is the element type
 * of certificatesList and similarCourseList. Java serialization writes the whole object graph, so
 * every element placed in these collections must itself be Serializable, or writeObject throws
 * NotSerializableException.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CourseViewBean implements Serializable {

    private String courseLogo = "";
    private String courseName = "";
    private String aboutCourse = "";
    private String scope = "";
    private String courseSpecificRequirement = "";
    private ArrayList<CourseViewData> certificatesList = new ArrayList<>();
    private ArrayList<CourseViewData> similarCourseList = new ArrayList<>();
    /**
     * Declared as List, so the setters accept any List implementation, and serializing the bean
     * then also needs that implementation to be Serializable, as ArrayList is.
     */
    private List<CAdvisorJobListBean> jobList = new ArrayList<>();
    private List<EBookListBean> eBookList = new ArrayList<>();
    private ArrayList<DegreeBean> degreeList = new ArrayList<>();
    private LinkedHashMap<String, String> mapSyllabus = new LinkedHashMap<>();

    /**
     * This field has no access modifier, so classes in the same package can read or replace it
     * directly as well as through its getter and setter.
     */
    LinkedHashMap<String, String> recruiterMap = new LinkedHashMap<>();

    public LinkedHashMap<String, String> getMapSyllabus() {
        return mapSyllabus;
    }

    public void setMapSyllabus(LinkedHashMap<String, String> mapSyllabus) {
        this.mapSyllabus = mapSyllabus;
    }


    public LinkedHashMap<String, String> getRecruiterMap() {
        return recruiterMap;
    }

    public void setRecruiterMap(LinkedHashMap<String, String> recruiterMap) {
        this.recruiterMap = recruiterMap;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    /**
     * An int here, whereas CourseViewData keeps its nid as a String, so moving a value between
     * them needs conversion.
     */
    private int nid;

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    private int followerCount;

    public String getIsFollowed() {
        return isFollowed;
    }

    public ArrayList<DegreeBean> getDegreeList() {
        return degreeList;
    }

    public void setDegreeList(ArrayList<DegreeBean> degreeList) {
        this.degreeList = degreeList;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    /**
     * Unlike the other strings, this field has no initializer, so it is null until setIsFollowed
     * is called, and calling a method on the getter's result before then throws
     * NullPointerException.
     */
    private String isFollowed;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public void setCourseLogo(String courseLogo) {
        this.courseLogo = courseLogo;
    }

    public String getAboutCourse() {
        return aboutCourse;
    }

    public void setAboutCourse(String aboutCourse) {
        this.aboutCourse = aboutCourse;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCourseSpecificRequirement() {
        return courseSpecificRequirement;
    }

    public void setCourseSpecificRequirement(String courseSpecificRequirement) {
        this.courseSpecificRequirement = courseSpecificRequirement;
    }


    public ArrayList<CourseViewData> getCertificatesList() {
        return certificatesList;
    }

    public void setCertificatesList(ArrayList<CourseViewData> certificatesList) {
        this.certificatesList = certificatesList;
    }

    public ArrayList<CourseViewData> getSimilarCourseList() {
        return similarCourseList;
    }

    public void setSimilarCourseList(ArrayList<CourseViewData> similarCourseList) {
        this.similarCourseList = similarCourseList;
    }

    public List<CAdvisorJobListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<CAdvisorJobListBean> jobList) {
        this.jobList = jobList;
    }

    /**
     * The getter is named geteBookList while the setter is setEBookList, and both work on the same
     * eBookList field.
     */
    public List<EBookListBean> geteBookList() {
        return eBookList;
    }

    public void setEBookList(List<EBookListBean> eBookList) {
        this.eBookList = eBookList;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing CourseViewBean, and
     * all four of its String fields start as null, unlike the outer class's strings.
     */
    public static class CourseViewData implements Serializable {
        private String title;
        private String imgUrl;
        private String nid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        private String shortName;

    }
}

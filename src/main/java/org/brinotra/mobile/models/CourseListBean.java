/*
 * Holds one course entry and copies it across Parcel boundaries. The Parcel constructor reads the
 * eight fields in the same order writeToParcel writes them, and CREATOR lets the platform call
 * that constructor. Instances can also be built directly with the six-argument or the empty
 * constructor and then adjusted through setters.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseListBean implements Parcelable{

    private String tid;
    private String courseName;
    private String url;
    /**
     * followerCount and matchedCount are kept as Strings, so numeric use needs parsing, while
     * isfollowed is an int written with writeInt and survives with any value.
     */
    private String followerCount;
    private int isfollowed;
    private String matchedCount;
    private String degree;
    private int courseTid;


    /**
     * Argument order is tid, courseName, degree, url, followerCount, isfollowed, which differs
     * from field order, so degree is the third argument. matchedCount stays null and courseTid
     * stays 0. For example, new CourseListBean("5", "A", "B", "u", "10", 1) gives courseName "A"
     * and degree "B".
     */
    public CourseListBean(String tid, String courseName, String degree, String url, String followerCount, int isfollowed) {
        this.tid = tid;
        this.courseName = courseName;
        this.degree = degree;
        this.url = url;
        this.followerCount = followerCount;
        this.isfollowed = isfollowed;
    }

    public CourseListBean() {

    }

    /**
     * Reads tid, courseName, url, followerCount, isfollowed, matchedCount, degree, courseTid in
     * this exact order, which must match writeToParcel, because a Parcel has no field names and a
     * mismatch shifts later values.
     */
    protected CourseListBean(Parcel in) {
        tid = in.readString();
        courseName = in.readString();
        url = in.readString();
        followerCount = in.readString();
        isfollowed = in.readInt();
        matchedCount = in.readString();
        degree = in.readString();
        courseTid = in.readInt();
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }

    public int getIsfollowed() {
        return isfollowed;
    }

    public void setIsfollowed(int isfollowed) {
        this.isfollowed = isfollowed;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseTid() {
        return courseTid;
    }

    public void setCourseTid(int courseTid) {
        this.courseTid = courseTid;
    }

    public String getMatchedCount() {
        return matchedCount;
    }

    public void setMatchedCount(String matchedCount) {
        this.matchedCount = matchedCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eight fields, so a parcelled copy equals the source field for field, and flags is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(courseName);
        dest.writeString(url);
        dest.writeString(followerCount);
        dest.writeInt(isfollowed);
        dest.writeString(matchedCount);
        dest.writeString(degree);
        dest.writeInt(courseTid);
    }


    /**
     * createFromParcel delegates to the protected constructor, and newArray(size) only returns an
     * array of that many null slots.
     */
    public static final Creator<CourseListBean> CREATOR = new Creator<CourseListBean>() {
        @Override
        public CourseListBean createFromParcel(Parcel in) {
            return new CourseListBean(in);
        }

        @Override
        public CourseListBean[] newArray(int size) {
            return new CourseListBean[size];
        }
    };
}

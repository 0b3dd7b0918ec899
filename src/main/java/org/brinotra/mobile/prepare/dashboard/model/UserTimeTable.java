/*
 * Holds one timetable row, with chapter and subject ids and names, a subject image, start and end
 * dates kept as raw strings, a status code and a page number, and passes it through a Parcel. The
 * dates are never parsed here, so whatever text is set is written and read back unchanged.
 * writeToParcel and the Parcel constructor share an order of eleven values, and CREATOR at the
 * bottom of the class connects the constructor to the platform.
 */
package org.brinotra.mobile.prepare.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserTimeTable  implements Parcelable {
    private int userTimeTableId;
    private int chapter_exam_id;
    private int chapter_id;
    private String chapter_exam_name;
    private int subject_id;
    private String subject_name;
    private String subject_image;
    private String start_date;
    private String end_date;
    private int status;
    private int page_number;

    /**
     * Empty constructor; ints start at 0 and strings at null.
     */
    public UserTimeTable() {
    }

    /**
     * Reads in writeToParcel's order. subject_image is the seventh value, directly after
     * subject_name, even though its accessors are declared after getStatus. Moving it on one side
     * only would put the image text into start_date.
     */
    protected UserTimeTable(Parcel in) {
        userTimeTableId = in.readInt();
        chapter_exam_id = in.readInt();
        chapter_id = in.readInt();
        chapter_exam_name = in.readString();
        subject_id = in.readInt();
        subject_name = in.readString();
        subject_image = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        status = in.readInt();
        // page_number is the final int in the parcel.
        page_number = in.readInt();
    }


    public int getUserTimeTableId() {
        return userTimeTableId;
    }

    public void setUserTimeTableId(int userTimeTableId) {
        this.userTimeTableId = userTimeTableId;
    }

    public int getChapter_exam_id() {
        return chapter_exam_id;
    }

    public void setChapter_exam_id(int chapter_exam_id) {
        this.chapter_exam_id = chapter_exam_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_exam_name() {
        return chapter_exam_name;
    }

    public void setChapter_exam_name(String chapter_exam_name) {
        this.chapter_exam_name = chapter_exam_name;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubject_image() {
        return subject_image;
    }

    public void setSubject_image(String subject_image) {
        this.subject_image = subject_image;
    }

    public int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    /**
     * start_date and end_date go out as plain text. status and page_number are ints with no range
     * check, so any value, including a negative one, passes through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userTimeTableId);
        dest.writeInt(chapter_exam_id);
        dest.writeInt(chapter_id);
        dest.writeString(chapter_exam_name);
        dest.writeInt(subject_id);
        dest.writeString(subject_name);
        dest.writeString(subject_image);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeInt(status);
        dest.writeInt(page_number);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }

    /**
     * Declared after the methods, but as a static field it is set when the class is initialized,
     * so its place in the source does not affect parceling.
     */
    public static final Creator<UserTimeTable> CREATOR = new Creator<UserTimeTable>() {
        @Override
        public UserTimeTable createFromParcel(Parcel in) {
            return new UserTimeTable(in);
        }

        @Override
        public UserTimeTable[] newArray(int size) {
            return new UserTimeTable[size];
        }
    };
}

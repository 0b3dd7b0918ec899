/*
 * Carries one requestee's profile data (name, image URL, expert details, flags and counts) as a
 * mutable bean that Android can pass between components inside a Parcel. A Parcel has no field
 * names, so the protected Parcel constructor and writeToParcel must handle the same ten fields in
 * the same order. CREATOR is the entry point Android uses to rebuild instances from that stream.
 */
package org.brinotra.mobile.qna.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Requestee implements Parcelable {


  private int id;

  private String user_name;
  private String user_image_url;
  private String expert_details;
  private boolean requestee_added;
  private int uid;
  private int badges;
  private boolean is_expert;
  private boolean is_student_expert;
  private int answer_count;
  /**
   * Android looks up this public static field by name to unparcel Requestee objects; newArray only
   * allocates an empty array of the requested size.
   */
  public static final Creator<Requestee> CREATOR = new Creator<Requestee>() {
    @Override
    public Requestee createFromParcel(Parcel in) {
      return new Requestee(in);
    }

    @Override
    public Requestee[] newArray(int size) {
      return new Requestee[size];
    }
  };

  public Requestee() {

  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them: int, three strings, flag byte,
   * two ints, two flag bytes, int. Adding, removing or reordering a field here without the same
   * change in writeToParcel shifts every later read onto the wrong bytes.
   */
  protected Requestee(Parcel in) {
    id = in.readInt();
    user_name = in.readString();
    user_image_url = in.readString();
    expert_details = in.readString();
    // Each boolean travels as one byte, and any non-zero byte reads back as true: the 1 written
    // for true restores true, and the 0 written for false restores false.
    requestee_added = in.readByte() != 0;
    uid = in.readInt();
    badges = in.readInt();
    is_expert = in.readByte() != 0;
    is_student_expert = in.readByte() != 0;
    answer_count = in.readInt();
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getUser_name() {
    return user_name;
  }

  public void setUser_name(String user_name) {
    this.user_name = user_name;
  }

  public String getUser_image_url() {
    return user_image_url;
  }

  public void setUser_image_url(String user_image_url) {
    this.user_image_url = user_image_url;
  }

  public String getExpert_details() {
    return expert_details;
  }

  public void setExpert_details(String expert_details) {
    this.expert_details = expert_details;
  }

  public boolean isRequestee_added() {
    return requestee_added;
  }

  public void setRequestee_added(boolean requestee_added) {
    this.requestee_added = requestee_added;
  }

  public int getUid() {
    return uid;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }

  public int getBadges() {
    return badges;
  }

  public void setBadges(int badges) {
    this.badges = badges;
  }

  public boolean isIs_expert() {
    return is_expert;
  }

  public void setIs_expert(boolean is_expert) {
    this.is_expert = is_expert;
  }

  public boolean isIs_student_expert() {
    return is_student_expert;
  }

  public void setIs_student_expert(boolean is_student_expert) {
    this.is_student_expert = is_student_expert;
  }

  public int getAnswer_count() {
    return answer_count;
  }

  public void setAnswer_count(int answer_count) {
    this.answer_count = answer_count;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(user_name);
    dest.writeString(user_image_url);
    dest.writeString(expert_details);
    dest.writeByte((byte) (requestee_added ? 1 : 0));
    dest.writeInt(uid);
    dest.writeInt(badges);
    dest.writeByte((byte) (is_expert ? 1 : 0));
    dest.writeByte((byte) (is_student_expert ? 1 : 0));
    dest.writeInt(answer_count);
  }
}

/*
 * Adds five expert fields to the view-typed parcelable base so an expert entry can travel in a
 * Parcel. Writing calls the base first, which puts the view type ahead of the expert fields, and
 * the Parcel constructor reads in the identical order: view type, uid, description, title, image,
 * name.
 */
package org.brinotra.mobile.models.btechcompanion;

import android.os.Parcel;

public class Experts extends WebinarDetailBean {

    private int expert_uid;
    /**
     * With the no-argument constructor the text fields start empty rather than null; the image has
     * no default.
     */
    private String expert_description = "";
    private String expert_title = "";
    private String expert_image;
    private String expert_name = "";

    public Experts() {
    }

    public Experts(Parcel in) {
        // Must run before the reads below because the base wrote its view type first; reordering
        // any read here or in writeToParcel shifts every later field.
        super(in);
        expert_uid = in.readInt();
        expert_description = in.readString();
        expert_title = in.readString();
        expert_image = in.readString();
        expert_name = in.readString();
    }

    public int getExpert_uid() {
        return expert_uid;
    }

    public void setExpert_uid(int expert_uid) {
        this.expert_uid = expert_uid;
    }

    public String getExpert_description() {
        return expert_description;
    }

    public void setExpert_description(String expert_description) {
        this.expert_description = expert_description;
    }

    public String getExpert_title() {
        return expert_title;
    }

    public void setExpert_title(String expert_title) {
        this.expert_title = expert_title;
    }

    public String getExpert_image() {
        return expert_image;
    }

    public void setExpert_image(String expert_image) {
        this.expert_image = expert_image;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(expert_uid);
        dest.writeString(expert_description);
        dest.writeString(expert_title);
        dest.writeString(expert_image);
        dest.writeString(expert_name);
    }

    /**
     * Lets a Parcel recreate this subclass itself, since the abstract base cannot be instantiated.
     */
    public static final Creator<Experts> CREATOR = new Creator<Experts>() {
        @Override
        public Experts createFromParcel(Parcel in) {
            return new Experts(in);
        }

        @Override
        public Experts[] newArray(int size) {
            return new Experts[size];
        }
    };

}

/*
 * Describes one admission form entry: a numeric id, two boolean flags, a name, microsite type and
 * URL, a logo and highlights text. writeToParcel flattens the fields in a fixed order. The Parcel
 * constructor, called through CREATOR, reads them back in that same order.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AdmissionBuddyListBean implements Parcelable {
    private int form_id;
    private boolean apply_status;
    private boolean extra_fields;
    private String form_name;
    private String microsite_type;
    private String microsite_url;
    private String colg_logo;
    private String highlights;

    public AdmissionBuddyListBean() {
    }

    /**
     * Order must mirror writeToParcel: one int, two bytes, then five strings. Each boolean arrives
     * as a byte, and any non-zero value reads as true, so the 1 and 0 written for true and false
     * restore the original values.
     */
    protected AdmissionBuddyListBean(Parcel in) {
        form_id = in.readInt();
        apply_status = in.readByte() != 0;
        extra_fields = in.readByte() != 0;
        form_name = in.readString();
        microsite_type = in.readString();
        microsite_url = in.readString();
        colg_logo = in.readString();
        highlights = in.readString();
    }

    /**
     * Used by Android to rebuild beans from a Parcel; Parcelable lookups expect the field to be
     * named CREATOR.
     */
    public static final Creator<AdmissionBuddyListBean> CREATOR = new Creator<AdmissionBuddyListBean>() {
        @Override
        public AdmissionBuddyListBean createFromParcel(Parcel in) {
            return new AdmissionBuddyListBean(in);
        }

        @Override
        public AdmissionBuddyListBean[] newArray(int size) {
            return new AdmissionBuddyListBean[size];
        }
    };

    public void setForm_id(int form_id) {
        this.form_id = form_id;
    }

    public int getForm_id() {
        return form_id;
    }

    public void setApply_status(boolean apply_status) {
        this.apply_status = apply_status;
    }

    public boolean isApply_status() {
        return apply_status;
    }

    public void setExtra_fields(boolean extra_fields) {
        this.extra_fields = extra_fields;
    }

    public boolean isExtra_fields() {
        return extra_fields;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }

    public String getForm_name() {
        return form_name;
    }

    public void setMicrosite_type(String microsite_type) {
        this.microsite_type = microsite_type;
    }

    public String getMicrosite_type() {
        return microsite_type;
    }

    public void setMicrosite_url(String microsite_url) {
        this.microsite_url = microsite_url;
    }

    public String getMicrosite_url() {
        return microsite_url;
    }

    public void setColg_logo(String colg_logo) {
        this.colg_logo = colg_logo;
    }

    public String getColg_logo() {
        return colg_logo;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public String getHighlights() {
        return highlights;
    }

    /**
     * Returns 0 since none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(form_id);
        // Each flag becomes one byte, 1 for true and 0 for false, which the Parcel constructor
        // turns back with != 0.
        dest.writeByte((byte) (apply_status ? 1 : 0));
        dest.writeByte((byte) (extra_fields ? 1 : 0));
        dest.writeString(form_name);
        dest.writeString(microsite_type);
        dest.writeString(microsite_url);
        dest.writeString(colg_logo);
        dest.writeString(highlights);
    }
}

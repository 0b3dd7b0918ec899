/*
 * Carries five tracking and page strings (three utm values, a page URL and an action-location
 * prefix) that one Android component can hand to another through a Parcel. Fields start as empty
 * strings and are changed through plain setters. writeToParcel and the Parcel constructor write
 * and read them in one fixed order.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AdmBuddyScreenWidgetBean implements Parcelable {
    private String utm_source = "";
    private String utm_medium = "";
    private String utm_campaign = "";
    private String page_url = "";
    private String action_location_prefix = "";

    public AdmBuddyScreenWidgetBean() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; swapping either side would
     * put, say, the medium into utm_source. A field written as null comes back null, so the
     * empty-string defaults only hold for beans built with the no-arg constructor.
     */
    protected AdmBuddyScreenWidgetBean(Parcel in) {
        utm_source = in.readString();
        utm_medium = in.readString();
        utm_campaign = in.readString();
        page_url = in.readString();
        action_location_prefix = in.readString();
    }

    /**
     * Lets Android rebuild beans, and arrays of them, from a Parcel; the field must keep the name
     * CREATOR.
     */
    public static final Creator<AdmBuddyScreenWidgetBean> CREATOR = new Creator<AdmBuddyScreenWidgetBean>() {
        @Override
        public AdmBuddyScreenWidgetBean createFromParcel(Parcel in) {
            return new AdmBuddyScreenWidgetBean(in);
        }

        @Override
        public AdmBuddyScreenWidgetBean[] newArray(int size) {
            return new AdmBuddyScreenWidgetBean[size];
        }
    };

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public String getUtm_source() {
        return utm_source;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public String getUtm_medium() {
        return utm_medium;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setAction_location_prefix(String action_location_prefix) {
        this.action_location_prefix = action_location_prefix;
    }

    public String getAction_location_prefix() {
        return action_location_prefix;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(utm_source);
        dest.writeString(utm_medium);
        dest.writeString(utm_campaign);
        dest.writeString(page_url);
        dest.writeString(action_location_prefix);
    }
}

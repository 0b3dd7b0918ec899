/*
 * Carries one item's title, description, URL, image, icon id, id and extra text, plus an optional
 * list of companion locations, and crosses Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair: the constructor reads the values in
 * exactly the order writeToParcel writes them. CREATOR is the entry point Android uses to reach
 * that constructor. The companion list is handled only through its accessors and does not travel
 * in the parcel.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PackageItem implements Parcelable {

    private String item_title;
    private String item_description;
    private String item_url;
    private String item_image;
    private int productIconId;
    private String item_id;
    private String extra_text;

    /**
     * Not written to the parcel, so an instance rebuilt through CREATOR holds null here.
     */
    private ArrayList<CompanionLocationModel> companionLocationModels;

    public PackageItem() {

    }

    /**
     * Reads the six strings and one int in writeToParcel's order. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected PackageItem(Parcel in) {
        item_title = in.readString();
        item_description = in.readString();
        item_url = in.readString();
        item_image = in.readString();
        productIconId = in.readInt();
        item_id = in.readString();
        extra_text = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates the
     * array and leaves every slot null.
     */
    public static final Creator<PackageItem> CREATOR = new Creator<PackageItem>() {
        @Override
        public PackageItem createFromParcel(Parcel in) {
            return new PackageItem(in);
        }

        @Override
        public PackageItem[] newArray(int size) {
            return new PackageItem[size];
        }
    };

    public String getItem_title() {
        return this.item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getItem_description() {
        return item_description;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getItem_image() {
        return item_image;
    }

    public void setItem_image(String item_image) {
        this.item_image = item_image;
    }

    public int getProductIconId() {
        return productIconId;
    }

    public void setProductIconId(int productIconId) {
        this.productIconId = productIconId;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getExtra_text() {
        return extra_text;
    }

    public void setExtra_text(String extra_text) {
        this.extra_text = extra_text;
    }

    public ArrayList<CompanionLocationModel> getCompanionLocationModels() {
        return companionLocationModels;
    }

    public void setCompanionLocationModels(ArrayList<CompanionLocationModel> companionLocationModels) {
        this.companionLocationModels = companionLocationModels;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.item_title);
        dest.writeString(item_description);
        dest.writeString(item_url);
        dest.writeString(item_image);
        dest.writeInt(productIconId);
        dest.writeString(item_id);
        dest.writeString(extra_text);
    }
}

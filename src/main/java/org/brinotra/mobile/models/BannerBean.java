/*
 * Wraps a list of banners as one HomeFeedBean entry with a position, and nests the Banner type for
 * each banner: id, type, name, an nid and an image URL. A parcelled BannerBean writes its position
 * and then the whole list. Each Banner is flattened through its own writeToParcel and rebuilt
 * through Banner.CREATOR. Banners compare equal by id, ignoring case.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BannerBean extends HomeFeedBean implements Parcelable {
    private ArrayList<Banner> bannerList;

    public BannerBean() {
        // Passes 2 to the HomeFeedBean constructor; Banner does the same.
        super(2);
    }

    /**
     * Reads position and then the list, the same order writeToParcel uses. bannerList is created
     * here before readList fills it, so a rebuilt bean never has a null list, even when the
     * sender's list was empty.
     */
    protected BannerBean(Parcel in) {
        position = in.readInt();
        bannerList = new ArrayList<>();
        // Banner's class loader is passed so Parcel can find Banner.CREATOR when it rebuilds each
        // element.
        in.readList(bannerList, Banner.class.getClassLoader());
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    public void setBannerList(ArrayList<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public ArrayList<Banner> getBannerList() {
        return bannerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        // writeList writes the element count and then each element along with its type, so
        // elements must be Parcelable or another type Parcel supports.
        dest.writeList(bannerList);
    }

    public static class Banner extends HomeFeedBean implements Parcelable {

        private String id;
        private String banner_type;
        private String banner_name;
        private String banner_nid;
        private String banner_img_url;

        public Banner() {
            super(2);
        }

        protected Banner(Parcel in) {
            id = in.readString();
            banner_type = in.readString();
            banner_name = in.readString();
            banner_nid = in.readString();
            banner_img_url = in.readString();
        }

        public static final Creator<Banner> CREATOR = new Creator<Banner>() {
            @Override
            public Banner createFromParcel(Parcel in) {
                return new Banner(in);
            }

            @Override
            public Banner[] newArray(int size) {
                return new Banner[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(banner_type);
            dest.writeString(banner_name);
            dest.writeString(banner_nid);
            dest.writeString(banner_img_url);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setBannerNid(String banner_nid) {
            this.banner_nid = banner_nid;
        }

        public String getBannerNid() {
            return banner_nid;
        }

        public void setBannerName(String banner_name) {
            this.banner_name = banner_name;
        }

        public String getBannerName() {
            return banner_name;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public void setBanner_img_url(String banner_img_url) {
            this.banner_img_url = banner_img_url;
        }

        public String getBanner_img_url() {
            return banner_img_url;
        }

        @Override
        public boolean equals(Object params) {
            // Requires the exact same runtime class, so an instance of any subclass never equals a
            // plain Banner. If either id is null the result is false; otherwise ids are compared
            // ignoring case, so "ab1" equals "AB1".
            if (params != null && params.getClass() == getClass()) {
                Banner banner = (Banner) params;
                if (id != null && banner.getId() != null) {
                    return banner.getId().equalsIgnoreCase(id);
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.id != null ? this.id.hashCode() : 0;
        }
    }
}

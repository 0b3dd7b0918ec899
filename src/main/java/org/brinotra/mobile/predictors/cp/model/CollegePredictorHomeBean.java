/*
 * Holds the data for a predictor home screen: a list of tool banners, two separate product lists,
 * a list of testimonials and a raw SparseArray. It also defines a standalone DynamicPitch type.
 * Every type here is Parcelable. Each writeToParcel writes fields in a fixed order, and the
 * matching Parcel constructor, reached through the static CREATOR, reads them back in that same
 * order, so the two must always be edited together. Nested lists are written with each element
 * type's own writeToParcel and rebuilt with that element type's CREATOR, and setters store the
 * references they receive.
 */
package org.brinotra.mobile.predictors.cp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.List;

/**
 * The outer container; its four lists and the SparseArray are the only state that crosses a
 * Parcel.
 */
public class CollegePredictorHomeBean implements Parcelable {

    /**
     * Written with writeTypedList, so a null list is written as a marker and comes back as null,
     * not as an empty list.
     */
    private List<ToolBannerBean> toolBannerBeanList;
    /**
     * Holds the same Product type as others_productList; only which list an item sits in separates
     * the two groups.
     */
    private List<Product> most_preferred_productList;
    private List<Product> others_productList;
    private List<TestimonialsBean> testimonialsBeanList;
    /**
     * Raw SparseArray written through Parcel's generic value writing, so each stored value must be
     * of a type Parcel can write.
     */
    private SparseArray stateMap;

    public CollegePredictorHomeBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: banners, preferred products, other
     * products, testimonials, then the state map. Swapping any two reads would hand one list's
     * bytes to another element type's CREATOR and corrupt everything after it.
     */
    protected CollegePredictorHomeBean(Parcel in) {
        toolBannerBeanList = in.createTypedArrayList(ToolBannerBean.CREATOR);
        most_preferred_productList = in.createTypedArrayList(Product.CREATOR);
        others_productList = in.createTypedArrayList(Product.CREATOR);
        testimonialsBeanList = in.createTypedArrayList(TestimonialsBean.CREATOR);
        stateMap= in.readSparseArray(SparseArray.class.getClassLoader());
    }

    /**
     * The Android framework looks up this static field by name to rebuild instances, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<CollegePredictorHomeBean> CREATOR = new Creator<CollegePredictorHomeBean>() {
        @Override
        public CollegePredictorHomeBean createFromParcel(Parcel in) {
            return new CollegePredictorHomeBean(in);
        }

        @Override
        public CollegePredictorHomeBean[] newArray(int size) {
            return new CollegePredictorHomeBean[size];
        }
    };

    public void setToolBannerBeanList(List<ToolBannerBean> toolBannerBeanList) {
        this.toolBannerBeanList = toolBannerBeanList;
    }

    public List<ToolBannerBean> getToolBannerBeanList() {
        return toolBannerBeanList;
    }

    public void setMost_preferred_productList(List<Product> most_preferred_productList) {
        this.most_preferred_productList = most_preferred_productList;
    }

    public List<Product> getMost_preferred_productList() {
        return most_preferred_productList;
    }

    public void setOthers_productList(List<Product> others_productList) {
        this.others_productList = others_productList;
    }

    public List<Product> getOthers_productList() {
        return others_productList;
    }

    public void setTestimonialsBeanList(List<TestimonialsBean> testimonialsBeanList) {
        this.testimonialsBeanList = testimonialsBeanList;
    }

    public List<TestimonialsBean> getTestimonialsBeanList() {
        return testimonialsBeanList;
    }

    /**
     * Returns 0 because none of the written fields carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(toolBannerBeanList);
        dest.writeTypedList(most_preferred_productList);
        dest.writeTypedList(others_productList);
        dest.writeTypedList(testimonialsBeanList);
        // Written last, so it is also read last.
        dest.writeSparseArray(stateMap);
    }

    public SparseArray getStateMap() {
        return stateMap;
    }

    public void setStateMap(SparseArray stateMap) {
        this.stateMap = stateMap;
    }

    /**
     * Banner data: a title, a list of highlight strings and a URL, parcelled in that order.
     */
    public static class ToolBannerBean implements Parcelable {

        private String banner_title;
        private List<String> banner_highlights;
        private String banner_url;

        public ToolBannerBean() {
        }

        /**
         * Mirrors writeToParcel: title, highlight list, then URL; a null highlight list
         * round-trips as null.
         */
        protected ToolBannerBean(Parcel in) {
            banner_title = in.readString();
            banner_highlights = in.createStringArrayList();
            banner_url = in.readString();
        }

        public static final Creator<ToolBannerBean> CREATOR = new Creator<ToolBannerBean>() {
            @Override
            public ToolBannerBean createFromParcel(Parcel in) {
                return new ToolBannerBean(in);
            }

            @Override
            public ToolBannerBean[] newArray(int size) {
                return new ToolBannerBean[size];
            }
        };

        public void setBanner_title(String banner_title) {
            this.banner_title = banner_title;
        }

        public String getBanner_title() {
            return banner_title;
        }

        public void setBanner_highlights(List<String> banner_highlights) {
            this.banner_highlights = banner_highlights;
        }

        public List<String> getBanner_highlights() {
            return banner_highlights;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getBanner_url() {
            return banner_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(banner_title);
            dest.writeStringList(banner_highlights);
            dest.writeString(banner_url);
        }
    }

    /**
     * A purchasable item with pricing, paid and purchased flags, session dates and an optional
     * parent product; it is stored in both product lists of the outer bean.
     */
    public static class Product implements Parcelable {
        /**
         * This default applies only to the no-argument constructor; the Parcel constructor
         * overwrites it with whatever string was written, including null.
         */
        private String type = "college_predictor";
        /**
         * Defaults to -1 when built with the no-argument constructor; like type, it is replaced by
         * the parcelled value when rebuilt from a Parcel.
         */
        private int parentProductId = -1;
        private boolean isSelected;
        private int id;
        private String largeDescription;
        private String product_name;
        private String description;
        private int price;
        private int offerPrice;
        private boolean is_paid;
        private boolean show_on_form;
        private String img_url;
        private boolean is_purchased;
        private int product_id;
        private String sessionExpireDate;
        private String sessionRenewDate;
        private String productExpireMessage;
        private String parentProductName;

        public Product() {
        }

        /**
         * Reads all eighteen fields in writeToParcel's order. Each boolean travels as one byte, so
         * true is written as 1 and read back as 1 != 0, which gives true. Any nonzero byte would
         * also read as true.
         */
        protected Product(Parcel in) {
            id = in.readInt();
            product_name = in.readString();
            description = in.readString();
            price = in.readInt();
            offerPrice = in.readInt();
            is_paid = in.readByte() != 0;
            show_on_form = in.readByte() != 0;
            img_url = in.readString();
            is_purchased = in.readByte() != 0;
            product_id = in.readInt();
            largeDescription = in.readString();
            sessionExpireDate = in.readString();
            sessionRenewDate = in.readString();
            productExpireMessage = in.readString();
            // The selection flag is parcelled too, so a selected product stays selected after
            // being passed through a Parcel.
            isSelected = in.readByte() != 0;
            type = in.readString();
            parentProductId = in.readInt();
            parentProductName = in.readString();
        }

        public static final Creator<Product> CREATOR = new Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel in) {
                return new Product(in);
            }

            @Override
            public Product[] newArray(int size) {
                return new Product[size];
            }
        };

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getParentProductId() {
            return parentProductId;
        }

        public void setParentProductId(int parentProductId) {
            this.parentProductId = parentProductId;
        }

        public String getParentProductName() {
            return parentProductName;
        }

        public void setParentProductName(String parentProductName) {
            this.parentProductName = parentProductName;
        }

        public String getSessionExpireDate() {
            return sessionExpireDate;
        }

        public void setSessionExpireDate(String sessionExpireDate) {
            this.sessionExpireDate = sessionExpireDate;
        }

        public String getSessionRenewDate() {
            return sessionRenewDate;
        }

        public void setSessionRenewDate(String sessionRenewDate) {
            this.sessionRenewDate = sessionRenewDate;
        }

        public String getProductExpireMessage() {
            return productExpireMessage;
        }

        public void setProductExpireMessage(String productExpireMessage) {
            this.productExpireMessage = productExpireMessage;
        }

        public String getLargeDescription() {
            return largeDescription;
        }

        public void setLargeDescription(String largeDescription) {
            this.largeDescription = largeDescription;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        /**
         * Gives the same instance as the CREATOR field.
         */
        public static Creator<Product> getCREATOR() {
            return CREATOR;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPrice() {
            return price;
        }

        public void setOfferPrice(int offerPrice) {
            this.offerPrice = offerPrice;
        }

        public int getOfferPrice() {
            return offerPrice;
        }

        public void setIs_paid(boolean is_paid) {
            this.is_paid = is_paid;
        }

        public boolean isIs_paid() {
            return is_paid;
        }

        public void setShow_on_form(boolean show_on_form) {
            this.show_on_form = show_on_form;
        }

        public boolean isShow_on_form() {
            return show_on_form;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setIs_purchased(boolean is_purchased) {
            this.is_purchased = is_purchased;
        }

        public boolean isIs_purchased() {
            return is_purchased;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(product_name);
            dest.writeString(description);
            dest.writeInt(price);
            dest.writeInt(offerPrice);
            dest.writeByte((byte) (is_paid ? 1 : 0));
            dest.writeByte((byte) (show_on_form ? 1 : 0));
            dest.writeString(img_url);
            dest.writeByte((byte) (is_purchased ? 1 : 0));
            dest.writeInt(product_id);
            dest.writeString(largeDescription);
            dest.writeString(sessionExpireDate);
            dest.writeString(sessionRenewDate);
            dest.writeString(productExpireMessage);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeString(type);
            dest.writeInt(parentProductId);
            dest.writeString(parentProductName);
        }
    }

    /**
     * A testimonial with four string fields; null strings are written and read back as null.
     */
    public static class TestimonialsBean implements Parcelable {

        private String name;
        private String education_Stream;
        private String pic;
        private String comment;

        public TestimonialsBean() {
        }

        /**
         * Reads name, stream, picture and comment in the order writeToParcel writes them.
         */
        protected TestimonialsBean(Parcel in) {
            name = in.readString();
            education_Stream = in.readString();
            pic = in.readString();
            comment = in.readString();
        }

        public static final Creator<TestimonialsBean> CREATOR = new Creator<TestimonialsBean>() {
            @Override
            public TestimonialsBean createFromParcel(Parcel in) {
                return new TestimonialsBean(in);
            }

            @Override
            public TestimonialsBean[] newArray(int size) {
                return new TestimonialsBean[size];
            }
        };

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setEducation_Stream(String education_Stream) {
            this.education_Stream = education_Stream;
        }

        public String getEducation_Stream() {
            return education_Stream;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment() {
            return comment;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(education_Stream);
            dest.writeString(pic);
            dest.writeString(comment);
        }
    }

    /**
     * Holds message texts, a list of branch names, an about text, a thumbs-up flag and an integer
     * position; it parcels itself in declaration order.
     */
    public static class DynamicPitch implements  Parcelable {

        private String congrats_messege;
        private String and_message;
        private List<String> branches;
        private String about;
        private boolean isThumbsup;
        private int about_pos;

        /**
         * Reads in writeToParcel's order; the branch list is rebuilt with createStringArrayList,
         * so a null list stays null.
         */
        protected DynamicPitch(Parcel in) {
            congrats_messege = in.readString();
            and_message = in.readString();
            branches = in.createStringArrayList();
            about = in.readString();
            // The flag is carried as a byte, with 1 for true and 0 for false.
            isThumbsup = in.readByte() != 0;
            about_pos = in.readInt();
        }

        public static final Creator<DynamicPitch> CREATOR = new Creator<DynamicPitch>() {
            @Override
            public DynamicPitch createFromParcel(Parcel in) {
                return new DynamicPitch(in);
            }

            @Override
            public DynamicPitch[] newArray(int size) {
                return new DynamicPitch[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(congrats_messege);
            dest.writeString(and_message);
            dest.writeStringList(branches);
            dest.writeString(about);
            dest.writeByte((byte) (isThumbsup ? 1 : 0));
            dest.writeInt(about_pos);
        }

        public boolean isThumbsup() {
            return isThumbsup;
        }

        public void setThumbsup(boolean thumbsup) {
            isThumbsup = thumbsup;
        }

        public int getAbout_pos() {
            return about_pos;
        }

        public void setAbout_pos(int about_pos) {
            this.about_pos = about_pos;
        }

        public DynamicPitch() {
        }

        public String getCongrats_messege() {
            return congrats_messege;
        }

        public void setCongrats_messege(String congrats_messege) {
            this.congrats_messege = congrats_messege;
        }

        public String getAnd_message() {
            return and_message;
        }

        public void setAnd_message(String and_message) {
            this.and_message = and_message;
        }

        public List<String> getBranches() {
            return branches;
        }

        public void setBranches(List<String> branches) {
            this.branches = branches;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}

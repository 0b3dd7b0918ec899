/*
 * Holds one college entry and moves between Android components as a Parcelable. The entry has
 * identity, link and location text, facility descriptions, ranks, exam, eligibility, chance and
 * cutoff text, and follower and review figures. Instances are either built with the empty
 * constructor and filled through setters, or rebuilt from a parcel through CREATOR, which calls
 * the protected Parcel constructor. That constructor and writeToParcel must list the same 29
 * fields in the same order with the same types, because a parcel carries values without names.
 * toString gives a one-line dump.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PathFinderCollege implements Parcelable {

    /**
     * Static field Android finds by name when unparceling. createFromParcel defers to the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<PathFinderCollege> CREATOR = new Creator<PathFinderCollege>() {
        @Override
        public PathFinderCollege createFromParcel(Parcel in) {
            return new PathFinderCollege(in);
        }

        @Override
        public PathFinderCollege[] newArray(int size) {
            return new PathFinderCollege[size];
        }
    };
    private static final long serialVersionUID = 1L;
    private String cutoff;
    private String message;
    private String eligibility;
    /**
     * Integer id, written with writeInt rather than writeString like its neighbours, so its parcel
     * slot must be read with readInt.
     */
    private int nid;
    private String title;
    private String link;
    private String webSite;
    private String city;
    private String establishment;
    private String boysHostel;
    private String girlsHostel;
    private String i_t_infrastrucure;
    private String cafeteria;
    private String audi;
    private int follower_count;
    /**
     * An int rather than a boolean. It is parcelled right after follower_count, and both are read
     * back with readInt.
     */
    private int isFollowed;
    /**
     * The only float field. In the parcel it comes 16th, after the two ints, and uses writeFloat
     * and readFloat.
     */
    private float review_rating;
    private String overallRank;
    private String stateRank;
    private String exam;
    private String medical;
    private String gym;
    private String library;
    private String contact;
    private String ownership;
    private String image_url;
    private String chance;
    private String sports;
    /**
     * Kept as text rather than a number, and it is the last value in the parcel.
     */
    private String reviewCount;

    /**
     * Leaves every field at its default: text fields null, nid, follower_count and isFollowed 0,
     * and review_rating 0.0f. Setters fill them afterwards.
     */
    public PathFinderCollege() {

    }

    /**
     * Reads in writeToParcel's order. The int third (nid) and the int, int, float run after audi
     * must stay aligned. For example, calling readString where writeInt was used shifts every
     * later value into the wrong field.
     */
    protected PathFinderCollege(Parcel in) {
        cutoff = in.readString();
        message = in.readString();
        nid = in.readInt();
        title = in.readString();
        link = in.readString();
        webSite = in.readString();
        city = in.readString();
        establishment = in.readString();
        boysHostel = in.readString();
        girlsHostel = in.readString();
        i_t_infrastrucure = in.readString();
        cafeteria = in.readString();
        audi = in.readString();
        follower_count = in.readInt();
        isFollowed = in.readInt();
        review_rating = in.readFloat();
        overallRank = in.readString();
        stateRank = in.readString();
        exam = in.readString();
        medical = in.readString();
        gym = in.readString();
        library = in.readString();
        contact = in.readString();
        ownership = in.readString();
        image_url = in.readString();
        chance = in.readString();
        // Read 27th here because writeToParcel writes it after chance, not at its declared
        // position. Parcel order, not declaration order, is what must match.
        eligibility = in.readString();
        sports = in.readString();
        reviewCount = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added to the class must be written here and read at the same position in the
        // Parcel constructor; otherwise it is lost or misread after the round trip.
        dest.writeString(cutoff);
        // writeString accepts null and readString returns it as null, so unset text fields come
        // back null rather than empty.
        dest.writeString(message);
        dest.writeInt(nid);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(webSite);
        dest.writeString(city);
        dest.writeString(establishment);
        dest.writeString(boysHostel);
        dest.writeString(girlsHostel);
        dest.writeString(i_t_infrastrucure);
        dest.writeString(cafeteria);
        dest.writeString(audi);
        dest.writeInt(follower_count);
        dest.writeInt(isFollowed);
        dest.writeFloat(review_rating);
        dest.writeString(overallRank);
        dest.writeString(stateRank);
        dest.writeString(exam);
        dest.writeString(medical);
        dest.writeString(gym);
        dest.writeString(library);
        dest.writeString(contact);
        dest.writeString(ownership);
        dest.writeString(image_url);
        dest.writeString(chance);
        dest.writeString(eligibility);
        dest.writeString(sports);
        dest.writeString(reviewCount);
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getGym() {
        return gym;
    }

    public void setGym(String gym) {
        this.gym = gym;
    }

    public String getLibrary() {
        return library;
    }

    public void setLibrary(String library) {
        this.library = library;
    }

    public String getMedical() {
        return medical;
    }

    public void setMedical(String medical) {
        this.medical = medical;
    }

    public void setAudi(String audi) {
        this.audi = audi;
    }

    public String getAudi() {
        return audi;
    }

    public void setBoysHostel(String boysHostel) {
        this.boysHostel = boysHostel;
    }

    public String getBoysHostel() {
        return boysHostel;
    }

    public void setCafeteria(String cafeteria) {
        this.cafeteria = cafeteria;
    }

    public String getCafeteria() {
        return cafeteria;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setEstablishment(String establishment) {
        this.establishment = establishment;
    }

    public String getEstablishment() {
        return establishment;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public String getExam() {
        return exam;
    }

    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public void setGirlsHostel(String girlsHostel) {
        this.girlsHostel = girlsHostel;
    }

    public String getGirlsHostel() {
        return girlsHostel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setI_t_infrastrucure(String i_t_infrastrucure) {
        this.i_t_infrastrucure = i_t_infrastrucure;
    }

    public String getI_t_infrastrucure() {
        return i_t_infrastrucure;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Accepts any int, including 0, which is also the value an unfilled instance reports.
     */
    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getNid() {
        return nid;
    }

    public void setOverallRank(String overallRank) {
        this.overallRank = overallRank;
    }

    public String getOverallRank() {
        return overallRank;
    }

    /**
     * Stores the float exactly as given, with no range check, so any value, negative included, is
     * kept.
     */
    public void setReviewRating(float review_rating) {
        this.review_rating = review_rating;
    }

    public float getReviewRating() {
        return review_rating;
    }

    public void setStateRank(String stateRank) {
        this.stateRank = stateRank;
    }

    public String getStateRank() {
        return stateRank;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setChance(String chance) {
        this.chance = chance;
    }

    public String getChance() {
        return chance;
    }

    public void setEligibility(String eligibility) {
        this.eligibility = eligibility;
    }

    public String getEligibility() {
        return eligibility;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public String getSports() {
        return sports;
    }

    public void setCutoff(String cutoff) {
        this.cutoff = cutoff;
    }

    public String getCutoff() {
        return cutoff;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    @Override
    public String toString() {
        // Joins name=value pairs with spaces and no quoting, so null text prints as null and the
        // rating prints in Java's default float form, such as 4.5. reviewCount is not included.
        return "Path finder college message=" + message + " eligibility=" + eligibility + " nid=" + nid + " title=" + title + " link=" + link + " website=" + webSite
                + " city=" + city + " establishment=" + establishment + " boys hostel=" + boysHostel + " girls hostel=" + girlsHostel + " infra=" + i_t_infrastrucure
                + " cafe=" + cafeteria + " audi=" + audi + " follower count=" + follower_count + " isfollwed=" + isFollowed + " rating=" + review_rating
                + " overall rank=" + overallRank + " state rank=" + stateRank + " exams=" + exam + " medical=" + medical + " sports=" + sports
                + " gym=" + gym + " library=" + library + " contact=" + contact + " ownership=" + ownership + " image=" + image_url + " chance=" + chance
                + " cutoff=" + cutoff
                ;
    }
}

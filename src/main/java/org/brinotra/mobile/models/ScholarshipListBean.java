/*
 * Holds one scholarship listing and passes it between Android components as a Parcelable. The
 * listing includes ids, sponsor type, logo, title, type, apply and download links, file name and
 * size, amount, expenses covered, a shortlist flag and a list of date maps. Thirteen fields are
 * written as plain strings. dateList is turned into one string with Utils.writeString and rebuilt
 * with Utils.read, using the same Gson TypeToken type on both sides. The private Parcel
 * constructor is reachable only through CREATOR.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

public class ScholarshipListBean implements Parcelable {
    private String nid;
    private String sponsorType;
    private String logoUrl;
    private String title;
    private String scholtype;
    private String applyLink;
    private String downloadLink;
    private String amountAwarded;
    private String expenseCovered;
    /**
     * Each entry is a map from string keys to string values in insertion order. It is the only
     * field that is not written directly and instead crosses the Parcel as a single string.
     */
    private ArrayList<LinkedHashMap<String,String>> dateList;
    private String fileName;
    private String fileSize;
    private String isShortlisted;
    private String colgScholarshipId;

    /**
     * Reads in the exact order writeToParcel writes. Any change to one side needs the same change
     * to the other, or values land in the wrong fields.
     */
    private ScholarshipListBean(Parcel in){
        nid = in.readString();
        sponsorType = in.readString();
        logoUrl = in.readString();
        title = in.readString();
        scholtype = in.readString();
        applyLink = in.readString();
        downloadLink = in.readString();
        // fileSize comes before fileName here and in writeToParcel, the reverse of the field
        // declarations. If only one side changes, the two values swap.
        fileSize = in.readString();
        fileName = in.readString();
        amountAwarded = in.readString();
        expenseCovered = in.readString();
        // Turns the string at this slot back into the list with Utils.read and the same generic
        // type used when writing. The result is cast without a check, so both TypeToken types must
        // stay identical.
        dateList = (ArrayList<LinkedHashMap<String,String>>) Utils.read(in.readString(), new TypeToken<ArrayList<LinkedHashMap<String,String>>>() {}.getType());
        isShortlisted = in.readString();
        colgScholarshipId = in.readString();
    }

    /**
     * Builds an empty bean for the setters to fill, with every field null.
     */
    public ScholarshipListBean(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nid);
        dest.writeString(sponsorType);
        dest.writeString(logoUrl);
        dest.writeString(title);
        dest.writeString(scholtype);
        dest.writeString(applyLink);
        dest.writeString(downloadLink);
        dest.writeString(fileSize);
        dest.writeString(fileName);
        dest.writeString(amountAwarded);
        dest.writeString(expenseCovered);
        // The anonymous TypeToken subclass captures the full generic type, ArrayList of
        // LinkedHashMap of String to String, which a plain class literal cannot express.
        String arrayListToString = Utils.writeString(dateList,new TypeToken<ArrayList<LinkedHashMap<String,String>>>() {}.getType());
        // Logs the converted string under the tag "Bean" each time the bean is parcelled.
        Utils.printLog("Bean","Map stirng - "+arrayListToString);
        // This slot lies between expenseCovered and isShortlisted, the same position the
        // constructor reads it from.
        dest.writeString(arrayListToString);
        dest.writeString(isShortlisted);
        dest.writeString(colgScholarshipId);
    }

    public String getColgScholarshipId() {
        return colgScholarshipId;
    }

    public void setColgScholarshipId(String colgScholarshipId) {
        this.colgScholarshipId = colgScholarshipId;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getSponsorType() {
        return sponsorType;
    }

    public void setSponsorType(String sponsorType) {
        this.sponsorType = sponsorType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScholtype() {
        return scholtype;
    }

    public void setScholtype(String scholtype) {
        this.scholtype = scholtype;
    }

    public String getApplyLink() {
        return applyLink;
    }

    public void setApplyLink(String applyLink) {
        this.applyLink = applyLink;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getAmountAwarded() {
        return amountAwarded;
    }

    public void setAmountAwarded(String amountAwarded) {
        this.amountAwarded = amountAwarded;
    }

    public String getExpenseCovered() {
        return expenseCovered;
    }

    public void setExpenseCovered(String expenseCovered) {
        this.expenseCovered = expenseCovered;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public ArrayList<LinkedHashMap<String, String>> getDateList() {
        return dateList;
    }

    public void setDateList(ArrayList<LinkedHashMap<String, String>> dateList) {
        this.dateList = dateList;
    }

    public String getFileName() {
        return fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public String getFileSize() {
        return fileSize;
    }
    public void setFileSize(String fileSize) {this.fileSize = fileSize;}
    public String getIsShortlisted() {return isShortlisted;}
    public void setIsShortlisted(String isShortlisted) {this.isShortlisted = isShortlisted;}

    /**
     * Android calls this to rebuild beans and typed arrays when unparcelling.
     */
    public static final Creator<ScholarshipListBean> CREATOR = new Creator<ScholarshipListBean>() {
        @Override
        public ScholarshipListBean createFromParcel(Parcel in) {
            return new ScholarshipListBean(in);
        }

        @Override
        public ScholarshipListBean[] newArray(int size) {
            return new ScholarshipListBean[size];
        }
    };
}

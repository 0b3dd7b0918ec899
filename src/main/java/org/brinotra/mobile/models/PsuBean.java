/*
 * Holds one PSU vacancy record (identifiers, post, vacancy count, pay range, application dates,
 * chance and eligibility text, score-card note and logo) and passes it between Android components
 * as a Parcelable. Instances are built empty and filled through the setters, or rebuilt from a
 * Parcel by CREATOR, which calls the Parcel constructor. writeToParcel and that constructor must
 * move the fields in exactly the same order. getAllSub turns the populated fields into an ordered
 * list of label/value pairs and skips each field that is blank or not positive.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.views.BaseActivity;

public class PsuBean implements Parcelable{

    private int psuId;
    private String psuName;
    private int postId;
    private String postName;
    private int totalVacancies;
    /**
     * Pay values are whole numbers. getAllSub treats zero or a negative number as "not given" and
     * leaves that bound out of the pay-scale row.
     */
    private int minPayScale;
    private int maxPayScale;
    private String appEndDate;
    private String chance;
    private String chanceReason;
    private String appStartDate;
    private String eligibility;
    private String validScoreCard;
    private String psuLogo;
    private String application_date_msg;

    public String getApplication_date_msg() {
        return application_date_msg;
    }

    public void setApplication_date_msg(String application_date_msg) {
        this.application_date_msg = application_date_msg;
    }

    public int getPsuId() {
        return psuId;
    }

    public void setPsuId(int psuId) {
        this.psuId = psuId;
    }

    public String getPsuName() {
        return psuName;
    }

    public void setPsuName(String psuName) {
        this.psuName = psuName;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public int getTotalVacancies() {
        return totalVacancies;
    }

    public void setTotalVacancies(int totalVacancies) {
        this.totalVacancies = totalVacancies;
    }

    public int getMinPayScale() {
        return minPayScale;
    }

    public void setMinPayScale(int minPayScale) {
        this.minPayScale = minPayScale;
    }

    public int getMaxPayScale() {
        return maxPayScale;
    }

    public void setMaxPayScale(int maxPayScale) {
        this.maxPayScale = maxPayScale;
    }

    public String getAppEndDate() {
        return appEndDate;
    }

    public void setAppEndDate(String appEndDate) {
        this.appEndDate = appEndDate;
    }

    public String getAppStartDate() {
        return appStartDate;
    }

    public void setAppStartDate(String appStartDate) {
        this.appStartDate = appStartDate;
    }

    public String getChance() {
        return chance;
    }

    public void setChance(String chance) {
        this.chance = chance;
    }

    public String getChanceReason() {
        return chanceReason;
    }

    public void setChanceReason(String chanceReason) {
        this.chanceReason = chanceReason;
    }

    public String getEligibility() {
        return eligibility;
    }

    public void setEligibility(String eligibility) {
        this.eligibility = eligibility;
    }

    public String getPsuLogo() {
        return psuLogo;
    }

    public void setPsuLogo(String psuLogo) {
        this.psuLogo = psuLogo;
    }

    public String getValidScoreCard() {
        return validScoreCard;
    }

    public void setValidScoreCard(String validScoreCard) {
        this.validScoreCard = validScoreCard;
    }

    /**
     * Builds rows in a fixed order: post, vacancy, pay scale, start date, close date, score card.
     * A row is added only when its text passes StringUtils.isTextValid or its number is above
     * zero, so the list can be empty.
     */
    public List<Pair<String, String>> getAllSub(BaseActivity activity){
        List<Pair<String, String>> prewListSub = new ArrayList<>();
        if(StringUtils.isTextValid(postName)){
            Pair<String, String> pair = Pair.create("Offered Post : ", postName);
            prewListSub.add(pair);
        }

        if(totalVacancies > 0){
            Pair<String, String> pair = Pair.create("Vacancy : ", String.valueOf(totalVacancies));
            prewListSub.add(pair);
        }
        // The pattern "#,###" groups thousands with commas and drops decimals, so 25000 becomes
        // "25,000".
        DecimalFormat formatter = new DecimalFormat("#,###");
        String minStr = (minPayScale > 0)?formatter.format(minPayScale):null;
        String payScale = null;
        // Both bounds positive give a range: min 25000 and max 50000 become "25,000 -
        // 50,000/month". A positive max alone gives "50,000/month". A positive min with a max of
        // zero or less gives no pay row at all.
        if(StringUtils.isTextValid(minStr) && maxPayScale > 0){
            payScale = minStr + " - " + formatter.format(maxPayScale);
        }else if (maxPayScale > 0){
            payScale = formatter.format(maxPayScale);
        }
        // The suffix is appended only after a pay string exists, so an absent pay scale never
        // becomes a bare "/month".
        if(StringUtils.isTextValid(payScale)){
            payScale += "/month";
        }
        if(StringUtils.isTextValid(payScale)){
            Pair<String, String> pair = Pair.create("Pay Scale : ", payScale);
            prewListSub.add(pair);
        }
        if(StringUtils.isTextValid(appStartDate)){
            Pair<String, String> pair = Pair.create("Application Start Date : ", appStartDate);
            prewListSub.add(pair);
        }
        if(StringUtils.isTextValid(appEndDate)){
            Pair<String, String> pair = Pair.create("Application Close Date : ", appEndDate);
            prewListSub.add(pair);
        }
        if(StringUtils.isTextValid(validScoreCard)){
            // The score-card row carries an empty label string, unlike every other row here.
            Pair<String, String> pair = Pair.create("", validScoreCard);
            prewListSub.add(pair);
        }
        return prewListSub;
    }

    /**
     * Reads in the order writeToParcel writes, which differs from the field declarations:
     * appStartDate comes before appEndDate, and validScoreCard before chance. Changing either
     * method alone shifts every later field.
     */
    public PsuBean(Parcel in) {
        psuId = in.readInt();
        psuName = in.readString();
        postId = in.readInt();
        postName = in.readString();
        totalVacancies = in.readInt();
        minPayScale = in.readInt();
        maxPayScale = in.readInt();
        appStartDate = in.readString();
        appEndDate = in.readString();
        validScoreCard = in.readString();
        chance = in.readString();
        chanceReason = in.readString();
        eligibility = in.readString();
        psuLogo = in.readString();
        application_date_msg = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no special content such as file descriptors is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(psuId);
        dest.writeString(psuName);
        dest.writeInt(postId);
        dest.writeString(postName);
        dest.writeInt(totalVacancies);
        dest.writeInt(minPayScale);
        dest.writeInt(maxPayScale);
        dest.writeString(appStartDate);
        dest.writeString(appEndDate);
        dest.writeString(validScoreCard);
        dest.writeString(chance);
        dest.writeString(chanceReason);
        dest.writeString(eligibility);
        dest.writeString(psuLogo);
        dest.writeString(application_date_msg);
    }

    /**
     * Parcelable requires this static creator. The platform uses it to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<PsuBean> CREATOR = new Creator<PsuBean>() {
        @Override
        public PsuBean createFromParcel(Parcel in) {
            return new PsuBean(in);
        }

        @Override
        public PsuBean[] newArray(int size) {
            return new PsuBean[size];
        }
    };

    /**
     * Lets callers create an empty bean and fill it through the setters, beside the Parcel
     * constructor.
     */
    public PsuBean() {

    }
}

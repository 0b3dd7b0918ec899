/*
 * Groups a FeatureCpProduct, an appStatus string and an untyped SparseArray named stateMap.
 * stateMap is what writeToParcel stores and what the Parcel constructor restores, with CREATOR
 * linking the two.
 */
package org.brinotra.mobile.premium.home.dashboard.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class PremiumCpBean implements Parcelable {
   /**
    * featureCpProduct is public, so callers can change it directly as well as through its getter
    * and setter.
    */
   public FeatureCpProduct featureCpProduct;
   private String appStatus;
   /**
    * An untyped SparseArray maps int keys to values of any type, so callers must cast what they
    * take out.
    */
   private SparseArray stateMap;

    public PremiumCpBean() {
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public FeatureCpProduct getFeatureCpProduct() {
        return featureCpProduct;
    }

    public void setFeatureCpProduct(FeatureCpProduct featureCpProduct) {
        this.featureCpProduct = featureCpProduct;
    }

    public SparseArray getStateMap() {
        return stateMap;
    }

    public void setStateMap(SparseArray stateMap) {
        this.stateMap = stateMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The map is written as a single SparseArray entry, which the Parcel constructor reads
        // back with readSparseArray.
        dest.writeSparseArray(this.stateMap);
    }

    protected PremiumCpBean(Parcel in) {

        // readSparseArray needs a class loader to rebuild the stored values, and the one passed
        // here is SparseArray's own.
        this.stateMap = in.readSparseArray(SparseArray.class.getClassLoader());
    }

    public static final Creator<PremiumCpBean> CREATOR = new Creator<PremiumCpBean>() {
        @Override
        public PremiumCpBean createFromParcel(Parcel source) {
            return new PremiumCpBean(source);
        }

        @Override
        public PremiumCpBean[] newArray(int size) {
            return new PremiumCpBean[size];
        }
    };
}

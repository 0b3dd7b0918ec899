/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every instance round-trips as an empty object. Instances come only from CREATOR or
 * from subclasses.
 */
package org.brinotra.mobile.widgets.engUgCollegeWidget;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitedCollegeBean implements Parcelable {

    protected VisitedCollegeBean(Parcel in) {
    }

    public static final Creator<VisitedCollegeBean> CREATOR = new Creator<VisitedCollegeBean>() {
        @Override
        public VisitedCollegeBean createFromParcel(Parcel in) {
            return new VisitedCollegeBean(in);
        }

        @Override
        public VisitedCollegeBean[] newArray(int size) {
            return new VisitedCollegeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

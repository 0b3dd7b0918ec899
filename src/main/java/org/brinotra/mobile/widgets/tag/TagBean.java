/*
 * Holds one home-feed tag as an id, a display name and the inherited counts. It writes these to a
 * Parcel and reads them back in the fixed order id, name, counts.
 */
package org.brinotra.mobile.widgets.tag;

import android.os.Parcel;
import android.os.Parcelable;

import org.brinotra.mobile.models.HomeFeedBean;

public class TagBean extends HomeFeedBean implements Parcelable {

    public int tagId;
    public String tagName;

    public TagBean() {
        super(1);
    }

    private TagBean(Parcel in) {
        this.tagId = in.readInt();
        this.tagName = in.readString();
        this.counts = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tagId);
        dest.writeString(tagName);
        dest.writeInt(counts);
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel in) {
            return new TagBean(in);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

    /**
     * Returns o.counts minus this.counts, so higher counts sort first: counts 3 and 7 give 4 when
     * this is 3, placing the 7 ahead.
     */
    @Override
    public int compareTo(HomeFeedBean o) {
        return o.counts - this.counts;
    }
}

/*
 * Abstract parcelable base holding one int view type, written first to a Parcel; subclasses call
 * its Parcel constructor and writeToParcel before handling their own fields.
 */
package org.brinotra.mobile.models.btechcompanion;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class WebinarDetailBean implements Parcelable {

  private int ViewType;

  public WebinarDetailBean() {
  }

  protected WebinarDetailBean(Parcel in) {
    ViewType = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(ViewType);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int getViewType() {
    return ViewType;
  }

  public void setViewType(int viewType) {
    ViewType = viewType;
  }

}

/*
 * Wraps the facility_dialog layout, whose root must be a LinearLayout. inflate creates the tree
 * and defers to bind, which resolves five descendant views by id and returns them as final public
 * fields alongside the root. A missing view is reported as a NullPointerException naming its
 * resource, and no partly bound holder is returned.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FacilityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertinfoClose;

  @NonNull
  public final LinearLayout alertinfoTextLayout;

  @NonNull
  public final TextView alertinfoTitle;

  @NonNull
  public final RelativeLayout alertinfoTitlelayout;

  @NonNull
  public final ScrollView scrollview;

  private FacilityDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertinfoClose, @NonNull LinearLayout alertinfoTextLayout,
      @NonNull TextView alertinfoTitle, @NonNull RelativeLayout alertinfoTitlelayout,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.alertinfoClose = alertinfoClose;
    this.alertinfoTextLayout = alertinfoTextLayout;
    this.alertinfoTitle = alertinfoTitle;
    this.alertinfoTitlelayout = alertinfoTitlelayout;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacilityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacilityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params. With false the inflater returns
    // the layout root, which bind needs, and any attaching to the given parent is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.facility_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacilityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first view
    // that was not found, and views later in the sequence are not checked. Example: if
    // alertinfo_title is absent, id equals R.id.alertinfo_title when the block exits.
    missingId: {
      id = R.id.alertinfo_close;
      TextView alertinfoClose = rootView.findViewById(id);
      if (alertinfoClose == null) {
        break missingId;
      }

      id = R.id.alertinfo_text_layout;
      LinearLayout alertinfoTextLayout = rootView.findViewById(id);
      if (alertinfoTextLayout == null) {
        break missingId;
      }

      id = R.id.alertinfo_title;
      TextView alertinfoTitle = rootView.findViewById(id);
      if (alertinfoTitle == null) {
        break missingId;
      }

      id = R.id.alertinfo_titlelayout;
      RelativeLayout alertinfoTitlelayout = rootView.findViewById(id);
      if (alertinfoTitlelayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout. Otherwise a
      // ClassCastException is thrown, but only after all five lookups have succeeded.
      return new FacilityDialogBinding((LinearLayout) rootView, alertinfoClose,
          alertinfoTextLayout, alertinfoTitle, alertinfoTitlelayout, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

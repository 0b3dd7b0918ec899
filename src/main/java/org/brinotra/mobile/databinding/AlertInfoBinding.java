/*
 * Binds the alert_info layout, resolving six required child views under a RelativeLayout root.
 * Inflation goes through the two inflate overloads, which always hand the inflated root to bind;
 * code that already has the view can call bind directly. bind looks up each ID in turn, throws a
 * NullPointerException naming the first absent one, and otherwise builds an object whose fields
 * never change. It covers the same IDs as AlertInfo2Binding plus alertinfo_parent_layout and
 * alertinfo_subtitle.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AlertInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertinfoClose;

  @NonNull
  public final LinearLayout alertinfoParentLayout;

  @NonNull
  public final TextView alertinfoSubtitle;

  @NonNull
  public final LinearLayout alertinfoTextLayout;

  @NonNull
  public final TextView alertinfoTitle;

  @NonNull
  public final RelativeLayout alertinfoTitlelayout;

  /**
   * Private: instances are created only by bind after every view has been found.
   */
  private AlertInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertinfoClose,
      @NonNull LinearLayout alertinfoParentLayout, @NonNull TextView alertinfoSubtitle,
      @NonNull LinearLayout alertinfoTextLayout, @NonNull TextView alertinfoTitle,
      @NonNull RelativeLayout alertinfoTitlelayout) {
    this.rootView = rootView;
    this.alertinfoClose = alertinfoClose;
    this.alertinfoParentLayout = alertinfoParentLayout;
    this.alertinfoSubtitle = alertinfoSubtitle;
    this.alertinfoTextLayout = alertinfoTextLayout;
    this.alertinfoTitle = alertinfoTitle;
    this.alertinfoTitlelayout = alertinfoTitlelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the result is the layout root and not the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.alert_info, parent, false);
    // Adding to parent requires parent to be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, which the error message below reads after any break.
    int id;
    // Six lookups run in sequence; a missing alertinfo_subtitle, for instance, ends the block with
    // id equal to R.id.alertinfo_subtitle, and the last three views are not searched.
    missingId: {
      id = R.id.alertinfo_close;
      TextView alertinfoClose = rootView.findViewById(id);
      if (alertinfoClose == null) {
        break missingId;
      }

      id = R.id.alertinfo_parent_layout;
      LinearLayout alertinfoParentLayout = rootView.findViewById(id);
      if (alertinfoParentLayout == null) {
        break missingId;
      }

      id = R.id.alertinfo_subtitle;
      TextView alertinfoSubtitle = rootView.findViewById(id);
      if (alertinfoSubtitle == null) {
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

      // rootView has to be a RelativeLayout, or this cast throws ClassCastException.
      return new AlertInfoBinding((RelativeLayout) rootView, alertinfoClose, alertinfoParentLayout,
          alertinfoSubtitle, alertinfoTextLayout, alertinfoTitle, alertinfoTitlelayout);
    }
    // The resource name makes the exception message readable, e.g. one ending in alertinfo_close
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

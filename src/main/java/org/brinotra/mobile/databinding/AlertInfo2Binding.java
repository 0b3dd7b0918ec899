/*
 * Binds the alert_info2 layout by resolving four required child views under a RelativeLayout root
 * and keeping them in final fields. The inflate overloads inflate the layout without attaching,
 * optionally add it to a parent, and then delegate to bind. bind walks the IDs in a fixed order
 * and gives up at the first one that is absent.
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

public final class AlertInfo2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertinfoClose;

  @NonNull
  public final LinearLayout alertinfoTextLayout;

  @NonNull
  public final TextView alertinfoTitle;

  /**
   * Also a RelativeLayout, but unlike rootView it is found by ID lookup rather than by casting the
   * root.
   */
  @NonNull
  public final RelativeLayout alertinfoTitlelayout;

  private AlertInfo2Binding(@NonNull RelativeLayout rootView, @NonNull TextView alertinfoClose,
      @NonNull LinearLayout alertinfoTextLayout, @NonNull TextView alertinfoTitle,
      @NonNull RelativeLayout alertinfoTitlelayout) {
    this.rootView = rootView;
    this.alertinfoClose = alertinfoClose;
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
  public static AlertInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater while attachToRoot stays false, so the returned view is
    // this layout's root, ready for bind.
    View root = inflater.inflate(R.layout.alert_info2, parent, false);
    // Attaching happens only after inflation; a null parent with attachToParent true fails here
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInfo2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block, skipping the construction and the later lookups;
    // for example, a missing alertinfo_text_layout means alertinfo_title is never searched.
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

      // Only reached when all four lookups returned non-null views; the root cast requires the
      // inflated root to be a RelativeLayout.
      return new AlertInfo2Binding((RelativeLayout) rootView, alertinfoClose, alertinfoTextLayout,
          alertinfoTitle, alertinfoTitlelayout);
    }
    // Builds the error text from the resource name of the last ID tried, which is always the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

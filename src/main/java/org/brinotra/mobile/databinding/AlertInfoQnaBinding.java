/*
 * Binds the alert_info_qna layout, exposing its close text, title, title container and text
 * container through final fields. The inflate overloads and direct calls to bind all end in one
 * null-checked lookup per child, in a fixed order, and the first miss throws with the child's
 * resource name. Its IDs match those used by AlertInfo2Binding; each lookup searches only the
 * hierarchy under the rootView passed in.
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

public final class AlertInfoQnaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertinfoClose;

  @NonNull
  public final LinearLayout alertinfoTextLayout;

  @NonNull
  public final TextView alertinfoTitle;

  @NonNull
  public final RelativeLayout alertinfoTitlelayout;

  /**
   * Private and fed only by bind, which has already checked each argument for null.
   */
  private AlertInfoQnaBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertinfoClose,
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
  public static AlertInfoQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional unless attachToParent is true, in which case it must be non-null.
   */
  @NonNull
  public static AlertInfoQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, so bind gets the
    // RelativeLayout it casts to.
    View root = inflater.inflate(R.layout.alert_info_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInfoQnaBinding bind(@NonNull View rootView) {
    // Left as the ID of whichever lookup is under way, so a break carries the failing ID out of
    // the block.
    int id;
    // Break-on-first-miss: if alertinfo_title is absent, the alertinfo_titlelayout lookup never
    // runs and id remains R.id.alertinfo_title.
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

      // Requires a RelativeLayout root; a different root type causes ClassCastException here after
      // all lookups have succeeded.
      return new AlertInfoQnaBinding((RelativeLayout) rootView, alertinfoClose, alertinfoTextLayout,
          alertinfoTitle, alertinfoTitlelayout);
    }
    // Only reachable after a break, so id is never an ID whose view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

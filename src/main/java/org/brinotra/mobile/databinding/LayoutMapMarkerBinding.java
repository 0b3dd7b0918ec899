/*
 * Binds the map marker layout, whose RelativeLayout root doubles as parentLayout and contains
 * txtCollegeTitle. bind needs only one id lookup because the root itself fills parentLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutMapMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView txtCollegeTitle;

  private LayoutMapMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull TextView txtCollegeTitle) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.txtCollegeTitle = txtCollegeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkerBinding bind(@NonNull View rootView) {
    // The root view itself is the parent layout.
    RelativeLayout parentLayout = (RelativeLayout) rootView;

    // The cast above has already run, so a root that is not a RelativeLayout fails with
    // ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.txt_college_title;
      TextView txtCollegeTitle = rootView.findViewById(id);
      if (txtCollegeTitle == null) {
        break missingId;
      }

      // rootView and parentLayout are one object, so both fields and getRoot refer to the same
      // view.
      return new LayoutMapMarkerBinding((RelativeLayout) rootView, parentLayout, txtCollegeTitle);
    }
    // Reached only when txt_college_title is absent, the sole id checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

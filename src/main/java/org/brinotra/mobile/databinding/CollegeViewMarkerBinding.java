/*
 * Binds the marker layout, whose RelativeLayout root is the parent layout and holds one required
 * title view. inflate loads the layout and passes its root to bind, which either builds the
 * binding or throws with the id of the missing title.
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

public final class CollegeViewMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView txtCollegeTitle;

  private CollegeViewMarkerBinding(@NonNull RelativeLayout rootView,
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
  public static CollegeViewMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeViewMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.college_view_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of another type fails with ClassCastException
   * before the title is searched.
   */
  @NonNull
  public static CollegeViewMarkerBinding bind(@NonNull View rootView) {
    // The root view itself is the parent layout.
    RelativeLayout parentLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_college_title;
      TextView txtCollegeTitle = rootView.findViewById(id);
      if (txtCollegeTitle == null) {
        break missingId;
      }

      // rootView and parentLayout end up as the same object, so getRoot and parentLayout return
      // one view.
      return new CollegeViewMarkerBinding((RelativeLayout) rootView, parentLayout, txtCollegeTitle);
    }
    // With only one lookup, any failure here always names txt_college_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout row with two TextViews, txtCollegeNo and txtCounsName, which bind finds
 * once so callers set text through final fields. Both inflate overloads inflate the counselling
 * list layout and hand its root to bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutListDynamicpitchCounsellingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCollegeNo;

  @NonNull
  public final TextView txtCounsName;

  private LayoutListDynamicpitchCounsellingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtCollegeNo, @NonNull TextView txtCounsName) {
    this.rootView = rootView;
    this.txtCollegeNo = txtCollegeNo;
    this.txtCounsName = txtCounsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListDynamicpitchCounsellingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListDynamicpitchCounsellingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached later through addView, not through the inflater, so root stays the
    // inflated layout that bind expects.
    View root = inflater.inflate(R.layout.layout_list_dynamicpitch_counselling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListDynamicpitchCounsellingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txt_college_no;
      TextView txtCollegeNo = rootView.findViewById(id);
      if (txtCollegeNo == null) {
        break missingId;
      }

      id = R.id.txt_couns_name;
      // findViewById searches the root and its descendants, so the text view may sit at any depth
      // under the ConstraintLayout.
      TextView txtCounsName = rootView.findViewById(id);
      if (txtCounsName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutListDynamicpitchCounsellingBinding((ConstraintLayout) rootView, txtCollegeNo,
          txtCounsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a check-button layout made of a LinearLayout root and two TextViews for chance type and
 * colleges. The inflate overloads feed bind, which confirms both TextViews exist before building
 * the holder.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpCheckButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtChanceType;

  @NonNull
  public final TextView txtColleges;

  private LayoutCpCheckButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtChanceType, @NonNull TextView txtColleges) {
    this.rootView = rootView;
    this.txtChanceType = txtChanceType;
    this.txtColleges = txtColleges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpCheckButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpCheckButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than parent, and bind
    // then searches that root.
    View root = inflater.inflate(R.layout.layout_cp_check_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpCheckButtonBinding bind(@NonNull View rootView) {
    // Every lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // txt_chance_type is checked first, so if both TextViews are missing, the exception names it
      // rather than txt_colleges.
      id = R.id.txt_chance_type;
      TextView txtChanceType = rootView.findViewById(id);
      if (txtChanceType == null) {
        break missingId;
      }

      id = R.id.txt_colleges;
      TextView txtColleges = rootView.findViewById(id);
      if (txtColleges == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // here.
      return new LayoutCpCheckButtonBinding((LinearLayout) rootView, txtChanceType, txtColleges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_view_header layout: a LinearLayout root holding a child container and a state
 * picker. bind finds childLayout and statePicker by id and reuses the root as layoutStateDropdown.
 * It builds the binding only when both lookups succeed, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

public final class ListViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childLayout;

  /**
   * This is the same object as the root and as getRoot(); no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout layoutStateDropdown;

  @NonNull
  public final CFloatingLabelItemPicker statePicker;

  private ListViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childLayout, @NonNull LinearLayout layoutStateDropdown,
      @NonNull CFloatingLabelItemPicker statePicker) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.layoutStateDropdown = layoutStateDropdown;
    this.statePicker = statePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childLayout;
      LinearLayout childLayout = rootView.findViewById(id);
      if (childLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by findViewById, so id is not updated here and this
      // step cannot fail the missing-view check.
      LinearLayout layoutStateDropdown = (LinearLayout) rootView;

      id = R.id.statePicker;
      // findViewById is generic, so the view with this id must be a CFloatingLabelItemPicker, or
      // the assignment throws ClassCastException.
      CFloatingLabelItemPicker statePicker = rootView.findViewById(id);
      if (statePicker == null) {
        break missingId;
      }

      return new ListViewHeaderBinding((LinearLayout) rootView, childLayout, layoutStateDropdown,
          statePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the five views of the layout_adapter_compare_widget layout, with a CardView root that also
 * serves as cvPlacementDetails. The inflate methods build the tree and call bind. bind checks four
 * descendant ids in order and constructs the binding only when all are found. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAdapterCompareWidgetBinding implements ViewBinding {
  /**
   * Same CardView as cvPlacementDetails, because bind passes the root into both slots.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvPlacementDetails;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final TextView tvAddCollege;

  @NonNull
  public final TextView tvColgName;

  private LayoutAdapterCompareWidgetBinding(@NonNull CardView rootView,
      @NonNull CardView cvPlacementDetails, @NonNull FrameLayout flDelete,
      @NonNull LinearLayout llParentView, @NonNull TextView tvAddCollege,
      @NonNull TextView tvColgName) {
    this.rootView = rootView;
    this.cvPlacementDetails = cvPlacementDetails;
    this.flDelete = flDelete;
    this.llParentView = llParentView;
    this.tvAddCollege = tvAddCollege;
    this.tvColgName = tvColgName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCompareWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterCompareWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the card itself. Attaching later
    // by hand needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adapter_compare_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterCompareWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A cast rather than a lookup. A root that is not a CardView throws ClassCastException
      // before any id is checked.
      CardView cvPlacementDetails = (CardView) rootView;

      id = R.id.fl_delete;
      // The search covers the root's whole subtree. If fl_delete and tv_add_college were both
      // absent, fl_delete would be the one named.
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ll_parent_view;
      LinearLayout llParentView = rootView.findViewById(id);
      if (llParentView == null) {
        break missingId;
      }

      id = R.id.tv_add_college;
      TextView tvAddCollege = rootView.findViewById(id);
      if (tvAddCollege == null) {
        break missingId;
      }

      id = R.id.tv_colg_name;
      TextView tvColgName = rootView.findViewById(id);
      if (tvColgName == null) {
        break missingId;
      }

      return new LayoutAdapterCompareWidgetBinding((CardView) rootView, cvPlacementDetails, flDelete,
          llParentView, tvAddCollege, tvColgName);
    }
    // Runs only after a break, with id still set to the failed lookup, and formats it as a
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout row and exposes its two children, imgTick and txtBranches, as final fields;
 * inflate builds the view tree and bind finds both children by id or throws naming the first
 * absent one.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutListDynamicpitchBranchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView txtBranches;

  private LayoutListDynamicpitchBranchesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTick, @NonNull TextView txtBranches) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.txtBranches = txtBranches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListDynamicpitchBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListDynamicpitchBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching separately keeps root pointing at the
    // inflated layout rather than at parent, and a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_list_dynamicpitch_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListDynamicpitchBranchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are absent the error names img_tick.
      id = R.id.img_tick;
      ImageView imgTick = rootView.findViewById(id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.txt_branches;
      TextView txtBranches = rootView.findViewById(id);
      if (txtBranches == null) {
        break missingId;
      }

      return new LayoutListDynamicpitchBranchesBinding((LinearLayout) rootView, imgTick, txtBranches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

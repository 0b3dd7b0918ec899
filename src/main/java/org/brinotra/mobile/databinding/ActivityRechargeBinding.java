/*
 * Exposes the six views of the activity_recharge layout, which sit beneath a CoordinatorLayout
 * root. inflate creates the tree and passes it to bind, which looks up each ID in turn. bind
 * builds the binding only when all are present, and otherwise throws with the name of the first
 * absent ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final Toolbar toolbarCpRecharge;

  @NonNull
  public final TextView tvDiscription;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvReset;

  private ActivityRechargeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView toolBarTitle,
      @NonNull Toolbar toolbarCpRecharge, @NonNull TextView tvDiscription,
      @NonNull TextView tvHelp, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBarTitle = toolBarTitle;
    this.toolbarCpRecharge = toolbarCpRecharge;
    this.tvDiscription = tvDiscription;
    this.tvHelp = tvHelp;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root for bind. parent only
    // contributes layout parameters, and addView requires it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out to the error path. With recyclerView and
    // toolBarTitle found but toolbar_cp_recharge missing, id is R.id.toolbar_cp_recharge at the
    // break and the three remaining IDs are skipped.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_cp_recharge;
      Toolbar toolbarCpRecharge = rootView.findViewById(id);
      if (toolbarCpRecharge == null) {
        break missingId;
      }

      id = R.id.tv_discription;
      TextView tvDiscription = rootView.findViewById(id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; this cast is reached only after all six lookups
      // succeed.
      return new ActivityRechargeBinding((CoordinatorLayout) rootView, recyclerView, toolBarTitle,
          toolbarCpRecharge, tvDiscription, tvHelp, tvReset);
    }
    // Converts the stored ID to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

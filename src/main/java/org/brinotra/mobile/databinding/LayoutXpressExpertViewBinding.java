/*
 * Binds R.layout.layout_xpress_expert_view, an ImageView and two TextViews under a LinearLayout
 * root. inflate builds the tree and passes its root to bind, which looks up iv_expert,
 * tv_description and tv_expert_name in that order and throws NullPointerException naming the first
 * one absent. llExpert is the root itself, so llExpert and getRoot() return the same view.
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

public final class LayoutXpressExpertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpert;

  /**
   * Set in bind from the root cast, not found by id.
   */
  @NonNull
  public final LinearLayout llExpert;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpertName;

  private LayoutXpressExpertViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpert,
      @NonNull LinearLayout llExpert, @NonNull TextView tvDescription,
      @NonNull TextView tvExpertName) {
    this.rootView = rootView;
    this.ivExpert = ivExpert;
    this.llExpert = llExpert;
    this.tvDescription = tvDescription;
    this.tvExpertName = tvExpertName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXpressExpertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the call returns the inflated root; passing attachToParent true
   * requires a non-null parent for addView.
   */
  @NonNull
  public static LayoutXpressExpertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xpress_expert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpressExpertViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_expert;
      ImageView ivExpert = rootView.findViewById(id);
      if (ivExpert == null) {
        break missingId;
      }

      // No null check is needed because the root is never null. A root of another type throws
      // ClassCastException here, before tv_description and tv_expert_name are checked.
      LinearLayout llExpert = (LinearLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      TextView tvExpertName = rootView.findViewById(id);
      if (tvExpertName == null) {
        break missingId;
      }

      return new LayoutXpressExpertViewBinding((LinearLayout) rootView, ivExpert, llExpert,
          tvDescription, tvExpertName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

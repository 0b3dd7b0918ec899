/*
 * Binds the layout__recharge_row layout, rooted at a LinearLayout, to a radio image, an offer text
 * and the root itself. inflate defers to bind, which needs two child IDs and takes the third field
 * straight from the root.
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

public final class LayoutRechargeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvOffer;

  private LayoutRechargeRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadio,
      @NonNull LinearLayout llTop, @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.llTop = llTop;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout__recharge_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a row missing both iv_radio and tv_offer reports iv_radio.
      id = R.id.iv_radio;
      ImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      // Sits between the two lookups; because it is a plain cast, a root that is not a
      // LinearLayout fails with ClassCastException before tv_offer is searched.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.tv_offer;
      TextView tvOffer = rootView.findViewById(id);
      if (tvOffer == null) {
        break missingId;
      }

      return new LayoutRechargeRowBinding((LinearLayout) rootView, ivRadio, llTop, tvOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

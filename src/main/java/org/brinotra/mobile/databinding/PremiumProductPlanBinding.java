/*
 * Binds the premium_product_plan layout, exposing only its RelativeLayout root; no child views are
 * looked up or kept, so bind cannot fail on a missing ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PremiumProductPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root is the only state; there are no child fields to fill.
   */
  private PremiumProductPlanBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumProductPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumProductPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_product_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumProductPlanBinding bind(@NonNull View rootView) {
    // Gives an exception naming the parameter when a null root is passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The sole requirement on the view is that it is a RelativeLayout; any other class throws
    // ClassCastException.
    return new PremiumProductPlanBinding((RelativeLayout) rootView);
  }
}

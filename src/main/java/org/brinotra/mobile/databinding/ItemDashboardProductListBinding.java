/*
 * Holds typed references to the buy button and the four text views of the
 * item_dashboard_product_list layout, whose root is a LinearLayout. Callers get an instance from
 * either inflate overload, which inflates the layout and passes the root to bind, or by calling
 * bind on a root they inflated themselves. bind looks up each view by id under that root, in the
 * order declared. It either builds the instance or throws a NullPointerException naming the first
 * id it could not find.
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
import org.brinotra.mobile.prepare.Utils.widgets.CustomButton;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemDashboardProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnBuy;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvSaveAmount;

  @NonNull
  public final CustomTextView tvSellableProductGroupName;

  @NonNull
  public final CustomTextView tvStrikeAmount;

  private ItemDashboardProductListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnBuy, @NonNull CustomTextView tvAmount,
      @NonNull CustomTextView tvSaveAmount, @NonNull CustomTextView tvSellableProductGroupName,
      @NonNull CustomTextView tvStrikeAmount) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.tvAmount = tvAmount;
    this.tvSaveAmount = tvSaveAmount;
    this.tvSellableProductGroupName = tvSellableProductGroupName;
    this.tvStrikeAmount = tvStrikeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from the inflater and the result is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's LayoutParams be built for the
    // parent's type, while attaching stays with the check below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardProductListBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // All five views are required, so a layout lacking any of them makes bind throw rather than
      // return a partial binding.
      id = R.id.btnBuy;
      CustomButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      CustomTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_save_amount;
      CustomTextView tvSaveAmount = rootView.findViewById(id);
      if (tvSaveAmount == null) {
        break missingId;
      }

      id = R.id.tv_sellableProductGroupName;
      CustomTextView tvSellableProductGroupName = rootView.findViewById(id);
      if (tvSellableProductGroupName == null) {
        break missingId;
      }

      id = R.id.tv_strike_amount;
      CustomTextView tvStrikeAmount = rootView.findViewById(id);
      if (tvStrikeAmount == null) {
        break missingId;
      }

      return new ItemDashboardProductListBinding((LinearLayout) rootView, btnBuy, tvAmount,
          tvSaveAmount, tvSellableProductGroupName, tvStrikeAmount);
    }
    // getResourceName yields the full package:type/entry form of the id, so if tv_save_amount were
    // the first missing view, the message would end with id/tv_save_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

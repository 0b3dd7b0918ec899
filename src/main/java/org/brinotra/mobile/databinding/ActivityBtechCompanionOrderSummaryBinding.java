/*
 * Gives typed access to the views of the activity_btech_companion_order_summary layout, whose root
 * is a CoordinatorLayout. It exposes twenty-one view fields plus the root. inflate creates the
 * tree and always ends in bind, which can also be called on a tree inflated elsewhere. Unlike a
 * binding whose root doubles as a field, every public field here comes from its own id lookup.
 * bind either returns a binding with all twenty-one found or throws, naming the first id that
 * failed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityBtechCompanionOrderSummaryBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers to the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as TextView, so a Button or any other TextView subclass under btn_apply_coupon binds; a
   * view of an unrelated class fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView btnApplyCoupon;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final RelativeLayout couponContainer;

  @NonNull
  public final RelativeLayout couponExpandableContainer;

  @NonNull
  public final EditText editCouponCode;

  /**
   * Typed as plain View, so whatever view class the layout puts under this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View horizontalLineBottom;

  @NonNull
  public final View horizontalLineTop;

  /**
   * Also a plain View; no click handling or type beyond View is assumed here.
   */
  @NonNull
  public final View idRemoveCoupon;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final RelativeLayout layoutProduct;

  /**
   * Only the view is bound; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtActualPrice;

  @NonNull
  public final TextView txtCouponErrorMessage;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountAmount;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtLabelApplyCoupon;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtTotalOrder;

  @NonNull
  public final TextView txtTotalPrice;

  /**
   * Stores the references without checking them; non-null values come from bind having checked
   * each lookup.
   */
  private ActivityBtechCompanionOrderSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnApplyCoupon, @NonNull Button btnPayNow,
      @NonNull RelativeLayout couponContainer, @NonNull RelativeLayout couponExpandableContainer,
      @NonNull EditText editCouponCode, @NonNull View horizontalLineBottom,
      @NonNull View horizontalLineTop, @NonNull View idRemoveCoupon, @NonNull ImageView imageProduct,
      @NonNull RelativeLayout layoutProduct, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView txtActualPrice,
      @NonNull TextView txtCouponErrorMessage, @NonNull TextView txtDiscount,
      @NonNull TextView txtDiscountAmount, @NonNull TextView txtErrorMessage,
      @NonNull TextView txtLabelApplyCoupon, @NonNull TextView txtProduct,
      @NonNull TextView txtTotalOrder, @NonNull TextView txtTotalPrice) {
    this.rootView = rootView;
    this.btnApplyCoupon = btnApplyCoupon;
    this.btnPayNow = btnPayNow;
    this.couponContainer = couponContainer;
    this.couponExpandableContainer = couponExpandableContainer;
    this.editCouponCode = editCouponCode;
    this.horizontalLineBottom = horizontalLineBottom;
    this.horizontalLineTop = horizontalLineTop;
    this.idRemoveCoupon = idRemoveCoupon;
    this.imageProduct = imageProduct;
    this.layoutProduct = layoutProduct;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtActualPrice = txtActualPrice;
    this.txtCouponErrorMessage = txtCouponErrorMessage;
    this.txtDiscount = txtDiscount;
    this.txtDiscountAmount = txtDiscountAmount;
    this.txtErrorMessage = txtErrorMessage;
    this.txtLabelApplyCoupon = txtLabelApplyCoupon;
    this.txtProduct = txtProduct;
    this.txtTotalOrder = txtTotalOrder;
    this.txtTotalPrice = txtTotalPrice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtechCompanionOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the caller must add getRoot to a container, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtechCompanionOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; a given parent still supplies
    // that root's layout params.
    View root = inflater.inflate(R.layout.activity_btech_companion_order_summary, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtechCompanionOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the first missing view.
    int id;
    // Lookups follow field order and the first null breaks out with id still set. If both
    // txt_discount and txt_total_price are absent, the message names txt_discount. An incompatible
    // view class under an id fails with ClassCastException at the assignment instead.
    missingId: {
      id = R.id.btn_apply_coupon;
      TextView btnApplyCoupon = rootView.findViewById(id);
      if (btnApplyCoupon == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      Button btnPayNow = rootView.findViewById(id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      RelativeLayout couponContainer = rootView.findViewById(id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_expandable_container;
      RelativeLayout couponExpandableContainer = rootView.findViewById(id);
      if (couponExpandableContainer == null) {
        break missingId;
      }

      id = R.id.edit_coupon_code;
      EditText editCouponCode = rootView.findViewById(id);
      if (editCouponCode == null) {
        break missingId;
      }

      id = R.id.horizontal_line_bottom;
      View horizontalLineBottom = rootView.findViewById(id);
      if (horizontalLineBottom == null) {
        break missingId;
      }

      id = R.id.horizontal_line_top;
      View horizontalLineTop = rootView.findViewById(id);
      if (horizontalLineTop == null) {
        break missingId;
      }

      id = R.id.id_remove_coupon;
      View idRemoveCoupon = rootView.findViewById(id);
      if (idRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.image_product;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.layout_product;
      RelativeLayout layoutProduct = rootView.findViewById(id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_actual_price;
      TextView txtActualPrice = rootView.findViewById(id);
      if (txtActualPrice == null) {
        break missingId;
      }

      id = R.id.txt_coupon_error_message;
      TextView txtCouponErrorMessage = rootView.findViewById(id);
      if (txtCouponErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = rootView.findViewById(id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount_amount;
      TextView txtDiscountAmount = rootView.findViewById(id);
      if (txtDiscountAmount == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_label_apply_coupon;
      TextView txtLabelApplyCoupon = rootView.findViewById(id);
      if (txtLabelApplyCoupon == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextView txtProduct = rootView.findViewById(id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_total_order;
      TextView txtTotalOrder = rootView.findViewById(id);
      if (txtTotalOrder == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      TextView txtTotalPrice = rootView.findViewById(id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // The root's type is checked only here. A root that is not a CoordinatorLayout passes all
      // twenty-one lookups and then throws ClassCastException.
      return new ActivityBtechCompanionOrderSummaryBinding((CoordinatorLayout) rootView,
          btnApplyCoupon, btnPayNow, couponContainer, couponExpandableContainer, editCouponCode,
          horizontalLineBottom, horizontalLineTop, idRemoveCoupon, imageProduct, layoutProduct,
          recyclerView, toolbar, txtActualPrice, txtCouponErrorMessage, txtDiscount,
          txtDiscountAmount, txtErrorMessage, txtLabelApplyCoupon, txtProduct, txtTotalOrder,
          txtTotalPrice);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

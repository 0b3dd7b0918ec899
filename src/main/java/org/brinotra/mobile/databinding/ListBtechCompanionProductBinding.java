/*
 * Wraps the views of the list_btech_companion_product layout so callers get each child of the
 * product card as a typed, non-null field instead of repeated findViewById calls. Both inflate
 * overloads create the view tree and hand it to bind. bind looks up every required child by id,
 * casts the root to LinearLayout and builds the immutable binding, and it can also be used on its
 * own for a view inflated elsewhere. A missing child makes bind throw a NullPointerException that
 * names the absent id, so the constructor is reached only when every field has a view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ListBtechCompanionProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavIcon;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RelativeLayout layoutNav;

  /**
   * This is the same object as the root view: bind casts the root to LinearLayout for this field
   * rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvViewDetail;

  private ListBtechCompanionProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNavIcon, @NonNull ImageView ivProduct,
      @NonNull RelativeLayout layoutNav, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductTitle, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.ivNavIcon = ivNavIcon;
    this.ivProduct = ivProduct;
    this.layoutNav = layoutNav;
    this.rootLayout = rootLayout;
    this.tvProductDescription = tvProductDescription;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBtechCompanionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBtechCompanionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching,
    // when it is asked for, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_btech_companion_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBtechCompanionProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before its lookup. When a lookup returns null and breaks out
    // of this block, id still holds that id for the error message. Checks run in a fixed order, so
    // if both tv_product_price and tv_view_detail were absent, only tv_product_price would be
    // reported.
    missingId: {
      id = R.id.iv_nav_icon;
      ImageView ivNavIcon = rootView.findViewById(id);
      if (ivNavIcon == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      RelativeLayout layoutNav = rootView.findViewById(id);
      if (layoutNav == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_product_description;
      TextView tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new ListBtechCompanionProductBinding((LinearLayout) rootView, ivNavIcon, ivProduct,
          layoutNav, rootLayout, tvProductDescription, tvProductPrice, tvProductTitle,
          tvViewDetail);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

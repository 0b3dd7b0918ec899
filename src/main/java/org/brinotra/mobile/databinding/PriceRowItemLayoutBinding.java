/*
 * Binds the two required text views of a price_row_item_layout whose root is a RelativeLayout.
 * Inflation goes through bind, so a returned binding always holds both views. If either ID is
 * absent, a NullPointerException names the missing ID instead.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PriceRowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtItemHeader;

  @NonNull
  public final TextView txtRightItem;

  private PriceRowItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtItemHeader, @NonNull TextView txtRightItem) {
    this.rootView = rootView;
    this.txtItemHeader = txtItemHeader;
    this.txtRightItem = txtRightItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root. Attaching, when
    // requested, is done afterwards with addView, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.price_row_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRowItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The header is checked before the right-hand item. If both are missing, only txt_item_header
    // is reported.
    missingId: {
      id = R.id.txt_item_header;
      TextView txtItemHeader = rootView.findViewById(id);
      if (txtItemHeader == null) {
        break missingId;
      }

      id = R.id.txt_right_item;
      TextView txtRightItem = rootView.findViewById(id);
      if (txtRightItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a layout with a different root type
      // throws ClassCastException here.
      return new PriceRowItemLayoutBinding((RelativeLayout) rootView, txtItemHeader, txtRightItem);
    }
    // Reached only through a break. id is still set to the ID whose lookup returned null, and
    // getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

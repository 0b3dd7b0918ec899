/*
 * Wraps one integrated_product_item layout: a radio button and two text views under a
 * RelativeLayout root. inflate creates the layout and bind looks up each child by id, in field
 * order, building the binding only when all three exist. A missing view ends bind with a
 * NullPointerException naming the resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class IntegratedProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioListItemSelect;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProductName;

  private IntegratedProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioListItemSelect, @NonNull TextView txtPrice,
      @NonNull TextView txtProductName) {
    this.rootView = rootView;
    this.radioListItemSelect = radioListItemSelect;
    this.txtPrice = txtPrice;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegratedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegratedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root returned here is the item itself and
    // bind can cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.integrated_product_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegratedProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break leaves it on the failing view; if txtPrice
    // is absent, the message names txtPrice and txtProductName is never looked up.
    missingId: {
      id = R.id.radio_list_item_select;
      RadioButton radioListItemSelect = rootView.findViewById(id);
      if (radioListItemSelect == null) {
        break missingId;
      }

      // These two ids are camel case while the radio button's uses underscores, so each lookup
      // must match its own spelling in the layout.
      id = R.id.txtPrice;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      // Only reached after every lookup succeeds; a root of another type throws ClassCastException
      // at the cast.
      return new IntegratedProductItemBinding((RelativeLayout) rootView, radioListItemSelect,
          txtPrice, txtProductName);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

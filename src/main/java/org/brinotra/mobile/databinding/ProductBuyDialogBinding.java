/*
 * Binds the product_buy_dialog layout, a LinearLayout root holding the buy button, header and
 * product name as TextViews. Both inflate overloads delegate to bind, which resolves all three
 * children before constructing the binding. This ensures every public field is non-null. A lookup
 * failure ends in a NullPointerException carrying the missing resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ProductBuyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView productName;

  private ProductBuyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView buyButton,
      @NonNull TextView header, @NonNull TextView productName) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.header = header;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. The parent is
    // still passed here, so the root is built in the parent's context.
    View root = inflater.inflate(R.layout.product_buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBuyDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Lookups run in the order buyButton, header, productName. With two missing, the error reports
    // whichever comes first in that order.
    missingId: {
      id = R.id.buyButton;
      TextView buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // Construction happens only after all three lookups are non-null. The root must really be a
      // LinearLayout for this cast to succeed.
      return new ProductBuyDialogBinding((LinearLayout) rootView, buyButton, header, productName);
    }
    // id holds the ID of the failed lookup, so getResourceName gives the message its qualified
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

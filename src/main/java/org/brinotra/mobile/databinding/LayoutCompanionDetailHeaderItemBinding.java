/*
 * Binds a header item layout with one image and four text views under a LinearLayout root. The
 * inflate overloads create the view tree and hand it to bind. bind resolves the five children by
 * ID and returns a binding that keeps only those final references.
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

public final class LayoutCompanionDetailHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePack;

  @NonNull
  public final TextView txtActualPrice;

  @NonNull
  public final TextView txtFeatures;

  @NonNull
  public final TextView txtPack;

  @NonNull
  public final TextView txtPackPrice;

  private LayoutCompanionDetailHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePack, @NonNull TextView txtActualPrice, @NonNull TextView txtFeatures,
      @NonNull TextView txtPack, @NonNull TextView txtPackPrice) {
    this.rootView = rootView;
    this.imagePack = imagePack;
    this.txtActualPrice = txtActualPrice;
    this.txtFeatures = txtFeatures;
    this.txtPack = txtPack;
    this.txtPackPrice = txtPackPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanionDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanionDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent false here lets the inflater build layout
    // parameters for that container. The attach itself is done by addView below.
    View root = inflater.inflate(R.layout.layout_companion_detail_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanionDetailHeaderItemBinding bind(@NonNull View rootView) {
    // Stays the ID of the latest lookup, and breaking out of missingId carries it to the error
    // message. With txt_features absent, image_pack and txt_actual_price resolve first and the
    // exception names txt_features.
    int id;
    missingId: {
      id = R.id.image_pack;
      ImageView imagePack = rootView.findViewById(id);
      if (imagePack == null) {
        break missingId;
      }

      id = R.id.txt_actual_price;
      TextView txtActualPrice = rootView.findViewById(id);
      if (txtActualPrice == null) {
        break missingId;
      }

      id = R.id.txt_features;
      TextView txtFeatures = rootView.findViewById(id);
      if (txtFeatures == null) {
        break missingId;
      }

      id = R.id.txt_pack;
      TextView txtPack = rootView.findViewById(id);
      if (txtPack == null) {
        break missingId;
      }

      id = R.id.txt_pack_price;
      TextView txtPackPrice = rootView.findViewById(id);
      if (txtPackPrice == null) {
        break missingId;
      }

      return new LayoutCompanionDetailHeaderItemBinding((LinearLayout) rootView, imagePack,
          txtActualPrice, txtFeatures, txtPack, txtPackPrice);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

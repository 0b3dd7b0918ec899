/*
 * Binds the college predictor home product view, a RelativeLayout tree, to typed references for
 * its image, text and container children, so callers can fill them in directly. Both inflate
 * overloads inflate the layout without attaching it and pass the root to bind. bind finds each
 * child by id in a fixed order, then either builds the binding or throws NullPointerException
 * naming the first id it could not find.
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

public final class LayoutCollegePredictorHomeProductViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  /**
   * Held as a plain View, so only generic View operations such as visibility apply without a cast.
   */
  @NonNull
  public final View dividerProduct;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewProductImg;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewFree;

  @NonNull
  public final TextView textviewProductName;

  /**
   * Only bind calls this, and only after every lookup is non-null, which is why every public field
   * is non-null.
   */
  private LayoutCollegePredictorHomeProductViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull View dividerProduct,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewProductImg,
      @NonNull TextView textviewDescription, @NonNull TextView textviewFree,
      @NonNull TextView textviewProductName) {
    this.rootView = rootView;
    this.container1 = container1;
    this.dividerProduct = dividerProduct;
    this.imageViewArrow = imageViewArrow;
    this.imageViewProductImg = imageViewProductImg;
    this.textviewDescription = textviewDescription;
    this.textviewFree = textviewFree;
    this.textviewProductName = textviewProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to become layout params for,
   * so the caller supplies params when it adds the view.
   */
  @NonNull
  public static LayoutCollegePredictorHomeProductViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollegePredictorHomeProductViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout's root itself rather than the parent,
    // and that root is the view bind must search.
    View root = inflater.inflate(R.layout.layout_college_predictor_home_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegePredictorHomeProductViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if container1 and divider_product are found but imageView_arrow is not, id holds
    // R.id.imageView_arrow when the break leaves the block, and the message carries that id's
    // resource name.
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.divider_product;
      View dividerProduct = rootView.findViewById(id);
      if (dividerProduct == null) {
        break missingId;
      }

      id = R.id.imageView_arrow;
      ImageView imageViewArrow = rootView.findViewById(id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageView_product_img;
      ImageView imageViewProductImg = rootView.findViewById(id);
      if (imageViewProductImg == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = rootView.findViewById(id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_free;
      TextView textviewFree = rootView.findViewById(id);
      if (textviewFree == null) {
        break missingId;
      }

      id = R.id.textview_product_name;
      TextView textviewProductName = rootView.findViewById(id);
      if (textviewProductName == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new LayoutCollegePredictorHomeProductViewBinding((RelativeLayout) rootView, container1,
          dividerProduct, imageViewArrow, imageViewProductImg, textviewDescription, textviewFree,
          textviewProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

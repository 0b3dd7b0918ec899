/*
 * Holds typed references to the image and text views of the premium_resource_view layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, which finds each child by id and
 * throws before constructing anything if one is absent, so every field of a built instance is set.
 * Callers reach the inflated tree through getRoot.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PremiumResourceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgResourceHeader;

  @NonNull
  public final AppCompatTextView tvResourceHeader;

  private PremiumResourceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgResourceHeader, @NonNull AppCompatTextView tvResourceHeader) {
    this.rootView = rootView;
    this.imgResourceHeader = imgResourceHeader;
    this.tvResourceHeader = tvResourceHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumResourceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumResourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params,
    // and addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_resource_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumResourceViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.img_resource_header;
      AppCompatImageView imgResourceHeader = rootView.findViewById(id);
      if (imgResourceHeader == null) {
        break missingId;
      }

      id = R.id.tv_resource_header;
      AppCompatTextView tvResourceHeader = rootView.findViewById(id);
      if (tvResourceHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new PremiumResourceViewBinding((ConstraintLayout) rootView, imgResourceHeader,
          tvResourceHeader);
    }
    // Example: if img_resource_header is found but tv_resource_header is not, id still holds
    // R.id.tv_resource_header, so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

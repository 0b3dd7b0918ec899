/*
 * Gives typed references to the two images, the five text views and the LinearLayout root of the
 * activity_almanec_address layout. inflate expands the layout and passes its root to bind, which
 * looks up each view by id in field order. The first view not found ends the search, and bind
 * throws a NullPointerException that names that id. parentLayout is the root itself, not a child
 * that was looked up.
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

public final class ActivityAlmanecAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlmanac;

  @NonNull
  public final ImageView ivCross;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvAddFirst;

  @NonNull
  public final TextView tvAddSecond;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading;

  private ActivityAlmanecAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlmanac, @NonNull ImageView ivCross,
      @NonNull LinearLayout parentLayout, @NonNull TextView tvAddFirst,
      @NonNull TextView tvAddSecond, @NonNull TextView tvContactUs,
      @NonNull TextView tvDescription, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.ivAlmanac = ivAlmanac;
    this.ivCross = ivCross;
    this.parentLayout = parentLayout;
    this.tvAddFirst = tvAddFirst;
    this.tvAddSecond = tvAddSecond;
    this.tvContactUs = tvContactUs;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlmanecAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlmanecAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_almanec_address, parent, false);
    // The layout is inflated detached and added here, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlmanecAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before its null check, so a break leaves id set to the missing
    // view for the message after the block.
    missingId: {
      id = R.id.iv_almanac;
      ImageView ivAlmanac = rootView.findViewById(id);
      if (ivAlmanac == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      // No lookup is made for this field, so it can never trigger the missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tv_add_first;
      TextView tvAddFirst = rootView.findViewById(id);
      if (tvAddFirst == null) {
        break missingId;
      }

      id = R.id.tv_add_second;
      TextView tvAddSecond = rootView.findViewById(id);
      if (tvAddSecond == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ActivityAlmanecAddressBinding((LinearLayout) rootView, ivAlmanac, ivCross,
          parentLayout, tvAddFirst, tvAddSecond, tvContactUs, tvDescription, tvHeading);
    }
    // Reached only through a break, because a full pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

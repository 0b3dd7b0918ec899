/*
 * Binds the nearby place item layout: a LinearLayout root holding layoutLinear and three TextViews
 * for distance, place name and vicinity. bind searches the four ids in a fixed order and stops at
 * the first absent one, throwing with its resource name. Callers then read and set the views
 * through the final fields.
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

public final class LayoutNearbyPlaceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLinear;

  @NonNull
  public final TextView txtViewDistance;

  @NonNull
  public final TextView txtViewPlaceName;

  @NonNull
  public final TextView txtViewVicinity;

  private LayoutNearbyPlaceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLinear, @NonNull TextView txtViewDistance,
      @NonNull TextView txtViewPlaceName, @NonNull TextView txtViewVicinity) {
    this.rootView = rootView;
    this.layoutLinear = layoutLinear;
    this.txtViewDistance = txtViewDistance;
    this.txtViewPlaceName = txtViewPlaceName;
    this.txtViewVicinity = txtViewVicinity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNearbyPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearbyPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, so root is the layout itself; a true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_nearby_place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearbyPlaceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // layout_linear is checked before the three text views, so a layout missing it reports
      // layout_linear even if others are also absent.
      id = R.id.layout_linear;
      LinearLayout layoutLinear = rootView.findViewById(id);
      if (layoutLinear == null) {
        break missingId;
      }

      id = R.id.txtView_distance;
      TextView txtViewDistance = rootView.findViewById(id);
      if (txtViewDistance == null) {
        break missingId;
      }

      id = R.id.txtView_place_name;
      TextView txtViewPlaceName = rootView.findViewById(id);
      if (txtViewPlaceName == null) {
        break missingId;
      }

      id = R.id.txtView_vicinity;
      TextView txtViewVicinity = rootView.findViewById(id);
      if (txtViewVicinity == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another type, even after
      // all four lookups succeed.
      return new LayoutNearbyPlaceItemBinding((LinearLayout) rootView, layoutLinear, txtViewDistance,
          txtViewPlaceName, txtViewVicinity);
    }
    // Example: missing only txtView_vicinity leaves id at R.id.txtView_vicinity after three
    // successful lookups, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

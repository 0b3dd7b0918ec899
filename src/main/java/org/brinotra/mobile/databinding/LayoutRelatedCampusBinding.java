/*
 * Binds the layout_related_campus layout, whose LinearLayout root also serves as layoutCampusData,
 * to two images, a brochure container with its label and two more text views. Callers go through
 * inflate or directly through bind. bind resolves six IDs in order, takes the campus-data field
 * from the root, and throws on the first absent ID.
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

public final class LayoutRelatedCampusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawableBrochure;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutBrochure;

  /**
   * Always the same object as rootView and getRoot, since bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout layoutCampusData;

  @NonNull
  public final TextView textviewBrochure;

  @NonNull
  public final TextView txtCollegeName;

  @NonNull
  public final TextView txtLocation;

  /**
   * Eight parameters, several sharing the same type; bind must pass them in this exact order or
   * views end up in the wrong fields.
   */
  private LayoutRelatedCampusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawableBrochure, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layoutBrochure, @NonNull LinearLayout layoutCampusData,
      @NonNull TextView textviewBrochure, @NonNull TextView txtCollegeName,
      @NonNull TextView txtLocation) {
    this.rootView = rootView;
    this.drawableBrochure = drawableBrochure;
    this.imgIcon = imgIcon;
    this.layoutBrochure = layoutBrochure;
    this.layoutCampusData = layoutCampusData;
    this.textviewBrochure = textviewBrochure;
    this.txtCollegeName = txtCollegeName;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelatedCampusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelatedCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params; the inflater itself never attaches
    // the root to it.
    View root = inflater.inflate(R.layout.layout_related_campus, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelatedCampusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawable_brochure;
      ImageView drawableBrochure = rootView.findViewById(id);
      if (drawableBrochure == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // Each brochure view is looked up from the root, not from layout_brochure, so the three IDs
      // only need to be somewhere in the tree.
      id = R.id.layout_brochure;
      LinearLayout layoutBrochure = rootView.findViewById(id);
      if (layoutBrochure == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a LinearLayout throws ClassCastException
      // after three successful lookups and before the remaining three.
      LinearLayout layoutCampusData = (LinearLayout) rootView;

      id = R.id.textview_brochure;
      TextView textviewBrochure = rootView.findViewById(id);
      if (textviewBrochure == null) {
        break missingId;
      }

      id = R.id.txtCollegeName;
      TextView txtCollegeName = rootView.findViewById(id);
      if (txtCollegeName == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      return new LayoutRelatedCampusBinding((LinearLayout) rootView, drawableBrochure, imgIcon,
          layoutBrochure, layoutCampusData, textviewBrochure, txtCollegeName, txtLocation);
    }
    // id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

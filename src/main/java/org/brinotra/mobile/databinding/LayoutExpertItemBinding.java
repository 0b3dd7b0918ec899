/*
 * Binds the layout_expert_item layout: a RelativeLayout root with a CustomImageView thumbnail and
 * three text views for description, name and role. Callers get an instance from inflate, or from
 * bind on a view already inflated from this layout. inflate inflates without attaching, adds the
 * root to the parent only when asked, and then binds. bind checks the four children in declaration
 * order and stops at the first one missing.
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
import org.brinotra.mobile.views.uicomponent.CustomImageView;

public final class LayoutExpertItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView thumbnail;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtExpertName;

  @NonNull
  public final TextView txtExpertRole;

  private LayoutExpertItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView thumbnail, @NonNull TextView txtDescription,
      @NonNull TextView txtExpertName, @NonNull TextView txtExpertRole) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.txtDescription = txtDescription;
    this.txtExpertName = txtExpertName;
    this.txtExpertRole = txtExpertRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the root pick up the parent's
    // layout params without being added twice.
    View root = inflater.inflate(R.layout.layout_expert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.thumbnail;
      // The assignment casts the found view to CustomImageView. A view with this id but of another
      // class fails with ClassCastException instead of the missing-view error.
      CustomImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_expert_name;
      TextView txtExpertName = rootView.findViewById(id);
      if (txtExpertName == null) {
        break missingId;
      }

      id = R.id.txt_expert_role;
      TextView txtExpertRole = rootView.findViewById(id);
      if (txtExpertRole == null) {
        break missingId;
      }

      return new LayoutExpertItemBinding((RelativeLayout) rootView, thumbnail, txtDescription,
          txtExpertName, txtExpertRole);
    }
    // If thumbnail and txt_description resolve but txt_expert_name does not, id is
    // R.id.txt_expert_name here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one idp_college_list_item layout, whose LinearLayout root holds a checkbox, an image view
 * and a text view. inflate builds the row and bind resolves the three children by id, throwing a
 * NullPointerException that names the first one it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class IdpCollegeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCollege;

  @NonNull
  public final ImageView ivTooltip;

  @NonNull
  public final TextView tvTitle;

  private IdpCollegeListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCollege,
      @NonNull ImageView ivTooltip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCollege = cbCollege;
    this.ivTooltip = ivTooltip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdpCollegeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdpCollegeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching; parent only provides layout params unless
    // attachToParent asks for an explicit addView.
    View root = inflater.inflate(R.layout.idp_college_list_item, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdpCollegeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkbox, tooltip image, title, and the first null exits the block
    // with id still set to that view's id.
    missingId: {
      id = R.id.cb_college;
      CheckBox cbCollege = rootView.findViewById(id);
      if (cbCollege == null) {
        break missingId;
      }

      id = R.id.iv_tooltip;
      ImageView ivTooltip = rootView.findViewById(id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new IdpCollegeListItemBinding((LinearLayout) rootView, cbCollege, ivTooltip, tvTitle);
    }
    // The exception message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_follow_button layout to fields for an ImageView, a TextView and the
 * LinearLayout root, which also serves as followView. inflate builds the tree and delegates to
 * bind. bind looks up the two children and reports the first missing one by resource name.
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

public final class LayoutFollowButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followIcon;

  /**
   * This is the same object as rootView. It is taken from the root rather than looked up, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout followView;

  @NonNull
  public final TextView txtColgFollow;

  private LayoutFollowButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView followIcon,
      @NonNull LinearLayout followView, @NonNull TextView txtColgFollow) {
    this.rootView = rootView;
    this.followIcon = followIcon;
    this.followView = followView;
    this.txtColgFollow = txtColgFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_follow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.follow_icon;
      ImageView followIcon = rootView.findViewById(id);
      if (followIcon == null) {
        break missingId;
      }

      // The root is reused as followView without a lookup or null check, which is why the checks
      // go straight from follow_icon to txt_colg_follow.
      LinearLayout followView = (LinearLayout) rootView;

      id = R.id.txt_colg_follow;
      TextView txtColgFollow = rootView.findViewById(id);
      if (txtColgFollow == null) {
        break missingId;
      }

      // rootView is cast twice to the same type and passed as both root and followView. A root
      // that is not a LinearLayout fails at the earlier cast with ClassCastException.
      return new LayoutFollowButtonBinding((LinearLayout) rootView, followIcon, followView,
          txtColgFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

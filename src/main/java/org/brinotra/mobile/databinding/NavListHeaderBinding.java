/*
 * Binds the nav_list_header layout, a LinearLayout header with a profile image, name and level
 * texts, a dashboard text and an email-verify text. bind resolves six children by id in a fixed
 * order, takes the root itself as profileFrame, and constructs the binding only after all lookups
 * return views. On the first missing child it stops and throws a NullPointerException carrying
 * that child's resource name, so later ids are not checked.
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

public final class NavListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageContainer;

  /**
   * Holds the root view, not a nested frame; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout profileFrame;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileLevelText;

  @NonNull
  public final TextView profileNameText;

  @NonNull
  public final TextView tvDashboard;

  @NonNull
  public final TextView tvEmailVerify;

  private NavListHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imageContainer,
      @NonNull LinearLayout profileFrame, @NonNull ImageView profileImage,
      @NonNull TextView profileLevelText, @NonNull TextView profileNameText,
      @NonNull TextView tvDashboard, @NonNull TextView tvEmailVerify) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.profileFrame = profileFrame;
    this.profileImage = profileImage;
    this.profileLevelText = profileLevelText;
    this.profileNameText = profileNameText;
    this.tvDashboard = tvDashboard;
    this.tvEmailVerify = tvEmailVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached. When attachToParent is true, the root is added through addView, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.nav_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_container;
      LinearLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a LinearLayout throws ClassCastException here,
      // before the remaining ids are checked.
      LinearLayout profileFrame = (LinearLayout) rootView;

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_level_text;
      TextView profileLevelText = rootView.findViewById(id);
      if (profileLevelText == null) {
        break missingId;
      }

      id = R.id.profile_name_text;
      TextView profileNameText = rootView.findViewById(id);
      if (profileNameText == null) {
        break missingId;
      }

      id = R.id.tv_dashboard;
      TextView tvDashboard = rootView.findViewById(id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tv_email_verify;
      TextView tvEmailVerify = rootView.findViewById(id);
      if (tvEmailVerify == null) {
        break missingId;
      }

      return new NavListHeaderBinding((LinearLayout) rootView, imageContainer, profileFrame,
          profileImage, profileLevelText, profileNameText, tvDashboard, tvEmailVerify);
    }
    // id is the last value written before the break, which is always the id whose lookup returned
    // null. getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

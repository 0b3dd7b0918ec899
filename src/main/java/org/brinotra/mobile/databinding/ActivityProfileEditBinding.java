/*
 * Binds the profile edit layout, whose RelativeLayout root holds a toolbar with a title, a
 * FrameLayout container and a save Button. bind resolves these four children below the root and
 * throws with the name of the first absent ID. Both inflate overloads build the tree and then call
 * bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar editProfileToolbar;

  @NonNull
  public final TextView editProfileToolbarTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A plain Button; nothing here sets a click listener, so it must be wired after binding.
   */
  @NonNull
  public final Button save;

  private ActivityProfileEditBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar editProfileToolbar, @NonNull TextView editProfileToolbarTitle,
      @NonNull FrameLayout fragmentContainer, @NonNull Button save) {
    this.rootView = rootView;
    this.editProfileToolbar = editProfileToolbar;
    this.editProfileToolbarTitle = editProfileToolbarTitle;
    this.fragmentContainer = fragmentContainer;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true it is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups sets id first, and a null result jumps to the throw below.
    missingId: {
      id = R.id.edit_profile_toolbar;
      Toolbar editProfileToolbar = rootView.findViewById(id);
      if (editProfileToolbar == null) {
        break missingId;
      }

      id = R.id.edit_profile_toolbar_title;
      TextView editProfileToolbarTitle = rootView.findViewById(id);
      if (editProfileToolbarTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout ends in ClassCastException here, but only after all
      // four lookups succeed.
      return new ActivityProfileEditBinding((RelativeLayout) rootView, editProfileToolbar,
          editProfileToolbarTitle, fragmentContainer, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

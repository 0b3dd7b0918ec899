/*
 * Binds the layout_reuqestee_list layout, rooted at a RelativeLayout, to two image views and two
 * text views. inflate inflates the tree and defers to bind. bind checks the four IDs in sequence
 * and either constructs the binding or throws naming the first ID it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Final class with a private constructor, so every instance is created inside bind.
 */
public final class LayoutReuqesteeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView txtAboutUser;

  private LayoutReuqesteeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChecked, @NonNull ImageView imgUser, @NonNull TextView textUserName,
      @NonNull TextView txtAboutUser) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.imgUser = imgUser;
    this.textUserName = textUserName;
    this.txtAboutUser = txtAboutUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReuqesteeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReuqesteeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root of this layout rather than the parent because attachToRoot is passed as
    // false.
    View root = inflater.inflate(R.layout.layout_reuqestee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReuqesteeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID variable is reassigned before every lookup. If imgChecked is absent, the exception
      // message names imgChecked and no further views are searched.
      id = R.id.imgChecked;
      ImageView imgChecked = rootView.findViewById(id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.txt_about_user;
      TextView txtAboutUser = rootView.findViewById(id);
      if (txtAboutUser == null) {
        break missingId;
      }

      // Reached only with all four views non-null, though the cast of the root to RelativeLayout
      // can still fail.
      return new LayoutReuqesteeListBinding((RelativeLayout) rootView, imgChecked, imgUser,
          textUserName, txtAboutUser);
    }
    // The label and this local share the name missingId; Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the progress loader layout into an object that holds its icon image view under a
 * `RelativeLayout` root. `inflate` builds the tree from the layout resource, attaches it to the
 * parent if asked, and passes it to `bind`. `bind` finds the icon by id, so the holder only exists
 * once every child it needs is found.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCustomProgressLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  private LayoutCustomProgressLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageIcon) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch below is skipped and the root has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_progress_loader, parent, false);
    // `addView` comes after inflation so that the attach step is separate from inflation, and a
    // null parent here throws `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressLoaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      return new LayoutCustomProgressLoaderBinding((RelativeLayout) rootView, imageIcon);
    }
    // Only the break leads here, so `id` is the icon id that `findViewById` did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

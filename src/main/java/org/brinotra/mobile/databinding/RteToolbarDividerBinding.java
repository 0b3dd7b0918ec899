/*
 * Wraps the rte_toolbar_divider layout, whose whole tree is a single ImageView, so bind looks up
 * no ids and stores the root itself. The inflate overloads build the layout and pass its root to
 * bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class RteToolbarDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private RteToolbarDividerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RteToolbarDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteToolbarDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rte_toolbar_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteToolbarDividerBinding bind(@NonNull View rootView) {
    // Checked explicitly because no findViewById call runs here that would fail first; a null root
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    ImageView view = (ImageView) rootView;
    return new RteToolbarDividerBinding(view);
  }
}

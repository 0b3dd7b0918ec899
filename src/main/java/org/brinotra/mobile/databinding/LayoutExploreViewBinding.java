/*
 * Binds the layout_explore_view layout, a FrameLayout root with two image views and one text view.
 * The no-parent inflate forwards to the three-argument form with a null parent and no attachment.
 * That form inflates the layout, adds the root to the parent if asked, and calls bind. bind
 * resolves iv_explore_icons, iv_subscribe and tv_explore_text in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExploreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivExploreIcons;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final TextView tvExploreText;

  private LayoutExploreViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivExploreIcons, @NonNull ImageView ivSubscribe,
      @NonNull TextView tvExploreText) {
    this.rootView = rootView;
    this.ivExploreIcons = ivExploreIcons;
    this.ivSubscribe = ivSubscribe;
    this.tvExploreText = tvExploreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one. attachToParent false keeps
    // the null parent from being used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_explore_icons;
      ImageView ivExploreIcons = rootView.findViewById(id);
      if (ivExploreIcons == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ImageView ivSubscribe = rootView.findViewById(id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_explore_text;
      TextView tvExploreText = rootView.findViewById(id);
      if (tvExploreText == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so every field of the result is non-null.
      // The root cast still requires a FrameLayout.
      return new LayoutExploreViewBinding((FrameLayout) rootView, ivExploreIcons, ivSubscribe,
          tvExploreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

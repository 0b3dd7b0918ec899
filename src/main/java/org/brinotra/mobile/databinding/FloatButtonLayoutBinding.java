/*
 * Wraps the float_button_layout layout, whose root is a FrameLayout. bind looks up a container
 * FrameLayout, an ImageButton and a bottom LinearLayout, and also exposes the root a second time
 * as fabRootView. inflate creates the tree and hands the root to bind, and the first missing id
 * aborts with a NullPointerException.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FloatButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fabContainer;

  /**
   * This is the same object as the private root, not a separate child. It is taken from the root
   * rather than looked up by id.
   */
  @NonNull
  public final FrameLayout fabRootView;

  @NonNull
  public final ImageButton floatingButtonInsight;

  @NonNull
  public final LinearLayout layoutBottomView;

  private FloatButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fabContainer, @NonNull FrameLayout fabRootView,
      @NonNull ImageButton floatingButtonInsight, @NonNull LinearLayout layoutBottomView) {
    this.rootView = rootView;
    this.fabContainer = fabContainer;
    this.fabRootView = fabRootView;
    this.floatingButtonInsight = floatingButtonInsight;
    this.layoutBottomView = layoutBottomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab_container;
      FrameLayout fabContainer = rootView.findViewById(id);
      if (fabContainer == null) {
        break missingId;
      }

      // No null check is needed because the root is the argument itself, and the cast throws
      // ClassCastException if it is not a FrameLayout. id is not changed here, so a later failure
      // reports the id set in the following step.
      FrameLayout fabRootView = (FrameLayout) rootView;

      id = R.id.floating_button_insight;
      ImageButton floatingButtonInsight = rootView.findViewById(id);
      if (floatingButtonInsight == null) {
        break missingId;
      }

      id = R.id.layout_bottom_view;
      LinearLayout layoutBottomView = rootView.findViewById(id);
      if (layoutBottomView == null) {
        break missingId;
      }

      // rootView and fabRootView are passed as the same reference, so getRoot() and fabRootView
      // are interchangeable.
      return new FloatButtonLayoutBinding((FrameLayout) rootView, fabContainer, fabRootView,
          floatingButtonInsight, layoutBottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

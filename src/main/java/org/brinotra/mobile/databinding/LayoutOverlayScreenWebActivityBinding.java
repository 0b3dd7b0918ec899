/*
 * Binds a web-screen overlay rooted at a LinearLayout and exposes left and right arrow images and
 * a text view. overlayScreen is the root itself rather than a searched child. bind looks up the
 * remaining three ids in order and throws naming the first absent one. Only when all three are
 * found does it build the binding.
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

public final class LayoutOverlayScreenWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final LinearLayout overlayScreen;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView txtView;

  private LayoutOverlayScreenWebActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftArrow, @NonNull LinearLayout overlayScreen,
      @NonNull ImageView rightArrow, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.overlayScreen = overlayScreen;
    this.rightArrow = rightArrow;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverlayScreenWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverlayScreenWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, and attaching is done once by addView. That
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_overlay_screen_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverlayScreenWebActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The order matters for error reporting. If leftArrow and txtView are both missing, the
    // message names leftArrow, because the search stops at the first null.
    missingId: {
      id = R.id.leftArrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      // overlayScreen is the root cast to LinearLayout, not a lookup, so id is left unchanged. A
      // root of another type throws ClassCastException here rather than the missing-id exception.
      LinearLayout overlayScreen = (LinearLayout) rootView;

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = rootView.findViewById(id);
      if (txtView == null) {
        break missingId;
      }

      // Runs only when all three searched views exist. The root is passed both as rootView and as
      // overlayScreen.
      return new LayoutOverlayScreenWebActivityBinding((LinearLayout) rootView, leftArrow,
          overlayScreen, rightArrow, txtView);
    }
    // Reports the last id assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the layout_expert_thumbnail layout, a FrameLayout root holding an image
 * view and a FloatingActionButton. inflate creates the layout without attaching it, attaches it on
 * request and delegates to bind. bind finds the button under the id exo_play_ and the image under
 * thumbnail, and throws with the resource name of whichever is missing first.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.brinotra.mobile.R;

public final class LayoutExpertThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton exoPlay;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Refers to the same FrameLayout as the private root field, since bind fills both from rootView.
   */
  @NonNull
  public final FrameLayout thumbnailFrame;

  private LayoutExpertThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton exoPlay, @NonNull ImageView thumbnail,
      @NonNull FrameLayout thumbnailFrame) {
    this.rootView = rootView;
    this.exoPlay = exoPlay;
    this.thumbnail = thumbnail;
    this.thumbnailFrame = thumbnailFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpertThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_expert_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The button is looked up first, so a layout missing both views reports exo_play_ in the
      // exception.
      id = R.id.exo_play_;
      FloatingActionButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // No lookup is needed for the frame. The cast throws ClassCastException if rootView is not a
      // FrameLayout.
      FrameLayout thumbnailFrame = (FrameLayout) rootView;

      return new LayoutExpertThumbnailBinding((FrameLayout) rootView, exoPlay, thumbnail,
          thumbnailFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

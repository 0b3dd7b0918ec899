/*
 * Binds the full-screen image layout, whose CoordinatorLayout root holds a TouchImageView and a
 * ProgressBar. Either inflate method builds the tree from activity_full_screen_image and passes it
 * to bind, which finds both children by ID and returns an instance with both fields set. If either
 * child is missing, bind throws a NullPointerException with its resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.TouchImageView;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TouchImageView imageView;

  @NonNull
  public final ProgressBar progress;

  private ActivityFullScreenImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TouchImageView imageView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added to parent by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // imageView is checked before progress, so when both are absent the message names imageView.
    missingId: {
      id = R.id.imageView;
      TouchImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException, even though
      // both children were found.
      return new ActivityFullScreenImageBinding((CoordinatorLayout) rootView, imageView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

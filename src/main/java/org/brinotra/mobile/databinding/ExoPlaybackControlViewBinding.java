/*
 * Binds exo_playback_control_view, a FrameLayout holding two FloatingActionButtons under the IDs
 * exo_pause and exo_play. inflate builds the tree and bind finds both buttons, failing on the
 * first one absent, before storing them with the root. Callers attach click handling or change
 * visibility through the two public fields.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.brinotra.mobile.R;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton exoPause;

  @NonNull
  public final FloatingActionButton exoPlay;

  private ExoPlaybackControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton exoPause, @NonNull FloatingActionButton exoPlay) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the FrameLayout root for bind, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // exo_pause is looked up before exo_play, so if both are missing the error names exo_pause.
    missingId: {
      id = R.id.exo_pause;
      FloatingActionButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      FloatingActionButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      // Both buttons were found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ExoPlaybackControlViewBinding((FrameLayout) rootView, exoPause, exoPlay);
    }
    // id still holds the ID of the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

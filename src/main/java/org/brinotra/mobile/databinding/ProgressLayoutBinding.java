/*
 * Binds the progress_layout, a RelativeLayout root that holds a progress bar and a progress text.
 * The root is exposed twice: through getRoot and as the progressContainer field. Both inflate
 * paths run bind, which resolves the two children by ID and throws a NullPointerException naming
 * the first one that is absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same RelativeLayout object as rootView and is not a separate child. Changing its
   * visibility or children changes the root itself.
   */
  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TextView progressText;

  private ProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressContainer,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    missingId: {
      // progress_bar is checked before progress_text. If the bar is missing, the text is never
      // looked up.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is taken from the root itself rather than through findViewById, so it cannot
      // be missing. It also never changes id, which keeps any later failure reporting the ID of
      // its own lookup.
      RelativeLayout progressContainer = (RelativeLayout) rootView;

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as progressContainer.
      return new ProgressLayoutBinding((RelativeLayout) rootView, progressBar, progressContainer,
          progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

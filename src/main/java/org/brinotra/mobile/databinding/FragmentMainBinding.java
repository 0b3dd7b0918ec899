/*
 * Binds the main screen, whose root RelativeLayout also serves as contentMain, with a progress bar
 * and a RecyclerView inside. bind casts the root, looks up the two children, and throws naming the
 * first one that is missing. Both inflate overloads route through bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout contentMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView videosBeans;

  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentMain, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView videosBeans) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.progressBar = progressBar;
    this.videosBeans = videosBeans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; attaching to parent happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; id holds the first one that was not found.
    int id;
    missingId: {
      // This line cannot hit the missing-view path because no lookup happens. id is only assigned
      // at the next step, and every break follows such an assignment.
      RelativeLayout contentMain = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videosBeans;
      RecyclerView videosBeans = rootView.findViewById(id);
      if (videosBeans == null) {
        break missingId;
      }

      // Both root arguments are the same view, so rootView and contentMain stay identical for the
      // life of the binding.
      return new FragmentMainBinding((RelativeLayout) rootView, contentMain, progressBar,
          videosBeans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

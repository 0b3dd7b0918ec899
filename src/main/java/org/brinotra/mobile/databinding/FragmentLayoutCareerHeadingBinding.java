/*
 * Gives typed access to three text views of the fragment_layout_career_heading layout under a
 * NestedScrollView root. inflate creates the tree, optionally adds it to a parent, and passes the
 * root to bind. bind finds text_view_jobs, text_view_preference_job and text_view_title in that
 * order and throws, naming the first one absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentLayoutCareerHeadingBinding implements ViewBinding {
  /**
   * Returned by getRoot. The text views are found anywhere in its subtree, not only among its
   * direct children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView textViewJobs;

  @NonNull
  public final TextView textViewPreferenceJob;

  @NonNull
  public final TextView textViewTitle;

  private FragmentLayoutCareerHeadingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView textViewJobs, @NonNull TextView textViewPreferenceJob,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewJobs = textViewJobs;
    this.textViewPreferenceJob = textViewPreferenceJob;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutCareerHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutCareerHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself, which bind needs for its
    // NestedScrollView cast; parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_layout_career_heading, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutCareerHeadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.text_view_jobs;
      TextView textViewJobs = rootView.findViewById(id);
      if (textViewJobs == null) {
        break missingId;
      }

      id = R.id.text_view_preference_job;
      TextView textViewPreferenceJob = rootView.findViewById(id);
      if (textViewPreferenceJob == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentLayoutCareerHeadingBinding((NestedScrollView) rootView, textViewJobs,
          textViewPreferenceJob, textViewTitle);
    }
    // If text_view_jobs is present but text_view_preference_job is missing, the second check
    // breaks out and the message names text_view_preference_job; text_view_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

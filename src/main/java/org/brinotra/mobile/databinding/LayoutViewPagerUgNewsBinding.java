/*
 * Binds the UG news pager layout: a LinearLayout root with three required TextViews. inflate
 * creates the view tree and delegates to bind. bind finds the three views in order and either
 * returns a binding over them or throws for the first one missing.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutViewPagerUgNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHighlights;

  @NonNull
  public final TextView textviewLiveUpdate;

  @NonNull
  public final TextView textviewNewsHeading;

  private LayoutViewPagerUgNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHighlights, @NonNull TextView textviewLiveUpdate,
      @NonNull TextView textviewNewsHeading) {
    this.rootView = rootView;
    this.textviewHighlights = textviewHighlights;
    this.textviewLiveUpdate = textviewLiveUpdate;
    this.textviewNewsHeading = textviewNewsHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root comes back
   * detached and without container layout parameters.
   */
  @NonNull
  public static LayoutViewPagerUgNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewPagerUgNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_pager_ug_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPagerUgNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent. With both
      // textview_liveUpdate and textview_newsHeading missing, only textview_liveUpdate appears in
      // the exception.
      id = R.id.textview_highlights;
      TextView textviewHighlights = (TextView) rootView.findViewById(id);
      if (textviewHighlights == null) {
        break missingId;
      }

      id = R.id.textview_liveUpdate;
      TextView textviewLiveUpdate = (TextView) rootView.findViewById(id);
      if (textviewLiveUpdate == null) {
        break missingId;
      }

      id = R.id.textview_newsHeading;
      TextView textviewNewsHeading = (TextView) rootView.findViewById(id);
      if (textviewNewsHeading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once all three children have been found.
      return new LayoutViewPagerUgNewsBinding((LinearLayout) rootView, textviewHighlights,
          textviewLiveUpdate, textviewNewsHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

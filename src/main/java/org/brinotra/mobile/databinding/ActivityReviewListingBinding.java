/*
 * Exposes the views of the activity_review_listing layout as typed non-null fields, so callers
 * avoid repeated lookups. inflate builds the view tree and passes its root to bind, which also
 * serves callers that inflated the layout themselves. bind looks up six IDs in order and uses the
 * root directly as reviewListing. The object is created only when all six lookups succeed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityReviewListingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes this same view as reviewListing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reviewListRecyclerView;

  @NonNull
  public final RelativeLayout reviewListing;

  @NonNull
  public final Toolbar reviewlistToolbar;

  @NonNull
  public final TextView reviewlistToolbarTitle;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView txtNoData;

  private ActivityReviewListingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView reviewListRecyclerView,
      @NonNull RelativeLayout reviewListing, @NonNull Toolbar reviewlistToolbar,
      @NonNull TextView reviewlistToolbarTitle, @NonNull ViewStub stubError,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.reviewListRecyclerView = reviewListRecyclerView;
    this.reviewListing = reviewListing;
    this.reviewlistToolbar = reviewlistToolbar;
    this.reviewlistToolbarTitle = reviewlistToolbarTitle;
    this.stubError = stubError;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewListingBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so it gives no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. With attachToRoot false, inflate returns the new
    // root, which is added by hand when attachToParent is true, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.activity_review_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewListingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id on the first view not found.
    // findViewById searches rootView and all its descendants.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_list_recyclerView;
      RecyclerView reviewListRecyclerView = rootView.findViewById(id);
      if (reviewListRecyclerView == null) {
        break missingId;
      }

      // reviewListing is not searched for because it is the root. A root that is not a
      // RelativeLayout throws ClassCastException here, once progressBar and the RecyclerView are
      // already found.
      RelativeLayout reviewListing = (RelativeLayout) rootView;

      id = R.id.reviewlist_toolbar;
      Toolbar reviewlistToolbar = rootView.findViewById(id);
      if (reviewlistToolbar == null) {
        break missingId;
      }

      id = R.id.reviewlist_toolbarTitle;
      TextView reviewlistToolbarTitle = rootView.findViewById(id);
      if (reviewlistToolbarTitle == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      return new ActivityReviewListingBinding((RelativeLayout) rootView, progressBar,
          reviewListRecyclerView, reviewListing, reviewlistToolbar, reviewlistToolbarTitle,
          stubError, txtNoData);
    }
    // This is the single exit for any missing view. getResourceName converts the int to
    // package:id/entry, so an absent txtNoData gives "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

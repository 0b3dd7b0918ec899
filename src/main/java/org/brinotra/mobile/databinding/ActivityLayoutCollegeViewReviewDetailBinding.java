/*
 * Gives typed access to a detail screen layout whose root is a CoordinatorLayout, holding an app
 * bar, a FrameLayout container, a rating text and toolbar views. The inflate methods inflate this
 * layout and hand its root to bind, which finds six views by id in order. If any is missing, bind
 * throws with that id's name; otherwise it returns an instance whose fields are all set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityLayoutCollegeViewReviewDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView rating;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarlayout;

  private ActivityLayoutCollegeViewReviewDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView rating, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout toolbarlayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.rating = rating;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutCollegeViewReviewDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutCollegeViewReviewDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the result is this layout's root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_layout_college_view_review_detail, parent, false);
    // When attaching is requested, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutCollegeViewReviewDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup so that the code after the block reports the id that failed.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      RelativeLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed; otherwise it throws after
      // all lookups.
      return new ActivityLayoutCollegeViewReviewDetailBinding((CoordinatorLayout) rootView, appbar,
          fragmentContainer, rating, toolbar, toolbarTitle, toolbarlayout);
    }
    // For example, if rating were absent, appbar and fragmentContainer would be found first, id
    // would hold R.id.rating, and its resource name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

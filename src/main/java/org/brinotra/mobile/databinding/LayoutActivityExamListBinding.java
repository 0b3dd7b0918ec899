/*
 * Provides typed access to the exam list screen's views: app bar, coordinator layout, filter
 * container, progress bar, error `ViewStub`, toolbar and its title. `inflate` creates the tree
 * from `R.layout.layout_activity_exam_list` and calls `bind`. `bind` checks the six looked-up
 * views in order and throws on the first one missing. The root `RelativeLayout` doubles as the
 * public field `expertParent`.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class LayoutActivityExamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout expertParent;

  @NonNull
  public final FrameLayout filterView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutActivityExamListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout expertParent, @NonNull FrameLayout filterView,
      @NonNull ProgressBar progressBar, @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.expertParent = expertParent;
    this.filterView = filterView;
    this.progressBar = progressBar;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When `attachToParent` is true the root is added
    // below, which requires `parent` to be non-null.
    View root = inflater.inflate(R.layout.layout_activity_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityExamListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks to the shared error exit with `id` set to that view's ID. For
    // instance, a missing `filter_view` yields a message ending in its resource name, even if
    // later views are also absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // `expertParent` is the root itself, so no lookup or null check is needed and `id` stays
      // unchanged. If this cast fails, `ClassCastException` is thrown before the remaining views
      // are checked.
      RelativeLayout expertParent = (RelativeLayout) rootView;

      id = R.id.filter_view;
      FrameLayout filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The error stub has to still be in place when `bind` runs, since an inflated `ViewStub`
      // leaves the hierarchy and would no longer be found under this ID.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // `expertParent` and the first constructor argument are the same `RelativeLayout`, so
      // `getRoot()` and `expertParent` return one object.
      return new LayoutActivityExamListBinding((RelativeLayout) rootView, appBar, coordinatorLayout,
          expertParent, filterView, progressBar, stubErrorLayout, toolbar, toolbarTitle);
    }
    // Only a break reaches this point, so `id` is always the first required ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

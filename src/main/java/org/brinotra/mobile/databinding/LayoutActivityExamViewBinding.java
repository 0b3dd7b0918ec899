/*
 * Holds references to the exam detail screen's views. These include a collapsing toolbar inside an
 * app bar, a tab strip, apply and brochure buttons, an info text, a progress bar and an error
 * `ViewStub`. `inflate` builds the tree from `R.layout.layout_activity_exam_view` and delegates to
 * `bind`. `bind` requires all twelve looked-up views and the `RelativeLayout` root, and fails on
 * the first absent one. The resulting object is immutable and tied to that single view tree.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;

public final class LayoutActivityExamViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnBrochure;

  @NonNull
  public final FrameLayout buttonCancel;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView examInfo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TabLayout tabsExamView;

  @NonNull
  public final Toolbar toolbarExamView;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutActivityExamViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnApply, @NonNull TextView btnBrochure,
      @NonNull FrameLayout buttonCancel, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView examInfo,
      @NonNull ProgressBar progress, @NonNull ViewStub stubErrorLayout,
      @NonNull TabLayout tabsExamView, @NonNull Toolbar toolbarExamView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApply = btnApply;
    this.btnBrochure = btnBrochure;
    this.buttonCancel = buttonCancel;
    this.collapsingLayout = collapsingLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.examInfo = examInfo;
    this.progress = progress;
    this.stubErrorLayout = stubErrorLayout;
    this.tabsExamView = tabsExamView;
    this.toolbarExamView = toolbarExamView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityExamViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityExamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the manual `addView` does it when asked. Passing true
    // with a null parent therefore fails at `addView`.
    View root = inflater.inflate(R.layout.layout_activity_exam_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityExamViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Twelve lookups run in this fixed order, each assigning `id` first. Suppose `btnApply` is
    // found but `btnBrochure` is not: `id` is `R.id.btnBrochure` at the break, and the message
    // names that resource.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnBrochure;
      TextView btnBrochure = rootView.findViewById(id);
      if (btnBrochure == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      FrameLayout buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.examInfo;
      TextView examInfo = rootView.findViewById(id);
      if (examInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Lookup succeeds only while the stub has not yet been inflated. After inflation a
      // `ViewStub` is gone from its parent, so `bind` should run on a freshly inflated tree.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.tabs_exam_view;
      TabLayout tabsExamView = rootView.findViewById(id);
      if (tabsExamView == null) {
        break missingId;
      }

      // The field is `toolbarExamView`, looked up by `R.id.toolbar_exam_view`; the separate
      // `toolbar_title` text view is bound just after it.
      id = R.id.toolbar_exam_view;
      Toolbar toolbarExamView = rootView.findViewById(id);
      if (toolbarExamView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast requires a `RelativeLayout` top element. A mismatch throws
      // `ClassCastException` only after all twelve children were found.
      return new LayoutActivityExamViewBinding((RelativeLayout) rootView, appBarLayout, btnApply,
          btnBrochure, buttonCancel, collapsingLayout, coordinatorLayout, examInfo, progress,
          stubErrorLayout, tabsExamView, toolbarExamView, toolbarTitle);
    }
    // `getResourceName` converts the failing integer ID into its `package:id/name` form, so the
    // exception text points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

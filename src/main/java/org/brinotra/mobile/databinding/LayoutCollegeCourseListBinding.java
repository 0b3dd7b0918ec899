/*
 * Binds the college course list screen layout: a RelativeLayout root holding a collapsing toolbar,
 * a course RecyclerView, a progress bar, two view stubs and an included filter view. inflate
 * builds the tree from R.layout.layout_college_course_list. bind resolves each required view by ID
 * in a fixed order, stops at the first missing one and throws with its resource name. The included
 * filter view is wrapped in its own LayoutFilterViewBinding, so its inner views are checked as
 * well. rlParentView is the same object as the root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.brinotra.mobile.R;

public final class LayoutCollegeCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found under the platform ID android.R.id.empty rather than an app ID, and typed here as a
   * ProgressBar.
   */
  @NonNull
  public final ProgressBar empty;

  /**
   * A nested binding, not a View; the included view itself is reached through
   * filterView.getRoot().
   */
  @NonNull
  public final LayoutFilterViewBinding filterView;

  @NonNull
  public final RecyclerView listCourses;

  @NonNull
  public final RelativeLayout rlParentView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Holds the stub object itself. Once a ViewStub is inflated it is replaced in the hierarchy, so
   * this field never points at the inflated content; the same holds for stubError.
   */
  @NonNull
  public final ViewStub stubEmpty;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtCourseCount;

  private LayoutCollegeCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar empty,
      @NonNull LayoutFilterViewBinding filterView, @NonNull RecyclerView listCourses,
      @NonNull RelativeLayout rlParentView, @NonNull RelativeLayout rootLayout,
      @NonNull ViewStub stubEmpty, @NonNull ViewStub stubError, @NonNull Toolbar toolBar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtCourseCount) {
    this.rootView = rootView;
    this.collapsingLayout = collapsingLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.filterView = filterView;
    this.listCourses = listCourses;
    this.rlParentView = rlParentView;
    this.rootLayout = rootLayout;
    this.stubEmpty = stubEmpty;
    this.stubError = stubError;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.txtCourseCount = txtCourseCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it. The inflater
   * is always told not to attach, so a parent passed with false only supplies layout parameters.
   */
  @NonNull
  public static LayoutCollegeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_college_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegeCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = android.R.id.empty;
      ProgressBar empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filterView;
      // Looked up as a plain View first, so the null check can report filterView itself. Only then
      // is the subtree handed to LayoutFilterViewBinding.bind, which can throw its own
      // missing-view exception for a child inside the included layout.
      View filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }
      LayoutFilterViewBinding filterViewBinding = LayoutFilterViewBinding.bind(filterView);

      id = R.id.list_courses;
      RecyclerView listCourses = rootView.findViewById(id);
      if (listCourses == null) {
        break missingId;
      }

      // The root serves as rlParentView without any lookup. A root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view message.
      RelativeLayout rlParentView = (RelativeLayout) rootView;

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stubEmpty;
      ViewStub stubEmpty = rootView.findViewById(id);
      if (stubEmpty == null) {
        break missingId;
      }

      id = R.id.stubError;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtCourseCount;
      TextView txtCourseCount = rootView.findViewById(id);
      if (txtCourseCount == null) {
        break missingId;
      }

      return new LayoutCollegeCourseListBinding((RelativeLayout) rootView, collapsingLayout,
          coordinatorLayout, empty, filterViewBinding, listCourses, rlParentView, rootLayout,
          stubEmpty, stubError, toolBar, toolbarTitle, txtCourseCount);
    }
    // Example: if stubError is missing, id still holds R.id.stubError here. The message then ends
    // with that entry's resource name, even though every earlier view was found and toolBar and
    // the later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

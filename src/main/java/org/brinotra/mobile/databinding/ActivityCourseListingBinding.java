/*
 * Binds activity_course_listing. Its RelativeLayout root holds a toolbar with a title, a course
 * RecyclerView, a filter FloatingActionButton from the project's own uicomponent package, a
 * progress bar, a no-data TextView and a ViewStub for errors. inflate builds the tree and hands it
 * to bind, which checks each child in turn and throws with the resource name of the first missing
 * one. The root is exposed twice, through getRoot and the courseListing field, because bind takes
 * courseListing from the root view itself instead of looking it up.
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
import org.brinotra.mobile.views.uicomponent.FloatingActionButton;

public final class ActivityCourseListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView courseListRecyclerView;

  /**
   * This is the same object as rootView; it has no lookup of its own in bind, so it can never be
   * the id reported missing.
   */
  @NonNull
  public final RelativeLayout courseListing;

  @NonNull
  public final Toolbar courselistToolbar;

  @NonNull
  public final TextView courselistToolbarTitle;

  /**
   * This field is typed as the project's FloatingActionButton class, so the layout must declare
   * that class under fab_filter or the lookup fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final RelativeLayout newstoolbarRelativelayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView txtNoData;

  private ActivityCourseListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView courseListRecyclerView, @NonNull RelativeLayout courseListing,
      @NonNull Toolbar courselistToolbar, @NonNull TextView courselistToolbarTitle,
      @NonNull FloatingActionButton fabFilter, @NonNull RelativeLayout newstoolbarRelativelayout,
      @NonNull ProgressBar progressBar, @NonNull ViewStub stubError, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.courseListRecyclerView = courseListRecyclerView;
    this.courseListing = courseListing;
    this.courselistToolbar = courselistToolbar;
    this.courselistToolbarTitle = courselistToolbarTitle;
    this.fabFilter = fabFilter;
    this.newstoolbarRelativelayout = newstoolbarRelativelayout;
    this.progressBar = progressBar;
    this.stubError = stubError;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.course_list_recyclerView;
      RecyclerView courseListRecyclerView = rootView.findViewById(id);
      if (courseListRecyclerView == null) {
        break missingId;
      }

      // There is no findViewById here: the root view is taken as courseListing directly, and id
      // keeps its previous value, which does no harm because this step cannot break out of the
      // block.
      RelativeLayout courseListing = (RelativeLayout) rootView;

      id = R.id.courselist_toolbar;
      Toolbar courselistToolbar = rootView.findViewById(id);
      if (courselistToolbar == null) {
        break missingId;
      }

      id = R.id.courselist_toolbarTitle;
      TextView courselistToolbarTitle = rootView.findViewById(id);
      if (courselistToolbarTitle == null) {
        break missingId;
      }

      id = R.id.fab_filter;
      FloatingActionButton fabFilter = rootView.findViewById(id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.newstoolbar_relativelayout;
      RelativeLayout newstoolbarRelativelayout = rootView.findViewById(id);
      if (newstoolbarRelativelayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      return new ActivityCourseListingBinding((RelativeLayout) rootView, courseListRecyclerView,
          courseListing, courselistToolbar, courselistToolbarTitle, fabFilter,
          newstoolbarRelativelayout, progressBar, stubError, txtNoData);
    }
    // A layout lacking both fab_filter and stub_error throws "Missing required view with ID: "
    // followed by the full name of fab_filter, since getResourceName returns it in
    // package:type/entry form and fab_filter is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

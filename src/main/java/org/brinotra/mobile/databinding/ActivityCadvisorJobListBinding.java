/*
 * Binds the activity_cadvisor_job_list layout to final fields, one per required view. inflate
 * builds the hierarchy and delegates to bind. bind looks up each view by ID in order and throws
 * with the resource name of the first absent one; otherwise it constructs the binding with the
 * root cast to RelativeLayout.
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

public final class ActivityCadvisorJobListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final RecyclerView jobListRecyclerView;

  @NonNull
  public final Toolbar joblistToolbar;

  @NonNull
  public final TextView joblistToolbarTitle;

  @NonNull
  public final RelativeLayout newstoolbarRelativelayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Final reference to the stub as found at bind time; inflating the stub swaps it out of the
   * hierarchy but leaves this field pointing at the stub.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView txtNoData;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ActivityCadvisorJobListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabFilter, @NonNull RecyclerView jobListRecyclerView,
      @NonNull Toolbar joblistToolbar, @NonNull TextView joblistToolbarTitle,
      @NonNull RelativeLayout newstoolbarRelativelayout, @NonNull ProgressBar progressBar,
      @NonNull ViewStub stubError, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.fabFilter = fabFilter;
    this.jobListRecyclerView = jobListRecyclerView;
    this.joblistToolbar = joblistToolbar;
    this.joblistToolbarTitle = joblistToolbarTitle;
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
  public static ActivityCadvisorJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadvisorJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the inflater can derive the root's LayoutParams;
    // addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cadvisor_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadvisorJobListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // A failed lookup leaves id at the missing view's ID and breaks to the throw. For example,
    // with no progressBar in the layout, the five lookups before it pass and the message names
    // progressBar.
    missingId: {
      id = R.id.fab_filter;
      // findViewById casts to the variable's type, so a view of another class with this ID throws
      // ClassCastException instead of returning null.
      FloatingActionButton fabFilter = rootView.findViewById(id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.job_list_recyclerView;
      RecyclerView jobListRecyclerView = rootView.findViewById(id);
      if (jobListRecyclerView == null) {
        break missingId;
      }

      id = R.id.joblist_toolbar;
      Toolbar joblistToolbar = rootView.findViewById(id);
      if (joblistToolbar == null) {
        break missingId;
      }

      id = R.id.joblist_toolbarTitle;
      TextView joblistToolbarTitle = rootView.findViewById(id);
      if (joblistToolbarTitle == null) {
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

      // The root is cast only here, after every lookup has succeeded; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ActivityCadvisorJobListBinding((RelativeLayout) rootView, fabFilter,
          jobListRecyclerView, joblistToolbar, joblistToolbarTitle, newstoolbarRelativelayout,
          progressBar, stubError, txtNoData);
    }
    // Resolves the integer to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

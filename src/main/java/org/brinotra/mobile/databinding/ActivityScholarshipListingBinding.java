/*
 * Binds the views of the scholarship listing layout to typed final fields, so callers can reach
 * them without repeated lookups. An instance comes from inflate, which builds
 * R.layout.activity_scholarship_listing and passes the new tree to bind, or from calling bind on a
 * tree that is already inflated. bind resolves each required view once. The private constructor
 * only stores the results, so each field keeps referring to the same view for the life of the
 * binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FloatingActionButton;

public final class ActivityScholarshipListingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also stores this same object in
   * listContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton buttonFilter;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final RecyclerView listScholarship;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Toolbar scholarshipToolbar;

  /**
   * Holds the ViewStub as found at bind time; inflating a ViewStub replaces it in its parent,
   * after which this reference is no longer part of the tree.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityScholarshipListingBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonFilter, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout listContainer, @NonNull RecyclerView listScholarship,
      @NonNull RelativeLayout pathToolbarlayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull Toolbar scholarshipToolbar,
      @NonNull ViewStub stubError, @NonNull TextView toolbarTitle, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.coordinatorLayout = coordinatorLayout;
    this.listContainer = listContainer;
    this.listScholarship = listScholarship;
    this.pathToolbarlayout = pathToolbarlayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.scholarshipToolbar = scholarshipToolbar;
    this.stubError = stubError;
    this.toolbarTitle = toolbarTitle;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScholarshipListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarshipListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params, but attachToRoot is false;
    // attaching separately below keeps root as the layout root itself, whereas LayoutInflater
    // returns the parent when it attaches.
    View root = inflater.inflate(R.layout.activity_scholarship_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarshipListingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and each one sets id first. For example, if button_filter is
    // found but coordinatorLayout is not, id still holds R.id.coordinatorLayout at the break, so
    // the exception names that view. Keep each id assignment next to its lookup when reordering.
    missingId: {
      id = R.id.button_filter;
      FloatingActionButton buttonFilter = rootView.findViewById(id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The cast here and the one in the return need the layout root to be a RelativeLayout; any
      // other root type throws ClassCastException instead of the missing-view error.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.list_scholarship;
      RecyclerView listScholarship = rootView.findViewById(id);
      if (listScholarship == null) {
        break missingId;
      }

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.scholarship_toolbar;
      Toolbar scholarshipToolbar = rootView.findViewById(id);
      if (scholarshipToolbar == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the binding is null.
      return new ActivityScholarshipListingBinding((RelativeLayout) rootView, buttonFilter,
          coordinatorLayout, listContainer, listScholarship, pathToolbarlayout, progressBar,
          progressLayout, scholarshipToolbar, stubError, toolbarTitle, txtNoData);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

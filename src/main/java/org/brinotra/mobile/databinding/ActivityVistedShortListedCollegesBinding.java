/*
 * Binds the activity_visted_short_listed_colleges layout, whose root is a RelativeLayout, to typed
 * fields. These include a toolbar with title, a college RecyclerView, a filter frame, a progress
 * bar, a no-data panel and an error ViewStub. inflate builds the tree and defers to bind, which
 * finds fourteen children by ID in order and stops with a NullPointerException naming the first
 * one absent. rankListContainer is not looked up but is the root itself, so the root must be a
 * RelativeLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityVistedShortListedCollegesBinding implements ViewBinding {
  /**
   * Same object as rankListContainer; both are the cast root from bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCollege;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar collegeToolbar;

  /**
   * A child found by the coordinator_layout ID, not the root, since the root here is a
   * RelativeLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout dataNavView;

  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final FrameLayout filterView;

  @NonNull
  public final RecyclerView listCollege;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  @NonNull
  public final RelativeLayout rankListContainer;

  /**
   * Found by ID, so it differs from rankListContainer unless the root itself carries this ID;
   * findViewById checks the view it is called on before its descendants.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Holds the stub as found at bind time. Once inflated, a ViewStub removes itself from the
   * hierarchy, so bind must run before the stub is inflated or this lookup fails.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtCollegeRecord;

  @NonNull
  public final LinearLayout txtNoData;

  private ActivityVistedShortListedCollegesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCollege, @NonNull AppBarLayout appBar, @NonNull Toolbar collegeToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout dataNavView,
      @NonNull ProgressBar empty, @NonNull FrameLayout filterView,
      @NonNull RecyclerView listCollege, @NonNull RelativeLayout pathToolbarlayout,
      @NonNull RelativeLayout rankListContainer, @NonNull RelativeLayout rootLayout,
      @NonNull ViewStub stubErrorLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView txtCollegeRecord, @NonNull LinearLayout txtNoData) {
    this.rootView = rootView;
    this.addCollege = addCollege;
    this.appBar = appBar;
    this.collegeToolbar = collegeToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.dataNavView = dataNavView;
    this.empty = empty;
    this.filterView = filterView;
    this.listCollege = listCollege;
    this.pathToolbarlayout = pathToolbarlayout;
    this.rankListContainer = rankListContainer;
    this.rootLayout = rootLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarTitle = toolbarTitle;
    this.txtCollegeRecord = txtCollegeRecord;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVistedShortListedCollegesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVistedShortListedCollegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the new RelativeLayout. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visted_short_listed_colleges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVistedShortListedCollegesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.addCollege;
      TextView addCollege = rootView.findViewById(id);
      if (addCollege == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.college_toolbar;
      Toolbar collegeToolbar = rootView.findViewById(id);
      if (collegeToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dataNavView;
      RelativeLayout dataNavView = rootView.findViewById(id);
      if (dataNavView == null) {
        break missingId;
      }

      id = R.id.empty;
      ProgressBar empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FrameLayout filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.list_college;
      RecyclerView listCollege = rootView.findViewById(id);
      if (listCollege == null) {
        break missingId;
      }

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      // Takes the root by cast instead of a lookup. If the root is not a RelativeLayout, this
      // throws ClassCastException after the nine lookups before it have succeeded.
      RelativeLayout rankListContainer = (RelativeLayout) rootView;

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      // Assigning from the generic findViewById inserts a checked cast, so a view with this ID of
      // another type throws ClassCastException instead of breaking out.
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtCollegeRecord;
      TextView txtCollegeRecord = rootView.findViewById(id);
      if (txtCollegeRecord == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      LinearLayout txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      return new ActivityVistedShortListedCollegesBinding((RelativeLayout) rootView, addCollege,
          appBar, collegeToolbar, coordinatorLayout, dataNavView, empty, filterView, listCollege,
          pathToolbarlayout, rankListContainer, rootLayout, stubErrorLayout, toolbarTitle,
          txtCollegeRecord, txtNoData);
    }
    // id names the lookup that just failed. For example, if stub_error_layout is gone, the message
    // names it and the three IDs after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

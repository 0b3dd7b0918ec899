/*
 * Holds typed references to the views of the activity_add_your_college_filter layout, so callers
 * reach them without their own lookups. inflate expands the layout and hands its root to bind,
 * which finds each required view by id in a fixed order and returns a binding that holds them all.
 * If a view is absent, bind stops at the first missing one and throws a NullPointerException that
 * names its resource. The RelativeLayout root also serves as rankListContainer.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityAddYourCollegeFilterBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar collegeToolbar;

  @NonNull
  public final RelativeLayout dataNavView;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  /**
   * Same object as rootView: bind casts the root to get it instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rankListContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAddYourCollegeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar collegeToolbar, @NonNull RelativeLayout dataNavView,
      @NonNull RecyclerView filterList, @NonNull RelativeLayout pathToolbarlayout,
      @NonNull RelativeLayout rankListContainer, @NonNull RelativeLayout rootLayout,
      @NonNull ViewStub stubErrorLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.collegeToolbar = collegeToolbar;
    this.dataNavView = dataNavView;
    this.filterList = filterList;
    this.pathToolbarlayout = pathToolbarlayout;
    this.rankListContainer = rankListContainer;
    this.rootLayout = rootLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddYourCollegeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddYourCollegeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters, and the view
    // is added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_your_college_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddYourCollegeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before its null check, so after a break id names the view that was not
    // found. findViewById searches the whole tree under rootView.
    missingId: {
      id = R.id.college_toolbar;
      Toolbar collegeToolbar = rootView.findViewById(id);
      if (collegeToolbar == null) {
        break missingId;
      }

      id = R.id.dataNavView;
      RelativeLayout dataNavView = rootView.findViewById(id);
      if (dataNavView == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rankListContainer = (RelativeLayout) rootView;

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityAddYourCollegeFilterBinding((RelativeLayout) rootView, collegeToolbar,
          dataNavView, filterList, pathToolbarlayout, rankListContainer, rootLayout,
          stubErrorLayout, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

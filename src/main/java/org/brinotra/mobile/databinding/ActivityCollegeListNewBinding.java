/*
 * Creates typed references to the views of the activity_college_list_new layout: a toolbar, a
 * ProgressBar, a RecyclerView, a ViewStub, three text views and several RelativeLayouts. inflate
 * creates the tree and hands the root to bind. bind checks ten child ids in a fixed order and uses
 * the root itself for rankListContainer. If any child is missing, no binding is built and a
 * NullPointerException names the id.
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

public final class ActivityCollegeListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar collegeToolbar;

  @NonNull
  public final RelativeLayout dataNavView;

  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final RecyclerView listCollege;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  @NonNull
  public final RelativeLayout rankListContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtCollegeRecord;

  @NonNull
  public final TextView txtNoData;

  private ActivityCollegeListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar collegeToolbar, @NonNull RelativeLayout dataNavView,
      @NonNull ProgressBar empty, @NonNull RecyclerView listCollege,
      @NonNull RelativeLayout pathToolbarlayout, @NonNull RelativeLayout rankListContainer,
      @NonNull RelativeLayout rootLayout, @NonNull ViewStub stubErrorLayout,
      @NonNull TextView toolbarTitle, @NonNull TextView txtCollegeRecord,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.collegeToolbar = collegeToolbar;
    this.dataNavView = dataNavView;
    this.empty = empty;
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
  public static ActivityCollegeListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, since attachToRoot is false. The optional addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_college_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeListNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Setting id before each lookup means a break always leaves the id of the view that was not
    // found, checked in this order.
    missingId: {
      id = R.id.college_toolbar;
      Toolbar collegeToolbar = rootView.findViewById(R.id.college_toolbar);
      if (collegeToolbar == null) {
        break missingId;
      }

      id = R.id.dataNavView;
      RelativeLayout dataNavView = rootView.findViewById(R.id.dataNavView);
      if (dataNavView == null) {
        break missingId;
      }

      // Unlike the older college list binding, this looks up the app's own R.id.empty, not the
      // platform's android.R.id.empty.
      id = R.id.empty;
      ProgressBar empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_college;
      RecyclerView listCollege = rootView.findViewById(R.id.list_college);
      if (listCollege == null) {
        break missingId;
      }

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(R.id.path_toolbarlayout);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      // rankListContainer is the root itself, taken by cast rather than lookup. It cannot trigger
      // the missing-id path and is the same object as getRoot().
      RelativeLayout rankListContainer = (RelativeLayout) rootView;

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(R.id.rootLayout);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(R.id.stub_error_layout);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtCollegeRecord;
      TextView txtCollegeRecord = rootView.findViewById(R.id.txtCollegeRecord);
      if (txtCollegeRecord == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(R.id.txtNoData);
      if (txtNoData == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ActivityCollegeListNewBinding((RelativeLayout) rootView, collegeToolbar,
          dataNavView, empty, listCollege, pathToolbarlayout, rankListContainer, rootLayout,
          stubErrorLayout, toolbarTitle, txtCollegeRecord, txtNoData);
    }
    // Reached only after a break; getResourceName turns id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

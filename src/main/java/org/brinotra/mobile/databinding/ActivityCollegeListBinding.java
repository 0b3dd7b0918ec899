/*
 * Binds the activity_college_list layout to typed fields: a FloatingActionButton of the app's own
 * class, a toolbar, a ProgressBar, a RecyclerView, a ViewStub and several text views and
 * RelativeLayouts. The inflate overloads build the tree and pass the root to bind. bind resolves
 * nine ids in order, takes listContainer from the root itself, and throws naming the first missing
 * id. The private constructor stores the results in final fields, so a binding stays tied to that
 * one tree.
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

public final class ActivityCollegeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton buttonFilter;

  @NonNull
  public final Toolbar collegeToolbar;

  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final RecyclerView listCollege;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView textviewAdmBdy;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtNoData;

  private ActivityCollegeListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonFilter, @NonNull Toolbar collegeToolbar,
      @NonNull ProgressBar empty, @NonNull RecyclerView listCollege,
      @NonNull RelativeLayout listContainer, @NonNull RelativeLayout pathToolbarlayout,
      @NonNull RelativeLayout rootLayout, @NonNull ViewStub stubError,
      @NonNull TextView textviewAdmBdy, @NonNull TextView toolbarTitle, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.collegeToolbar = collegeToolbar;
    this.empty = empty;
    this.listCollege = listCollege;
    this.listContainer = listContainer;
    this.pathToolbarlayout = pathToolbarlayout;
    this.rootLayout = rootLayout;
    this.stubError = stubError;
    this.textviewAdmBdy = textviewAdmBdy;
    this.toolbarTitle = toolbarTitle;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params. The root is added
    // to parent explicitly below, which throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_college_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The id variable tracks the current lookup so the exception after this block can name the
    // view that broke out.
    missingId: {
      id = R.id.button_filter;
      // The FloatingActionButton type here is the app's own views.uicomponent class; a view with
      // this id of another class throws ClassCastException on assignment.
      FloatingActionButton buttonFilter = rootView.findViewById(R.id.button_filter);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.college_toolbar;
      Toolbar collegeToolbar = rootView.findViewById(R.id.college_toolbar);
      if (collegeToolbar == null) {
        break missingId;
      }

      // This view uses the platform's android.R.id.empty id, not an app id, so the layout must
      // give it that framework id.
      id = android.R.id.empty;
      ProgressBar empty = rootView.findViewById(android.R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_college;
      RecyclerView listCollege = rootView.findViewById(R.id.list_college);
      if (listCollege == null) {
        break missingId;
      }

      // listContainer is the root cast to RelativeLayout, not a child lookup, so it has no
      // missing-id case. It is the same object getRoot() returns.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(R.id.path_toolbarlayout);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(R.id.rootLayout);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stubError;
      ViewStub stubError = rootView.findViewById(R.id.stubError);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.textview_adm_bdy;
      TextView textviewAdmBdy = rootView.findViewById(R.id.textview_adm_bdy);
      if (textviewAdmBdy == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(R.id.txtNoData);
      if (txtNoData == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new ActivityCollegeListBinding((RelativeLayout) rootView, buttonFilter, collegeToolbar,
          empty, listCollege, listContainer, pathToolbarlayout, rootLayout, stubError,
          textviewAdmBdy, toolbarTitle, txtNoData);
    }
    // Only a break reaches here; the message carries the resource name of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

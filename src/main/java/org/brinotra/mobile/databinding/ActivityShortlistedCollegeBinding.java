/*
 * Holds typed references to the views of the activity_shortlisted_college layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and hand its root to bind, and bind
 * can also be called directly on a root inflated elsewhere. bind looks up eight views by id in a
 * fixed order, reuses the root itself for listContainer, and then either builds the binding or
 * throws a NullPointerException naming the first id it did not find.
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

public final class ActivityShortlistedCollegeBinding implements ViewBinding {
  /**
   * Same object as listContainer, because bind casts the one root for both fields, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar collegeToolbar;

  /**
   * Found under the platform id android.R.id.empty rather than under an id from this app's R
   * class.
   */
  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final RecyclerView listCollege;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  /**
   * Comes from a lookup by id, unlike listContainer, which is the root cast directly.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Keeps pointing at the ViewStub object even after the stub is inflated and removed from its
   * parent.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtNoData;

  private ActivityShortlistedCollegeBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar collegeToolbar, @NonNull ProgressBar empty,
      @NonNull RecyclerView listCollege, @NonNull RelativeLayout listContainer,
      @NonNull RelativeLayout pathToolbarlayout, @NonNull RelativeLayout rootLayout,
      @NonNull ViewStub stubError, @NonNull TextView toolbarTitle, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.collegeToolbar = collegeToolbar;
    this.empty = empty;
    this.listCollege = listCollege;
    this.listContainer = listContainer;
    this.pathToolbarlayout = pathToolbarlayout;
    this.rootLayout = rootLayout;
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
  public static ActivityShortlistedCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortlistedCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shortlisted_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortlistedCollegeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in this order and stop at the first null, so a layout missing several views
    // reports only the earliest one.
    missingId: {
      id = R.id.college_toolbar;
      Toolbar collegeToolbar = rootView.findViewById(id);
      if (collegeToolbar == null) {
        break missingId;
      }

      id = android.R.id.empty;
      ProgressBar empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_college;
      RecyclerView listCollege = rootView.findViewById(id);
      if (listCollege == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so a root that is not a RelativeLayout throws
      // ClassCastException before the remaining ids are tried.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stubError;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ActivityShortlistedCollegeBinding((RelativeLayout) rootView, collegeToolbar, empty,
          listCollege, listContainer, pathToolbarlayout, rootLayout, stubError, toolbarTitle,
          txtNoData);
    }
    // Resolves the id left by the failed lookup into its package:id/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

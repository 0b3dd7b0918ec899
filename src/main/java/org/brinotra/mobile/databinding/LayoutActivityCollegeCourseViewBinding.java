/*
 * Binds the layout_activity_college_course_view layout to typed fields: a coordinator layout, the
 * parent layout, an error-layout stub, and a toolbar with its title. bind finds three children by
 * ID. parentLayout is taken to be the root view itself, with no lookup. Either inflate overload
 * feeds its new tree into the same bind path. Binding either fills every field or throws with the
 * name of the first missing ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityCollegeCourseViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child. Changes made through either field affect the same view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutActivityCollegeCourseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.parentLayout = parentLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityCollegeCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityCollegeCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root RelativeLayout, which is what bind casts for
    // both rootView and parentLayout.
    View root = inflater.inflate(R.layout.layout_activity_college_course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityCollegeCourseViewBinding bind(@NonNull View rootView) {
    int id;
    // coordinator_layout is checked first. If it is missing, id names it and no later lookup runs.
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root's own type must be RelativeLayout, or this cast throws ClassCastException before
      // stub_error_layout is searched. No ID is recorded, because this step cannot break.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // The stub is found only while it has not been inflated, because inflation removes it from
      // the tree.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutActivityCollegeCourseViewBinding((RelativeLayout) rootView,
          coordinatorLayout, parentLayout, stubErrorLayout, toolbar, toolbarTitle);
    }
    // id always holds the view whose lookup returned null. The cast at the parentLayout step never
    // reaches this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

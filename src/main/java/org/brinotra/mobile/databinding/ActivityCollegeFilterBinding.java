/*
 * Creates typed references to the views of the activity_college_filter layout. These include apply
 * and cancel text views, two FrameLayout containers, a CoordinatorLayout, a ConstraintLayout with
 * a Guideline, a ViewStub and a toolbar. inflate builds the tree and calls bind. bind looks up ten
 * children by id and uses the root itself for parentLayout. If any lookup fails, it throws with
 * the missing id's name instead of returning a partial binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCollegeFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final LinearLayout applyContainer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout containerCategory;

  @NonNull
  public final FrameLayout containerOptions;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCollegeFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView apply,
      @NonNull LinearLayout applyContainer, @NonNull TextView cancel,
      @NonNull FrameLayout containerCategory, @NonNull FrameLayout containerOptions,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout filterView,
      @NonNull Guideline guideline4, @NonNull RelativeLayout parentLayout,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyContainer = applyContainer;
    this.cancel = cancel;
    this.containerCategory = containerCategory;
    this.containerOptions = containerOptions;
    this.coordinatorLayout = coordinatorLayout;
    this.filterView = filterView;
    this.guideline4 = guideline4;
    this.parentLayout = parentLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params for the new root. Adding it is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_college_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id set to the first
    // view that was not found.
    missingId: {
      id = R.id.apply;
      TextView apply = rootView.findViewById(R.id.apply);
      if (apply == null) {
        break missingId;
      }

      id = R.id.applyContainer;
      LinearLayout applyContainer = rootView.findViewById(R.id.applyContainer);
      if (applyContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container_category;
      FrameLayout containerCategory = rootView.findViewById(R.id.container_category);
      if (containerCategory == null) {
        break missingId;
      }

      id = R.id.container_options;
      FrameLayout containerOptions = rootView.findViewById(R.id.container_options);
      if (containerOptions == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.filter_view;
      ConstraintLayout filterView = rootView.findViewById(R.id.filter_view);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      // A Guideline is a View subclass, so it is found like any widget, and a missing one stops
      // the bind.
      Guideline guideline4 = rootView.findViewById(R.id.guideline4);
      if (guideline4 == null) {
        break missingId;
      }

      // parentLayout is the root itself, not a child lookup. No id is stored for it and it can
      // never cause a break. The cast throws ClassCastException when the root is not a
      // RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.stub_error_layout;
      // A ViewStub removes itself from the hierarchy once inflated, so this field keeps pointing
      // at the stub object rather than at the layout it inflates.
      ViewStub stubErrorLayout = rootView.findViewById(R.id.stub_error_layout);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parentLayout, so getRoot() and parentLayout
      // return the same object.
      return new ActivityCollegeFilterBinding((RelativeLayout) rootView, apply, applyContainer,
          cancel, containerCategory, containerOptions, coordinatorLayout, filterView, guideline4,
          parentLayout, stubErrorLayout, toolbar);
    }
    // Reached only by a break; getResourceName gives the readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_college_review_guidelines layout to typed fields. inflate turns
 * the layout into a view tree, and bind finds each required child by id and either builds the
 * holder or throws, naming the first missing id. The holder keeps the CoordinatorLayout root
 * returned by getRoot plus one final field per child, all set once in the private constructor, so
 * callers reach these views without their own findViewById calls.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCollegeReviewGuidelinesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarlayout;

  private ActivityCollegeReviewGuidelinesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout toolbarlayout) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeReviewGuidelinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeReviewGuidelinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params, while
    // the view is added by hand below, so bind sees the same tree whether or not it is attached; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_college_review_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeReviewGuidelinesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_item;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      RelativeLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CoordinatorLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new ActivityCollegeReviewGuidelinesBinding((CoordinatorLayout) rootView, layoutItem,
          toolbar, toolbarTitle, toolbarlayout);
    }
    // id still holds the value set just before the failed lookup, so if the toolbar is absent it
    // is R.id.toolbar and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a RelativeLayout and exposes an AppBarLayout, a CoordinatorLayout,
 * an error ViewStub, a toolbar and its title as typed, non-null fields. The inflate overloads
 * inflate R.layout.layout_activity_question_detail and hand the root to bind, which looks up five
 * ids in order and throws on the first one missing. The root appears twice, through getRoot and as
 * the public expertParent field.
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

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class LayoutActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Same object as rootView; bind fills it by casting the root, with no id lookup.
   */
  @NonNull
  public final RelativeLayout expertParent;

  /**
   * A ViewStub placeholder that replaces itself in the hierarchy when inflated, after which this
   * reference is detached from the layout.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutActivityQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout expertParent, @NonNull ViewStub stubErrorLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.expertParent = expertParent;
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
  public static LayoutActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind casts to RelativeLayout; with
    // attachToParent true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.layout_activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The five lookups run in order app_bar, coordinator_layout, stub_error_layout, toolbar,
    // toolbar_title; the first null exits the block with id still set to that lookup's id.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Cast placed after the coordinator_layout check, so a wrong root type throws
      // ClassCastException before the stub and toolbar ids are checked.
      RelativeLayout expertParent = (RelativeLayout) rootView;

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

      return new LayoutActivityQuestionDetailBinding((RelativeLayout) rootView, appBar,
          coordinatorLayout, expertParent, stubErrorLayout, toolbar, toolbarTitle);
    }
    // Converts the failing id into a readable resource name for the exception message, for example
    // one ending in id/toolbar_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

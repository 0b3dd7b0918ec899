/*
 * Gives typed access to the views of one screen layout whose root is a RelativeLayout, so callers
 * need no lookups of their own. Both inflate methods end in bind, and callers that already have an
 * inflated root can call bind directly. bind looks up eight views by id and throws on the first
 * one that is absent, so an instance exists only when every field holds a view. The object holds
 * only view references and does not change the views.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityLayoutCollegeCompareResultBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardBottomSticky;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout llShortlist1;

  @NonNull
  public final LinearLayout llShortlist2;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityLayoutCollegeCompareResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cardBottomSticky,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout llShortlist1,
      @NonNull LinearLayout llShortlist2, @NonNull ViewStub stubErrorLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardBottomSticky = cardBottomSticky;
    this.coordinatorLayout = coordinatorLayout;
    this.llShortlist1 = llShortlist1;
    this.llShortlist2 = llShortlist2;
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
  public static ActivityLayoutCollegeCompareResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutCollegeCompareResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller wants it, because an
    // attaching inflate would return the parent rather than the layout's root; the parent still
    // supplies layout params, and the attach happens below so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_layout_college_compare_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutCollegeCompareResultBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the id of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_bottom_sticky;
      CardView cardBottomSticky = rootView.findViewById(id);
      if (cardBottomSticky == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ll_shortlist1;
      LinearLayout llShortlist1 = rootView.findViewById(id);
      if (llShortlist1 == null) {
        break missingId;
      }

      id = R.id.ll_shortlist2;
      LinearLayout llShortlist2 = rootView.findViewById(id);
      if (llShortlist2 == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      // A ViewStub removes itself from the hierarchy once inflated, so bind must run before the
      // stub is inflated or this lookup fails and bind throws.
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

      // The cast requires the passed root to be a RelativeLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityLayoutCollegeCompareResultBinding((RelativeLayout) rootView, appBar,
          cardBottomSticky, coordinatorLayout, llShortlist1, llShortlist2, stubErrorLayout, toolbar,
          toolbarTitle);
    }
    // Reached only through a break. For example, if card_bottom_sticky is absent, id still equals
    // R.id.card_bottom_sticky, its resource name goes into the message, and the views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

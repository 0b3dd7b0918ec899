/*
 * Binds the profile layout: a RelativeLayout root with a toolbar and title, plus a
 * SlidingTabLayout and ViewPager inside a profile container. parentLayout is not looked up. bind
 * takes it to be the root itself, so it and getRoot return the same object. The other five
 * children are found by ID under the root. The first one missing stops binding with a
 * NullPointerException naming it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.SlidingTabLayout;

public final class ActivityProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, so any change through one shows through the other.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final SlidingTabLayout profileSlidingTabs;

  @NonNull
  public final RelativeLayout profileView;

  @NonNull
  public final ViewPager profileViewpager;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull SlidingTabLayout profileSlidingTabs,
      @NonNull RelativeLayout profileView, @NonNull ViewPager profileViewpager,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.profileSlidingTabs = profileSlidingTabs;
    this.profileView = profileView;
    this.profileViewpager = profileViewpager;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException first.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.profile_sliding_tabs;
      SlidingTabLayout profileSlidingTabs = rootView.findViewById(id);
      if (profileSlidingTabs == null) {
        break missingId;
      }

      // This ID is camel case, unlike the others, and R.id.profileView must match the layout
      // exactly.
      id = R.id.profileView;
      RelativeLayout profileView = rootView.findViewById(id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.profile_viewpager;
      ViewPager profileViewpager = rootView.findViewById(id);
      if (profileViewpager == null) {
        break missingId;
      }

      // findViewById returns the first view it finds with this ID, so a nested view reusing a
      // generic ID like title or toolbar could be picked instead.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // parentLayout and the cast rootView are passed as two arguments but are one view.
      return new ActivityProfileLayoutBinding((RelativeLayout) rootView, parentLayout,
          profileSlidingTabs, profileView, profileViewpager, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

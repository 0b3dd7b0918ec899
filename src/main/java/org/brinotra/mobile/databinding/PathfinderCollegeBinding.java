/*
 * Wraps an inflated pathfinder_college layout with a RelativeLayout root. bind looks up eight
 * required children by id in a fixed order and takes the root itself as rootLayout. It passes all
 * of them to a private constructor that only stores them. The first child not found stops binding
 * with a NullPointerException naming that resource, so a constructed binding has every field set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FloatingActionButton;

public final class PathfinderCollegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FloatingActionButton from org.brinotra.mobile.views.uicomponent. A view with the id
   * button_filter of another class throws ClassCastException at the lookup instead of producing
   * null.
   */
  @NonNull
  public final FloatingActionButton buttonFilter;

  @NonNull
  public final ViewPager pathViewPager;

  @NonNull
  public final Toolbar pathcollegeToolbar;

  @NonNull
  public final TextView pathcollegeToolbarTitle;

  @NonNull
  public final RelativeLayout pathcollegeToolbarlayout;

  @NonNull
  public final ProgressBar progressLoadMore;

  /**
   * Refers to the same object as rootView and getRoot(), exposed under this separate name.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewRecord;

  private PathfinderCollegeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonFilter, @NonNull ViewPager pathViewPager,
      @NonNull Toolbar pathcollegeToolbar, @NonNull TextView pathcollegeToolbarTitle,
      @NonNull RelativeLayout pathcollegeToolbarlayout, @NonNull ProgressBar progressLoadMore,
      @NonNull RelativeLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewRecord) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.pathViewPager = pathViewPager;
    this.pathcollegeToolbar = pathcollegeToolbar;
    this.pathcollegeToolbarTitle = pathcollegeToolbarTitle;
    this.pathcollegeToolbarlayout = pathcollegeToolbarlayout;
    this.progressLoadMore = progressLoadMore;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.textViewRecord = textViewRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathfinderCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathfinderCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when attachToParent is
    // true, which needs a non-null parent. Either way, bind receives the layout root.
    View root = inflater.inflate(R.layout.pathfinder_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathfinderCollegeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id. If
    // pathcollege_toolbar is missing while button_filter and path_view_pager exist, the exception
    // names pathcollege_toolbar and the remaining lookups never run.
    missingId: {
      id = R.id.button_filter;
      FloatingActionButton buttonFilter = rootView.findViewById(id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.path_view_pager;
      ViewPager pathViewPager = rootView.findViewById(id);
      if (pathViewPager == null) {
        break missingId;
      }

      id = R.id.pathcollege_toolbar;
      Toolbar pathcollegeToolbar = rootView.findViewById(id);
      if (pathcollegeToolbar == null) {
        break missingId;
      }

      id = R.id.pathcollege_toolbarTitle;
      TextView pathcollegeToolbarTitle = rootView.findViewById(id);
      if (pathcollegeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.pathcollege_toolbarlayout;
      RelativeLayout pathcollegeToolbarlayout = rootView.findViewById(id);
      if (pathcollegeToolbarlayout == null) {
        break missingId;
      }

      id = R.id.progress_load_more;
      ProgressBar progressLoadMore = rootView.findViewById(id);
      if (progressLoadMore == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so id keeps R.id.progress_load_more until the
      // next assignment replaces it, with no effect on the outcome. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewRecord;
      TextView textViewRecord = rootView.findViewById(id);
      if (textViewRecord == null) {
        break missingId;
      }

      return new PathfinderCollegeBinding((RelativeLayout) rootView, buttonFilter, pathViewPager,
          pathcollegeToolbar, pathcollegeToolbarTitle, pathcollegeToolbarlayout, progressLoadMore,
          rootLayout, tabLayout, textViewRecord);
    }
    // Converts the failing id to its resource name for the exception message, using the resources
    // of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

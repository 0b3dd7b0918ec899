/*
 * Gives typed access to the views of the shortlist course screen layout: a button, a collapsing
 * toolbar layout, a coordinator layout, a course RecyclerView, a SearchView, a toolbar and its
 * title. Either inflate overload builds the view tree and hands it to bind. bind finds all eight
 * children by id and throws if any is absent, and only then does the private constructor run. The
 * root must be a RelativeLayout because bind casts it to that type.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.brinotra.mobile.R;

public final class LayoutShortlistCourseActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShortlist;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView listCourses;

  /**
   * Found by id like the other fields. findViewById also matches the view it is called on, so this
   * can be the root itself if the root carries that id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutShortlistCourseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnShortlist, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView listCourses,
      @NonNull RelativeLayout rootLayout, @NonNull SearchView searchView,
      @NonNull Toolbar toolBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnShortlist = btnShortlist;
    this.collapsingLayout = collapsingLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.listCourses = listCourses;
    this.rootLayout = rootLayout;
    this.searchView = searchView;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortlistCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument form passes a null parent and false, so the tree is built detached and the
   * caller must add it somewhere.
   */
  @NonNull
  public static LayoutShortlistCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout's own root rather than the parent, and
    // bind needs that root. A parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_shortlist_course_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortlistCourseActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnShortlist;
      Button btnShortlist = rootView.findViewById(id);
      if (btnShortlist == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.list_courses;
      RecyclerView listCourses = rootView.findViewById(id);
      if (listCourses == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutShortlistCourseActivityBinding((RelativeLayout) rootView, btnShortlist,
          collapsingLayout, coordinatorLayout, listCourses, rootLayout, searchView, toolBar,
          toolbarTitle);
    }
    // At this point id still holds the lookup that failed, and getResourceName turns it into a
    // readable name. If only the toolbar is missing, for example, the message ends in id/toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

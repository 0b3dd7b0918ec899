/*
 * Gives typed references to the views of the activity_app_search layout, whose CoordinatorLayout
 * root is also exposed as layoutParent. inflate expands the layout and passes the root to bind,
 * which looks up six child views by id in field order. bind returns a binding only when all six
 * exist, and otherwise throws a NullPointerException that names the first missing id. A found view
 * of the wrong class fails its typed assignment with ClassCastException.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.widgets.UniversalSearchLayout;

public final class ActivityAppSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, taken by a cast rather than a lookup.
   */
  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutSearchView;

  /**
   * A search widget from this app's own package; bind requires a view with this id of exactly this
   * type.
   */
  @NonNull
  public final UniversalSearchLayout layoutUniversalSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar searchProgress;

  /**
   * This is the framework SearchView, not the AndroidX one, so the view in the layout must be that
   * class or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAppSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutParent, @NonNull RelativeLayout layoutSearchView,
      @NonNull UniversalSearchLayout layoutUniversalSearch, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar searchProgress, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.layoutSearchView = layoutSearchView;
    this.layoutUniversalSearch = layoutUniversalSearch;
    this.recyclerView = recyclerView;
    this.searchProgress = searchProgress;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken first and without a lookup, so the error path never reports it, and a root of
      // another type fails this cast with ClassCastException.
      CoordinatorLayout layoutParent = (CoordinatorLayout) rootView;

      id = R.id.layout_search_view;
      RelativeLayout layoutSearchView = rootView.findViewById(id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = R.id.layout_universal_search;
      UniversalSearchLayout layoutUniversalSearch = rootView.findViewById(id);
      if (layoutUniversalSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAppSearchBinding((CoordinatorLayout) rootView, layoutParent,
          layoutSearchView, layoutUniversalSearch, recyclerView, searchProgress, searchView,
          toolbar);
    }
    // Names the id of the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_tag_search layout, whose root is a CoordinatorLayout, to typed fields for its
 * card, search containers, list, progress bar, search view and toolbar. inflate inflates the
 * layout and hands its root to bind, and bind can also take a root inflated elsewhere. bind looks
 * up seven views by id in a fixed order, reuses the root itself for layoutParent, and either
 * returns the filled binding or throws a NullPointerException naming the first id it did not find.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.widgets.UniversalSearchLayout;

public final class ActivityTagSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardListView;

  /**
   * Same object as rootView, because bind does not search for it but casts the root.
   */
  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutSearchView;

  /**
   * An app type; bind only checks that a view with this id exists and can be assigned to it.
   */
  @NonNull
  public final UniversalSearchLayout layoutUniversalSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar searchProgress;

  /**
   * Typed as the framework android.widget.SearchView, so the view under this id must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTagSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardListView, @NonNull CoordinatorLayout layoutParent,
      @NonNull RelativeLayout layoutSearchView, @NonNull UniversalSearchLayout layoutUniversalSearch,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar searchProgress,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardListView = cardListView;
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
  public static ActivityTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only provides layout params, and the
    // attaching step below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind reaches the caller after the view may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTagSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups stop at the first null, so only the earliest missing view in this order is reported.
    missingId: {
      id = R.id.card_list_view;
      CardView cardListView = rootView.findViewById(id);
      if (cardListView == null) {
        break missingId;
      }

      // No lookup for layoutParent: the root is cast directly, so a root of another type throws
      // ClassCastException before the remaining ids are tried.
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

      // Reached only after all seven lookups returned views.
      return new ActivityTagSearchBinding((CoordinatorLayout) rootView, cardListView,
          layoutParent, layoutSearchView, layoutUniversalSearch, recyclerView, searchProgress,
          searchView, toolbar);
    }
    // Resolves the id left by the failed lookup into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

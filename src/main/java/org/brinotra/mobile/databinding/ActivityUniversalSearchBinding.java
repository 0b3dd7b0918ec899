/*
 * Wraps the activity_universal_search layout in a typed holder. inflate builds the view tree and
 * hands it to bind, which can also be called on a tree inflated elsewhere. bind finds each
 * required child by ID and stores it in a final field next to the root. A child that cannot be
 * found ends binding with a NullPointerException naming its resource, and the root must be a
 * CoordinatorLayout because bind casts it.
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

public final class ActivityUniversalSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutParent, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardListView;

  /**
   * Not found by ID: bind takes the root view itself, so this always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutSearchView;

  @NonNull
  public final UniversalSearchLayout layoutUniversalSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUniversalSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardListView, @NonNull CoordinatorLayout layoutParent,
      @NonNull RelativeLayout layoutSearchView,
      @NonNull UniversalSearchLayout layoutUniversalSearch, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar searchProgress, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar) {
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
  public static ActivityUniversalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_* attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the new root
    // rather than the parent. The parent is still passed so the root's layout params are built for
    // it, and addView attaches it afterward.
    View root = inflater.inflate(R.layout.activity_universal_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.card_list_view;
      CardView cardListView = rootView.findViewById(id);
      if (cardListView == null) {
        break missingId;
      }

      // The root itself is used here. A root that is not a CoordinatorLayout throws
      // ClassCastException, but only after card_list_view was found, so a missing card is reported
      // first.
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

      return new ActivityUniversalSearchBinding((CoordinatorLayout) rootView, cardListView,
          layoutParent, layoutSearchView, layoutUniversalSearch, recyclerView, searchProgress,
          searchView, toolbar);
    }
    // id still holds the value set just before the failed lookup, because every break follows its
    // own assignment; getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

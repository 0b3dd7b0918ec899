/*
 * Binds the content_qn_afeed layout, whose root is a SwipeRefreshLayout holding a RelativeLayout
 * and a RecyclerView. The inflate overloads build the tree and hand its root to bind. bind checks
 * each child ID in turn, so a binding object exists only once both children have been found.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Generated binding for {@code R.layout.content_qn_afeed}.
 */
public final class ContentQnAfeedBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final RelativeLayout contentQnAfeed;

  public final RecyclerView recyclerViewQNaFeed;

  /**
   * Refers to the same object as rootView, since bind fills both from the one cast. Code using
   * either field sees the same refresh layout.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ContentQnAfeedBinding(SwipeRefreshLayout rootView, RelativeLayout contentQnAfeed,
      RecyclerView recyclerViewQNaFeed, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentQnAfeed = contentQnAfeed;
    this.recyclerViewQNaFeed = recyclerViewQNaFeed;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ContentQnAfeedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentQnAfeedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_qn_afeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentQnAfeedBinding bind(View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // IDs are checked in field order, and id is reassigned before each lookup so that after a
      // break it names the first absent view. For example, if content_qn_afeed is present and
      // recyclerView_qNa_feed is absent, the exception names recyclerView_qNa_feed.
      id = R.id.content_qn_afeed;
      RelativeLayout contentQnAfeed = rootView.findViewById(id);
      if (contentQnAfeed == null) {
        break missingId;
      }

      id = R.id.recyclerView_qNa_feed;
      RecyclerView recyclerViewQNaFeed = rootView.findViewById(id);
      if (recyclerViewQNaFeed == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ContentQnAfeedBinding((SwipeRefreshLayout) rootView, contentQnAfeed,
          recyclerViewQNaFeed, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

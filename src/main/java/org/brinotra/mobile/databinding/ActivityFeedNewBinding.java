/*
 * Gives typed access to the views of the activity_feed_new layout, whose root must be a
 * RelativeLayout. The inflate overloads build the tree from that layout and pass its root to bind.
 * bind resolves thirteen required child views by id, in a fixed order, and hands them to the
 * private constructor, or throws naming the first one it cannot find. Every field is final, so a
 * binding belongs to exactly one view tree and a new tree needs a new binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.CustomRecyclerView;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ActivityFeedNewBinding implements ViewBinding {
  /**
   * Holds the view given to bind; the constructor takes a RelativeLayout, so a tree whose top
   * element is another type fails at the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Required like every other view here: if the cardViewTop id is absent from the tree, bind
   * throws before any binding exists.
   */
  @NonNull
  public final CardView cardViewTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout cordinatorLayout;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final CustomRecyclerView rvFeedCards;

  @NonNull
  public final RecyclerView rvFeedTimeline;

  /**
   * After ViewStub.inflate() runs, the stub leaves the hierarchy, but this reference keeps
   * pointing at it; the view that replaces it must be obtained separately.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  /**
   * Two Toolbar views are required, one under the id toolbar and one under toolbar_feed; each
   * lookup is independent, and either being absent makes bind throw.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarFeed;

  @NonNull
  public final CustomTextView tvFeedHeader;

  @NonNull
  public final CustomTextView tvTimelineConceptTrack;

  /**
   * Reached only from bind, once all thirteen views have been found, so none of the stored fields
   * can be null.
   */
  private ActivityFeedNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarLayout appbar,
      @NonNull CardView cardViewTop, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout cordinatorLayout, @NonNull ImageView ivBookmark,
      @NonNull CustomRecyclerView rvFeedCards, @NonNull RecyclerView rvFeedTimeline,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbar, @NonNull Toolbar toolbarFeed,
      @NonNull CustomTextView tvFeedHeader, @NonNull CustomTextView tvTimelineConceptTrack) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appbar = appbar;
    this.cardViewTop = cardViewTop;
    this.collapsingToolbar = collapsingToolbar;
    this.cordinatorLayout = cordinatorLayout;
    this.ivBookmark = ivBookmark;
    this.rvFeedCards = rvFeedCards;
    this.rvFeedTimeline = rvFeedTimeline;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbar = toolbar;
    this.toolbarFeed = toolbarFeed;
    this.tvFeedHeader = tvFeedHeader;
    this.tvTimelineConceptTrack = tvTimelineConceptTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false together mean the root is neither attached nor given LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is deliberate: it makes inflate return the layout's own root, which bind
    // needs. Attaching, when asked for, is done by hand on the next lines, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cardViewTop;
      CardView cardViewTop = rootView.findViewById(id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cordinatorLayout;
      CoordinatorLayout cordinatorLayout = rootView.findViewById(id);
      if (cordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = rootView.findViewById(id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.rv_feed_cards;
      CustomRecyclerView rvFeedCards = rootView.findViewById(id);
      if (rvFeedCards == null) {
        break missingId;
      }

      id = R.id.rv_feed_timeline;
      RecyclerView rvFeedTimeline = rootView.findViewById(id);
      if (rvFeedTimeline == null) {
        break missingId;
      }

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

      id = R.id.toolbar_feed;
      Toolbar toolbarFeed = rootView.findViewById(id);
      if (toolbarFeed == null) {
        break missingId;
      }

      id = R.id.tv_feed_header;
      CustomTextView tvFeedHeader = rootView.findViewById(id);
      if (tvFeedHeader == null) {
        break missingId;
      }

      id = R.id.tv_timeline_concept_track;
      CustomTextView tvTimelineConceptTrack = rootView.findViewById(id);
      if (tvTimelineConceptTrack == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeded; a root of another type
      // raises ClassCastException here instead of the missing-view exception.
      return new ActivityFeedNewBinding((RelativeLayout) rootView, appBarLayout, appbar,
          cardViewTop, collapsingToolbar, cordinatorLayout, ivBookmark, rvFeedCards, rvFeedTimeline,
          stubErrorLayout, toolbar, toolbarFeed, tvFeedHeader, tvTimelineConceptTrack);
    }
    // Converts the failed id into its full resource name, e.g. one ending in id/toolbar_feed when
    // that toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_feed layout, whose root must be a LinearLayout.
 * Either inflate overload builds the view tree from that layout and hands its root to bind. bind
 * looks up seventeen required child views by id, once each and in a fixed order, then passes them
 * all to the private constructor; it can also be called directly on a tree inflated elsewhere.
 * Every field is final and set once, so a binding stays tied to the single tree it was built from.
 * If any required view is absent, bind throws rather than return a partly filled binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.CustomRecyclerView;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ActivityFeedBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, stored under its layout type; bind casts to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two separate AppBarLayout views are held: this one comes from the id app_bar_layout and appbar
   * from the id appbar, and bind requires both.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout cordinatorLayout;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final LinearLayout llFeedBg;

  @NonNull
  public final LinearLayout llTopFeed;

  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final CustomRecyclerView rvFeedCards;

  @NonNull
  public final RecyclerView rvFeedTimeline;

  /**
   * Only the placeholder is held here; ViewStub.inflate() swaps the stub out of the hierarchy,
   * after which this field still points at the detached stub and not at the inflated error view.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarFeed;

  @NonNull
  public final Toolbar toolbarFeedTimeline;

  @NonNull
  public final CustomTextView tvConceptTitle;

  @NonNull
  public final CustomTextView tvFeedHeader;

  @NonNull
  public final CustomTextView tvTimelineConceptTrack;

  @NonNull
  public final CustomTextView tvTimelineText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view from the same tree.
   */
  private ActivityFeedBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout cordinatorLayout, @NonNull ImageView ivBookmark,
      @NonNull LinearLayout llFeedBg, @NonNull LinearLayout llTopFeed,
      @NonNull RelativeLayout rLayout, @NonNull CustomRecyclerView rvFeedCards,
      @NonNull RecyclerView rvFeedTimeline, @NonNull ViewStub stubErrorLayout,
      @NonNull Toolbar toolbarFeed, @NonNull Toolbar toolbarFeedTimeline,
      @NonNull CustomTextView tvConceptTitle, @NonNull CustomTextView tvFeedHeader,
      @NonNull CustomTextView tvTimelineConceptTrack, @NonNull CustomTextView tvTimelineText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.cordinatorLayout = cordinatorLayout;
    this.ivBookmark = ivBookmark;
    this.llFeedBg = llFeedBg;
    this.llTopFeed = llTopFeed;
    this.rLayout = rLayout;
    this.rvFeedCards = rvFeedCards;
    this.rvFeedTimeline = rvFeedTimeline;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarFeed = toolbarFeed;
    this.toolbarFeedTimeline = toolbarFeedTimeline;
    this.tvConceptTitle = tvConceptTitle;
    this.tvFeedHeader = tvFeedHeader;
    this.tvTimelineConceptTrack = tvTimelineConceptTrack;
    this.tvTimelineText = tvTimelineText;
  }

  /**
   * Returns the top of the bound tree; for a binding made by inflate, this is the view built from
   * activity_feed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
    // container adds the view later.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's LayoutParams even when it is not
   * attached. Passing true needs a non-null parent, because the view is added with parent.addView.
   */
  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards; with true, inflate would return the
    // parent rather than the layout's own root, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all of its descendants, so each id only has to be
   * present somewhere in the tree.
   */
  @NonNull
  public static ActivityFeedBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_feed_bg;
      LinearLayout llFeedBg = rootView.findViewById(id);
      if (llFeedBg == null) {
        break missingId;
      }

      id = R.id.ll_top_feed;
      LinearLayout llTopFeed = rootView.findViewById(id);
      if (llTopFeed == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RelativeLayout rLayout = rootView.findViewById(id);
      if (rLayout == null) {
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

      id = R.id.toolbar_feed;
      Toolbar toolbarFeed = rootView.findViewById(id);
      if (toolbarFeed == null) {
        break missingId;
      }

      id = R.id.toolbar_feed_timeline;
      Toolbar toolbarFeedTimeline = rootView.findViewById(id);
      if (toolbarFeedTimeline == null) {
        break missingId;
      }

      id = R.id.tv_concept_title;
      CustomTextView tvConceptTitle = rootView.findViewById(id);
      if (tvConceptTitle == null) {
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

      id = R.id.tv_timeline_text;
      CustomTextView tvTimelineText = rootView.findViewById(id);
      if (tvTimelineText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast throws ClassCastException
      // if rootView is not a LinearLayout, for example when bind is given the root of another
      // layout.
      return new ActivityFeedBinding((LinearLayout) rootView, appBarLayout, appbar,
          collapsingToolbar, cordinatorLayout, ivBookmark, llFeedBg, llTopFeed, rLayout,
          rvFeedCards, rvFeedTimeline, stubErrorLayout, toolbarFeed, toolbarFeedTimeline,
          tvConceptTitle, tvFeedHeader, tvTimelineConceptTrack, tvTimelineText);
    }
    // id still holds the value that failed. getResourceName turns it into the package:type/entry
    // form, so a missing bookmark image yields a name ending in id/iv_bookmark.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, and the ids after it are never tried, so restoring
    // one id can expose another missing one on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

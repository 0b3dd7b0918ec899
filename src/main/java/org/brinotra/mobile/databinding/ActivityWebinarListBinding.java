/*
 * Binds the webinar list screen layout to seven typed view fields, among them a tab layout, a
 * toolbar, a ViewPager and a DraggableLayout. Either inflate method inflates the layout and hands
 * the root to bind, or a caller can call bind on a root it already has. bind resolves each child
 * by id in a fixed order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The root is cast to
 * CoordinatorLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.webinar.widget.DraggableLayout;

public final class ActivityWebinarListBinding implements ViewBinding {
  /**
   * The root is private, so getRoot is the only way to reach it, and it always returns the view
   * bind was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout layoutVideoView;

  @NonNull
  public final DraggableLayout layoutYoutubeView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager wnViewPager;

  /**
   * Private, because bind is the only caller and it passes only non-null views.
   */
  private ActivityWebinarListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout header, @NonNull FrameLayout layoutVideoView,
      @NonNull DraggableLayout layoutYoutubeView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ViewPager wnViewPager) {
    this.rootView = rootView;
    this.header = header;
    this.layoutVideoView = layoutVideoView;
    this.layoutYoutubeView = layoutYoutubeView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.wnViewPager = wnViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebinarListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is requested, the explicit addView below
    // does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webinar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebinarListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before calling findViewById, so a break carries the failing id out of
    // the block. For example, if header and layout_video_view resolve but layout_youtube_view does
    // not, the message names layout_youtube_view.
    missingId: {
      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_video_view;
      FrameLayout layoutVideoView = rootView.findViewById(id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = R.id.layout_youtube_view;
      // A view that has this id but is not a DraggableLayout fails the assignment with
      // ClassCastException instead of being reported as missing.
      DraggableLayout layoutYoutubeView = rootView.findViewById(id);
      if (layoutYoutubeView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.wn_view_pager;
      ViewPager wnViewPager = rootView.findViewById(id);
      if (wnViewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityWebinarListBinding((CoordinatorLayout) rootView, header, layoutVideoView,
          layoutYoutubeView, tabLayout, toolbar, toolbarLayout, wnViewPager);
    }
    // The failure message carries the resource name of the last id tried, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

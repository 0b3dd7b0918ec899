/*
 * Gives typed access to the views of the news article screen layout and fails fast if a view it
 * needs is absent. Either inflate overload builds the view tree and passes its root to bind, which
 * finds each child by ID in a fixed order and throws if any lookup returns null. bind can also be
 * called alone on a view tree that already exists. One view, overlayLayout, is wrapped in its own
 * binding object instead of being stored as a raw view. Every field is set once in the private
 * constructor, so callers only get a binding whose views were all found.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

/**
 * Activity's ViewBinding
 */
public final class ActivityNewsArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar feedsProgressBar;

  /**
   * Not a child view: bind stores the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout llTitleHeader;

  /**
   * Holds a nested binding rather than the view, so the overlay's own children are reached through
   * this object.
   */
  @NonNull
  public final LayoutCoachMarkArticleBinding overlayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView textviewToolbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewsArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ProgressBar feedsProgressBar, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout llTitleHeader,
      @NonNull LayoutCoachMarkArticleBinding overlayLayout, @NonNull RecyclerView recyclerView,
      @NonNull ViewStub stubErrorLayout, @NonNull TextView textviewToolbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.feedsProgressBar = feedsProgressBar;
    this.frameLayout = frameLayout;
    this.llTitleHeader = llTitleHeader;
    this.overlayLayout = overlayLayout;
    this.recyclerView = recyclerView;
    this.stubErrorLayout = stubErrorLayout;
    this.textviewToolbar = textviewToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left unattached and its layout attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the inflated root; with true,
    // LayoutInflater would return the parent instead. The parent, when given, is used only to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_news_article, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first ID that
    // returned null. The error then names that ID. Checks run top to bottom, so if several views
    // are missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.feeds_progress_bar;
      ProgressBar feedsProgressBar = rootView.findViewById(id);
      if (feedsProgressBar == null) {
        break missingId;
      }

      // Cast instead of looked up, with no null check; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.ll_title_header;
      LinearLayout llTitleHeader = rootView.findViewById(id);
      if (llTitleHeader == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      View overlayLayout = rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }
      // The found overlay view is handed to the nested binding's own bind, which resolves that
      // layout's children.
      LayoutCoachMarkArticleBinding binding_overlayLayout = LayoutCoachMarkArticleBinding.bind(overlayLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.textview_toolbar;
      TextView textviewToolbar = rootView.findViewById(id);
      if (textviewToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNewsArticleBinding((RelativeLayout) rootView, appBarLayout,
          coordinatorLayout, feedsProgressBar, frameLayout, llTitleHeader, binding_overlayLayout,
          recyclerView, stubErrorLayout, textviewToolbar, toolbar);
    }
    // Turns the numeric ID into its resource name of the form package:type/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to three views of the fragment_premium_feed layout under a FrameLayout root:
 * a bottom tools row, a RecyclerView and a load-more text view. inflate builds the layout and
 * hands its root to bind, which either returns a binding with all three fields set or throws a
 * NullPointerException with the first unresolved ID's resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentPremiumFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llArticleBottomTools;

  @NonNull
  public final RecyclerView rvFeedList;

  @NonNull
  public final AppCompatTextView tvLoadMoreArticle;

  private FragmentPremiumFeedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llArticleBottomTools, @NonNull RecyclerView rvFeedList,
      @NonNull AppCompatTextView tvLoadMoreArticle) {
    this.rootView = rootView;
    this.llArticleBottomTools = llArticleBottomTools;
    this.rvFeedList = rvFeedList;
    this.tvLoadMoreArticle = tvLoadMoreArticle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; attaching with addView afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumFeedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // These IDs are shared with the article layout's bottom tools and load-more views, which is
      // harmless because lookups stay within rootView.
      id = R.id.ll_article_bottom_tools;
      LinearLayout llArticleBottomTools = rootView.findViewById(id);
      if (llArticleBottomTools == null) {
        break missingId;
      }

      id = R.id.rv_feed_list;
      RecyclerView rvFeedList = rootView.findViewById(id);
      if (rvFeedList == null) {
        break missingId;
      }

      id = R.id.tv_load_more_article;
      AppCompatTextView tvLoadMoreArticle = rootView.findViewById(id);
      if (tvLoadMoreArticle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root is of another
      // type.
      return new FragmentPremiumFeedBinding((FrameLayout) rootView, llArticleBottomTools, rvFeedList,
          tvLoadMoreArticle);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

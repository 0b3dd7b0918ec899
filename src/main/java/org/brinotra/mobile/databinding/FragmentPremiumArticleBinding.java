/*
 * Gives typed access to six views of the fragment_premium_article layout, rooted at a FrameLayout:
 * an error ViewStub, a rating container, a bottom tools row, a progress bar, a RecyclerView and a
 * load-more text view. inflate and bind follow the same path as the other bindings, and bind
 * throws a NullPointerException naming the first ID it cannot resolve.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentPremiumArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub object found at bind time. Inflating a ViewStub replaces it in its parent, so
   * this reference is only useful until then, and a bind on the same root afterwards would not
   * find a ViewStub under this ID.
   */
  @NonNull
  public final ViewStub errorStubLayout;

  @NonNull
  public final FrameLayout fgArticleRating;

  @NonNull
  public final LinearLayout llArticleBottomTools;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final AppCompatTextView tvLoadMoreArticle;

  private FragmentPremiumArticleBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub errorStubLayout, @NonNull FrameLayout fgArticleRating,
      @NonNull LinearLayout llArticleBottomTools, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvArticleList, @NonNull AppCompatTextView tvLoadMoreArticle) {
    this.rootView = rootView;
    this.errorStubLayout = errorStubLayout;
    this.fgArticleRating = fgArticleRating;
    this.llArticleBottomTools = llArticleBottomTools;
    this.pbLoading = pbLoading;
    this.rvArticleList = rvArticleList;
    this.tvLoadMoreArticle = tvLoadMoreArticle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_premium_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumArticleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The stub is checked first, so it is reported ahead of any other absent view.
      id = R.id.error_stub_layout;
      ViewStub errorStubLayout = rootView.findViewById(id);
      if (errorStubLayout == null) {
        break missingId;
      }

      id = R.id.fg_article_rating;
      FrameLayout fgArticleRating = rootView.findViewById(id);
      if (fgArticleRating == null) {
        break missingId;
      }

      id = R.id.ll_article_bottom_tools;
      LinearLayout llArticleBottomTools = rootView.findViewById(id);
      if (llArticleBottomTools == null) {
        break missingId;
      }

      // R.id.pb_loading is also used by the webinar and resource layouts; the search only covers
      // this root's subtree, so the IDs do not clash.
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.tv_load_more_article;
      AppCompatTextView tvLoadMoreArticle = rootView.findViewById(id);
      if (tvLoadMoreArticle == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException even though
      // every child lookup succeeded.
      return new FragmentPremiumArticleBinding((FrameLayout) rootView, errorStubLayout,
          fgArticleRating, llArticleBottomTools, pbLoading, rvArticleList, tvLoadMoreArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

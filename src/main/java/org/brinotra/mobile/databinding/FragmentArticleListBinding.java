/*
 * Wraps the article-list layout. It takes an inflated or supplied view tree, looks up ten required
 * child views by ID once, and keeps them in public final fields so callers skip repeated
 * findViewById calls. Both inflate overloads end in bind, the only caller of the private
 * constructor, so an instance exists only when every view was found. Otherwise an exception names
 * the first missing ID. The root must be a LinearLayout because bind casts it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentArticleListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout articlePagination;

  @NonNull
  public final RecyclerView idArticleListView;

  @NonNull
  public final LinearLayout llArticleBottomTools;

  @NonNull
  public final LinearLayout llArticleEmpty;

  @NonNull
  public final LinearLayout llArticleListContainer;

  @NonNull
  public final NestedScrollView nstScrollView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvArticleHead;

  @NonNull
  public final AppCompatTextView tvLoadMoreArticle;

  @NonNull
  public final AppCompatTextView tvReadMore;

  /**
   * Private so that bind is the single place that checks every view exists before an instance is
   * built.
   */
  private FragmentArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articlePagination, @NonNull RecyclerView idArticleListView,
      @NonNull LinearLayout llArticleBottomTools, @NonNull LinearLayout llArticleEmpty,
      @NonNull LinearLayout llArticleListContainer, @NonNull NestedScrollView nstScrollView,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvArticleHead,
      @NonNull AppCompatTextView tvLoadMoreArticle, @NonNull AppCompatTextView tvReadMore) {
    this.rootView = rootView;
    this.articlePagination = articlePagination;
    this.idArticleListView = idArticleListView;
    this.llArticleBottomTools = llArticleBottomTools;
    this.llArticleEmpty = llArticleEmpty;
    this.llArticleListContainer = llArticleListContainer;
    this.nstScrollView = nstScrollView;
    this.pbLoading = pbLoading;
    this.tvArticleHead = tvArticleHead;
    this.tvLoadMoreArticle = tvLoadMoreArticle;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets default layout params and stays detached; the caller must
   * add getRoot() to a container.
   */
  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent's type
    // without attaching, so attaching happens only once, below; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor to the throw
    // below; id always holds the ID being tried, so at the break it names the missing view.
    missingId: {
      // Example: if article_pagination is found but idArticleListView is not, id was last set to
      // R.id.idArticleListView, and the message names it even if later views are also missing.
      id = R.id.article_pagination;
      LinearLayout articlePagination = rootView.findViewById(R.id.article_pagination);
      if (articlePagination == null) {
        break missingId;
      }

      id = R.id.idArticleListView;
      // findViewById searches rootView and its descendants; the assignment casts to RecyclerView,
      // so a view of another type under this ID throws ClassCastException instead of reaching the
      // null check.
      RecyclerView idArticleListView = rootView.findViewById(R.id.idArticleListView);
      if (idArticleListView == null) {
        break missingId;
      }

      id = R.id.ll_article_bottom_tools;
      LinearLayout llArticleBottomTools = rootView.findViewById(R.id.ll_article_bottom_tools);
      if (llArticleBottomTools == null) {
        break missingId;
      }

      id = R.id.ll_article_empty;
      LinearLayout llArticleEmpty = rootView.findViewById(R.id.ll_article_empty);
      if (llArticleEmpty == null) {
        break missingId;
      }

      id = R.id.ll_article_list_container;
      LinearLayout llArticleListContainer = rootView.findViewById(R.id.ll_article_list_container);
      if (llArticleListContainer == null) {
        break missingId;
      }

      id = R.id.nst_scroll_view;
      NestedScrollView nstScrollView = rootView.findViewById(R.id.nst_scroll_view);
      if (nstScrollView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_article_head;
      AppCompatTextView tvArticleHead = rootView.findViewById(R.id.tv_article_head);
      if (tvArticleHead == null) {
        break missingId;
      }

      id = R.id.tv_load_more_article;
      AppCompatTextView tvLoadMoreArticle = rootView.findViewById(R.id.tv_load_more_article);
      if (tvLoadMoreArticle == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      AppCompatTextView tvReadMore = rootView.findViewById(R.id.tv_read_more);
      if (tvReadMore == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout, even
      // after all ten lookups passed.
      return new FragmentArticleListBinding((LinearLayout) rootView, articlePagination,
          idArticleListView, llArticleBottomTools, llArticleEmpty, llArticleListContainer,
          nstScrollView, pbLoading, tvArticleHead, tvLoadMoreArticle, tvReadMore);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

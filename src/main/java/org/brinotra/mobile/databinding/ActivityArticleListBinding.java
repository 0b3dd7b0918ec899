/*
 * Binds the activity_article_list layout, whose root is a RelativeLayout, to eleven typed fields
 * so that screen code can use the toolbar, title text, containers and scroll view without
 * searching the tree itself. The flow matches the other bindings. inflate builds the view tree,
 * optionally attaches it, and calls bind. bind resolves each id in a fixed order and either
 * constructs the binding or throws naming the first id it could not find. All references are final
 * and set once, so the binding stays tied to the one tree it was built from.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

/**
 * Holds references only; it never creates, removes or modifies views after construction.
 */
public final class ActivityArticleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarArticleList;

  @NonNull
  public final FrameLayout articleCategoryContainer;

  @NonNull
  public final FrameLayout articleListContainer;

  @NonNull
  public final FrameLayout articleRecommendedContainer;

  @NonNull
  public final ViewStub errorStubLayout;

  @NonNull
  public final LinearLayout idArticleFilterView;

  @NonNull
  public final LinearLayout idArticleFooterContainer;

  @NonNull
  public final LinearLayout idArticleMainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbarPremiumArticleList;

  @NonNull
  public final TextView tvArticleList;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null before this
   * runs.
   */
  private ActivityArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarArticleList, @NonNull FrameLayout articleCategoryContainer,
      @NonNull FrameLayout articleListContainer, @NonNull FrameLayout articleRecommendedContainer,
      @NonNull ViewStub errorStubLayout, @NonNull LinearLayout idArticleFilterView,
      @NonNull LinearLayout idArticleFooterContainer, @NonNull LinearLayout idArticleMainLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbarPremiumArticleList,
      @NonNull TextView tvArticleList) {
    this.rootView = rootView;
    this.appbarArticleList = appbarArticleList;
    this.articleCategoryContainer = articleCategoryContainer;
    this.articleListContainer = articleListContainer;
    this.articleRecommendedContainer = articleRecommendedContainer;
    this.errorStubLayout = errorStubLayout;
    this.idArticleFilterView = idArticleFilterView;
    this.idArticleFooterContainer = idArticleFooterContainer;
    this.idArticleMainLayout = idArticleMainLayout;
    this.nestedScrollView = nestedScrollView;
    this.toolbarPremiumArticleList = toolbarPremiumArticleList;
    this.tvArticleList = tvArticleList;
  }

  /**
   * Returns the RelativeLayout root that bind cast, which is the outermost view of the inflated
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: no parent, no attach.
   */
  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws.
   */
  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned root is always the layout's own
    // top view, not the parent it may be added to.
    View root = inflater.inflate(R.layout.activity_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven children in declaration order, so if several are missing, the error reports
   * the earliest one in that order.
   */
  @NonNull
  public static ActivityArticleListBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup; its value at a break is the one the error message reports.
    int id;
    // The labeled block lets every null check share one throw site without nesting.
    missingId: {
      id = R.id.appbar_articleList;
      AppBarLayout appbarArticleList = rootView.findViewById(id);
      if (appbarArticleList == null) {
        break missingId;
      }

      id = R.id.articleCategoryContainer;
      FrameLayout articleCategoryContainer = rootView.findViewById(id);
      if (articleCategoryContainer == null) {
        break missingId;
      }

      id = R.id.articleListContainer;
      FrameLayout articleListContainer = rootView.findViewById(id);
      if (articleListContainer == null) {
        break missingId;
      }

      id = R.id.articleRecommendedContainer;
      FrameLayout articleRecommendedContainer = rootView.findViewById(id);
      if (articleRecommendedContainer == null) {
        break missingId;
      }

      id = R.id.error_stub_layout;
      // Like any ViewStub, this one is located only while it has not yet replaced itself with its
      // inflated content.
      ViewStub errorStubLayout = rootView.findViewById(id);
      if (errorStubLayout == null) {
        break missingId;
      }

      id = R.id.idArticleFilterView;
      LinearLayout idArticleFilterView = rootView.findViewById(id);
      if (idArticleFilterView == null) {
        break missingId;
      }

      id = R.id.idArticleFooterContainer;
      LinearLayout idArticleFooterContainer = rootView.findViewById(id);
      if (idArticleFooterContainer == null) {
        break missingId;
      }

      id = R.id.idArticleMainLayout;
      LinearLayout idArticleMainLayout = rootView.findViewById(id);
      if (idArticleMainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Found by id like the other children, even though it sits inside the root instead of being
      // the root.
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_premium_article_list;
      Toolbar toolbarPremiumArticleList = rootView.findViewById(id);
      if (toolbarPremiumArticleList == null) {
        break missingId;
      }

      id = R.id.tv_article_list;
      TextView tvArticleList = rootView.findViewById(id);
      if (tvArticleList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, even after
      // every child was found.
      return new ActivityArticleListBinding((RelativeLayout) rootView, appbarArticleList,
          articleCategoryContainer, articleListContainer, articleRecommendedContainer,
          errorStubLayout, idArticleFilterView, idArticleFooterContainer, idArticleMainLayout,
          nestedScrollView, toolbarPremiumArticleList, tvArticleList);
    }
    // Reached only through a break. At that point id still holds the failed lookup, for example
    // the toolbar id if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the article_category_view layout, a LinearLayout root with one AppCompatTextView, so
 * callers reach that text view without searching the tree. The inflate overloads create the layout
 * and then call bind, which performs the single lookup.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ArticleCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvArticleCategory;

  private ArticleCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvArticleCategory) {
    this.rootView = rootView;
    this.tvArticleCategory = tvArticleCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params; callers that need them use
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.article_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCategoryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_article_category;
      AppCompatTextView tvArticleCategory = rootView.findViewById(id);
      if (tvArticleCategory == null) {
        break missingId;
      }

      // Reached only if tv_article_category was found; otherwise the break leads to the exception
      // below.
      return new ArticleCategoryViewBinding((LinearLayout) rootView, tvArticleCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

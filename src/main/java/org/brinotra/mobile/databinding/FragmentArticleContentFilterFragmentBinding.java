/*
 * Binds a layout rooted at a FrameLayout that holds one RecyclerView, rv_article_categories, and
 * exposes both as fields. Both inflate overloads build the hierarchy and pass its root to bind.
 * Bind either returns a fully populated instance or throws naming the missing ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentArticleContentFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvArticleCategories;

  private FragmentArticleContentFilterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvArticleCategories) {
    this.rootView = rootView;
    this.rvArticleCategories = rvArticleCategories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleContentFilterFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleContentFilterFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. The optional addView below
    // does the attaching, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article_content_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleContentFilterFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_article_categories;
      RecyclerView rvArticleCategories = rootView.findViewById(id);
      if (rvArticleCategories == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout fails with
      // ClassCastException after the RecyclerView has already been found.
      return new FragmentArticleContentFilterFragmentBinding((FrameLayout) rootView,
          rvArticleCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

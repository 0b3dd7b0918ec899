/*
 * Binds a layout that is a single RecyclerView, so getRoot() and the rv field return the same
 * object. bind looks up no ids; it only rejects a null root and casts it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutNewsArticleViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private LayoutNewsArticleViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView attaches the view once, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsArticleViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and no findViewById call dereferences the root, so without
    // this check a null root would reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView. This binding has no
    // missing-id path.
    RecyclerView rv = (RecyclerView) rootView;

    return new LayoutNewsArticleViewBinding((RecyclerView) rootView, rv);
  }
}

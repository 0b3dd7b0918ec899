/*
 * Binds the article_filter_text_view layout, whose only referenced view is its CardView root. The
 * binding therefore holds no child fields, and bind does no lookups.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ArticleFilterTextViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ArticleFilterTextViewBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFilterTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFilterTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_filter_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFilterTextViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is the only input rejected, and the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CardView throws ClassCastException here.
    return new ArticleFilterTextViewBinding((CardView) rootView);
  }
}

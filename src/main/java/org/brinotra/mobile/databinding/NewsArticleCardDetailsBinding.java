/*
 * Wraps an inflated news_article_card_details layout whose root is a LinearLayout and binds no
 * child views. inflate and bind both end in the private constructor, which stores only the root.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.brinotra.mobile.R;

public final class NewsArticleCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewsArticleCardDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsArticleCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsArticleCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_article_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsArticleCardDetailsBinding bind(@NonNull View rootView) {
    // When given null, this fails with a NullPointerException whose message is rootView, before
    // the cast runs. A non-null view that is not a LinearLayout instead throws ClassCastException
    // at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new NewsArticleCardDetailsBinding((LinearLayout) rootView);
  }
}

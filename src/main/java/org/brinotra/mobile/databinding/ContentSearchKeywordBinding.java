/*
 * Binds the content_search_keyword layout by holding only its root ConstraintLayout. inflate
 * builds the tree, and bind wraps it without looking up any child views.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Generated binding for {@code R.layout.content_search_keyword}.
 */
public final class ContentSearchKeywordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ContentSearchKeywordBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentSearchKeywordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentSearchKeywordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for parent. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.content_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentSearchKeywordBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSearchKeywordBinding((ConstraintLayout) rootView);
  }
}

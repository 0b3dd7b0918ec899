/*
 * Binds the article_pagination layout, a LinearLayout root with five AppCompatTextViews: ind1,
 * ind2, ind3, tv_next and tv_previous. The inflate overloads create the layout and pass its root
 * to bind. bind finds each child once and stores it in a final field, so the binding never changes
 * after it is built.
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

public final class ArticlePaginationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ind1;

  @NonNull
  public final AppCompatTextView ind2;

  @NonNull
  public final AppCompatTextView ind3;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPrevious;

  /**
   * Private; every instance is created by bind with views it has found.
   */
  private ArticlePaginationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView ind1,
      @NonNull AppCompatTextView ind2, @NonNull AppCompatTextView ind3,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvPrevious) {
    this.rootView = rootView;
    this.ind1 = ind1;
    this.ind2 = ind2;
    this.ind3 = ind3;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlePaginationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated here has no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlePaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the inflated root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.article_pagination, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlePaginationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups follow the fields' order, starting with ind1.
      id = R.id.ind1;
      AppCompatTextView ind1 = rootView.findViewById(id);
      if (ind1 == null) {
        break missingId;
      }

      id = R.id.ind2;
      AppCompatTextView ind2 = rootView.findViewById(id);
      if (ind2 == null) {
        break missingId;
      }

      id = R.id.ind3;
      AppCompatTextView ind3 = rootView.findViewById(id);
      if (ind3 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      AppCompatTextView tvPrevious = rootView.findViewById(id);
      if (tvPrevious == null) {
        break missingId;
      }

      // All five arguments share the AppCompatTextView type, so swapping two would compile and
      // silently bind the wrong views.
      return new ArticlePaginationBinding((LinearLayout) rootView, ind1, ind2, ind3, tvNext,
          tvPrevious);
    }
    // For example, if only tv_next is absent, ind1 to ind3 are found and the message names the
    // tv_next resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

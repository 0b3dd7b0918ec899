/*
 * Binds the article_synopsis layout, a CardView root with three AppCompatTextViews and one plain
 * View. The inflate overloads create the layout and pass its root to bind, and bind can also be
 * called on an existing root. bind resolves each child once, so the binding's fields stay fixed
 * for its lifetime.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ArticleSynopsisBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView idSynopsisTV;

  @NonNull
  public final AppCompatTextView tvReadMore;

  @NonNull
  public final AppCompatTextView tvSafeSynopsis;

  /**
   * Plain View, so the lookup accepts whatever view class carries view_read_more_bg.
   */
  @NonNull
  public final View viewReadMoreBg;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ArticleSynopsisBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView idSynopsisTV, @NonNull AppCompatTextView tvReadMore,
      @NonNull AppCompatTextView tvSafeSynopsis, @NonNull View viewReadMoreBg) {
    this.rootView = rootView;
    this.idSynopsisTV = idSynopsisTV;
    this.tvReadMore = tvReadMore;
    this.tvSafeSynopsis = tvSafeSynopsis;
    this.viewReadMoreBg = viewReadMoreBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the CardView root; it is then added to parent by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.article_synopsis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleSynopsisBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Children are checked in this fixed order, and the first one absent stops the rest.
      id = R.id.idSynopsisTV;
      AppCompatTextView idSynopsisTV = rootView.findViewById(id);
      if (idSynopsisTV == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      AppCompatTextView tvReadMore = rootView.findViewById(id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_safe_synopsis;
      AppCompatTextView tvSafeSynopsis = rootView.findViewById(id);
      if (tvSafeSynopsis == null) {
        break missingId;
      }

      id = R.id.view_read_more_bg;
      View viewReadMoreBg = rootView.findViewById(id);
      if (viewReadMoreBg == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, even after all four children
      // were found.
      return new ArticleSynopsisBinding((CardView) rootView, idSynopsisTV, tvReadMore,
          tvSafeSynopsis, viewReadMoreBg);
    }
    // For example, if idSynopsisTV is present but tv_read_more is not, id is R.id.tv_read_more and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

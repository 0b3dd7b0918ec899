/*
 * Wraps the layout_tagged_keyword_list layout, a CardView holding an ImageView and a TextView, in
 * a binding with typed fields. The inflate overloads create the card and pass it to bind. bind
 * finds imgTaggedRemove and then text_keyword_lable by id, and returns an instance only when both
 * exist. The card's root view is reached through getRoot.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutTaggedKeywordListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgTaggedRemove;

  /**
   * Filled from R.id.text_keyword_lable; the field keeps the same spelling as the id.
   */
  @NonNull
  public final TextView textKeywordLable;

  private LayoutTaggedKeywordListBinding(@NonNull CardView rootView,
      @NonNull ImageView imgTaggedRemove, @NonNull TextView textKeywordLable) {
    this.rootView = rootView;
    this.imgTaggedRemove = imgTaggedRemove;
    this.textKeywordLable = textKeywordLable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaggedKeywordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaggedKeywordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the CardView itself, which bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_tagged_keyword_list, parent, false);
    // Requires a non-null parent; the card is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaggedKeywordListBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in order, and a break skips the rest; if imgTaggedRemove is missing, the
    // label is never searched and the message names imgTaggedRemove.
    missingId: {
      id = R.id.imgTaggedRemove;
      ImageView imgTaggedRemove = rootView.findViewById(id);
      if (imgTaggedRemove == null) {
        break missingId;
      }

      id = R.id.text_keyword_lable;
      TextView textKeywordLable = rootView.findViewById(id);
      if (textKeywordLable == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new LayoutTaggedKeywordListBinding((CardView) rootView, imgTaggedRemove,
          textKeywordLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small layout whose root is a CardView holding a removable image and a label. Either
 * inflate overload creates the layout and passes its root to bind. bind finds the two children by
 * id, casts the root to CardView and builds the instance. If a child is missing, it throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutAddedRequesteeListBinding implements ViewBinding {
  /**
   * Root of the layout. bind fills it by casting, so a layout with any other top element fails
   * with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgTaggedRemove;

  @NonNull
  public final TextView textKeywordLable;

  private LayoutAddedRequesteeListBinding(@NonNull CardView rootView,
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
  public static LayoutAddedRequesteeListBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the caller must attach the returned card and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddedRequesteeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned; parent only provides layout params.
    View root = inflater.inflate(R.layout.layout_added_requestee_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddedRequesteeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // imgTaggedRemove is checked first, so if both views are missing the error names
    // imgTaggedRemove.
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

      return new LayoutAddedRequesteeListBinding((CardView) rootView, imgTaggedRemove,
          textKeywordLable);
    }
    // id holds the failed lookup's id, and getResourceName turns it into a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

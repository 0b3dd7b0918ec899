/*
 * Holds a RelativeLayout row root with one ImageView and one TextView as final fields; both
 * inflate overloads end in bind, which finds each child once by id or throws naming the absent id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutKeywordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView textKeyword;

  private LayoutKeywordListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChecked, @NonNull TextView textKeyword) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.textKeyword = textKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, not the parent, and bind needs
    // that root; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_keyword_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgChecked;
      ImageView imgChecked = rootView.findViewById(id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.text_keyword;
      TextView textKeyword = rootView.findViewById(id);
      if (textKeyword == null) {
        break missingId;
      }

      // Even with both children found, the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new LayoutKeywordListBinding((RelativeLayout) rootView, imgChecked, textKeyword);
    }
    // Example: imgChecked present and text_keyword absent leaves id at R.id.text_keyword, so the
    // message ends with that id's package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the image and text views of the item_top_category layout, so callers
 * can reach them without looking them up again. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by ID and builds the holder. bind can also wrap a tree
 * that was inflated elsewhere. If a child is missing, bind throws rather than return a holder with
 * some fields unset.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ItemTopCategoryBinding implements ViewBinding {
  /**
   * Layout root. bind casts the view it is given to LinearLayout, so a root of any other type
   * fails with ClassCastException before the holder is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvCategory;

  private ItemTopCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCategory, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivNext = ivNext;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params that suit
    // the parent without adding the view yet. The view is added below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_top_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so breaking out of this block leaves id
    // naming the first view that was not found. For example, if iv_next is absent, tv_category is
    // never searched and iv_next is the one reported.
    missingId: {
      id = R.id.iv_category;
      AppCompatImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemTopCategoryBinding((LinearLayout) rootView, ivCategory, ivNext, tvCategory);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // "<package>:id/iv_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

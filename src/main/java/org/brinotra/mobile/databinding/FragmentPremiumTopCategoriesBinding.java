/*
 * Gives typed access to five views of the fragment_premium_top_categories layout, whose root is a
 * LinearLayout: two image views, an inner LinearLayout, a RecyclerView and a title TextView.
 * inflate builds the layout and passes its root to bind, which resolves each ID in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentPremiumTopCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final RecyclerView rvTopCategories;

  @NonNull
  public final TextView tvCatTitle;

  private FragmentPremiumTopCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivNext,
      @NonNull LinearLayout llToggle, @NonNull RecyclerView rvTopCategories,
      @NonNull TextView tvCatTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.llToggle = llToggle;
    this.rvTopCategories = rvTopCategories;
    this.tvCatTitle = tvCatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout so callers can use its type without casting.
    return rootView;
  }

  @NonNull
  public static FragmentPremiumTopCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumTopCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back; attaching with a
    // true attachToParent is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium_top_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumTopCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // findViewById casts to AppCompatImageView, so a plain ImageView under this ID would throw
      // ClassCastException rather than reach the null check.
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_toggle;
      LinearLayout llToggle = rootView.findViewById(id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.rv_top_categories;
      RecyclerView rvTopCategories = rootView.findViewById(id);
      if (rvTopCategories == null) {
        break missingId;
      }

      id = R.id.tv_cat_title;
      TextView tvCatTitle = rootView.findViewById(id);
      if (tvCatTitle == null) {
        break missingId;
      }

      return new FragmentPremiumTopCategoriesBinding((LinearLayout) rootView, ivBack, ivNext,
          llToggle, rvTopCategories, tvCatTitle);
    }
    // The message names the ID left in id by the last lookup; for example, an absent title reports
    // an entry ending in id/tv_cat_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

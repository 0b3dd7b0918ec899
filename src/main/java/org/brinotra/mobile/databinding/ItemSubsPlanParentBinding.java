/*
 * Binds a subscription plan header row: an arrow icon, a subject icon and a chapter label under a
 * LinearLayout root. The inflate overloads build the row and pass it to bind, which resolves the
 * three children once so later updates use the stored fields directly. Any absent child stops
 * construction with a NullPointerException naming its ID; the row is never bound partially.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemSubsPlanParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ID as the arrow in the subject group row, so both layouts resolve it through the
   * same resource constant.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final CustomTextView tvParentChapter;

  private ItemSubsPlanParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivSubIcon, @NonNull CustomTextView tvParentChapter) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSubIcon = ivSubIcon;
    this.tvParentChapter = tvParentChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsPlanParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller adds the row to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsPlanParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the row, not the parent, is returned; attaching is done explicitly
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subs_plan_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsPlanParentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, subject icon, chapter label; the first that returns null ends the block
    // with id holding its ID.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_sub_icon;
      ImageView ivSubIcon = rootView.findViewById(id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.tv_parent_chapter;
      CustomTextView tvParentChapter = rootView.findViewById(id);
      if (tvParentChapter == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemSubsPlanParentBinding((LinearLayout) rootView, ivArrow, ivSubIcon,
          tvParentChapter);
    }
    // getResourceName supplies the readable package:id/name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

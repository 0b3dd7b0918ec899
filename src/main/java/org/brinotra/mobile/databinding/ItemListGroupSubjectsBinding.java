/*
 * Binds a group header row for a subject list: an arrow icon, a subject icon and labels for the
 * chapter title and completion text, all under a LinearLayout root. The inflate overloads produce
 * the row and pass it to bind; bind looks up each child once, so adapters can hold the binding
 * instead of calling findViewById on every update. If any of the four children is absent, no
 * binding is created and a NullPointerException naming that ID is thrown.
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

public final class ItemListGroupSubjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its ID with the arrow in the subscription plan header row, so both layouts resolve it
   * through the same resource constant.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final CustomTextView tvChapCompleted;

  @NonNull
  public final CustomTextView tvParentChapter;

  private ItemListGroupSubjectsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivSubIcon, @NonNull CustomTextView tvChapCompleted,
      @NonNull CustomTextView tvParentChapter) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSubIcon = ivSubIcon;
    this.tvChapCompleted = tvChapCompleted;
    this.tvParentChapter = tvParentChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGroupSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment, so the row receives no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGroupSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row, not the parent; attachment, when
    // wanted, happens on the next line.
    View root = inflater.inflate(R.layout.item_list_group_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGroupSubjectsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is arrow, subject icon, completion label, chapter label; id always holds the
    // last one tried, which is the missing one on exit.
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

      id = R.id.tv_chap_completed;
      CustomTextView tvChapCompleted = rootView.findViewById(id);
      if (tvChapCompleted == null) {
        break missingId;
      }

      id = R.id.tv_parent_chapter;
      CustomTextView tvParentChapter = rootView.findViewById(id);
      if (tvParentChapter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemListGroupSubjectsBinding((LinearLayout) rootView, ivArrow, ivSubIcon,
          tvChapCompleted, tvParentChapter);
    }
    // The full resource name is used so the error identifies the absent view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

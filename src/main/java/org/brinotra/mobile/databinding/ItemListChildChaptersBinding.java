/*
 * Binds a child chapter row, giving typed access to an action button, a lock icon inside its own
 * container, a chapter container and two text labels for the chapter name and date. Construction
 * goes through inflate, which creates the row and delegates to bind, or through bind directly on
 * an existing row view. bind resolves all six children in a fixed order and refuses to build a
 * partial binding, so every public field is non-null once construction succeeds.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemListChildChaptersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so the view under this ID must be an ImageButton or subclass; a plain
   * ImageView there would make bind throw ClassCastException on assignment.
   */
  @NonNull
  public final ImageButton ivAi;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llChapter;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final CustomTextView tvChapterDate;

  @NonNull
  public final CustomTextView tvChildChapter;

  private ItemListChildChaptersBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivAi,
      @NonNull ImageView ivLock, @NonNull LinearLayout llChapter,
      @NonNull RelativeLayout rlLock, @NonNull CustomTextView tvChapterDate,
      @NonNull CustomTextView tvChildChapter) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivLock = ivLock;
    this.llChapter = llChapter;
    this.rlLock = rlLock;
    this.tvChapterDate = tvChapterDate;
    this.tvChildChapter = tvChildChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, matching the cast made when the binding is built.
    return rootView;
  }

  @NonNull
  public static ItemListChildChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListChildChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row itself; when attachToParent is true the
    // row is then added to the parent explicitly.
    View root = inflater.inflate(R.layout.item_list_child_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListChildChaptersBinding bind(@NonNull View rootView) {
    int id;
    // A missing ID breaks out with id still set to it; later IDs are never checked, so with two
    // absent views only the first, in lookup order, is reported.
    missingId: {
      id = R.id.iv_ai;
      ImageButton ivAi = rootView.findViewById(id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_chapter;
      LinearLayout llChapter = rootView.findViewById(id);
      if (llChapter == null) {
        break missingId;
      }

      id = R.id.rl_lock;
      RelativeLayout rlLock = rootView.findViewById(id);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.tv_chapter_date;
      CustomTextView tvChapterDate = rootView.findViewById(id);
      if (tvChapterDate == null) {
        break missingId;
      }

      id = R.id.tv_child_chapter;
      CustomTextView tvChildChapter = rootView.findViewById(id);
      if (tvChildChapter == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires that the layout's top-level element be one.
      return new ItemListChildChaptersBinding((LinearLayout) rootView, ivAi, ivLock, llChapter,
          rlLock, tvChapterDate, tvChildChapter);
    }
    // getResourceName expands the integer ID into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three required children of the layout_cp_result_integrated_item
 * layout. inflate builds the tree and hands it to bind, which looks each child up by id, throws
 * naming the first one missing, and otherwise creates the binding through the private constructor.
 * The root must be a FrameLayout for the final cast to succeed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpResultIntegratedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Looked up as a LinearLayout; a view with id rl_block of another class fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout rlBlock;

  @NonNull
  public final TextView txtTitle;

  private LayoutCpResultIntegratedItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout rlBlock, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlBlock = rlBlock;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpResultIntegratedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are ignored and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpResultIntegratedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below attaches and throws a
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cp_result_integrated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpResultIntegratedItemBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing child; if iv_arrow is absent, the later ids are not checked and
    // only iv_arrow is named.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_block;
      LinearLayout rlBlock = rootView.findViewById(id);
      if (rlBlock == null) {
        break missingId;
      }

      // This id is the camel-case txtTitle, not an underscore form, and must match the layout
      // exactly.
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; a non-FrameLayout root fails here with a
      // ClassCastException.
      return new LayoutCpResultIntegratedItemBinding((FrameLayout) rootView, ivArrow, rlBlock,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

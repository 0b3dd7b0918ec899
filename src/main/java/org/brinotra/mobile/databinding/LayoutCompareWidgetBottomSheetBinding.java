/*
 * Binds a bottom sheet layout with a cancel area, a divider, a RecyclerView, a title and a compare
 * button under a LinearLayout root. The inflate overloads build the tree and route it into bind,
 * which checks the five children by ID in order. bind either returns a binding with all of them or
 * throws a NullPointerException naming the first absent ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCompareWidgetBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageCancel;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View popupHeaderDivider;

  /**
   * Resolved as the androidx RecyclerView, so the layout must use that class for this ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvCompareBtn;

  private LayoutCompareWidgetBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageCancel, @NonNull View popupHeaderDivider,
      @NonNull RecyclerView recyclerView, @NonNull TextView textTitle,
      @NonNull TextView tvCompareBtn) {
    this.rootView = rootView;
    this.imageCancel = imageCancel;
    this.popupHeaderDivider = popupHeaderDivider;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.tvCompareBtn = tvCompareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompareWidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareWidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false in every case, and the parent only contributes layout
    // parameters. addView below performs the attach, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_compare_widget_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompareWidgetBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out with that ID. For
    // example, a missing recycler_view is reported after image_cancel and popup_header_divider
    // succeed.
    missingId: {
      id = R.id.image_cancel;
      FrameLayout imageCancel = rootView.findViewById(id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.popup_header_divider;
      View popupHeaderDivider = rootView.findViewById(id);
      if (popupHeaderDivider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_compare_btn;
      TextView tvCompareBtn = rootView.findViewById(id);
      if (tvCompareBtn == null) {
        break missingId;
      }

      return new LayoutCompareWidgetBottomSheetBinding((LinearLayout) rootView, imageCancel,
          popupHeaderDivider, recyclerView, textTitle, tvCompareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

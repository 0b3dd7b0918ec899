/*
 * Exposes the insight bottom sheet layout's children as final fields: an inner LinearLayout, a
 * FrameLayout, a plain View, a NestedScrollView and a title TextView, all under a LinearLayout
 * root. Either inflate overload ends in bind, which checks the five IDs one after another and
 * stops at the first missing one, so a successful binding never holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamViewBottomSheetInsightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerViewHolder;

  @NonNull
  public final FrameLayout imageCancel;

  @NonNull
  public final View popupHeaderDivider;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textTitle;

  private LayoutExamViewBottomSheetInsightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerViewHolder, @NonNull FrameLayout imageCancel,
      @NonNull View popupHeaderDivider, @NonNull NestedScrollView scrollview,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerViewHolder = containerViewHolder;
    this.imageCancel = imageCancel;
    this.popupHeaderDivider = popupHeaderDivider;
    this.scrollview = scrollview;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot resolve the root's layout_* attributes into layout params;
   * callers that need them should use the three-argument overload with a parent.
   */
  @NonNull
  public static LayoutExamViewBottomSheetInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamViewBottomSheetInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_view_bottom_sheet_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches the root itself if its ID equals the one searched for and otherwise
   * searches descendants, so views may be nested at any depth.
   */
  @NonNull
  public static LayoutExamViewBottomSheetInsightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.container_view_holder;
      LinearLayout containerViewHolder = rootView.findViewById(id);
      if (containerViewHolder == null) {
        break missingId;
      }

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

      // The generic findViewById takes its target type from the variable, so a view of another
      // class with this ID throws ClassCastException here rather than breaking.
      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutExamViewBottomSheetInsightBinding((LinearLayout) rootView,
          containerViewHolder, imageCancel, popupHeaderDivider, scrollview, textTitle);
    }
    // Reached only by a break, with id holding the failed ID; getResourceName converts it to its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

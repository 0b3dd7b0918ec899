/*
 * Binds the editor bottom sheet layout: a LinearLayout root with a FrameLayout, an inner
 * LinearLayout, a NestedScrollView, a plain View and a title TextView. inflate builds the tree and
 * passes its root to bind, which looks up all five children once, in a fixed order. It either
 * returns a binding whose fields are all non-null or throws naming the first absent ID, and the
 * binding keeps only these references.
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

public final class LayoutExamViewBottomSheetEditorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageCancel;

  @NonNull
  public final LinearLayout lineaLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View popupHeaderDivider;

  @NonNull
  public final TextView textTitle;

  private LayoutExamViewBottomSheetEditorViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageCancel, @NonNull LinearLayout lineaLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull View popupHeaderDivider,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCancel = imageCancel;
    this.lineaLayout = lineaLayout;
    this.nestedScrollView = nestedScrollView;
    this.popupHeaderDivider = popupHeaderDivider;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamViewBottomSheetEditorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so its return value is the layout root that bind
   * expects. addView then attaches it only when asked, and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutExamViewBottomSheetEditorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_view_bottom_sheet_editor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamViewBottomSheetEditorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.image_cancel;
      FrameLayout imageCancel = rootView.findViewById(id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.lineaLayout;
      LinearLayout lineaLayout = rootView.findViewById(id);
      if (lineaLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Any view type with this ID passes, since the lookup is typed as View.
      id = R.id.popup_header_divider;
      View popupHeaderDivider = rootView.findViewById(id);
      if (popupHeaderDivider == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutExamViewBottomSheetEditorViewBinding((LinearLayout) rootView, imageCancel,
          lineaLayout, nestedScrollView, popupHeaderDivider, textTitle);
    }
    // If image_cancel is present but lineaLayout is not, id was last set to R.id.lineaLayout and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

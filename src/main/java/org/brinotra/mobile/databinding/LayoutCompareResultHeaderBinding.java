/*
 * Binds a comparison result header layout: a LinearLayout root with ten children, namely three
 * image views, two LinearLayout blocks, a FrameLayout and four text views. Either inflate overload
 * produces the tree and passes it to bind, which resolves the ten children by ID and hands them to
 * the private constructor. Lookups run in the same order as the fields, so when several views are
 * absent only the first in that order is reported.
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

public final class LayoutCompareResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawableBrochure;

  @NonNull
  public final ImageView drawableTick;

  @NonNull
  public final ImageView ivColgLogo;

  @NonNull
  public final LinearLayout layoutApplyBtn;

  /**
   * Declared as FrameLayout, so the view with this ID must be a FrameLayout or bind fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout layoutBottomButtons;

  @NonNull
  public final LinearLayout layoutBrochure;

  @NonNull
  public final TextView textviewBrochure;

  @NonNull
  public final TextView textviewBtnApply;

  @NonNull
  public final TextView tvCollegeName;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Private, so instances only come from bind, where every argument has already been checked for
   * null.
   */
  private LayoutCompareResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawableBrochure, @NonNull ImageView drawableTick,
      @NonNull ImageView ivColgLogo, @NonNull LinearLayout layoutApplyBtn,
      @NonNull FrameLayout layoutBottomButtons, @NonNull LinearLayout layoutBrochure,
      @NonNull TextView textviewBrochure, @NonNull TextView textviewBtnApply,
      @NonNull TextView tvCollegeName, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.drawableBrochure = drawableBrochure;
    this.drawableTick = drawableTick;
    this.ivColgLogo = ivColgLogo;
    this.layoutApplyBtn = layoutApplyBtn;
    this.layoutBottomButtons = layoutBottomButtons;
    this.layoutBrochure = layoutBrochure;
    this.textviewBrochure = textviewBrochure;
    this.textviewBtnApply = textviewBtnApply;
    this.tvCollegeName = tvCollegeName;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompareResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. A true attachToParent adds the root below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_compare_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompareResultHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of each lookup just before it runs. If the first eight views resolve but
    // tv_college_name does not, the break leaves id at R.id.tv_college_name and tv_course_name is
    // never searched.
    int id;
    missingId: {
      id = R.id.drawable_brochure;
      ImageView drawableBrochure = rootView.findViewById(id);
      if (drawableBrochure == null) {
        break missingId;
      }

      id = R.id.drawable_tick;
      ImageView drawableTick = rootView.findViewById(id);
      if (drawableTick == null) {
        break missingId;
      }

      id = R.id.iv_colg_logo;
      ImageView ivColgLogo = rootView.findViewById(id);
      if (ivColgLogo == null) {
        break missingId;
      }

      id = R.id.layout_apply_btn;
      LinearLayout layoutApplyBtn = rootView.findViewById(id);
      if (layoutApplyBtn == null) {
        break missingId;
      }

      id = R.id.layout_bottom_buttons;
      FrameLayout layoutBottomButtons = rootView.findViewById(id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.layout_brochure;
      LinearLayout layoutBrochure = rootView.findViewById(id);
      if (layoutBrochure == null) {
        break missingId;
      }

      id = R.id.textview_brochure;
      TextView textviewBrochure = rootView.findViewById(id);
      if (textviewBrochure == null) {
        break missingId;
      }

      id = R.id.textview_btn_apply;
      TextView textviewBtnApply = rootView.findViewById(id);
      if (textviewBtnApply == null) {
        break missingId;
      }

      id = R.id.tv_college_name;
      TextView tvCollegeName = rootView.findViewById(id);
      if (tvCollegeName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutCompareResultHeaderBinding((LinearLayout) rootView, drawableBrochure,
          drawableTick, ivColgLogo, layoutApplyBtn, layoutBottomButtons, layoutBrochure,
          textviewBrochure, textviewBtnApply, tvCollegeName, tvCourseName);
    }
    // Reached only through a break. The NullPointerException carries the resource name, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_visted_colleges layout, holding fifteen typed child views under a
 * RelativeLayout root. The inflate overloads pass the inflated root to bind, which finds every
 * child by id in a fixed order. If one is missing, it throws NullPointerException with the first
 * missing id's resource name; otherwise it passes all of them, plus the root, to the private
 * constructor. Each public field is set from its own lookup rather than from the root cast.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AdapterVistedCollegesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the view under btn_apply must be a TextView or a subclass such as
   * Button; any other type makes the lookup throw ClassCastException.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnBrochure;

  /**
   * Held as CheckBox, so its checked state can be read and set directly; a view of another type
   * under btn_compare makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox btnCompare;

  @NonNull
  public final RelativeLayout collegeStatus;

  @NonNull
  public final ImageView ivShortlistedStar;

  @NonNull
  public final RelativeLayout layoutApplyBrochure;

  @NonNull
  public final LinearLayout layoutFeeExam;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvExamValue;

  @NonNull
  public final TextView tvNirfTitle;

  @NonNull
  public final TextView tvNirfValue;

  @NonNull
  public final TextView txtCollegeTitle;

  @NonNull
  public final TextView txtFeaturedCollege;

  /**
   * Called only from bind, once all fifteen lookups have returned non-null. The argument order
   * must match the parameter order, because many parameters share the type TextView and a swap
   * would still compile.
   */
  private AdapterVistedCollegesBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView btnBrochure, @NonNull CheckBox btnCompare,
      @NonNull RelativeLayout collegeStatus, @NonNull ImageView ivShortlistedStar,
      @NonNull RelativeLayout layoutApplyBrochure, @NonNull LinearLayout layoutFeeExam,
      @NonNull LinearLayout llHead, @NonNull LinearLayout toplayout, @NonNull TextView tvExamTitle,
      @NonNull TextView tvExamValue, @NonNull TextView tvNirfTitle, @NonNull TextView tvNirfValue,
      @NonNull TextView txtCollegeTitle, @NonNull TextView txtFeaturedCollege) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBrochure = btnBrochure;
    this.btnCompare = btnCompare;
    this.collegeStatus = collegeStatus;
    this.ivShortlistedStar = ivShortlistedStar;
    this.layoutApplyBrochure = layoutApplyBrochure;
    this.layoutFeeExam = layoutFeeExam;
    this.llHead = llHead;
    this.toplayout = toplayout;
    this.tvExamTitle = tvExamTitle;
    this.tvExamValue = tvExamValue;
    this.tvNirfTitle = tvNirfTitle;
    this.tvNirfValue = tvNirfValue;
    this.txtCollegeTitle = txtCollegeTitle;
    this.txtFeaturedCollege = txtFeaturedCollege;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVistedCollegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVistedCollegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; addView does the attaching, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_visted_colleges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVistedCollegesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The fifteen lookups run in field order, so if several ids are absent only the earliest in
    // this sequence appears in the exception message.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_brochure;
      TextView btnBrochure = rootView.findViewById(id);
      if (btnBrochure == null) {
        break missingId;
      }

      id = R.id.btn_compare;
      // findViewById searches the root and its descendants and returns the first match, so with
      // duplicate ids the field binds whichever view it reaches first.
      CheckBox btnCompare = rootView.findViewById(id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.college_status;
      RelativeLayout collegeStatus = rootView.findViewById(id);
      if (collegeStatus == null) {
        break missingId;
      }

      id = R.id.iv_shortlisted_star;
      ImageView ivShortlistedStar = rootView.findViewById(id);
      if (ivShortlistedStar == null) {
        break missingId;
      }

      id = R.id.layout_apply_brochure;
      RelativeLayout layoutApplyBrochure = rootView.findViewById(id);
      if (layoutApplyBrochure == null) {
        break missingId;
      }

      id = R.id.layout_fee_exam;
      LinearLayout layoutFeeExam = rootView.findViewById(id);
      if (layoutFeeExam == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = rootView.findViewById(id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.tv_exam_title;
      TextView tvExamTitle = rootView.findViewById(id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tv_exam_value;
      TextView tvExamValue = rootView.findViewById(id);
      if (tvExamValue == null) {
        break missingId;
      }

      id = R.id.tv_nirf_title;
      TextView tvNirfTitle = rootView.findViewById(id);
      if (tvNirfTitle == null) {
        break missingId;
      }

      id = R.id.tv_nirf_value;
      TextView tvNirfValue = rootView.findViewById(id);
      if (tvNirfValue == null) {
        break missingId;
      }

      id = R.id.txt_college_title;
      TextView txtCollegeTitle = rootView.findViewById(id);
      if (txtCollegeTitle == null) {
        break missingId;
      }

      id = R.id.txt_featured_college;
      TextView txtFeaturedCollege = rootView.findViewById(id);
      if (txtFeaturedCollege == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after all lookups, so a wrong root
      // type surfaces here as ClassCastException.
      return new AdapterVistedCollegesBinding((RelativeLayout) rootView, btnApply, btnBrochure,
          btnCompare, collegeStatus, ivShortlistedStar, layoutApplyBrochure, layoutFeeExam, llHead,
          toplayout, tvExamTitle, tvExamValue, tvNirfTitle, tvNirfValue, txtCollegeTitle,
          txtFeaturedCollege);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

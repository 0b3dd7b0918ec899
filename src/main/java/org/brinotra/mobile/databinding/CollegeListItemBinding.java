/*
 * Wraps one inflated college list item in an object whose final fields hold its nineteen required
 * child views, so callers reach them without repeated lookups. The one-argument inflate calls the
 * three-argument one, which inflates the layout and passes the root to bind. bind can also be
 * called directly on a view inflated elsewhere. It resolves every id in a fixed order, then either
 * builds the instance through the private constructor or throws with the first id it could not
 * find. The root must be a RelativeLayout, because bind casts it before construction.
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

public final class CollegeListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type matches the cast applied in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnBrochure;

  @NonNull
  public final CheckBox btnCompare;

  @NonNull
  public final ImageView imgCollege;

  @NonNull
  public final ImageView imgExamIcon;

  @NonNull
  public final ImageView imgFeeIcon;

  @NonNull
  public final LinearLayout layoutApplyBrochure;

  @NonNull
  public final RelativeLayout layoutExam;

  @NonNull
  public final RelativeLayout layoutFee;

  @NonNull
  public final RelativeLayout layoutFeeExam;

  /**
   * A LinearLayout here, while CollegeRankListItemBinding binds the same R.id.toplayout as a
   * RelativeLayout, so each layout decides the type.
   */
  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final TextView txtCollegeTitle;

  @NonNull
  public final TextView txtCourse;

  @NonNull
  public final TextView txtExam;

  @NonNull
  public final TextView txtFeaturedCollege;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtLabelExam;

  @NonNull
  public final TextView txtLabelFee;

  @NonNull
  public final TextView txtRankRating;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private CollegeListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView btnBrochure, @NonNull CheckBox btnCompare, @NonNull ImageView imgCollege,
      @NonNull ImageView imgExamIcon, @NonNull ImageView imgFeeIcon,
      @NonNull LinearLayout layoutApplyBrochure, @NonNull RelativeLayout layoutExam,
      @NonNull RelativeLayout layoutFee, @NonNull RelativeLayout layoutFeeExam,
      @NonNull LinearLayout toplayout, @NonNull TextView txtCollegeTitle,
      @NonNull TextView txtCourse, @NonNull TextView txtExam, @NonNull TextView txtFeaturedCollege,
      @NonNull TextView txtFee, @NonNull TextView txtLabelExam, @NonNull TextView txtLabelFee,
      @NonNull TextView txtRankRating) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBrochure = btnBrochure;
    this.btnCompare = btnCompare;
    this.imgCollege = imgCollege;
    this.imgExamIcon = imgExamIcon;
    this.imgFeeIcon = imgFeeIcon;
    this.layoutApplyBrochure = layoutApplyBrochure;
    this.layoutExam = layoutExam;
    this.layoutFee = layoutFee;
    this.layoutFeeExam = layoutFeeExam;
    this.toplayout = toplayout;
    this.txtCollegeTitle = txtCollegeTitle;
    this.txtCourse = txtCourse;
    this.txtExam = txtExam;
    this.txtFeaturedCollege = txtFeaturedCollege;
    this.txtFee = txtFee;
    this.txtLabelExam = txtLabelExam;
    this.txtLabelFee = txtLabelFee;
    this.txtRankRating = txtRankRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView.
   */
  @NonNull
  public static CollegeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to that parent, and the attachment is left to the next step.
    View root = inflater.inflate(R.layout.college_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. id is set before each lookup, so
   * after a break it still holds the id that failed. Example: if only txt_course is absent, the
   * first twelve lookups succeed, the thirteenth breaks out, and the message ends with
   * txt_course's name in package:id/entry form. If several views are absent, only the earliest in
   * this order is reported.
   */
  @NonNull
  public static CollegeListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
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
      CheckBox btnCompare = rootView.findViewById(id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.img_college;
      ImageView imgCollege = rootView.findViewById(id);
      if (imgCollege == null) {
        break missingId;
      }

      id = R.id.img_exam_icon;
      ImageView imgExamIcon = rootView.findViewById(id);
      if (imgExamIcon == null) {
        break missingId;
      }

      id = R.id.img_fee_icon;
      ImageView imgFeeIcon = rootView.findViewById(id);
      if (imgFeeIcon == null) {
        break missingId;
      }

      id = R.id.layout_apply_brochure;
      LinearLayout layoutApplyBrochure = rootView.findViewById(id);
      if (layoutApplyBrochure == null) {
        break missingId;
      }

      id = R.id.layout_exam;
      RelativeLayout layoutExam = rootView.findViewById(id);
      if (layoutExam == null) {
        break missingId;
      }

      id = R.id.layout_fee;
      RelativeLayout layoutFee = rootView.findViewById(id);
      if (layoutFee == null) {
        break missingId;
      }

      id = R.id.layout_fee_exam;
      RelativeLayout layoutFeeExam = rootView.findViewById(id);
      if (layoutFeeExam == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = rootView.findViewById(id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.txt_college_title;
      TextView txtCollegeTitle = rootView.findViewById(id);
      if (txtCollegeTitle == null) {
        break missingId;
      }

      id = R.id.txt_course;
      TextView txtCourse = rootView.findViewById(id);
      if (txtCourse == null) {
        break missingId;
      }

      id = R.id.txt_exam;
      TextView txtExam = rootView.findViewById(id);
      if (txtExam == null) {
        break missingId;
      }

      id = R.id.txt_featured_college;
      TextView txtFeaturedCollege = rootView.findViewById(id);
      if (txtFeaturedCollege == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_label_exam;
      TextView txtLabelExam = rootView.findViewById(id);
      if (txtLabelExam == null) {
        break missingId;
      }

      id = R.id.txt_label_fee;
      TextView txtLabelFee = rootView.findViewById(id);
      if (txtLabelFee == null) {
        break missingId;
      }

      id = R.id.txt_rank_rating;
      TextView txtRankRating = rootView.findViewById(id);
      if (txtRankRating == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new CollegeListItemBinding((RelativeLayout) rootView, btnApply, btnBrochure,
          btnCompare, imgCollege, imgExamIcon, imgFeeIcon, layoutApplyBrochure, layoutExam,
          layoutFee, layoutFeeExam, toplayout, txtCollegeTitle, txtCourse, txtExam,
          txtFeaturedCollege, txtFee, txtLabelExam, txtLabelFee, txtRankRating);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

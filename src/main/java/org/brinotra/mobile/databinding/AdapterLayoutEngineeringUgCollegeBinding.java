/*
 * Binds the views of the adapter_layout_engineering_ug_college layout to typed final fields, so
 * callers reach them without repeated lookups. Control enters through either inflate overload,
 * which inflates the layout and hands its root to bind, or directly through bind when a view
 * already exists. bind looks up every required id in a fixed order and stops at the first one that
 * is absent, throwing with that id's resource name. Only when all ids are found does it call the
 * private constructor. The root must be a ConstraintLayout, since it is cast without a check.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot.
 */
public final class AdapterLayoutEngineeringUgCollegeBinding implements ViewBinding {
  /**
   * Holds the same object as mainView, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnBrochure;

  @NonNull
  public final CheckBox btnCompare;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout collegeName;

  @NonNull
  public final LinearLayout collegeRank;

  @NonNull
  public final RelativeLayout collegeStatus;

  @NonNull
  public final ImageView ivShortlistedStar;

  @NonNull
  public final RelativeLayout layoutApplyBrochure;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView tvCollegeName;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvExamValue;

  @NonNull
  public final TextView tvNirfTitle;

  @NonNull
  public final TextView tvNirfValue;

  @NonNull
  public final TextView txtFeaturedCollege;

  /**
   * Private, so instances come only from bind, which calls it after all fifteen lookups succeeded;
   * the seventeen arguments are then stored unchanged.
   */
  private AdapterLayoutEngineeringUgCollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull TextView btnBrochure, @NonNull CheckBox btnCompare,
      @NonNull CardView cardView, @NonNull LinearLayout collegeName,
      @NonNull LinearLayout collegeRank, @NonNull RelativeLayout collegeStatus,
      @NonNull ImageView ivShortlistedStar, @NonNull RelativeLayout layoutApplyBrochure,
      @NonNull ConstraintLayout mainView, @NonNull TextView tvCollegeName,
      @NonNull TextView tvExamTitle, @NonNull TextView tvExamValue, @NonNull TextView tvNirfTitle,
      @NonNull TextView tvNirfValue, @NonNull TextView txtFeaturedCollege) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBrochure = btnBrochure;
    this.btnCompare = btnCompare;
    this.cardView = cardView;
    this.collegeName = collegeName;
    this.collegeRank = collegeRank;
    this.collegeStatus = collegeStatus;
    this.ivShortlistedStar = ivShortlistedStar;
    this.layoutApplyBrochure = layoutApplyBrochure;
    this.mainView = mainView;
    this.tvCollegeName = tvCollegeName;
    this.tvExamTitle = tvExamTitle;
    this.tvExamValue = tvExamValue;
    this.tvNirfTitle = tvNirfTitle;
    this.tvNirfValue = tvNirfValue;
    this.txtFeaturedCollege = txtFeaturedCollege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater builds no layout params for the root from a parent, and the
   * root stays unattached until the caller adds it.
   */
  @NonNull
  public static AdapterLayoutEngineeringUgCollegeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params for that parent type.
   * attachToRoot false makes inflate return the layout's own root rather than the parent, which is
   * what bind must receive.
   */
  @NonNull
  public static AdapterLayoutEngineeringUgCollegeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_engineering_ug_college, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding wraps the same root that was added.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and returns null for an absent id. Each
   * result is cast to the declared field type, so an id on a view of another class fails with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static AdapterLayoutEngineeringUgCollegeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. For
      // example, if btn_apply and btn_brochure are found but btn_compare is not, the message names
      // btn_compare and the later ids are never checked.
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

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.college_name;
      LinearLayout collegeName = rootView.findViewById(id);
      if (collegeName == null) {
        break missingId;
      }

      id = R.id.college_rank;
      LinearLayout collegeRank = rootView.findViewById(id);
      if (collegeRank == null) {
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

      // mainView is not looked up: the root itself is used. A root of another class therefore
      // fails here with a ClassCastException, and only after the nine lookups above have
      // succeeded.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.tv_collegeName;
      TextView tvCollegeName = rootView.findViewById(id);
      if (tvCollegeName == null) {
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

      id = R.id.txt_featured_college;
      TextView txtFeaturedCollege = rootView.findViewById(id);
      if (txtFeaturedCollege == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mainView refer to one
      // object.
      return new AdapterLayoutEngineeringUgCollegeBinding((ConstraintLayout) rootView, btnApply,
          btnBrochure, btnCompare, cardView, collegeName, collegeRank, collegeStatus,
          ivShortlistedStar, layoutApplyBrochure, mainView, tvCollegeName, tvExamTitle, tvExamValue,
          tvNirfTitle, tvNirfValue, txtFeaturedCollege);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id as
    // declared instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than building a binding with a null field, keeps the @NonNull fields
    // true for every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

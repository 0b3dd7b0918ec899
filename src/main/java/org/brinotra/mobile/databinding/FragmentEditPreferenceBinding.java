/*
 * Exposes the views of the preference-editing layout as typed fields. These are three RadioGroups
 * with their RadioButtons, label TextViews, two fee-range pickers and a NestedScrollView. inflate
 * loads R.layout.fragment_edit_preference and forwards the root to bind. bind looks up all
 * seventeen children in a fixed order before building the object. Groups and buttons are bound as
 * separate fields. Nothing here links a button to its group or reads a checked state; that is left
 * to the layout and the caller.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * Instances exist only through bind, which checks each of the seventeen views before the private
 * constructor runs.
 */
public final class FragmentEditPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coaching;

  /**
   * A third choice bound next to coachingYes and coachingNo. Which group it belongs to is decided
   * by the layout, not by this class.
   */
  @NonNull
  public final RadioButton coachingEnrolled;

  @NonNull
  public final RadioButton coachingNo;

  @NonNull
  public final TextView coachingType;

  @NonNull
  public final RadioButton coachingType1;

  @NonNull
  public final RadioButton coachingType2;

  @NonNull
  public final RadioButton coachingYes;

  /**
   * feeRangeMax and feeRangeMin are separate pickers. Nothing in this class keeps min at or below
   * max.
   */
  @NonNull
  public final CFloatingLabelItemPicker feeRangeMax;

  @NonNull
  public final CFloatingLabelItemPicker feeRangeMin;

  @NonNull
  public final TextView loan;

  @NonNull
  public final RadioButton loanNo;

  @NonNull
  public final RadioButton loanYes;

  @NonNull
  public final NestedScrollView preferenceScroll;

  @NonNull
  public final TextView preferredFeeRange;

  /**
   * To find the selected coaching answer, read radioCoaching rather than each button, since the
   * group tracks the checked child. The same holds for radioCoachingType and radioLoan.
   */
  @NonNull
  public final RadioGroup radioCoaching;

  @NonNull
  public final RadioGroup radioCoachingType;

  @NonNull
  public final RadioGroup radioLoan;

  /**
   * Stores each reference as given. Many parameters are RadioButton or TextView, so the order must
   * stay in step with the constructor call at the end of bind.
   */
  private FragmentEditPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coaching, @NonNull RadioButton coachingEnrolled,
      @NonNull RadioButton coachingNo, @NonNull TextView coachingType,
      @NonNull RadioButton coachingType1, @NonNull RadioButton coachingType2,
      @NonNull RadioButton coachingYes, @NonNull CFloatingLabelItemPicker feeRangeMax,
      @NonNull CFloatingLabelItemPicker feeRangeMin, @NonNull TextView loan,
      @NonNull RadioButton loanNo, @NonNull RadioButton loanYes,
      @NonNull NestedScrollView preferenceScroll, @NonNull TextView preferredFeeRange,
      @NonNull RadioGroup radioCoaching, @NonNull RadioGroup radioCoachingType,
      @NonNull RadioGroup radioLoan) {
    this.rootView = rootView;
    this.coaching = coaching;
    this.coachingEnrolled = coachingEnrolled;
    this.coachingNo = coachingNo;
    this.coachingType = coachingType;
    this.coachingType1 = coachingType1;
    this.coachingType2 = coachingType2;
    this.coachingYes = coachingYes;
    this.feeRangeMax = feeRangeMax;
    this.feeRangeMin = feeRangeMin;
    this.loan = loan;
    this.loanNo = loanNo;
    this.loanYes = loanYes;
    this.preferenceScroll = preferenceScroll;
    this.preferredFeeRange = preferredFeeRange;
    this.radioCoaching = radioCoaching;
    this.radioCoachingType = radioCoachingType;
    this.radioLoan = radioLoan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, the layout's own root.
    return rootView;
  }

  @NonNull
  public static FragmentEditPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent: no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields parent-appropriate layout parameters while
    // still returning the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_edit_preference, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Control leaves this block early only through a break. At that point id names the view that
    // could not be found.
    missingId: {
      id = R.id.coaching;
      TextView coaching = (TextView) rootView.findViewById(id);
      if (coaching == null) {
        break missingId;
      }

      // This ID mixes case. The R field name must match the layout's ID exactly, so changing
      // either side breaks compilation or lookup.
      id = R.id.coaching_Enrolled;
      RadioButton coachingEnrolled = (RadioButton) rootView.findViewById(id);
      if (coachingEnrolled == null) {
        break missingId;
      }

      id = R.id.coaching_no;
      RadioButton coachingNo = (RadioButton) rootView.findViewById(id);
      if (coachingNo == null) {
        break missingId;
      }

      id = R.id.coaching_type;
      TextView coachingType = (TextView) rootView.findViewById(id);
      if (coachingType == null) {
        break missingId;
      }

      id = R.id.coaching_type1;
      RadioButton coachingType1 = (RadioButton) rootView.findViewById(id);
      if (coachingType1 == null) {
        break missingId;
      }

      id = R.id.coaching_type2;
      RadioButton coachingType2 = (RadioButton) rootView.findViewById(id);
      if (coachingType2 == null) {
        break missingId;
      }

      id = R.id.coaching_yes;
      RadioButton coachingYes = (RadioButton) rootView.findViewById(id);
      if (coachingYes == null) {
        break missingId;
      }

      id = R.id.fee_range_max;
      CFloatingLabelItemPicker feeRangeMax = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (feeRangeMax == null) {
        break missingId;
      }

      id = R.id.fee_range_min;
      CFloatingLabelItemPicker feeRangeMin = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (feeRangeMin == null) {
        break missingId;
      }

      id = R.id.loan;
      TextView loan = (TextView) rootView.findViewById(id);
      if (loan == null) {
        break missingId;
      }

      id = R.id.loan_no;
      RadioButton loanNo = (RadioButton) rootView.findViewById(id);
      if (loanNo == null) {
        break missingId;
      }

      id = R.id.loan_yes;
      RadioButton loanYes = (RadioButton) rootView.findViewById(id);
      if (loanYes == null) {
        break missingId;
      }

      id = R.id.preference_scroll;
      NestedScrollView preferenceScroll = (NestedScrollView) rootView.findViewById(id);
      if (preferenceScroll == null) {
        break missingId;
      }

      id = R.id.preferred_fee_range;
      TextView preferredFeeRange = (TextView) rootView.findViewById(id);
      if (preferredFeeRange == null) {
        break missingId;
      }

      id = R.id.radio_coaching;
      RadioGroup radioCoaching = (RadioGroup) rootView.findViewById(id);
      if (radioCoaching == null) {
        break missingId;
      }

      id = R.id.radio_coaching_type;
      RadioGroup radioCoachingType = (RadioGroup) rootView.findViewById(id);
      if (radioCoachingType == null) {
        break missingId;
      }

      id = R.id.radio_loan;
      RadioGroup radioLoan = (RadioGroup) rootView.findViewById(id);
      if (radioLoan == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-RelativeLayout root throws
      // ClassCastException at this point.
      return new FragmentEditPreferenceBinding((RelativeLayout) rootView, coaching, coachingEnrolled,
          coachingNo, coachingType, coachingType1, coachingType2, coachingYes, feeRangeMax, feeRangeMin,
          loan, loanNo, loanYes, preferenceScroll, preferredFeeRange, radioCoaching, radioCoachingType,
          radioLoan);
    }
    // Turns the failing numeric ID into its resource name. If both loan_no and loan_yes were
    // missing, only loan_no would be reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries only one name, so fixing the layout may reveal further
    // missing IDs on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the views of the activity_school_idp_exam layout that bind looks up, so
 * callers use fields instead of repeated lookups. Both inflate overloads create that layout and
 * hand its root to bind. bind finds each id once in a fixed order, then either builds the binding
 * or throws, naming the first id it could not find. All fields are final and set only by the
 * private constructor, which only bind calls, so a binding never changes after it is made. getRoot
 * returns the RelativeLayout root, which is the same object as layoutContainer.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class ActivitySchoolIdpExamBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the View
   * return type declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and each public view field below can be marked non-null because bind throws instead
   * of constructing the binding when any lookup returns null.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteCity;

  @NonNull
  public final AutoCompleteTextView autoCompleteClassroom;

  @NonNull
  public final CheckBox cbPremiumInterested;

  @NonNull
  public final FlowLayout flowlayoutClassroom;

  @NonNull
  public final FlowLayout flowlayoutCoaching;

  @NonNull
  public final FlowLayout flowlayoutSelectedCity;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout llCoachingModeContainer;

  @NonNull
  public final LinearLayout llExamContainer;

  @NonNull
  public final LinearLayout llMainCity;

  @NonNull
  public final LinearLayout llMainClassroom;

  @NonNull
  public final LinearLayout llMainCoaching;

  @NonNull
  public final LinearLayout llMainCoachingMode;

  @NonNull
  public final LinearLayout llMainExams;

  @NonNull
  public final RelativeLayout rlNext;

  /**
   * References the ViewStub itself. Once the stub is inflated it is replaced in the hierarchy, so
   * views from the inflated layout must come from the inflate() result, not from this field.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView tvPremium1;

  @NonNull
  public final TextView tvPremium2;

  @NonNull
  public final TextView tvPremium3;

  @NonNull
  public final TextView tvPremium4;

  @NonNull
  public final TextView tvTitleCity;

  @NonNull
  public final TextView tvTitleClassroom;

  @NonNull
  public final TextView tvTitleCoaching;

  @NonNull
  public final TextView tvTitleCoachingMode;

  @NonNull
  public final TextView tvTitleExams;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private so instances come only from bind, which has already checked each argument. It stores
   * them without further checks, and the argument order in bind's final call must match this
   * parameter list.
   */
  private ActivitySchoolIdpExamBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteCity,
      @NonNull AutoCompleteTextView autoCompleteClassroom, @NonNull CheckBox cbPremiumInterested,
      @NonNull FlowLayout flowlayoutClassroom, @NonNull FlowLayout flowlayoutCoaching,
      @NonNull FlowLayout flowlayoutSelectedCity, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout llCoachingModeContainer, @NonNull LinearLayout llExamContainer,
      @NonNull LinearLayout llMainCity, @NonNull LinearLayout llMainClassroom,
      @NonNull LinearLayout llMainCoaching, @NonNull LinearLayout llMainCoachingMode,
      @NonNull LinearLayout llMainExams, @NonNull RelativeLayout rlNext,
      @NonNull ViewStub stubError, @NonNull TextView tvPremium1, @NonNull TextView tvPremium2,
      @NonNull TextView tvPremium3, @NonNull TextView tvPremium4, @NonNull TextView tvTitleCity,
      @NonNull TextView tvTitleClassroom, @NonNull TextView tvTitleCoaching,
      @NonNull TextView tvTitleCoachingMode, @NonNull TextView tvTitleExams,
      @NonNull TextView txtNoData, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.autoCompleteCity = autoCompleteCity;
    this.autoCompleteClassroom = autoCompleteClassroom;
    this.cbPremiumInterested = cbPremiumInterested;
    this.flowlayoutClassroom = flowlayoutClassroom;
    this.flowlayoutCoaching = flowlayoutCoaching;
    this.flowlayoutSelectedCity = flowlayoutSelectedCity;
    this.layoutContainer = layoutContainer;
    this.llCoachingModeContainer = llCoachingModeContainer;
    this.llExamContainer = llExamContainer;
    this.llMainCity = llMainCity;
    this.llMainClassroom = llMainClassroom;
    this.llMainCoaching = llMainCoaching;
    this.llMainCoachingMode = llMainCoachingMode;
    this.llMainExams = llMainExams;
    this.rlNext = rlNext;
    this.stubError = stubError;
    this.tvPremium1 = tvPremium1;
    this.tvPremium2 = tvPremium2;
    this.tvPremium3 = tvPremium3;
    this.tvPremium4 = tvPremium4;
    this.tvTitleCity = tvTitleCity;
    this.tvTitleClassroom = tvTitleClassroom;
    this.tvTitleCoaching = tvTitleCoaching;
    this.tvTitleCoachingMode = tvTitleCoachingMode;
    this.tvTitleExams = tvTitleExams;
    this.txtNoData = txtNoData;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and the root stays unattached until the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivitySchoolIdpExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolIdpExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching. The parent still supplies
    // LayoutParams built from the root's layout_ attributes, and the inflater returns the layout
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_school_idp_exam, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree already holds this layout. findViewById searches the root and its
   * descendants, and the root must be a RelativeLayout for the casts below to succeed.
   */
  @NonNull
  public static ActivitySchoolIdpExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when a lookup returns null and the block
      // is left, id still names that view. Because the checks run in this order, only the first
      // absent view is reported.
      id = R.id.autoCompleteCity;
      AutoCompleteTextView autoCompleteCity = rootView.findViewById(id);
      if (autoCompleteCity == null) {
        break missingId;
      }

      id = R.id.autoCompleteClassroom;
      AutoCompleteTextView autoCompleteClassroom = rootView.findViewById(id);
      if (autoCompleteClassroom == null) {
        break missingId;
      }

      id = R.id.cb_premium_interested;
      CheckBox cbPremiumInterested = rootView.findViewById(id);
      if (cbPremiumInterested == null) {
        break missingId;
      }

      id = R.id.flowlayout_classroom;
      FlowLayout flowlayoutClassroom = rootView.findViewById(id);
      if (flowlayoutClassroom == null) {
        break missingId;
      }

      id = R.id.flowlayout_coaching;
      FlowLayout flowlayoutCoaching = rootView.findViewById(id);
      if (flowlayoutCoaching == null) {
        break missingId;
      }

      id = R.id.flowlayout_selectedCity;
      FlowLayout flowlayoutSelectedCity = rootView.findViewById(id);
      if (flowlayoutSelectedCity == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so no null check is needed. This cast
      // throws ClassCastException if the root is not a RelativeLayout, but only after the six
      // lookups above have succeeded.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.ll_coaching_mode_container;
      LinearLayout llCoachingModeContainer = rootView.findViewById(id);
      if (llCoachingModeContainer == null) {
        break missingId;
      }

      id = R.id.ll_exam_container;
      LinearLayout llExamContainer = rootView.findViewById(id);
      if (llExamContainer == null) {
        break missingId;
      }

      id = R.id.ll_main_city;
      LinearLayout llMainCity = rootView.findViewById(id);
      if (llMainCity == null) {
        break missingId;
      }

      id = R.id.ll_main_classroom;
      LinearLayout llMainClassroom = rootView.findViewById(id);
      if (llMainClassroom == null) {
        break missingId;
      }

      id = R.id.ll_main_coaching;
      LinearLayout llMainCoaching = rootView.findViewById(id);
      if (llMainCoaching == null) {
        break missingId;
      }

      id = R.id.ll_main_coaching_mode;
      LinearLayout llMainCoachingMode = rootView.findViewById(id);
      if (llMainCoachingMode == null) {
        break missingId;
      }

      id = R.id.ll_main_exams;
      LinearLayout llMainExams = rootView.findViewById(id);
      if (llMainExams == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = rootView.findViewById(id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.tv_premium_1;
      TextView tvPremium1 = rootView.findViewById(id);
      if (tvPremium1 == null) {
        break missingId;
      }

      id = R.id.tv_premium_2;
      TextView tvPremium2 = rootView.findViewById(id);
      if (tvPremium2 == null) {
        break missingId;
      }

      id = R.id.tv_premium_3;
      TextView tvPremium3 = rootView.findViewById(id);
      if (tvPremium3 == null) {
        break missingId;
      }

      id = R.id.tv_premium_4;
      TextView tvPremium4 = rootView.findViewById(id);
      if (tvPremium4 == null) {
        break missingId;
      }

      id = R.id.tv_title_city;
      TextView tvTitleCity = rootView.findViewById(id);
      if (tvTitleCity == null) {
        break missingId;
      }

      id = R.id.tv_title_classroom;
      TextView tvTitleClassroom = rootView.findViewById(id);
      if (tvTitleClassroom == null) {
        break missingId;
      }

      id = R.id.tv_title_coaching;
      TextView tvTitleCoaching = rootView.findViewById(id);
      if (tvTitleCoaching == null) {
        break missingId;
      }

      id = R.id.tv_title_coaching_mode;
      TextView tvTitleCoachingMode = rootView.findViewById(id);
      if (tvTitleCoachingMode == null) {
        break missingId;
      }

      id = R.id.tv_title_exams;
      TextView tvTitleExams = rootView.findViewById(id);
      if (tvTitleExams == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the private
      // rootView field.
      return new ActivitySchoolIdpExamBinding((RelativeLayout) rootView, autoCompleteCity,
          autoCompleteClassroom, cbPremiumInterested, flowlayoutClassroom, flowlayoutCoaching,
          flowlayoutSelectedCity, layoutContainer, llCoachingModeContainer, llExamContainer,
          llMainCity, llMainClassroom, llMainCoaching, llMainCoachingMode, llMainExams, rlNext,
          stubError, tvPremium1, tvPremium2, tvPremium3, tvPremium4, tvTitleCity, tvTitleClassroom,
          tvTitleCoaching, tvTitleCoachingMode, tvTitleExams, txtNoData, txtSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // autoCompleteCity is found but autoCompleteClassroom is absent, id was last set to
    // R.id.autoCompleteClassroom, so the message ends in id/autoCompleteClassroom.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than later at first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

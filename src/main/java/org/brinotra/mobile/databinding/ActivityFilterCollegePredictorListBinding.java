/*
 * Gives typed access to the views of the college predictor filter layout: seven checkboxes, a
 * state picker, a toolbar with its title, an apply button and the layouts and text views around
 * them. Either inflate method builds the tree from activity_filter_college_predictor_list and
 * hands its root to bind, which looks up each child by ID and throws a NullPointerException naming
 * the first one it cannot find. The constructor is private and is called only at the end of bind,
 * so an instance exists only when all eighteen child views were found and the root is a
 * RelativeLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * Instances never change after construction, because every field is final and is assigned exactly
 * once in the constructor.
 */
public final class ActivityFilterCollegePredictorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout c;

  /**
   * The high, medium and low chance checkboxes are three independent fields, and the binding does
   * nothing to make them mutually exclusive.
   */
  @NonNull
  public final CheckBox chBoxHighChance;

  @NonNull
  public final CheckBox chBoxLowChance;

  @NonNull
  public final CheckBox chBoxMedChance;

  /**
   * Like the chance boxes, the private, public and public-private checkboxes are separate views,
   * and any of them can be checked together.
   */
  @NonNull
  public final CheckBox chBoxPrivate;

  @NonNull
  public final CheckBox chBoxPublic;

  @NonNull
  public final CheckBox chBoxPublicPrivate;

  @NonNull
  public final CheckBox checkBoxBestMatch;

  @NonNull
  public final Button collegePredictorApplyfiterButton;

  @NonNull
  public final TextView pathToolbarTitle;

  @NonNull
  public final RelativeLayout rankToolbarlayout;

  @NonNull
  public final ScrollView scrollviewCollegePredictorFilter;

  @NonNull
  public final RelativeLayout stateLayout;

  /**
   * The lookup in bind assigns findViewById's generic result to this declared type, so a view of
   * another type under statePicker's ID fails with ClassCastException inside bind.
   */
  @NonNull
  public final CFloatingLabelItemPicker statePicker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtChances;

  @NonNull
  public final TextView txtOwnership;

  @NonNull
  public final TextView txtState;

  private ActivityFilterCollegePredictorListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout c, @NonNull CheckBox chBoxHighChance,
      @NonNull CheckBox chBoxLowChance, @NonNull CheckBox chBoxMedChance,
      @NonNull CheckBox chBoxPrivate, @NonNull CheckBox chBoxPublic,
      @NonNull CheckBox chBoxPublicPrivate, @NonNull CheckBox checkBoxBestMatch,
      @NonNull Button collegePredictorApplyfiterButton, @NonNull TextView pathToolbarTitle,
      @NonNull RelativeLayout rankToolbarlayout, @NonNull ScrollView scrollviewCollegePredictorFilter,
      @NonNull RelativeLayout stateLayout, @NonNull CFloatingLabelItemPicker statePicker,
      @NonNull Toolbar toolbar, @NonNull TextView txtChances, @NonNull TextView txtOwnership,
      @NonNull TextView txtState) {
    this.rootView = rootView;
    this.c = c;
    this.chBoxHighChance = chBoxHighChance;
    this.chBoxLowChance = chBoxLowChance;
    this.chBoxMedChance = chBoxMedChance;
    this.chBoxPrivate = chBoxPrivate;
    this.chBoxPublic = chBoxPublic;
    this.chBoxPublicPrivate = chBoxPublicPrivate;
    this.checkBoxBestMatch = checkBoxBestMatch;
    this.collegePredictorApplyfiterButton = collegePredictorApplyfiterButton;
    this.pathToolbarTitle = pathToolbarTitle;
    this.rankToolbarlayout = rankToolbarlayout;
    this.scrollviewCollegePredictorFilter = scrollviewCollegePredictorFilter;
    this.stateLayout = stateLayout;
    this.statePicker = statePicker;
    this.toolbar = toolbar;
    this.txtChances = txtChances;
    this.txtOwnership = txtOwnership;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterCollegePredictorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build LayoutParams from, so LayoutInflater ignores the
    // layout_ attributes on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterCollegePredictorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root, but attachment is
    // always false here; attaching happens below and only on request.
    View root = inflater.inflate(R.layout.activity_filter_college_predictor_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The root is added
    // before bind runs, so it stays attached to parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterCollegePredictorListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; the return
    // inside it is the success path.
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the failed ID. For
      // example, if ch_box_low_chance is absent, the two checks before it pass and id still names
      // it at the throw.
      id = R.id.c;
      LinearLayout c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.ch_box_high_chance;
      CheckBox chBoxHighChance = rootView.findViewById(id);
      if (chBoxHighChance == null) {
        break missingId;
      }

      id = R.id.ch_box_low_chance;
      CheckBox chBoxLowChance = rootView.findViewById(id);
      if (chBoxLowChance == null) {
        break missingId;
      }

      id = R.id.ch_box_med_chance;
      CheckBox chBoxMedChance = rootView.findViewById(id);
      if (chBoxMedChance == null) {
        break missingId;
      }

      id = R.id.ch_box_private;
      CheckBox chBoxPrivate = rootView.findViewById(id);
      if (chBoxPrivate == null) {
        break missingId;
      }

      id = R.id.ch_box_public;
      CheckBox chBoxPublic = rootView.findViewById(id);
      if (chBoxPublic == null) {
        break missingId;
      }

      id = R.id.ch_box_public_private;
      CheckBox chBoxPublicPrivate = rootView.findViewById(id);
      if (chBoxPublicPrivate == null) {
        break missingId;
      }

      id = R.id.check_box_best_match;
      CheckBox checkBoxBestMatch = rootView.findViewById(id);
      if (checkBoxBestMatch == null) {
        break missingId;
      }

      id = R.id.college_predictor_applyfiter_button;
      Button collegePredictorApplyfiterButton = rootView.findViewById(id);
      if (collegePredictorApplyfiterButton == null) {
        break missingId;
      }

      id = R.id.path_toolbarTitle;
      TextView pathToolbarTitle = rootView.findViewById(id);
      if (pathToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rank_toolbarlayout;
      RelativeLayout rankToolbarlayout = rootView.findViewById(id);
      if (rankToolbarlayout == null) {
        break missingId;
      }

      id = R.id.scrollview_college_predictor_filter;
      ScrollView scrollviewCollegePredictorFilter = rootView.findViewById(id);
      if (scrollviewCollegePredictorFilter == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      RelativeLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.statePicker;
      CFloatingLabelItemPicker statePicker = rootView.findViewById(id);
      if (statePicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_chances;
      TextView txtChances = rootView.findViewById(id);
      if (txtChances == null) {
        break missingId;
      }

      id = R.id.txt_ownership;
      TextView txtOwnership = rootView.findViewById(id);
      if (txtOwnership == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      // This cast happens only after every child lookup has succeeded; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityFilterCollegePredictorListBinding((RelativeLayout) rootView, c,
          chBoxHighChance, chBoxLowChance, chBoxMedChance, chBoxPrivate, chBoxPublic,
          chBoxPublicPrivate, checkBoxBestMatch, collegePredictorApplyfiterButton,
          pathToolbarTitle, rankToolbarlayout, scrollviewCollegePredictorFilter, stateLayout,
          statePicker, toolbar, txtChances, txtOwnership, txtState);
    }
    // getResourceName turns the int ID back into its "package:type/entry" name for the message; if
    // only txt_state is missing, the entry part is txt_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap in lookup order is reported. If txt_chances and txt_state are both
    // missing, the message names txt_chances alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

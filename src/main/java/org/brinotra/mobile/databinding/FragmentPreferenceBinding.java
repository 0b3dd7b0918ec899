/*
 * Gives typed access to the five views of the fragment_preference layout, rooted at a ScrollView.
 * inflate creates the layout and passes its root to bind, which resolves each ID in turn and
 * either builds the binding or throws a NullPointerException naming the first ID it could not
 * find. Four of the fields are CFloatingLabelEditText and one is the ImageView under
 * R.id.edit_button.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

public final class FragmentPreferenceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CFloatingLabelEditText coaching;

  @NonNull
  public final CFloatingLabelEditText coachingType;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final CFloatingLabelEditText loan;

  @NonNull
  public final CFloatingLabelEditText preferredFeeRange;

  private FragmentPreferenceBinding(@NonNull ScrollView rootView,
      @NonNull CFloatingLabelEditText coaching, @NonNull CFloatingLabelEditText coachingType,
      @NonNull ImageView editButton, @NonNull CFloatingLabelEditText loan,
      @NonNull CFloatingLabelEditText preferredFeeRange) {
    this.rootView = rootView;
    this.coaching = coaching;
    this.coachingType = coachingType;
    this.editButton = editButton;
    this.loan = loan;
    this.preferredFeeRange = preferredFeeRange;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only contributes LayoutParams; attaching, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The order of these checks decides which ID appears in the error when more than one view is
      // missing; here coaching is checked first.
      id = R.id.coaching;
      CFloatingLabelEditText coaching = rootView.findViewById(id);
      if (coaching == null) {
        break missingId;
      }

      id = R.id.coaching_type;
      CFloatingLabelEditText coachingType = rootView.findViewById(id);
      if (coachingType == null) {
        break missingId;
      }

      // The personal-details binding looks up the same R.id.edit_button, but each search is
      // limited to the views under its own rootView.
      id = R.id.edit_button;
      ImageView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.loan;
      CFloatingLabelEditText loan = rootView.findViewById(id);
      if (loan == null) {
        break missingId;
      }

      id = R.id.preferred_fee_range;
      CFloatingLabelEditText preferredFeeRange = rootView.findViewById(id);
      if (preferredFeeRange == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentPreferenceBinding((ScrollView) rootView, coaching, coachingType,
          editButton, loan, preferredFeeRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

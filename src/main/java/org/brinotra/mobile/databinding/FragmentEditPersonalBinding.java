/*
 * Maps the personal-details edit layout to typed fields. It covers nine children: pickers, text
 * inputs, a button-like TextView, an autocomplete location field and a phone row. inflate produces
 * the tree from R.layout.fragment_edit_personal and feeds its root into bind. bind resolves each
 * child in a fixed order before calling the private constructor. The result holds final references
 * and nothing else.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.marvinlabs.widget.floatinglabel.autocomplete.FloatingLabelAutoCompleteTextView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * Can only be created through bind, so holding an instance means all nine child views were present
 * in the tree.
 */
public final class FragmentEditPersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CFloatingLabelItemPicker currentEducation;

  @NonNull
  public final CFloatingLabelItemPicker dateBirth;

  @NonNull
  public final TextView editVerifyButton;

  @NonNull
  public final CFloatingLabelEditText email;

  @NonNull
  public final CFloatingLabelItemPicker gender;

  /**
   * The only field typed by the floatinglabel library directly rather than by a project component,
   * so bind casts that lookup to FloatingLabelAutoCompleteTextView.
   */
  @NonNull
  public final FloatingLabelAutoCompleteTextView location;

  @NonNull
  public final CFloatingLabelEditText mobile;

  @NonNull
  public final CFloatingLabelEditText name;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Plain assignment in the same order bind passes the arguments. Reordering here without changing
   * bind can silently cross fields of equal type, such as email, mobile and name.
   */
  private FragmentEditPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull CFloatingLabelItemPicker currentEducation,
      @NonNull CFloatingLabelItemPicker dateBirth, @NonNull TextView editVerifyButton,
      @NonNull CFloatingLabelEditText email, @NonNull CFloatingLabelItemPicker gender,
      @NonNull FloatingLabelAutoCompleteTextView location, @NonNull CFloatingLabelEditText mobile,
      @NonNull CFloatingLabelEditText name, @NonNull LinearLayout phoneLayout) {
    this.rootView = rootView;
    this.currentEducation = currentEducation;
    this.dateBirth = dateBirth;
    this.editVerifyButton = editVerifyButton;
    this.email = email;
    this.gender = gender;
    this.location = location;
    this.mobile = mobile;
    this.name = name;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the RelativeLayout handed to bind, the top of this layout rather than any
    // container.
    return rootView;
  }

  @NonNull
  public static FragmentEditPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root itself. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_personal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPersonalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Falling out of this block means a lookup failed. The return inside runs only when every
    // lookup succeeded.
    missingId: {
      id = R.id.current_education;
      CFloatingLabelItemPicker currentEducation = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (currentEducation == null) {
        break missingId;
      }

      id = R.id.date_birth;
      CFloatingLabelItemPicker dateBirth = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (dateBirth == null) {
        break missingId;
      }

      id = R.id.edit_verify_button;
      // Bound as a plain TextView. Any click handling belongs to the caller.
      TextView editVerifyButton = (TextView) rootView.findViewById(id);
      if (editVerifyButton == null) {
        break missingId;
      }

      id = R.id.email;
      CFloatingLabelEditText email = (CFloatingLabelEditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.gender;
      CFloatingLabelItemPicker gender = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.location;
      FloatingLabelAutoCompleteTextView location = (FloatingLabelAutoCompleteTextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mobile;
      CFloatingLabelEditText mobile = (CFloatingLabelEditText) rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      CFloatingLabelEditText name = (CFloatingLabelEditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = (LinearLayout) rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after all lookups, so a wrong root type surfaces as
      // ClassCastException here rather than as a missing-ID message.
      return new FragmentEditPersonalBinding((RelativeLayout) rootView, currentEducation, dateBirth,
          editVerifyButton, email, gender, location, mobile, name, phoneLayout);
    }
    // id holds the last ID assigned before the break. For example, if email is absent, the earlier
    // lookups pass, id equals R.id.email, and its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

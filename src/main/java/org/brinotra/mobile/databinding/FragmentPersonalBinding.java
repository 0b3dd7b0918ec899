/*
 * Gives typed access to the views of the fragment_personal layout, whose root is a ScrollView.
 * Both inflate overloads end in bind, and bind can also be handed a root that is already inflated.
 * bind looks up twelve views by ID beneath the root and throws a NullPointerException naming the
 * first absent ID, so every instance that reaches the private constructor has all fields non-null.
 * The fields are final, set once, and hold the same view objects for the life of the binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Unlike the text fields below it, this one is typed as CFloatingLabelEditText, so the view
   * under R.id.current_education must be of that class for bind to succeed.
   */
  @NonNull
  public final CFloatingLabelEditText currentEducation;

  @NonNull
  public final FloatingLabelEditText dateBirth;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final FloatingLabelEditText email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final FloatingLabelEditText gender;

  @NonNull
  public final FloatingLabelEditText location;

  @NonNull
  public final FloatingLabelEditText mobile;

  @NonNull
  public final FloatingLabelEditText name;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView verifyButton;

  @NonNull
  public final ImageView verifyEmailButton;

  private FragmentPersonalBinding(@NonNull ScrollView rootView,
      @NonNull CFloatingLabelEditText currentEducation, @NonNull FloatingLabelEditText dateBirth,
      @NonNull ImageView editButton, @NonNull FloatingLabelEditText email,
      @NonNull LinearLayout emailLayout, @NonNull FloatingLabelEditText gender,
      @NonNull FloatingLabelEditText location, @NonNull FloatingLabelEditText mobile,
      @NonNull FloatingLabelEditText name, @NonNull LinearLayout phoneLayout,
      @NonNull TextView verifyButton, @NonNull ImageView verifyEmailButton) {
    this.rootView = rootView;
    this.currentEducation = currentEducation;
    this.dateBirth = dateBirth;
    this.editButton = editButton;
    this.email = email;
    this.emailLayout = emailLayout;
    this.gender = gender;
    this.location = location;
    this.mobile = mobile;
    this.name = name;
    this.phoneLayout = phoneLayout;
    this.verifyButton = verifyButton;
    this.verifyEmailButton = verifyEmailButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView type rather than View, so callers can use scrolling methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // so whoever later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so inflate returns the layout root, not the
    // parent; the parent, if any, still provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      // attachToParent set to true therefore needs a non-null parent.
      parent.addView(root);
    }
    // Binding happens after attaching, so when a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, and when several views are absent only the first in this
      // sequence is reported. findViewById also casts its result to the declared type, so a view
      // with the right ID but another class throws ClassCastException instead.
      id = R.id.current_education;
      CFloatingLabelEditText currentEducation = rootView.findViewById(id);
      if (currentEducation == null) {
        break missingId;
      }

      id = R.id.date_birth;
      FloatingLabelEditText dateBirth = rootView.findViewById(id);
      if (dateBirth == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email;
      FloatingLabelEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.gender;
      FloatingLabelEditText gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.location;
      FloatingLabelEditText location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mobile;
      FloatingLabelEditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      FloatingLabelEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.verify_button;
      TextView verifyButton = rootView.findViewById(id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verify_email_button;
      ImageView verifyEmailButton = rootView.findViewById(id);
      if (verifyEmailButton == null) {
        break missingId;
      }

      return new FragmentPersonalBinding((ScrollView) rootView, currentEducation, dateBirth,
          editButton, email, emailLayout, gender, location, mobile, name, phoneLayout,
          verifyButton, verifyEmailButton);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into a
    // package:type/entry name, so an absent date field reports an entry ending in id/date_birth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

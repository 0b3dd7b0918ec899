/*
 * Binds the sign-up form: name, email and mobile fields of a project edit-text class, a location
 * field with autocomplete, a sign-up button, privacy-terms and alternate-login texts, a heading,
 * and two layout containers. The root must be a CoordinatorLayout. Both inflate overloads end in
 * bind, which checks ten ids in order and throws on the first one absent. Once built, the holder
 * exposes each view as a final field for the screen's logic to read input from and attach
 * listeners to.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.marvinlabs.widget.floatinglabel.autocomplete.FloatingLabelAutoCompleteTextView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

public final class FragmentLayoutUserSignUpBinding implements ViewBinding {
  /**
   * Stays private. getRoot returns it typed as CoordinatorLayout, so callers can use its features
   * without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnPrivacyTerms;

  @NonNull
  public final Button buttonSignup;

  @NonNull
  public final CFloatingLabelEditText editTextEmail;

  /**
   * Unlike the other three inputs, this field uses the floating-label autocomplete view. Code that
   * reads it must use that class's API, not CFloatingLabelEditText's.
   */
  @NonNull
  public final FloatingLabelAutoCompleteTextView editTextLocation;

  @NonNull
  public final CFloatingLabelEditText editTextMobileNumber;

  @NonNull
  public final CFloatingLabelEditText editTextName;

  @NonNull
  public final RelativeLayout layoutForm;

  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final TextView txtAlternateLogin;

  private FragmentLayoutUserSignUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnPrivacyTerms, @NonNull Button buttonSignup,
      @NonNull CFloatingLabelEditText editTextEmail,
      @NonNull FloatingLabelAutoCompleteTextView editTextLocation,
      @NonNull CFloatingLabelEditText editTextMobileNumber,
      @NonNull CFloatingLabelEditText editTextName, @NonNull RelativeLayout layoutForm,
      @NonNull LinearLayout llParentContainer, @NonNull TextView textViewHeading,
      @NonNull TextView txtAlternateLogin) {
    this.rootView = rootView;
    this.btnPrivacyTerms = btnPrivacyTerms;
    this.buttonSignup = buttonSignup;
    this.editTextEmail = editTextEmail;
    this.editTextLocation = editTextLocation;
    this.editTextMobileNumber = editTextMobileNumber;
    this.editTextName = editTextName;
    this.layoutForm = layoutForm;
    this.llParentContainer = llParentContainer;
    this.textViewHeading = textViewHeading;
    this.txtAlternateLogin = txtAlternateLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutUserSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container; the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutUserSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns the layout root itself. If attachToParent is
    // true while parent is null, the next call fails.
    View root = inflater.inflate(R.layout.fragment_layout_user_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutUserSignUpBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; id holds the first one that was not found.
    int id;
    // id always names the view being checked. For example, if editText_email is absent, the break
    // happens with id set to R.id.editText_email and that name appears in the message.
    missingId: {
      id = R.id.btn_privacy_terms;
      TextView btnPrivacyTerms = rootView.findViewById(id);
      if (btnPrivacyTerms == null) {
        break missingId;
      }

      id = R.id.button_signup;
      Button buttonSignup = rootView.findViewById(id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.editText_email;
      CFloatingLabelEditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      // The declared class here must match the layout exactly, because the result is assigned
      // straight to the autocomplete type.
      id = R.id.editText_location;
      FloatingLabelAutoCompleteTextView editTextLocation = rootView.findViewById(id);
      if (editTextLocation == null) {
        break missingId;
      }

      id = R.id.editText_mobile_number;
      CFloatingLabelEditText editTextMobileNumber = rootView.findViewById(id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.editText_name;
      CFloatingLabelEditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.layout_form;
      RelativeLayout layoutForm = rootView.findViewById(id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.ll_parent_container;
      LinearLayout llParentContainer = rootView.findViewById(id);
      if (llParentContainer == null) {
        break missingId;
      }

      id = R.id.textView_heading;
      TextView textViewHeading = rootView.findViewById(id);
      if (textViewHeading == null) {
        break missingId;
      }

      // The last of ten lookups; after it, every field passed to the constructor is non-null.
      id = R.id.txtAlternateLogin;
      TextView txtAlternateLogin = rootView.findViewById(id);
      if (txtAlternateLogin == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A wrong root type therefore surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentLayoutUserSignUpBinding((CoordinatorLayout) rootView, btnPrivacyTerms,
          buttonSignup, editTextEmail, editTextLocation, editTextMobileNumber, editTextName,
          layoutForm, llParentContainer, textViewHeading, txtAlternateLogin);
    }
    // Converts the numeric id to its resource entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

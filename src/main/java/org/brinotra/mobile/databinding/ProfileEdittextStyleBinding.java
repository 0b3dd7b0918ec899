/*
 * Wraps the profile_edittext_style layout, whose root view is itself the only element, an
 * EditText. It has no children to look up, so bind only checks for null and casts, and getRoot
 * returns the EditText directly.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ProfileEdittextStyleBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private ProfileEdittextStyleBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEdittextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEdittextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edittext_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEdittextStyleBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is the parameter name,
    // before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-EditText root fails here with ClassCastException, since there is no child lookup that
    // could report an ID.
    return new ProfileEdittextStyleBinding((EditText) rootView);
  }
}

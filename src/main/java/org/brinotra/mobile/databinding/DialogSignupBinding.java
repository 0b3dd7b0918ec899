/*
 * Ties the signup dialog layout to typed fields for two floating-label input boxes and two text
 * views beneath a LinearLayout root. The static inflate methods build the view tree and pass it to
 * bind, which also works on a tree inflated elsewhere. bind checks every required child and throws
 * a NullPointerException naming the first absent id, so a returned binding always has all four
 * fields set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;

import org.brinotra.mobile.R;

public final class DialogSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelEditText dialogSignupEdittext;

  @NonNull
  public final FloatingLabelEditText dialogSignupName;

  @NonNull
  public final TextView dialogSignupTermscondition;

  @NonNull
  public final TextView dialogSignupTextview;

  private DialogSignupBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelEditText dialogSignupEdittext,
      @NonNull FloatingLabelEditText dialogSignupName,
      @NonNull TextView dialogSignupTermscondition, @NonNull TextView dialogSignupTextview) {
    this.rootView = rootView;
    this.dialogSignupEdittext = dialogSignupEdittext;
    this.dialogSignupName = dialogSignupName;
    this.dialogSignupTermscondition = dialogSignupTermscondition;
    this.dialogSignupTextview = dialogSignupTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent; the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run edittext, name, termscondition, textview; a layout lacking both the name and
    // textview views reports only dialog_signup_name.
    missingId: {
      id = R.id.dialog_signup_edittext;
      FloatingLabelEditText dialogSignupEdittext = rootView.findViewById(id);
      if (dialogSignupEdittext == null) {
        break missingId;
      }

      id = R.id.dialog_signup_name;
      FloatingLabelEditText dialogSignupName = rootView.findViewById(id);
      if (dialogSignupName == null) {
        break missingId;
      }

      id = R.id.dialog_signup_termscondition;
      TextView dialogSignupTermscondition = rootView.findViewById(id);
      if (dialogSignupTermscondition == null) {
        break missingId;
      }

      id = R.id.dialog_signup_textview;
      TextView dialogSignupTextview = rootView.findViewById(id);
      if (dialogSignupTextview == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new DialogSignupBinding((LinearLayout) rootView, dialogSignupEdittext, dialogSignupName,
          dialogSignupTermscondition, dialogSignupTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the login dialog layout: two floating-label input boxes
 * and four text views. Both inflate methods create the view tree and then hand it to bind. bind
 * looks up every required child, throws if one is absent, and builds the only instance through the
 * private constructor. The root must be a LinearLayout.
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

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelEditText loginDialogEmailBox;

  @NonNull
  public final TextView loginDialogForget;

  @NonNull
  public final TextView loginDialogHeading;

  @NonNull
  public final TextView loginDialogLogin;

  @NonNull
  public final FloatingLabelEditText loginDialogPassBox;

  @NonNull
  public final TextView loginDialogSubheading;

  private DialogLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelEditText loginDialogEmailBox, @NonNull TextView loginDialogForget,
      @NonNull TextView loginDialogHeading, @NonNull TextView loginDialogLogin,
      @NonNull FloatingLabelEditText loginDialogPassBox,
      @NonNull TextView loginDialogSubheading) {
    this.rootView = rootView;
    this.loginDialogEmailBox = loginDialogEmailBox;
    this.loginDialogForget = loginDialogForget;
    this.loginDialogHeading = loginDialogHeading;
    this.loginDialogLogin = loginDialogLogin;
    this.loginDialogPassBox = loginDialogPassBox;
    this.loginDialogSubheading = loginDialogSubheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps root as the layout's own top view,
    // while parent still supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup so that, on an early break, it names the view that failed;
    // only the first missing one in this order is reported.
    missingId: {
      id = R.id.loginDialog_email_box;
      FloatingLabelEditText loginDialogEmailBox = rootView.findViewById(id);
      if (loginDialogEmailBox == null) {
        break missingId;
      }

      id = R.id.loginDialog_forget;
      TextView loginDialogForget = rootView.findViewById(id);
      if (loginDialogForget == null) {
        break missingId;
      }

      id = R.id.loginDialog_heading;
      TextView loginDialogHeading = rootView.findViewById(id);
      if (loginDialogHeading == null) {
        break missingId;
      }

      id = R.id.loginDialog_login;
      TextView loginDialogLogin = rootView.findViewById(id);
      if (loginDialogLogin == null) {
        break missingId;
      }

      id = R.id.loginDialog_pass_box;
      FloatingLabelEditText loginDialogPassBox = rootView.findViewById(id);
      if (loginDialogPassBox == null) {
        break missingId;
      }

      id = R.id.loginDialog_subheading;
      TextView loginDialogSubheading = rootView.findViewById(id);
      if (loginDialogSubheading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new DialogLoginBinding((LinearLayout) rootView, loginDialogEmailBox,
          loginDialogForget, loginDialogHeading, loginDialogLogin, loginDialogPassBox,
          loginDialogSubheading);
    }
    // getResourceName returns the full package:type/entry name, so a missing forget view gives a
    // message ending in id/loginDialog_forget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

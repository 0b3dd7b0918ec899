/*
 * Binds the views of the activity_mobile_change layout, a RelativeLayout root holding a phone
 * entry field and two text views, into one object with typed final fields. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up every required child by ID and calls the
 * private constructor only after all of them are found, so a returned instance never holds a null
 * view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

public final class ActivityMobileChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CFloatingLabelEditText editPhone;

  @NonNull
  public final TextView txtSendOtp;

  @NonNull
  public final TextView txtVerify;

  private ActivityMobileChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull CFloatingLabelEditText editPhone, @NonNull TextView txtSendOtp,
      @NonNull TextView txtVerify) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.txtSendOtp = txtSendOtp;
    this.txtVerify = txtVerify;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null,
    // otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mobile_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // view that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.editPhone;
      CFloatingLabelEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.txtSendOtp;
      TextView txtSendOtp = rootView.findViewById(id);
      if (txtSendOtp == null) {
        break missingId;
      }

      id = R.id.txtVerify;
      TextView txtVerify = rootView.findViewById(id);
      if (txtVerify == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActivityMobileChangeBinding((RelativeLayout) rootView, editPhone, txtSendOtp,
          txtVerify);
    }
    // Turns the numeric ID into its package:id/name form for the message, so a missing txtVerify
    // gives "Missing required view with ID: <package>:id/txtVerify".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the OTP screen layout, exposing the custom OTP entry view and five text views as typed
 * fields. inflate builds the view tree from the layout and hands the root to bind. bind looks up
 * each view by ID and stops at the first one missing, throwing an exception that names it. A
 * binding is only returned when every lookup has succeeded.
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
import org.brinotra.mobile.views.uicomponent.OTPEnterView;

/**
 * Activity's ViewBinding
 */
public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own view class, so the view with this ID must be an OTPEnterView for the
   * lookup's assignment to succeed.
   */
  @NonNull
  public final OTPEnterView otpEntryBorder;

  @NonNull
  public final TextView txtOtpCall;

  @NonNull
  public final TextView txtOtpMessage;

  @NonNull
  public final TextView txtOtpNumber;

  @NonNull
  public final TextView txtTrouble;

  @NonNull
  public final TextView txtVerify;

  private ActivityOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull OTPEnterView otpEntryBorder, @NonNull TextView txtOtpCall,
      @NonNull TextView txtOtpMessage, @NonNull TextView txtOtpNumber,
      @NonNull TextView txtTrouble, @NonNull TextView txtVerify) {
    this.rootView = rootView;
    this.otpEntryBorder = otpEntryBorder;
    this.txtOtpCall = txtOtpCall;
    this.txtOtpMessage = txtOtpMessage;
    this.txtOtpNumber = txtOtpNumber;
    this.txtTrouble = txtTrouble;
    this.txtVerify = txtVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout parameters; an activity typically hands
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching, when requested,
    // happens explicitly afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view being sought, so a failed lookup leaves the
    // culprit's ID in place for the error message. Lookups go top to bottom, so the first missing
    // one is reported.
    missingId: {
      id = R.id.otp_entry_border;
      OTPEnterView otpEntryBorder = rootView.findViewById(id);
      if (otpEntryBorder == null) {
        break missingId;
      }

      id = R.id.txtOtpCall;
      TextView txtOtpCall = rootView.findViewById(id);
      if (txtOtpCall == null) {
        break missingId;
      }

      id = R.id.txtOtpMessage;
      TextView txtOtpMessage = rootView.findViewById(id);
      if (txtOtpMessage == null) {
        break missingId;
      }

      id = R.id.txtOtpNumber;
      TextView txtOtpNumber = rootView.findViewById(id);
      if (txtOtpNumber == null) {
        break missingId;
      }

      id = R.id.txtTrouble;
      TextView txtTrouble = rootView.findViewById(id);
      if (txtTrouble == null) {
        break missingId;
      }

      id = R.id.txtVerify;
      TextView txtVerify = rootView.findViewById(id);
      if (txtVerify == null) {
        break missingId;
      }

      // All six children were found; the root is cast to RelativeLayout, which fails with
      // ClassCastException for any other root type.
      return new ActivityOtpBinding((RelativeLayout) rootView, otpEntryBorder, txtOtpCall,
          txtOtpMessage, txtOtpNumber, txtTrouble, txtVerify);
    }
    // Produces a resource name such as package:id/entry from the failing ID so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

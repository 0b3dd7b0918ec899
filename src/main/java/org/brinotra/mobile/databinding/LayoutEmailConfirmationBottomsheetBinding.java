/*
 * Binds the email confirmation bottom sheet, whose RelativeLayout root contains a button, a close
 * image, a progress bar and an email edit text. inflate builds the tree and passes its root to
 * bind. bind looks up those four children in order and reuses the root as layoutBottomSheet. It
 * either returns an object holding all of them or throws naming the first child it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutEmailConfirmationBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmEmail;

  @NonNull
  public final ImageView imgClose;

  /**
   * Same object as the root; it is set by cast in bind, not by lookup.
   */
  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText txtEmail;

  private LayoutEmailConfirmationBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmEmail, @NonNull ImageView imgClose,
      @NonNull RelativeLayout layoutBottomSheet, @NonNull ProgressBar progressBar,
      @NonNull EditText txtEmail) {
    this.rootView = rootView;
    this.btnConfirmEmail = btnConfirmEmail;
    this.imgClose = imgClose;
    this.layoutBottomSheet = layoutBottomSheet;
    this.progressBar = progressBar;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailConfirmationBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailConfirmationBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the inflated root is what bind receives; attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_email_confirmation_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailConfirmationBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup. If txtEmail is the only missing view, three lookups
      // pass and the fourth breaks with id holding R.id.txtEmail.
      id = R.id.btnConfirmEmail;
      Button btnConfirmEmail = rootView.findViewById(id);
      if (btnConfirmEmail == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // No lookup happens here; the root itself fills this field, and the cast fails with a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      // Reached only with all four children found; the root goes in both as rootView and as
      // layoutBottomSheet.
      return new LayoutEmailConfirmationBottomsheetBinding((RelativeLayout) rootView,
          btnConfirmEmail, imgClose, layoutBottomSheet, progressBar, txtEmail);
    }
    // The recorded id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

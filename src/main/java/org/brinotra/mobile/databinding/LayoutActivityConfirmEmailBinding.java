/*
 * Gives the confirm-email screen typed access to its views. `inflate` builds the tree from
 * `R.layout.layout_activity_confirm_email` and passes it to `bind`. `bind` finds the
 * floating-label text field and three text views by ID and keeps them, with the root, in one
 * immutable object. A caller holding an already-inflated tree may call `bind` directly, and
 * `getRoot` then returns that same top view as a `ConstraintLayout`.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

public final class LayoutActivityConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CFloatingLabelEditText editMail;

  @NonNull
  public final TextView txtAlmostDone;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtSendOtp;

  private LayoutActivityConfirmEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CFloatingLabelEditText editMail, @NonNull TextView txtAlmostDone,
      @NonNull TextView txtEmail, @NonNull TextView txtSendOtp) {
    this.rootView = rootView;
    this.editMail = editMail;
    this.txtAlmostDone = txtAlmostDone;
    this.txtEmail = txtEmail;
    this.txtSendOtp = txtSendOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's `layout_*` attributes yield no layout params and nothing is
    // attached. The caller must add `getRoot()` to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, so `attachToParent` set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_confirm_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityConfirmEmailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each lookup sets `id` before searching, so a break leaves `id` naming the view that failed.
    // For example, if `editMail` and `txtAlmostDone` are found but `txtEmail` is not, `id` is
    // `R.id.txtEmail` and the message ends with that ID's full resource name, in
    // `package:id/txtEmail` form.
    missingId: {
      id = R.id.editMail;
      CFloatingLabelEditText editMail = rootView.findViewById(id);
      if (editMail == null) {
        break missingId;
      }

      id = R.id.txtAlmostDone;
      TextView txtAlmostDone = rootView.findViewById(id);
      if (txtAlmostDone == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtSendOtp;
      TextView txtSendOtp = rootView.findViewById(id);
      if (txtSendOtp == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a `ConstraintLayout`. Any other root type
      // throws `ClassCastException` here instead of the missing-view error.
      return new LayoutActivityConfirmEmailBinding((ConstraintLayout) rootView, editMail,
          txtAlmostDone, txtEmail, txtSendOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

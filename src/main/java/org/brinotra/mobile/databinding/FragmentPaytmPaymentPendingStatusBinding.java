/*
 * Gives typed access to the nine views that this class looks up in the
 * fragment_paytm_payment_pending_status layout, under a ScrollView root. inflate builds the tree,
 * attaches it to a parent only on request, and calls bind. bind resolves the ids one by one and
 * either returns a complete binding or throws, naming the first id it could not find. Unlike the
 * payment-status bindings in this package that take a button, it looks up no button.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentPaytmPaymentPendingStatusBinding implements ViewBinding {
  /**
   * bind casts the given root to ScrollView, so the layout's top element must be one; getRoot
   * returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgScreenBack;

  @NonNull
  public final ImageView imgStatusIcon;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtEmailSentMessage;

  @NonNull
  public final TextView txtPaidStatus;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtThanks;

  @NonNull
  public final TextView txtTransactionId;

  @NonNull
  public final TextView txtTransactionMessege;

  private FragmentPaytmPaymentPendingStatusBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgScreenBack, @NonNull ImageView imgStatusIcon,
      @NonNull TextView txtContact, @NonNull TextView txtEmailSentMessage,
      @NonNull TextView txtPaidStatus, @NonNull TextView txtProductPrice,
      @NonNull TextView txtThanks, @NonNull TextView txtTransactionId,
      @NonNull TextView txtTransactionMessege) {
    this.rootView = rootView;
    this.imgScreenBack = imgScreenBack;
    this.imgStatusIcon = imgStatusIcon;
    this.txtContact = txtContact;
    this.txtEmailSentMessage = txtEmailSentMessage;
    this.txtPaidStatus = txtPaidStatus;
    this.txtProductPrice = txtProductPrice;
    this.txtThanks = txtThanks;
    this.txtTransactionId = txtTransactionId;
    this.txtTransactionMessege = txtTransactionMessege;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaytmPaymentPendingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaytmPaymentPendingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams for the root; when attachToParent is true it must
    // be non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_paytm_payment_pending_status, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing id still leaves the root added to parent when
      // the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine ids, from img_screen_back to txt_transaction_messege, in the root and its
   * descendants; for example, if txt_thanks is absent, the six lookups before it succeed and the
   * error names txt_thanks.
   */
  @NonNull
  public static FragmentPaytmPaymentPendingStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_screen_back;
      ImageView imgScreenBack = rootView.findViewById(id);
      if (imgScreenBack == null) {
        break missingId;
      }

      id = R.id.img_status_icon;
      ImageView imgStatusIcon = rootView.findViewById(id);
      if (imgStatusIcon == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      TextView txtContact = rootView.findViewById(id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_email_sent_message;
      TextView txtEmailSentMessage = rootView.findViewById(id);
      if (txtEmailSentMessage == null) {
        break missingId;
      }

      id = R.id.txt_paid_status;
      TextView txtPaidStatus = rootView.findViewById(id);
      if (txtPaidStatus == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = rootView.findViewById(id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_thanks;
      TextView txtThanks = rootView.findViewById(id);
      if (txtThanks == null) {
        break missingId;
      }

      id = R.id.txt_transaction_id;
      TextView txtTransactionId = rootView.findViewById(id);
      if (txtTransactionId == null) {
        break missingId;
      }

      // The id is spelled txt_transaction_messege, and the field keeps that spelling; both must
      // change together with the layout.
      id = R.id.txt_transaction_messege;
      TextView txtTransactionMessege = rootView.findViewById(id);
      if (txtTransactionMessege == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentPaytmPaymentPendingStatusBinding((ScrollView) rootView, imgScreenBack,
          imgStatusIcon, txtContact, txtEmailSentMessage, txtPaidStatus, txtProductPrice, txtThanks,
          txtTransactionId, txtTransactionMessege);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

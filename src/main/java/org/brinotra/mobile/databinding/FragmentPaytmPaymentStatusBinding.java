/*
 * Binds the fragment_paytm_payment_status layout, whose root is a ScrollView, to eight typed view
 * fields. inflate builds the tree, adds it to a parent only when asked, and passes it to bind.
 * bind resolves the ids in a fixed order and returns a complete binding, or throws naming the
 * first id it could not find. Each field is final and set once by the private constructor.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentPaytmPaymentStatusBinding implements ViewBinding {
  /**
   * bind casts the given root to ScrollView, so the layout must have one at the top; getRoot
   * returns that object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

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

  private FragmentPaytmPaymentStatusBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull ImageView imgScreenBack, @NonNull ImageView imgStatusIcon,
      @NonNull TextView txtContact, @NonNull TextView txtEmailSentMessage,
      @NonNull TextView txtPaidStatus, @NonNull TextView txtProductPrice,
      @NonNull TextView txtThanks) {
    this.rootView = rootView;
    this.button = button;
    this.imgScreenBack = imgScreenBack;
    this.imgStatusIcon = imgStatusIcon;
    this.txtContact = txtContact;
    this.txtEmailSentMessage = txtEmailSentMessage;
    this.txtPaidStatus = txtPaidStatus;
    this.txtProductPrice = txtProductPrice;
    this.txtThanks = txtThanks;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaytmPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaytmPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its LayoutParams at this step; attachToParent set to true with a
    // null parent makes the next addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_paytm_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eight ids, starting with button and ending with txt_thanks; if img_status_icon is the
   * only one missing, button and img_screen_back are found first, and the error names
   * img_status_icon.
   */
  @NonNull
  public static FragmentPaytmPaymentStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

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

      // Runs only once every lookup has succeeded; a root that is not a ScrollView fails here with
      // ClassCastException.
      return new FragmentPaytmPaymentStatusBinding((ScrollView) rootView, button, imgScreenBack,
          imgStatusIcon, txtContact, txtEmailSentMessage, txtPaidStatus, txtProductPrice,
          txtThanks);
    }
    // Reports the full resource name of the id left in id, which is always the first one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_payment_status layout, whose root is a ScrollView. inflate builds the tree
 * and passes it to bind, which resolves six ids in order and builds the binding, or throws naming
 * the first id it cannot find. Callers then use the final fields instead of looking views up
 * again.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  /**
   * bind casts the given root to ScrollView, so the layout's top element must be of that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imgStatusIcon;

  @NonNull
  public final LinearLayout orderDetail;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtDashboardRedirect;

  @NonNull
  public final TextView txtStatusDetail;

  private FragmentPaymentStatusBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull ImageView imgStatusIcon, @NonNull LinearLayout orderDetail,
      @NonNull TextView txtContact, @NonNull TextView txtDashboardRedirect,
      @NonNull TextView txtStatusDetail) {
    this.rootView = rootView;
    this.button = button;
    this.imgStatusIcon = imgStatusIcon;
    this.orderDetail = orderDetail;
    this.txtContact = txtContact;
    this.txtDashboardRedirect = txtDashboardRedirect;
    this.txtStatusDetail = txtStatusDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; adding follows, and it needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are looked up from button to txt_status_detail; if only txt_contact is absent, button,
   * img_status_icon and order_detail are found first, and the error names txt_contact.
   */
  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img_status_icon;
      ImageView imgStatusIcon = rootView.findViewById(id);
      if (imgStatusIcon == null) {
        break missingId;
      }

      id = R.id.order_detail;
      LinearLayout orderDetail = rootView.findViewById(id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      TextView txtContact = rootView.findViewById(id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_dashboard_redirect;
      TextView txtDashboardRedirect = rootView.findViewById(id);
      if (txtDashboardRedirect == null) {
        break missingId;
      }

      id = R.id.txt_status_detail;
      TextView txtStatusDetail = rootView.findViewById(id);
      if (txtStatusDetail == null) {
        break missingId;
      }

      // Reached only when all six views are found; a root that is not a ScrollView fails here with
      // ClassCastException.
      return new FragmentPaymentStatusBinding((ScrollView) rootView, button, imgStatusIcon,
          orderDetail, txtContact, txtDashboardRedirect, txtStatusDetail);
    }
    // The message carries the full resource name of the id last written to id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

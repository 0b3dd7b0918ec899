/*
 * Binds the address entry layout, whose root is a RelativeLayout. The inflate overloads create the
 * view tree and pass it to bind. bind resolves twelve child views by ID: a NestedScrollView, two
 * buttons, a footer LinearLayout, a title, a toolbar, five CFloatingLabelEditText inputs and one
 * FloatingLabelAutoCompleteTextView. Lookups run in a fixed order, and the first missing view
 * stops the process with a NullPointerException that names its resource. So a binding that is
 * returned has every field set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.marvinlabs.widget.floatinglabel.autocomplete.FloatingLabelAutoCompleteTextView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

public final class ContentAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * IDs in this layout are snake_case and fields are camelCase, so address_container is found in
   * the layout under that name.
   */
  @NonNull
  public final NestedScrollView addressContainer;

  @NonNull
  public final Button btnShip;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CFloatingLabelEditText txtAddress;

  @NonNull
  public final CFloatingLabelEditText txtLacality;

  @NonNull
  public final CFloatingLabelEditText txtLandmark;

  /**
   * Unlike the other text inputs this field is the library's autocomplete view rather than
   * CFloatingLabelEditText, so calls that need the autocomplete API go through this field.
   */
  @NonNull
  public final FloatingLabelAutoCompleteTextView txtLocation;

  @NonNull
  public final CFloatingLabelEditText txtPincode;

  @NonNull
  public final CFloatingLabelEditText txtUserGst;

  /**
   * Private, so the only way to get an instance is through bind after all twelve lookups succeed.
   */
  private ContentAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView addressContainer, @NonNull Button btnShip, @NonNull Button btnSkip,
      @NonNull LinearLayout llFooter, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull CFloatingLabelEditText txtAddress, @NonNull CFloatingLabelEditText txtLacality,
      @NonNull CFloatingLabelEditText txtLandmark,
      @NonNull FloatingLabelAutoCompleteTextView txtLocation,
      @NonNull CFloatingLabelEditText txtPincode, @NonNull CFloatingLabelEditText txtUserGst) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.btnShip = btnShip;
    this.btnSkip = btnSkip;
    this.llFooter = llFooter;
    this.title = title;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtLacality = txtLacality;
    this.txtLandmark = txtLandmark;
    this.txtLocation = txtLocation;
    this.txtPincode = txtPincode;
    this.txtUserGst = txtUserGst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and addView does the attaching;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddressBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so a break leaves the missing view's ID here.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; the block's return runs
    // only when every view was found.
    missingId: {
      id = R.id.address_container;
      NestedScrollView addressContainer = rootView.findViewById(R.id.address_container);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.btn_ship;
      Button btnShip = rootView.findViewById(R.id.btn_ship);
      if (btnShip == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(R.id.btn_skip);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(R.id.ll_footer);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById is generic, so if the layout declares a view of an incompatible class under
      // this ID, the assignment throws ClassCastException rather than returning null.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_address;
      CFloatingLabelEditText txtAddress = rootView.findViewById(R.id.txt_address);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_lacality;
      CFloatingLabelEditText txtLacality = rootView.findViewById(R.id.txt_lacality);
      if (txtLacality == null) {
        break missingId;
      }

      id = R.id.txt_landmark;
      CFloatingLabelEditText txtLandmark = rootView.findViewById(R.id.txt_landmark);
      if (txtLandmark == null) {
        break missingId;
      }

      id = R.id.txt_location;
      FloatingLabelAutoCompleteTextView txtLocation = rootView.findViewById(R.id.txt_location);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_pincode;
      CFloatingLabelEditText txtPincode = rootView.findViewById(R.id.txt_pincode);
      if (txtPincode == null) {
        break missingId;
      }

      id = R.id.txt_user_gst;
      CFloatingLabelEditText txtUserGst = rootView.findViewById(R.id.txt_user_gst);
      if (txtUserGst == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContentAddressBinding((RelativeLayout) rootView, addressContainer, btnShip,
          btnSkip, llFooter, title, toolbar, txtAddress, txtLacality, txtLandmark, txtLocation,
          txtPincode, txtUserGst);
    }
    // Turns the last ID tried into its full package:type/entry name for the exception message, for
    // example ending in ":id/txt_pincode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widgets of the content_cporder_summary_ativity layout to typed final fields, so
 * callers reach each one without looking it up themselves. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind finds each required child by
 * resource id, wraps the card_dynamicPitch child in a LayoutDynamicOrderSummaryBinding, and hands
 * everything to the private constructor. The first id that is not found stops the lookups and
 * raises a NullPointerException naming that id, so a binding that is returned has every field set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.NoDefaultSpinner;

/**
 * Instances come only from bind, which checks every lookup first, so holders can read any field
 * without a null check.
 */
public final class ContentCporderSummaryAtivityBinding implements ViewBinding {
  /**
   * The ScrollView that was passed to bind; getRoot returns it as the view that contains every
   * bound child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnAply;

  @NonNull
  public final Button button;

  /**
   * Holds a nested binding rather than a view: bind wraps the view found under card_dynamicPitch,
   * and that card's own children are reached through this object.
   */
  @NonNull
  public final LayoutDynamicOrderSummaryBinding cardDynamicPitch;

  @NonNull
  public final RelativeLayout couponContainer;

  @NonNull
  public final RelativeLayout couponExpandableContainer;

  @NonNull
  public final EditText edtCouponCode;

  /**
   * Declared as a plain View, so bind checks only that something with this id exists, whatever its
   * widget class.
   */
  @NonNull
  public final View idRemoveCoupon;

  @NonNull
  public final ImageView imgScreenBack;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout priceDescription;

  @NonNull
  public final CardView productDescriptionCard;

  @NonNull
  public final CardView productListCard;

  @NonNull
  public final CardView productPriceCard;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final TextView spinnerLabel;

  /**
   * Uses the project's NoDefaultSpinner type, so the view under spinner_state must be of that
   * class or a subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final NoDefaultSpinner spinnerState;

  @NonNull
  public final TextView txtContactUs;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtExpiryMessage;

  @NonNull
  public final TextView txtKnowYourCollegeChances;

  @NonNull
  public final TextView txtLabelApplyCoupon;

  @NonNull
  public final TextView txtPaymentDetailHeader;

  @NonNull
  public final TextView txtProductDescriptions;

  @NonNull
  public final TextView txtSelectProduct;

  @NonNull
  public final TextView txtStateSelectionErrorMessage;

  @NonNull
  public final WebView webViewProductDescription;

  @NonNull
  public final TextView webviewHeader;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Many
   * parameters share the type TextView, so swapping two in the call would still compile; the
   * argument order in bind must follow this list exactly.
   */
  private ContentCporderSummaryAtivityBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnAply, @NonNull Button button,
      @NonNull LayoutDynamicOrderSummaryBinding cardDynamicPitch,
      @NonNull RelativeLayout couponContainer, @NonNull RelativeLayout couponExpandableContainer,
      @NonNull EditText edtCouponCode, @NonNull View idRemoveCoupon, @NonNull ImageView imgScreenBack,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout priceDescription,
      @NonNull CardView productDescriptionCard, @NonNull CardView productListCard,
      @NonNull CardView productPriceCard, @NonNull RecyclerView productRecyclerView,
      @NonNull TextView spinnerLabel, @NonNull NoDefaultSpinner spinnerState,
      @NonNull TextView txtContactUs, @NonNull TextView txtErrorMessage,
      @NonNull TextView txtExpiryMessage, @NonNull TextView txtKnowYourCollegeChances,
      @NonNull TextView txtLabelApplyCoupon, @NonNull TextView txtPaymentDetailHeader,
      @NonNull TextView txtProductDescriptions, @NonNull TextView txtSelectProduct,
      @NonNull TextView txtStateSelectionErrorMessage,
      @NonNull WebView webViewProductDescription, @NonNull TextView webviewHeader) {
    this.rootView = rootView;
    this.btnAply = btnAply;
    this.button = button;
    this.cardDynamicPitch = cardDynamicPitch;
    this.couponContainer = couponContainer;
    this.couponExpandableContainer = couponExpandableContainer;
    this.edtCouponCode = edtCouponCode;
    this.idRemoveCoupon = idRemoveCoupon;
    this.imgScreenBack = imgScreenBack;
    this.mainContainer = mainContainer;
    this.priceDescription = priceDescription;
    this.productDescriptionCard = productDescriptionCard;
    this.productListCard = productListCard;
    this.productPriceCard = productPriceCard;
    this.productRecyclerView = productRecyclerView;
    this.spinnerLabel = spinnerLabel;
    this.spinnerState = spinnerState;
    this.txtContactUs = txtContactUs;
    this.txtErrorMessage = txtErrorMessage;
    this.txtExpiryMessage = txtExpiryMessage;
    this.txtKnowYourCollegeChances = txtKnowYourCollegeChances;
    this.txtLabelApplyCoupon = txtLabelApplyCoupon;
    this.txtPaymentDetailHeader = txtPaymentDetailHeader;
    this.txtProductDescriptions = txtProductDescriptions;
    this.txtSelectProduct = txtSelectProduct;
    this.txtStateSelectionErrorMessage = txtStateSelectionErrorMessage;
    this.webViewProductDescription = webViewProductDescription;
    this.webviewHeader = webviewHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used to build the root's layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static ContentCporderSummaryAtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCporderSummaryAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand below. With attachToRoot
    // true, LayoutInflater would return parent instead of the layout's own root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.content_cporder_summary_ativity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is cast to the type of the local it is assigned to. A view that
   * exists but has the wrong class therefore throws ClassCastException, not the missing-view
   * error. rootView itself must be a ScrollView for the final cast.
   */
  @NonNull
  public static ContentCporderSummaryAtivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // The labeled block works as an early exit: any break missingId skips the return and falls to
    // the error code after the block, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_aply;
      // Lookups run in this fixed order. If btn_aply and button are both absent, the error names
      // btn_aply, because it is checked first.
      TextView btnAply = rootView.findViewById(id);
      if (btnAply == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_dynamicPitch;
      View cardDynamicPitch = rootView.findViewById(id);
      if (cardDynamicPitch == null) {
        break missingId;
      }
      // The card is wrapped as soon as it is found, so anything
      // LayoutDynamicOrderSummaryBinding.bind throws surfaces before the remaining lookups in this
      // method run.
      LayoutDynamicOrderSummaryBinding binding_cardDynamicPitch = LayoutDynamicOrderSummaryBinding.bind(cardDynamicPitch);

      id = R.id.coupon_container;
      RelativeLayout couponContainer = rootView.findViewById(id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_expandable_container;
      RelativeLayout couponExpandableContainer = rootView.findViewById(id);
      if (couponExpandableContainer == null) {
        break missingId;
      }

      id = R.id.edt_couponCode;
      EditText edtCouponCode = rootView.findViewById(id);
      if (edtCouponCode == null) {
        break missingId;
      }

      id = R.id.id_remove_coupon;
      View idRemoveCoupon = rootView.findViewById(id);
      if (idRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.img_screen_back;
      ImageView imgScreenBack = rootView.findViewById(id);
      if (imgScreenBack == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.price_description;
      LinearLayout priceDescription = rootView.findViewById(id);
      if (priceDescription == null) {
        break missingId;
      }

      id = R.id.product_description_card;
      CardView productDescriptionCard = rootView.findViewById(id);
      if (productDescriptionCard == null) {
        break missingId;
      }

      id = R.id.product_list_card;
      CardView productListCard = rootView.findViewById(id);
      if (productListCard == null) {
        break missingId;
      }

      id = R.id.product_price_card;
      CardView productPriceCard = rootView.findViewById(id);
      if (productPriceCard == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = rootView.findViewById(id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_label;
      TextView spinnerLabel = rootView.findViewById(id);
      if (spinnerLabel == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      NoDefaultSpinner spinnerState = rootView.findViewById(id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.txt_contact_us;
      TextView txtContactUs = rootView.findViewById(id);
      if (txtContactUs == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_expiry_message;
      TextView txtExpiryMessage = rootView.findViewById(id);
      if (txtExpiryMessage == null) {
        break missingId;
      }

      id = R.id.txt_know_your_college_chances;
      TextView txtKnowYourCollegeChances = rootView.findViewById(id);
      if (txtKnowYourCollegeChances == null) {
        break missingId;
      }

      id = R.id.txt_label_apply_coupon;
      TextView txtLabelApplyCoupon = rootView.findViewById(id);
      if (txtLabelApplyCoupon == null) {
        break missingId;
      }

      id = R.id.txt_payment_detail_header;
      TextView txtPaymentDetailHeader = rootView.findViewById(id);
      if (txtPaymentDetailHeader == null) {
        break missingId;
      }

      id = R.id.txt_product_descriptions;
      TextView txtProductDescriptions = rootView.findViewById(id);
      if (txtProductDescriptions == null) {
        break missingId;
      }

      id = R.id.txt_select_product;
      TextView txtSelectProduct = rootView.findViewById(id);
      if (txtSelectProduct == null) {
        break missingId;
      }

      id = R.id.txt_state_selection_error_message;
      TextView txtStateSelectionErrorMessage = rootView.findViewById(id);
      if (txtStateSelectionErrorMessage == null) {
        break missingId;
      }

      id = R.id.web_view_product_description;
      WebView webViewProductDescription = rootView.findViewById(id);
      if (webViewProductDescription == null) {
        break missingId;
      }

      id = R.id.webview_header;
      TextView webviewHeader = rootView.findViewById(id);
      if (webviewHeader == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have found a view.
      return new ContentCporderSummaryAtivityBinding((ScrollView) rootView, btnAply, button,
          binding_cardDynamicPitch, couponContainer, couponExpandableContainer, edtCouponCode,
          idRemoveCoupon, imgScreenBack, mainContainer, priceDescription, productDescriptionCard,
          productListCard, productPriceCard, productRecyclerView, spinnerLabel, spinnerState,
          txtContactUs, txtErrorMessage, txtExpiryMessage, txtKnowYourCollegeChances,
          txtLabelApplyCoupon, txtPaymentDetailHeader, txtProductDescriptions, txtSelectProduct,
          txtStateSelectionErrorMessage, webViewProductDescription, webviewHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/btn_aply. This gives a readable name to put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. The message text is the only place that says which
    // child was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the twelve child views of the order summary layout and to its
 * CardView root, so callers reach them without repeated lookups. Either inflate overload builds
 * the view tree and hands its root to bind; bind can also be called alone on a view inflated
 * elsewhere. bind looks up each child by id in a fixed order, then builds the object from all of
 * them or throws on the first one absent. Once built, the object only hands out the stored
 * references and keeps no other state.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutDynamicOrderSummaryBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach it, and it is typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView branchRecyclerView;

  @NonNull
  public final CardView cardCounselling;

  @NonNull
  public final RecyclerView counsellingRecyclerView;

  @NonNull
  public final ImageView imgThumsup;

  @NonNull
  public final TextView txtAboutOne;

  @NonNull
  public final TextView txtAboutTwo;

  @NonNull
  public final TextView txtCongMsg;

  @NonNull
  public final TextView txtExtraMsg;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutDynamicOrderSummaryBinding(@NonNull CardView rootView,
      @NonNull RecyclerView branchRecyclerView, @NonNull CardView cardCounselling,
      @NonNull RecyclerView counsellingRecyclerView, @NonNull ImageView imgThumsup,
      @NonNull TextView txtAboutOne, @NonNull TextView txtAboutTwo, @NonNull TextView txtCongMsg,
      @NonNull TextView txtExtraMsg, @NonNull TextView txtName, @NonNull TextView txtNo,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.branchRecyclerView = branchRecyclerView;
    this.cardCounselling = cardCounselling;
    this.counsellingRecyclerView = counsellingRecyclerView;
    this.imgThumsup = imgThumsup;
    this.txtAboutOne = txtAboutOne;
    this.txtAboutTwo = txtAboutTwo;
    this.txtCongMsg = txtCongMsg;
    this.txtExtraMsg = txtExtraMsg;
    this.txtName = txtName;
    this.txtNo = txtNo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is inflated without a parent to derive
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so the returned
    // view is the layout's own root and never the parent. The parent is still passed so that it
    // can supply layout params for the root.
    View root = inflater.inflate(R.layout.layout_dynamic_order_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicOrderSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried when a break
    // leaves the block.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the missing view's id behind.
      // Lookups run in this order and only the first absent view is reported: with txt_cong_msg
      // and txt_name both missing, six lookups succeed, the seventh breaks, and the message names
      // txt_cong_msg.
      id = R.id.branch_recycler_view;
      RecyclerView branchRecyclerView = rootView.findViewById(id);
      if (branchRecyclerView == null) {
        break missingId;
      }

      id = R.id.card_counselling;
      CardView cardCounselling = rootView.findViewById(id);
      if (cardCounselling == null) {
        break missingId;
      }

      id = R.id.counselling_recycler_view;
      RecyclerView counsellingRecyclerView = rootView.findViewById(id);
      if (counsellingRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgThumsup;
      ImageView imgThumsup = rootView.findViewById(id);
      if (imgThumsup == null) {
        break missingId;
      }

      id = R.id.txt_about_one;
      TextView txtAboutOne = rootView.findViewById(id);
      if (txtAboutOne == null) {
        break missingId;
      }

      id = R.id.txt_about_two;
      TextView txtAboutTwo = rootView.findViewById(id);
      if (txtAboutTwo == null) {
        break missingId;
      }

      id = R.id.txt_cong_msg;
      TextView txtCongMsg = rootView.findViewById(id);
      if (txtCongMsg == null) {
        break missingId;
      }

      id = R.id.txt_extra_msg;
      TextView txtExtraMsg = rootView.findViewById(id);
      if (txtExtraMsg == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = rootView.findViewById(id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast requires the root itself to be
      // a CardView, or it fails with a ClassCastException.
      return new LayoutDynamicOrderSummaryBinding((CardView) rootView, branchRecyclerView,
          cardCounselling, counsellingRecyclerView, imgThumsup, txtAboutOne, txtAboutTwo,
          txtCongMsg, txtExtraMsg, txtName, txtNo, viewOne, viewTwo);
    }
    // Turns the failing numeric id into its resource name, in the form package:id/name, so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_btechcompanion_detail layout, whose root is a
 * RelativeLayout. The root is also exposed as listContainer, while each other field comes from an
 * id lookup. inflate builds the tree and passes it to bind. bind returns a binding only when every
 * required view is found and otherwise throws, naming the first id that failed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.brinotra.mobile.R;

public final class ActivityBtechcompanionDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object bind stores in listContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imagePack;

  /**
   * Not found by id: bind casts the root view into this field, so it equals getRoot.
   */
  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final RecyclerView recyclerTools;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound as the collapsing container; toolbar is looked up separately by its own id and is not
   * derived from this field.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtActualPrice;

  @NonNull
  public final TextView txtPackPrice;

  private ActivityBtechcompanionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnBuy, @NonNull RelativeLayout header,
      @NonNull ImageView imagePack, @NonNull RelativeLayout listContainer,
      @NonNull RecyclerView recyclerTools, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView txtActualPrice,
      @NonNull TextView txtPackPrice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBuy = btnBuy;
    this.header = header;
    this.imagePack = imagePack;
    this.listContainer = listContainer;
    this.recyclerTools = recyclerTools;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtActualPrice = txtActualPrice;
    this.txtPackPrice = txtPackPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtechcompanionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent-derived layout params and must be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtechcompanionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; a non-null parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_btechcompanion_detail, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtechcompanionDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the first missing view.
    int id;
    // Checks follow field order and stop at the first null. If both header and txt_pack_price are
    // absent, only header is reported. A view of an incompatible class fails with
    // ClassCastException at its assignment rather than this path.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_pack;
      ImageView imagePack = rootView.findViewById(id);
      if (imagePack == null) {
        break missingId;
      }

      // Runs only after app_bar, btn_buy, header and image_pack are found. A root that is not a
      // RelativeLayout then throws ClassCastException here instead of the id message.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.recycler_tools;
      RecyclerView recyclerTools = rootView.findViewById(id);
      if (recyclerTools == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txt_actual_price;
      TextView txtActualPrice = rootView.findViewById(id);
      if (txtActualPrice == null) {
        break missingId;
      }

      id = R.id.txt_pack_price;
      TextView txtPackPrice = rootView.findViewById(id);
      if (txtPackPrice == null) {
        break missingId;
      }

      return new ActivityBtechcompanionDetailBinding((RelativeLayout) rootView, appBar, btnBuy,
          header, imagePack, listContainer, recyclerTools, toolbar, toolbarLayout, txtActualPrice,
          txtPackPrice);
    }
    // Reached only by a break; getResourceName maps the failed id to its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

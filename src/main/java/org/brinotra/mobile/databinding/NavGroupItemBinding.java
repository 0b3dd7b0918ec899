/*
 * Binds the nav_group_item layout, a LinearLayout row with a title, an expand icon, a buy-now text
 * and an inner expandable container. bind resolves four children by id in declaration order and
 * reuses the root as navGrpItemContainer. The binding exists only after every lookup succeeds. The
 * first id found missing, in that order, is named in the NullPointerException thrown at the end.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class NavGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonBuyNow;

  @NonNull
  public final ImageView iconExpand;

  /**
   * This is the same object as the root; bind fills it by casting rootView rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout navGrpItemContainer;

  @NonNull
  public final LinearLayout parentLayoutExpand;

  @NonNull
  public final TextView rowTitle;

  private NavGroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonBuyNow,
      @NonNull ImageView iconExpand, @NonNull LinearLayout navGrpItemContainer,
      @NonNull LinearLayout parentLayoutExpand, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.buttonBuyNow = buttonBuyNow;
    this.iconExpand = iconExpand;
    this.navGrpItemContainer = navGrpItemContainer;
    this.parentLayoutExpand = parentLayoutExpand;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_buy_now;
      TextView buttonBuyNow = rootView.findViewById(id);
      if (buttonBuyNow == null) {
        break missingId;
      }

      id = R.id.icon_expand;
      ImageView iconExpand = rootView.findViewById(id);
      if (iconExpand == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps R.id.icon_expand. That does no harm, because the next
      // step overwrites it before any further break can happen.
      LinearLayout navGrpItemContainer = (LinearLayout) rootView;

      // Example: if icon_expand is present but parentLayout_expand is absent, id is
      // R.id.parentLayout_expand when the break occurs, and getResourceName below turns it into
      // the message text.
      id = R.id.parentLayout_expand;
      LinearLayout parentLayoutExpand = rootView.findViewById(id);
      if (parentLayoutExpand == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      return new NavGroupItemBinding((LinearLayout) rootView, buttonBuyNow, iconExpand,
          navGrpItemContainer, parentLayoutExpand, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

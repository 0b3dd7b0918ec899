/*
 * Binds a layout whose children are inflated straight into a parent the caller supplies. No
 * standalone root is created. inflate requires a non-null parent, adds the layout's content to it,
 * then binds the parent itself. The parent becomes rootView, and getRoot returns that container.
 * bind checks five children by id in order and throws a NullPointerException naming the first one
 * missing, so a returned instance has every field set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.brinotra.mobile.R;

/**
 * View Binding for R.layout.layout_addbuddy_controllers
 */
public final class LayoutAddbuddyControllersBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the caller passed in; no cast is done
   * on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView drawableTick;

  @NonNull
  public final LinearLayout layoutApplyBtn;

  @NonNull
  public final TextView textviewBtnApply;

  @NonNull
  public final TextView txtReadMore;

  private LayoutAddbuddyControllersBinding(@NonNull View rootView, @NonNull CardView cardview,
      @NonNull ImageView drawableTick, @NonNull LinearLayout layoutApplyBtn,
      @NonNull TextView textviewBtnApply, @NonNull TextView txtReadMore) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.drawableTick = drawableTick;
    this.layoutApplyBtn = layoutApplyBtn;
    this.textviewBtnApply = textviewBtnApply;
    this.txtReadMore = txtReadMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddbuddyControllersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check fails early with the message "parent" instead of failing somewhere inside
    // inflation, because this layout cannot be inflated without a container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent. The returned value is ignored because parent is already known.
    inflater.inflate(R.layout.layout_addbuddy_controllers, parent);
    // The lookups run against parent, so a view with a matching id elsewhere in parent can also
    // satisfy bind.
    return bind(parent);
  }

  @NonNull
  public static LayoutAddbuddyControllersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id of the first view
    // not found.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.drawable_tick;
      ImageView drawableTick = rootView.findViewById(id);
      if (drawableTick == null) {
        break missingId;
      }

      id = R.id.layout_apply_btn;
      LinearLayout layoutApplyBtn = rootView.findViewById(id);
      if (layoutApplyBtn == null) {
        break missingId;
      }

      id = R.id.textview_btn_apply;
      TextView textviewBtnApply = rootView.findViewById(id);
      if (textviewBtnApply == null) {
        break missingId;
      }

      id = R.id.txt_read_more;
      TextView txtReadMore = rootView.findViewById(id);
      if (txtReadMore == null) {
        break missingId;
      }

      // rootView is passed through uncast, so bind accepts any View that contains the five ids.
      return new LayoutAddbuddyControllersBinding(rootView, cardview, drawableTick, layoutApplyBtn,
          textviewBtnApply, txtReadMore);
    }
    // The failed id becomes its package:type/entry name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the RelativeLayout root of the item_dynamic_button layout and the one
 * CustomButton inside it, with the root also exposed as rlButtons. Both inflate overloads end in
 * bind, which throws a NullPointerException naming the button's id if it cannot be found.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomButton;

public final class ItemDynamicButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final RelativeLayout rlButtons;

  private ItemDynamicButtonBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton button,
      @NonNull RelativeLayout rlButtons) {
    this.rootView = rootView;
    this.button = button;
    this.rlButtons = rlButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent only shapes the root's
    // LayoutParams; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.button;
      CustomButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than looked up; a root of any other type
      // throws ClassCastException.
      RelativeLayout rlButtons = (RelativeLayout) rootView;

      return new ItemDynamicButtonBinding((RelativeLayout) rootView, button, rlButtons);
    }
    // The button is the only lookup that can break out of the block, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

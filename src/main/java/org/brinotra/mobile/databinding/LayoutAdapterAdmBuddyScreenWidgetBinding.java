/*
 * Holds the inflated views of the layout_adapter_adm_buddy_screen_widget layout as typed final
 * fields, so callers never look them up by id again. Both inflate methods build the view tree and
 * hand it to bind. bind resolves each required id in a fixed order and calls the private
 * constructor only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id, so a returned binding never holds a null view. The root view is stored twice,
 * as rootView and as containerView, so getRoot() and containerView are the same RelativeLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAdapterAdmBuddyScreenWidgetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(). bind passes the same object here and to
   * containerView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView drawableTick;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutApplyBtn;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView textviewBtnApply;

  @NonNull
  public final TextView textviewFormName;

  private LayoutAdapterAdmBuddyScreenWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull View divider,
      @NonNull ImageView drawableTick, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutApplyBtn, @NonNull LinearLayout layoutContainer,
      @NonNull TextView textviewBtnApply, @NonNull TextView textviewFormName) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.divider = divider;
    this.drawableTick = drawableTick;
    this.imageView = imageView;
    this.layoutApplyBtn = layoutApplyBtn;
    this.layoutContainer = layoutContainer;
    this.textviewBtnApply = textviewBtnApply;
    this.textviewFormName = textviewFormName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterAdmBuddyScreenWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its layout_*
    // attributes are dropped. Use the three-argument form when the row will sit in a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterAdmBuddyScreenWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built from it, but attach is always false.
    // Attaching by hand below keeps the returned view as the inflated root rather than the parent.
    // A true attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_adapter_adm_buddy_screen_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterAdmBuddyScreenWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is a cast, not a lookup. The root itself becomes containerView, so a root of another
      // type fails here with ClassCastException before any id is checked.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.divider;
      // findViewById searches the root and all its descendants. Ids are tried in this order, so if
      // both divider and image_view were absent, the message would name divider.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawable_tick;
      ImageView drawableTick = rootView.findViewById(id);
      if (drawableTick == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_apply_btn;
      LinearLayout layoutApplyBtn = rootView.findViewById(id);
      if (layoutApplyBtn == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.textview_btn_apply;
      TextView textviewBtnApply = rootView.findViewById(id);
      if (textviewBtnApply == null) {
        break missingId;
      }

      id = R.id.textview_form_name;
      TextView textviewFormName = rootView.findViewById(id);
      if (textviewFormName == null) {
        break missingId;
      }

      return new LayoutAdapterAdmBuddyScreenWidgetBinding((RelativeLayout) rootView, containerView,
          divider, drawableTick, imageView, layoutApplyBtn, layoutContainer, textviewBtnApply,
          textviewFormName);
    }
    // Reached only through a break. id still holds the failed lookup's value and is turned into
    // its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a received-image message row on a RelativeLayout root, exposing the image, the container
 * around it and the time label as typed fields. inflate creates the row, adds it to a parent only
 * when attachToParent is true, then hands it to bind, which looks up the three children and throws
 * if any is absent. The fields point at the live views, so changes made through them show up
 * directly in the row.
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

public final class ItemImageMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView textMessageTime;

  private ItemImageMessageReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMessage, @NonNull LinearLayout itemContainer,
      @NonNull TextView textMessageTime) {
    this.rootView = rootView;
    this.imgMessage = imgMessage;
    this.itemContainer = itemContainer;
    this.textMessageTime = textMessageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false so the returned
    // view is the row, which is then attached manually if requested.
    View root = inflater.inflate(R.layout.item_image_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageMessageReceivedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, container, time; the first null jumps past the return with id naming that
    // view.
    missingId: {
      id = R.id.img_message;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.text_message_time;
      TextView textMessageTime = rootView.findViewById(id);
      if (textMessageTime == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails here with ClassCastException.
      return new ItemImageMessageReceivedBinding((RelativeLayout) rootView, imgMessage,
          itemContainer, textMessageTime);
    }
    // The resource name makes the failure point at the exact layout entry that lacks the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

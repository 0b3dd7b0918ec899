/*
 * Binds a notification row whose LinearLayout root holds a title label and a body label. inflate
 * builds the row and calls bind, which finds both labels and throws a NullPointerException naming
 * the first absent ID rather than returning a half-filled binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemListNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvBody;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemListNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvBody, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachToRoot is false so the row itself comes back
    // and is added manually when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Body is looked up before title, so if both are absent the message names the body ID.
    missingId: {
      id = R.id.tv_body;
      CustomTextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemListNotificationsBinding((LinearLayout) rootView, tvBody, tvTitle);
    }
    // getResourceName maps the numeric ID back to its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

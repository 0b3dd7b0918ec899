/*
 * Binds a received PDF message row, exposing a container, a body label and a time label on a
 * RelativeLayout root. Both inflate overloads end in bind, which looks up the three children in
 * order and refuses to build the binding if one is absent. The IDs match those of the received and
 * sent text rows, so holders for these layouts can be filled the same way.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ItemPdfMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textMessageTime;

  private ItemPdfMessageReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull TextView textMessageBody,
      @NonNull TextView textMessageTime) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.textMessageBody = textMessageBody;
    this.textMessageTime = textMessageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment: the row is created standalone, without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row; when attachToParent is true it is
    // added to the parent on the next line.
    View root = inflater.inflate(R.layout.item_pdf_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfMessageReceivedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends on the first missing view; id then names that view, and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.text_message_body;
      TextView textMessageBody = rootView.findViewById(id);
      if (textMessageBody == null) {
        break missingId;
      }

      id = R.id.text_message_time;
      TextView textMessageTime = rootView.findViewById(id);
      if (textMessageTime == null) {
        break missingId;
      }

      // This cast assumes the root element is a RelativeLayout.
      return new ItemPdfMessageReceivedBinding((RelativeLayout) rootView, itemContainer,
          textMessageBody, textMessageTime);
    }
    // The full resource name is built only on this failure path, to name the absent view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

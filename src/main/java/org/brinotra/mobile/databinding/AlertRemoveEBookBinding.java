/*
 * Binds the alert_remove_e_book layout, whose root is a LinearLayout holding a message text and
 * two answer texts. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass it to bind. bind looks up the three children in order and either builds the
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AlertRemoveEBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertMsg;

  @NonNull
  public final TextView removeEbookNo;

  @NonNull
  public final TextView removeEbookYes;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private AlertRemoveEBookBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMsg,
      @NonNull TextView removeEbookNo, @NonNull TextView removeEbookYes) {
    this.rootView = rootView;
    this.alertMsg = alertMsg;
    this.removeEbookNo = removeEbookNo;
    this.removeEbookYes = removeEbookYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRemoveEBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRemoveEBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.alert_remove_e_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRemoveEBookBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so a break leaves the missing view's ID for the message.
    int id;
    // Three lookups in order; if remove_ebook_no is missing, remove_ebook_yes is never searched
    // and id names remove_ebook_no.
    missingId: {
      id = R.id.alert_msg;
      TextView alertMsg = rootView.findViewById(id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.remove_ebook_no;
      TextView removeEbookNo = rootView.findViewById(id);
      if (removeEbookNo == null) {
        break missingId;
      }

      id = R.id.remove_ebook_yes;
      TextView removeEbookYes = rootView.findViewById(id);
      if (removeEbookYes == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new AlertRemoveEBookBinding((LinearLayout) rootView, alertMsg, removeEbookNo,
          removeEbookYes);
    }
    // Resolves the failing ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the email_container layout: a RelativeLayout root holding a title, a title
 * row, a text area, an email EditText, a positive and a negative text view, and two separators.
 * inflate builds the tree and passes its root to bind, which resolves all eight children in a
 * fixed order and then calls the private constructor. Callers read the entered address and attach
 * listeners through the public fields, and add getRoot to a window or container.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class EmailContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertinfoNegative;

  @NonNull
  public final TextView alertinfoPositive;

  @NonNull
  public final LinearLayout alertinfoTextLayout;

  @NonNull
  public final TextView alertinfoTitle;

  @NonNull
  public final RelativeLayout alertinfoTitlelayout;

  /**
   * Typed as plain View, so the lookup accepts a widget of any kind with this ID, but callers can
   * use only View methods on it.
   */
  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final LinearLayout separator;

  private EmailContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertinfoNegative, @NonNull TextView alertinfoPositive,
      @NonNull LinearLayout alertinfoTextLayout, @NonNull TextView alertinfoTitle,
      @NonNull RelativeLayout alertinfoTitlelayout, @NonNull View buttonSeparator,
      @NonNull EditText editEmail, @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.alertinfoNegative = alertinfoNegative;
    this.alertinfoPositive = alertinfoPositive;
    this.alertinfoTextLayout = alertinfoTextLayout;
    this.alertinfoTitle = alertinfoTitle;
    this.alertinfoTitlelayout = alertinfoTitlelayout;
    this.buttonSeparator = buttonSeparator;
    this.editEmail = editEmail;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root for bind, while parent still supplies
    // layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.email_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailContainerBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Lookups run in this order: negative, positive, text layout, title, title layout, button
    // separator, email field, separator. The first null ends the block, so later views are never
    // searched.
    missingId: {
      id = R.id.alertinfo_negative;
      TextView alertinfoNegative = rootView.findViewById(id);
      if (alertinfoNegative == null) {
        break missingId;
      }

      id = R.id.alertinfo_positive;
      TextView alertinfoPositive = rootView.findViewById(id);
      if (alertinfoPositive == null) {
        break missingId;
      }

      id = R.id.alertinfo_text_layout;
      LinearLayout alertinfoTextLayout = rootView.findViewById(id);
      if (alertinfoTextLayout == null) {
        break missingId;
      }

      id = R.id.alertinfo_title;
      TextView alertinfoTitle = rootView.findViewById(id);
      if (alertinfoTitle == null) {
        break missingId;
      }

      id = R.id.alertinfo_titlelayout;
      RelativeLayout alertinfoTitlelayout = rootView.findViewById(id);
      if (alertinfoTitlelayout == null) {
        break missingId;
      }

      id = R.id.buttonSeparator;
      View buttonSeparator = rootView.findViewById(id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.edit_email;
      // The result of findViewById is cast to EditText here, so a view with this ID of another
      // type throws ClassCastException instead of returning null.
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // All eight children were found; the root must be a RelativeLayout or the cast throws.
      return new EmailContainerBinding((RelativeLayout) rootView, alertinfoNegative,
          alertinfoPositive, alertinfoTextLayout, alertinfoTitle, alertinfoTitlelayout,
          buttonSeparator, editEmail, separator);
    }
    // For example, if both alertinfo_title and separator are missing, the message names
    // alertinfo_title, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

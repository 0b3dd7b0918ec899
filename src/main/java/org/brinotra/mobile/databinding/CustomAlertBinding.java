/*
 * Holds typed references to the views of the custom_alert layout: a RelativeLayout root with a
 * title, a title row, a text area, positive and negative text views and two separators. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up each required child by id and throws on
 * the first one it cannot find, so every field of a built instance is set to a view that was
 * found.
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

public final class CustomAlertBinding implements ViewBinding {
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

  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final LinearLayout separator;

  /**
   * Private, so instances come only from bind, which has already checked each view for null before
   * calling it.
   */
  private CustomAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertinfoNegative, @NonNull TextView alertinfoPositive,
      @NonNull LinearLayout alertinfoTextLayout, @NonNull TextView alertinfoTitle,
      @NonNull RelativeLayout alertinfoTitlelayout, @NonNull View buttonSeparator,
      @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.alertinfoNegative = alertinfoNegative;
    this.alertinfoPositive = alertinfoPositive;
    this.alertinfoTextLayout = alertinfoTextLayout;
    this.alertinfoTitle = alertinfoTitle;
    this.alertinfoTitlelayout = alertinfoTitlelayout;
    this.buttonSeparator = buttonSeparator;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a non-null parent still lets the inflater build
    // layout params for the root, and attaching happens just below. Passing attachToParent as true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as a root passed in from outside.
    return bind(root);
  }

  @NonNull
  public static CustomAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alertinfo_negative;
      // findViewById searches rootView and its descendants; the assignment casts the result, so a
      // view with this id but of another class throws ClassCastException rather than breaking out.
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

      id = R.id.separator;
      LinearLayout separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new CustomAlertBinding((RelativeLayout) rootView, alertinfoNegative, alertinfoPositive,
          alertinfoTextLayout, alertinfoTitle, alertinfoTitlelayout, buttonSeparator, separator);
    }
    // Runs only after a break, so id holds the lookup that failed. For example, if alertinfo_title
    // is absent, the first three checks pass and the resource name of R.id.alertinfo_title, in the
    // form package:type/entry, ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

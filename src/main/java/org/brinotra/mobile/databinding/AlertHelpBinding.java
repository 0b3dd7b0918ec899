/*
 * Holds the alert_help layout's root and its five child views as final fields. Inflation through
 * either inflate overload, or an existing view passed to bind, ends in one bind call that checks
 * every child for null before the object is built. The first missing child stops the lookup, and
 * the resulting exception names its ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AlertHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final TextView helpcancelBtn;

  @NonNull
  public final TextView helpokBtn;

  @NonNull
  public final View line;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private AlertHelpBinding(@NonNull RelativeLayout rootView, @NonNull TextView helpText,
      @NonNull TextView helpTitle, @NonNull TextView helpcancelBtn, @NonNull TextView helpokBtn,
      @NonNull View line) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.helpTitle = helpTitle;
    this.helpcancelBtn = helpcancelBtn;
    this.helpokBtn = helpokBtn;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null; when it is true, parent must not be null.
   */
  @NonNull
  public static AlertHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the alert_help root itself, which
    // bind needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.alert_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertHelpBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that after a break it still identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.helpText;
      TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.helpTitle;
      TextView helpTitle = rootView.findViewById(id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.helpcancel_btn;
      TextView helpcancelBtn = rootView.findViewById(id);
      if (helpcancelBtn == null) {
        break missingId;
      }

      id = R.id.helpok_btn;
      TextView helpokBtn = rootView.findViewById(id);
      if (helpokBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException even when all five children exist.
      return new AlertHelpBinding((RelativeLayout) rootView, helpText, helpTitle, helpcancelBtn,
          helpokBtn, line);
    }
    // Reached only through a break, so id holds the ID of the first failed lookup, for example
    // R.id.helpok_btn when the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the alert_update layout, a LinearLayout root holding four
 * TextViews. Both inflate overloads create the layout and then call bind, and bind can also be
 * given an existing root. bind resolves every child by ID once, and the binding keeps those
 * references so later code reads fields instead of searching the tree.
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

public final class AlertUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final TextView helpcancelBtn;

  @NonNull
  public final TextView helpokBtn;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private AlertUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView helpText,
      @NonNull TextView helpTitle, @NonNull TextView helpcancelBtn, @NonNull TextView helpokBtn) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.helpTitle = helpTitle;
    this.helpcancelBtn = helpcancelBtn;
    this.helpokBtn = helpokBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent. The inflater still returns the inflated root, which bind needs. Attaching
    // then happens by hand below.
    View root = inflater.inflate(R.layout.alert_update, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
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

      // Every lookup has succeeded when this line runs; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new AlertUpdateBinding((LinearLayout) rootView, helpText, helpTitle, helpcancelBtn,
          helpokBtn);
    }
    // For example, if helpText is found but helpTitle is not, id still holds R.id.helpTitle when
    // the break leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_alert_update layout, a LinearLayout root holding a title, a body text and two
 * text views used as ok and cancel controls. The inflate overloads create the views and pass the
 * root to bind, which checks the four ids in order and throws, naming the first id it cannot find.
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

public final class DialogAlertUpdateBinding implements ViewBinding {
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
   * Private, so every instance passes through the checks in bind first.
   */
  private DialogAlertUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView helpText,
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
  public static DialogAlertUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; parent, when given, only supplies layout params, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_alert_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants; a view of the wrong class throws
      // ClassCastException at the assignment.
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

      // The cast requires the layout root to be a LinearLayout.
      return new DialogAlertUpdateBinding((LinearLayout) rootView, helpText, helpTitle,
          helpcancelBtn, helpokBtn);
    }
    // id holds the id of the lookup that broke out; if helpok_btn alone is missing, the three
    // earlier checks pass and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

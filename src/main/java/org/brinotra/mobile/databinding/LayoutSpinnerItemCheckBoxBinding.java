/*
 * Provides typed access to a LinearLayout row made of a checkbox, a RelativeLayout container, two
 * text views and a txtOk text. Callers inflate it, optionally attaching it to a parent, and bind
 * resolves the five children by id in a fixed order. When several are missing, the exception names
 * only the earliest one in that order.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutSpinnerItemCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * This container is found by id, but text and textDesc are looked up from the root, not from
   * inside it. They only need to sit somewhere under the root.
   */
  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView txtOk;

  private LayoutSpinnerItemCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout layoutText, @NonNull TextView text,
      @NonNull TextView textDesc, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layoutText = layoutText;
    this.text = text;
    this.textDesc = textDesc;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row itself. Attaching happens on the next
    // line, and only when asked.
    View root = inflater.inflate(R.layout.layout_spinner_item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerItemCheckBoxBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layout_text;
      RelativeLayout layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      // Example: a layout lacking txt_ok passes the first four checks, then breaks out with id set
      // to R.id.txt_ok, so the message names txt_ok.
      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      return new LayoutSpinnerItemCheckBoxBinding((LinearLayout) rootView, checkbox, layoutText,
          text, textDesc, txtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

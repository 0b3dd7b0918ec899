/*
 * Binds the layout_reason_list_item layout, rooted at a RelativeLayout, to a separator view, an
 * AppCompatRadioButton and two text views. inflate creates the tree and delegates to bind. bind
 * checks the four IDs in order and either returns a complete binding or throws naming the first
 * missing view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutReasonListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * Typed as AppCompatRadioButton, so the view with ID radioButton must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textReason;

  /**
   * Only bind calls this, with every argument already null-checked.
   */
  private LayoutReasonListItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull AppCompatRadioButton radioButton, @NonNull TextView textDesc,
      @NonNull TextView textReason) {
    this.rootView = rootView;
    this.line = line;
    this.radioButton = radioButton;
    this.textDesc = textDesc;
    this.textReason = textReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_reason_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReasonListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; a missing line view stops bind here, and the exception names the line
      // ID.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_reason;
      TextView textReason = rootView.findViewById(id);
      if (textReason == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind is given a different root
      // type.
      return new LayoutReasonListItemBinding((RelativeLayout) rootView, line, radioButton, textDesc,
          textReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

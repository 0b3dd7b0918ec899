/*
 * Wraps a layout whose root element is itself a TextView, so the root and the single bound view
 * are the same object. bind does no id lookups; it only checks for null and casts, and the inflate
 * methods inflate the layout and hand the result to bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutChatBotTextviewOptionsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewOptions;

  /**
   * Both arguments refer to the same TextView when built through bind.
   */
  private LayoutChatBotTextviewOptionsBinding(@NonNull TextView rootView,
      @NonNull TextView textViewOptions) {
    this.rootView = rootView;
    this.textViewOptions = textViewOptions;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBotTextviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBotTextviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_bot_textview_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBotTextviewOptionsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit check turns a null root
    // into a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to look up; the root itself serves as textViewOptions. A root that is not
    // a TextView throws ClassCastException here.
    TextView textViewOptions = (TextView) rootView;

    return new LayoutChatBotTextviewOptionsBinding((TextView) rootView, textViewOptions);
  }
}

/*
 * Wraps a layout made of a single TextView and exposes it twice, as getRoot and as text1.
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

public final class LayoutTabLayoutCustomTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private LayoutTabLayoutCustomTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabLayoutCustomTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabLayoutCustomTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the TextView itself, which bind casts.
    View root = inflater.inflate(R.layout.layout_tab_layout_custom_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabLayoutCustomTextViewBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here because the root itself is the text1 view. text1 and getRoot
    // therefore return the same object, and a root that is not a TextView fails at this cast.
    TextView text1 = (TextView) rootView;

    return new LayoutTabLayoutCustomTextViewBinding((TextView) rootView, text1);
  }
}

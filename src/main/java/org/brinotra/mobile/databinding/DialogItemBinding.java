/*
 * Binds the dialog_item layout, whose root is itself a TextView, so bind finds nothing by id: it
 * checks for null and casts the root.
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

public final class DialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialogItem;

  private DialogItemBinding(@NonNull TextView rootView, @NonNull TextView dialogItem) {
    this.rootView = rootView;
    this.dialogItem = dialogItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just the parameter name, not a
    // resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; otherwise rootView and dialogItem
    // refer to the same view.
    TextView textView = (TextView) rootView;
    return new DialogItemBinding((TextView) rootView, textView);
  }
}

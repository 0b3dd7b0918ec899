/*
 * Binds an option row whose root is a LinearLayout and exposes a divider view and the option text.
 * inflate passes the new tree to bind. bind looks up both ids in order and throws naming the first
 * absent one, so a returned binding always holds two non-null children.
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

public final class LayoutOptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtOption;

  private LayoutOptionViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView txtOption) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, and attachment happens once through addView.
    // With attachToParent true, a null parent makes that call throw.
    View root = inflater.inflate(R.layout.layout_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // findViewById searches the root and all its descendants, so each id only needs to exist
    // somewhere under the root, not as a direct child. The first miss ends the search.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtOption;
      TextView txtOption = rootView.findViewById(id);
      if (txtOption == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LayoutOptionViewBinding((LinearLayout) rootView, divider, txtOption);
    }
    // id still holds the lookup that failed, so the message names that resource, e.g. txtOption
    // when only the divider was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

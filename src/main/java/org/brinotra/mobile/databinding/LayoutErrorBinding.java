/*
 * Binds the error layout: a RelativeLayout root holding a button and a message text view. inflate
 * builds it and calls bind, which finds the two children and stores the root under two fields,
 * rootView and errorContainer. A missing child makes bind throw with its resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button errorButton;

  /**
   * Same object as the root; bind assigns it by cast, not lookup.
   */
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMsg;

  private LayoutErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button errorButton,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMsg) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorContainer = errorContainer;
    this.errorMsg = errorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup. If error_msg is missing, the first lookup succeeds and
      // the second breaks with id holding R.id.error_msg.
      id = R.id.error_button;
      Button errorButton = rootView.findViewById(id);
      if (errorButton == null) {
        break missingId;
      }

      // The root itself fills errorContainer; the cast fails if the root is not a RelativeLayout.
      RelativeLayout errorContainer = (RelativeLayout) rootView;

      id = R.id.error_msg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      return new LayoutErrorBinding((RelativeLayout) rootView, errorButton, errorContainer,
          errorMsg);
    }
    // Maps the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

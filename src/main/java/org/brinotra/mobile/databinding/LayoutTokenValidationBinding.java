/*
 * Binds the layout_token_validation layout, a LinearLayout with an ImageView and a TextView, to
 * typed fields. inflate creates the layout and passes it to bind. bind finds error_button, then
 * error_title, and builds the instance only if both are found. If either is missing, it throws a
 * NullPointerException naming the first id that was absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutTokenValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView found by R.id.error_button.
   */
  @NonNull
  public final ImageView errorButton;

  @NonNull
  public final TextView errorTitle;

  private LayoutTokenValidationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorButton, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTokenValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTokenValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the LinearLayout itself, which is what bind casts; a given
    // parent still provides the layout params.
    View root = inflater.inflate(R.layout.layout_token_validation, parent, false);
    // A true flag with a null parent fails on this call, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTokenValidationBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // Any break jumps straight past the return to the throw below, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.error_button;
      ImageView errorButton = rootView.findViewById(id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new LayoutTokenValidationBinding((LinearLayout) rootView, errorButton, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

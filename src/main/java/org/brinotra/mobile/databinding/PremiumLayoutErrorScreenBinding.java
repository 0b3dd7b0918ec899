/*
 * Gives typed references to the views of the premium_layout_error_screen layout, whose
 * RelativeLayout root doubles as errorContainer. Inflate builds the layout and calls bind. bind
 * checks the three child IDs in order and throws, naming the first one absent, before any holder
 * is built.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PremiumLayoutErrorScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTryAgain;

  /**
   * Points to the same object as rootView; bind takes it from the root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView textErrorHeading;

  @NonNull
  public final TextView textErrorSubheading;

  private PremiumLayoutErrorScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnTryAgain, @NonNull RelativeLayout errorContainer,
      @NonNull TextView textErrorHeading, @NonNull TextView textErrorSubheading) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.errorContainer = errorContainer;
    this.textErrorHeading = textErrorHeading;
    this.textErrorSubheading = textErrorSubheading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumLayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumLayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_layout_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumLayoutErrorScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_try_again;
      // Typed as TextView, so the view under btn_try_again must be a TextView or a subclass of it.
      TextView btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The root cast here means a root that is not a RelativeLayout fails with ClassCastException
      // before the remaining IDs are checked.
      RelativeLayout errorContainer = (RelativeLayout) rootView;

      id = R.id.text_error_heading;
      TextView textErrorHeading = rootView.findViewById(id);
      if (textErrorHeading == null) {
        break missingId;
      }

      id = R.id.text_error_subheading;
      TextView textErrorSubheading = rootView.findViewById(id);
      if (textErrorSubheading == null) {
        break missingId;
      }

      return new PremiumLayoutErrorScreenBinding((RelativeLayout) rootView, btnTryAgain,
          errorContainer, textErrorHeading, textErrorSubheading);
    }
    // id still holds the ID whose lookup returned null; its resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rating prompt layout to typed fields for its three text views under a FrameLayout
 * root; inflate produces the tree and bind resolves and checks the children.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class DialogRatingPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtImprovements;

  @NonNull
  public final TextView txtLoveIt;

  @NonNull
  public final TextView txtMessage;

  private DialogRatingPromptBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtImprovements, @NonNull TextView txtLoveIt, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.txtImprovements = txtImprovements;
    this.txtLoveIt = txtLoveIt;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the FrameLayout itself; the attach step that follows
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_rating_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingPromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order improvements, love it, message, and id is updated before each, so
    // the first missing one is the one named in the thrown exception.
    missingId: {
      id = R.id.txtImprovements;
      TextView txtImprovements = rootView.findViewById(id);
      if (txtImprovements == null) {
        break missingId;
      }

      id = R.id.txtLoveIt;
      TextView txtLoveIt = rootView.findViewById(id);
      if (txtLoveIt == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // All three were found; the root cast to FrameLayout throws ClassCastException for any other
      // root type.
      return new DialogRatingPromptBinding((FrameLayout) rootView, txtImprovements, txtLoveIt,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

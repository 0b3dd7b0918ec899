/*
 * Gives typed access to a CardView layout with two children, the btnGoogle TextView and the
 * layoutGoogle LinearLayout. inflate creates the card unattached and hands it to bind. bind finds
 * both children by id and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it casts the root to CardView for getRoot.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutSocialMediaButtonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, not Button, so callers get only TextView and View methods on it.
   */
  @NonNull
  public final TextView btnGoogle;

  @NonNull
  public final LinearLayout layoutGoogle;

  private LayoutSocialMediaButtonsBinding(@NonNull CardView rootView, @NonNull TextView btnGoogle,
      @NonNull LinearLayout layoutGoogle) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.layoutGoogle = layoutGoogle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialMediaButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialMediaButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the card itself, even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.layout_social_media_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialMediaButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_google;
      TextView btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.layoutGoogle;
      LinearLayout layoutGoogle = rootView.findViewById(id);
      if (layoutGoogle == null) {
        break missingId;
      }

      // Both lookups passed. The CardView cast means this binding only accepts a layout whose root
      // is a card.
      return new LayoutSocialMediaButtonsBinding((CardView) rootView, btnGoogle, layoutGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

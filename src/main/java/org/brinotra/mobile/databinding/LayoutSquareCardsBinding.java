/*
 * Gives typed access to a square card layout: an icon ImageView, a title TextView and a
 * LinearLayout layoutClickView, all under a CardView root. Either inflate overload builds the card
 * and passes it to bind. bind must find all three ids before it constructs the binding, and it
 * names the first one not found in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutSquareCardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final LinearLayout layoutClickView;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so only bind creates instances, and only after every view has been checked non-null.
   */
  private LayoutSquareCardsBinding(@NonNull CardView rootView, @NonNull ImageView imageviewIcon,
      @NonNull LinearLayout layoutClickView, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewIcon = imageviewIcon;
    this.layoutClickView = layoutClickView;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquareCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquareCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the CardView itself. The parent, if given, only
    // supplies layout parameters until the view is added below.
    View root = inflater.inflate(R.layout.layout_square_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquareCardsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageview_icon;
      ImageView imageviewIcon = rootView.findViewById(id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.layout_click_view;
      LinearLayout layoutClickView = rootView.findViewById(id);
      if (layoutClickView == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new LayoutSquareCardsBinding((CardView) rootView, imageviewIcon, layoutClickView,
          textviewTitle);
    }
    // Runs only after a break. id is the last value assigned, which is the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

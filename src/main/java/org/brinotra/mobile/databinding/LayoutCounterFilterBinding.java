/*
 * Binds the filter counter layout, which has the same shape as the chat counter: a RelativeLayout
 * root with a background ImageView and a number TextView. Both inflate overloads delegate to bind.
 * bind verifies the children and hands back one object holding all three views.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCounterFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView counterBackground;

  @NonNull
  public final RelativeLayout layoutBellContainer;

  @NonNull
  public final TextView txtNumber;

  private LayoutCounterFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView counterBackground, @NonNull RelativeLayout layoutBellContainer,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.counterBackground = counterBackground;
    this.layoutBellContainer = layoutBellContainer;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCounterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, and that root
    // is the view bind starts its searches from.
    View root = inflater.inflate(R.layout.layout_counter_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCounterFilterBinding bind(@NonNull View rootView) {
    // Every lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.counterBackground;
      ImageView counterBackground = rootView.findViewById(id);
      if (counterBackground == null) {
        break missingId;
      }

      // layoutBellContainer and getRoot return the same object, because the container field is
      // simply the root cast to RelativeLayout.
      RelativeLayout layoutBellContainer = (RelativeLayout) rootView;

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      return new LayoutCounterFilterBinding((RelativeLayout) rootView, counterBackground,
          layoutBellContainer, txtNumber);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message. For example, it gives the txt_number entry when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

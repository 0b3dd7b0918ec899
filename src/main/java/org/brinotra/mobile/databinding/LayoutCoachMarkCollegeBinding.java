/*
 * Binds the college coach-mark overlay: a RelativeLayout root that also serves as the overlay
 * container, with a menu image, a circle image, two connector lines and head and content text
 * views. The inflate overloads inflate the layout and pass the root to bind. bind looks up six
 * children by id in order, takes the overlay directly from the root, and throws naming the first
 * child id it cannot find.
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

public final class LayoutCoachMarkCollegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonMenuOverlay;

  @NonNull
  public final ImageView coachMarkCircle;

  @NonNull
  public final View coachMarkLine1;

  @NonNull
  public final View coachMarkLine2;

  /**
   * overlayLayout is the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewHead;

  /**
   * Private; bind is the only caller and passes the root as both rootView and overlayLayout.
   */
  private LayoutCoachMarkCollegeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonMenuOverlay, @NonNull ImageView coachMarkCircle,
      @NonNull View coachMarkLine1, @NonNull View coachMarkLine2,
      @NonNull RelativeLayout overlayLayout, @NonNull TextView textViewContent,
      @NonNull TextView textViewHead) {
    this.rootView = rootView;
    this.buttonMenuOverlay = buttonMenuOverlay;
    this.coachMarkCircle = coachMarkCircle;
    this.coachMarkLine1 = coachMarkLine1;
    this.coachMarkLine2 = coachMarkLine2;
    this.overlayLayout = overlayLayout;
    this.textViewContent = textViewContent;
    this.textViewHead = textViewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachMarkCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachMarkCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind always receives the inflated root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_coach_mark_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachMarkCollegeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button_menu_overlay;
      ImageView buttonMenuOverlay = rootView.findViewById(id);
      if (buttonMenuOverlay == null) {
        break missingId;
      }

      id = R.id.coach_mark_circle;
      ImageView coachMarkCircle = rootView.findViewById(id);
      if (coachMarkCircle == null) {
        break missingId;
      }

      id = R.id.coach_mark_line1;
      View coachMarkLine1 = rootView.findViewById(id);
      if (coachMarkLine1 == null) {
        break missingId;
      }

      // Both connector lines are plain Views, so only a missing id, not a view type, can make
      // these lookups fail.
      id = R.id.coach_mark_line2;
      View coachMarkLine2 = rootView.findViewById(id);
      if (coachMarkLine2 == null) {
        break missingId;
      }

      // This step sits between lookups but assigns no id and can never break out; a root that is
      // not a RelativeLayout throws ClassCastException here, before text_view_content is checked.
      RelativeLayout overlayLayout = (RelativeLayout) rootView;

      id = R.id.text_view_content;
      TextView textViewContent = rootView.findViewById(id);
      if (textViewContent == null) {
        break missingId;
      }

      // If both text views are missing, text_view_content is reported because it is looked up
      // first.
      id = R.id.text_view_head;
      TextView textViewHead = rootView.findViewById(id);
      if (textViewHead == null) {
        break missingId;
      }

      // The root appears twice in the call, as the root and as overlayLayout.
      return new LayoutCoachMarkCollegeBinding((RelativeLayout) rootView, buttonMenuOverlay,
          coachMarkCircle, coachMarkLine1, coachMarkLine2, overlayLayout, textViewContent,
          textViewHead);
    }
    // id holds the id of the lookup that failed, for example R.id.text_view_head when only that
    // view is absent, and it is turned into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

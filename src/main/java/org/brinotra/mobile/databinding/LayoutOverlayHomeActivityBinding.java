/*
 * Binds an overlay layout rooted at a FrameLayout and exposes the bookmark icon and view, a square
 * marker view, the main box, a tutorial follow text and a two-line container. firstView is not a
 * looked-up child; it is the root itself, so it and getRoot() return the same FrameLayout. bind
 * searches six ids in field order and throws on the first absent one.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutOverlayHomeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bookmarkIcon;

  @NonNull
  public final RelativeLayout bookmarkView;

  @NonNull
  public final View firstSquare;

  @NonNull
  public final FrameLayout firstView;

  @NonNull
  public final LinearLayout mainBox;

  @NonNull
  public final TextView tutorialFollowBtn;

  @NonNull
  public final LinearLayout twoLines;

  private LayoutOverlayHomeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bookmarkIcon, @NonNull RelativeLayout bookmarkView,
      @NonNull View firstSquare, @NonNull FrameLayout firstView, @NonNull LinearLayout mainBox,
      @NonNull TextView tutorialFollowBtn, @NonNull LinearLayout twoLines) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkView = bookmarkView;
    this.firstSquare = firstSquare;
    this.firstView = firstView;
    this.mainBox = mainBox;
    this.tutorialFollowBtn = tutorialFollowBtn;
    this.twoLines = twoLines;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverlayHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverlayHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters, and addView attaches the view once. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_overlay_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverlayHomeActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Six ids are searched in sequence. The first null breaks out with id set to that lookup, and
    // the views after it are not checked.
    missingId: {
      id = R.id.bookmarkIcon;
      LinearLayout bookmarkIcon = rootView.findViewById(id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmarkView;
      RelativeLayout bookmarkView = rootView.findViewById(id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.firstSquare;
      View firstSquare = rootView.findViewById(id);
      if (firstSquare == null) {
        break missingId;
      }

      // There is no lookup here: the root is reused as firstView. id still holds R.id.firstSquare,
      // and the root's own id is never verified. A root that is not a FrameLayout fails this cast
      // with ClassCastException before main_box is searched.
      FrameLayout firstView = (FrameLayout) rootView;

      id = R.id.main_box;
      LinearLayout mainBox = rootView.findViewById(id);
      if (mainBox == null) {
        break missingId;
      }

      id = R.id.tutorial_follow_btn;
      TextView tutorialFollowBtn = rootView.findViewById(id);
      if (tutorialFollowBtn == null) {
        break missingId;
      }

      id = R.id.two_lines;
      LinearLayout twoLines = rootView.findViewById(id);
      if (twoLines == null) {
        break missingId;
      }

      // Reached only after every search succeeds. The root appears twice in the arguments, as
      // rootView and as firstView.
      return new LayoutOverlayHomeActivityBinding((FrameLayout) rootView, bookmarkIcon, bookmarkView,
          firstSquare, firstView, mainBox, tutorialFollowBtn, twoLines);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

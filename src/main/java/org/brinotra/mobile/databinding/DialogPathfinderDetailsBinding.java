/*
 * Gives typed access to the path details dialog layout: a scroll view, a title row with its title
 * and subtitle, a text container and a close view. bind finds each of the six children by id and
 * stops with a NullPointerException naming the first one absent. The two inflate methods inflate
 * the layout and pass the result to bind. Every reference is final, so an instance describes one
 * inflated tree for its whole life.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class DialogPathfinderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView dialogPathfinderScroll;

  @NonNull
  public final TextView pathinfoClose;

  @NonNull
  public final TextView pathinfoSubtitle;

  @NonNull
  public final LinearLayout pathinfoTextLayout;

  @NonNull
  public final TextView pathinfoTitle;

  @NonNull
  public final RelativeLayout pathinfoTitlelayout;

  private DialogPathfinderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView dialogPathfinderScroll, @NonNull TextView pathinfoClose,
      @NonNull TextView pathinfoSubtitle, @NonNull LinearLayout pathinfoTextLayout,
      @NonNull TextView pathinfoTitle, @NonNull RelativeLayout pathinfoTitlelayout) {
    this.rootView = rootView;
    this.dialogPathfinderScroll = dialogPathfinderScroll;
    this.pathinfoClose = pathinfoClose;
    this.pathinfoSubtitle = pathinfoSubtitle;
    this.pathinfoTextLayout = pathinfoTextLayout;
    this.pathinfoTitle = pathinfoTitle;
    this.pathinfoTitlelayout = pathinfoTitlelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPathfinderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent container, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPathfinderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout, so the returned View is always the layout
    // root and not parent. parent only supplies layout params unless attachToParent asks for
    // addView, which then needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_pathfinder_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPathfinderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path, with
    // id still holding the failed lookup's id.
    missingId: {
      id = R.id.dialog_pathfinder_scroll;
      ScrollView dialogPathfinderScroll = rootView.findViewById(id);
      if (dialogPathfinderScroll == null) {
        break missingId;
      }

      id = R.id.pathinfo_close;
      TextView pathinfoClose = rootView.findViewById(id);
      if (pathinfoClose == null) {
        break missingId;
      }

      id = R.id.pathinfo_subtitle;
      TextView pathinfoSubtitle = rootView.findViewById(id);
      if (pathinfoSubtitle == null) {
        break missingId;
      }

      id = R.id.pathinfo_text_layout;
      LinearLayout pathinfoTextLayout = rootView.findViewById(id);
      if (pathinfoTextLayout == null) {
        break missingId;
      }

      id = R.id.pathinfo_title;
      TextView pathinfoTitle = rootView.findViewById(id);
      if (pathinfoTitle == null) {
        break missingId;
      }

      id = R.id.pathinfo_titlelayout;
      RelativeLayout pathinfoTitlelayout = rootView.findViewById(id);
      if (pathinfoTitlelayout == null) {
        break missingId;
      }

      // Every lookup found its view; rootView is cast to LinearLayout, which must match the
      // layout's top element.
      return new DialogPathfinderDetailsBinding((LinearLayout) rootView, dialogPathfinderScroll,
          pathinfoClose, pathinfoSubtitle, pathinfoTextLayout, pathinfoTitle, pathinfoTitlelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the error screen layout: a RelativeLayout root and three TextViews found
 * inside it. inflate creates the tree and hands its root to bind, which resolves each child once
 * by ID into final fields, so callers read fields instead of searching again. A missing child ends
 * binding with an exception naming its resource.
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

public final class LayoutErrorScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorButton;

  /**
   * Same view as the root: bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView textErrorHeading;

  @NonNull
  public final TextView textErrorSubheading;

  private LayoutErrorScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorButton,
      @NonNull RelativeLayout errorContainer, @NonNull TextView textErrorHeading,
      @NonNull TextView textErrorSubheading) {
    this.rootView = rootView;
    this.errorButton = errorButton;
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
  public static LayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToRoot false, so it returns the layout root that bind needs.
   * parent still supplies layout params, and attachToParent true requires a non-null parent for
   * addView.
   */
  @NonNull
  public static LayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.error_button;
      TextView errorButton = rootView.findViewById(id);
      if (errorButton == null) {
        break missingId;
      }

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

      return new LayoutErrorScreenBinding((RelativeLayout) rootView, errorButton, errorContainer,
          textErrorHeading, textErrorSubheading);
    }
    // id holds the first ID that failed; a missing text_error_heading, for example, gives a
    // message ending in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a RelativeLayout to five typed fields: a container, a divider, an
 * image and two text views. The inflate methods inflate the layout and delegate to bind. bind
 * finds four children by id and throws a NullPointerException naming the first missing one.
 * containerView is the root itself rather than a looked-up child, so it and getRoot return the
 * same object.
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

public final class AdapterLayoutAdmissionBuddyListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * Typed as a plain View, so a view of any class with the divider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textviewFormName;

  @NonNull
  public final TextView textviewHighlights;

  /**
   * Private. bind passes the same object as both rootView and containerView.
   */
  private AdapterLayoutAdmissionBuddyListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull View divider, @NonNull ImageView imageView,
      @NonNull TextView textviewFormName, @NonNull TextView textviewHighlights) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.divider = divider;
    this.imageView = imageView;
    this.textviewFormName = textviewFormName;
    this.textviewHighlights = textviewHighlights;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutAdmissionBuddyListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutAdmissionBuddyListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so the root gets layout params, but never attaches here. addView
    // below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_admission_buddy_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutAdmissionBuddyListingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // containerView is the root cast before any id is set. Nothing can break out before the
      // first lookup, so id is always assigned when the error path reads it. A root that is not a
      // RelativeLayout fails here with ClassCastException before any lookup runs.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // The remaining lookups stop at the first miss. For example, a layout lacking image_view
      // leaves id at R.id.image_view.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview_form_name;
      TextView textviewFormName = rootView.findViewById(id);
      if (textviewFormName == null) {
        break missingId;
      }

      id = R.id.textview_highlights;
      TextView textviewHighlights = rootView.findViewById(id);
      if (textviewHighlights == null) {
        break missingId;
      }

      return new AdapterLayoutAdmissionBuddyListingBinding((RelativeLayout) rootView, containerView,
          divider, imageView, textviewFormName, textviewHighlights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

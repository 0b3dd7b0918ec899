/*
 * Holds typed references to the child views of one inflated admission buddy pager layout, whose
 * root is a CardView, so callers need no repeated lookups. The inflate overloads inflate that
 * layout and hand its root to bind. The private constructor is reached only from bind. bind looks
 * up each required child in turn and throws on the first one that is absent, so a returned binding
 * never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutViewPagerAdmissionBuddyBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; containerView refers to this same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a child lookup: bind casts the root itself to CardView, so this field and rootView are one
   * view.
   */
  @NonNull
  public final CardView containerView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textviewFormName;

  @NonNull
  public final TextView textviewHighlights;

  @NonNull
  public final ImageView viewDottedLine;

  private LayoutViewPagerAdmissionBuddyBinding(@NonNull CardView rootView,
      @NonNull CardView containerView, @NonNull View divider,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView imageView,
      @NonNull TextView textviewFormName, @NonNull TextView textviewHighlights,
      @NonNull ImageView viewDottedLine) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.textviewFormName = textviewFormName;
    this.textviewHighlights = textviewHighlights;
    this.viewDottedLine = viewDottedLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewPagerAdmissionBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters for the root, and addView attaches it afterwards if asked. With attachToParent
   * true, parent must be non-null or addView throws.
   */
  @NonNull
  public static LayoutViewPagerAdmissionBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_pager_admission_buddy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPagerAdmissionBuddyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path,
    // with id still holding the ID that was not found.
    missingId: {
      // This cast is unchecked: a root that is not a CardView throws ClassCastException here,
      // before any child lookup.
      CardView containerView = (CardView) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview_form_name;
      TextView textviewFormName = (TextView) rootView.findViewById(id);
      if (textviewFormName == null) {
        break missingId;
      }

      id = R.id.textview_highlights;
      TextView textviewHighlights = (TextView) rootView.findViewById(id);
      if (textviewHighlights == null) {
        break missingId;
      }

      id = R.id.view_dotted_line;
      ImageView viewDottedLine = (ImageView) rootView.findViewById(id);
      if (viewDottedLine == null) {
        break missingId;
      }

      return new LayoutViewPagerAdmissionBuddyBinding((CardView) rootView, containerView, divider,
          headerLayout, imageView, textviewFormName, textviewHighlights, viewDottedLine);
    }
    // Converts the numeric ID into a name of the form package:id/entry. For example, if divider is
    // present but header_layout is missing, the message ends in id/header_layout. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_view_course_upper layout, whose root is a CardView holding an ImageView and a
 * TextView, to typed fields. inflate creates the card and passes it to bind. bind looks up the
 * icon and the title by id, and returns an instance only when both are found. Unlike the other
 * fields, cardCourseUpper is not looked up: it is the root view itself, so both it and getRoot
 * refer to the same CardView.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutViewCourseUpperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final CardView cardCourseUpper;

  @NonNull
  public final ImageView imgIconCourse;

  @NonNull
  public final TextView txtCourseTitle;

  private LayoutViewCourseUpperBinding(@NonNull CardView rootView,
      @NonNull CardView cardCourseUpper, @NonNull ImageView imgIconCourse,
      @NonNull TextView txtCourseTitle) {
    this.rootView = rootView;
    this.cardCourseUpper = cardCourseUpper;
    this.imgIconCourse = imgIconCourse;
    this.txtCourseTitle = txtCourseTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewCourseUpperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewCourseUpperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the CardView, which bind casts twice.
    View root = inflater.inflate(R.layout.layout_view_course_upper, parent, false);
    // Requires a non-null parent when true, because the card is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewCourseUpperBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken as the card directly, with no search and no id check, so this step
      // cannot break; a root that is not a CardView throws ClassCastException here.
      CardView cardCourseUpper = (CardView) rootView;

      // id is first set here, but no break comes before this line, so the exception path always
      // has a real id to name.
      id = R.id.imgIconCourse;
      ImageView imgIconCourse = rootView.findViewById(id);
      if (imgIconCourse == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = rootView.findViewById(id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      // Both the root argument and cardCourseUpper receive the same CardView.
      return new LayoutViewCourseUpperBinding((CardView) rootView, cardCourseUpper, imgIconCourse,
          txtCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

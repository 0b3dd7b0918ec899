/*
 * Gives typed access to one row layout of the shortlist list: a radio button, a separator and a
 * college-name text inside a LinearLayout root. inflate builds the tree detached and passes it to
 * bind. bind fetches the three children by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutShortlistCourseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCourse;

  /**
   * Typed as a plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtCollegeName;

  private LayoutShortlistCourseViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCourse, @NonNull View separator,
      @NonNull TextView txtCollegeName) {
    this.rootView = rootView;
    this.radioCourse = radioCourse;
    this.separator = separator;
    this.txtCollegeName = txtCollegeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortlistCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the row detached. With attachToParent true it is added to parent afterwards, and the
   * returned binding still wraps the row, not the parent.
   */
  @NonNull
  public static LayoutShortlistCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shortlist_course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortlistCourseViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.radioCourse;
      RadioButton radioCourse = rootView.findViewById(id);
      if (radioCourse == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtCollegeName;
      TextView txtCollegeName = rootView.findViewById(id);
      if (txtCollegeName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, so a different root type fails here even when all
      // three ids were found.
      return new LayoutShortlistCourseViewBinding((LinearLayout) rootView, radioCourse, separator,
          txtCollegeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

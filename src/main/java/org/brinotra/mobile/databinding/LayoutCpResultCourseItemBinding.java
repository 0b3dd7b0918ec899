/*
 * Gives typed access to four TextViews of the layout_cp_result_course_item layout. inflate creates
 * the tree and passes it to bind, which looks up each child in turn, throws naming the first
 * missing id, and otherwise builds the binding through the private constructor. The root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpResultCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtChances;

  @NonNull
  public final TextView txtCourse;

  @NonNull
  public final TextView txtFees;

  /**
   * Matches the id txt_last_year_cuff_off exactly; renaming either the field or the id alone
   * breaks the lookup in bind.
   */
  @NonNull
  public final TextView txtLastYearCuffOff;

  private LayoutCpResultCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtChances, @NonNull TextView txtCourse, @NonNull TextView txtFees,
      @NonNull TextView txtLastYearCuffOff) {
    this.rootView = rootView;
    this.txtChances = txtChances;
    this.txtCourse = txtCourse;
    this.txtFees = txtFees;
    this.txtLastYearCuffOff = txtLastYearCuffOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpResultCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are ignored and the view is not attached;
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpResultCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the explicit addView below attaches it
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cp_result_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpResultCourseItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the message after the block names the missing view.
    int id;
    // Lookups stop at the first null; with txt_fees and txt_last_year_cuff_off both missing, the
    // message names txt_fees.
    missingId: {
      id = R.id.txt_chances;
      TextView txtChances = rootView.findViewById(id);
      if (txtChances == null) {
        break missingId;
      }

      id = R.id.txt_course;
      TextView txtCourse = rootView.findViewById(id);
      if (txtCourse == null) {
        break missingId;
      }

      id = R.id.txt_fees;
      TextView txtFees = rootView.findViewById(id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txt_last_year_cuff_off;
      TextView txtLastYearCuffOff = rootView.findViewById(id);
      if (txtLastYearCuffOff == null) {
        break missingId;
      }

      // Only reached when all four views exist; a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new LayoutCpResultCourseItemBinding((ConstraintLayout) rootView, txtChances, txtCourse,
          txtFees, txtLastYearCuffOff);
    }
    // Turns the int id into a readable resource name and throws Resources.NotFoundException if the
    // id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

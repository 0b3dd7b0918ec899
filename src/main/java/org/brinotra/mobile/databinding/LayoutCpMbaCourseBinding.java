/*
 * Binds the MBA course row layout: a LinearLayout root holding an inner LinearLayout and five
 * TextViews for chances, course, criteria, fees and last-year percentage. Both inflate overloads
 * delegate to bind, which resolves the six children in that order. bind then either builds the
 * holder or throws, naming the first absent child.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpMbaCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView txtChances;

  @NonNull
  public final TextView txtCourse;

  @NonNull
  public final TextView txtCriteria;

  @NonNull
  public final TextView txtFees;

  @NonNull
  public final TextView txtLastYearPer;

  private LayoutCpMbaCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout innerLayout, @NonNull TextView txtChances, @NonNull TextView txtCourse,
      @NonNull TextView txtCriteria, @NonNull TextView txtFees, @NonNull TextView txtLastYearPer) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.txtChances = txtChances;
    this.txtCourse = txtCourse;
    this.txtCriteria = txtCriteria;
    this.txtFees = txtFees;
    this.txtLastYearPer = txtLastYearPer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpMbaCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpMbaCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the row root that bind expects. Attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_cp_mba_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpMbaCourseBinding bind(@NonNull View rootView) {
    // Every lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // inner_layout is searched under the root like the TextViews; it is a separate child, not
      // the root itself.
      id = R.id.inner_layout;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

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

      id = R.id.txt_criteria;
      TextView txtCriteria = rootView.findViewById(id);
      if (txtCriteria == null) {
        break missingId;
      }

      id = R.id.txt_fees;
      TextView txtFees = rootView.findViewById(id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txt_last_year_per;
      TextView txtLastYearPer = rootView.findViewById(id);
      if (txtLastYearPer == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new LayoutCpMbaCourseBinding((LinearLayout) rootView, innerLayout, txtChances,
          txtCourse, txtCriteria, txtFees, txtLastYearPer);
    }
    // For example, if txt_course and txt_fees are both absent, the block exits at txt_course, and
    // only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the monthly calendar item layout: a LinearLayout root with txtExamMode, txtExamName and
 * viewVerticalLine. Both inflate overloads end in bind, which finds the three children in that
 * order and throws naming the first absent id.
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

public final class LayoutMonthlyCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtExamMode;

  @NonNull
  public final TextView txtExamName;

  @NonNull
  public final View viewVerticalLine;

  private LayoutMonthlyCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtExamMode, @NonNull TextView txtExamName,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.txtExamMode = txtExamMode;
    this.txtExamName = txtExamName;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root then has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attach false makes inflate return the layout root that bind expects; addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_monthly_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyCalendarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txt_exam_mode;
      TextView txtExamMode = rootView.findViewById(id);
      if (txtExamMode == null) {
        break missingId;
      }

      id = R.id.txt_exam_name;
      TextView txtExamName = rootView.findViewById(id);
      if (txtExamName == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      // Typed as View, so this lookup succeeds for whatever view type has view_vertical_line.
      View viewVerticalLine = rootView.findViewById(id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, and throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutMonthlyCalendarItemBinding((LinearLayout) rootView, txtExamMode, txtExamName,
          viewVerticalLine);
    }
    // Example: with txt_exam_mode found and txt_exam_name absent, id is R.id.txt_exam_name and
    // view_vertical_line is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

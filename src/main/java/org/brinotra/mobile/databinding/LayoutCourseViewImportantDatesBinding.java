/*
 * Binds the important-dates row layout: a LinearLayout root with a date container, a left drawable
 * column, three TextViews for date, date type and mode, and two plain Views for a circle and a
 * line. bind looks up all seven children in a fixed order and fails on the first one missing. As a
 * result, a constructed instance has every field non-null.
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

public final class LayoutCourseViewImportantDatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llLeftDrawable;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateType;

  @NonNull
  public final TextView textViewMode;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after each child has passed its null check.
   */
  private LayoutCourseViewImportantDatesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llLeftDrawable,
      @NonNull TextView textViewDate, @NonNull TextView textViewDateType,
      @NonNull TextView textViewMode, @NonNull View viewCircle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llDateContainer = llDateContainer;
    this.llLeftDrawable = llLeftDrawable;
    this.textViewDate = textViewDate;
    this.textViewDateType = textViewDateType;
    this.textViewMode = textViewMode;
    this.viewCircle = viewCircle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseViewImportantDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds getRoot to a container itself when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseViewImportantDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_view_important_dates, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. The view is appended as the parent's last child,
      // using the layout params built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseViewImportantDatesBinding bind(@NonNull View rootView) {
    // Every lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_date_container;
      LinearLayout llDateContainer = rootView.findViewById(id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_left_drawable;
      LinearLayout llLeftDrawable = rootView.findViewById(id);
      if (llLeftDrawable == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_date_type;
      TextView textViewDateType = rootView.findViewById(id);
      if (textViewDateType == null) {
        break missingId;
      }

      id = R.id.textView_mode;
      TextView textViewMode = rootView.findViewById(id);
      if (textViewMode == null) {
        break missingId;
      }

      id = R.id.view_circle;
      // viewCircle and viewLine are looked up as plain View, so any widget type carrying these ids
      // satisfies the check; only their presence is verified.
      View viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires the top element to be a LinearLayout. A mismatch throws
      // ClassCastException rather than the missing-view error below.
      return new LayoutCourseViewImportantDatesBinding((LinearLayout) rootView, llDateContainer,
          llLeftDrawable, textViewDate, textViewDateType, textViewMode, viewCircle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

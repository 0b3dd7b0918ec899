/*
 * Exposes the views of the exam calendar widget layout as final fields: a FrameLayout root
 * containing a CardView, two RelativeLayouts and six TextViews. Both inflate overloads end in
 * bind, which checks nine child IDs in a fixed order and either returns a fully populated binding
 * or throws. Every field is checked as non-null before construction, so callers need no null
 * checks, and the binding holds no state beyond these references.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamCalendarWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView carExam;

  @NonNull
  public final RelativeLayout layoutChildView;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDateType;

  @NonNull
  public final TextView textExam;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtMonthlyCalendar;

  /**
   * Only reachable through bind, so every argument has already been checked as non-null.
   */
  private LayoutExamCalendarWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull CardView carExam, @NonNull RelativeLayout layoutChildView,
      @NonNull RelativeLayout layoutDate, @NonNull TextView textDate, @NonNull TextView textDateType,
      @NonNull TextView textExam, @NonNull TextView textMonth, @NonNull TextView textTitle,
      @NonNull TextView txtMonthlyCalendar) {
    this.rootView = rootView;
    this.carExam = carExam;
    this.layoutChildView = layoutChildView;
    this.layoutDate = layoutDate;
    this.textDate = textDate;
    this.textDateType = textDateType;
    this.textExam = textExam;
    this.textMonth = textMonth;
    this.textTitle = textTitle;
    this.txtMonthlyCalendar = txtMonthlyCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamCalendarWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only to derive layout params, and the inflater never
   * attaches. attachToParent alone decides whether addView runs, and a true value with a null
   * parent fails there.
   */
  @NonNull
  public static LayoutExamCalendarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_calendar_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches the root and all its descendants, so an ID need not belong to a
   * direct child of the FrameLayout.
   */
  @NonNull
  public static LayoutExamCalendarWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The order of the checks below decides which ID is reported: if both text_date and text_month
    // were absent, the message would name text_date because it is checked first.
    missingId: {
      id = R.id.car_exam;
      CardView carExam = rootView.findViewById(id);
      if (carExam == null) {
        break missingId;
      }

      id = R.id.layout_childView;
      RelativeLayout layoutChildView = rootView.findViewById(id);
      if (layoutChildView == null) {
        break missingId;
      }

      id = R.id.layout_date;
      RelativeLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_date_type;
      TextView textDateType = rootView.findViewById(id);
      if (textDateType == null) {
        break missingId;
      }

      id = R.id.text_exam;
      TextView textExam = rootView.findViewById(id);
      if (textExam == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = rootView.findViewById(id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txt_monthly_calendar;
      TextView txtMonthlyCalendar = rootView.findViewById(id);
      if (txtMonthlyCalendar == null) {
        break missingId;
      }

      return new LayoutExamCalendarWidgetBinding((FrameLayout) rootView, carExam, layoutChildView,
          layoutDate, textDate, textDateType, textExam, textMonth, textTitle, txtMonthlyCalendar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the XML ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

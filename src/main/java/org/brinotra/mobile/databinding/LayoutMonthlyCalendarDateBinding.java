/*
 * Binds the monthly calendar date layout: a LinearLayout root with two inner LinearLayouts, three
 * TextViews and a plain View. bind finds all six children by id in a fixed order and stops at the
 * first absent one, throwing with its resource name. Callers then update the views through the
 * final fields, while getRoot yields the root LinearLayout.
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

public final class LayoutMonthlyCalendarDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEventView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEvents;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final View viewHorizontalLine;

  private LayoutMonthlyCalendarDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEventView, @NonNull LinearLayout layoutHeader,
      @NonNull TextView txtDate, @NonNull TextView txtEvents, @NonNull TextView txtMonth,
      @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.layoutEventView = layoutEventView;
    this.layoutHeader = layoutHeader;
    this.txtDate = txtDate;
    this.txtEvents = txtEvents;
    this.txtMonth = txtMonth;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not parent, reaches bind; addView needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_monthly_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyCalendarDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for error reporting: layout_event_view is checked first, so if it and
      // txt_date are both absent the message names layout_event_view.
      id = R.id.layout_event_view;
      LinearLayout layoutEventView = rootView.findViewById(id);
      if (layoutEventView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_events;
      TextView txtEvents = rootView.findViewById(id);
      if (txtEvents == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      // Declared as View, so any view type carrying view_horizontal_line satisfies the lookup and
      // no cast is applied.
      View viewHorizontalLine = rootView.findViewById(id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the root cast can still throw
      // ClassCastException.
      return new LayoutMonthlyCalendarDateBinding((LinearLayout) rootView, layoutEventView,
          layoutHeader, txtDate, txtEvents, txtMonth, viewHorizontalLine);
    }
    // id holds the failing lookup's id, for example R.id.txt_month when the first four lookups
    // succeed and txt_month is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

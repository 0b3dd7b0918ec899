/*
 * Binds the date_view layout: a LinearLayout root holding start and end date text, a divider, a
 * date type label, a mode label inside its own LinearLayout, a "more" text view and the date row
 * layout. Callers reach bind either through an inflate overload or with a view they inflated
 * themselves. bind checks eight child ids in a fixed order and throws for the first one missing,
 * so a built instance has every field set to a view that was found.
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

public final class DateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateType;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView mode;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final TextView moreDate;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textStartDate;

  /**
   * Only bind calls this, and only after all eight lookups have passed.
   */
  private DateViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dateType,
      @NonNull TextView dividerText, @NonNull LinearLayout layoutDate, @NonNull TextView mode,
      @NonNull LinearLayout modeLayout, @NonNull TextView moreDate, @NonNull TextView textEndDate,
      @NonNull TextView textStartDate) {
    this.rootView = rootView;
    this.dateType = dateType;
    this.dividerText = dividerText;
    this.layoutDate = layoutDate;
    this.mode = mode;
    this.modeLayout = modeLayout;
    this.moreDate = moreDate;
    this.textEndDate = textEndDate;
    this.textStartDate = textStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; a non-null parent only supplies layout params, and addView below
    // does the attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order and the first one missing ends the block, so when several
      // views are absent only the earliest one in this order is reported.
      id = R.id.date_type;
      TextView dateType = rootView.findViewById(id);
      if (dateType == null) {
        break missingId;
      }

      id = R.id.divider_text;
      TextView dividerText = rootView.findViewById(id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      // Both layoutDate and modeLayout must be LinearLayouts; a view with the right id but another
      // class throws ClassCastException instead of breaking out.
      LinearLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = rootView.findViewById(id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.modeLayout;
      LinearLayout modeLayout = rootView.findViewById(id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.more_date;
      TextView moreDate = rootView.findViewById(id);
      if (moreDate == null) {
        break missingId;
      }

      id = R.id.text_end_date;
      TextView textEndDate = rootView.findViewById(id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.text_start_date;
      TextView textStartDate = rootView.findViewById(id);
      if (textStartDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DateViewBinding((LinearLayout) rootView, dateType, dividerText, layoutDate, mode,
          modeLayout, moreDate, textEndDate, textStartDate);
    }
    // After a break, id names the failing lookup; for example, with only text_end_date missing,
    // the first six checks pass and R.id.text_end_date is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a single TextView, so the root and txtCalendarHeader are the same
 * view and bind performs no id lookups.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.brinotra.mobile.R;

public final class LayoutMonthTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtCalendarHeader;

  private LayoutMonthTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView txtCalendarHeader) {
    this.rootView = rootView;
    this.txtCalendarHeader = txtCalendarHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind casts this view straight to TextView, so the inflated root must come back rather than
    // parent; addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_month_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthTextViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a root that is not a
    // TextView throws ClassCastException at the next cast.
    Objects.requireNonNull(rootView, "rootView");

    TextView txtCalendarHeader = (TextView) rootView;

    // No child can be missing here, so unlike lookup-based binds this never reports an absent id.
    return new LayoutMonthTextViewBinding((TextView) rootView, txtCalendarHeader);
  }
}

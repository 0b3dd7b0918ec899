/*
 * Binds the monthly calendar bottom layout, a LinearLayout that is itself layoutBottom and
 * contains txtMsg2. bind casts the root once and looks up only txt_msg_2.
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

public final class LayoutMonthlyCalendarBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView txtMsg2;

  private LayoutMonthlyCalendarBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull TextView txtMsg2) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.txtMsg2 = txtMsg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyCalendarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyCalendarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so root stays the layout's
    // own view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_monthly_calendar_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyCalendarBottomBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom layout.
    LinearLayout layoutBottom = (LinearLayout) rootView;

    // If the root is not a LinearLayout, the cast above throws ClassCastException before this
    // lookup.
    int id;
    missingId: {
      id = R.id.txt_msg_2;
      TextView txtMsg2 = rootView.findViewById(id);
      if (txtMsg2 == null) {
        break missingId;
      }

      // layoutBottom and the root argument are the same LinearLayout.
      return new LayoutMonthlyCalendarBottomBinding((LinearLayout) rootView, layoutBottom, txtMsg2);
    }
    // Only txt_msg_2 can be missing at this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the job pressure layout, a LinearLayout root with four text views and two plain views, to
 * final public fields. Every inflate path ends in bind, which looks up the six children in order.
 * bind either builds the binding or throws a NullPointerException naming the first missing id. The
 * private constructor is reached only from bind after all lookups succeed, so none of the public
 * fields is null.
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

/**
 * View binding for res/layout/layout_job_pressure.xml , R.layout.layout_job_pressure.
 * 
 * <p> Usage: </p>
 * <pre>
 * LayoutJobPressureBinding binding = LayoutJobPressureBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class LayoutJobPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pressureRangeHigh;

  @NonNull
  public final TextView pressureRangeLow;

  @NonNull
  public final TextView pressureRangeMedium;

  /**
   * Declared only as View, so callers get no subclass API from it without casting it themselves.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final TextView whichPressureTitle;

  private LayoutJobPressureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pressureRangeHigh, @NonNull TextView pressureRangeLow,
      @NonNull TextView pressureRangeMedium, @NonNull View viewLeft, @NonNull View viewRight,
      @NonNull TextView whichPressureTitle) {
    this.rootView = rootView;
    this.pressureRangeHigh = pressureRangeHigh;
    this.pressureRangeLow = pressureRangeLow;
    this.pressureRangeMedium = pressureRangeMedium;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.whichPressureTitle = whichPressureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving attachment and layout params to whoever adds
    // the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, and parent is used only for
    // layout params. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_job_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. Each required id must exist somewhere under it, and
   * the root must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static LayoutJobPressureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.pressure_range_high;
      TextView pressureRangeHigh = rootView.findViewById(id);
      if (pressureRangeHigh == null) {
        break missingId;
      }

      id = R.id.pressure_range_low;
      TextView pressureRangeLow = rootView.findViewById(id);
      if (pressureRangeLow == null) {
        break missingId;
      }

      id = R.id.pressure_range_medium;
      TextView pressureRangeMedium = rootView.findViewById(id);
      if (pressureRangeMedium == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.which_pressure_title;
      TextView whichPressureTitle = rootView.findViewById(id);
      if (whichPressureTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so the LinearLayout cast is the last step that
      // can fail.
      return new LayoutJobPressureBinding((LinearLayout) rootView, pressureRangeHigh,
          pressureRangeLow, pressureRangeMedium, viewLeft, viewRight, whichPressureTitle);
    }
    // For example, if both view_left and view_right are missing, the break at view_left fires
    // first, so only view_left is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

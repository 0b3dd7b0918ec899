/*
 * Binds a small layout whose LinearLayout root holds a charting-library HorizontalBarChart and two
 * text views. inflate creates the view tree and passes it to bind, which resolves the three
 * children by id. bind returns a binding only when all three are found and otherwise throws a
 * NullPointerException naming the absent id.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;

import org.brinotra.mobile.R;

/**
 * View binding for res/layout/layout_horizontal_bar_chart.xml ,
 * R.layout.layout_horizontal_bar_chart.
 * 
 * <p> Usage: </p>
 * <pre>
 * LayoutHorizontalBarChartBinding binding = LayoutHorizontalBarChartBinding.inflate(
 * getLayoutInflater());
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class LayoutHorizontalBarChartBinding implements ViewBinding {
  /**
   * Returned by getRoot, and filled in bind by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart percentileHbarChart;

  @NonNull
  public final TextView textViewPerrcentage;

  @NonNull
  public final TextView textViewTitle;

  private LayoutHorizontalBarChartBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart percentileHbarChart, @NonNull TextView textViewPerrcentage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.percentileHbarChart = percentileHbarChart;
    this.textViewPerrcentage = textViewPerrcentage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached with no parent-derived layout params, so the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so parent only guides layout params. Attaching happens
    // through addView, which requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.layout_horizontal_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view from this layout, whether inflated here or elsewhere. A root that is not a
   * LinearLayout fails at the cast in the return statement.
   */
  @NonNull
  public static LayoutHorizontalBarChartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.percentile_HbarChart;
      // Assigning the generic lookup to HorizontalBarChart casts the found view, so a view of
      // another class with this id throws ClassCastException.
      HorizontalBarChart percentileHbarChart = rootView.findViewById(id);
      if (percentileHbarChart == null) {
        break missingId;
      }

      id = R.id.text_view_perrcentage;
      TextView textViewPerrcentage = rootView.findViewById(id);
      if (textViewPerrcentage == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutHorizontalBarChartBinding((LinearLayout) rootView, percentileHbarChart,
          textViewPerrcentage, textViewTitle);
    }
    // For example, if text_view_title is missing but the other two views exist, id holds
    // text_view_title at the break and only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the graph layout to nineteen public final fields. The layout is a LinearLayout with four
 * CardViews, three MPAndroidChart widgets (a BarChart, a PieChart and a HorizontalBarChart), ten
 * TextViews and two inner LinearLayouts. Both inflate overloads inflate prepmeter_graph and hand
 * the root to bind. bind resolves every id in a fixed order and builds the instance only when all
 * nineteen are present. The binding only stores references; nothing here fills the charts or
 * texts, which is done through these fields.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

import org.brinotra.mobile.R;

public final class PrepmeterGraphBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while every child reference is public and final, set
   * once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barLegend;

  @NonNull
  public final CardView cardCompareAsp;

  @NonNull
  public final CardView cardPredictedMarks;

  @NonNull
  public final CardView cardPrepIndex;

  @NonNull
  public final CardView cardSectionAnalytics;

  @NonNull
  public final BarChart compareAspChart;

  @NonNull
  public final TextView compareAspTitle;

  @NonNull
  public final TextView compareAspX;

  @NonNull
  public final TextView compareAspY;

  @NonNull
  public final TextView predictedMarksInfo;

  @NonNull
  public final TextView predictedMarksScore;

  @NonNull
  public final TextView predictedMarksTitle;

  @NonNull
  public final TextView prepIndexInfo;

  @NonNull
  public final TextView prepIndexTitle;

  /**
   * Found by its own id inside the root, so it is a different view from getRoot() even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout prepResultOverall;

  @NonNull
  public final PieChart prepindexChart;

  @NonNull
  public final HorizontalBarChart sectionAnalyticsChart;

  @NonNull
  public final TextView sectionAnalyticsInfo;

  @NonNull
  public final TextView sectionAnalyticsTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PrepmeterGraphBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barLegend,
      @NonNull CardView cardCompareAsp, @NonNull CardView cardPredictedMarks,
      @NonNull CardView cardPrepIndex, @NonNull CardView cardSectionAnalytics,
      @NonNull BarChart compareAspChart, @NonNull TextView compareAspTitle,
      @NonNull TextView compareAspX, @NonNull TextView compareAspY,
      @NonNull TextView predictedMarksInfo, @NonNull TextView predictedMarksScore,
      @NonNull TextView predictedMarksTitle, @NonNull TextView prepIndexInfo,
      @NonNull TextView prepIndexTitle, @NonNull LinearLayout prepResultOverall,
      @NonNull PieChart prepindexChart, @NonNull HorizontalBarChart sectionAnalyticsChart,
      @NonNull TextView sectionAnalyticsInfo, @NonNull TextView sectionAnalyticsTitle) {
    this.rootView = rootView;
    this.barLegend = barLegend;
    this.cardCompareAsp = cardCompareAsp;
    this.cardPredictedMarks = cardPredictedMarks;
    this.cardPrepIndex = cardPrepIndex;
    this.cardSectionAnalytics = cardSectionAnalytics;
    this.compareAspChart = compareAspChart;
    this.compareAspTitle = compareAspTitle;
    this.compareAspX = compareAspX;
    this.compareAspY = compareAspY;
    this.predictedMarksInfo = predictedMarksInfo;
    this.predictedMarksScore = predictedMarksScore;
    this.predictedMarksTitle = predictedMarksTitle;
    this.prepIndexInfo = prepIndexInfo;
    this.prepIndexTitle = prepIndexTitle;
    this.prepResultOverall = prepResultOverall;
    this.prepindexChart = prepindexChart;
    this.sectionAnalyticsChart = sectionAnalyticsChart;
    this.sectionAnalyticsInfo = sectionAnalyticsInfo;
    this.sectionAnalyticsTitle = sectionAnalyticsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, typed as LinearLayout rather than ViewBinding's plain
    // View.
    return rootView;
  }

  @NonNull
  public static PrepmeterGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets a caller supply the eventual parent so the root gets matching
   * LayoutParams; attachment happens only through the addView below, and bind runs on the root
   * either way.
   */
  @NonNull
  public static PrepmeterGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepmeter_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the nineteen ids, not only one produced by inflate,
   * provided the view itself is a LinearLayout for the final cast.
   */
  @NonNull
  public static PrepmeterGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups follow field order from bar_legend to section_analytics_title, and the first null
    // one ends the block; with several ids absent, only the earliest is reported, for example
    // bar_legend ahead of card_prep_index.
    missingId: {
      id = R.id.bar_legend;
      LinearLayout barLegend = rootView.findViewById(id);
      if (barLegend == null) {
        break missingId;
      }

      id = R.id.card_compare_asp;
      CardView cardCompareAsp = rootView.findViewById(id);
      if (cardCompareAsp == null) {
        break missingId;
      }

      id = R.id.card_predicted_marks;
      CardView cardPredictedMarks = rootView.findViewById(id);
      if (cardPredictedMarks == null) {
        break missingId;
      }

      id = R.id.card_prep_index;
      CardView cardPrepIndex = rootView.findViewById(id);
      if (cardPrepIndex == null) {
        break missingId;
      }

      id = R.id.card_section_analytics;
      CardView cardSectionAnalytics = rootView.findViewById(id);
      if (cardSectionAnalytics == null) {
        break missingId;
      }

      id = R.id.compare_asp_chart;
      // The chart lookups here and at prepindexChart and section_analytics_chart cast to the
      // declared chart class, so the layout must use that exact class under each id or bind fails
      // with ClassCastException instead of the null check.
      BarChart compareAspChart = rootView.findViewById(id);
      if (compareAspChart == null) {
        break missingId;
      }

      id = R.id.compare_asp_title;
      TextView compareAspTitle = rootView.findViewById(id);
      if (compareAspTitle == null) {
        break missingId;
      }

      id = R.id.compare_asp_x;
      TextView compareAspX = rootView.findViewById(id);
      if (compareAspX == null) {
        break missingId;
      }

      id = R.id.compare_asp_y;
      TextView compareAspY = rootView.findViewById(id);
      if (compareAspY == null) {
        break missingId;
      }

      id = R.id.predicted_marks_info;
      TextView predictedMarksInfo = rootView.findViewById(id);
      if (predictedMarksInfo == null) {
        break missingId;
      }

      id = R.id.predicted_marks_score;
      TextView predictedMarksScore = rootView.findViewById(id);
      if (predictedMarksScore == null) {
        break missingId;
      }

      id = R.id.predicted_marks_title;
      TextView predictedMarksTitle = rootView.findViewById(id);
      if (predictedMarksTitle == null) {
        break missingId;
      }

      id = R.id.prep_index_info;
      TextView prepIndexInfo = rootView.findViewById(id);
      if (prepIndexInfo == null) {
        break missingId;
      }

      id = R.id.prep_index_title;
      TextView prepIndexTitle = rootView.findViewById(id);
      if (prepIndexTitle == null) {
        break missingId;
      }

      id = R.id.prep_result_overall;
      LinearLayout prepResultOverall = rootView.findViewById(id);
      if (prepResultOverall == null) {
        break missingId;
      }

      id = R.id.prepindexChart;
      PieChart prepindexChart = rootView.findViewById(id);
      if (prepindexChart == null) {
        break missingId;
      }

      id = R.id.section_analytics_chart;
      HorizontalBarChart sectionAnalyticsChart = rootView.findViewById(id);
      if (sectionAnalyticsChart == null) {
        break missingId;
      }

      id = R.id.section_analytics_info;
      TextView sectionAnalyticsInfo = rootView.findViewById(id);
      if (sectionAnalyticsInfo == null) {
        break missingId;
      }

      id = R.id.section_analytics_title;
      TextView sectionAnalyticsTitle = rootView.findViewById(id);
      if (sectionAnalyticsTitle == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list; many neighbours share the
      // TextView type, so a swap such as compareAspX with compareAspY would compile and silently
      // bind the wrong views.
      return new PrepmeterGraphBinding((LinearLayout) rootView, barLegend, cardCompareAsp,
          cardPredictedMarks, cardPrepIndex, cardSectionAnalytics, compareAspChart, compareAspTitle,
          compareAspX, compareAspY, predictedMarksInfo, predictedMarksScore, predictedMarksTitle,
          prepIndexInfo, prepIndexTitle, prepResultOverall, prepindexChart, sectionAnalyticsChart,
          sectionAnalyticsInfo, sectionAnalyticsTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable resource name rather than a number.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}

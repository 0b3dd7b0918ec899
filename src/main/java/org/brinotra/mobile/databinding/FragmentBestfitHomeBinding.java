/*
 * Wraps the fragment_bestfit_home layout, exposing its two horizontal bar charts, three
 * CFloatingLabelItemPicker fields, a RadioGroup with two RadioButtons, and the TextViews and
 * layouts around them as final fields. Construction runs only through bind. The inflate overloads
 * create the view tree and pass its root to bind, which looks up each id in a fixed order and
 * either builds the binding or throws on the first id it cannot find. Every field is set once, in
 * the private constructor.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class FragmentBestfitHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, narrower than the View that ViewBinding declares,
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart chartExam;

  @NonNull
  public final FlowLayout chartExamText;

  @NonNull
  public final HorizontalBarChart chartInsights;

  @NonNull
  public final LinearLayout chartText;

  @NonNull
  public final RelativeLayout containerDegreeChart;

  @NonNull
  public final RelativeLayout containerExamChart;

  @NonNull
  public final TextView degreeGraphHeading;

  @NonNull
  public final TextView examGraphHeading;

  @NonNull
  public final CFloatingLabelItemPicker floatingCourse;

  @NonNull
  public final CFloatingLabelItemPicker floatingDegree;

  @NonNull
  public final CFloatingLabelItemPicker floatingExam;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDegree;

  @NonNull
  public final RadioButton rbExam;

  @NonNull
  public final TextView tvDegreeExamText;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final LinearLayout upperDegreeOutline;

  @NonNull
  public final LinearLayout upperOutline;

  /**
   * Private, so the only instances are those bind builds after every lookup has returned a
   * non-null view; the constructor copies its arguments without checking them.
   */
  private FragmentBestfitHomeBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart chartExam, @NonNull FlowLayout chartExamText,
      @NonNull HorizontalBarChart chartInsights, @NonNull LinearLayout chartText,
      @NonNull RelativeLayout containerDegreeChart, @NonNull RelativeLayout containerExamChart,
      @NonNull TextView degreeGraphHeading, @NonNull TextView examGraphHeading,
      @NonNull CFloatingLabelItemPicker floatingCourse,
      @NonNull CFloatingLabelItemPicker floatingDegree,
      @NonNull CFloatingLabelItemPicker floatingExam, @NonNull LinearLayout ll,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDegree, @NonNull RadioButton rbExam,
      @NonNull TextView tvDegreeExamText, @NonNull TextView tvNext,
      @NonNull LinearLayout upperDegreeOutline, @NonNull LinearLayout upperOutline) {
    this.rootView = rootView;
    this.chartExam = chartExam;
    this.chartExamText = chartExamText;
    this.chartInsights = chartInsights;
    this.chartText = chartText;
    this.containerDegreeChart = containerDegreeChart;
    this.containerExamChart = containerExamChart;
    this.degreeGraphHeading = degreeGraphHeading;
    this.examGraphHeading = examGraphHeading;
    this.floatingCourse = floatingCourse;
    this.floatingDegree = floatingDegree;
    this.floatingExam = floatingExam;
    this.ll = ll;
    this.radioGroup = radioGroup;
    this.rbDegree = rbDegree;
    this.rbExam = rbExam;
    this.tvDegreeExamText = tvDegreeExamText;
    this.tvNext = tvNext;
    this.upperDegreeOutline = upperDegreeOutline;
    this.upperOutline = upperOutline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestfitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no layout params from a container and attaches
    // it nowhere, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestfitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent, which is what
    // bind needs; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bestfit_home, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; parent must be non-null when
      // attachToParent is true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestfitHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, and findViewById checks rootView and all its descendants,
      // so a matching view anywhere in the tree counts.
      id = R.id.chart_exam;
      // findViewById is generic and the assignment casts to HorizontalBarChart, so a view with
      // this id of another type throws ClassCastException rather than taking the missing-view
      // path. The same holds for each lookup below.
      HorizontalBarChart chartExam = rootView.findViewById(id);
      if (chartExam == null) {
        break missingId;
      }

      id = R.id.chart_exam_text;
      FlowLayout chartExamText = rootView.findViewById(id);
      if (chartExamText == null) {
        break missingId;
      }

      id = R.id.chart_insights;
      HorizontalBarChart chartInsights = rootView.findViewById(id);
      if (chartInsights == null) {
        break missingId;
      }

      id = R.id.chart_text;
      LinearLayout chartText = rootView.findViewById(id);
      if (chartText == null) {
        break missingId;
      }

      id = R.id.container_degree_chart;
      RelativeLayout containerDegreeChart = rootView.findViewById(id);
      if (containerDegreeChart == null) {
        break missingId;
      }

      id = R.id.container_exam_chart;
      RelativeLayout containerExamChart = rootView.findViewById(id);
      if (containerExamChart == null) {
        break missingId;
      }

      id = R.id.degree_graph_heading;
      TextView degreeGraphHeading = rootView.findViewById(id);
      if (degreeGraphHeading == null) {
        break missingId;
      }

      id = R.id.exam_graph_heading;
      TextView examGraphHeading = rootView.findViewById(id);
      if (examGraphHeading == null) {
        break missingId;
      }

      id = R.id.floating_course;
      CFloatingLabelItemPicker floatingCourse = rootView.findViewById(id);
      if (floatingCourse == null) {
        break missingId;
      }

      id = R.id.floating_degree;
      CFloatingLabelItemPicker floatingDegree = rootView.findViewById(id);
      if (floatingDegree == null) {
        break missingId;
      }

      id = R.id.floating_exam;
      CFloatingLabelItemPicker floatingExam = rootView.findViewById(id);
      if (floatingExam == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // Only presence is checked; nothing here ties rbDegree or rbExam to this RadioGroup.
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_degree;
      RadioButton rbDegree = rootView.findViewById(id);
      if (rbDegree == null) {
        break missingId;
      }

      id = R.id.rb_exam;
      RadioButton rbExam = rootView.findViewById(id);
      if (rbExam == null) {
        break missingId;
      }

      id = R.id.tv_degree_exam_text;
      TextView tvDegreeExamText = rootView.findViewById(id);
      if (tvDegreeExamText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.upper_degree_outline;
      LinearLayout upperDegreeOutline = rootView.findViewById(id);
      if (upperDegreeOutline == null) {
        break missingId;
      }

      id = R.id.upper_outline;
      LinearLayout upperOutline = rootView.findViewById(id);
      if (upperOutline == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once all nineteen views were found.
      return new FragmentBestfitHomeBinding((LinearLayout) rootView, chartExam, chartExamText,
          chartInsights, chartText, containerDegreeChart, containerExamChart, degreeGraphHeading,
          examGraphHeading, floatingCourse, floatingDegree, floatingExam, ll, radioGroup, rbDegree,
          rbExam, tvDegreeExamText, tvNext, upperDegreeOutline, upperOutline);
    }
    // Reached only through a break, with id holding the failed lookup. Example: a layout that has
    // every view up to tv_degree_exam_text but lacks tv_next leaves id at R.id.tv_next, and
    // getResourceName turns it into the package:id/tv_next form for the message. Lookups after it
    // never run, so only that first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course header layout, with a LinearLayout root and ten required child views, one of
 * them a PieChart from the charting library. inflate loads the layout and passes the root to bind.
 * bind checks each id in a fixed order and either builds the binding or throws, naming the first
 * id that was absent. All fields are final, so a binding always refers to the views found when it
 * was created.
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

import com.github.mikephil.charting.charts.PieChart;

import org.brinotra.mobile.R;

public final class CollegeViewCourseheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardChart;

  @NonNull
  public final TextView courseBaseTxt;

  /**
   * Typed as the chart class itself, so callers can configure the chart directly without casting.
   */
  @NonNull
  public final PieChart coursePieChart;

  @NonNull
  public final TextView difficultyAnalyticsTitle;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView pgButton;

  @NonNull
  public final TextView textviewTotalCount;

  @NonNull
  public final TextView textviewTotalCountValue;

  @NonNull
  public final TextView ugButton;

  private CollegeViewCourseheaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardChart, @NonNull TextView courseBaseTxt,
      @NonNull PieChart coursePieChart, @NonNull TextView difficultyAnalyticsTitle,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout legendContainer,
      @NonNull TextView pgButton, @NonNull TextView textviewTotalCount,
      @NonNull TextView textviewTotalCountValue, @NonNull TextView ugButton) {
    this.rootView = rootView;
    this.cardChart = cardChart;
    this.courseBaseTxt = courseBaseTxt;
    this.coursePieChart = coursePieChart;
    this.difficultyAnalyticsTitle = difficultyAnalyticsTitle;
    this.layoutButtons = layoutButtons;
    this.legendContainer = legendContainer;
    this.pgButton = pgButton;
    this.textviewTotalCount = textviewTotalCount;
    this.textviewTotalCountValue = textviewTotalCountValue;
    this.ugButton = ugButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeViewCourseheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a non-null parent is required whenever attachToParent is true, since addView is
   * invoked on it.
   */
  @NonNull
  public static CollegeViewCourseheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.college_view_courseheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById is generic, so each assignment casts to the field's type. A view that exists
   * under an id but has the wrong class, for example a plain View at coursePieChart, throws
   * ClassCastException instead of taking the missing-id path. If only legend_container is absent,
   * five lookups succeed and the sixth breaks out, reporting legend_container.
   */
  @NonNull
  public static CollegeViewCourseheaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.card_chart;
      CardView cardChart = rootView.findViewById(id);
      if (cardChart == null) {
        break missingId;
      }

      id = R.id.course_base_txt;
      TextView courseBaseTxt = rootView.findViewById(id);
      if (courseBaseTxt == null) {
        break missingId;
      }

      id = R.id.coursePieChart;
      PieChart coursePieChart = rootView.findViewById(id);
      if (coursePieChart == null) {
        break missingId;
      }

      id = R.id.difficulty_analytics_title;
      TextView difficultyAnalyticsTitle = rootView.findViewById(id);
      if (difficultyAnalyticsTitle == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.legend_container;
      LinearLayout legendContainer = rootView.findViewById(id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.pg_button;
      TextView pgButton = rootView.findViewById(id);
      if (pgButton == null) {
        break missingId;
      }

      id = R.id.textview_total_count;
      TextView textviewTotalCount = rootView.findViewById(id);
      if (textviewTotalCount == null) {
        break missingId;
      }

      id = R.id.textview_total_count_value;
      TextView textviewTotalCountValue = rootView.findViewById(id);
      if (textviewTotalCountValue == null) {
        break missingId;
      }

      id = R.id.ug_button;
      TextView ugButton = rootView.findViewById(id);
      if (ugButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must also be a LinearLayout for this
      // cast.
      return new CollegeViewCourseheaderBinding((LinearLayout) rootView, cardChart, courseBaseTxt,
          coursePieChart, difficultyAnalyticsTitle, layoutButtons, legendContainer, pgButton,
          textviewTotalCount, textviewTotalCountValue, ugButton);
    }
    // Maps the remembered id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

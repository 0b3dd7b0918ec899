/*
 * Wraps the fragment_bestfit_insights layout, whose root must be a RelativeLayout, exposing two
 * PieCharts, three CardViews, two FlowLayout containers, a NestedScrollView, a ViewStub and the
 * TextViews beside them. The inflate overloads build the tree and hand its root to bind. bind
 * looks up fourteen ids in order and either returns a binding holding them or throws
 * NullPointerException naming the first missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class FragmentBestfitInsightsBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout roots of the other bestfit bindings, so bind
   * casts to RelativeLayout and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPreferredExam;

  @NonNull
  public final PieChart chartCourses;

  @NonNull
  public final PieChart chartExams;

  @NonNull
  public final TextView cityTxt;

  @NonNull
  public final CardView courseCard;

  @NonNull
  public final TextView courseText;

  @NonNull
  public final FlowLayout courseTextContainer;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final CardView examCard;

  @NonNull
  public final TextView examText;

  @NonNull
  public final FlowLayout examTextContainer;

  @NonNull
  public final LinearLayout listExamCity;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Refers to the ViewStub as found at bind time. Once inflated, a ViewStub removes itself from
   * its parent, so this field then points at a detached stub, and a second inflate call on it
   * throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stubError;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentBestfitInsightsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardPreferredExam, @NonNull PieChart chartCourses,
      @NonNull PieChart chartExams, @NonNull TextView cityTxt, @NonNull CardView courseCard,
      @NonNull TextView courseText, @NonNull FlowLayout courseTextContainer,
      @NonNull TextView disclaimer, @NonNull CardView examCard, @NonNull TextView examText,
      @NonNull FlowLayout examTextContainer, @NonNull LinearLayout listExamCity,
      @NonNull NestedScrollView scrollView, @NonNull ViewStub stubError) {
    this.rootView = rootView;
    this.cardPreferredExam = cardPreferredExam;
    this.chartCourses = chartCourses;
    this.chartExams = chartExams;
    this.cityTxt = cityTxt;
    this.courseCard = courseCard;
    this.courseText = courseText;
    this.courseTextContainer = courseTextContainer;
    this.disclaimer = disclaimer;
    this.examCard = examCard;
    this.examText = examText;
    this.examTextContainer = examTextContainer;
    this.listExamCity = listExamCity;
    this.scrollView = scrollView;
    this.stubError = stubError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestfitInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestfitInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning parent, so bind receives this
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_bestfit_insights, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestfitInsightsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view in the error.
    int id;
    missingId: {
      // Ids mix camelCase and snake_case, and each R.id reference must match the layout's spelling
      // exactly; renaming an id in the layout makes this reference fail at compile time rather
      // than at bind.
      id = R.id.cardPreferredExam;
      CardView cardPreferredExam = rootView.findViewById(id);
      if (cardPreferredExam == null) {
        break missingId;
      }

      id = R.id.chart_courses;
      PieChart chartCourses = rootView.findViewById(id);
      if (chartCourses == null) {
        break missingId;
      }

      id = R.id.chart_exams;
      PieChart chartExams = rootView.findViewById(id);
      if (chartExams == null) {
        break missingId;
      }

      id = R.id.city_txt;
      TextView cityTxt = rootView.findViewById(id);
      if (cityTxt == null) {
        break missingId;
      }

      id = R.id.courseCard;
      CardView courseCard = rootView.findViewById(id);
      if (courseCard == null) {
        break missingId;
      }

      id = R.id.course_text;
      TextView courseText = rootView.findViewById(id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.course_text_container;
      FlowLayout courseTextContainer = rootView.findViewById(id);
      if (courseTextContainer == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.examCard;
      CardView examCard = rootView.findViewById(id);
      if (examCard == null) {
        break missingId;
      }

      id = R.id.exam_text;
      TextView examText = rootView.findViewById(id);
      if (examText == null) {
        break missingId;
      }

      id = R.id.exam_text_container;
      FlowLayout examTextContainer = rootView.findViewById(id);
      if (examTextContainer == null) {
        break missingId;
      }

      id = R.id.listExamCity;
      LinearLayout listExamCity = rootView.findViewById(id);
      if (listExamCity == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      // rootView is cast only after all fourteen lookups succeed; a root that is not a
      // RelativeLayout then throws ClassCastException.
      return new FragmentBestfitInsightsBinding((RelativeLayout) rootView, cardPreferredExam,
          chartCourses, chartExams, cityTxt, courseCard, courseText, courseTextContainer, disclaimer,
          examCard, examText, examTextContainer, listExamCity, scrollView, stubError);
    }
    // Example: if cardPreferredExam and chart_courses exist but chart_exams does not, id holds
    // R.id.chart_exams and the message carries its full package:id/chart_exams name. Later ids
    // such as stub_error are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

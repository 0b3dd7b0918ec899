/*
 * Holds typed references to every view in the fragment_path_analysis layout that this class looks
 * up by id, so callers reach the cards, labels, legends and charts without searching the tree
 * again. Creation runs in one direction: inflate builds the tree from the layout, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each id in a fixed order and either
 * returns a fully filled binding or throws, naming the first id it could not find. A caller
 * therefore never holds a half-filled object. Every reference is final and is set once in the
 * private constructor.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import org.brinotra.mobile.R;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; after construction no public field is null.
 */
public final class FragmentPathAnalysisBinding implements ViewBinding {
  /**
   * Root of the searched tree, exposed through getRoot; bind casts the given view to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Eight CardView fields are held, each resolved by its own id; if a view's type changes in the
   * layout, the field type here and the local in bind must change with it, or the assignment from
   * findViewById fails at bind time with a ClassCastException.
   */
  @NonNull
  public final CardView cardAcademic;

  @NonNull
  public final TextView cardAcademicInfo;

  @NonNull
  public final TextView cardAcademicScore;

  @NonNull
  public final TextView cardAcdTitle;

  @NonNull
  public final CardView cardDegree;

  @NonNull
  public final CardView cardExam;

  @NonNull
  public final TextView cardExamInfo;

  @NonNull
  public final TextView cardExamScore;

  @NonNull
  public final TextView cardExamTitle;

  @NonNull
  public final CardView cardGender;

  @NonNull
  public final CardView cardGraduate;

  @NonNull
  public final CardView cardTen;

  @NonNull
  public final CardView cardTwelve;

  @NonNull
  public final CardView cardWork;

  @NonNull
  public final TextView degreeInfo;

  /**
   * degreeLegend and genderLegend are LinearLayout containers, not TextViews, so they are typed as
   * the ViewGroup subclass the layout declares.
   */
  @NonNull
  public final LinearLayout degreeLegend;

  @NonNull
  public final TextView degreeTitle;

  /**
   * Field name follows the id garduatechart_title as it is spelled; renaming that id in the layout
   * also renames R.id.garduatechart_title, which bind refers to by name.
   */
  @NonNull
  public final TextView garduatechartTitle;

  @NonNull
  public final TextView genderInfo;

  @NonNull
  public final LinearLayout genderLegend;

  @NonNull
  public final TextView genderTitle;

  /**
   * Two PieChart fields, genderpieChart and pieChart, and four BarChart fields, graduatechart,
   * tenchart, twelvechart and workchart, come from the imported charting library and are found
   * like any other view.
   */
  @NonNull
  public final PieChart genderpieChart;

  @NonNull
  public final TextView graduateInfo;

  @NonNull
  public final BarChart graduatechart;

  /**
   * This NestedScrollView is a descendant found by id, not the root; the root stays the
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout pathfinderResultLayout;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tenInfo;

  @NonNull
  public final BarChart tenchart;

  @NonNull
  public final TextView tenchartTitle;

  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final TextView twelveInfo;

  @NonNull
  public final BarChart twelvechart;

  @NonNull
  public final TextView twelvechartTitle;

  @NonNull
  public final TextView workInfo;

  @NonNull
  public final BarChart workchart;

  @NonNull
  public final TextView workchartTitle;

  /**
   * Only stores references and does no lookup or check, so its sole caller, bind, must pass views
   * it has already confirmed are non-null.
   */
  private FragmentPathAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAcademic, @NonNull TextView cardAcademicInfo,
      @NonNull TextView cardAcademicScore, @NonNull TextView cardAcdTitle,
      @NonNull CardView cardDegree, @NonNull CardView cardExam, @NonNull TextView cardExamInfo,
      @NonNull TextView cardExamScore, @NonNull TextView cardExamTitle,
      @NonNull CardView cardGender, @NonNull CardView cardGraduate, @NonNull CardView cardTen,
      @NonNull CardView cardTwelve, @NonNull CardView cardWork, @NonNull TextView degreeInfo,
      @NonNull LinearLayout degreeLegend, @NonNull TextView degreeTitle,
      @NonNull TextView garduatechartTitle, @NonNull TextView genderInfo,
      @NonNull LinearLayout genderLegend, @NonNull TextView genderTitle,
      @NonNull PieChart genderpieChart, @NonNull TextView graduateInfo,
      @NonNull BarChart graduatechart, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout pathfinderResultLayout, @NonNull PieChart pieChart,
      @NonNull TextView tenInfo, @NonNull BarChart tenchart, @NonNull TextView tenchartTitle,
      @NonNull TextView textViewDisclaimer, @NonNull TextView twelveInfo,
      @NonNull BarChart twelvechart, @NonNull TextView twelvechartTitle,
      @NonNull TextView workInfo, @NonNull BarChart workchart,
      @NonNull TextView workchartTitle) {
    this.rootView = rootView;
    this.cardAcademic = cardAcademic;
    this.cardAcademicInfo = cardAcademicInfo;
    this.cardAcademicScore = cardAcademicScore;
    this.cardAcdTitle = cardAcdTitle;
    this.cardDegree = cardDegree;
    this.cardExam = cardExam;
    this.cardExamInfo = cardExamInfo;
    this.cardExamScore = cardExamScore;
    this.cardExamTitle = cardExamTitle;
    this.cardGender = cardGender;
    this.cardGraduate = cardGraduate;
    this.cardTen = cardTen;
    this.cardTwelve = cardTwelve;
    this.cardWork = cardWork;
    this.degreeInfo = degreeInfo;
    this.degreeLegend = degreeLegend;
    this.degreeTitle = degreeTitle;
    this.garduatechartTitle = garduatechartTitle;
    this.genderInfo = genderInfo;
    this.genderLegend = genderLegend;
    this.genderTitle = genderTitle;
    this.genderpieChart = genderpieChart;
    this.graduateInfo = graduateInfo;
    this.graduatechart = graduatechart;
    this.nestedScrollView = nestedScrollView;
    this.pathfinderResultLayout = pathfinderResultLayout;
    this.pieChart = pieChart;
    this.tenInfo = tenInfo;
    this.tenchart = tenchart;
    this.tenchartTitle = tenchartTitle;
    this.textViewDisclaimer = textViewDisclaimer;
    this.twelveInfo = twelveInfo;
    this.twelvechart = twelvechart;
    this.twelvechartTitle = twelvechartTitle;
    this.workInfo = workInfo;
    this.workchart = workchart;
    this.workchartTitle = workchartTitle;
  }

  /**
   * Returns the same RelativeLayout that bind searched, the top of the whole tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching; with no parent, the inflater
   * builds no LayoutParams from the root element's layout attributes.
   */
  @NonNull
  public static FragmentPathAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only as a source of layout parameters, and attaching is done by hand
   * afterwards; when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentPathAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type for the root without adding it yet.
    View root = inflater.inflate(R.layout.fragment_path_analysis, parent, false);
    if (attachToParent) {
      // Adding happens before bind runs, so if bind then throws for a missing id, the root is
      // already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only inflate, as long as it is a RelativeLayout that
   * contains all 37 ids; each lookup covers the root and its descendants, and the first id not
   * found ends the search.
   */
  @NonNull
  public static FragmentPathAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Control leaves this labeled block by break only when a view is missing; otherwise the return
    // inside it ends the method, so the throw after the block runs only on failure.
    missingId: {
      // Each step writes id before it searches; for example, if card_academic through card_degree
      // are found but card_exam is not, id equals R.id.card_exam on leaving the block, and the
      // views already found are dropped.
      id = R.id.card_academic;
      CardView cardAcademic = rootView.findViewById(id);
      if (cardAcademic == null) {
        break missingId;
      }

      id = R.id.card_academic_info;
      TextView cardAcademicInfo = rootView.findViewById(id);
      if (cardAcademicInfo == null) {
        break missingId;
      }

      id = R.id.card_academic_score;
      TextView cardAcademicScore = rootView.findViewById(id);
      if (cardAcademicScore == null) {
        break missingId;
      }

      id = R.id.card_acd_title;
      TextView cardAcdTitle = rootView.findViewById(id);
      if (cardAcdTitle == null) {
        break missingId;
      }

      id = R.id.card_degree;
      CardView cardDegree = rootView.findViewById(id);
      if (cardDegree == null) {
        break missingId;
      }

      id = R.id.card_exam;
      CardView cardExam = rootView.findViewById(id);
      if (cardExam == null) {
        break missingId;
      }

      id = R.id.card_exam_info;
      TextView cardExamInfo = rootView.findViewById(id);
      if (cardExamInfo == null) {
        break missingId;
      }

      id = R.id.card_exam_score;
      TextView cardExamScore = rootView.findViewById(id);
      if (cardExamScore == null) {
        break missingId;
      }

      id = R.id.card_exam_title;
      TextView cardExamTitle = rootView.findViewById(id);
      if (cardExamTitle == null) {
        break missingId;
      }

      id = R.id.card_gender;
      CardView cardGender = rootView.findViewById(id);
      if (cardGender == null) {
        break missingId;
      }

      id = R.id.card_graduate;
      CardView cardGraduate = rootView.findViewById(id);
      if (cardGraduate == null) {
        break missingId;
      }

      id = R.id.card_ten;
      CardView cardTen = rootView.findViewById(id);
      if (cardTen == null) {
        break missingId;
      }

      id = R.id.card_twelve;
      CardView cardTwelve = rootView.findViewById(id);
      if (cardTwelve == null) {
        break missingId;
      }

      id = R.id.card_work;
      CardView cardWork = rootView.findViewById(id);
      if (cardWork == null) {
        break missingId;
      }

      id = R.id.degree_info;
      TextView degreeInfo = rootView.findViewById(id);
      if (degreeInfo == null) {
        break missingId;
      }

      id = R.id.degree_legend;
      LinearLayout degreeLegend = rootView.findViewById(id);
      if (degreeLegend == null) {
        break missingId;
      }

      id = R.id.degree_title;
      TextView degreeTitle = rootView.findViewById(id);
      if (degreeTitle == null) {
        break missingId;
      }

      id = R.id.garduatechart_title;
      TextView garduatechartTitle = rootView.findViewById(id);
      if (garduatechartTitle == null) {
        break missingId;
      }

      id = R.id.gender_info;
      TextView genderInfo = rootView.findViewById(id);
      if (genderInfo == null) {
        break missingId;
      }

      id = R.id.gender_legend;
      LinearLayout genderLegend = rootView.findViewById(id);
      if (genderLegend == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = rootView.findViewById(id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.genderpieChart;
      PieChart genderpieChart = rootView.findViewById(id);
      if (genderpieChart == null) {
        break missingId;
      }

      id = R.id.graduate_info;
      TextView graduateInfo = rootView.findViewById(id);
      if (graduateInfo == null) {
        break missingId;
      }

      id = R.id.graduatechart;
      BarChart graduatechart = rootView.findViewById(id);
      if (graduatechart == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pathfinder_result_layout;
      LinearLayout pathfinderResultLayout = rootView.findViewById(id);
      if (pathfinderResultLayout == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.ten_info;
      TextView tenInfo = rootView.findViewById(id);
      if (tenInfo == null) {
        break missingId;
      }

      id = R.id.tenchart;
      BarChart tenchart = rootView.findViewById(id);
      if (tenchart == null) {
        break missingId;
      }

      id = R.id.tenchart_title;
      TextView tenchartTitle = rootView.findViewById(id);
      if (tenchartTitle == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = rootView.findViewById(id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.twelve_info;
      TextView twelveInfo = rootView.findViewById(id);
      if (twelveInfo == null) {
        break missingId;
      }

      id = R.id.twelvechart;
      BarChart twelvechart = rootView.findViewById(id);
      if (twelvechart == null) {
        break missingId;
      }

      id = R.id.twelvechart_title;
      TextView twelvechartTitle = rootView.findViewById(id);
      if (twelvechartTitle == null) {
        break missingId;
      }

      id = R.id.work_info;
      TextView workInfo = rootView.findViewById(id);
      if (workInfo == null) {
        break missingId;
      }

      id = R.id.workchart;
      BarChart workchart = rootView.findViewById(id);
      if (workchart == null) {
        break missingId;
      }

      id = R.id.workchart_title;
      TextView workchartTitle = rootView.findViewById(id);
      if (workchartTitle == null) {
        break missingId;
      }

      // Reached only after all 37 lookups succeed; if rootView is not a RelativeLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      return new FragmentPathAnalysisBinding((RelativeLayout) rootView, cardAcademic,
          cardAcademicInfo, cardAcademicScore, cardAcdTitle, cardDegree, cardExam, cardExamInfo,
          cardExamScore, cardExamTitle, cardGender, cardGraduate, cardTen, cardTwelve, cardWork,
          degreeInfo, degreeLegend, degreeTitle, garduatechartTitle, genderInfo, genderLegend,
          genderTitle, genderpieChart, graduateInfo, graduatechart, nestedScrollView,
          pathfinderResultLayout, pieChart, tenInfo, tenchart, tenchartTitle, textViewDisclaimer,
          twelveInfo, twelvechart, twelvechartTitle, workInfo, workchart, workchartTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing degree_title yields a message ending in id/degree_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull result promised by bind and by
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

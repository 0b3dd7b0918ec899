/*
 * Gives typed access to the views of the result_predictor_result_layout resource: a
 * NestedScrollView root holding cards, titles, messages, charts and a question layout. Either
 * inflate overload builds the view tree from that resource and hands its root to bind. bind looks
 * up every required view by id, and the private constructor stores the results in final fields.
 * Callers attach the tree through getRoot and then fill the views through the public fields. No
 * state changes after construction, and bind must succeed before any field can be read, because it
 * is the only caller of the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.AskQuestionLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * bind stops with an exception before construction if any required id is absent, so every field of
 * a built instance refers to a real view. The ViewBinding interface requires getRoot.
 */
public final class ResultPredictorResultLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. The NestedScrollView type means the layout's
   * top-level view must be a NestedScrollView, because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the first of the twelve CardView fields, which run down to cardResQualifyingStatus.
   * Each is filled from the id in bind whose name matches it in snake or mixed case, for example
   * card_collegePredictor for this one.
   */
  @NonNull
  public final CardView cardCollegePredictor;

  @NonNull
  public final CardView cardResEligibilityMsg;

  @NonNull
  public final CardView cardResMinScoreCutoff;

  @NonNull
  public final CardView cardResPredictDifficulty;

  @NonNull
  public final CardView cardResPredictDistribution;

  @NonNull
  public final CardView cardResPredictMarks;

  @NonNull
  public final CardView cardResPredictMrksComapare;

  @NonNull
  public final CardView cardResPredictRank;

  @NonNull
  public final CardView cardResPredictScorePattern;

  @NonNull
  public final CardView cardResPredictSectional;

  @NonNull
  public final CardView cardResPredictSlot;

  @NonNull
  public final CardView cardResQualifyingStatus;

  /**
   * Filled from the id dectional_HbarChart_layout. Its only declared type is LinearLayout, so
   * callers get LinearLayout methods without casting.
   */
  @NonNull
  public final LinearLayout dectionalHbarChartLayout;

  @NonNull
  public final TextView difficultyAnalyticsSubtitle;

  @NonNull
  public final TextView difficultyAnalyticsTitle;

  /**
   * Typed as the app's own AskQuestionLayout. If the layout puts a view of another class at
   * layout_ask_ques, the generic findViewById assignment in bind fails at runtime with a
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final AskQuestionLayout layoutAskQues;

  @NonNull
  public final TextView resPredictClickabletext;

  /**
   * The HorizontalBarChart, BarChart and PieChart fields come from the MPAndroidChart library.
   * Their data and styling are left to callers; this class only hands over the chart views as
   * found in the layout.
   */
  @NonNull
  public final HorizontalBarChart resPredictDistrHBarChart;

  @NonNull
  public final TextView resPredictDistributionSubtitle;

  @NonNull
  public final TextView resPredictDistributionTitle;

  @NonNull
  public final TextView resPredictDistributionUser;

  @NonNull
  public final TextView resPredictDistributionWorkEx;

  @NonNull
  public final TextView resPredictEligibilityMsg;

  @NonNull
  public final TextView resPredictEligibilityMsgTitle;

  @NonNull
  public final TextView resPredictMarksCompSubtitle;

  @NonNull
  public final TextView resPredictMarksCompTitle;

  @NonNull
  public final TextView resPredictMarksCompUsers;

  @NonNull
  public final TextView resPredictMarksInfo;

  @NonNull
  public final TextView resPredictMarksScore;

  @NonNull
  public final TextView resPredictMarksTitle;

  @NonNull
  public final TextView resPredictMinScoreCutoffMsg;

  @NonNull
  public final TextView resPredictMinScoreCutoffTitle;

  @NonNull
  public final BarChart resPredictMrksCompBarChart;

  /**
   * The only PieChart field. Unlike most chart ids here, its id resPredictPieChart has no
   * underscore, and bind uses it exactly as spelled.
   */
  @NonNull
  public final PieChart resPredictPieChart;

  @NonNull
  public final TextView resPredictQualifyingStatus;

  @NonNull
  public final TextView resPredictQualifyingStatusTitle;

  @NonNull
  public final TextView resPredictRank;

  @NonNull
  public final TextView resPredictRankMsg;

  @NonNull
  public final TextView resPredictRankTitle;

  @NonNull
  public final HorizontalBarChart resPredictScoreHBarChart;

  @NonNull
  public final TextView resPredictScorePatternScore;

  @NonNull
  public final TextView resPredictScorepatterSubtitle;

  @NonNull
  public final TextView resPredictScorepatternTitle;

  @NonNull
  public final TextView resPredictScorepatternUser;

  @NonNull
  public final TextView resPredictSectionSubtile;

  @NonNull
  public final TextView resPredictSectionTitle;

  @NonNull
  public final BarChart resPredictSlotBarChart;

  @NonNull
  public final TextView resPredictSlotSubtitle;

  @NonNull
  public final TextView resPredictSlotTitle;

  @NonNull
  public final TextView resPredictSlotYlebel;

  /**
   * The last three fields are looked up at the end of bind. If one of them is missing, the error
   * names that id only when every earlier lookup succeeded.
   */
  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final TextView textViewUseButton;

  @NonNull
  public final TextView textviewMsg;

  /**
   * The arguments are positional, and most share the type TextView. The order of the call in bind
   * must therefore match this list exactly. Swapping two TextView arguments still compiles but
   * wires each field to the wrong view.
   */
  private ResultPredictorResultLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardCollegePredictor, @NonNull CardView cardResEligibilityMsg,
      @NonNull CardView cardResMinScoreCutoff, @NonNull CardView cardResPredictDifficulty,
      @NonNull CardView cardResPredictDistribution, @NonNull CardView cardResPredictMarks,
      @NonNull CardView cardResPredictMrksComapare, @NonNull CardView cardResPredictRank,
      @NonNull CardView cardResPredictScorePattern, @NonNull CardView cardResPredictSectional,
      @NonNull CardView cardResPredictSlot, @NonNull CardView cardResQualifyingStatus,
      @NonNull LinearLayout dectionalHbarChartLayout,
      @NonNull TextView difficultyAnalyticsSubtitle, @NonNull TextView difficultyAnalyticsTitle,
      @NonNull AskQuestionLayout layoutAskQues, @NonNull TextView resPredictClickabletext,
      @NonNull HorizontalBarChart resPredictDistrHBarChart,
      @NonNull TextView resPredictDistributionSubtitle,
      @NonNull TextView resPredictDistributionTitle, @NonNull TextView resPredictDistributionUser,
      @NonNull TextView resPredictDistributionWorkEx, @NonNull TextView resPredictEligibilityMsg,
      @NonNull TextView resPredictEligibilityMsgTitle,
      @NonNull TextView resPredictMarksCompSubtitle, @NonNull TextView resPredictMarksCompTitle,
      @NonNull TextView resPredictMarksCompUsers, @NonNull TextView resPredictMarksInfo,
      @NonNull TextView resPredictMarksScore, @NonNull TextView resPredictMarksTitle,
      @NonNull TextView resPredictMinScoreCutoffMsg,
      @NonNull TextView resPredictMinScoreCutoffTitle,
      @NonNull BarChart resPredictMrksCompBarChart, @NonNull PieChart resPredictPieChart,
      @NonNull TextView resPredictQualifyingStatus,
      @NonNull TextView resPredictQualifyingStatusTitle, @NonNull TextView resPredictRank,
      @NonNull TextView resPredictRankMsg, @NonNull TextView resPredictRankTitle,
      @NonNull HorizontalBarChart resPredictScoreHBarChart,
      @NonNull TextView resPredictScorePatternScore,
      @NonNull TextView resPredictScorepatterSubtitle,
      @NonNull TextView resPredictScorepatternTitle, @NonNull TextView resPredictScorepatternUser,
      @NonNull TextView resPredictSectionSubtile, @NonNull TextView resPredictSectionTitle,
      @NonNull BarChart resPredictSlotBarChart, @NonNull TextView resPredictSlotSubtitle,
      @NonNull TextView resPredictSlotTitle, @NonNull TextView resPredictSlotYlebel,
      @NonNull TextView textViewDisclaimer, @NonNull TextView textViewUseButton,
      @NonNull TextView textviewMsg) {
    // Each parameter is stored once into a final field. The fields are never reassigned, so
    // references that callers read stay the same for the life of the binding.
    this.rootView = rootView;
    this.cardCollegePredictor = cardCollegePredictor;
    this.cardResEligibilityMsg = cardResEligibilityMsg;
    this.cardResMinScoreCutoff = cardResMinScoreCutoff;
    this.cardResPredictDifficulty = cardResPredictDifficulty;
    this.cardResPredictDistribution = cardResPredictDistribution;
    this.cardResPredictMarks = cardResPredictMarks;
    this.cardResPredictMrksComapare = cardResPredictMrksComapare;
    this.cardResPredictRank = cardResPredictRank;
    this.cardResPredictScorePattern = cardResPredictScorePattern;
    this.cardResPredictSectional = cardResPredictSectional;
    this.cardResPredictSlot = cardResPredictSlot;
    this.cardResQualifyingStatus = cardResQualifyingStatus;
    this.dectionalHbarChartLayout = dectionalHbarChartLayout;
    this.difficultyAnalyticsSubtitle = difficultyAnalyticsSubtitle;
    this.difficultyAnalyticsTitle = difficultyAnalyticsTitle;
    this.layoutAskQues = layoutAskQues;
    this.resPredictClickabletext = resPredictClickabletext;
    this.resPredictDistrHBarChart = resPredictDistrHBarChart;
    this.resPredictDistributionSubtitle = resPredictDistributionSubtitle;
    this.resPredictDistributionTitle = resPredictDistributionTitle;
    this.resPredictDistributionUser = resPredictDistributionUser;
    this.resPredictDistributionWorkEx = resPredictDistributionWorkEx;
    this.resPredictEligibilityMsg = resPredictEligibilityMsg;
    this.resPredictEligibilityMsgTitle = resPredictEligibilityMsgTitle;
    this.resPredictMarksCompSubtitle = resPredictMarksCompSubtitle;
    this.resPredictMarksCompTitle = resPredictMarksCompTitle;
    this.resPredictMarksCompUsers = resPredictMarksCompUsers;
    this.resPredictMarksInfo = resPredictMarksInfo;
    this.resPredictMarksScore = resPredictMarksScore;
    this.resPredictMarksTitle = resPredictMarksTitle;
    this.resPredictMinScoreCutoffMsg = resPredictMinScoreCutoffMsg;
    this.resPredictMinScoreCutoffTitle = resPredictMinScoreCutoffTitle;
    this.resPredictMrksCompBarChart = resPredictMrksCompBarChart;
    this.resPredictPieChart = resPredictPieChart;
    this.resPredictQualifyingStatus = resPredictQualifyingStatus;
    this.resPredictQualifyingStatusTitle = resPredictQualifyingStatusTitle;
    this.resPredictRank = resPredictRank;
    this.resPredictRankMsg = resPredictRankMsg;
    this.resPredictRankTitle = resPredictRankTitle;
    this.resPredictScoreHBarChart = resPredictScoreHBarChart;
    this.resPredictScorePatternScore = resPredictScorePatternScore;
    this.resPredictScorepatterSubtitle = resPredictScorepatterSubtitle;
    this.resPredictScorepatternTitle = resPredictScorepatternTitle;
    this.resPredictScorepatternUser = resPredictScorepatternUser;
    this.resPredictSectionSubtile = resPredictSectionSubtile;
    this.resPredictSectionTitle = resPredictSectionTitle;
    this.resPredictSlotBarChart = resPredictSlotBarChart;
    this.resPredictSlotSubtitle = resPredictSlotSubtitle;
    this.resPredictSlotTitle = resPredictSlotTitle;
    this.resPredictSlotYlebel = resPredictSlotYlebel;
    this.textViewDisclaimer = textViewDisclaimer;
    this.textViewUseButton = textViewUseButton;
    this.textviewMsg = textviewMsg;
  }

  /**
   * Returns the same NestedScrollView passed in by bind on every call. Callers use this as the
   * content view or fragment view that holds all the fields below it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. The root's layout_ attributes are then not resolved
   * against any parent, which suits callers that add the view somewhere themselves.
   */
  @NonNull
  public static ResultPredictorResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets callers give a parent for layout parameters and choose whether the view is added to it.
   * With attachToParent true and a null parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ResultPredictorResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off so that the returned View is the layout's own root, not
    // the parent. LayoutInflater returns the parent when it attaches, and bind needs the
    // NestedScrollView itself.
    View root = inflater.inflate(R.layout.result_predictor_result_layout, parent, false);
    // Attaches by hand after inflation, when asked. The layout parameters were already built from
    // parent during inflation, so the added view keeps its XML sizing.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws only after the view may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, or a view of the same shape. findViewById
   * searches rootView and all its descendants, so each id may sit at any depth. The first missing
   * id ends the lookups and throws, and no binding is returned.
   */
  @NonNull
  public static ResultPredictorResultLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, so the error path below can report it.
    int id;
    // A labelled block serves as a single exit for all failed lookups. Each break skips the return
    // at the end of the block and falls through to the exception. The lookup order decides which
    // id is reported: if card_res_min_score_cutoff and textview_msg are both absent, only
    // card_res_min_score_cutoff appears in the message.
    missingId: {
      // Each step has the same shape: set id, find the view, break on null. Adding a required view
      // means adding one such step, a field and a constructor parameter in the same relative
      // position.
      id = R.id.card_collegePredictor;
      CardView cardCollegePredictor = rootView.findViewById(id);
      if (cardCollegePredictor == null) {
        break missingId;
      }

      id = R.id.card_res_eligibility_msg;
      CardView cardResEligibilityMsg = rootView.findViewById(id);
      if (cardResEligibilityMsg == null) {
        break missingId;
      }

      id = R.id.card_res_min_score_cutoff;
      CardView cardResMinScoreCutoff = rootView.findViewById(id);
      if (cardResMinScoreCutoff == null) {
        break missingId;
      }

      id = R.id.card_resPredict_difficulty;
      CardView cardResPredictDifficulty = rootView.findViewById(id);
      if (cardResPredictDifficulty == null) {
        break missingId;
      }

      id = R.id.card_resPredict_distribution;
      CardView cardResPredictDistribution = rootView.findViewById(id);
      if (cardResPredictDistribution == null) {
        break missingId;
      }

      id = R.id.card_resPredict_marks;
      CardView cardResPredictMarks = rootView.findViewById(id);
      if (cardResPredictMarks == null) {
        break missingId;
      }

      id = R.id.card_resPredict_mrksComapare;
      CardView cardResPredictMrksComapare = rootView.findViewById(id);
      if (cardResPredictMrksComapare == null) {
        break missingId;
      }

      id = R.id.card_resPredict_rank;
      CardView cardResPredictRank = rootView.findViewById(id);
      if (cardResPredictRank == null) {
        break missingId;
      }

      id = R.id.card_resPredict_score_pattern;
      CardView cardResPredictScorePattern = rootView.findViewById(id);
      if (cardResPredictScorePattern == null) {
        break missingId;
      }

      id = R.id.card_resPredict_sectional;
      CardView cardResPredictSectional = rootView.findViewById(id);
      if (cardResPredictSectional == null) {
        break missingId;
      }

      id = R.id.card_resPredict_slot;
      CardView cardResPredictSlot = rootView.findViewById(id);
      if (cardResPredictSlot == null) {
        break missingId;
      }

      id = R.id.card_res_qualifying_status;
      CardView cardResQualifyingStatus = rootView.findViewById(id);
      if (cardResQualifyingStatus == null) {
        break missingId;
      }

      id = R.id.dectional_HbarChart_layout;
      LinearLayout dectionalHbarChartLayout = rootView.findViewById(id);
      if (dectionalHbarChartLayout == null) {
        break missingId;
      }

      id = R.id.difficulty_analytics_subtitle;
      TextView difficultyAnalyticsSubtitle = rootView.findViewById(id);
      if (difficultyAnalyticsSubtitle == null) {
        break missingId;
      }

      id = R.id.difficulty_analytics_title;
      TextView difficultyAnalyticsTitle = rootView.findViewById(id);
      if (difficultyAnalyticsTitle == null) {
        break missingId;
      }

      // The generic findViewById infers AskQuestionLayout here. A null result breaks as usual, but
      // a view of the wrong class throws a ClassCastException at this assignment.
      id = R.id.layout_ask_ques;
      AskQuestionLayout layoutAskQues = rootView.findViewById(id);
      if (layoutAskQues == null) {
        break missingId;
      }

      id = R.id.resPredict_clickabletext;
      TextView resPredictClickabletext = rootView.findViewById(id);
      if (resPredictClickabletext == null) {
        break missingId;
      }

      id = R.id.resPredict_distr_HBarChart;
      HorizontalBarChart resPredictDistrHBarChart = rootView.findViewById(id);
      if (resPredictDistrHBarChart == null) {
        break missingId;
      }

      id = R.id.resPredict_distribution_subtitle;
      TextView resPredictDistributionSubtitle = rootView.findViewById(id);
      if (resPredictDistributionSubtitle == null) {
        break missingId;
      }

      id = R.id.resPredict_distribution_title;
      TextView resPredictDistributionTitle = rootView.findViewById(id);
      if (resPredictDistributionTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_distribution_user;
      TextView resPredictDistributionUser = rootView.findViewById(id);
      if (resPredictDistributionUser == null) {
        break missingId;
      }

      id = R.id.resPredict_distribution_work_ex;
      TextView resPredictDistributionWorkEx = rootView.findViewById(id);
      if (resPredictDistributionWorkEx == null) {
        break missingId;
      }

      id = R.id.resPredict_eligibility_msg;
      TextView resPredictEligibilityMsg = rootView.findViewById(id);
      if (resPredictEligibilityMsg == null) {
        break missingId;
      }

      id = R.id.resPredict_eligibility_msg_title;
      TextView resPredictEligibilityMsgTitle = rootView.findViewById(id);
      if (resPredictEligibilityMsgTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_marksComp_subtitle;
      TextView resPredictMarksCompSubtitle = rootView.findViewById(id);
      if (resPredictMarksCompSubtitle == null) {
        break missingId;
      }

      id = R.id.resPredict_marksComp_title;
      TextView resPredictMarksCompTitle = rootView.findViewById(id);
      if (resPredictMarksCompTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_marksComp_users;
      TextView resPredictMarksCompUsers = rootView.findViewById(id);
      if (resPredictMarksCompUsers == null) {
        break missingId;
      }

      id = R.id.resPredict_marks_info;
      TextView resPredictMarksInfo = rootView.findViewById(id);
      if (resPredictMarksInfo == null) {
        break missingId;
      }

      id = R.id.resPredict_marks_score;
      TextView resPredictMarksScore = rootView.findViewById(id);
      if (resPredictMarksScore == null) {
        break missingId;
      }

      id = R.id.resPredict_marks_title;
      TextView resPredictMarksTitle = rootView.findViewById(id);
      if (resPredictMarksTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_min_score_cutoff_msg;
      TextView resPredictMinScoreCutoffMsg = rootView.findViewById(id);
      if (resPredictMinScoreCutoffMsg == null) {
        break missingId;
      }

      id = R.id.resPredict_min_score_cutoff_title;
      TextView resPredictMinScoreCutoffTitle = rootView.findViewById(id);
      if (resPredictMinScoreCutoffTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_mrksComp_BarChart;
      BarChart resPredictMrksCompBarChart = rootView.findViewById(id);
      if (resPredictMrksCompBarChart == null) {
        break missingId;
      }

      // Chart lookups follow the same null check as text views. A chart missing from the layout is
      // reported by its id, here resPredictPieChart, not by the chart class.
      id = R.id.resPredictPieChart;
      PieChart resPredictPieChart = rootView.findViewById(id);
      if (resPredictPieChart == null) {
        break missingId;
      }

      id = R.id.resPredict_qualifying_status;
      TextView resPredictQualifyingStatus = rootView.findViewById(id);
      if (resPredictQualifyingStatus == null) {
        break missingId;
      }

      id = R.id.resPredict_qualifying_status_title;
      TextView resPredictQualifyingStatusTitle = rootView.findViewById(id);
      if (resPredictQualifyingStatusTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_rank;
      TextView resPredictRank = rootView.findViewById(id);
      if (resPredictRank == null) {
        break missingId;
      }

      id = R.id.resPredict_rank_msg;
      TextView resPredictRankMsg = rootView.findViewById(id);
      if (resPredictRankMsg == null) {
        break missingId;
      }

      id = R.id.resPredict_rank_title;
      TextView resPredictRankTitle = rootView.findViewById(id);
      if (resPredictRankTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_score_HBarChart;
      HorizontalBarChart resPredictScoreHBarChart = rootView.findViewById(id);
      if (resPredictScoreHBarChart == null) {
        break missingId;
      }

      id = R.id.resPredict_scorePattern_score;
      TextView resPredictScorePatternScore = rootView.findViewById(id);
      if (resPredictScorePatternScore == null) {
        break missingId;
      }

      id = R.id.resPredict_scorepatter_subtitle;
      TextView resPredictScorepatterSubtitle = rootView.findViewById(id);
      if (resPredictScorepatterSubtitle == null) {
        break missingId;
      }

      id = R.id.resPredict_scorepattern_title;
      TextView resPredictScorepatternTitle = rootView.findViewById(id);
      if (resPredictScorepatternTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_scorepattern_user;
      TextView resPredictScorepatternUser = rootView.findViewById(id);
      if (resPredictScorepatternUser == null) {
        break missingId;
      }

      id = R.id.resPredict_section_subtile;
      TextView resPredictSectionSubtile = rootView.findViewById(id);
      if (resPredictSectionSubtile == null) {
        break missingId;
      }

      id = R.id.resPredict_section_title;
      TextView resPredictSectionTitle = rootView.findViewById(id);
      if (resPredictSectionTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_slot_BarChart;
      BarChart resPredictSlotBarChart = rootView.findViewById(id);
      if (resPredictSlotBarChart == null) {
        break missingId;
      }

      id = R.id.resPredict_slot_subtitle;
      TextView resPredictSlotSubtitle = rootView.findViewById(id);
      if (resPredictSlotSubtitle == null) {
        break missingId;
      }

      id = R.id.resPredict_slot_title;
      TextView resPredictSlotTitle = rootView.findViewById(id);
      if (resPredictSlotTitle == null) {
        break missingId;
      }

      id = R.id.resPredict_slot_ylebel;
      TextView resPredictSlotYlebel = rootView.findViewById(id);
      if (resPredictSlotYlebel == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = rootView.findViewById(id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.textView_use_button;
      TextView textViewUseButton = rootView.findViewById(id);
      if (textViewUseButton == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all the listed ids were found under
      // rootView.
      id = R.id.textview_msg;
      TextView textviewMsg = rootView.findViewById(id);
      if (textviewMsg == null) {
        break missingId;
      }

      // The cast of rootView succeeds only if the layout's top view is a NestedScrollView;
      // otherwise a ClassCastException is thrown here even though every child was found.
      return new ResultPredictorResultLayoutBinding((NestedScrollView) rootView,
          cardCollegePredictor, cardResEligibilityMsg, cardResMinScoreCutoff,
          cardResPredictDifficulty, cardResPredictDistribution, cardResPredictMarks,
          cardResPredictMrksComapare, cardResPredictRank, cardResPredictScorePattern,
          cardResPredictSectional, cardResPredictSlot, cardResQualifyingStatus,
          dectionalHbarChartLayout, difficultyAnalyticsSubtitle, difficultyAnalyticsTitle,
          layoutAskQues, resPredictClickabletext, resPredictDistrHBarChart,
          resPredictDistributionSubtitle, resPredictDistributionTitle, resPredictDistributionUser,
          resPredictDistributionWorkEx, resPredictEligibilityMsg, resPredictEligibilityMsgTitle,
          resPredictMarksCompSubtitle, resPredictMarksCompTitle, resPredictMarksCompUsers,
          resPredictMarksInfo, resPredictMarksScore, resPredictMarksTitle,
          resPredictMinScoreCutoffMsg, resPredictMinScoreCutoffTitle, resPredictMrksCompBarChart,
          resPredictPieChart, resPredictQualifyingStatus, resPredictQualifyingStatusTitle,
          resPredictRank, resPredictRankMsg, resPredictRankTitle, resPredictScoreHBarChart,
          resPredictScorePatternScore, resPredictScorepatterSubtitle, resPredictScorepatternTitle,
          resPredictScorepatternUser, resPredictSectionSubtile, resPredictSectionTitle,
          resPredictSlotBarChart, resPredictSlotSubtitle, resPredictSlotTitle, resPredictSlotYlebel,
          textViewDisclaimer, textViewUseButton, textviewMsg);
    }
    // Reached only through a break. getResourceName turns the saved id into the form
    // package:id/entry, for example something ending in id/textview_msg when the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding. The message
    // joins the fixed prefix with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

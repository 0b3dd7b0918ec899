/*
 * Binds the layout_fragment_exam_view_insight layout to typed fields under a RelativeLayout root:
 * two LinearLayout containers, two RelativeLayouts, a NestedScrollView, a ViewStub, two
 * TableLayouts and four TextViews. inflate produces the tree from that resource and calls bind.
 * bind resolves the twelve children in a fixed order and returns an object exposing them as public
 * final fields. Any absent child stops binding with a NullPointerException naming that child's
 * resource, so callers never see a partly filled binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutFragmentExamViewInsightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  /**
   * Declared as RelativeLayout, so the element with this id must be a RelativeLayout or a
   * subclass. Any other class fails with ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final RelativeLayout divider2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView qualViewMore;

  @NonNull
  public final TextView stdViewMore;

  /**
   * Refers to the stub as found by bind. After it is inflated, the stub detaches from its parent,
   * so a second inflate through this field throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TableLayout tableLayoutQualifyingMarks;

  @NonNull
  public final TableLayout tableLayoutStudVsSeat;

  @NonNull
  public final TextView textviewTitleQualifyingMarks;

  @NonNull
  public final TextView textviewTitleVsGraph;

  /**
   * Only bind calls this, passing twelve views it has checked for null. Parameter order mirrors
   * the field order and the lookup order, and all three must change together.
   */
  private LayoutFragmentExamViewInsightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2,
      @NonNull RelativeLayout divider, @NonNull RelativeLayout divider2,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView qualViewMore,
      @NonNull TextView stdViewMore, @NonNull ViewStub stubErrorLayout,
      @NonNull TableLayout tableLayoutQualifyingMarks, @NonNull TableLayout tableLayoutStudVsSeat,
      @NonNull TextView textviewTitleQualifyingMarks, @NonNull TextView textviewTitleVsGraph) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.divider = divider;
    this.divider2 = divider2;
    this.nestedScrollView = nestedScrollView;
    this.qualViewMore = qualViewMore;
    this.stdViewMore = stdViewMore;
    this.stubErrorLayout = stubErrorLayout;
    this.tableLayoutQualifyingMarks = tableLayoutQualifyingMarks;
    this.tableLayoutStudVsSeat = tableLayoutStudVsSeat;
    this.textviewTitleQualifyingMarks = textviewTitleQualifyingMarks;
    this.textviewTitleVsGraph = textviewTitleVsGraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentExamViewInsightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the root element are dropped, since LayoutInflater needs
    // a parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentExamViewInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done below, so a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fragment_exam_view_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentExamViewInsightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so after a break it names the failure. For example, if
    // table_layout_stud_vs_seat is missing, the nine lookups before it pass, the message names it,
    // and the two title lookups are skipped.
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.divider;
      RelativeLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      RelativeLayout divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.qual_view_more;
      TextView qualViewMore = rootView.findViewById(id);
      if (qualViewMore == null) {
        break missingId;
      }

      id = R.id.std_view_more;
      TextView stdViewMore = rootView.findViewById(id);
      if (stdViewMore == null) {
        break missingId;
      }

      // Found by its own id, so bind must run before the stub is inflated; an inflated stub has
      // left the hierarchy and would make this step fail.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.table_layout_qualifying_marks;
      TableLayout tableLayoutQualifyingMarks = rootView.findViewById(id);
      if (tableLayoutQualifyingMarks == null) {
        break missingId;
      }

      id = R.id.table_layout_stud_vs_seat;
      TableLayout tableLayoutStudVsSeat = rootView.findViewById(id);
      if (tableLayoutStudVsSeat == null) {
        break missingId;
      }

      id = R.id.textview_title_qualifying_marks;
      TextView textviewTitleQualifyingMarks = rootView.findViewById(id);
      if (textviewTitleQualifyingMarks == null) {
        break missingId;
      }

      id = R.id.textview_title_vsGraph;
      TextView textviewTitleVsGraph = rootView.findViewById(id);
      if (textviewTitleVsGraph == null) {
        break missingId;
      }

      // The root cast comes only after all twelve children are found, so a root of the wrong type
      // gives ClassCastException, not the missing-view message.
      return new LayoutFragmentExamViewInsightBinding((RelativeLayout) rootView, container1,
          container2, divider, divider2, nestedScrollView, qualViewMore, stdViewMore,
          stubErrorLayout, tableLayoutQualifyingMarks, tableLayoutStudVsSeat,
          textviewTitleQualifyingMarks, textviewTitleVsGraph);
    }
    // The message uses the full resource name, for example ending in id/textview_title_vsGraph
    // when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

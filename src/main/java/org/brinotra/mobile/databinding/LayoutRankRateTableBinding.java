/*
 * Binds the layout_rank_rate_table layout, whose root is a TableLayout, to two header rows and
 * eight text cells. The cells form two parallel sets named Careers and Nirf, each with rank,
 * rating, score and year. The static methods all end in bind, which resolves the ten IDs one after
 * another and builds the binding only if every lookup succeeds; the first absent view aborts with
 * an exception naming its ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Kept private; callers reach the root only through getRoot, which returns it typed as a
 * TableLayout.
 */
public final class LayoutRankRateTableBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView rankCareers;

  @NonNull
  public final TextView rankNirf;

  @NonNull
  public final TextView ratingCareers;

  @NonNull
  public final TextView ratingNirf;

  @NonNull
  public final TextView scoreCareers;

  @NonNull
  public final TextView scoreNirf;

  /**
   * The header rows are typed as TableRow, so the views carrying these IDs must be TableRow
   * instances or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TableRow tableHeadCareers;

  @NonNull
  public final TableRow tableHeadNirf;

  @NonNull
  public final TextView yearCareers;

  @NonNull
  public final TextView yearNirf;

  /**
   * Argument order must match the call in bind exactly, since most parameters share the TextView
   * type and a swap would still compile.
   */
  private LayoutRankRateTableBinding(@NonNull TableLayout rootView, @NonNull TextView rankCareers,
      @NonNull TextView rankNirf, @NonNull TextView ratingCareers, @NonNull TextView ratingNirf,
      @NonNull TextView scoreCareers, @NonNull TextView scoreNirf,
      @NonNull TableRow tableHeadCareers, @NonNull TableRow tableHeadNirf,
      @NonNull TextView yearCareers, @NonNull TextView yearNirf) {
    this.rootView = rootView;
    this.rankCareers = rankCareers;
    this.rankNirf = rankNirf;
    this.ratingCareers = ratingCareers;
    this.ratingNirf = ratingNirf;
    this.scoreCareers = scoreCareers;
    this.scoreNirf = scoreNirf;
    this.tableHeadCareers = tableHeadCareers;
    this.tableHeadNirf = tableHeadNirf;
    this.yearCareers = yearCareers;
    this.yearNirf = yearNirf;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankRateTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankRateTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the TableLayout root receive layout params suited to that parent.
    View root = inflater.inflate(R.layout.layout_rank_rate_table, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and only when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankRateTableBinding bind(@NonNull View rootView) {
    // Tracks the ID under test. For instance, if only score_nirf is absent, the block breaks with
    // id equal to R.id.score_nirf, and that name appears in the message.
    int id;
    // Lookups run in field declaration order, so when several views are missing the one reported
    // is the earliest in this sequence, for example rank_careers before year_nirf.
    missingId: {
      id = R.id.rank_careers;
      TextView rankCareers = rootView.findViewById(id);
      if (rankCareers == null) {
        break missingId;
      }

      id = R.id.rank_nirf;
      TextView rankNirf = rootView.findViewById(id);
      if (rankNirf == null) {
        break missingId;
      }

      id = R.id.rating_careers;
      TextView ratingCareers = rootView.findViewById(id);
      if (ratingCareers == null) {
        break missingId;
      }

      id = R.id.rating_nirf;
      TextView ratingNirf = rootView.findViewById(id);
      if (ratingNirf == null) {
        break missingId;
      }

      id = R.id.score_careers;
      TextView scoreCareers = rootView.findViewById(id);
      if (scoreCareers == null) {
        break missingId;
      }

      id = R.id.score_nirf;
      TextView scoreNirf = rootView.findViewById(id);
      if (scoreNirf == null) {
        break missingId;
      }

      id = R.id.table_head_careers;
      TableRow tableHeadCareers = rootView.findViewById(id);
      if (tableHeadCareers == null) {
        break missingId;
      }

      id = R.id.table_head_nirf;
      TableRow tableHeadNirf = rootView.findViewById(id);
      if (tableHeadNirf == null) {
        break missingId;
      }

      id = R.id.year_careers;
      TextView yearCareers = rootView.findViewById(id);
      if (yearCareers == null) {
        break missingId;
      }

      id = R.id.year_nirf;
      TextView yearNirf = rootView.findViewById(id);
      if (yearNirf == null) {
        break missingId;
      }

      // The TableLayout cast is checked only after all ten lookups have passed.
      return new LayoutRankRateTableBinding((TableLayout) rootView, rankCareers, rankNirf,
          ratingCareers, ratingNirf, scoreCareers, scoreNirf, tableHeadCareers, tableHeadNirf,
          yearCareers, yearNirf);
    }
    // Reached only when a break left the block, so the resource-name lookup costs nothing on the
    // success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

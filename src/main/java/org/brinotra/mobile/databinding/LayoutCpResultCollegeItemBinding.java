/*
 * Wraps the layout_cp_result_college_item layout and exposes its nine required children as final
 * public fields. inflate builds the view tree and hands it to bind, which checks children one by
 * one and calls the private constructor only when all are present, so a returned binding has no
 * null fields. The children mix plain TextViews with a CheckBox, a LinearLayout and a nested
 * RecyclerView, each found with its declared class; a view of a different class under the same id
 * fails at the assignment.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpResultCollegeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnBrochure;

  /**
   * Typed as CheckBox, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckBox btnCompare;

  @NonNull
  public final TextView btnCutOff;

  @NonNull
  public final LinearLayout layoutCollege;

  /**
   * Only the view is looked up here; nothing in this class sets a layout manager or adapter on it,
   * so whoever binds the item must do that.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCollege;

  @NonNull
  public final TextView txtCoursesChance;

  @NonNull
  public final TextView txtRanking;

  private LayoutCpResultCollegeItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnApply, @NonNull TextView btnBrochure, @NonNull CheckBox btnCompare,
      @NonNull TextView btnCutOff, @NonNull LinearLayout layoutCollege,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtCollege,
      @NonNull TextView txtCoursesChance, @NonNull TextView txtRanking) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBrochure = btnBrochure;
    this.btnCompare = btnCompare;
    this.btnCutOff = btnCutOff;
    this.layoutCollege = layoutCollege;
    this.recyclerView = recyclerView;
    this.txtCollege = txtCollege;
    this.txtCoursesChance = txtCoursesChance;
    this.txtRanking = txtRanking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpResultCollegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are ignored and nothing is
    // attached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpResultCollegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the layout params; the addView below
    // attaches when asked and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_cp_result_college_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already in the parent here, so a failing bind leaves
    // it attached.
    return bind(root);
  }

  @NonNull
  public static LayoutCpResultCollegeItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it still holds the id that was not found.
    int id;
    // The first missing child ends the search; for example, with both recycler_view and
    // txt_ranking absent, only recycler_view is named, because it is checked earlier.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_brochure;
      TextView btnBrochure = rootView.findViewById(id);
      if (btnBrochure == null) {
        break missingId;
      }

      id = R.id.btn_compare;
      CheckBox btnCompare = rootView.findViewById(id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.btn_cut_off;
      TextView btnCutOff = rootView.findViewById(id);
      if (btnCutOff == null) {
        break missingId;
      }

      id = R.id.layout_college;
      LinearLayout layoutCollege = rootView.findViewById(id);
      if (layoutCollege == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_college;
      TextView txtCollege = rootView.findViewById(id);
      if (txtCollege == null) {
        break missingId;
      }

      id = R.id.txt_courses_chance;
      TextView txtCoursesChance = rootView.findViewById(id);
      if (txtCoursesChance == null) {
        break missingId;
      }

      id = R.id.txt_ranking;
      TextView txtRanking = rootView.findViewById(id);
      if (txtRanking == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded, so every field of the returned binding is
      // non-null.
      return new LayoutCpResultCollegeItemBinding((FrameLayout) rootView, btnApply, btnBrochure,
          btnCompare, btnCutOff, layoutCollege, recyclerView, txtCollege, txtCoursesChance,
          txtRanking);
    }
    // getResourceName maps the int id to a readable name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

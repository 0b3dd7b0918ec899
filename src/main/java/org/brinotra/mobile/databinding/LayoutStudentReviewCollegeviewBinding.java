/*
 * Gives typed access to a review summary layout under a LinearLayout root. It holds four
 * ProgressBars (pBar_academics, pBar_infra, pBarPlacements, pBarVmoney), a further progress_bar
 * and an AppCompatRatingBar. bind resolves the six by id and builds the binding only if all exist.
 * inflate simply wraps bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutStudentReviewCollegeviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The resource ids mix styles: pBar_academics and pBar_infra use underscores, while
   * pBarPlacements and pBarVmoney do not, though the fields are all camel case. Renaming an id in
   * the layout needs the matching R.id change in bind.
   */
  @NonNull
  public final ProgressBar pBarAcademics;

  @NonNull
  public final ProgressBar pBarInfra;

  @NonNull
  public final ProgressBar pBarPlacements;

  @NonNull
  public final ProgressBar pBarVmoney;

  /**
   * Separate from the four pBar fields, but bind requires it like the others, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as AppCompatRatingBar, so the view with id ratingBar1 must be that class or a
   * subclass. Otherwise the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar1;

  private LayoutStudentReviewCollegeviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pBarAcademics, @NonNull ProgressBar pBarInfra,
      @NonNull ProgressBar pBarPlacements, @NonNull ProgressBar pBarVmoney,
      @NonNull ProgressBar progressBar, @NonNull AppCompatRatingBar ratingBar1) {
    this.rootView = rootView;
    this.pBarAcademics = pBarAcademics;
    this.pBarInfra = pBarInfra;
    this.pBarPlacements = pBarPlacements;
    this.pBarVmoney = pBarVmoney;
    this.progressBar = progressBar;
    this.ratingBar1 = ratingBar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudentReviewCollegeviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentReviewCollegeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the LinearLayout root itself comes back and can be cast in bind.
    View root = inflater.inflate(R.layout.layout_student_review_collegeview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentReviewCollegeviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pBar_academics;
      ProgressBar pBarAcademics = rootView.findViewById(id);
      if (pBarAcademics == null) {
        break missingId;
      }

      id = R.id.pBar_infra;
      ProgressBar pBarInfra = rootView.findViewById(id);
      if (pBarInfra == null) {
        break missingId;
      }

      id = R.id.pBarPlacements;
      ProgressBar pBarPlacements = rootView.findViewById(id);
      if (pBarPlacements == null) {
        break missingId;
      }

      id = R.id.pBarVmoney;
      ProgressBar pBarVmoney = rootView.findViewById(id);
      if (pBarVmoney == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      AppCompatRatingBar ratingBar1 = rootView.findViewById(id);
      if (ratingBar1 == null) {
        break missingId;
      }

      return new LayoutStudentReviewCollegeviewBinding((LinearLayout) rootView, pBarAcademics,
          pBarInfra, pBarPlacements, pBarVmoney, progressBar, ratingBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

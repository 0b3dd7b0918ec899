/*
 * Gives typed access to the views of the exam pattern layout: four text views and one nested
 * LinearLayout under a LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind, which finds each required view by id and builds a holder whose final fields are
 * set once in the private constructor. bind also works on an existing view tree, but it throws
 * rather than returning a partial holder when a view is missing.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamViewExamPatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examPatternTitle;

  @NonNull
  public final LinearLayout modeBlock1;

  @NonNull
  public final TextView titleQuestion;

  @NonNull
  public final TextView titleScore;

  @NonNull
  public final TextView topicsDetail;

  private LayoutExamViewExamPatternBinding(@NonNull LinearLayout rootView,
      @NonNull TextView examPatternTitle, @NonNull LinearLayout modeBlock1,
      @NonNull TextView titleQuestion, @NonNull TextView titleScore,
      @NonNull TextView topicsDetail) {
    this.rootView = rootView;
    this.examPatternTitle = examPatternTitle;
    this.modeBlock1 = modeBlock1;
    this.titleQuestion = titleQuestion;
    this.titleScore = titleScore;
    this.topicsDetail = topicsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamViewExamPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller places the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamViewExamPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; the parent, if given,
    // only supplies layout params, and attachToParent then needs it non-null for addView.
    View root = inflater.inflate(R.layout.layout_exam_view_exam_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamViewExamPatternBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.exam_pattern_title;
      TextView examPatternTitle = rootView.findViewById(id);
      if (examPatternTitle == null) {
        break missingId;
      }

      id = R.id.mode_block1;
      // Typed as LinearLayout, unlike the text views around it; if the view with this id is
      // another type, the assignment throws ClassCastException instead of reaching the null check.
      LinearLayout modeBlock1 = rootView.findViewById(id);
      if (modeBlock1 == null) {
        break missingId;
      }

      id = R.id.title_question;
      TextView titleQuestion = rootView.findViewById(id);
      if (titleQuestion == null) {
        break missingId;
      }

      id = R.id.title_score;
      TextView titleScore = rootView.findViewById(id);
      if (titleScore == null) {
        break missingId;
      }

      id = R.id.topics_detail;
      TextView topicsDetail = rootView.findViewById(id);
      if (topicsDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every lookup has passed; a root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new LayoutExamViewExamPatternBinding((LinearLayout) rootView, examPatternTitle,
          modeBlock1, titleQuestion, titleScore, topicsDetail);
    }
    // Example: a tree with exam_pattern_title but no mode_block1 stops at the second lookup, and
    // the NullPointerException message carries the resource name of mode_block1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

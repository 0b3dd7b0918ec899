/*
 * Binds the content_report_question_answer layout and exposes only its root ConstraintLayout,
 * because no child view is referenced by ID here. inflate creates the tree and bind wraps it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Generated binding for {@code R.layout.content_report_question_answer}.
 */
public final class ContentReportQuestionAnswerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ContentReportQuestionAnswerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentReportQuestionAnswerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentReportQuestionAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_report_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentReportQuestionAnswerBinding bind(View rootView) {
    // bind does no lookups, so this explicit check is what rejects a null view. A root of any
    // other type fails at the ConstraintLayout cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentReportQuestionAnswerBinding((ConstraintLayout) rootView);
  }
}

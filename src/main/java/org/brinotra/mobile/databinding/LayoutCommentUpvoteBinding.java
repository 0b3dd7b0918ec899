/*
 * Binds the comment and upvote row, whose LinearLayout root is exposed both through getRoot and as
 * layoutCommentButton. bind checks two text views by ID in order, and any absent one aborts with a
 * NullPointerException naming that ID.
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

public final class LayoutCommentUpvoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root itself, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutCommentButton;

  @NonNull
  public final TextView qnaAnsUpvote;

  @NonNull
  public final TextView qnaCommentBtn;

  private LayoutCommentUpvoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCommentButton, @NonNull TextView qnaAnsUpvote,
      @NonNull TextView qnaCommentBtn) {
    this.rootView = rootView;
    this.layoutCommentButton = layoutCommentButton;
    this.qnaAnsUpvote = qnaAnsUpvote;
    this.qnaCommentBtn = qnaCommentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentUpvoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentUpvoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comment_upvote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentUpvoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout layoutCommentButton = (LinearLayout) rootView;

      id = R.id.qna_ans_upvote;
      TextView qnaAnsUpvote = rootView.findViewById(id);
      if (qnaAnsUpvote == null) {
        break missingId;
      }

      id = R.id.qna_comment_btn;
      TextView qnaCommentBtn = rootView.findViewById(id);
      if (qnaCommentBtn == null) {
        break missingId;
      }

      return new LayoutCommentUpvoteBinding((LinearLayout) rootView, layoutCommentButton,
          qnaAnsUpvote, qnaCommentBtn);
    }
    // The first failed lookup decides the message: if qna_ans_upvote is absent, qna_comment_btn is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

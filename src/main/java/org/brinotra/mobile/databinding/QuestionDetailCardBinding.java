/*
 * Inflates or wraps the question_detail_card layout and keeps one typed, final reference to each
 * of its ten required child views, so callers need no lookups of their own. Both inflate overloads
 * end in bind. bind finds each child by ID under a LinearLayout root. It either returns a fully
 * populated instance or throws, naming the first ID it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class QuestionDetailCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editDeleteOptBtn;

  @NonNull
  public final View greenBar;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView qnaAnsButton;

  @NonNull
  public final TextView qnaFollowBtn;

  @NonNull
  public final TextView tvHeaderAnswer;

  @NonNull
  public final TextView tvHeaderFollows;

  @NonNull
  public final TextView tvHeaderTime;

  @NonNull
  public final TextView tvQuestionDescription;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * Private, so instances come only from bind, after every lookup has passed; nothing here checks
   * the arguments again.
   */
  private QuestionDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editDeleteOptBtn, @NonNull View greenBar,
      @NonNull LinearLayout layoutShare, @NonNull TextView qnaAnsButton,
      @NonNull TextView qnaFollowBtn, @NonNull TextView tvHeaderAnswer,
      @NonNull TextView tvHeaderFollows, @NonNull TextView tvHeaderTime,
      @NonNull TextView tvQuestionDescription, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.editDeleteOptBtn = editDeleteOptBtn;
    this.greenBar = greenBar;
    this.layoutShare = layoutShare;
    this.qnaAnsButton = qnaAnsButton;
    this.qnaFollowBtn = qnaFollowBtn;
    this.tvHeaderAnswer = tvHeaderAnswer;
    this.tvHeaderFollows = tvHeaderFollows;
    this.tvHeaderTime = tvHeaderTime;
    this.tvQuestionDescription = tvQuestionDescription;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build layout params for the root, so layout_
   * attributes on the layout's root element are not applied until the caller adds the view with
   * params.
   */
  @NonNull
  public static QuestionDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent is passed only so the root's layout params come from it,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.question_detail_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is looked up in a fixed order, and the first null result ends the search,
   * so a layout missing several IDs reports only the earliest. Example: with green_bar and
   * tv_header_time both absent, editDeleteOptBtn is found, green_bar fails, and the message names
   * green_bar. A child whose class differs from its declared type fails the assignment with
   * ClassCastException instead.
   */
  @NonNull
  public static QuestionDetailCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    // Every break jumps past the return to the throw, so the throw is reached only on a failed
    // lookup.
    missingId: {
      id = R.id.editDeleteOptBtn;
      ImageView editDeleteOptBtn = rootView.findViewById(id);
      if (editDeleteOptBtn == null) {
        break missingId;
      }

      id = R.id.green_bar;
      View greenBar = rootView.findViewById(id);
      if (greenBar == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.qna_ans_button;
      TextView qnaAnsButton = rootView.findViewById(id);
      if (qnaAnsButton == null) {
        break missingId;
      }

      id = R.id.qna_follow_btn;
      TextView qnaFollowBtn = rootView.findViewById(id);
      if (qnaFollowBtn == null) {
        break missingId;
      }

      id = R.id.tv_header_answer;
      TextView tvHeaderAnswer = rootView.findViewById(id);
      if (tvHeaderAnswer == null) {
        break missingId;
      }

      id = R.id.tv_header_follows;
      TextView tvHeaderFollows = rootView.findViewById(id);
      if (tvHeaderFollows == null) {
        break missingId;
      }

      id = R.id.tv_header_time;
      TextView tvHeaderTime = rootView.findViewById(id);
      if (tvHeaderTime == null) {
        break missingId;
      }

      id = R.id.tv_question_description;
      TextView tvQuestionDescription = rootView.findViewById(id);
      if (tvQuestionDescription == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new QuestionDetailCardBinding((LinearLayout) rootView, editDeleteOptBtn, greenBar,
          layoutShare, qnaAnsButton, qnaFollowBtn, tvHeaderAnswer, tvHeaderFollows, tvHeaderTime,
          tvQuestionDescription, tvQuestionTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

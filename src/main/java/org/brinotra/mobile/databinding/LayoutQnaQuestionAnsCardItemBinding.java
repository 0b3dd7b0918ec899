/*
 * Inflates or wraps the layout_qna_question_ans_card_item layout and holds typed references to its
 * FrameLayout root and thirteen of its child views. Both inflate overloads end in bind, and bind
 * can also be called directly on a view that was inflated elsewhere. bind looks up each required
 * id in a fixed order and stops at the first one it cannot find, so any instance it returns has
 * every field set. The fields are final, so a binding keeps the same views for its whole life.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQnaQuestionAnsCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from R.id.badge_1; badge2 through badge5 come from badge_2 through badge_5 in the same
   * way.
   */
  @NonNull
  public final ImageView badge1;

  @NonNull
  public final ImageView badge2;

  @NonNull
  public final ImageView badge3;

  @NonNull
  public final ImageView badge4;

  @NonNull
  public final ImageView badge5;

  @NonNull
  public final TextView textAgo;

  @NonNull
  public final TextView textAnswer;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView textViewMore;

  @NonNull
  public final TextView textViews;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private LayoutQnaQuestionAnsCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView badge1, @NonNull ImageView badge2, @NonNull ImageView badge3,
      @NonNull ImageView badge4, @NonNull ImageView badge5, @NonNull TextView textAgo,
      @NonNull TextView textAnswer, @NonNull TextView textQuestion, @NonNull TextView textRole,
      @NonNull TextView textUser, @NonNull TextView textViewMore, @NonNull TextView textViews,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.badge5 = badge5;
    this.textAgo = textAgo;
    this.textAnswer = textAnswer;
    this.textQuestion = textQuestion;
    this.textRole = textRole;
    this.textUser = textUser;
    this.textViewMore = textViewMore;
    this.textViews = textViews;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQnaQuestionAnsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQnaQuestionAnsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and parent only supplies LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_qna_question_ans_card_item, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQnaQuestionAnsCardItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the
    // exception; the success path returns from inside the block.
    missingId: {
      id = R.id.badge_1;
      ImageView badge1 = rootView.findViewById(id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.badge_2;
      ImageView badge2 = rootView.findViewById(id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.badge_3;
      ImageView badge3 = rootView.findViewById(id);
      if (badge3 == null) {
        break missingId;
      }

      id = R.id.badge_4;
      ImageView badge4 = rootView.findViewById(id);
      if (badge4 == null) {
        break missingId;
      }

      id = R.id.badge_5;
      ImageView badge5 = rootView.findViewById(id);
      if (badge5 == null) {
        break missingId;
      }

      id = R.id.text_ago;
      TextView textAgo = rootView.findViewById(id);
      if (textAgo == null) {
        break missingId;
      }

      id = R.id.text_answer;
      TextView textAnswer = rootView.findViewById(id);
      if (textAnswer == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_role;
      TextView textRole = rootView.findViewById(id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = rootView.findViewById(id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.text_view_more;
      TextView textViewMore = rootView.findViewById(id);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.text_views;
      TextView textViews = rootView.findViewById(id);
      if (textViews == null) {
        break missingId;
      }

      // Checked last, so if both this view and an earlier one are absent, the earlier id is the
      // one reported.
      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a layout whose root is not a FrameLayout
      // fails here with ClassCastException.
      return new LayoutQnaQuestionAnsCardItemBinding((FrameLayout) rootView, badge1, badge2, badge3,
          badge4, badge5, textAgo, textAnswer, textQuestion, textRole, textUser, textViewMore,
          textViews, thumbnail);
    }
    // Example: if badge_3 is absent, id still equals R.id.badge_3, getResourceName returns a name
    // of the form "<package>:id/badge_3", and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_qna_topic_item layout, rooted in a CardView, to three TextViews found under
 * btn_follow, text_question_count and text_topic_name. Instances come only from bind, reached
 * either directly or through one of the inflate overloads, and each instance holds all three views
 * non-null. The one-argument inflate returns a detached view for the caller to place in a
 * container.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQnaTopicItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView textQuestionCount;

  @NonNull
  public final TextView textTopicName;

  private LayoutQnaTopicItemBinding(@NonNull CardView rootView, @NonNull TextView btnFollow,
      @NonNull TextView textQuestionCount, @NonNull TextView textTopicName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.textQuestionCount = textQuestionCount;
    this.textTopicName = textTopicName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQnaTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQnaTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the CardView itself even when a parent
    // is given.
    View root = inflater.inflate(R.layout.layout_qna_topic_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQnaTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btn_follow, text_question_count, text_topic_name, and the first
      // one missing decides which id is reported.
      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.text_question_count;
      TextView textQuestionCount = rootView.findViewById(id);
      if (textQuestionCount == null) {
        break missingId;
      }

      id = R.id.text_topic_name;
      TextView textTopicName = rootView.findViewById(id);
      if (textTopicName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root throws
      // ClassCastException here.
      return new LayoutQnaTopicItemBinding((CardView) rootView, btnFollow, textQuestionCount,
          textTopicName);
    }
    // Turns the numeric id left in id into its resource name, so the exception shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

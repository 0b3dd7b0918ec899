/*
 * Binds the layout_qna_widget_question_view layout, rooted in a RelativeLayout, to fourteen typed
 * fields. Thirteen come from findViewById lookups in bind, while cardViewContainer is not looked
 * up at all but is the root itself, so it and getRoot() return the same object. Both inflate
 * overloads end in bind, which fails on the first missing id. Unlike the other ids here,
 * btnWriteAns uses a camel-case resource id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQnaWidgetQuestionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWriteAns;

  /**
   * Same object as rootView; a change made through either field affects the one root view.
   */
  @NonNull
  public final RelativeLayout cardViewContainer;

  @NonNull
  public final LinearLayout layoutAnsDetail;

  @NonNull
  public final LinearLayout layoutQnaTitleQuest;

  @NonNull
  public final LinearLayout parentAnsView;

  @NonNull
  public final LinearLayout parentQuestionView;

  @NonNull
  public final TextView qnaAnsDetail;

  @NonNull
  public final TextView qnaAnsTime;

  @NonNull
  public final View qnaDivider1;

  @NonNull
  public final View qnaDivider2;

  @NonNull
  public final View qnaDivider5;

  @NonNull
  public final TextView qnaTitleQuest;

  @NonNull
  public final TextView qnaUserName;

  @NonNull
  public final ImageView userImage;

  /**
   * Receives the root twice, once as rootView and once as cardViewContainer, both from bind.
   */
  private LayoutQnaWidgetQuestionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnWriteAns, @NonNull RelativeLayout cardViewContainer,
      @NonNull LinearLayout layoutAnsDetail, @NonNull LinearLayout layoutQnaTitleQuest,
      @NonNull LinearLayout parentAnsView, @NonNull LinearLayout parentQuestionView,
      @NonNull TextView qnaAnsDetail, @NonNull TextView qnaAnsTime, @NonNull View qnaDivider1,
      @NonNull View qnaDivider2, @NonNull View qnaDivider5, @NonNull TextView qnaTitleQuest,
      @NonNull TextView qnaUserName, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.btnWriteAns = btnWriteAns;
    this.cardViewContainer = cardViewContainer;
    this.layoutAnsDetail = layoutAnsDetail;
    this.layoutQnaTitleQuest = layoutQnaTitleQuest;
    this.parentAnsView = parentAnsView;
    this.parentQuestionView = parentQuestionView;
    this.qnaAnsDetail = qnaAnsDetail;
    this.qnaAnsTime = qnaAnsTime;
    this.qnaDivider1 = qnaDivider1;
    this.qnaDivider2 = qnaDivider2;
    this.qnaDivider5 = qnaDivider5;
    this.qnaTitleQuest = qnaTitleQuest;
    this.qnaUserName = qnaUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQnaWidgetQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQnaWidgetQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the RelativeLayout root and parent
    // only provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_qna_widget_question_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQnaWidgetQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup before the root cast below, so a missing btnWriteAns is reported
      // even if the root has the wrong type.
      id = R.id.btnWriteAns;
      TextView btnWriteAns = rootView.findViewById(id);
      if (btnWriteAns == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no null check; if the root is not a
      // RelativeLayout this cast throws ClassCastException before any later id is checked.
      RelativeLayout cardViewContainer = (RelativeLayout) rootView;

      id = R.id.layout_ans_detail;
      LinearLayout layoutAnsDetail = rootView.findViewById(id);
      if (layoutAnsDetail == null) {
        break missingId;
      }

      id = R.id.layout_qna_title_quest;
      LinearLayout layoutQnaTitleQuest = rootView.findViewById(id);
      if (layoutQnaTitleQuest == null) {
        break missingId;
      }

      id = R.id.parent_ans_view;
      LinearLayout parentAnsView = rootView.findViewById(id);
      if (parentAnsView == null) {
        break missingId;
      }

      id = R.id.parent_question_view;
      LinearLayout parentQuestionView = rootView.findViewById(id);
      if (parentQuestionView == null) {
        break missingId;
      }

      id = R.id.qna_ans_detail;
      TextView qnaAnsDetail = rootView.findViewById(id);
      if (qnaAnsDetail == null) {
        break missingId;
      }

      id = R.id.qna_ans_time;
      TextView qnaAnsTime = rootView.findViewById(id);
      if (qnaAnsTime == null) {
        break missingId;
      }

      // qna_divider_1, qna_divider_2 and qna_divider_5 are the only divider ids bound, and each is
      // typed as plain View.
      id = R.id.qna_divider_1;
      View qnaDivider1 = rootView.findViewById(id);
      if (qnaDivider1 == null) {
        break missingId;
      }

      id = R.id.qna_divider_2;
      View qnaDivider2 = rootView.findViewById(id);
      if (qnaDivider2 == null) {
        break missingId;
      }

      id = R.id.qna_divider_5;
      View qnaDivider5 = rootView.findViewById(id);
      if (qnaDivider5 == null) {
        break missingId;
      }

      id = R.id.qna_title_quest;
      TextView qnaTitleQuest = rootView.findViewById(id);
      if (qnaTitleQuest == null) {
        break missingId;
      }

      id = R.id.qna_user_name;
      TextView qnaUserName = rootView.findViewById(id);
      if (qnaUserName == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field for the constructor is non-null.
      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast a second time here; this cast cannot fail, because the same cast already
      // succeeded when cardViewContainer was set.
      return new LayoutQnaWidgetQuestionViewBinding((RelativeLayout) rootView, btnWriteAns,
          cardViewContainer, layoutAnsDetail, layoutQnaTitleQuest, parentAnsView, parentQuestionView,
          qnaAnsDetail, qnaAnsTime, qnaDivider1, qnaDivider2, qnaDivider5, qnaTitleQuest,
          qnaUserName, userImage);
    }
    // Example: if qna_ans_time is missing, id equals R.id.qna_ans_time, and the message becomes
    // "Missing required view with ID: " followed by "<package>:id/qna_ans_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one list-row layout, rooted at a RelativeLayout, to typed references for its card
 * container, draft label, question and answer text views, user image and name, topics
 * RecyclerView, vote and share sections and two dividers. The inflate methods build the view
 * hierarchy and hand it to bind. Bind looks up each child by ID in a fixed order and stops at the
 * first one that is absent. A successful bind fills every public field, so callers can use them
 * without null checks, and a partial layout never yields an instance.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentAnswerDraftListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final TextView draft;

  @NonNull
  public final LinearLayout layoutAnsDetail;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutQnaTitleQuest;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutUpDownVote;

  @NonNull
  public final LinearLayout parentAnsView;

  @NonNull
  public final LinearLayout parentQuestionView;

  /**
   * Typed as a plain View because bind only requires the view to exist and never casts it to a
   * subclass.
   */
  @NonNull
  public final View qnaDivider2;

  @NonNull
  public final View qnaDivider5;

  @NonNull
  public final RecyclerView recyclerViewTopics;

  @NonNull
  public final TextView tvAnswerDescription;

  @NonNull
  public final TextView tvQuestionDescription;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Private, so it is only reached through bind, which passes views it has already checked for
   * null; that is what keeps the NonNull fields true.
   */
  private FragmentAnswerDraftListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull TextView draft,
      @NonNull LinearLayout layoutAnsDetail, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutQnaTitleQuest, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutUpDownVote, @NonNull LinearLayout parentAnsView,
      @NonNull LinearLayout parentQuestionView, @NonNull View qnaDivider2,
      @NonNull View qnaDivider5, @NonNull RecyclerView recyclerViewTopics,
      @NonNull TextView tvAnswerDescription, @NonNull TextView tvQuestionDescription,
      @NonNull TextView tvQuestionTitle, @NonNull ImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.draft = draft;
    this.layoutAnsDetail = layoutAnsDetail;
    this.layoutParent = layoutParent;
    this.layoutQnaTitleQuest = layoutQnaTitleQuest;
    this.layoutShare = layoutShare;
    this.layoutUpDownVote = layoutUpDownVote;
    this.parentAnsView = parentAnsView;
    this.parentQuestionView = parentQuestionView;
    this.qnaDivider2 = qnaDivider2;
    this.qnaDivider5 = qnaDivider5;
    this.recyclerViewTopics = recyclerViewTopics;
    this.tvAnswerDescription = tvAnswerDescription;
    this.tvQuestionDescription = tvQuestionDescription;
    this.tvQuestionTitle = tvQuestionTitle;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerDraftListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerDraftListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot is false here so that attaching is
    // a separate, optional step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_answer_draft_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerDraftListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found.
    // For example, if card_view_container is absent, the report names card_view_container and none
    // of the later sixteen-lookup sequence runs.
    missingId: {
      id = R.id.card_view_container;
      CardView cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.draft;
      TextView draft = rootView.findViewById(id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.layout_ans_detail;
      LinearLayout layoutAnsDetail = rootView.findViewById(id);
      if (layoutAnsDetail == null) {
        break missingId;
      }

      // The root itself is used here without an ID check. The cast throws ClassCastException, not
      // the missing-view exception, if the layout's root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_qna_title_quest;
      LinearLayout layoutQnaTitleQuest = rootView.findViewById(id);
      if (layoutQnaTitleQuest == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_up_down_vote;
      LinearLayout layoutUpDownVote = rootView.findViewById(id);
      if (layoutUpDownVote == null) {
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

      id = R.id.recyclerView_topics;
      RecyclerView recyclerViewTopics = rootView.findViewById(id);
      if (recyclerViewTopics == null) {
        break missingId;
      }

      id = R.id.tv_answer_description;
      TextView tvAnswerDescription = rootView.findViewById(id);
      if (tvAnswerDescription == null) {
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

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all sixteen ID lookups succeeded. The root is cast again for the
      // rootView field, so rootView and layoutParent are the same object.
      return new FragmentAnswerDraftListViewBinding((RelativeLayout) rootView, cardViewContainer,
          draft, layoutAnsDetail, layoutParent, layoutQnaTitleQuest, layoutShare, layoutUpDownVote,
          parentAnsView, parentQuestionView, qnaDivider2, qnaDivider5, recyclerViewTopics,
          tvAnswerDescription, tvQuestionDescription, tvQuestionTitle, userImage, userName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It runs
    // only on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of one question card layout into final fields that are set once and never
 * reassigned. inflate turns the layout into a view tree and hands its root to bind, which can also
 * be used alone on an existing root. bind searches the tree for each required id in a fixed order
 * and throws on the first one it cannot find. When all are present, it calls the private
 * constructor with them and with the root cast to RelativeLayout.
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

public final class AdapterLayoutQuestionCardBinding implements ViewBinding {
  /**
   * This is the root of the card. bind stores the same object in layoutParent, so both fields
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWriteAns;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final View dividerAboveWriteAns;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout layoutAnsDetail;

  @NonNull
  public final LinearLayout layoutEditDelete;

  @NonNull
  public final LinearLayout layoutFollowersDetails;

  /**
   * Set from the root itself rather than from a lookup, so it is present even though no id is
   * searched for it.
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
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout parentAnsView;

  @NonNull
  public final LinearLayout parentQuestionView;

  @NonNull
  public final TextView qnaAnsButton;

  @NonNull
  public final TextView qnaAnsDetail;

  @NonNull
  public final TextView qnaAnsTime;

  @NonNull
  public final TextView qnaAnsUpvoteCount;

  @NonNull
  public final TextView qnaAnswerCount;

  @NonNull
  public final TextView qnaCommentCount;

  @NonNull
  public final TextView qnaDescQuest;

  @NonNull
  public final View qnaDivider1;

  @NonNull
  public final View qnaDivider2;

  @NonNull
  public final View qnaDivider5;

  @NonNull
  public final TextView qnaFollowBtn;

  @NonNull
  public final TextView qnaQuestEdit;

  @NonNull
  public final TextView qnaTitleQuest;

  @NonNull
  public final TextView qnaUserName;

  @NonNull
  public final TextView questFollowerCount;

  /**
   * The view is only located here. Nothing in this class gives it an adapter, which it needs
   * before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerViewTopics;

  @NonNull
  public final TextView txtAskTime;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ImageView userImage;

  /**
   * Private and only called from bind after every lookup has succeeded, which is what lets each
   * parameter be marked non-null.
   */
  private AdapterLayoutQuestionCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnWriteAns, @NonNull CardView cardViewContainer,
      @NonNull View dividerAboveWriteAns, @NonNull ImageView imgUser,
      @NonNull LinearLayout layoutAnsDetail, @NonNull LinearLayout layoutEditDelete,
      @NonNull LinearLayout layoutFollowersDetails, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutQnaTitleQuest, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutUpDownVote, @NonNull LinearLayout layoutUserInfo,
      @NonNull LinearLayout parentAnsView, @NonNull LinearLayout parentQuestionView,
      @NonNull TextView qnaAnsButton, @NonNull TextView qnaAnsDetail,
      @NonNull TextView qnaAnsTime, @NonNull TextView qnaAnsUpvoteCount,
      @NonNull TextView qnaAnswerCount, @NonNull TextView qnaCommentCount,
      @NonNull TextView qnaDescQuest, @NonNull View qnaDivider1, @NonNull View qnaDivider2,
      @NonNull View qnaDivider5, @NonNull TextView qnaFollowBtn, @NonNull TextView qnaQuestEdit,
      @NonNull TextView qnaTitleQuest, @NonNull TextView qnaUserName,
      @NonNull TextView questFollowerCount, @NonNull RecyclerView recyclerViewTopics,
      @NonNull TextView txtAskTime, @NonNull TextView txtUserName, @NonNull ImageView userImage) {
    // Each assignment stores a reference, so the fields and the inflated tree share the same view
    // objects, and changes through a field show on screen.
    this.rootView = rootView;
    this.btnWriteAns = btnWriteAns;
    this.cardViewContainer = cardViewContainer;
    this.dividerAboveWriteAns = dividerAboveWriteAns;
    this.imgUser = imgUser;
    this.layoutAnsDetail = layoutAnsDetail;
    this.layoutEditDelete = layoutEditDelete;
    this.layoutFollowersDetails = layoutFollowersDetails;
    this.layoutParent = layoutParent;
    this.layoutQnaTitleQuest = layoutQnaTitleQuest;
    this.layoutShare = layoutShare;
    this.layoutUpDownVote = layoutUpDownVote;
    this.layoutUserInfo = layoutUserInfo;
    this.parentAnsView = parentAnsView;
    this.parentQuestionView = parentQuestionView;
    this.qnaAnsButton = qnaAnsButton;
    this.qnaAnsDetail = qnaAnsDetail;
    this.qnaAnsTime = qnaAnsTime;
    this.qnaAnsUpvoteCount = qnaAnsUpvoteCount;
    this.qnaAnswerCount = qnaAnswerCount;
    this.qnaCommentCount = qnaCommentCount;
    this.qnaDescQuest = qnaDescQuest;
    this.qnaDivider1 = qnaDivider1;
    this.qnaDivider2 = qnaDivider2;
    this.qnaDivider5 = qnaDivider5;
    this.qnaFollowBtn = qnaFollowBtn;
    this.qnaQuestEdit = qnaQuestEdit;
    this.qnaTitleQuest = qnaTitleQuest;
    this.qnaUserName = qnaUserName;
    this.questFollowerCount = questFollowerCount;
    this.recyclerViewTopics = recyclerViewTopics;
    this.txtAskTime = txtAskTime;
    this.txtUserName = txtUserName;
    this.userImage = userImage;
  }

  /**
   * Returns the root passed in by bind, typed as RelativeLayout rather than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is left unattached until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it. Setting attach
    // to false keeps the return value as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_layout_question_card, parent, false);
    // Attaching by hand keeps the root for bind, and a true flag requires a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutQuestionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks here to the throw below and skips the rest. id is
    // updated before each search, so it always holds the id of the failing lookup.
    missingId: {
      // Each search starts at rootView and includes it, covering its whole subtree; if an id
      // occurs twice, the first match found wins.
      id = R.id.btnWriteAns;
      TextView btnWriteAns = rootView.findViewById(id);
      if (btnWriteAns == null) {
        break missingId;
      }

      id = R.id.card_view_container;
      CardView cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      // Id names mix styles, such as divider_aboveWriteAns and layoutEditDelete. Each R.id
      // constant is spelled exactly as in the layout, so renaming an id there changes the constant
      // this code must use.
      id = R.id.divider_aboveWriteAns;
      View dividerAboveWriteAns = rootView.findViewById(id);
      if (dividerAboveWriteAns == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout_ans_detail;
      LinearLayout layoutAnsDetail = rootView.findViewById(id);
      if (layoutAnsDetail == null) {
        break missingId;
      }

      id = R.id.layoutEditDelete;
      LinearLayout layoutEditDelete = rootView.findViewById(id);
      if (layoutEditDelete == null) {
        break missingId;
      }

      id = R.id.layout_followers_details;
      LinearLayout layoutFollowersDetails = rootView.findViewById(id);
      if (layoutFollowersDetails == null) {
        break missingId;
      }

      // The root is cast between lookups. If it is not a RelativeLayout, the error is a
      // ClassCastException here, after seven lookups have succeeded and before
      // layout_qna_title_quest is searched.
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

      id = R.id.layoutUserInfo;
      LinearLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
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

      id = R.id.qna_ans_button;
      TextView qnaAnsButton = rootView.findViewById(id);
      if (qnaAnsButton == null) {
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

      id = R.id.qna_ans_upvote_count;
      TextView qnaAnsUpvoteCount = rootView.findViewById(id);
      if (qnaAnsUpvoteCount == null) {
        break missingId;
      }

      id = R.id.qna_answer_count;
      TextView qnaAnswerCount = rootView.findViewById(id);
      if (qnaAnswerCount == null) {
        break missingId;
      }

      id = R.id.qna_comment_count;
      TextView qnaCommentCount = rootView.findViewById(id);
      if (qnaCommentCount == null) {
        break missingId;
      }

      id = R.id.qna_desc_quest;
      TextView qnaDescQuest = rootView.findViewById(id);
      if (qnaDescQuest == null) {
        break missingId;
      }

      // The three dividers are typed as plain View, so any view class under these ids passes the
      // assignment.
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

      id = R.id.qna_follow_btn;
      TextView qnaFollowBtn = rootView.findViewById(id);
      if (qnaFollowBtn == null) {
        break missingId;
      }

      id = R.id.qna_quest_edit;
      TextView qnaQuestEdit = rootView.findViewById(id);
      if (qnaQuestEdit == null) {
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

      id = R.id.quest_follower_count;
      TextView questFollowerCount = rootView.findViewById(id);
      if (questFollowerCount == null) {
        break missingId;
      }

      // The generic findViewById casts to RecyclerView on assignment. A view of another class
      // under recyclerView_topics ends in a ClassCastException rather than the missing-id error.
      id = R.id.recyclerView_topics;
      RecyclerView recyclerViewTopics = rootView.findViewById(id);
      if (recyclerViewTopics == null) {
        break missingId;
      }

      id = R.id.txtAskTime;
      TextView txtAskTime = rootView.findViewById(id);
      if (txtAskTime == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id from btnWriteAns to
      // user_image was found.
      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbouring parameters
      // share the type TextView, so a swap would still compile and bind the wrong views.
      return new AdapterLayoutQuestionCardBinding((RelativeLayout) rootView, btnWriteAns,
          cardViewContainer, dividerAboveWriteAns, imgUser, layoutAnsDetail, layoutEditDelete,
          layoutFollowersDetails, layoutParent, layoutQnaTitleQuest, layoutShare, layoutUpDownVote,
          layoutUserInfo, parentAnsView, parentQuestionView, qnaAnsButton, qnaAnsDetail, qnaAnsTime,
          qnaAnsUpvoteCount, qnaAnswerCount, qnaCommentCount, qnaDescQuest, qnaDivider1, qnaDivider2,
          qnaDivider5, qnaFollowBtn, qnaQuestEdit, qnaTitleQuest, qnaUserName, questFollowerCount,
          recyclerViewTopics, txtAskTime, txtUserName, userImage);
    }
    // id is the value left by the failed lookup. For example, if qna_follow_btn is absent, id
    // equals R.id.qna_follow_btn, and the message ends with its name in the form
    // package:id/qna_follow_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

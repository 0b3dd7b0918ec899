/*
 * Binds the views of the activity_question_detail layout to named fields. inflate merely creates
 * the tree and funnels into bind. bind resolves nineteen child IDs beneath the root in a fixed
 * order and only then calls the private constructor, so a returned binding has every field set. A
 * layout lacking any of these IDs makes bind throw, naming the first absent one, and later IDs are
 * not looked at.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  /**
   * The RelativeLayout handed to bind. It differs from rootLayout, which is a FrameLayout found
   * beneath it by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerAnswer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserPic;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout llAnswerLayout;

  /**
   * Typed as plain View, so whatever widget carries this ID satisfies the lookup; the same holds
   * for upperSeparator.
   */
  @NonNull
  public final View lowerSeparator;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  /**
   * Found through R.id.recyclerView, a different resource ID from the R.id.recycler_view used by
   * the list screen's binding, so renaming one does not affect the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * A ViewStub leaves the hierarchy once inflated, so this field keeps pointing at the detached
   * stub and cannot be inflated a second time.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvFooterAnswer;

  @NonNull
  public final TextView tvFooterFollow;

  @NonNull
  public final TextView tvHeaderTime;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View upperSeparator;

  private ActivityQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerAnswer, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull ImageView ivUserPic, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout llAnswerLayout, @NonNull View lowerSeparator,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout pathToolbarlayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootLayout,
      @NonNull ViewStub stubError, @NonNull Toolbar toolBar, @NonNull TextView tvFooterAnswer,
      @NonNull TextView tvFooterFollow, @NonNull TextView tvHeaderTime, @NonNull TextView tvRole,
      @NonNull TextView tvUsername, @NonNull View upperSeparator) {
    this.rootView = rootView;
    this.headerAnswer = headerAnswer;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivUserPic = ivUserPic;
    this.layoutFooter = layoutFooter;
    this.llAnswerLayout = llAnswerLayout;
    this.lowerSeparator = lowerSeparator;
    this.parentLayout = parentLayout;
    this.pathToolbarlayout = pathToolbarlayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.stubError = stubError;
    this.toolBar = toolBar;
    this.tvFooterAnswer = tvFooterAnswer;
    this.tvFooterFollow = tvFooterFollow;
    this.tvHeaderTime = tvHeaderTime;
    this.tvRole = tvRole;
    this.tvUsername = tvUsername;
    this.upperSeparator = upperSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; with attachment it would
    // return parent, and bind would search from the wrong view. addView afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so at any break it names the view just found missing.
    int id;
    // Every failed lookup leaves this block through break, and the block itself ends in a return.
    // With header_answer, iv_back and iv_share present but iv_user_pic absent, the block exits
    // with id equal to R.id.iv_user_pic, and the fifteen later IDs are not checked.
    missingId: {
      id = R.id.header_answer;
      LinearLayout headerAnswer = rootView.findViewById(id);
      if (headerAnswer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      ImageView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.ll_answer_layout;
      LinearLayout llAnswerLayout = rootView.findViewById(id);
      if (llAnswerLayout == null) {
        break missingId;
      }

      id = R.id.lowerSeparator;
      View lowerSeparator = rootView.findViewById(id);
      if (lowerSeparator == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_footer_answer;
      TextView tvFooterAnswer = rootView.findViewById(id);
      if (tvFooterAnswer == null) {
        break missingId;
      }

      id = R.id.tv_footer_follow;
      TextView tvFooterFollow = rootView.findViewById(id);
      if (tvFooterFollow == null) {
        break missingId;
      }

      id = R.id.tv_header_time;
      TextView tvHeaderTime = rootView.findViewById(id);
      if (tvHeaderTime == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.upperSeparator;
      View upperSeparator = rootView.findViewById(id);
      if (upperSeparator == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a RelativeLayout is detected only
      // once every child exists. It surfaces as a ClassCastException rather than the missing-ID
      // message.
      return new ActivityQuestionDetailBinding((RelativeLayout) rootView, headerAnswer, ivBack,
          ivShare, ivUserPic, layoutFooter, llAnswerLayout, lowerSeparator, parentLayout,
          pathToolbarlayout, recyclerView, rootLayout, stubError, toolBar, tvFooterAnswer,
          tvFooterFollow, tvHeaderTime, tvRole, tvUsername, upperSeparator);
    }
    // getResourceName expands the numeric ID into its package:type/entry form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

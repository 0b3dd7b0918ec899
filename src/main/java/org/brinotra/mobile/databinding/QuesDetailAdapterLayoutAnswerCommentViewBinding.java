/*
 * Binds the ques_detail_adapter_layout_answer_comment_view layout, a LinearLayout root that
 * carries a commenter's picture, name, role, badges, comment text and date, plus reply, comment,
 * edit and delete actions and a divider. bind resolves thirteen children by ID, one after another,
 * and takes the parent container from the root itself, then passes all fourteen views to the
 * private constructor. Both inflate overloads funnel into bind, so any binding obtained from this
 * class has every field set. The first ID that cannot be found stops binding with a
 * NullPointerException carrying that ID's resource name.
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

public final class QuesDetailAdapterLayoutAnswerCommentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentFooter;

  @NonNull
  public final LinearLayout llBadgeLayout;

  /**
   * The same object as rootView, not a child found by ID. Its type is fixed by the cast in bind,
   * so it is always the layout's root LinearLayout.
   */
  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final ImageView mvUserPic;

  @NonNull
  public final RelativeLayout rlUserDetail;

  @NonNull
  public final TextView tvCommentBtn;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentDesc;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvReplyBtn;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Typed only as View, so the lookup accepts any view class for view_divider and no cast can fail
   * for it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Parameter order must match the argument order in bind. Several parameters share the TextView
   * type, so swapping two of them would still compile but would wire the wrong views to the
   * fields.
   */
  private QuesDetailAdapterLayoutAnswerCommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentFooter, @NonNull LinearLayout llBadgeLayout,
      @NonNull LinearLayout llParentContainer, @NonNull ImageView mvUserPic,
      @NonNull RelativeLayout rlUserDetail, @NonNull TextView tvCommentBtn,
      @NonNull TextView tvCommentDate, @NonNull TextView tvCommentDesc, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvReplyBtn, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRole, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.commentFooter = commentFooter;
    this.llBadgeLayout = llBadgeLayout;
    this.llParentContainer = llParentContainer;
    this.mvUserPic = mvUserPic;
    this.rlUserDetail = rlUserDetail;
    this.tvCommentBtn = tvCommentBtn;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentDesc = tvCommentDesc;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvReplyBtn = tvReplyBtn;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuesDetailAdapterLayoutAnswerCommentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuesDetailAdapterLayoutAnswerCommentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The returned view is the layout's own root, which
    // the later cast to LinearLayout depends on.
    View root = inflater.inflate(R.layout.ques_detail_adapter_layout_answer_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuesDetailAdapterLayoutAnswerCommentViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Lookups run in the order used below. For example, if tv_reply_btn is missing, nine earlier
    // lookups have succeeded, id is left at R.id.tv_reply_btn, and later IDs such as tv_user_name
    // are never checked even if they are also absent.
    missingId: {
      id = R.id.comment_footer;
      TextView commentFooter = rootView.findViewById(id);
      if (commentFooter == null) {
        break missingId;
      }

      id = R.id.ll_badge_layout;
      LinearLayout llBadgeLayout = rootView.findViewById(id);
      if (llBadgeLayout == null) {
        break missingId;
      }

      // Taken straight from the root without a lookup, so it can never trigger the missing-view
      // path. The id variable is also left unchanged here.
      LinearLayout llParentContainer = (LinearLayout) rootView;

      id = R.id.mv_user_pic;
      ImageView mvUserPic = rootView.findViewById(id);
      if (mvUserPic == null) {
        break missingId;
      }

      id = R.id.rl_user_detail;
      RelativeLayout rlUserDetail = rootView.findViewById(id);
      if (rlUserDetail == null) {
        break missingId;
      }

      id = R.id.tv_comment_btn;
      TextView tvCommentBtn = rootView.findViewById(id);
      if (tvCommentBtn == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = rootView.findViewById(id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_desc;
      TextView tvCommentDesc = rootView.findViewById(id);
      if (tvCommentDesc == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_reply_btn;
      TextView tvReplyBtn = rootView.findViewById(id);
      if (tvReplyBtn == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = rootView.findViewById(id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // findViewById searches the root and its descendants, so a divider with this ID anywhere in
      // the tree satisfies the check.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The root is cast to LinearLayout
      // twice over, once here and once for llParentContainer, so a different root type fails with
      // ClassCastException at the earlier cast.
      return new QuesDetailAdapterLayoutAnswerCommentViewBinding((LinearLayout) rootView,
          commentFooter, llBadgeLayout, llParentContainer, mvUserPic, rlUserDetail, tvCommentBtn,
          tvCommentDate, tvCommentDesc, tvDelete, tvEdit, tvReplyBtn, tvUserName, tvUserRole,
          viewDivider);
    }
    // id still names the lookup that just failed, so getResourceName yields its qualified name,
    // and concat appends it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

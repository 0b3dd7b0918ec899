/*
 * Holds the views of the layout_adapter_college_department_list layout as typed final fields, with
 * a CardView as root. The inflate methods build the tree from that resource and pass it to bind.
 * bind casts the root, then looks up fifteen descendant ids one at a time in a fixed order. It
 * constructs the binding only if all are present; the first missing id instead ends in a
 * NullPointerException carrying that id's resource name. The root appears twice, as rootView and
 * as cardViewContainer, while relativeLayoutContainer is a separate lookup by id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAdapterCollegeDepartmentListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView drawableBrochure;

  @NonNull
  public final ImageView drawableTick;

  @NonNull
  public final FrameLayout frameShortlist;

  @NonNull
  public final LinearLayout layoutApplyBtn;

  @NonNull
  public final LinearLayout layoutBrochure;

  @NonNull
  public final LinearLayout llColgAttrib;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final TextView textviewBrochure;

  @NonNull
  public final TextView textviewBtnApply;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApproval;

  @NonNull
  public final TextView tvColgName;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvOwnership;

  @NonNull
  public final TextView tvShortlist;

  private LayoutAdapterCollegeDepartmentListBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView drawableBrochure,
      @NonNull ImageView drawableTick, @NonNull FrameLayout frameShortlist,
      @NonNull LinearLayout layoutApplyBtn, @NonNull LinearLayout layoutBrochure,
      @NonNull LinearLayout llColgAttrib, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout relativeLayoutContainer, @NonNull TextView textviewBrochure,
      @NonNull TextView textviewBtnApply, @NonNull TextView tvAddress, @NonNull TextView tvApproval,
      @NonNull TextView tvColgName, @NonNull TextView tvCourseCount, @NonNull TextView tvOwnership,
      @NonNull TextView tvShortlist) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.drawableBrochure = drawableBrochure;
    this.drawableTick = drawableTick;
    this.frameShortlist = frameShortlist;
    this.layoutApplyBtn = layoutApplyBtn;
    this.layoutBrochure = layoutBrochure;
    this.llColgAttrib = llColgAttrib;
    this.llHeader = llHeader;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textviewBrochure = textviewBrochure;
    this.textviewBtnApply = textviewBtnApply;
    this.tvAddress = tvAddress;
    this.tvApproval = tvApproval;
    this.tvColgName = tvColgName;
    this.tvCourseCount = tvCourseCount;
    this.tvOwnership = tvOwnership;
    this.tvShortlist = tvShortlist;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCollegeDepartmentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root's own layout_* attributes are then
    // ignored, because no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterCollegeDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching afterwards means the returned root is always the
    // card, never the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_adapter_college_department_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterCollegeDepartmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must itself be a CardView, or this cast throws ClassCastException before any
      // child id is tried.
      CardView cardViewContainer = (CardView) rootView;

      id = R.id.drawable_brochure;
      // Each lookup searches the whole subtree under the root. The order here fixes which id is
      // reported: with both drawable_brochure and tv_shortlist absent, the message names
      // drawable_brochure.
      ImageView drawableBrochure = rootView.findViewById(id);
      if (drawableBrochure == null) {
        break missingId;
      }

      id = R.id.drawable_tick;
      ImageView drawableTick = rootView.findViewById(id);
      if (drawableTick == null) {
        break missingId;
      }

      id = R.id.frame_shortlist;
      // The view type comes from the assignment target. If the view with frame_shortlist is not a
      // FrameLayout, this throws ClassCastException instead of breaking out with a missing-id
      // message.
      FrameLayout frameShortlist = rootView.findViewById(id);
      if (frameShortlist == null) {
        break missingId;
      }

      id = R.id.layout_apply_btn;
      LinearLayout layoutApplyBtn = rootView.findViewById(id);
      if (layoutApplyBtn == null) {
        break missingId;
      }

      id = R.id.layout_brochure;
      LinearLayout layoutBrochure = rootView.findViewById(id);
      if (layoutBrochure == null) {
        break missingId;
      }

      id = R.id.ll_colg_attrib;
      LinearLayout llColgAttrib = rootView.findViewById(id);
      if (llColgAttrib == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.relativeLayout_container;
      // Unlike cardViewContainer, this RelativeLayout is found by id among the root's subtree, so
      // it must exist in the layout under that exact id.
      RelativeLayout relativeLayoutContainer = rootView.findViewById(id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.textview_brochure;
      TextView textviewBrochure = rootView.findViewById(id);
      if (textviewBrochure == null) {
        break missingId;
      }

      id = R.id.textview_btn_apply;
      TextView textviewBtnApply = rootView.findViewById(id);
      if (textviewBtnApply == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_approval;
      TextView tvApproval = rootView.findViewById(id);
      if (tvApproval == null) {
        break missingId;
      }

      id = R.id.tv_colg_name;
      TextView tvColgName = rootView.findViewById(id);
      if (tvColgName == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_ownership;
      TextView tvOwnership = rootView.findViewById(id);
      if (tvOwnership == null) {
        break missingId;
      }

      id = R.id.tv_shortlist;
      TextView tvShortlist = rootView.findViewById(id);
      if (tvShortlist == null) {
        break missingId;
      }

      // The first two arguments are the same root view: one fills the private rootView, the other
      // the public cardViewContainer.
      return new LayoutAdapterCollegeDepartmentListBinding((CardView) rootView, cardViewContainer,
          drawableBrochure, drawableTick, frameShortlist, layoutApplyBtn, layoutBrochure,
          llColgAttrib, llHeader, relativeLayoutContainer, textviewBrochure, textviewBtnApply,
          tvAddress, tvApproval, tvColgName, tvCourseCount, tvOwnership, tvShortlist);
    }
    // Only reached after a break, with id left at the lookup that returned null. getResourceName
    // turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight child views of the user detail block layout. A caller inflates
 * through either inflate overload, or binds a view it already has; both paths go through bind.
 * bind looks up each view by id in a fixed order and fails on the first one missing. The
 * constructor is private, so an instance exists only after every lookup has succeeded. The root is
 * a RelativeLayout that is kept private and exposed through getRoot.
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

public final class LayoutAdapterUserDetailBlockBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it is given, so it needs a
   * RelativeLayout at the top of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBadgeLayout;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ImageView mvUserPic;

  /**
   * An inner RelativeLayout found by id. It is separate from rootView unless the root itself
   * carries rl_user_detail, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final RelativeLayout rlUserDetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  private LayoutAdapterUserDetailBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBadgeLayout, @NonNull LinearLayout llHeader,
      @NonNull ImageView mvUserPic, @NonNull RelativeLayout rlUserDetail, @NonNull TextView tvDate,
      @NonNull TextView tvHeading, @NonNull TextView tvUserName, @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.llBadgeLayout = llBadgeLayout;
    this.llHeader = llHeader;
    this.mvUserPic = mvUserPic;
    this.rlUserDetail = rlUserDetail;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterUserDetailBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the caller must attach the returned root and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterUserDetailBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root rather than parent. parent still
    // supplies layout params, and the add below is done only on request.
    View root = inflater.inflate(R.layout.layout_adapter_user_detail_block, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterUserDetailBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported. If both ll_badge_layout and tv_date
    // are missing, the message names ll_badge_layout because the block exits at the first failed
    // lookup.
    missingId: {
      id = R.id.ll_badge_layout;
      LinearLayout llBadgeLayout = rootView.findViewById(id);
      if (llBadgeLayout == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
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

      return new LayoutAdapterUserDetailBlockBinding((RelativeLayout) rootView, llBadgeLayout,
          llHeader, mvUserPic, rlUserDetail, tvDate, tvHeading, tvUserName, tvUserRole);
    }
    // id still holds the id of the last view looked up, which here is the one not found.
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

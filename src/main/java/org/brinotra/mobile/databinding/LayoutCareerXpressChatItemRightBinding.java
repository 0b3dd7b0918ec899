/*
 * Binds the right-hand chat item layout: a RelativeLayout root with one ImageView and four
 * TextViews, one of them for the user role. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing root to bind. bind resolves the five children by id in a
 * fixed order and either returns an immutable binding or throws for the first child it cannot
 * find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCareerXpressChatItemRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Only reachable from bind, and only once every view has been found, so each field is non-null.
   */
  private LayoutCareerXpressChatItemRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnswer, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCareerXpressChatItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is inflate with no parent and no attach, so the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCareerXpressChatItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params; attaching is a separate step so that bind
    // always receives the inflated root, whether or not it was added. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_career_xpress_chat_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCareerXpressChatItemRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_user_role is checked last, so if it and an earlier view are both absent, the error
      // names the earlier one.
      id = R.id.tv_user_role;
      TextView tvUserRole = rootView.findViewById(id);
      if (tvUserRole == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new LayoutCareerXpressChatItemRightBinding((RelativeLayout) rootView, ivAnswer, tvMsg,
          tvName, tvTime, tvUserRole);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

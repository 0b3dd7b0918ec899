/*
 * Binds R.layout.list_btech_companion_detail, two TextViews and two ImageViews under a
 * RelativeLayout root. inflate builds the view tree and hands the root to bind, which looks up
 * description, iv_check, iv_info and title in that order and throws NullPointerException naming
 * the first one absent. bind also works on a view inflated elsewhere, as long as its tree holds
 * these ids.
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

public final class ListBtechCompanionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView title;

  private ListBtechCompanionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull ImageView ivCheck, @NonNull ImageView ivInfo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.ivCheck = ivCheck;
    this.ivInfo = ivInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Works like inflating with a null parent and no attach, so the root has no LayoutParams from
   * its layout_ attributes.
   */
  @NonNull
  public static ListBtechCompanionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the row root is returned and the parent only shapes
   * LayoutParams. Passing attachToParent true requires a non-null parent for addView.
   */
  @NonNull
  public static ListBtechCompanionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_btech_companion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBtechCompanionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a root of another type
      // throws ClassCastException.
      return new ListBtechCompanionDetailBinding((RelativeLayout) rootView, description, ivCheck,
          ivInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

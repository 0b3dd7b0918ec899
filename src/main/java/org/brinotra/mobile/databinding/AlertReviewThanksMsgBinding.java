/*
 * Binds the alert_review_thanks_msg layout: a LinearLayout root holding an invite button and three
 * texts. Unlike the other children, cardThanksDialog is not looked up by ID; it is the root
 * itself, so it and getRoot return the same object. Inflation via either inflate overload ends in
 * bind, which checks the looked-up children in order and throws a NullPointerException naming the
 * first missing ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AlertReviewThanksMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonInviteFriends;

  /**
   * Same reference as rootView, so layout changes made through this field affect the whole dialog
   * root.
   */
  @NonNull
  public final LinearLayout cardThanksDialog;

  @NonNull
  public final TextView thank;

  @NonNull
  public final TextView thankMsg;

  @NonNull
  public final TextView thankTitle;

  /**
   * Private; bind passes rootView twice, once as the root and once as cardThanksDialog.
   */
  private AlertReviewThanksMsgBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonInviteFriends, @NonNull LinearLayout cardThanksDialog,
      @NonNull TextView thank, @NonNull TextView thankMsg, @NonNull TextView thankTitle) {
    this.rootView = rootView;
    this.buttonInviteFriends = buttonInviteFriends;
    this.cardThanksDialog = cardThanksDialog;
    this.thank = thank;
    this.thankMsg = thankMsg;
    this.thankTitle = thankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertReviewThanksMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertReviewThanksMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_review_thanks_msg, parent, false);
    // parent is dereferenced only in this branch, so it must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertReviewThanksMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups and the root cast run in order, and the first null breaks out with id still naming
    // that lookup.
    missingId: {
      id = R.id.button_invite_friends;
      Button buttonInviteFriends = rootView.findViewById(id);
      if (buttonInviteFriends == null) {
        break missingId;
      }

      // The root layout itself serves as the dialog card.
      LinearLayout cardThanksDialog = (LinearLayout) rootView;

      // If rootView is not a LinearLayout, the cast just above throws ClassCastException after
      // button_invite_friends has been found and before thank is searched.
      id = R.id.thank;
      TextView thank = rootView.findViewById(id);
      if (thank == null) {
        break missingId;
      }

      id = R.id.thank_msg;
      TextView thankMsg = rootView.findViewById(id);
      if (thankMsg == null) {
        break missingId;
      }

      id = R.id.thank_title;
      TextView thankTitle = rootView.findViewById(id);
      if (thankTitle == null) {
        break missingId;
      }

      // cardThanksDialog and the root argument are the same object, so both fields end up pointing
      // at one view.
      return new AlertReviewThanksMsgBinding((LinearLayout) rootView, buttonInviteFriends,
          cardThanksDialog, thank, thankMsg, thankTitle);
    }
    // id here is always the one that failed, since each lookup sets it immediately before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_sign_in layout to typed fields for its two input fields, logo image,
 * containers and text views, plus two nested bindings for included layouts. inflate inflates the
 * layout and passes its root to bind, which looks up fourteen views by id in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first id that was
 * absent. The footer and social-button includes are found as plain Views and then wrapped by the
 * bind methods of their own binding classes, so callers reach their inner views through
 * layoutFooter and layoutGoogle.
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
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An app type; a view of another class under this id fails with ClassCastException in bind
   * instead of the missing-view exception.
   */
  @NonNull
  public final CFloatingLabelEditText editEmail;

  @NonNull
  public final CFloatingLabelEditText editPhone;

  @NonNull
  public final ImageView ivLoginLogo;

  /**
   * A nested binding, not a view; it is built from the view found under R.id.layoutFooter.
   */
  @NonNull
  public final LayoutFooterSigninBinding layoutFooter;

  /**
   * A nested binding built from the view found under R.id.layout_google.
   */
  @NonNull
  public final LayoutSocialMediaButtonsBinding layoutGoogle;

  @NonNull
  public final LinearLayout layoutSignUp;

  @NonNull
  public final LinearLayout llWelcomeTo360;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtEditIcon;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtSendOtp;

  @NonNull
  public final TextView txtSignup;

  @NonNull
  public final TextView txtWelcome;

  private ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull CFloatingLabelEditText editEmail, @NonNull CFloatingLabelEditText editPhone,
      @NonNull ImageView ivLoginLogo, @NonNull LayoutFooterSigninBinding layoutFooter,
      @NonNull LayoutSocialMediaButtonsBinding layoutGoogle, @NonNull LinearLayout layoutSignUp,
      @NonNull LinearLayout llWelcomeTo360, @NonNull TextView txtAccount,
      @NonNull TextView txtEditIcon, @NonNull TextView txtLogin, @NonNull TextView txtOr,
      @NonNull TextView txtSendOtp, @NonNull TextView txtSignup, @NonNull TextView txtWelcome) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.ivLoginLogo = ivLoginLogo;
    this.layoutFooter = layoutFooter;
    this.layoutGoogle = layoutGoogle;
    this.layoutSignUp = layoutSignUp;
    this.llWelcomeTo360 = llWelcomeTo360;
    this.txtAccount = txtAccount;
    this.txtEditIcon = txtEditIcon;
    this.txtLogin = txtLogin;
    this.txtOr = txtOr;
    this.txtSendOtp = txtSendOtp;
    this.txtSignup = txtSignup;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a given parent only supplies layout params; the addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The first null lookup ends the block, so views listed after it are never searched for.
    missingId: {
      id = R.id.editEmail;
      CFloatingLabelEditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPhone;
      CFloatingLabelEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.iv_loginLogo;
      ImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      // Looked up as a plain View because this code keeps no direct reference to the include's
      // root, only the binding built from it.
      View layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }
      // Only the include's root is null-checked here; the footer binding is then built by its own
      // bind, and anything that call throws reaches the caller unchanged.
      LayoutFooterSigninBinding binding_layoutFooter = LayoutFooterSigninBinding.bind(layoutFooter);

      id = R.id.layout_google;
      View layoutGoogle = rootView.findViewById(id);
      if (layoutGoogle == null) {
        break missingId;
      }
      // Same wrapping for the social media buttons include, using its own binding class.
      LayoutSocialMediaButtonsBinding binding_layoutGoogle = LayoutSocialMediaButtonsBinding.bind(layoutGoogle);

      id = R.id.layoutSignUp;
      LinearLayout layoutSignUp = rootView.findViewById(id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.ll_welcome_to_360;
      LinearLayout llWelcomeTo360 = rootView.findViewById(id);
      if (llWelcomeTo360 == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      TextView txtAccount = rootView.findViewById(id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtEditIcon;
      TextView txtEditIcon = rootView.findViewById(id);
      if (txtEditIcon == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = rootView.findViewById(id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txtOr;
      TextView txtOr = rootView.findViewById(id);
      if (txtOr == null) {
        break missingId;
      }

      id = R.id.txtSendOtp;
      TextView txtSendOtp = rootView.findViewById(id);
      if (txtSendOtp == null) {
        break missingId;
      }

      id = R.id.txtSignup;
      TextView txtSignup = rootView.findViewById(id);
      if (txtSignup == null) {
        break missingId;
      }

      id = R.id.txtWelcome;
      TextView txtWelcome = rootView.findViewById(id);
      if (txtWelcome == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException even when every view was found.
      return new ActivitySignInBinding((RelativeLayout) rootView, editEmail, editPhone, ivLoginLogo,
          binding_layoutFooter, binding_layoutGoogle, layoutSignUp, llWelcomeTo360, txtAccount,
          txtEditIcon, txtLogin, txtOr, txtSendOtp, txtSignup, txtWelcome);
    }
    // id still holds the value whose lookup returned null, so the message names that view as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
